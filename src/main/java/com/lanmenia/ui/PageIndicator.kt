/*
 * Wraps an inflated layout that holds a title and a dots view, and passes page and title updates
 * straight through to them. It keeps no state of its own.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.PageIndicatorBinding

class PageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: PageIndicatorBinding

    init {
        binding = PageIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCurrentPage(index: Int) {
        binding.dots.setCurrentPage(index)
    }

    fun setTitle(text: String) {
        binding.title.text = text
    }

    fun setTotalScreenCount(maxScreenCount: Int) {
        binding.dots.setTotalCount(maxScreenCount)

        // Each call sets the dots' total first and then sets fadingDotCount to 4, whatever the
        // count is.
        binding.dots.apply {
            fadingDotCount = 4
        }
    }

}
