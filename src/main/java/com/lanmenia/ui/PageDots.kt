/*
 * Draws a row of square dots, one per page, whose selected state follows the current page of a
 * ViewPager once setViewPager wires them together.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.livegps.R

/**
 * The dots of PageIndicator: one dot a page, the current page's dot selected.
 */
class PageDots @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var fadingDotCount = 0

    fun setTotalCount(count: Int) {
        // Clearing first keeps repeated calls from stacking dots.
        removeAllViews()
        // This is 8 dp in pixels, used for both the dot's side and the gap after it; at density
        // 2.0 that is 16 px.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply { setBackgroundResource(R.drawable.bg_page_dot) },
                LayoutParams(size, size).apply { marginEnd = size })
        }
    }

    /** One dot a page of pager, following the page shown. */
    fun setViewPager(pager: ViewPager) {
        // The count is read only once here, so the adapter must be set first. A null adapter gives
        // no dots.
        setTotalCount(pager.adapter?.count ?: 0)
        setCurrentPage(pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setCurrentPage(position)
        })
    }

    fun setCurrentPage(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
