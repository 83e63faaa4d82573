package com.lanmenia.app.localisation

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringResources

class TextViewTranslatable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Every non-empty text passes through StringResources.translate before it is shown. Null and
     * empty text both show as "".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text != null && text.isNotEmpty()) {
            super.setText(
                StringResources.translate(text.toString()),
                type
            )
        } else {
            super.setText("", type)
        }
    }
}
