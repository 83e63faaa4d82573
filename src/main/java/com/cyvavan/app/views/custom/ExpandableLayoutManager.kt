/*
 * Scrolls a vertical list after rows are inserted below an existing row, so that the row just
 * above the new ones stays in view. On each insert not at position 0, it waits 120 ms through its
 * handler. It then measures that row's bottom edge plus the inserted rows' heights and
 * smooth-scrolls to the row when the total exceeds the list height. Smooth scrolls go through an
 * inner scroller that snaps to the start, adds 24 px and lasts at least 120 ms.
 */
package com.cyvavan.app.views.custom

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class ExpandableLayoutManager : LinearLayoutManager {
    /**
     * Created in every constructor; a no-argument Handler binds to the constructing thread's
     * Looper.
     */
    private var handler: Handler? = null

    constructor(context: Context) : super(context) {
        initHandler()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initHandler()
    }

    private fun initHandler() {
        handler = Handler()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = ExpandableSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Reached by RecyclerView.smoothScrollToPosition whenever this manager is attached, including
     * the scrolls scrollAfterExpand starts.
     */
    private inner class ExpandableSmoothScroller(context: Context) :
        LinearSmoothScroller(
            context
        ) {

        override fun getVerticalSnapPreference(): Int {
            return -1 // snap to start
        }

        override fun computeScrollVectorForPosition(i: Int): PointF? {
            return this@ExpandableLayoutManager.computeScrollVectorForPosition(i)
        }

        /**
         * Adds a fixed 24 px to the start-snapped distance, so the target row settles 24 px off
         * exact top alignment.
         */
        override fun calculateDyToMakeVisible(view: View, i: Int): Int {
            return super.calculateDyToMakeVisible(view, i) + 24
        }

        /**
         * Floors the duration at 120 ms: a computed 80 becomes 120, while 300 stays 300.
         */
        override fun calculateTimeForScrolling(i: Int): Int {
            val duration = super.calculateTimeForScrolling(i)
            return if (duration < 120) {
                120
            } else duration
        }
    }

    override fun onItemsAdded(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int
    ) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        // An insert at 0 has no row above it to measure, so nothing is scheduled.
        if (positionStart == 0) return
        val handler = handler
        // The delay gives layout time to create views for the new rows before they are measured.
        handler?.postDelayed({
            scrollAfterExpand(
                this@ExpandableLayoutManager,
                positionStart,
                itemCount,
                recyclerView
            )
        }, 120L)
    }

    companion object {
        @JvmStatic
        fun scrollAfterExpand(
            layoutManager: ExpandableLayoutManager,
            positionStart: Int,
            itemCount: Int,
            recyclerView: RecyclerView
        ) {
            // The header is the row just above the inserted range; if it has no view, nothing
            // scrolls.
            val headerHeight = layoutManager.findViewByPosition(positionStart - 1)?.run {
                this.top + this.height
            } ?: return
            // With a header bottom of 400 and two rows of 150, the total of 700 exceeds a 600 px
            // list, so the list scrolls to the header.
            var contentHeight = 0
            layoutManager.setSmoothScrollbarEnabled(true)
            // An itemCount of 0 gives an empty range and leaves contentHeight at 0.
            for (i in positionStart..positionStart + itemCount - 1) {
                layoutManager.findViewByPosition(i)?.run {
                    contentHeight += this.height
                } ?: run {

                    // Did not found content view to calculate height, snapping to header
                    recyclerView.smoothScrollToPosition(positionStart - 1)
                    return
                }
            }
            // Scrolls to the header only when header plus content exceed the list height; otherwise the
            // position is left as is.
            if (headerHeight + contentHeight > layoutManager.height) {

                // Will not fit on screen, snapping to header
                recyclerView.smoothScrollToPosition(positionStart - 1)
            }
            return
        }
    }
}
