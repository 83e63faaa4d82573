/*
 * Two-option chooser that inflates its layout and starts with the positive button selected and the
 * negative one not.
 */
package com.lanmenia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import unnamed.ChooserBinding

open class Chooser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {


        lateinit var binding: ChooserBinding

        init {
            binding = ChooserBinding.inflate(LayoutInflater.from(context), this, true)
            binding.apply {
                positiveButton.setIsSelected(true)
                negativeButton.setIsSelected(false)
            }
        }

        /**
         * The same string goes to the standalone negative text view and to the negative button's
         * label, so the two stay in step; setPositiveText does the same for the positive side.
         */
        fun setNegativeText(text: String) {
            binding.apply {
                negativeText.text = text
                negativeButton.label.text = text
            }
        }

        fun setPositiveText(text: String) {
            binding.apply {
                positiveText.text = text
                positiveButton.label.text = text
            }
        }
    }
