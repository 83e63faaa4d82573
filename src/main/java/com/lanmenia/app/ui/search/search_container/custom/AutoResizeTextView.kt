/*
 * Turns on uniform auto-sizing once at construction, with the library's default minimum, maximum
 * and step, so the text scales to the view's size instead of being cut off.
 */
package com.lanmenia.app.ui.search.search_container.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/** A text view whose text shrinks to fit its bounds (the initials bubble of a driver row). */
class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
