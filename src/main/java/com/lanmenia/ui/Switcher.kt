/*
 * A two-option control whose buttons drive firstCheck and secondCheck. Taps on either button move
 * the check to the first option. setData writes each check directly, and setSecondEnabled decides
 * whether the second button still reacts.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import unnamed.SwitcherBinding

open class Switcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: SwitcherBinding

    init {
        binding = SwitcherBinding.inflate(LayoutInflater.from(context), this, true)

        binding.firstButton.setOnClickListener { v ->
            onFirstClick()
        }

        binding.secondButton.setOnClickListener { v ->
            onSecondClick()
        }
    }

    private fun onFirstClick() {
        // Tapping the first button while its check is off moves the check to the first; if
        // already checked, nothing changes.
        if (!binding.firstCheck.isChecked) {
            binding.firstCheck.isChecked = true
            binding.secondCheck.isChecked = false
        }
    }

    /**
     * setOnClickListener in init makes secondButton clickable. A handled tap checks first, clears
     * second and turns clickability off until setSecondEnabled(true) is called.
     */
    private fun onSecondClick() {
        if (binding.secondButton.isClickable) {
            binding.firstCheck.isChecked = true
            binding.secondCheck.isChecked = false
            setSecondEnabled(false)
        }
    }

    fun setSecondEnabled(isClickable: Boolean) {
        binding.secondButton.isClickable = isClickable
    }

    interface SwitcherListener {
        fun firstChecked()
        fun secondChecked()
    }

    /**
     * A null argument leaves that check unchanged. The two values are written independently, so
     * both can end up checked or both unchecked.
     */
    fun setData(
        listener: SwitcherListener,
        failed: Boolean? = null,
        passed: Boolean? = null
    ) {

        failed?.let {
            binding.firstCheck.isChecked = failed
        }

        passed?.let {
            binding.secondCheck.isChecked = passed
        }
    }
}
