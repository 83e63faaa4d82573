/*
 * Shows an untitled, full-width dialog with a password field. Submit passes the field's text to
 * the listener and closes the dialog, while the close button only dismisses it. The binding is
 * created in onCreate, so the click handlers and submit depend on it existing.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

class PasswordDialog(ctx: Context, private val passwordInterface: PasswordListener) : Dialog(ctx) {
    private lateinit var binding: PasswordDialogBinding

    interface PasswordListener {
        fun onPasswordEntered(password: String)
    }

    private fun dismissOnClick(v: View?) {
        dismiss()
    }

    private fun submitOnClick(v: View?) {
        submit()
    }

    private fun setupListeners() {
        binding.dialogPasswordEditTextView.hint = "password".localized()
        binding.dialogCloseButton.setOnClickListener(::dismissOnClick)
        binding.dialogSubmitButton.setOnClickListener(::submitOnClick)
    }

    private fun submit() {
        // The text is passed without any check, so an empty field is still delivered.
        val password = binding.dialogPasswordEditTextView.text.toString()
        passwordInterface.onPasswordEntered(password)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = PasswordDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lp = window?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Writing the attributes back applies the MATCH_PARENT width, so the dialog spans the
        // screen width.
        window?.attributes = lp

        setupListeners()
    }
}
