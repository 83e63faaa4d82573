/*
 * Shows the email entry step of the password reset flow: typed text goes to
 * ResetPasswordViewModel, and the fragment draws the view model's email, loading, success and
 * error LiveData back onto the views. Two observers set the reset button's style: the email
 * observer and the app-wide connectivity observer. Both apply the same rule: primary style only
 * when the trimmed text matches Patterns.EMAIL_ADDRESS and the network is not reported as down. On
 * success the fragment navigates to the success screen, waits for the slide animation, clears the
 * field and then calls onResetSuccessShown. Every observer uses viewLifecycleOwner, so each one
 * stops when the view that _binding holds is destroyed.
 */
package com.lanmenia.app.ui.login.reset_password.ui.email_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity
import com.lanmenia.app.ui.login.reset_password.ui.email_input.ResetPasswordViewModel.ErrorType
import com.lanmenia.ui.Button
import com.lanmenia.ui.EditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FragmentResetPasswordBinding
import unnamed.KeyboardHelper
import unnamed.StringResources
import unnamed.createNoNetworkSnackbarForFragment

class ResetPasswordFragment : Fragment() {


    private var _binding: FragmentResetPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: ResetPasswordViewModel by viewModels()

    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, because the fragment instance can
        // outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }


    private fun setupUi() = with(binding) {
        etEmail.setHintText(StringResources.getString("email"))
        etEmail.setOnChangeListener(object : EditText.ChangeListener {
            override fun onValidationChanged(valid: Boolean) {
                // The view model gets the text only when the field reports a validation change,
                // not on every keystroke.
                viewModel.updateEmail(etEmail.text)
            }
        })
        etEmail.setImeAction(true) { KeyboardHelper.hideKeyboard(requireActivity()) }

        btnReset.setOnClickListener(object : Button.ClickListener {
            override fun onClick() {
                (requireActivity() as ResetPasswordActivity).loginAnalytics.logClick()
                viewModel.resetPassword()
            }
        })
        btnReset.setText(StringResources.getString("reset_password"))


        viewModel.email().observe(viewLifecycleOwner) {
            // Skipping equal text avoids resetting the input, and its cursor, with the value the
            // user just typed.
            if (binding.etEmail.text != it) {
                binding.etEmail.binding.input.setText(it ?: "")
            }
            val btnReset = binding.btnReset
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(it.trim())
                    .matches()
            ) {
                val state =
                    App.instance.connectivityLiveData.value
                if (state != null && !state.isConnected) {
                    btnReset.setSecondaryStyle()
                } else {
                    btnReset.setPrimaryStyle()
                }
            } else {
                btnReset.setSecondaryStyle()
            }
        }

        viewModel.loading().observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.resetSucceeded().observe(viewLifecycleOwner) { succeeded ->
            if (succeeded) {
                // Hiding the keyboard before navigating keeps it from staying open over the
                // success screen.
                KeyboardHelper.hideKeyboard(requireActivity())

                NavHostFragment.findNavController(this@ResetPasswordFragment).navigate(R.id.actionOpenResetSuccessFragment)

                // Clear the input only after the slide animation has finished
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(
                        resources.getInteger(R.integer.slide_anim_duration)
                            .toLong()
                    )
                    // If the view is destroyed during the delay, the coroutine is cancelled and
                    // neither the clearing nor onResetSuccessShown runs.
                    binding.etEmail.binding.input.setText("")
                    viewModel.onResetSuccessShown()

                }
            }
        }

        viewModel.error().observe(viewLifecycleOwner) {
            // A null error hides the message; HAS_RESPONSE shows the invalid-email text and
            // NO_RESPONSE shows the generic error.
            if (it == null) {
                binding.etEmail.setErrorVisible(false)
            } else {
                binding.etEmail.setErrorText(
                    when (it) {
                        ErrorType.HAS_RESPONSE -> StringResources.getString(R.string.error_reset_invalid_email)
                        ErrorType.NO_RESPONSE -> StringResources.getString(R.string.error_unknown)
                    }
                )
            }
        }

        App.instance.connectivityLiveData.observe(viewLifecycleOwner) { state ->
            if (!state.isConnected) {
                binding.btnReset.setSecondaryStyle()
                // The snackbar reference is kept so that the connected branch can dismiss it
                // later.
                snackbar = createNoNetworkSnackbarForFragment(
                    binding.container,
                    false
                )
            } else {
                val btnReset = binding.btnReset
                // A null email becomes "", which fails the pattern, so the button stays in the
                // secondary style even when online.
                if (android.util.Patterns.EMAIL_ADDRESS.matcher(viewModel.email().value?.trim() ?: "")
                        .matches()
                ) {
                    btnReset.setPrimaryStyle()
                } else {
                    btnReset.setSecondaryStyle()
                }
                snackbar?.dismiss()
            }
        }
    }

}
