/*
 * Shows a full-width dialog with no window title, a title text and two buttons whose labels come
 * from string resources. Confirm calls the listener and then dismisses; cancel only dismisses.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes

class ConfirmDialog(private val context: Context, @StringRes private val titleRes: Int,
                    @StringRes private val confirmTextRes: Int,
                    @StringRes private val cancelTextRes: Int,
                    private val clickListener: ConfirmListener) : Dialog(context) {

    lateinit var binding: DialogConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The no-title feature is requested before setContentView, because Android accepts window
        // features only before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogConfirmBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window?.run {
            // Writing params back through attributes is what makes the window apply the full
            // width; the safe call skips this when there is no window.
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }

        binding.apply {
            title.text = StringResources.getString(titleRes)
            confirm.text = StringResources.getString(confirmTextRes)
            cancel.text = StringResources.getString(cancelTextRes)
            confirm.setOnClickListener { onConfirmClick(it) }
            cancel.setOnClickListener { onCancelClick(it) }
        }
    }


    private fun onConfirmClick(v: View) {

        // The listener runs only from this path, so cancelling or dismissing the dialog any other
        // way never triggers it.
        clickListener.onConfirm()

        dismiss()
    }

    private fun onCancelClick(v: View) {

        dismiss()
    }

    interface ConfirmListener {
        fun onConfirm()
    }


}
