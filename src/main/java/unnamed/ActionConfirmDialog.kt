/*
 * A full-width dialog with no title that hands the user's choice to an ActionDialogListener. The
 * confirm button calls onConfirm and the cancel button calls onCancel. The close button makes no
 * callback. Each button then dismisses the dialog, and the button labels come from localized
 * string keys set in onCreate.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

class ActionConfirmDialog(
    private val ctx: Context,
    private val clickListener: ActionDialogListener
) : Dialog(ctx) {

    private lateinit var binding: ConfirmDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Writing the attributes back is what applies the MATCH_PARENT width; with no window,
        // nothing changes.
        window?.attributes = lp

        binding.confirmButton.text = "maintenance_add_mark_done_and_renew".localized()
        binding.confirmButton.setOnClickListener(::onConfirmClicked)
        binding.cancelButton.text = "mark_as_done".localized()
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onConfirmClicked(view: View) {
        clickListener.onConfirm()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        clickListener.onCancel()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    interface ActionDialogListener {
        fun onCancel()
        fun onConfirm()
    }
}
