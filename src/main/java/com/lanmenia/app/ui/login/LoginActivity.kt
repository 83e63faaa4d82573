/*
 * Login screen that passes field validity and credentials to LoginViewModel and reacts to its
 * LiveData outputs. Validity changes drive canContinue, which restyles the button and sets the
 * keyboard action on both fields to call performLogin. A loginResult of false opens the menu and
 * closes this screen. A result of true, together with the view model's twofaRequired flag, opens
 * the two-factor screen, and only an OK result from it calls completeLogin. onCreate must assign
 * the view model before any callback that reads it runs.
 */
package com.lanmenia.app.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity
import com.lanmenia.app.ui.login.twofa.TwoFaActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.backend_api.ApiRequest
import com.lanmenia.ui.login.BaseLoginActivity
import javax.inject.Inject
import unnamed.AppContextProvider
import unnamed.LoginAnalytics
import unnamed.LoginViewModelFactory
import unnamed.PassThroughIntentContract
import unnamed.localized
import unnamed.stripFormatPlaceholder

class LoginActivity : BaseLoginActivity() {
    companion object {
        /**
         * Starts the screen with a plain intent, with no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate, so an override that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Set by baseComponent.inject in onCreate, so it can be used only after that, as in onStart
     * and performLogin.
     */
    @Inject lateinit var loginAnalytics: LoginAnalytics

    // Finishes the login once the two-factor screen returns OK.
    private val resultLauncher = registerForActivityResult(PassThroughIntentContract()) {
        // Any other result code, such as backing out of the two-factor screen, leaves the user
        // here without completing the login.
        if (it.resultCode == Activity.RESULT_OK) {
            completeLogin()
        }
    }

    override fun onEmailValidChanged(isValid: Boolean) {
        loginViewModel.setEmailValid(isValid)
    }

    override fun onPasswordValidChanged(isValid: Boolean) {
        loginViewModel.setPasswordValid(isValid)
    }

    /**
     * Records the attempt first, then passes the raw field text to the view model, which reports
     * back through loginResult, loading and errorEvent.
     */
    override fun performLogin() {
        loginAnalytics.trackLoginAttempt()
        loginViewModel.login(
            email = binding.username.text,
            password = binding.password.text
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginViewModel = ViewModelProvider(
            this,
            LoginViewModelFactory()
        )[LoginViewModel::class.java]

        // Injection runs before initUI and before onStart, so loginAnalytics is set by the time
        // the screen view is tracked.
        App.instance.baseComponent.inject(this)

        initUI(
            "email".localized(),
            "password".localized(),
            "sign_in".localized(),
            "parameter_login_privacy_policy_text".localized().stripFormatPlaceholder(),
            "lowercased_privacy_policy".localized(),
            "https://vendor.example/privatlivspolitik/",
            R.drawable.img_login_logo,
            "for_managers".localized(),
            "login_forgot_password".localized()
        )

        // custom functionality - reset password button
        binding.forgotPassword.setOnClickListener { openResetPassword(it) }

        initObservables()
    }

    private fun openResetPassword(view: View) {
        App.instance.logEvent("Login", "reset")
        ResetPasswordActivity.start(this)
    }

    override fun onResume() {
        super.onResume()
        // Resets both request flags to false each time the screen comes to the foreground.
        ApiRequest.authFlag.value = false
        ApiRequest.authTimeoutFlag.value = false
        App.instance.logEvent("Login", "open")
    }

    override fun onStart() {
        super.onStart()
        loginAnalytics.trackScreenView()
    }

    private fun initObservables() {
        // When false, the button gets the secondary style and the error display of both fields is
        // hidden.
        loginViewModel.canContinue.observe(this) { enabled ->
            if (enabled) {
                binding.loginButton.setPrimaryStyle()
                binding.username.setImeAction(true) { performLogin() }
                binding.password.setImeAction(true) { performLogin() }
            } else {
                binding.loginButton.setSecondaryStyle()
                binding.username.setErrorVisible(false)
                binding.password.setErrorVisible(false)
            }
        }

        // loginResult is false once the login is complete and true while two-factor is required.
        loginViewModel.loginResult.observe(this) { twofaRequired ->
            if (!twofaRequired) {
                // sessionHistory is set to an empty string before the menu opens, and finish
                // removes the login screen from the back stack.
                App.instance.sessionHistory = ""
                App.instance.logEvent("Login", "login")
                MenuFragmentActivity.start(this)
                finish()
            }
        }

        loginViewModel.loading.observe(this) { loading ->
            binding.loginButton.setEnabledAnimated(!loading)
        }

        loginViewModel.errorEvent.observe(this) { error ->
            if (error) {
                // Only a true event changes the error texts. The message goes on the password
                // field, and the username gets an empty text.
                binding.username.setErrorText("")
                binding.password.setErrorText(
                    "error_incorrect_credentials".localized()
                )
            }
        }

        // This is a second observer on loginResult. Because twofaRequired is reset before
        // launching, a value of true opens TwoFaActivity only while the view model's flag is still
        // set.
        loginViewModel.loginResult.observe(this) { require2Fa ->
            if (require2Fa && loginViewModel.twofaRequired) {
                loginViewModel.twofaRequired = false
                val intent = Intent(this, TwoFaActivity::class.java)
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * The debug flag and the fully logged-in state are set before onLoginCompleted is called.
     */
    private fun completeLogin() {
        AppContextProvider.setDebug(true)
        loginViewModel.loginManager.setCompletelyLoggedIn(true)
        loginViewModel.onLoginCompleted()
    }
}
