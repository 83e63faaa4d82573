/*
 * Refreshes the logged-in user's cached data by firing separate backend requests and writing each
 * result through RealmSync or LoginManager. launchUpdates is the entry point. It returns early
 * unless login is complete and no two-factor step is pending. It then starts the car group, alert
 * group, driver, territory group, user settings and maintenance requests, plus an access refresh
 * on GlobalScope. Failures from the use-case callbacks and the car group fold go to the single
 * optional errorListener, while car group and unread maintenance successes also notify every
 * registered DataUpdatedListener. After observeConnectivity, a lost connection marks updates
 * pending so that the next connected state reruns launchUpdates once.
 */
package com.lanmenia.app.utils

import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.lanmenia.app.app.App
import com.lanmenia.app.app.ConnectivityLiveData
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.domain.model.AppUpdaterCarGroupsResult
import com.lanmenia.app.ui.car.car_detail.domain.model.AppUpdaterUnreadMaintenanceResult
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.domain.model.AlertGroupResponse
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoryGroupsResponse
import com.lanmenia.app.ui.menu.menu_container.domain.model.UnreadMaintenanceResponse
import com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models.UpdateDriversResponse
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.app.manager.struct.AccessRe
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import unnamed.ApiCallHandler
import unnamed.ApiRequester
import unnamed.CarApi
import unnamed.CarGroupsUseCase
import unnamed.CarRepositoryImpl
import unnamed.DataUpdatedListener
import unnamed.ErrorListener
import unnamed.FetchAlertGroupsUseCase
import unnamed.GroupRepository
import unnamed.SocketLogger
import unnamed.MaintenanceService
import unnamed.RealmSync
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.TerritoryGroupsUseCase
import unnamed.TerritoryService
import unnamed.UnreadMaintenanceUseCase
import unnamed.UpdateDriversUseCase
import unnamed.UseCase
import unnamed.UserService
import unnamed.UserSettingsRequestValues
import unnamed.UserSettingsUseCase

class AppUpdater {

    /**
     * Built once per AppUpdater with its own ApiBase and called as a function in
     * launchCarGroupUpdate, unlike the other updates, which build their services from the Retrofit
     * passed in.
     */
    private val apiClient = CarGroupsUseCase(CarRepositoryImpl(ApiBase()))

    private var errorListener: ErrorListener? = null
    /**
     * Set when connectivity drops and consumed by runPendingUpdates, so a disconnect followed by a
     * reconnect triggers at most one launchUpdates.
     */
    private var updatesPending = false

    /**
     * Kept as a field so the same Observer instance is the one registered with the connectivity
     * LiveData; it forwards each model to onConnectivityChanged.
     */
    private val connectivityObserver = Observer<ConnectivityLiveData.Model> { model -> this@AppUpdater.onConnectivityChanged(model) }

    /**
     * Notified only on car group success and unread maintenance success. ArrayList allows
     * duplicates, and remove drops only the first matching entry.
     */
    private val dataUpdatedListeners = ArrayList<DataUpdatedListener>()

    fun addDataUpdatedListener(dataUpdatedInterface: DataUpdatedListener) {
        dataUpdatedListeners.add(dataUpdatedInterface)
    }

    /**
     * observeForever ties the observer to no lifecycle owner, so connectivity changes are handled
     * for as long as the LiveData keeps this observer.
     */
    fun observeConnectivity() {
        App.instance.connectivityLiveData.observeForever(connectivityObserver)
    }

