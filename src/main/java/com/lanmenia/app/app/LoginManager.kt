/*
 * Keeps the signed-in user's session and preferences. A login key, server base URLs, display and
 * notification choices and assorted flags live in one private SharedPreferences file. The full
 * user settings are stored in Realm and read back through a lazily filled in-memory cache.
 * applyUserSettings saves a fresh server response, drops that cache and republishes the access
 * flags through a LiveData, so the next settings read re-maps the Realm record. Logout runs a
 * server request through the use case handler and, on success, closes both socket connections,
 * clears cars and wipes the Room database on a background coroutine; legacyLogout also deletes the
 * Realm settings and resets the stored session straight away.
 */
package com.lanmenia.app.app

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.login.domain.model.ContactsSetting
import com.lanmenia.app.ui.login.domain.model.GeneralSetting
import com.lanmenia.app.ui.login.domain.model.LocalizationSetting
import com.lanmenia.app.ui.login.domain.model.MessagingSetting
import com.lanmenia.app.ui.login.domain.model.MetricsSetting
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.backend_api.generated.app.manager.struct.AccessItem
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import unnamed.AppContextProvider
import unnamed.LogoutCallback
import unnamed.LogoutUseCase
import unnamed.RealmSync
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.UseCase
import unnamed.UserService
import unnamed.UserSettings
import unnamed.VibrationPatterns
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, which it uses only to run Room's table wipe off the calling
 * thread after logout.
 */
class LoginManager(val context: Context, val roomDatabase: AppRoomDatabase) : CoroutineScope {

    companion object

    /**
     * Every preference below lives in this one file. Setters that use commit write to disk before
     * returning, while those using apply return at once and write in the background.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("MAPON_SH_PREFS", Context.MODE_PRIVATE)
    /**
     * Null means either not loaded yet or no Realm record exists. getUserSettings fills it and
     * clearCachedSettings resets it.
     */
    private var cachedSettings: UserSettingsResponse? = null
    /**
     * Written only by applyUserSettings and exposed through getAccessCache. Assigning value on a
     * MutableLiveData must happen on the main thread, so applyUserSettings has to be called there.
     */
    private val accessCache = MutableLiveData<Access>()

    /**
     * Saves the key synchronously, then hands it to AppContextProvider as well. clearSession calls
     * this with an empty string to sign the user out.
     */
    fun setKey(key: String) {
        prefs.edit().putString("key", key).commit()
        AppContextProvider.setLoginKey(key)
    }

    /**
     * Returns an empty string, never null, when no key has been saved.
     */
    fun getKey(): String {
        return prefs.getString("key", "") ?: ""
    }

    fun hasKey() : Boolean{
        // The null check never fails because getKey never returns null, so only a non-empty key
        // counts as present.
        return (getKey() != null && getKey().length > 0)
    }

    fun setApiBaseUrl(apiBaseUrl: String) {
        prefs.edit().putString("api_base_url", apiBaseUrl).commit()
    }

    fun getApiBaseUrl(): String {
        // Returns the default URL until setApiBaseUrl stores one; the non-null default keeps the
        // !! from throwing in that case.
        return prefs.getString("api_base_url", "https://app.example/")!!
    }

    fun setRpcBaseUrl(rpcBaseUrl: String) {
        prefs.edit().putString("rpc_base_url", rpcBaseUrl).commit()
    }

    fun getRpcBaseUrl(): String {
        return prefs.getString("rpc_base_url", "https://app.example/rpc/app/")!!
    }

    fun setBehaviorMapSelectionType(newType: String) {
        prefs.edit().putString("behavior_map_selection_type", newType).commit()
    }

    fun setBehaviorMapSelectionId(newId: String) {
        prefs.edit().putString("behavior_map_selection_id", newId).commit()
    }

    fun getBehaviorMapSelectionType(): String {
        return prefs.getString("behavior_map_selection_type", "") ?: ""
    }

    fun getBehaviorMapSelectionId(): String {
        return prefs.getString("behavior_map_selection_id", "") ?: ""
    }

    /**
     * Joins name and surname with a single space, and returns an empty string when no settings are
     * stored.
     */
    fun getUserFullName(): String{
        val general = getUserSettings()?.general
        return if(general != null){
            general.name + " " + general.surname
        }else{
            ""
        }
    }

    fun getUserEmail(): String{
        return prefs.getString("user_email", "") ?: ""
    }

    fun setUserEmail(value: String?) {
        prefs.edit().putString("user_email", value).apply()
    }

