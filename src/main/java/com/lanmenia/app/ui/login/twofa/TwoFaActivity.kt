/*
 * Runs the two-factor login screen: onCreate logs an open event, builds TwoFaViewModel through a
 * factory, fills the layout texts, wires the click handlers, then subscribes to the view model's
 * LiveData. Button handlers send an analytics event and forward to the view model, whose observed
 * state toggles the progress bar, continue button, header, footer and toolbar, and can finish the
 * activity with a result. A sent code clears resendAllowed, and the timer-end callback sets it
 * again. While paused, the login manager key is stashed in the view model; on resume it is
 * restored and data is fetched again.
 */
package com.lanmenia.app.ui.login.twofa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.livegps.R
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.app.App
import com.lanmenia.backend_api.ApiRequest
import com.lanmenia.ui.Button
import com.lanmenia.ui.login.BaseTwoFaActivity
import com.lanmenia.ui.login.BaseTwoFaActivity.OnTwoFactorTimerEndListener
import unnamed.AnalyticsLogger
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import unnamed.ViewModelFactory
import unnamed.getFormattedString
import unnamed.getString

class TwoFaActivity: BaseTwoFaActivity(), Button.ClickListener,
    OnTwoFactorTimerEndListener {

    companion object {

    }

    /**
     * Assigned in onCreate before initObservables or any handler runs; reading it earlier throws.
     */
    private lateinit var viewModel: TwoFaViewModel

    private fun initObservables() {
        viewModel.loading.observe(this, FunctionObserver {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.submitting.observe(this, FunctionObserver {
            binding.includeHeader.continueButton.setEnabledAnimated(!it)
        })

        viewModel.twoFaData.observe(this, FunctionObserver {
            // Only data with a non-null channel updates the screen, and a null value here would
            // throw at the !!. For example, secondsLeft 90 passes 90 to showCodeSent, and
            // resendAllowed stays false until onTimerFinished.
            it!!.channel?.let { _ ->
                viewModel.resendAllowed = false
                val type = getFormattedString("code_sent_to", it.receiver)
                showCodeSent(type, it.secondsLeft.toInt())
                showContactInfo(
                    getString("email"),
                    it.responsibleEmail,
                    getString("phone"),
                    it.responsiblePhone
                )
            }
        })

        viewModel.resendData.observe(this, FunctionObserver {
            val type = getFormattedString("code_sent_to", it!!.receiver)
            showCodeSent(type, it.secondsLeft.toInt())
        })

        viewModel.submitError.observe(this, FunctionObserver {
            it?.let(::showError)
        })

        viewModel.error.observe(this, FunctionObserver {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })

        viewModel.canResend.observe(this, FunctionObserver {
            // When canResend is true, the header and footer are hidden, the toolbar is shown and a
            // support-view event is sent. When it is false, the header is shown and the toolbar
            // hidden, but the footer keeps whatever visibility it had.
            binding.includeHeader.root.visibility = if (it) View.GONE else View.VISIBLE
            if (it)
                binding.includeFooter.root.visibility = View.GONE
            binding.includeToolbar.root.visibility = if (it) View.VISIBLE else View.GONE

            if (it) {
                AnalyticsLogger(FirebaseAnalytics.getInstance(this))
                    .sendEvent(AnalyticsEvent.LOGIN_2FA_SUPPORT_VIEW)
            }
        })

        viewModel.submitSuccess.observe(this, FunctionObserver {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        viewModel.loggedOut.observe(this, FunctionObserver {
            if (it) {
                // Stops the base class timer before leaving the screen with the custom result.
                cancelTimer()
                // Custom result code reported after logging out
                setResult(1000)
                finish()
            }
        })

        viewModel.userHasPhone.observe(this, FunctionObserver {
            binding.includeFooter.sendSmsButton.visibility = if (it) View.VISIBLE else View.GONE
        })

        ApiRequest.authTimeoutFlag.observe(this, FunctionObserver {timeout ->
            if (timeout) {
                // Resetting the flag first makes this handler act once per timeout, and the
                // resulting false emission is ignored by the check above.
                ApiRequest.authTimeoutFlag.value = false
                Toast.makeText(this, getString("auth_timeout"), Toast.LENGTH_SHORT).show()
                viewModel.logout()
            }
        })
    }

    override fun onTimerFinished() {
        // Re-enables resending and has the view model recompute canResend, which drives the header
        // and toolbar switch observed above.
        viewModel.resendAllowed = true
        viewModel.updateCanResend()
    }

    override fun onClick() {
        // Submit 2FA code
        val analyticsLogger = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger(analyticsLogger)
            .sendEvent(AnalyticsEvent.LOGIN_2FA_SUBMIT)
        // The raw text of the code field is passed to submitCode.
        viewModel.submitCode(binding.includeHeader.codeInput.text)
    }

    private fun onSendSmsClick(view: View) {
        val analyticsLogger = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger(analyticsLogger)
            .sendEvent(AnalyticsEvent.LOGIN_2FA_SEND_SMS)
        // The channel is chosen by string, and the typed code is cleared so the field is empty for
        // the newly requested code.
        viewModel.resendCode("sms")
        binding.includeHeader.codeInput.binding.input.text?.clear()
    }

    private fun onSendEmailClick(view: View) {
        val analyticsLogger = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger(analyticsLogger)
            .sendEvent(AnalyticsEvent.LOGIN_2FA_SEND_EMAIL)
        viewModel.resendCode("email")
        binding.includeHeader.codeInput.binding.input.text?.clear()
    }

    private fun onSwitchAccountClick(view: View) {
        val analyticsLogger = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger(analyticsLogger)
            .sendEvent(AnalyticsEvent.LOGIN_2FA_SWITCH_ACCOUNT)
        viewModel.logout()
    }

    private fun onReadMoreClick(view: View) {
        val analyticsLogger = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger(analyticsLogger)
            .sendEvent(AnalyticsEvent.LOGIN_2FA_READ_MORE)
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://help.example/two-factor-authentication/")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val analyticsLogger = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger(analyticsLogger)
            .sendEvent(AnalyticsEvent.LOGIN_2FA_OPEN_VIEW)

        // ViewModelProvider only calls this provider when no TwoFaViewModel exists yet for this
        // activity, so a TwoFaRepository is created once per view model rather than on every
        // onCreate.
        val factory = ViewModelFactory(mapOf(TwoFaViewModel::class.java to Provider<ViewModel> { TwoFaViewModel(TwoFaRepository()) }))
        viewModel = ViewModelProvider(this, factory).get(TwoFaViewModel::class.java)

        bindTexts(
            R.drawable.img_login_logo,
            getString("for_managers"),
            getString("two_factor_authentification"),
            getString("two_factor_auth_activation"),
            getString("read_more"),
            getString("enter_six_digit_code"),
            getString("send_another_code_in"),
            getString("m_continue"),
            getString("switch_account"),
            getString("not_received_code"),
            getString("send_code_via_email"),
            getString("send_another_sms"),
            getString("six_digit_code"),
            getString("auth_problem"),
            getString("two_factor_problem_explanation"),
            getString("two_factor_problem_solving")
        )

        setOnTwoFactorTimerEndListener(this)
        binding.includeHeader.continueButton.setOnClickListener(this)
        binding.includeFooter.sendSmsButton.setOnClickListener(::onSendSmsClick)
        binding.includeFooter.sendEmailButton.setOnClickListener(::onSendEmailClick)
        // The description view acts as the switch-account control, and the title view opens the
        // help page.
        binding.descriptionView.setOnClickListener(::onSwitchAccountClick)
        binding.titleView.setOnClickListener(::onReadMoreClick)
        // Called last so that viewModel is already assigned when the observers attach.
        initObservables()
    }

    override fun onPause() {
        // A null value, meaning nothing has been posted yet, fails this check, so the key is only
        // stashed after submitSuccess has explicitly become false. It is then moved into
        // userContact and replaced in the login manager while the screen is paused.
        if (viewModel.submitSuccess.value == false) {
            viewModel.userContact = App.instance.loginManager.getKey()
            App.instance.loginManager.setKey("")
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreate, so getData also serves as the
        // initial load. The stashed key is written back first and userContact is then emptied.
        App.instance.loginManager.setKey(viewModel.userContact)
        viewModel.userContact = ""
        viewModel.getData()
    }
}
