/*
 * Wraps ItemButtonBinding in a FrameLayout whose inner container takes the taps. Every style goes
 * through applyStyle, which sets the background, text appearance and clickable flag together, so
 * the disabled style both changes the look and blocks taps until another style is applied. A tap
 * first calls the ClickListener given to setOnClickListener and then performClick, so a listener
 * set the ordinary View way runs too. The android:text of a layout is translated once, in init.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.livegps.R
import unnamed.ItemButtonBinding
import unnamed.localized

/**
 * The app's button (layout/button): a label between optional icons, styled primary, secondary,
 * remove or disabled; a disabled button ignores taps.
 */
open class Button @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onClick has an empty default, so an implementer may leave it out.
     */
    interface ClickListener {
        fun onClick() {}
    }

    val binding: ItemButtonBinding = ItemButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ClickListener? = null
    /**
     * Set only by applyStyle; while it is false, taps are dropped.
     */
    private var clickable = true

    var text: CharSequence
        get() = binding.titleView.text
        /**
         * Java sees this setter as changeText; setText(String) below sets the same label.
         */
        @JvmName("changeText") set(value) {
            binding.titleView.text = value
        }

    init {
        binding.container.setOnClickListener { if (clickable) { listener?.onClick(); performClick() } }
        // A layout's android:text is a key of the translation tables.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { getString(0)?.let { text = it.localized() }; recycle() }
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setOnClickListener(listener: ClickListener) {
        this.listener = listener
    }

    /**
     * The default, enabled and primary styles are one and the same.
     */
    fun applyDefaultStyle() = setPrimaryStyle()

    fun setPrimaryStyle() = applyStyle(R.drawable.bg_button_primary, R.style.Text_Primary_Button, true)

    fun setEnabledStyle() = setPrimaryStyle()

    fun setSecondaryStyle() = applyStyle(R.drawable.bg_button_secondary, R.style.Text_Secondary_Button, true)

    fun setRemoveStyle() = applyStyle(R.drawable.bg_button_remove, R.style.Text_Primary_Button, true)

    fun setDisabledStyle() = applyStyle(R.drawable.bg_button_disabled, R.style.Text_Disabled_Button, false)

    /**
     * Applies the style, then fades the container from 0.6 to full opacity, whichever way the
     * state changed.
     */
    fun setEnabledAnimated(enabled: Boolean) {
        if (enabled) setPrimaryStyle() else setDisabledStyle()
        binding.container.alpha = 0.6f
        binding.container.animate().alpha(1f).start()
    }

    /** Shows the label together with the start icon. */
    fun showTextAndImage() {
        binding.titleView.visibility = View.VISIBLE
        binding.iconStart.visibility = View.VISIBLE
    }

    /** Shows iconRes before (atEnd false) or after the label, or hides that icon when show is false. */
    fun setIcon(@DrawableRes iconRes: Int, atEnd: Boolean, show: Boolean) {
        val icon = if (atEnd) binding.iconEnd else binding.iconStart
        icon.setImageResource(iconRes)
        icon.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** While loading, the progress (tinted with progressColor) shows in place of the label. */
    fun setLoading(loading: Boolean, progressColor: Int) {
        // progressColor is a color resource id resolved through ContextCompat; the tint is set
        // even when the progress is being hidden.
        binding.progressBar.indeterminateTintList = ContextCompat.getColorStateList(context, progressColor)
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.titleView.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun applyStyle(@DrawableRes background: Int, textStyle: Int, enabled: Boolean) {
        binding.container.setBackgroundResource(background)
        TextViewCompat.setTextAppearance(binding.titleView, textStyle)
        // Both the flag and the container's enabled state follow the style, so a disabled button
        // blocks taps in two places.
        clickable = enabled
        binding.container.isEnabled = enabled
    }
}
