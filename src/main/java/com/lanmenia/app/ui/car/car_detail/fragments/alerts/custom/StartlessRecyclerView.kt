/*
 * A RecyclerView for lists that grow at the start: it asks its LoadMoreListener for more items
 * when the user scrolls near the top. Every constructor installs the same scroll listener. On each
 * scroll, the listener copies the item count and the first visible position into the public
 * fields. It then fires onLoadMore once and does not fire again until the owner sets isLoading
 * back to false. startlessDisabled turns the check off.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.alerts.custom

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.LoadMoreListener

class StartlessRecyclerView : RecyclerView {

    var visibleThershold = 5
    var totalItemCount = 0
    var firstVisibleItem = 0
    /**
     * Only ever set to true in this class, so whoever handles onLoadMore must clear it when
     * loading ends.
     */
    var isLoading: Boolean = false
    var onLoadMoreListener: LoadMoreListener? = null
    var startlessDisabled = false


    constructor(context: Context) : super(context) {
        initScrollListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScrollListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initScrollListener()
    }

    // Requests more items when the list is scrolled close to its start
    private fun initScrollListener() {
        val startlessScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = this@StartlessRecyclerView.layoutManager?.itemCount ?: 0
                // The cast throws if no LinearLayoutManager is attached.
                firstVisibleItem = (this@StartlessRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // With a threshold of 5, first visible position 3 gives -2, which triggers a load.
                // Position 6 gives 1, which does not. An empty list reports -1, which also
                // triggers.
                if (!startlessDisabled && !isLoading && (firstVisibleItem - visibleThershold) <= 0) {
                    isLoading = true
                    onLoadMoreListener?.onLoadMore()
                }
            }
        }
        addOnScrollListener(startlessScrollListener)
    }
}