    /**
     * Sends the session key and the user's language, then hands the response value, cast to
     * AlertGroupResponse, to RealmSync for storage.
     */
    fun launchAlertGroupUpdate(requestExecutor: UseCaseHandler, retrofit: Retrofit, loginManager: LoginManager) {
        val userService = retrofit.create(UserService::class.java)
        val fetchAlertGroupsUseCase = FetchAlertGroupsUseCase(userService)
        val sessionKey = loginManager.getKey()
        val language = loginManager.getUserLanguage()

        requestExecutor.execute(fetchAlertGroupsUseCase,
                FetchAlertGroupsUseCase.RequestValues(sessionKey, language), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                RealmSync.saveAlertGroups(response.value as AlertGroupResponse)
            }

            override fun onError(e: Throwable) {
                errorListener?.onError(e)
            }
        })
    }

    fun launchCarGroupUpdate() {
        // The fold's first branch handles success and the second handles failure.
        apiClient { result ->
            result.fold({
                // The grouped car response passes through GroupRepository.flattenGroups before
                // RealmSync saves it; listeners are notified only after the save call returns.
                RealmSync.saveCarGroups(GroupRepository.flattenGroups(it as GetGroupArrayGroupedRe))

                for (dataUpdatedListener in dataUpdatedListeners)
                    dataUpdatedListener.onDataUpdated(AppUpdaterCarGroupsResult())
            }, {
                // The failure value is wrapped in a new Throwable. The elvis with an empty string
                // only gives the expression a value when no errorListener is set.
                errorListener?.onError(Throwable(it)) ?: ""
            })
        }
    }

    /**
     * Uses the CarApi service with only the session key; the result is stored through
     * RealmSync.saveDrivers.
     */
    fun launchDriversUpdate(requestExecutor: UseCaseHandler, retrofit: Retrofit, loginManager: LoginManager) {
        val carService = retrofit.create(CarApi::class.java)
        val useCase = UpdateDriversUseCase(carService)
        val key = loginManager.getKey()

        requestExecutor.execute(useCase, UpdateDriversUseCase.RequestValues(key), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                RealmSync.saveDrivers(response.value as UpdateDriversResponse)
            }

            override fun onError(e: Throwable) {
                errorListener?.onError(e)
            }
        })
    }

    /**
     * Connected runs any pending batch; disconnected only records that one is owed.
     */
    private fun onConnectivityChanged(state: ConnectivityLiveData.Model) {
        if (state.isConnected)
            runPendingUpdates()
        else
            markUpdatesPending()
    }

    fun launchMaintenanceUpdate(requestExecutor: UseCaseHandler, retrofit: Retrofit, loginManager: LoginManager) {
        // Returns silently when no user settings are stored, or when the maintenance access flag
        // is not exactly true, which includes null.
        val userSettings = loginManager.getUserSettings() ?: return
        if (userSettings.access?.maintenance != true)
            return

        val maintenanceService = retrofit.create(MaintenanceService::class.java)
        val fetchMaintenanceDataUseCase = UnreadMaintenanceUseCase(maintenanceService)
        val sessionKey = loginManager.getKey()

        requestExecutor.execute(fetchMaintenanceDataUseCase,
                UnreadMaintenanceUseCase.RequestValues(sessionKey), UnreadMaintenanceCallback(loginManager))
    }

    fun launchTerritoryGroupsUpdate(requestExecutor: UseCaseHandler, retrofit: Retrofit, loginManager: LoginManager) {
        val territoryService = retrofit.create(TerritoryService::class.java)
        val territoryGroupsUseCase = TerritoryGroupsUseCase(territoryService)
        val sessionKey = loginManager.getKey()

        requestExecutor.execute(territoryGroupsUseCase,
                TerritoryGroupsUseCase.TerritoryGroupsRequest(sessionKey), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                RealmSync.saveTerritoryGroups(response.value as TerritoryGroupsResponse)
            }

            override fun onError(e: Throwable) {
                errorListener?.onError(e)
            }
        })
    }

    fun launchUpdates(retrofit: Retrofit, loginManager: LoginManager) {
        // No request is made before full login, or while two-factor authentication is still
        // required.
        if (!loginManager.isCompletelyLoggedIn() || loginManager.isTwofaRequired()) {
            return
        }

        SocketLogger.debug("launching updates")

        val requestExecutor = UseCaseHandler.getInstance()

        // REST update
        launchCarGroupUpdate()
        launchAlertGroupUpdate(requestExecutor, retrofit, loginManager)
        launchDriversUpdate(requestExecutor, retrofit, loginManager)
        launchTerritoryGroupsUpdate(requestExecutor, retrofit, loginManager)
        launchUserSettingsUpdate(requestExecutor, retrofit, loginManager)
        launchMaintenanceUpdate(requestExecutor, retrofit, loginManager)

        // Runs on GlobalScope, so the access refresh is not cancelled with any screen, and its
        // error result is ignored.
        GlobalScope.launch {
            updateAccesses(loginManager)
        }
    }

    private suspend fun updateAccesses(loginManager: LoginManager) {
        // Skips the request entirely when offline.
        if (!ActivityHelper.isConnected(App.instance.applicationContext)) {
            return
        }
        val apiBase = ApiBase()
        when (val settings = apiBase.getSettings()) {
            is ApiResult.Success -> {
                // Expects a list whose first element is an AccessRe. An empty list throws
                // IndexOutOfBoundsException. A first element of another type saves nothing, and
                // null accessItems throws at the non-null assertion.
                val settings = settings.data as ArrayList<*>
                val accessRe = settings[0] as? AccessRe
                if (accessRe != null) {
                    loginManager.saveAccessItems(
                        accessRe.accessItems!!
                    )

                }
            }

            is ApiResult.Error -> {
            }
        }
    }

    /**
     * The result goes to UserSettingsCallback, which also opens or closes both socket connections.
     */
    fun launchUserSettingsUpdate(requestExecutor: UseCaseHandler, retrofit: Retrofit, loginManager: LoginManager) {
        val userService = retrofit.create(UserService::class.java)
        val userSettingsUsecase = UserSettingsUseCase(userService)
        val loginKey = loginManager.getKey()

        requestExecutor.execute(userSettingsUsecase,
                UserSettingsRequestValues(loginKey), UserSettingsCallback(loginManager))
    }

    fun onFcmTokenFetched(task: Task<String>) {
        try {
            // Only a completed, successful task has its token sent, on GlobalScope through
            // ApiRequester. An exception raised here is logged at debug level, and no token is
            // sent.
            if (task.isComplete && task.isSuccessful) {
                GlobalScope.launch {
                    ApiRequester(ApiBase()).request(task.result.toString())
                }
            }
        } catch (e: Exception) {
            Log.d("AppUpdater", "Firebase token not available")
        }
    }

    /**
     * Takes Retrofit and LoginManager from the App instance, so callers do not need to supply
     * them.
     */
    fun refreshUserSettings() {
        val requestExecutor = UseCaseHandler.getInstance()
        val app = App.instance
        launchUserSettingsUpdate(requestExecutor, app.retrofit, app.loginManager)
    }

    private fun runPendingUpdates() {
        if (updatesPending)
            launchUpdates(App.instance.retrofit, App.instance.loginManager)

        // Cleared even when launchUpdates returned early because login was incomplete, so that
        // batch is dropped rather than retried later.
        updatesPending = false
    }

    private fun markUpdatesPending() {
        updatesPending = true
    }

    fun sendFCMToken() {
        val app = App.instance
        // The token is requested only when a session key exists, and its result is handled in
        // onFcmTokenFetched.
        if (app.loginManager.hasKey())
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener { onFcmTokenFetched(it) }
    }

    fun removeDataUpdatedListener(dataUpdatedInterface: DataUpdatedListener) {
        dataUpdatedListeners.remove(dataUpdatedInterface)
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops error reporting.
     */
    fun setErrorListener(errorListener: ErrorListener?) {
        this.errorListener = errorListener
    }

    /**
     * Stores the overdue licence and service reminder values in LoginManager, then passes the
     * overdue object to every listener. Null data or overdue yields nulls in both places.
     */
    private inner class UnreadMaintenanceCallback(private val loginManager: LoginManager) : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {

        override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
            loginManager.setMaintenanceUnread(
                    (response.value as UnreadMaintenanceResponse).data?.overdue?.licences,
                    (response.value as UnreadMaintenanceResponse).data?.overdue?.serviceReminders)

            for (dataUpdatedListener in dataUpdatedListeners)
                dataUpdatedListener.onDataUpdated(AppUpdaterUnreadMaintenanceResult((response.value as UnreadMaintenanceResponse).data?.overdue))

        }

        override fun onError(e: Throwable) {
            errorListener?.onError(e)
        }
    }

    /**
     * Success applies the settings and opens both the legacy and the current socket connection.
     * Failure closes both before reporting the error, so the sockets follow the outcome of the
     * latest settings fetch.
     */
    private inner class UserSettingsCallback(private val loginManager: LoginManager) : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {

        override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
            loginManager.applyUserSettings(response.value as UserSettingsResponse)
            val app = App.instance
            app.legacySocketManager.socketConnectionHelper.openSocketConnection()
            app.socketManager.connectionHelper.openSocketConnection()
        }

        override fun onError(e: Throwable) {
            val app = App.instance
            app.legacySocketManager.socketConnectionHelper.closeSocketConnection()
            app.socketManager.connectionHelper.closeSocketConnection()
            errorListener?.onError(e)
        }
    }
}
