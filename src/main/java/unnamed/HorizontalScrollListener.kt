/*
 * Keeps a running total of a RecyclerView's horizontal scroll.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the horizontal scroll of the reservations table's columns; getScrollOffset is the
 * distance scrolled, negative to the right.
 */
class HorizontalScrollListener : RecyclerView.OnScrollListener() {
    private var offset = 0f

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dx is positive when scrolling right, so dx 30 followed by -10 leaves an offset of -20.
        offset -= dx
    }

    fun getScrollOffset(): Float = offset
}
