package com.lanmenia.app.ui.login

import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import unnamed.UseCase
import unnamed.UserSettingsResult
import unnamed.Zn0

class AuthCallback(private val emitter: Zn0<UserSettingsResponse>) :
    UseCase.UseCaseCallback<UserSettingsResult.UseCaseResponse> {
    override fun onSuccess(response: UserSettingsResult.UseCaseResponse) {
        emitter.b(response.value)
        emitter.a()
    }

    override fun onError(throwable: Throwable?) {
        emitter.onError(throwable ?: Throwable())
    }
}
