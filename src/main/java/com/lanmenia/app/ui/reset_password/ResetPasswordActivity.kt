/*
 * A screen where the user asks for a password reset by email. onCreate injects dependencies, sets
 * up the toolbar and localises the buttons and the email hint. Tapping reset logs analytics and
 * sends the email, SDK id and language code through the shared use case handler. On success the
 * form is hidden and a success layout is shown, and continue closes the screen. Errors go to
 * ApiErrorHandler, which calls back into this activity through its BaseView methods.
 */
package com.lanmenia.app.ui.reset_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import bb.BaseView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity2
import com.lanmenia.app.base.usecase.UseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.localisation.Localisation
import com.lanmenia.app.network.api.ApiErrorHandler
import com.lanmenia.app.ui.reset_password.domain.model.ResetPasswordResponse
import com.lanmenia.app.utils.KeyboardUtils
import com.lanmenia.app.utils.SdkUtils
import eb.ResponseWrapper
import eb.UserService
import javax.inject.Inject
import pg.ResetPasswordRequest
import retrofit2.Retrofit
import t9.ViewIds
import v9.LoginAnalytics

class ResetPasswordActivity : BaseActivity2(), BaseView {
    
    @Inject lateinit var retrofit: Retrofit
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var loginAnalytics: LoginAnalytics

    /**
     * One shared handler instance runs the reset request and delivers its callback.
     */
    private val useCase = UseCaseHandler.getInstance()
    /**
     * The activity fills all three handler arguments, so error callbacks come back to
     * onNavigateBack, onCancelled and showError below.
     */
    val errorHandler = ApiErrorHandler(this, this, this)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimaryDark)
        setContentView(R.layout.activity_reset_password)
        (application as App).getAppComponent().inject(this)
        setupToolbar()
        findViewById<AppCompatButton>(ViewIds.bReset).apply {
            Localisation.localise(this)
        }
        findViewById<AppCompatButton>(ViewIds.bReset).setOnClickListener {
            onResetClicked(it)
        }
        findViewById<AppCompatButton>(ViewIds.bContinue).apply {
            Localisation.localise(this)
        }
        findViewById<AppCompatButton>(ViewIds.bContinue).setOnClickListener {
            onContinueClicked(it)
        }
        // Hints and texts
        findViewById<TextInputEditText>(ViewIds.email).apply {
            hint = Localisation.getString(R.string.email)
        }
        (applicationContext as App).logEvent("ResetPassword", "open")
    }
    
    /**
     * The toolbar's home item closes the screen, and the event still goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so returning from the background logs again,
        // while the logEvent in onCreate runs once per creation.
        loginAnalytics.logResetPasswordOpen()
    }

    // region input actions

    private fun onResetClicked(view: View) {
        requestPasswordReset()
    }

    private fun onContinueClicked(view: View) {
        finish()
    }

    // endregion

    // region ui

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        // Makes the toolbar the action bar, so supportActionBar is non-null for the calls that
        // follow.
        setSupportActionBar(toolbar)
        supportActionBar?.t(false)
        supportActionBar?.s(true)
        supportActionBar?.v(ContextCompat.f(this, R.drawable.ic_action_back_white_png))
    }

    // endregion

    // region reset password request

    private fun requestPasswordReset() {
        loginAnalytics.logResetPassword()


        // Sent as typed, with no local check, so an empty field is still submitted.
        val email = findViewById<TextInputEditText>(ViewIds.email).text.toString()
        val sdkId1 = SdkUtils.getSdkId(true)
        // If the id from getSdkId(true) is empty, the id from getSdkId(false) is sent instead;
        // otherwise the first one is used.
        val sdkId = if(sdkId1.isEmpty()) SdkUtils.getSdkId(false) else sdkId1

        // A new service proxy is created on every reset tap.
        val service = retrofit.create(UserService::class.java)

        useCase.execute(
            ResetPasswordRequest(service),
            ResetPasswordRequest.Params(
                email,
                sdkId,
                loginManager.getLanguageCode()
            ),
            object :
                UseCase.UseCaseCallback<ResponseWrapper.ApiResponse<ResetPasswordResponse>>() {
                override fun onError(e: Throwable?) {
                    // Every failure goes to the shared handler with code 1.
                    errorHandler.handleError(e, 1)
                }

                override fun onSuccess(response: ResponseWrapper.ApiResponse<ResetPasswordResponse>) {
                    // The response body is not read: any success switches to the success layout.
                    showSuccessState()
                }
            })
    }

    private fun showSuccessState() {
        // The keyboard is hidden before the form disappears, so it is not left over the success
        // layout.
        KeyboardUtils.hideKeyboard(this)
        findViewById<ConstraintLayout>(ViewIds.contentLayout).visibility = View.GONE
        findViewById<RelativeLayout>(ViewIds.successLayout).visibility = View.VISIBLE

    }

    // endregion

    // region error implementation

    override fun onCancelled() {
    }

    override fun onNavigateBack() {
        // Called by the error handler as well as on its own, and it closes the screen.
        finish()
    }

    /**
     * The error text passed in is ignored. The email field always shows the fixed localised
     * invalid-email message, and it stays until something else clears it.
     */
    override fun showError(error: String) {
        findViewById<TextInputLayout>(ViewIds.emailLayout).apply {
            isErrorEnabled = true
            this.error = Localisation.getString(R.string.error_reset_invalid_email)
        }
    }

    // endregion

    companion object {
        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, ResetPasswordActivity::class.java))
    }
}
