/*
 * Dialog that lets the user pick or type a server base URL and saves it through LoginManager. The
 * two preset buttons only fill the text field. Apply always saves an RPC URL built from the field
 * and saves the API URL only when the checkbox is ticked. It then shows a restart notice and
 * closes. The injection in onCreateView must run before Apply is pressed, because Apply uses
 * loginManager.
 */
package com.lanmenia.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import javax.inject.Inject
import unnamed.DialogEnvironmentChooseBinding

class EnvironmentChooseDialog : DialogFragment() {

    private lateinit var binding: DialogEnvironmentChooseBinding

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Needs the binding, which onCreateView inflates; calling this earlier fails on the
     * uninitialized lateinit property.
     */
    fun setBaseUrl(url: String) {
        binding.urlInput.setText(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity().application as App).baseComponent.inject(this)
        // Inflate the layout for this fragment
        binding = DialogEnvironmentChooseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapButton.setOnClickListener {
            setBaseUrl("https://main.example/")
        }
        binding.mobButton.setOnClickListener {
            setBaseUrl("https://testing.example/")
        }
        binding.applyButton.setOnClickListener {
            val url = binding.urlInput.text.toString()

            if (binding.apiCheckBox.isChecked) {
                loginManager.setApiBaseUrl(url)
            }

            loginManager.setRpcBaseUrl("${url}rpc/app/")

            Toast.makeText(context, "Please restart the app", Toast.LENGTH_LONG).show()

            dismiss()
        }
    }
}
