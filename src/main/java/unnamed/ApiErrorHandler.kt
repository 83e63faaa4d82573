/*
 * Turns failures from API calls into feedback for the user. reportError logs the throwable and
 * records it in Firebase Crashlytics, then showError sorts it by type and, for other exceptions,
 * by its exact message, into a toast, a localized message or a callback on the
 * TemperatureDataView. A lifecycle observer clears the enabled flag on pause and sets it again on
 * resume, and the show methods check that flag so nothing pops up while the owner is paused.
 * handleError is the entry point that carries no auth message code.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.livegps.R
import com.lanmenia.app.app.App
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanmenia.app.network.api.model.Error
import java.io.IOException
import retrofit2.HttpException

class ApiErrorHandler(
    private val context: Context?,
    lifecycleOwner: LifecycleOwner,
    private val viewInterface: TemperatureDataView
) {

    companion object {
        /**
         * These codes, passed in as authLoginMessage, pick a toast in showAuthError; any other
         * value goes to viewInterface.onAuthFailed.
         */
        private const val AUTH_FAILED = 2
        private const val AUTH_PASSWORD_NULL = 3
    }

    /**
     * It starts true, so feedback shows before the first lifecycle event; only the observer below
     * changes it.
     */
    private var enabled: Boolean = true

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPaused() {
                Logger.logD("onPaused")

                enabled = false
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResumed() {
                Logger.logD("onResumed")

                enabled = true
            }
        })
    }


    /**
     * An IOException is dropped silently and any HttpException gives one generic toast. Other
     * throwables are matched on their whole message against the Error constants, and an unmatched
     * message is shown as text. A null error or a null message gives the unknown-error toast.
     */
    fun showError(error: Throwable?, authLoginMessage: Int) {
        if (error != null) {
            when (error) {
                is IOException -> {
                    // I/O failures are not shown to the user
                }
                is HttpException -> {
                    showToast(R.string.error_http)
                }
                else -> {
                    val message = error.message
                    if (message != null) {
                        when (message) {
                            Error.AUTH -> {
                                showAuthFailure(authLoginMessage)
                            }
                            Error.AUTH_EMAIL -> {
                                onAuthFieldError(message)
                            }
                            Error.AUTH_PASSWORD -> {
                                onAuthFieldError(message)
                            }
                            Error.ACCESS_ERROR -> {
                                handleNoApiAccess()
                            }
                            Error.UNKNOWN -> {
                                showToast(R.string.error_unknown)
                            }
                            Error.ENTER_PASSWORD -> {
                                showToast(R.string.error_relay_enter_password)
                            }
                            Error.IMAGE_RESOLUTION -> {
                                showToast(R.string.error_image_resolution)
                            }
                            else -> {
                                showMessage(message)
                            }
                        }
                    } else {
                        showToast(R.string.error_unknown)
                    }
                }
            }
        } else {
            showToast(R.string.error_unknown)
        }
    }

    fun handleError(error: Throwable?) {
        // Example: an exception whose message equals Error.AUTH arrives with code 0. That code
        // matches neither constant, so showAuthError ends in viewInterface.onAuthFailed, provided
        // enabled is true.
        reportError(error, 0)
    }

    fun reportError(error: Throwable?, authLoginMessage: Int) {
        if (error != null) {
            Logger.logThrowable(error)
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        showError(error, authLoginMessage)
    }

    /**
     * Unlike the other show methods, this one does not check enabled itself; showAuthFailure adds
     * that check before calling it.
     */
    fun showAuthError(authLoginMessage: Int) {
        when (authLoginMessage) {
            AUTH_FAILED -> {
                Toast.makeText(
                    context,
                    StringResources.getString(R.string.error_login),
                    Toast.LENGTH_LONG
                ).show()
            }
            AUTH_PASSWORD_NULL -> {
                Toast.makeText(
                    context,
                    StringResources.getString(R.string.error_relay_wrong_password),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                viewInterface.onAuthFailed()
            }
        }
    }

    fun onAuthFieldError(msg: String) {
    }

    fun showAuthFailure(authLoginMessage: Int) {
        if (enabled) {
            showAuthError(authLoginMessage)
        }
    }

    fun showToast(resId: Int) {
        if (enabled) {
            Toast.makeText(context, StringResources.getString(resId), Toast.LENGTH_LONG).show()
        }
    }

    fun showMessage(msg: String) {
        // A message that contains this host-resolution text shows no toast. The match is
        // case-sensitive because ignoreCase is false.
        if (!msg.contains("java.net.UnknownHostException: Unable to resolve host", false)) {
            if (enabled) {
                Toast.makeText(context, msg.localized(), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun handleNoApiAccess() {
        // The settings refresh runs even while paused; only the toast and onApiAccessDenied wait
        // on enabled.
        App.instance.appUpdater.refreshUserSettings()
        if (enabled) {
            Toast.makeText(
                context,
                StringResources.getString(R.string.error_no_api_access),
                Toast.LENGTH_LONG
            ).show()

            viewInterface.onApiAccessDenied()
        }
    }

}
