/*
 * Backs the reset-password form. resetPassword sends the trimmed email and turns the answer into
 * either the success flag or an error type, while loading brackets the request.
 */
package com.lanmenia.app.ui.login.reset_password.ui.email_input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.ui.login.reset_password.model.ResetPasswordRepository
import kotlinx.coroutines.launch

/**
 * The reset-password form: the email typed, the request's progress, and its outcome. An answer
 * with an error means the address was refused (HAS_RESPONSE); no answer at all is NO_RESPONSE.
 */
class ResetPasswordViewModel : ViewModel() {

    enum class ErrorType { HAS_RESPONSE, NO_RESPONSE }

    private val repository = ResetPasswordRepository()
    private val email = MutableLiveData("")
    private val loading = MutableLiveData(false)
    private val resetSucceeded = MutableLiveData(false)
    private val error = MutableLiveData<ErrorType?>(null)

    fun email(): LiveData<String> = email

    fun loading(): LiveData<Boolean> = loading

    fun resetSucceeded(): LiveData<Boolean> = resetSucceeded

    fun error(): LiveData<ErrorType?> = error

    fun updateEmail(value: String) {
        email.value = value
        // Editing the email clears a shown error.
        error.value = null
    }

    fun resetPassword() {
        // Set before the launch, so the form shows progress at once.
        loading.value = true
        viewModelScope.launch {
            val response = repository.resetPassword(email.value?.trim(), "")
            loading.value = false
            val body = response?.body()
            when {
                // Success needs an HTTP success with a body whose error is null. An HTTP error or
                // a body error both count as HAS_RESPONSE.
                response != null && response.isSuccessful && body != null && body.error == null -> resetSucceeded.value = true
                response != null -> error.value = ErrorType.HAS_RESPONSE
                else -> error.value = ErrorType.NO_RESPONSE
            }
        }
    }

    fun onResetSuccessShown() {
        // LiveData replays its last value to new observers, so the flag is reset once the success
        // has been shown.
        resetSucceeded.value = false
    }
}
