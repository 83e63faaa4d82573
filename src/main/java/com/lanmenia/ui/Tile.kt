/*
 * Compound view that inflates TileSimpleBinding into itself and adjusts it once, at construction,
 * from XML attributes: an optional top border, a taller title variant and a grey background.
 * setText later changes only the title text.
 */
package com.lanmenia.ui

import com.livegps.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import unnamed.TileSimpleBinding

open class Tile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    var binding: TileSimpleBinding

    init {
        binding = TileSimpleBinding.inflate(LayoutInflater.from(context), this, true)
        // A Tile created from code has no attrs, so the inflated layout is used unchanged.
        attrs?.let { attrs ->
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Tile, 0, 0)
            // The border view is touched only when the attribute is present, so an absent
            // attribute keeps the layout's own visibility rather than forcing GONE.
            if (typedArray.hasValue(R.styleable.Tile_tile_border_top)) {
                binding.tvTileBorderTop.visibility = if (typedArray.getBoolean(R.styleable.Tile_tile_border_top, false)) View.VISIBLE else View.GONE
            }

            if (typedArray.hasValue(R.styleable.Tile_is_title) && typedArray.getBoolean(R.styleable.Tile_is_title, false)) {
                // Title mode replaces the root's layout params with full width and the
                // tile_height_title height, then restyles the title text.
                val params = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.tile_height_title))
                binding.root.layoutParams = params
                TextViewCompat.setTextAppearance(binding.title, R.style.Text_Secondary_24_Weight500)
            }

            if (typedArray.hasValue(R.styleable.Tile_tile_grey_background) && typedArray.getBoolean(R.styleable.Tile_tile_grey_background, false)) {
                binding.root.setBackgroundColor(context.resources.getColor(R.color.elevation_01dp, null))
            }
        }
    }

    fun setText(s: String) {
        binding.title.text = s
    }
}
