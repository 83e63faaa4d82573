package com.cyvavan.app.views.custom

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l

class ExpandableLayoutManager : LinearLayoutManager {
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
        // Handler() binds to the looper of the constructing thread, so delayed scrolls run on that
        // thread.
        handler = Handler()
    }

    override fun N1(
        recyclerView: RecyclerView, state: RecyclerView.z?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.y = ExpandableSmoothScroller(recyclerView.context)
        smoothScroller.p(position)
        O1(smoothScroller)
    }

    private inner class ExpandableSmoothScroller(context: Context) :
        l(
            context
        ) {

        override fun B(): Int {
            return -1 // snap to start
        }

        override fun a(i: Int): PointF? {
            return this@ExpandableLayoutManager.c(i)
        }

        override fun u(view: View, i: Int): Int {
            return super.u(view, i) + 24
        }

        override fun x(i: Int): Int {
            val duration = super.x(i)
            // Durations below 120 are raised to 120; e.g. 80 becomes 120 while 300 stays 300.
            return if (duration < 120) {
                120
            } else duration
        }
    }

    override fun W0(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int
    ) {
        super.W0(recyclerView, positionStart, itemCount)
        // An insert at position 0 has no row above it, so there is no header to measure or scroll
        // to.
        if (positionStart == 0) return
        val handler = handler
        // Deferred by 120 ms so it reads child positions after the insertion has been laid out.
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
            // The header is the row just above the inserted range; if H gives null for it, nothing
            // scrolls.
            val headerHeight = layoutManager.H(positionStart - 1)?.run {
                this.top + this.height
            } ?: return
            var contentHeight = 0
            layoutManager.K2(true)
            // Sums the heights of all inserted rows; e.g. three rows of 100 below a header ending
            // at 300 total 600.
            for (i in positionStart..positionStart + itemCount - 1) {
                layoutManager.N(i)?.run {
                    contentHeight += this.height
                } ?: run {

                    // Did not found content view to calculate height, snapping to header
                    recyclerView.A1(positionStart - 1)
                    return
                }
            }
            // Scrolls to the header only when header plus content exceed b0; otherwise the
            // position is left as is.
            if (headerHeight + contentHeight > layoutManager.b0()) {

                // Will not fit on screen, snapping to header
                recyclerView.A1(positionStart - 1)
            }
            return
        }
    }
}
