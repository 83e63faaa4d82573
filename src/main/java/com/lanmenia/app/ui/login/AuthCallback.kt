package com.lanmenia.app.ui.login

import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import unnamed.UseCase
import unnamed.ApiCallHandler
import unnamed.Zn0

class AuthCallback(private val emitter: Zn0<UserSettingsResponse>) :
    UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
    override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
        emitter.onNext(response.value as UserSettingsResponse)
        emitter.onComplete()
    }

    override fun onError(throwable: Throwable?) {
        emitter.onError(throwable ?: Throwable())
    }
}
