/*
 * A base two-factor code screen: onCreate inflates the form, and a subclass fills its texts with
 * bindTexts. The subclass then calls showCodeSent each time a code goes out, which restarts a
 * countdown. While the countdown runs the resend footer is hidden; when it ends, the footer
 * appears, the continue button is disabled and the registered OnTwoFactorTimerEndListener is told.
 * The code field reports validity through onValidationChanged, which enables continue only while
 * the code is valid and timerExpired is false. setOnTwoFactorTimerEndListener must be called
 * before a countdown finishes, because onFinish reads that lateinit field.
 */
package com.lanmenia.ui.login

import com.livegps.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import androidx.databinding.DataBindingUtil
import com.lanmenia.ui.EditText
import unnamed.AbstractFormBinding
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

open class BaseTwoFaActivity : AppCompatActivity(), EditText.ChangeListener {

    lateinit var binding: AbstractFormBinding
    private var clipboardManager: ClipboardManager? = null

    private lateinit var timer: CountDownTimer

    // Set when the countdown ends; keeps the continue button disabled
    private var timerExpired = false;

    /**
     * Lets the caller react once the countdown runs out, after the footer and the disabled button
     * are already shown.
     */
    interface OnTwoFactorTimerEndListener {
        fun onTimerFinished()
    }


    private fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    private lateinit var onTwoFactorTimerEndListener: OnTwoFactorTimerEndListener

    fun setOnTwoFactorTimerEndListener(onTwoFactorTimerEndListener: OnTwoFactorTimerEndListener) {
        this.onTwoFactorTimerEndListener = onTwoFactorTimerEndListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twofa)
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            setContentView(binding.root)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                applyInsetsPadding(view, insets)
            }
        }
    }

    protected fun bindTexts(
        logoDrawableId: Int,
        logoTitle: String,
        title: String,
        subTitle: String,
        readMore: String,
        pleaseEnter6digit: String,
        timerText: String?,
        bContinue: String,
        switchAccount: String,
        didNotReceiveCode: String,
        sendEmail: String,
        sendSms: String,
        codeEditHint: String,
        supportTitle: String,
        supportSubtitle: String,
        supportDescription: String
    ) {
        binding.includeTitle.let { includedTitle ->
            includedTitle.logoText.setText(logoTitle)
            includedTitle.logoImage.setImageDrawable(ContextCompat.getDrawable(this, logoDrawableId))
        }

        // Views do not match the argument names: title goes to actionView, readMore to titleView
        // and switchAccount to descriptionView.
        binding.actionView.setText(title)
        binding.subtitleView.setText(subTitle)
        binding.titleView.setText(readMore)

        binding.includeHeader.timerText.setText(timerText)
        binding.includeHeader.pleaseEnterText.setText(pleaseEnter6digit)
        binding.includeHeader.continueButton.setText(bContinue)
        binding.descriptionView.setText(switchAccount)
        binding.includeFooter.resendPrompt.setText(didNotReceiveCode)
        binding.includeFooter.sendEmailButton.setText(sendEmail)
        binding.includeFooter.sendSmsButton.setText(sendSms)
        binding.includeHeader.codeInput.setHintText(codeEditHint)
        // Registers this activity so code validity drives the continue button.
        binding.includeHeader.codeInput.setOnChangeListener(this)
        binding.includeToolbar.supportTitle.text = supportTitle
        binding.includeToolbar.supportSubtitle.text = supportSubtitle
        binding.includeToolbar.supportDetails.text = supportDescription
    }

    protected fun showError(errorMessage: String) {
        binding.includeHeader.codeInput.showError(errorMessage)
        // The error is shown both on the code field and in a long snackbar.
        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    protected fun startTimer(seconds: Int) {
        binding.includeFooter.root.visibility = View.GONE
        binding.includeHeader.timerContainer.visibility = View.VISIBLE
        timerExpired = false;
        // Ticks every second for seconds * 1000 ms. The product is computed as an Int before
        // widening, so seconds must stay at or below 2,147,483.
        timer = object : CountDownTimer((seconds * 1_000).toLong(), 1_000) {
            override fun onFinish() {
                binding.includeHeader.timerValueText.text = "0"
                binding.includeFooter.root.visibility = View.VISIBLE
                binding.includeHeader.continueButton.setDisabledStyle()
                binding.includeHeader.timerContainer.visibility = View.GONE
                timerExpired = true;
                onTwoFactorTimerEndListener.onTimerFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29,400 ms remaining shows 29.
                binding.includeHeader.timerValueText.text = (millisUntilFinished / 1000).toInt().toString()
            }
        }
        timer.start()
    }

    protected fun cancelTimer() {
        // Any exception is swallowed, so this can be called before startTimer has ever initialised
        // the lateinit timer.
        try {
            timer.cancel()
        } catch (_: Exception) {
        }
    }

    protected fun showContactInfo(
        emailTitle: String,
        emailValue: String?,
        phoneTitle: String,
        phoneValue: String?
    ) {
        // Each contact row is shown only for a non-empty value, and the shared supportDetails view
        // appears if either value is present.
        if (!emailValue.isNullOrEmpty()) {
            binding.includeToolbar.apply {
                supportDetails.visibility = View.VISIBLE
                emailLabel.text = "$emailTitle:"
                this.emailValue.text = emailValue
                emailRow.visibility = View.VISIBLE

                // Tapping the address copies it
                this.emailValue.setOnClickListener {
                    // The copy is skipped when no clipboard service was obtained; the title is
                    // used as the clip label.
                    clipboardManager?.setPrimaryClip(ClipData.newPlainText(emailTitle, emailValue))
                }
            }
        }

        if (!phoneValue.isNullOrEmpty()) {
            binding.includeToolbar.apply {
                supportDetails.visibility = View.VISIBLE
                phoneLabel.text = "$phoneTitle:"
                this.phoneValue.text = phoneValue
                phoneRow.visibility = View.VISIBLE

                // Tapping the number copies it
                this.phoneValue.setOnClickListener {
                    clipboardManager?.setPrimaryClip(ClipData.newPlainText(phoneTitle, phoneValue))
                }
            }
        }
    }


    override fun onValidationChanged(valid: Boolean) {
        if (valid) {
            // After expiry, a valid code still leaves continue disabled until startTimer resets
            // timerExpired.
            if (!timerExpired) {
                binding.includeHeader.continueButton.setEnabledStyle()
            }
        } else {
            binding.includeHeader.continueButton.setDisabledStyle()
        }
    }

    protected fun showCodeSent(codeSentTo: String, timerValue: Int) {
        binding.includeHeader.codeSentToText.text = codeSentTo
        // The start value shows at once, and cancelTimer stops any earlier countdown first, so
        // only one timer writes to these views.
        binding.includeHeader.timerValueText.text = timerValue.toString()
        cancelTimer()
        startTimer(timerValue)
    }
}