    /**
     * True only when the cached settings carry the general type "admin"; false when no settings
     * are stored.
     */
    fun isAdmin() : Boolean{
        val settings = getUserSettings()
        return if(settings != null){
            var settingsData = settings
            settingsData?.general?.type == "admin"
        }else{
            false
        }
    }

    fun isTwofaRequired() : Boolean{
        return prefs.getBoolean("twofa_required", false)
    }

    fun setTwofaRequired(value: Boolean) {
        prefs.edit().putBoolean("twofa_required", value).commit()
    }

    fun setTimeFormat(timeFormat: String?){
        // Stores a boolean rather than the format string: true for null, empty or exactly "H:i",
        // so "h:i A" stores false. isUserTimeFormat reads this flag back and treats an unset flag
        // as true.
        prefs.edit().putBoolean("user_time_format", timeFormat.isNullOrEmpty() || timeFormat == "H:i").commit()
    }

    /**
     * Resolves the user's zone in up to three steps. First it looks for an exact match of the
     * settings' zone ID among the available IDs, then it tries an offset match, then it falls back
     * to the device default. With no stored settings, the device default is used directly.
     */
    val timeZone : TimeZone get(){
        val localTimeZone = getUserSettings()?.let { settings ->
            var timeZone = settings.localization?.timeZone

            var timeZoneInstance = TimeZone.getAvailableIDs().asSequence().find { timeZoneStr ->
                TextUtils.equals(timeZone, timeZoneStr)
            }?.let { foundZone ->
                TimeZone.getTimeZone(foundZone)
            }

            // Fall back to an "Etc" zone matching the offset (given in seconds)
            timeZoneInstance ?: TimeZone.getAvailableIDs((settings.localization?.timeZoneOffset ?: 0) * 1000).asSequence()
                .filterNotNull()
                .find {
                    // The lowercase check also accepts "Etc/…" IDs, and the first one in the
                    // returned order wins. A stored offset of 7200 seconds becomes 7200000 ms
                    // here. A missing offset becomes 0, which still picks a zero-offset Etc zone
                    // instead of the device default.
                    it.lowercase().contains("etc")
                }
                ?.let { foundZone ->
                    TimeZone.getTimeZone(foundZone)
                }
        }

        // Reached when there are no settings or when neither the ID lookup nor the offset lookup
        // matched.
        return localTimeZone ?: TimeZone.getDefault()
    }

    fun getUserLanguage() : String{
        // When the user never chose a language, the first configured device locale's language is
        // returned.
        val defaultLocale = (ConfigurationCompat.getLocales(context.resources.configuration)[0])
        return prefs.getString("user_lang", defaultLocale?.language)!!
    }

    fun getUserLanguageName() : String?{
        // Takes the locale from the application context held by App, not from the constructor's
        // context.
        val defaultLocale = (ConfigurationCompat.getLocales(App.instance.applicationContext.resources.configuration)[0])
        return prefs.getString("user_lang_name", defaultLocale?.displayLanguage)
    }

    fun setUserLanguage(lang: String, languageDisplayName: String?) {
        // The code and the display name are written in two separate commits.
        prefs.edit().putString("user_lang", lang).commit()
        prefs.edit().putString("user_lang_name", languageDisplayName).commit()
    }

    /**
     * A missing or empty stored value yields the system's default notification sound URI.
     */
    fun getNotificationTone() : Uri {
        val value =  prefs.getString("user_notification_tone", "")

        return if (!value.isNullOrEmpty()) {
            Uri.parse(value)
        } else {
            Settings.System.DEFAULT_NOTIFICATION_URI
        }
    }

    fun getNotificationVibrate() : String {
        return prefs.getString("user_notification_vibrate", VibrationPatterns.getDefaultId())!!
    }

    fun setNotifyMessage(value: Boolean) {
        prefs.edit().putBoolean("user_notify_message", value).apply()
    }

    fun isNotifyMessage() : Boolean {
        return prefs.getBoolean("user_notify_message", true)
    }

    fun isUserTimeFormat() : Boolean{
        return prefs.getBoolean("user_time_format", true)
    }

    fun setCompletelyLoggedIn(value: Boolean) {
        prefs.edit().putBoolean("completely_loggedin", value).commit()
    }

    fun isCompletelyLoggedIn() : Boolean{
        return prefs.getBoolean("completely_loggedin", false)
    }

    fun isAccessTerritories() : Boolean{
        return prefs.getBoolean("access_territories", false)
    }

