/*
 * Sends password-reset requests through a UserService that Retrofit builds once per repository
 * instance, using a base URL that NetworkModule derives from the app's login manager.
 */
package com.lanmenia.app.ui.login.reset_password.model

import com.lanmenia.app.app.App

import retrofit2.Response
import unnamed.NetworkModule
import unnamed.UserService

class ResetPasswordRepository {

    private val netModule = NetworkModule()
    /**
     * The !! throws during construction if getToken returns null.
     */
    private val retrofit = netModule.createRetrofit(
            okHttpClient = netModule.createOkHttpClient(),
            baseUrl = netModule.getToken(App.instance.loginManager)!!)
    private val userService = retrofit.create(UserService::class.java)

    suspend fun resetPassword(email: String?, ip: String?): Response<ResetPasswordResponse>? {
        return try {
            // A null email or ip is sent as an empty string, and any exception becomes a null
            // result.
            userService.resetPassword(email = email ?: "", ip = ip ?: "", lang = App.instance.loginManager.getUserLanguage())
        } catch (exception: Exception) {
            null
        }
    }
}
