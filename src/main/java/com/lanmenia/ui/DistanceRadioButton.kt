/*
 * Linear layout that inflates the distance-type radio layout into itself; attrs is non-nullable,
 * so callers must pass an AttributeSet, as XML inflation does.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.DistanceTypeRadioBinding

open class DistanceRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: DistanceTypeRadioBinding
    init {
        binding =  DistanceTypeRadioBinding.inflate(LayoutInflater.from(context),  this, true)
    }
}