    fun setAccessTerritories(value: Boolean) {
        prefs.edit().putBoolean("access_territories", value).apply()
    }

    fun isLiveMapTraffic() : Boolean{
        return prefs.getBoolean("live_map_traffic", false)
    }

    fun setLiveMapTraffic(value: Boolean) {
        prefs.edit().putBoolean("live_map_traffic", value).apply()
    }

    fun getLiveMapType() : Int{
        return prefs.getInt("live_map_type", 1)
    }

    fun setLiveMapType(value: Int) {
        prefs.edit().putInt("live_map_type", value).apply()
    }

    fun isShowBeacons() : Boolean{
        return prefs.getBoolean("show_beacons", false)
    }

    fun setShowBeacons(value: Boolean) {
        prefs.edit().putBoolean("show_beacons", value).apply()
    }

    fun getMaintenanceUnreadLicences() : Int{
        return prefs.getInt("maintenance_unread_licences", 0)
    }

    fun getMaintenanceUnreadServices() : Int{
        return prefs.getInt("maintenance_unread_services", 0)
    }

    /**
     * Stores a null count as 0, and writes both counters in a single apply.
     */
    fun setMaintenanceUnread(licences: Int?, services: Int?) {
        prefs.edit()
            .putInt("maintenance_unread_licences", licences ?: 0)
            .putInt("maintenance_unread_services", services ?: 0)
            .apply()
    }

    /**
     * True only when the messaging communication type is exactly "car"; false without stored
     * settings.
     */
    fun isCarMessaging() : Boolean{
        return getUserSettings()?.messaging?.communicationType == "car"
    }

    fun setPushToken(token: String) {
        prefs.edit().putString("push_token", token).apply()
    }

    /**
     * This and the following unit getters return an empty string when settings or their metrics
     * section are missing.
     */
    fun getFuelConsumptionUnit() : String{
        val settings = getUserSettings()
        return if(settings != null){
            settings.metrics?.fuel_consumption ?: ""
        }else{
            ""
        }
    }

    fun getVolumeUnit() : String{
        val settings = getUserSettings()
        return if(settings != null){
            settings.metrics?.volume ?: ""
        }else{
            ""
        }
    }

    fun getDistanceUnit() : String{
        val settings = getUserSettings()
        return if(settings != null){
            settings.metrics?.distance ?: ""
        }else{
            ""
        }
    }

    fun getTemperatureUnit() : String{
        val settings = getUserSettings()
        return if(settings != null){
            settings.metrics?.temperature ?: ""
        }else{
            ""
        }
    }

    fun isShowBothTempMeasures() : Boolean{
        val settings = getUserSettings()
        return if(settings != null){
            settings.metrics?.show_both_temp_measures == true
        }else{
            false
        }
    }

    /**
     * Compares against the literal unit string, so missing settings (an empty unit) give false.
     * isKilometer below works the same way.
     */
    fun isFahrenheit() : Boolean{
        return TextUtils.equals(getTemperatureUnit(), "fahrenheit")
    }

    fun isKilometer() : Boolean{
        return getDistanceUnit() == "kilometer"
    }

    fun isGroupAllVehiclesValues() : Boolean{
        return prefs.getBoolean("group_all_vehicles_values", true)
    }

    fun setGroupAllVehiclesValues(value: Boolean) {
        prefs.edit().putBoolean("group_all_vehicles_values", value).apply()
    }

    fun isMapIconGrouping() : Boolean{
        return prefs.getBoolean("map_icon_grouping", true)
    }

    fun setMapIconGrouping(value: Boolean) {
        prefs.edit().putBoolean("map_icon_grouping", value).apply()
    }

    fun isDrawTerritories() : Boolean{
        return prefs.getBoolean("draw_territories", false)
    }

    fun setDrawTerritories(value: Boolean) {
        prefs.edit().putBoolean("draw_territories", value).apply()
    }

    fun isOnboardingShown() : Boolean{
        return prefs.getBoolean("onboarding_shown", false)
    }

    fun setOnboardingShown(value: Boolean) {
        prefs.edit().putBoolean("onboarding_shown", value).apply()
    }

    fun isSeenOsmAttribute() : Boolean{
        return prefs.getBoolean("seen_osm_attribute", false)
    }

    fun setSeenOsmAttribute(value: Boolean) {
        prefs.edit().putBoolean("seen_osm_attribute", value).commit()
    }

