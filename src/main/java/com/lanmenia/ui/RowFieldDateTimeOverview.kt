/*
 * Inflates the date-time overview layout into this RelativeLayout and exposes the binding, so
 * callers fill its views directly; it has no logic of its own.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import unnamed.DateTimeOverviewBinding

class RowFieldDateTimeOverview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding: DateTimeOverviewBinding

    init {
        binding = DateTimeOverviewBinding.inflate(LayoutInflater.from(context), this, true)
    }


}
