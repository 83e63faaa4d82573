/*
 * Shows a title-less, full-width dialog for choosing camera or gallery as an image source.
 * onCreate inflates the binding, widens the window, then wires the views; confirm reports the
 * choice's code to the listener and dismisses, while cancel dismisses without any callback.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

class ImageSourceDialog(ctx: Context, private val resultInterface: ResultListener) : Dialog(ctx) {

    companion object {
        val cameraSource = 1
        val gallerySource = 2
    }

    private lateinit var binding: DialogImageSourceBinding

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Any state other than camera checked, including neither button checked, yields the
        // gallery code.
        val result = if (binding.rbCamera.isChecked) {
            cameraSource
        } else {
            gallerySource
        }

        resultInterface.onResult(result)
        dismiss()
    }

    private fun setupViews() {
        binding.rbCamera.text = "camera".localized()
        binding.rbGallery.text = "gallery".localized()
        binding.btnConfirm.text = "confirm".localized()
        binding.btnCancel.text = "cancel".localized()
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.rbCamera.applyStyle()
        binding.rbGallery.applyStyle()
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Must run before setupViews, because reading the lateinit binding earlier throws.
        binding = DialogImageSourceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lp = getWindow()?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        getWindow()?.attributes = lp

        setupViews()
    }
}
