package com.lanmenia.app.ui.fuel.fragments.graph.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// ViewPager that ignores all touch input, so pages change only from code
class NonSwipeViewpager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false keeps child views getting their touches while the pager never starts a drag.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Consuming nothing means a swipe cannot move pages; setCurrentItem from code still works.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
