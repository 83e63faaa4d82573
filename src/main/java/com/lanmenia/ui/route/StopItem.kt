/*
 * Inflates its RouteStopItemBinding layout as children of this RelativeLayout on construction and
 * exposes the binding so callers can fill its views.
 */
package com.lanmenia.ui.route

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import unnamed.RouteStopItemBinding

class StopItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding = RouteStopItemBinding.inflate(LayoutInflater.from(context), this, true)
}
