/*
 * Card-shaped button view that inflates its layout into itself and offers setters for a main
 * label, optional secondary text and left and right icons. Each setter makes its target view
 * visible, and none hides it again. Setting the label also flattens the card by default.
 */
package com.lanmenia.ui

import com.livegps.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import unnamed.ButtonCardBinding

open class ButtonCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is ready as soon as the constructor returns.
     */
    lateinit var binding: ButtonCardBinding
    init {
       binding =  ButtonCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setInactiveStyle() {
        with(binding) {
            card.setBackgroundResource(R.drawable.bg_card_inactive)
            card.cardElevation = 0f
            card.preventCornerOverlap = false
            card.useCompatPadding = false
        }
    }

    fun setIconLeft(@DrawableRes iconRes: Int) {
        binding.iconLeft.apply {
            visibility = VISIBLE
            setImageResource(iconRes)
        }
    }

    fun setIconRight(@DrawableRes iconRes: Int) {
        binding.iconRight.apply {
            visibility = VISIBLE
            setImageResource(iconRes)
        }
    }

    fun setSecondaryText(secondaryText: String) {
        binding.secondaryText.apply {
            visibility = VISIBLE
            setText(secondaryText)
        }
    }

    /**
     * With the default isInactive of true, setText("Go") also calls setInactiveStyle; pass false
     * to keep the card's current look.
     */
    fun setText(text: String, isInactive : Boolean = true) {
        binding.text.setText(text)
        if(isInactive)
            setInactiveStyle()
    }
}
