/*
 * Drives the two-factor login screen by calling TwoFaRepository from viewModelScope and publishing
 * the outcomes through LiveData fields the UI observes. getData loads the status, stores the
 * resend count and recomputes canResend; a rejected or failed submit calls getData again to
 * refresh that state. postError routes each failure into one of three message fields and shows a
 * no-network text when offline. Each action sets loading or submitting around its coroutine, and
 * every LiveData write uses value, which is allowed because viewModelScope runs on the main
 * thread.
 */
package com.lanmenia.app.ui.login.twofa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.utils.ConnectivityChecker
import com.lanmenia.backend_api.ApiResult as Result
import com.lanmenia.backend_api.generated.user.twofa.struct.GetRe
import com.lanmenia.backend_api.generated.user.twofa.struct.ResendRe
import com.lanmenia.backend_api.generated.user.twofa.struct.SubmitRe
import kotlinx.coroutines.launch
import unnamed.StringResources
import unnamed.getFormattedString

class TwoFaViewModel(val repository: TwoFaRepository) : ViewModel() {
    // UI State
    val loading = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
    val canResend = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()
    val submitError = MutableLiveData<String?>()
    val resendError = MutableLiveData<String?>()

    // Data
    val twoFaData = MutableLiveData<GetRe?>()
    val resendData = MutableLiveData<ResendRe?>()
    val submitSuccess = MutableLiveData<Boolean>(false)

    // State
    private var resendsLeft = 5
    /**
     * resendAllowed is only read in updateCanResend and is not set in this class. resendsLeft
     * starts at 5 until a server response replaces it.
     */
    var resendAllowed = true
    val loggedOut = MutableLiveData<Boolean>()
    val userHasPhone = MutableLiveData<Boolean>()
    /**
     * Read once, when the view model is created, from the login manager's stored key.
     */
    var userContact: String = App.instance.loginManager.getKey()

    fun getData() {
        loading.value = true
        viewModelScope.launch {
            when (val result = repository.getTwoFaData()) {
                is Result.Success -> {
                    // The repository has already taken the first list element, so the payload here
                    // is a single GetRe.
                    val data = result.data as GetRe
                    twoFaData.value = data
                    resendsLeft = data.resendsLeft.toInt()
                    // This call must follow the resendsLeft update, because updateCanResend reads
                    // that count.
                    updateCanResend(data.twoFaError)
                    userHasPhone.value = data.userHasPhone
                    loading.value = false
                    // Replace the loaded data with an empty object
                    twoFaData.value = GetRe()
                }

                else -> {
                    // Load failures go to the general error field, as resend and logout failures
                    // do; only submit failures use submitError.
                    postError((result as Result.Error).exception, error)
                    loading.value = false
                }
            }
        }
    }

    /**
     * The result is true when the server flagged a two-factor error, or when no resends remain and
     * resendAllowed is set. Example: with twoFaError null, resendsLeft 0 and resendAllowed true,
     * the result is true; with resendsLeft 2 it is false.
     */
    fun updateCanResend(twoFaError: Boolean? = false) {
        canResend.value = (twoFaError == true)
                || (resendsLeft == 0 && resendAllowed)
    }
    
    fun submitCode(code: String) {
        submitting.value = true
        viewModelScope.launch {
            when (val result = repository.submitCode(code)) {
                is Result.Success -> {
                    if ((result.data as SubmitRe).success!!) {
                        // The login manager is updated before submitSuccess fires, so observers
                        // that react to success already see two-factor marked as not required.
                        App.instance.loginManager.setTwofaRequired(false)
                        submitSuccess.value = true
                    }
                    else {
                        (result.data as SubmitRe).error?.message?.let { errorMsg ->
                            postError(errorMsg, submitError)
                        }
                        // A rejected code reloads the status so that the resend count and
                        // canResend match the server again.
                        getData()
                    }
                    submitting.value = false
                }
                
                else -> {
                    postError((result as Result.Error).exception, submitError)
                    submitting.value = false
                    getData()
                }
            }
        }
    }
    
    fun resendCode(channel: String) {
        loading.value = true
        viewModelScope.launch {
            when (val result = repository.resendCode(channel)) {
                is Result.Success -> {
                    val data = result.data as ResendRe
                    resendData.value = data
                    // Only the count is refreshed here; canResend is not recomputed until the next
                    // getData.
                    resendsLeft = data.resendsLeft.toInt()
                    loading.value = false
                }
                
                else -> {
                    postError((result as Result.Error).exception, error)
                    loading.value = false
                }
            }
        }
    }
    
    fun logout() {
        loading.value = true
        viewModelScope.launch {
            when (val result = repository.logout()) {
                is Result.Success -> {
                    // The session is cleared before loggedOut fires, so observers that leave the
                    // screen find no stored session.
                    App.instance.loginManager.clearSession()
                    loggedOut.value = true
                    loading.value = false
                }

                else -> {
                    postError((result as Result.Error).exception, error)
                    loading.value = false
                }
            }
        }
    }

    private fun postError(
        errorType: String,
        target: MutableLiveData<String?>,
    ) {
        // errorType is used as a string resource key. "code_sent_to" is the one key that gets
        // formatted, using the receiver from twoFaData, which may be null. With no connection the
        // key is ignored and the no-network text is shown instead.
        target.value = if (ConnectivityChecker.isConnected(App.instance.applicationContext)) {
            if (errorType == "code_sent_to")
                getFormattedString(errorType, twoFaData.value?.receiver)
            else
                StringResources.getString(errorType)
        }
        else
            StringResources.getString("error_no_network")
    }

}
