/*
 * Shows a list of strings as a vertical snapping wheel and calls back with the item that settles
 * in the snap position. Attaching the adapter to a RecyclerView adds a LinearLayoutManager if none
 * is set, hooks up the snap helper and the scroll listener, and jumps to startIndex. Detaching
 * removes the listener and the snap helper. A SnapHelper serves one RecyclerView at a time, so the
 * adapter should be attached to one at a time.
 */
package datepicker

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * A wheel of text items. It attaches [snapHelper] to its RecyclerView, starts at [startIndex], and
 * reports the index and the value of the item that snaps into the centre when a scroll settles.
 */
class DateWheelAdapter(
    private val items: List<String>,
    private val snapHelper: SnapHelper,
    private val startIndex: Int,
    private val onSelected: (Int, String) -> Unit
) : RecyclerView.Adapter<DateWheelAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Reports only when scrolling has stopped, so drags and flings in progress give no callbacks.
     * The snapped view is mapped back to its adapter position, which is NO_POSITION while that
     * view is being laid out or removed; that case is skipped.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val centre = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
            val index = recyclerView.getChildAdapterPosition(centre)
            if (index != RecyclerView.NO_POSITION) onSelected(index, items[index])
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager set by the caller is kept. The snap helper needs one to find the centre
        // view.
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.scrollToPosition(startIndex)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        snapHelper.attachToRecyclerView(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(parent.context)
        // Rows are 48 dp high, converted to pixels: at density 2.0 that is 96 px.
        val height = (48 * parent.resources.displayMetrics.density).toInt()
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        text.gravity = Gravity.CENTER
        // This is 18 sp, because setting textSize on a TextView uses scaled pixels.
        text.textSize = 18f
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
