/*
 * Card view that inflates its button layout, gives the inner background view the primary button
 * drawable and tints the icon with a single color.
 */
package com.lanmenia.ui

import com.livegps.R
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import unnamed.ButtonWithBgBinding
import androidx.core.content.ContextCompat

class ButtonWithBG @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {

    lateinit var binding: ButtonWithBgBinding

    private val tintFilter: PorterDuffColorFilter

    init {
        binding = ButtonWithBgBinding.inflate(LayoutInflater.from(context), this, true)
        // SRC_IN paints the white_set color only where the icon is opaque, so the icon keeps its
        // shape.
        tintFilter = PorterDuffColorFilter(context.getColor(R.color.white_set), PorterDuff.Mode.SRC_IN)
        binding.background.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_primary))
        binding.icon.colorFilter = tintFilter
    }
}
