/*
 * Shows a bottom sheet with two snapping wheels, one of two-digit month numbers and one of years,
 * and reports each pick to a callback set through setListener. Each list is built as strings with
 * a blank entry at index 0. Each list goes to a DateWheelAdapter together with a PagerSnapHelper
 * and a starting index. When an adapter reports a choice, the sheet calls the listener with the
 * new value paired with the other wheel's last remembered value, then stores the value and its
 * index. The indices live in the companion object, so a later instance of the sheet starts both
 * wheels where the last picks were, while the selected strings start blank in each instance.
 */
package datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarConverter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zarinpal.provider.mpg.R
import java.text.DateFormatSymbols
import java.util.Calendar

class DateSelectorSheet : BottomSheetDialogFragment() {

    private var selectedMonth = ""
    private var selectedYear = ""
    private var listener: ((String, String) -> Unit)? = null

    private companion object {
        private var yearIndex: Int = 0
        private var monthIndex: Int = 0
    }

    fun setListener(action: (String, String) -> Unit) {
        listener = action
    }

    /**
     * Takes the current calendar year and passes it through CalendarConverter.convertYear; the
     * year wheel is built around whatever that returns.
     */
    private fun getBaseYear(): Int = CalendarConverter.convertYear(Calendar.getInstance().get(Calendar.YEAR))

    /**
     * Only the count of named months in the platform array is used (a Gregorian array ends with a
     * blank 13th entry, which is left out). Each month becomes a two-digit number, e.g. index 0
     * gives "01" and index 9 gives "10". A blank entry is put in front at index 0.
     */
    private fun getMonthNumbers(): MutableList<String> {
        return DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }.mapIndexed { index, _ ->
            val p = index + 1
            if (p <= 9)
                "0$p"
            else
                p.toString()
        }.toMutableList().also { it.add(0, "") }
    }

    private fun getYearNumbers(): MutableList<String> {
        return arrayListOf<String>().also { years ->
            for (i in getBaseYear() - 1..getBaseYear() + 7) {
                years.add(i.toString())
            }
        }.also { it.add(0, "") }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.bottom_sheet_date_selector, container, false)
    }

    /**
     * Asks the parent chain not to intercept, so a drag on a wheel scrolls it instead of being
     * taken by an ancestor such as the sheet. The event is then passed to the view's own
     * onTouchEvent and marked as consumed.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        v.onTouchEvent(event)
        return@OnTouchListener true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_month).apply {
            setOnTouchListener(touchListener)
            adapter =
                DateWheelAdapter(getMonthNumbers(), PagerSnapHelper(), monthIndex) { index, value ->
                    listener?.invoke(selectedYear, value)
                    selectedMonth = value
                    monthIndex = index
                }

        }
        requireView().findViewById<RecyclerView>(R.id.recycler_year).apply {
            setOnTouchListener(touchListener)
            adapter = DateWheelAdapter(getYearNumbers(), PagerSnapHelper(), yearIndex) { index, value ->
                listener?.invoke(value, selectedMonth)
                selectedYear = value
                yearIndex = index
            }
        }

    }
}
