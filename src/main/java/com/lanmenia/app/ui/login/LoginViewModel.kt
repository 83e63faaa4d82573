/*
 * Drives the login screen. It combines two validity flags into `canContinue`, and it runs login as
 * an RxJava chain: an authentication request, then a user-settings request keyed by the returned
 * session key. Both are callback APIs wrapped with `Observable.create`. Loaded settings are
 * applied to `LoginManager`, which gets a language and the email. Then either `loginResult` is
 * posted `true` for a two-factor step, or `onLoginCompleted` marks the session as logged in,
 * starts updates and sends the push token. `twofaRequired` is written inside the chain and read
 * after the settings arrive, and `subscription` is disposed in `onCleared`.
 */
package com.lanmenia.app.ui.login

import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.login.domain.model.LocalizationSetting
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.app.utils.AppUpdater
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.users.struct.LoginRe
import io.reactivex.Observable
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.AppContextProvider
import unnamed.ApiRequester
import unnamed.AuthRequester
import androidx.lifecycle.ViewModel
import retrofit2.Retrofit
import unnamed.LanguageHelper
import unnamed.Logger
import unnamed.LoginAnalytics
import io.reactivex.schedulers.Schedulers
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.UserService
import unnamed.UserSettingsRequestValues
import unnamed.UserSettingsUseCase
import io.reactivex.ObservableEmitter
import unnamed.md5
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData

