/*
 * A base login screen: onCreate inflates the login layout into binding and pads its root by the
 * system bar insets. A subclass then calls initUI with its texts, logo and optional SSO settings.
 * The two input fields and the login button report back to this activity as listeners, and it
 * forwards validity changes and clicks to open hooks that subclasses override. initUI must run
 * after onCreate, because binding is set there.
 */
package com.lanmenia.ui.login

import com.livegps.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.lanmenia.ui.Button
import com.lanmenia.ui.EditText
import androidx.core.content.ContextCompat
import unnamed.LoginBinding
import androidx.core.view.ViewCompat

open class BaseLoginActivity : AppCompatActivity(),
    EditText.ChangeListener, Button.ClickListener {

    lateinit var binding: LoginBinding

    /**
     * Fills the labels from the arguments and registers this activity as listener on both fields
     * and the login button. When forgotPasswordTitle is null, the link keeps its layout
     * visibility. The SSO texts and listener are used only when isSsoAvailable is true.
     */
    protected fun initUI(
        usernameTitle: String,
        passwordTitle: String,
        loginTitle: String,
        privacyTitle: String,
        privacyHighlighted: String,
        privacyUrl: String,
        logoDrawableId: Int,
        logoTitle: String,
        forgotPasswordTitle: String? = null,
        isSsoAvailable: Boolean = false,
        btnSsoSignInText : String = "",
        orUseTitle : String = "",
        ssoButtonClickListener: Button.ClickListener = object : Button.ClickListener {}
    ) {
        binding.username.setHintText(usernameTitle)
        binding.password.setHintText(passwordTitle)
        binding.loginButton.setText(loginTitle)
        binding.privacyPolicy.setup(privacyTitle, privacyHighlighted, privacyUrl)
        if (forgotPasswordTitle != null) {
            binding.forgotPassword.setVisibility(View.VISIBLE)
            binding.forgotPassword.setText(forgotPasswordTitle)
        }
        binding.appLogoHeader.logoText.setText(logoTitle)
        binding.appLogoHeader.logoImage.setImageDrawable(ContextCompat.getDrawable(this, logoDrawableId))
        binding.username.setOnChangeListener(this)
        binding.password.setOnChangeListener(this)
        binding.loginButton.setOnClickListener(this)

        if (isSsoAvailable) {
            // orUseText is nullable in the binding, so each access is skipped when that view is
            // absent.
            binding.orUseText?.apply {
                visibility = View.VISIBLE
                text = orUseTitle
            }
            binding.ssoButton.apply {
                setOnClickListener(ssoButtonClickListener)
                setSecondaryStyle()
                this.visibility = View.VISIBLE
                text = btnSsoSignInText
                setIcon(
                    R.drawable.ic_action_lock,
                    false,
                    true
                )
            }
        } else {
            // Without SSO the login button takes the full row
            val params = binding.loginButton.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = 0
            binding.loginButton.layoutParams = params
            binding.orUseText?.visibility = View.GONE
            binding.ssoButton.visibility = View.GONE
        }
    }

    open fun onEmailValidChanged(isValid: Boolean) {}

    open fun onPasswordValidChanged(isValid: Boolean) {}

    open fun performLogin() {}

    override fun onValidationChanged(input: EditText, valid: Boolean) {
        // Any input other than username is treated as the password field.
        if (input == binding.username) onEmailValidChanged(valid) else onPasswordValidChanged(valid)
    }

    override fun onClick() = performLogin()

    private fun applyInsetsPadding(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads by the system bar insets and returns them unconsumed, so child views still receive
        // them.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // The window draws behind the system bars, and the insets listener below adds padding so
        // content is not covered.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyInsetsPadding(view, insets)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both fields refresh on every resume, not only after creation.
        binding.username.refreshState()
        binding.password.refreshState()
    }
}