    /**
     * Reads any key and treats an unset key as true. saveAccessItem writes access flags under
     * their own keys, so an access item never saved here reads as enabled.
     */
    fun getBooleanFlag(key: String) : Boolean{
        return prefs.getBoolean(key, true)
    }

    fun getAddedAlertCount() : Int{
        // -1 means no count has been recorded yet. applyUserSettings also stores -1 when the
        // response has no alert_count.
        return prefs.getInt("added_alert_count", -1)
    }

    fun setAddedAlertCount(value: Int) {
        prefs.edit().putInt("added_alert_count", value).commit()
    }

    fun getNextReviewTimestamp() : Long{
        // -1 means no review is scheduled, and clearSession resets the value to -1.
        return prefs.getLong("next_review_timestamp_ms", -1L)
    }

    fun setNextReviewTimestamp(value: Long) {
        prefs.edit().putLong("next_review_timestamp_ms", value).apply()
    }

    fun getCurrencySymbol() : String{
        val settings = getUserSettings()
        return if(settings != null){
            settings.localization?.currency_symbol ?: ""
        }else{
            ""
        }
    }

    /**
     * Saves to Realm before clearing the cache, so the next getUserSettings call maps the new
     * record instead of returning stale data. If the response has no driver behaviour section, the
     * previous map selection is left unchanged.
     */
    fun applyUserSettings(responseData: UserSettingsResponse) {
        RealmSync.saveUserSettings(responseData)
        clearCachedSettings()

        responseData.driverBehaviour?.let { behavior ->
            setBehaviorMapSelectionType(behavior.type ?: "driver")
            // A missing type falls back to "driver" and a missing id to "0".
            setBehaviorMapSelectionId(behavior.id?.toString() ?: "0")
        }

        val alertCount = responseData.general?.alert_count ?: -1
        setAddedAlertCount(alertCount)

        // Publishes a new Access object each time; a response without an access section still
        // publishes a default Access. Nested report, booking and fuel summary values are copied
        // into the new object's own sub-objects rather than sharing the incoming ones.
        accessCache.value = Access().apply {
            responseData.access?.let { incoming ->
                alerts = incoming.alerts
                routeHistory = incoming.routeHistory
                online = incoming.online
                fuel = incoming.fuel
                messages = incoming.messages
                relays = incoming.relays
                alertsSettings = incoming.alertsSettings
                vehGroupSettings = incoming.vehGroupSettings
                territories = incoming.territories
                maintenance = incoming.maintenance
                reports.routes = incoming.reports.routes
                behaviorAnalysis = incoming.behaviorAnalysis
                booking.calendar = incoming.booking.calendar
                fuelSummary.summary = incoming.fuelSummary.summary
            }
        }
    }

    /**
     * Turns the stored Realm record into a detached response model, which getUserSettings caches
     * for use after the Realm instance closes.
     */
    fun mapUserSettings(user: UserSettings): UserSettingsResponse {
        return UserSettingsResponse().apply {
            general = GeneralSetting().apply {
                this.id = user.id
                this.name = user.name
                this.surname = user.surname
                this.type = user.type
            }
            localization = LocalizationSetting().apply {
                this.timeZone = user.timeZone
                this.timeFormat = user.timeFormat
                this.timeZoneOffset = user.timezoneOffset.toInt()
                this.language = user.language
                this.currency = user.currency
                this.currency_symbol = user.currencySymbol
            }
            contacts = ContactsSetting().apply {
                this.email = user.email
                this.phone = user.phone
            }
            messaging = MessagingSetting().apply {
                this.communicationType = user.communicationType
                this.onlineKey = user.onlineKey
            }
            metrics = MetricsSetting().apply {
                this.distance = user.distance
                this.temperature = user.temperature
                this.volume = user.volume
                this.weight = user.weight
                this.show_both_temp_measures = user.showBothTempMeasures
                this.fuel_consumption = user.fuelConsumption
            }
            access = Access().apply {
                this.online = user.online
                this.alerts = user.alerts
                this.fuel = user.fuel
                this.alertsSettings = user.alertsSettings
                this.messages = user.messages
                this.relays = user.relays
                this.territories = user.territories
                this.routeHistory = user.routeHistory
                this.vehGroupSettings = user.vehGroupSettings
                this.maintenance = user.maintenance
                reports.routes = user.routes
                this.behaviorAnalysis = user.behaviorAnalysis
                booking.calendar = user.calendar
                fuelSummary.summary = user.summary
            }
            // Tags crash reports with the user id, or "-1" when it is null, so every cache refill
            // re-tags them.
            FirebaseCrashlytics.getInstance().setCustomKey("user_id", user.id ?: "-1")
        }
    }