class LoginViewModel(
    private val retrofit: Retrofit,
    val loginManager: LoginManager,
    private val appUpdater: AppUpdater,
    private val loginAnalytics: LoginAnalytics
) : ViewModel() {
    /**
     * Holds the chain started by `performLogin` so `onCleared` can dispose it.
     */
    private var subscription: Disposable? = null
    /**
     * Set from the authentication response before the settings request starts, and later read by
     * `onUserSettingsLoaded` to choose between the two-factor signal and `onLoginCompleted`.
     */
    var twofaRequired: Boolean = false
    private val useCase = UseCaseHandler.getInstance()
    private val authApi: UserService = retrofit.create(UserService::class.java)
    val canContinue: MutableLiveData<Boolean> = MutableLiveData()
    var emailValid: MutableLiveData<Boolean> = MutableLiveData()
    var passwordValid: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * `true` means a two-factor step follows; `false` is posted when login completes.
     */
    val loginResult: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val fcmError: MutableLiveData<Boolean> = MutableLiveData()
    val errorEvent: MutableLiveData<Boolean> = MutableLiveData()


    fun login(email: String, password: String) {
        performLogin(email, password)
    }

    /**
     * `authenticate` emits exactly one `LoginRe` and then completes, or it emits an error. Because
     * of `subscribeOn(Schedulers.io())`, the request starts off the main thread.
     */
    private fun createAuthObservable(email: String, password: String): Observable<LoginRe> {
        return Observable.create { emitter ->
            authenticate(password, email, emitter)
        }
    }

    /**
     * The use case reports back through `AuthCallback`, which emits the settings and completes.
     */
    private fun createSettingsObservable(loginData: LoginRe): Observable<UserSettingsResponse> {
        return Observable.create { emitter ->
            executeSettingsRequest(loginData, emitter)
        }
    }

    private fun performLogin(email: String, password: String) {
        val authObservable = createAuthObservable(email, password)
        loading.postValue(true)
        // The key and the two-factor flag are stored before the settings request needs them.
        // Results are then moved to the main thread.
        subscription = authObservable
            .subscribeOn(Schedulers.io())
            .flatMap { loginData ->
                loginManager.setTwofaRequired(loginData.isTwofaRequired)
                twofaRequired = loginData.isTwofaRequired
                loginManager.setKey(loginData.key)
                createSettingsObservable(loginData)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The `true` marks a real result, so `subscribe` can tell it apart from the error
                // fallback below.
                Pair(true, it)
            }
            .onErrorReturn {
                // An error from either request becomes a `(false, empty response)` pair, so
                // `subscribe` never receives an error. The UI learns of the failure through
                // `errorEvent`.
                loading.postValue(false)
                Logger.logThrowable(it)
                errorEvent.postValue(true)
                return@onErrorReturn Pair(false, UserSettingsResponse())
            }
            .subscribe {
                loading.postValue(false)
                // Settings are applied only for a real result. The empty fallback response is
                // never applied.
                if (it.first) {
                    onUserSettingsLoaded(it.second, email)
                }
            }
    }

    private fun onUserSettingsLoaded(
        userSettingsResponse: UserSettingsResponse?,
        email: String
    ) {
        if (userSettingsResponse == null) {
            return
        }
                Logger.logD("onUserLogged")
        loginManager.applyUserSettings(userSettingsResponse)
        val localization: LocalizationSetting? = userSettingsResponse.localization
        // A missing localization or language becomes an empty string, which is then checked like
        // any other language code.
        val language = localization?.language ?: ""
        // Account language first, then the device language, then English
        if (LanguageHelper.isSupportedLanguage(language)) {
            // For example, if the account language is unsupported but the device locale's language
            // is supported, the device language and its display name are stored instead.
            loginManager.setUserLanguage(
                language,
                App.instance.applicationContext.getString(LanguageHelper.getLanguageNameRes(language))
            )
        } else if (LanguageHelper.isSupportedLanguage(Locale.getDefault().language)) {
            loginManager.setUserLanguage(
                Locale.getDefault().language,
                App.instance.applicationContext.getString(
                    LanguageHelper.getLanguageNameRes(Locale.getDefault().language)
                )
            )
        } else {
            loginManager.setUserLanguage(
                "en",
                App.instance.applicationContext.getString(LanguageHelper.getLanguageNameRes("en"))
            )
        }
        // A missing localization passes a null time format on unchanged.
        loginManager.setTimeFormat(userSettingsResponse.localization?.timeFormat)
        loginManager.setUserEmail(email)
        if (twofaRequired) {
            loginResult.postValue(true)
        } else {
            onLoginCompleted()
        }
    }

    /** The login is complete (directly, or after the two-factor code): the menu opens, the data loads and the push token is sent. */
    fun onLoginCompleted() {
        // Posting `false` distinguishes completion from the two-factor signal sent by
        // `onUserSettingsLoaded`.
        loginResult.postValue(false)
        AppContextProvider.setDebug(true)
        loginManager.setCompletelyLoggedIn(true)

        // Updates start only after the session is marked as fully logged in.
        appUpdater.launchUpdates(retrofit, loginManager)
        subscribeFcmToken()
    }

    private fun subscribeFcmToken() {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task ->
                try {
                    // A failed token task sends nothing. Only an exception thrown while reading
                    // the result posts `fcmError`.
                    if (task.isComplete && task.isSuccessful) {
                        sendFCMToken(task.result.toString())
                    }
                } catch (e: Exception) {
                    fcmError.postValue(true)
                }
            }
    }

    fun sendFCMToken(fcmToken: String) {
        val authRequester = ApiRequester(ApiBase())
        // Runs in `viewModelScope`, so the request is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            when (authRequester.request(fcmToken)) {
                is ApiResult.Success -> {
                    fcmError.postValue(true)
                }
                else -> {
                    loading.postValue(false)
                }
            }
        }
    }


    fun setEmailValid(value: Boolean) {
        // `value` is set synchronously, so these setters must be called on the main thread, as
        // `LiveData.setValue` requires.
        emailValid.value = value
        updateCanContinue()
    }

    fun setPasswordValid(value: Boolean) {
        passwordValid.value = value
        updateCanContinue()
    }

    private fun updateCanContinue() {
        // Either flag may not have been set yet
        try {
            // `canContinue` becomes true only when both flags are true.
            canContinue.postValue(emailValid.value!! && passwordValid.value!!)
        } catch (e: Exception) {}
    }

    override fun onCleared() {
        // Disposing stops a pending login from posting to LiveData after the ViewModel is gone.
        subscription?.dispose()
        super.onCleared()
    }

    companion object {
        private fun authenticate(
            password: String,
            email: String,
            emitter: ObservableEmitter<LoginRe>
        ) {
            // Only the MD5 of the password goes into the request; the plain password is not sent.
            val passMd5 = password.md5()
            var apiClient = ApiBase()
            // The result arrives through a callback as a Kotlin `Result`. A failure is wrapped in
            // a new `Throwable` with the original error as its cause.
            AuthRequester(apiClient).login(
                AuthRequester.AuthRequest(
                    email = email,
                    packageName = "com.livegps",
                    passMd5 = passMd5,
                    osName = "android",
                    appVersion = "5.1.2.537"
                )
            ) { result ->
                result.fold(
                    onSuccess = { loginRe ->
                        emitter.onNext(loginRe)
                        emitter.onComplete()
                    },
                    onFailure = { error ->
                        emitter.onError(Throwable(error))
                    }
                )
            }
        }

        /**
         * Declared as an extension on `LoginViewModel` so that the companion can reach the
         * instance's `useCase` and `authApi`. The settings request is keyed by the session key
         * from the authentication response.
         */
        private fun LoginViewModel.executeSettingsRequest(
            loginData: LoginRe,
            emitter: ObservableEmitter<UserSettingsResponse>
        ) {
            useCase.execute(
                UserSettingsUseCase(authApi), UserSettingsRequestValues(
                    loginData.key
                )
                , AuthCallback(emitter)
            )
        }
    }
}
