/*
 * Shows a screen where the user types a problem description and sends it to a support endpoint.
 * onCreate injects dependencies, builds the error handler with this activity as its callbacks, and
 * sets up the toolbar and listeners. The send button leads to sendReport, which rejects empty
 * text, builds a request body from the login token and the message, shows a progress overlay and
 * passes the request to the shared use case handler. Both result callbacks hide the overlay, then
 * act only while isStarted, which onStart and onStop toggle. API errors go to ApiErrorHandler,
 * which answers through onNoOp or onClose.
 */
package com.lanmenia.app.ui.settings.settings_problem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import apierrors.ApiErrorCallbacks

import reportproblem.ReportRequest

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity2
import com.lanmenia.app.base.usecase.UseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.localisation.Localisation
import com.lanmenia.app.network.api.ApiErrorHandler
import com.lanmenia.app.ui.settings.settings_problem.model.ReportProblemResponse
import com.lanmenia.app.utils.KeyboardUtils

import supportapi.ResponseWrapper
import supportapi.SupportService

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_report_problem.*

import retrofit2.Retrofit

class ReportProblemActivity : BaseActivity2(), ApiErrorCallbacks {

    /**
     * The request runs through the shared UseCaseHandler instance, not one owned by this screen.
     */
    private val useCase = UseCaseHandler.getInstance()
    // True while the activity is visible; responses arriving later only hide the overlay
    var isStarted = false
        private set
    @Inject lateinit var retrofit: Retrofit
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var apiErrorHandler: ApiErrorHandler

    companion object {
        /**
         * Uses a plain explicit intent with no extras, so every launch opens with an empty message
         * field.
         */
        fun start(ctx: Context) {
            val intent = Intent(ctx, ReportProblemActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimaryDark)
        setContentView(R.layout.activity_report_problem)
        (application as App).component().inject(this)
        // This assignment must stay after inject(this), which would otherwise set the field again;
        // this handler uses the activity as both context and ApiErrorCallbacks.
        apiErrorHandler = ApiErrorHandler(this, this, this)
        setupToolbar()
        setupListeners()
        (application as App).trackEvent("SettingsReportProblem", "open")
    }

    /**
     * The up arrow finishes the screen, yet every item, including home, still falls through to the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNoOp() {
        // Intentionally left blank
    }

    /**
     * The error handler calls this to close the screen.
     */
    override fun onClose() {
        finish()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * The back arrow replaces the title, and pressing it arrives in onOptionsItemSelected as
     * android.R.id.home.
     */
    fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
    }

    private fun setupListeners() {
        Localisation.localizeHint(etMessage)
        Localisation.localizeText(bSend)
        bSend.setOnClickListener {
            sendReport()
        }
        // A tap anywhere in the message container focuses the field and opens the keyboard, not
        // just a tap on the field itself.
        llMessage.setOnClickListener {
            etMessage.requestFocus()
            KeyboardUtils.showKeyboard(etMessage, this)
        }
    }

    fun sendReport() {
        if (!hasMessage()) {
            Toast.makeText(this, Localisation.getLocalizedString(R.string.enter_message), Toast.LENGTH_LONG).show()
            return
        }

        // A new service and request object are created on every send.
        var supportService = retrofit.create(SupportService::class.java)
        val reportRequest = ReportRequest(supportService)
        val requestBody = ReportRequest.ReportRequestBody(
                loginManager.token,
                "App problem report",
                etMessage.text.toString(),
                "com.livegps",
                "4.3.4.2",
                "362"
        )
        (application as App).trackEvent("SettingsReportProblem", "send")
        setLoading(true)
        // The callbacks may run after the screen has stopped, so each one checks isStarted before
        // touching the UI beyond the overlay.
        useCase.execute(reportRequest, requestBody, object : UseCase.UseCaseCallback<ResponseWrapper.ApiResponse<ReportProblemResponse?>> {
            override fun onSuccess(response: ResponseWrapper.ApiResponse<ReportProblemResponse?>) {
                // The overlay is hidden even after onStop; if the response arrives then, the rest,
                // including clearing the text, does not run.
                setLoading(false)
                if (!isStarted) {
                    return
                }
                Toast.makeText(this@ReportProblemActivity, Localisation.getLocalizedString(R.string.feedback_has_been_submitted), Toast.LENGTH_LONG).show()
                etMessage.text.clear()
            }

            override fun onError(e: Throwable?) {
                setLoading(false)
                // Errors that arrive after onStop are dropped without reaching the error handler.
                if (!isStarted) {
                    return
                }
                apiErrorHandler.handle(e)
            }
        })
    }

    /**
     * Only a zero-length string fails, so text such as "  " with two spaces counts as a message
     * and is sent.
     */
    private fun hasMessage(): Boolean {
        return !TextUtils.isEmpty(etMessage.text.toString())
    }

    /**
     * GONE also removes the overlay from layout, not just from view.
     */
    fun setLoading(value: Boolean) {
        rlProgress.visibility = if (value) View.VISIBLE else View.GONE
    }

}