    /** The user's id from the user settings (0 without them). */
    fun getUserId(): Int = getUserSettings()?.general?.id?.toIntOrNull() ?: 0

    /**
     * Opens the default Realm, maps the first UserSettings record and closes the instance again.
     * Later calls skip Realm until the cache is cleared. With no record, the cache stays null and
     * every call queries again.
     */
    fun getUserSettings() : UserSettingsResponse?{
        if(cachedSettings == null) {
            val realm = Realm.getDefaultInstance()
            val user = realm.where(UserSettings::class.java).findFirst()
            user?.let {
                cachedSettings = mapUserSettings(it)
            }
            realm.close()
        }
        return cachedSettings
    }

    fun clearCachedSettings() { cachedSettings = null }

    fun saveAccessItem(item: AccessItem) {
        // The item's own key is used directly, so access flags share the namespace of every other
        // preference in this file.
        prefs.edit().putBoolean(item.key, item.enabled).apply()
    }

    fun saveAccessItems(accessItems: List<AccessItem>) {
        accessItems.forEach { saveAccessItem(it) }
    }

    fun getAccessCache() = accessCache

    /**
     * onStart fires before the request. On success the callback is told first and then sockets,
     * cars and Room are cleared. This method does not clear the stored key or the Realm settings;
     * clearSession does that. On error only the callback is notified and nothing local changes.
     */
    fun logout(retrofit: Retrofit, callback: LogoutCallback?) {
        val requestExecutor = UseCaseHandler.getInstance()
        val userService: UserService = retrofit.create(UserService::class.java)
        val logoutUseCase = LogoutUseCase(userService)

        callback?.onStart()
        requestExecutor.execute(
            logoutUseCase,
            LogoutUseCase.LogoutRequestValues(getKey()),
            object : UseCase.Callback<Any?> {
                override fun onSuccess(response: Any?) {
                    callback?.onSuccess()
                    App.instance.legacySocketManager.socketConnectionHelper.closeSocketConnection()
                    App.instance.socketManager.connectionHelper.closeSocketConnection(logout = true)
                    App.instance.baseComponent.getCarDataUpdaterLiveData().clearCars()
                    // Runs on Dispatchers.Default because Room refuses to clear tables on the main
                    // thread.
                    this@LoginManager.launch {
                        roomDatabase.clearAllTables()
                    }
                }

                override fun onError(throwable: Throwable) {
                    callback?.onFailure()
                }
            }
        )
    }

    /**
     * Local cleanup below runs right after the request is handed to the executor, whatever its
     * outcome, and errors are ignored. The request values read getKey() before clearSession
     * empties the key, so the server still receives the real key.
     */
    fun legacyLogout(retrofit: Retrofit) {
        val requestExecutor = UseCaseHandler.getInstance()
        val userService: UserService = retrofit.create(UserService::class.java)
        val logoutUseCase = LogoutUseCase(userService)

        requestExecutor.execute(
            logoutUseCase,
            LogoutUseCase.LogoutRequestValues(getKey()),
            object : UseCase.Callback<Any?> {
                override fun onSuccess(response: Any?) {
                    App.instance.legacySocketManager.socketConnectionHelper.closeSocketConnection()
                    App.instance.socketManager.connectionHelper.closeSocketConnection(logout = true)
                    App.instance.baseComponent.getCarDataUpdaterLiveData().clearCars()
                    this@LoginManager.launch {
                        roomDatabase.clearAllTables()
                    }
                }

                override fun onError(throwable: Throwable) {
                }
            }
        )

        // Deletes every UserSettings record in one transaction, so later getUserSettings calls
        // return null.
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.delete(UserSettings::class.java)
        realm.commitTransaction()
        realm.close()
        clearSession()
    }

    /**
     * Putting a null email removes that preference, so getUserEmail returns an empty string
     * afterwards. The empty key makes hasKey false, and -1 marks no review scheduled.
     */
    fun clearSession() {
        AppContextProvider.setDebug(false)
        clearCachedSettings()
        setUserEmail(null)
        setKey("")
        setTwofaRequired(false)
        setCompletelyLoggedIn(false)
        setNextReviewTimestamp(-1L)
        RealmSync.clearUserSettings()
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", "-1")
    }

    /**
     * Every read builds a new Job, so coroutines launched from this scope have no shared parent
     * and cannot be cancelled together; they run on the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default
}
