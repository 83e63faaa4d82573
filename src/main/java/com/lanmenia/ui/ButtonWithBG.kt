package com.lanmenia.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import unnamed.ButtonWithBGBinding
import unnamed.ColorIds
import unnamed.ContextCompat2
import unnamed.DrawableIds

/**
 * Card button whose icon is tinted to a single colour with SRC_IN, keeping the icon's shape but
 * replacing its colours.
 */
class ButtonWithBG @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    lateinit var binding: ButtonWithBGBinding

    private val tintFilter: PorterDuffColorFilter

    init {
        binding = ButtonWithBGBinding.inflate(LayoutInflater.from(context), this, true)
        // Built after inflation because it needs the context colour, and assigned exactly once
        // since the property is a val.
        tintFilter = PorterDuffColorFilter(context.getColor(ColorIds.white_set), PorterDuff.Mode.SRC_IN)
        binding.background.setBackground(ContextCompat2.getDrawable(context, DrawableIds.bg_button_primary))
        binding.icon.colorFilter = tintFilter
    }
}
