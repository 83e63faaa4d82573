/*
 * A labelled input with an error line. Each text edit hides the error, then refreshState reports
 * isValid to the listener, so the listener hears the validity after every keystroke. The input
 * type from the XML attributes decides whether isValid also applies the email pattern.
 */
package com.lanmenia.ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import unnamed.EditTextBinding

/**
 * The app's text field (layout/edittext): a hint, the input and an error line. It is valid when
 * not empty and, for an email input type, a well-formed address; the listener hears each change.
 */
open class EditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * refreshState calls the two-argument form, whose default forwards to the one-argument one, so
     * an implementer overrides whichever form it needs.
     */
    interface ChangeListener {
        fun onValidationChanged(valid: Boolean) {}

        fun onValidationChanged(input: EditText, valid: Boolean) = onValidationChanged(valid)
    }

    val binding: EditTextBinding = EditTextBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: ChangeListener? = null

    val text: String
        get() = binding.input.text?.toString() ?: ""

    init {
        // Only the raw android:inputType attribute is read. The value -1 means it is absent, and
        // then the input keeps the layout's own type.
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -1)
            ?.takeIf { it != -1 }?.let { binding.input.inputType = it }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the visibility changes here; the message is kept, so a later
                // setErrorVisible(true) shows it again.
                setErrorVisible(false)
                refreshState()
            }
        })
    }

    fun isValid(): Boolean {
        val variation = binding.input.inputType and InputType.TYPE_MASK_VARIATION
        return text.isNotEmpty() && (variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
                Patterns.EMAIL_ADDRESS.matcher(text).matches())
    }

    fun setHintText(hint: String) {
        binding.hint.text = hint
        binding.input.hint = hint
    }

    fun setOnChangeListener(listener: ChangeListener) {
        this.listener = listener
    }

    fun refreshState() {
        listener?.onValidationChanged(this, isValid())
    }

    /** With enabled, the keyboard's done key runs action; without, it does nothing. */
    fun setImeAction(enabled: Boolean, action: () -> Unit) {
        binding.input.imeOptions = EditorInfo.IME_ACTION_DONE
        // The listener returns true, which consumes the event, only for the done key with enabled
        // set. Each call replaces the earlier listener.
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            (enabled && actionId == EditorInfo.IME_ACTION_DONE).also { if (it) action() }
        }
    }

    /** Marks the field as wrong; a non-empty message is shown under it. */
    fun setErrorText(message: String) {
        binding.error.text = message
        binding.inputLayout.isErrorEnabled = true
        // The error state turns on even for an empty message; only the text line stays hidden.
        binding.error.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showError(message: String) = setErrorText(message)

    fun setErrorVisible(visible: Boolean) {
        binding.inputLayout.isErrorEnabled = visible
        // Showing also needs a non-empty message, so an empty error stays hidden.
        binding.error.visibility = if (visible && binding.error.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun focus() {
        binding.input.requestFocus()
    }
}
