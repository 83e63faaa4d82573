/*
 * Small button view that switches between a disabled and a secondary look by changing the
 * container background, the label's text appearance, the container's enabled and clickable flags
 * and a private enabled flag. When built from XML, so that attrs is non-null, it starts disabled
 * and routes container clicks to onButtonClick. When built in code, no style is applied and no
 * click listener is attached.
 */
package com.lanmenia.ui

import com.livegps.R
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.ButtonSmallBinding
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

class ButtonSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ButtonSmallBinding
    init {
        binding =  ButtonSmallBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            setDisabledStyle()
            binding.container.setOnClickListener { onButtonClick(this) }
        }
    }

    fun setDisabledStyle() {
        with(binding) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_disabled))
            TextViewCompat.setTextAppearance(label, R.style.Text_Disabled_Button_Small)
            container.isEnabled = false
            container.isClickable = false
            // This flag is kept apart from this view's own isEnabled, which neither style method
            // changes.
            enabled = false
        }
    }

    fun setOnClickListener(listener: ClickListener){

    }

    fun setSecondaryStyle() {
        with(binding) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_secondary))
            TextViewCompat.setTextAppearance(label, R.style.Text_Secondary_Button_Small)
            container.isEnabled = true
            container.isClickable = true
            enabled = true
        }
    }

    private fun onButtonClick(button: ButtonSmall) {
        button.apply {
            // The state is only read; no click action is taken.
            if (enabled) {
            }
        }
    }

    /**
     * The string is kept in the private text field and then copied to the label.
     */
    fun setText(t: String) {
        text = t
        binding.apply {
            label.text = text
        }
    }

    fun setTextOneLineEllipsize(setOneLine: Boolean) {
        binding.apply {
            label.apply {
                isSingleLine = setOneLine
                // Single-line with END truncation puts an ellipsis at the end of overflowing text;
                // false restores multi-line text with no truncation.
                ellipsize = if (setOneLine) TextUtils.TruncateAt.END else null
            }
        }
    }

    /**
     * Kotlin runs these initializers in declaration order after init, so enabled is set to false
     * here even though setDisabledStyle already did so.
     */
    private var text: String = ""
    private val tintFilter = PorterDuffColorFilter(context.getColor(R.color.red), PorterDuff.Mode.SRC_IN)
    private var enabled = false

    interface ClickListener{}
}
