/*
 * LinearLayout that inflates TimeItemBinding into itself and exposes a calendar getter over a
 * privately held Calendar.
 */
package com.lanmenia.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.util.Calendar
import unnamed.TimeItemBinding

class TimeItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var currentCalendar: Calendar? = null
    private var resetSeconds: Boolean = false
    private var position: Int? = -1

    lateinit var binding: TimeItemBinding

    init {
        binding = TimeItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val calendar: Calendar
        get() {
            // When resetSeconds is set, the stored calendar itself is changed, so 10:15:42 becomes
            // 10:15:00 for every later reader; the !! below throws while currentCalendar is null.
            if (resetSeconds) {
                currentCalendar?.set(Calendar.SECOND, 0)
            }
            return currentCalendar!!
        }
}
