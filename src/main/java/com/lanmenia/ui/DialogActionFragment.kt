/*
 * Full-screen dialog fragment whose title, texts, button styles and behavior come from its
 * arguments bundle. Button presses are reported through LiveData held in the companion object, so
 * every instance shares the same three streams, and observers subscribe there rather than to an
 * instance. The view is inflated in onCreateView. onViewCreated then styles the window, fills in
 * the texts and wires either the plain cancel button or the secondary cancel button, never both.
 */
package com.lanmenia.ui

import com.livegps.R
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import unnamed.DialogActionBinding
import androidx.lifecycle.MutableLiveData

class DialogActionFragment : DialogFragment() {
    private lateinit var binding: DialogActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenTest)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DialogActionBinding>(inflater, R.layout.dialog_action, container,
            false) as DialogActionBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws if the fragment has no dialog or window, so it only works when the fragment
        // is shown as a dialog.
        val window: Window = dialog!!.window!!
        window.attributes.windowAnimations = R.style.DialogAnimation

        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.black_opacity_30, null
                )
            )
        )

        arguments?.getString("dialog_title", null)?.let { setTitle(it) }
        // The bundle must be non-null and hold the dialog_ok, description and dialog_cancel
        // strings, or the !! throws; missing booleans read as false, and dialog_title is optional.
        setOkText(arguments?.getString("dialog_ok")!!)
        setDescription(arguments?.getString("description")!!)

        binding.okButton.setOnClickListener(object : Button.ClickListener {
            override fun onClick() {
                // LiveData delivers each setValue to active observers at once, so they see true,
                // and the stream is then reset to false for the next press.
                primaryEvent().setValue(true)
                primaryEvent().setValue(false)
                // getInt yields 0 for an absent key, so without code_for_confirmation 0 is posted;
                // with 5, observers get 5 and then -1, and a value of -1 skips posting.
                if (arguments == null || arguments?.getInt("code_for_confirmation") != -1) {
                    codeEvent().setValue( arguments?.getInt("code_for_confirmation"))
                    codeEvent().setValue( -1)
                }
                if (arguments?.getBoolean("dialog_auto_dismiss") == true) dismiss()
            }
        })






        if (arguments?.getBoolean("dialog_is_remove")!!) binding.okButton.setRemoveStyle() else binding.okButton.setPrimaryStyle()
        // With is_secondary_dialog_ok false, the plain cancel button is shown and only dismisses;
        // with true, the secondary cancel button is shown instead and fires secondaryEvent.
        if (!arguments?.getBoolean("is_secondary_dialog_ok")!!) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.setSecondaryStyle()
            setCancelText(arguments?.getString("dialog_cancel")!!)
            binding.cancelButton.setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    dismiss()
                }
            })
        } else {
            binding.cancelButton.visibility = View.GONE
            binding.secondaryCancelButton.visibility = View.VISIBLE
            binding.secondaryCancelButton.setSecondaryStyle()
            setSecondaryCancelText(arguments?.getString("dialog_cancel")!!)
            binding.secondaryCancelButton.setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    secondaryEvent().setValue(true)
                    secondaryEvent().setValue(false)
                    if (arguments?.getBoolean("dialog_auto_dismiss") == true) dismiss()
                }
            })
        }
    }

    fun setCancelText(text: String) {
        binding.cancelButton.setText(text)
    }

    /**
     * Null or empty text leaves the description container's visibility as the layout set it.
     */
    fun setDescription(description: String?) {
        if (description != null && description.isNotEmpty()) {
            binding.description.text = description
            binding.descriptionContainer.visibility = View.VISIBLE
        }
    }

    fun setOkText(text: String) {
        binding.okButton.setText(text)
    }

    fun setSecondaryCancelText(text: String) {
        binding.secondaryCancelButton.setText(text)
    }

    fun setTitle(title: String?) {
        if (title != null) {
            binding.title.text = title
        }
    }
    companion object {
        private val primaryEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        private val secondaryEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        private val codeEvent: MutableLiveData<Int?> = MutableLiveData<Int?>(-1)
        var lastTitle = ""

        fun codeEvent(): MutableLiveData<Int?> {
            return DialogActionFragment.codeEvent
        }

        fun primaryEvent(): MutableLiveData<Boolean> {
            return DialogActionFragment.primaryEvent
        }

        fun secondaryEvent(): MutableLiveData<Boolean> {
            return DialogActionFragment.secondaryEvent
        }
    }
}
