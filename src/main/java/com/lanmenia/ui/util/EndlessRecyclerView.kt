/*
 * Asks a LoadMoreListener for more items once the last visible row comes within visibleThershold
 * rows of the end. The check runs after every scroll and on each ON_START of a lifecycle given to
 * setLifecycle. A loading flag blocks repeat requests until the caller calls setLoading(false) or
 * the lifecycle stops. The layout manager must be a LinearLayoutManager.
 */
package com.lanmenia.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleObserver
import unnamed.LoadMoreListener

class EndlessRecyclerView : RecyclerView {
    /**
     * Set when a load is requested; cleared only by setLoading or ON_STOP.
     */
    private var loading = false
    var visibleThershold = 2
    var lastVisibleItem = 0
    var totalItemCount = 0

    var endlessDisabled = false

    var onLoadMoreListener: LoadMoreListener? = null

    constructor(context: Context) : super(context) {
        initScrollListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScrollListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initScrollListener()
    }

    private fun initScrollListener() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                triggerLoadCheck(this@EndlessRecyclerView)
            }
        })
    }

    fun checkLoadMore() {
        // With no layout manager or no items, nothing is requested.
        totalItemCount = layoutManager?.itemCount ?: 0
        if (totalItemCount == 0) return
        // The cast throws if the layout manager is not a LinearLayoutManager.
        lastVisibleItem =
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // With 20 items and threshold 2, last visible row 18 gives 20 <= 20 and requests more,
        // while row 17 gives 20 <= 19 and does not.
        if (!endlessDisabled && !loading && totalItemCount <= lastVisibleItem + visibleThershold) {
            // Set before the callback, so a check triggered from inside onLoadMore cannot request
            // again.
            loading = true
            onLoadMoreListener?.onLoadMore()
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private val lifecycleObserver = LoadLifecycleObserver()

    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    fun setListener(listener: LoadMoreListener) {
        onLoadMoreListener = listener
    }

    private inner class LoadLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            triggerLoadCheck(this@EndlessRecyclerView)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Clearing the flag lets the check at the next ON_START request again.
            loading = false
        }
    }

    companion object {
        @JvmStatic
        fun triggerLoadCheck(view: EndlessRecyclerView) {
            view.checkLoadMore()
        }
    }
}
