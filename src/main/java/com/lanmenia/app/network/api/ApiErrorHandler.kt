/*
 * Turns API failures into user-facing feedback, gated by whether the owning screen is resumed. The
 * constructor observes the lifecycle owner: the active flag is cleared on pause and set again on
 * resume. Most display paths check that flag. reportError logs a non-null cause and sends it to
 * the app's error reporter, then dispatchError picks a message by exception type or by matching
 * the cause message against the Error constants. Some matches go to the view callbacks instead of
 * a toast.
 */
package com.lanmenia.app.network.api

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import callbacks.ApiErrorCallbacks
import callbacks.ApiErrorMessageView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.localisation.localisedString
import com.lanmenia.app.network.api.model.Error
import com.lanmenia.app.utils.extensions.formatMessage
import logging.Logger
import retrofit2.HttpException
import java.io.IOException

class ApiErrorHandler(private val context: Context?, lifecycleOwner: LifecycleOwner, private val viewInterface: ApiErrorCallbacks) {

    /**
     * Starts true so errors can show before the first lifecycle event. It is false between
     * ON_PAUSE and ON_RESUME.
     */
    private var active = true

    companion object {

    }

    private fun setActive(isActive: Boolean) {
        this.active = isActive
    }

    init {

        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPaused() {
                Logger.debug("onPaused")
                setActive(false)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResumed() {
                Logger.debug("onResumed")
                setActive(true)

            }
        })

    }
    /**
     * The order matters: null, IOException and HttpException are checked before the message text.
     * An IOException shows nothing. A message that matches no Error constant is shown as-is after
     * formatMessage.
     */
    private fun dispatchError(cause: Throwable?, errorCode: Int) {
        if (cause == null) {
            showResourceToast(R.string.error_unknown)
            return
        } else if (cause is IOException) {
            // Do nothing
            return
        } else if (cause is HttpException) {
            showResourceToast(R.string.error_http)
            return
        }  else {
            val causeMessage = cause.message
            if (causeMessage == null) {
                showResourceToast(R.string.error_unknown)
                return
            }
            when (causeMessage) {
                Error.AUTH -> handleAuthError(errorCode)
                Error.AUTH_EMAIL -> showServerMessage(causeMessage)
                Error.AUTH_PASSWORD -> showServerMessage(causeMessage)
                Error.INVALID_DATA -> handleInvalidData(errorCode)
                Error.ACCESS_ERROR -> handleNoApiAccess()
                Error.UNKNOWN -> showResourceToast(R.string.error_unknown)
                Error.ENTER_PASSWORD -> showResourceToast(R.string.error_relay_enter_password)
                Error.IMAGE_RESOLUTION -> showResourceToast(R.string.error_image_resolution)
                else -> showToast(causeMessage)
            }
        }
    }


    /**
     * Logs and records the error, then shows the matching message.
     */
    fun reportError(cause: Throwable?, errorCode: Int) {

        if (cause != null) {
            Logger.error(cause)
            App.instance().errorReporter().report(cause)
        }

        dispatchError(cause, errorCode)
    }

    fun handleError(cause: Throwable?)
    {
        // Errors without a code pass 0. That matches neither the code-1 invalid-data case nor the
        // 2 and 3 login toasts, so an auth error with 0 calls onAuthError.
        reportError(cause, 0)
    }

    fun handleInvalidData(errorCode: Int)
    {
        if(active)
            showInvalidDataError(errorCode)
    }

    fun handleAuthError(errorCode: Int)
    {
        if(active)
            showLoginError(errorCode)
    }

    private fun handleNoApiAccess() {
        // The session is cleared even while paused; only the toast and the onNoApiAccess callback
        // wait on active.
        App.instance().userSession().clear()
        if(active) {
            Toast.makeText(context, R.string.error_no_api_access.localisedString(), Toast.LENGTH_LONG).show()
            viewInterface.onNoApiAccess()
        }
    }

    fun showResourceToast(resId: Int)  {
        if(active)
            Toast.makeText(context, resId.localisedString(), Toast.LENGTH_LONG).show()
    }

    fun showToast(msg: String)  {
        if(active)
            Toast.makeText(context, msg.formatMessage(), Toast.LENGTH_LONG).show()
    }

    /**
     * Not gated by active. The message shows only when the view implements ApiErrorMessageView.
     */
    fun showServerMessage(msg: String)  {
        if(viewInterface is ApiErrorMessageView) {
            viewInterface.showErrorMessage(msg)
        }
    }

    private fun showInvalidDataError(errorCode: Int) {
        // Only code 1 shows anything: the INVALID_DATA text, and only on an ApiErrorMessageView.
        when(errorCode) {
            1 -> {
                if(viewInterface is ApiErrorMessageView)
                    viewInterface.showErrorMessage(Error.INVALID_DATA)
            }
            else -> Unit
        }
    }

    private fun showLoginError(errorCode: Int) {
        // Code 2 shows the login toast, code 3 the wrong-password toast, and any other value calls
        // onAuthError. These toasts skip the active check because handleAuthError has already made
        // it.
        when(errorCode) {
            2 -> Toast.makeText(context,
                    R.string.error_login.localisedString(), Toast.LENGTH_LONG).show()
            3 -> Toast.makeText(context,  R.string.error_relay_wrong_password.localisedString(),
                    Toast.LENGTH_LONG).show()
            else -> viewInterface.onAuthError()
        }
    }

}
