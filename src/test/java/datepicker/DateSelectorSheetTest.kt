/*
 * Robolectric test that shows the date sheet in a bare activity, spins the month wheel and then
 * the year wheel, and checks that each snap reports the values centred so far to the listener.
 * idle() moves the main looper forward two seconds, so smooth scrolls finish and snap before the
 * centre row is read.
 */
package datepicker

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zarinpal.provider.mpg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DateSelectorSheetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Scrolls the wheel by [rows] rows and returns the text of the row that snapped into the centre. */
    private fun spin(wheel: RecyclerView, rows: Int): String {
        // The row height comes from the first child, so every row is assumed to share it. The
        // scroll distance is rows × height; for example, 3 rows of 40 px scroll 120 px.
        val row = wheel.getChildAt(0).height
        wheel.smoothScrollBy(0, rows * row)
        idle()
        // The child under the wheel's midpoint is the snapped row; the !! fails the test if no row
        // lies there.
        val centre = wheel.findChildViewUnder(wheel.width / 2f, wheel.height / 2f)!!
        return (wheel.getChildViewHolder(centre) as DateWheelAdapter.ViewHolder).text.text.toString()
    }

    @Test
    fun pickingAMonthThenAYearReachesTheListenerWithBoth() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = ArrayList<Pair<String, String>>()
        val sheet = DateSelectorSheet()
        sheet.setListener { year, month -> picked.add(year to month) }
        sheet.show(activity.supportFragmentManager, "date")
        idle()

        // A blank row, then the twelve months "01" … "12" and no thirteenth.
        val months = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_month).adapter!!
        assertEquals(13, months.itemCount)
        val month = spin(sheet.requireView().findViewById(R.id.recycler_month), 3)
        // Only the month has been picked so far, so the year half of the pair is still empty.
        assertEquals("" to month, picked.last())
        val year = spin(sheet.requireView().findViewById(R.id.recycler_year), 2)
        // The year snap must report both values together, with the month kept from the earlier
        // pick.
        assertEquals(year to month, picked.last())
        // The picked year must lie between one below and seven above the current Calendar year
        // minus 621, a range of nine values.
        val solarYear = Calendar.getInstance().get(Calendar.YEAR) - 621
        assert(year.toInt() in solarYear - 1..solarYear + 7)
        assert(month.toInt() in 1..12)
    }
}
