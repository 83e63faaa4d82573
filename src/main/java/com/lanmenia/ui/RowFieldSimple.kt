/*
 * A single text row that shows either a value or, when the value is null or empty, its placeholder
 * in a placeholder style. When a value is present, the placeholder text moves into a visible label
 * instead.
 */
package com.lanmenia.ui

import com.livegps.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import unnamed.RowFieldTextBinding
import androidx.core.widget.TextViewCompat

class RowFieldSimple @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var isEmpty = true

    private var placeholderText = ""

    var binding: RowFieldTextBinding

    init {
        binding = RowFieldTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Read only when setValue runs, so call this first. A later change doesn't update the text or
     * label already shown.
     */
    fun setPlaceholder(placeholderText: String) {
        this.placeholderText = placeholderText
    }

    private fun updateVisibility() {
        binding.label.visibility = if (isEmpty) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Example: after setPlaceholder("Name"), setValue("") shows Name in placeholder style and
     * hides the label, while setValue("Ann") shows Ann with a visible label reading Name. With
     * isDisabled true, only the text changes.
     */
    fun setValue(textValue: String? = null, isDisabled: Boolean? = false) {
        isEmpty = textValue.isNullOrEmpty()
        binding.text.text = if (isEmpty) placeholderText else textValue
        if (!isDisabled!!) {
            TextViewCompat.setTextAppearance(
                binding.text,
                if (isEmpty) R.style.Text_Field_Row_Placeholder else R.style.Text_Field_Row
            )
            binding.label.text = placeholderText
            updateVisibility()
        }
    }
}
