/*
 * A RecyclerView that asks a listener for the next page when scrolling brings the last visible row
 * near the end of the list. Each scroll, and each lifecycle ON_START, runs checkForLoadMore. The
 * loading flag stops repeat requests until the owner calls setLoading(false), or until ON_STOP
 * clears it. It needs a LinearLayoutManager.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.alerts.custom

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.LoadMoreListener

class EndlessRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    var onLoadMoreListener: LoadMoreListener? = null
    /**
     * Set true only when a request fires and cleared only through setLoading, so the owner must
     * reset it after each page arrives or no later page is requested.
     */
    private var loading: Boolean = false
    var visibleThershold = 2
    var endlessDisabled = false
    var lastVisibleItem = 0
    var totalItemCount = 0
    private val lifecycleObserver = LifecycleObserverImpl(this)

    init {
        setupScrollListener()
    }

    // Requests the next page once the last visible item comes within the threshold of the end
    private fun checkForLoadMore() {
        totalItemCount = layoutManager?.itemCount ?: 0
        // The cast needs a LinearLayoutManager to be attached before the first scroll or start
        // event.
        lastVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Example with threshold 2 and 20 items: last visible position 18 gives 20 <= 20 and
        // requests; position 17 gives 20 <= 19 and does not.
        if (!endlessDisabled && !loading && totalItemCount <= lastVisibleItem + visibleThershold) {
            loading = true
            onLoadMoreListener?.onLoadMore()
        }
    }

    private fun setupScrollListener() {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkForLoadMore()
            }
        })
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    fun setListener(onLoadMoreListener: LoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private class LifecycleObserverImpl(private val recyclerView: EndlessRecyclerView) :
        LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // Rechecks on start, so a list already too short to scroll can still ask for more.
            recyclerView.checkForLoadMore()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Clearing the flag on stop lets the next start request again even if the pending page
            // never came back.
            recyclerView.setLoading(false)
        }
    }

}
