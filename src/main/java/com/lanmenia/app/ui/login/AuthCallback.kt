/*
 * Adapts a use-case callback to an RxJava emitter, so one successful response becomes one emitted
 * settings value followed by completion.
 */
package com.lanmenia.app.ui.login

import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import unnamed.UseCase
import unnamed.ApiCallHandler
import io.reactivex.ObservableEmitter

class AuthCallback(private val emitter: ObservableEmitter<UserSettingsResponse>) :
    UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
    override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
        emitter.onNext(response.value as UserSettingsResponse)
        emitter.onComplete()
    }

    override fun onError(throwable: Throwable?) {
        // The emitter needs a non-null error, so a missing throwable is replaced with a plain
        // Throwable and the subscriber always receives an error object.
        emitter.onError(throwable ?: Throwable())
    }
}
