/*
 * Application class that sets up app-wide services at process start. onCreate publishes the
 * instance, builds the dependency component, configures Realm, Maps and Places, sets up the RPC
 * context from login data, and starts the update and localisation checks. Connectivity helpers,
 * socket managers and Firebase analytics are created lazily on first access. A process lifecycle
 * listener keeps a shared background flag, sends the FCM token when the app returns to the
 * foreground, and refreshes localisations on later resumes. logEvent builds a per-session event
 * trail that is cleared in onResumed.
 */
package com.lanmenia.app.app

import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.livegps.R
import com.lanmenia.app.localisation.LocalisationManager
import com.lanmenia.app.localisation.LocalisationRepository
import com.lanmenia.app.notifications.NotificationHelper
import com.lanmenia.app.socket.LegacySocketManager
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import com.lanmenia.app.utils.AppLifecycleObserver
import com.lanmenia.app.utils.AppUpdater
import com.lanmenia.app.utils.ConnectivityHelper
import com.lanmenia.backend_api.socket.SocketManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.AppContextProvider
import unnamed.ComponentFactory
import retrofit2.Retrofit
import dagger.android.HasAndroidInjector
import unnamed.SocketLogger
import unnamed.UserRealmMigrationStep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class App : MultiDexApplication(), LifecycleObserver, HasAndroidInjector,
        OnMapsSdkInitializedCallback {

    @Inject
    lateinit var baseComponent: AppComponent

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var appUpdater: AppUpdater

    @Inject
    lateinit var localisationManager: LocalisationManager

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Holds a behaviour response at app level, and nothing here reads it; it stays null until
     * something outside this class assigns it.
     */
    var behaviourResponse: BehaviourResponse? = null

    @Inject
    lateinit var reviewController: InAppReviewManager

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    val lifecycleObserver = AppLifecycleObserver()

    val connectivityLiveData = ConnectivityLiveData()

    private val connectivityHelperLazy = lazy {
        ConnectivityHelper(
            this
        )
    }
    val connectivityHelper: ConnectivityHelper
        get() = connectivityHelperLazy.value

    private val legacySocketManagerLazy = lazy {
        LegacySocketManager(
            this
        )
    }
    val legacySocketManager: LegacySocketManager
        get() = legacySocketManagerLazy.value

    private val socketManagerLazy = lazy {
        SocketManager()
    }
    val socketManager: SocketManager
        get() = socketManagerLazy.value

    private val analyticsLazy = lazy {
        FirebaseAnalytics.getInstance(this)
    }
    val analytics: FirebaseAnalytics
        get() = analyticsLazy.value

    /**
     * Newline-separated trail of logged events, mirrored into Crashlytics by logEvent and reset in
     * onResumed.
     */
    var sessionHistory = ""

    companion object {
        lateinit var instance: App
            private set

        /**
         * Shared foreground/background flag. It starts true, so the first onStart counts as coming
         * back from the background.
         */
        var inBackground: Boolean = true
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because lazy members elsewhere reach the application through
        // App.instance.
        instance = this

        // perform registration by binding the listener to the ProcessLifecycleOwner
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())

        // Passing this as the callback routes the result to onMapsSdkInitialized.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)

        //Enable vector drawables (SVG)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        Realm.init(applicationContext)

        val config = RealmConfiguration.Builder()
        // Realm compares the stored schema version with 11 and runs UserRealmMigrationStep when
        // the file on disk is older.
        config.schemaVersion(11L)
        config.migration(UserRealmMigrationStep())
        Realm.setDefaultConfiguration(config.build())

        // Must run before the RPC setup below, since it creates baseComponent and reads
        // loginManager.
        initUserSession()

        //Setup RPC context
        AppContextProvider.setup(
                baseUrl = loginManager.getRpcBaseUrl(),
                versionName = "5.1.2",
                versionCode = "537",
                applicationId = "com.livegps",
                loginKey = loginManager.getKey(),
                appContext = applicationContext,
                debug = loginManager.isCompletelyLoggedIn()
        )

        appUpdater.observeConnectivity()

        localisationManager.checkLocalisations()

        reviewController = InAppReviewManager(this)

        // Places uses the user's language from loginManager as its locale.
        Places.initialize(this, getString(R.string.google_cloud_key), Locale(loginManager.getUserLanguage()))

        // On Android 10 and newer this forces the light theme whatever the system setting is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Registers the shared connectivity callback, creates baseComponent with ComponentFactory, and
     * tags Crashlytics with the user id, falling back to "-1" when the settings or the id are
     * null.
     */
    fun initUserSession() {
        connectivityLiveData.registerNetworkCallback(this)

        baseComponent = ComponentFactory.create(this)

        FirebaseCrashlytics.getInstance()
                .setCustomKey("user_id", loginManager.getUserSettings()?.general?.id ?: "-1")
    }

    /**
     * onResumed and onPaused fire only after this adds the App itself as an observer; onCreate
     * does not call it.
     */
    fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    //Lifecycle for when user returns from background
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        SocketLogger.debug("onResumed")

        // Each return to the foreground checks for updates and then starts a fresh session
        // history.
        appUpdater.launchUpdates(retrofit, loginManager)

        //Reset session history
        sessionHistory = ""
    }

    //Lifecycle for when user leaves application (returns to app or closes app)
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        SocketLogger.debug("onPaused")
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // The chosen renderer needs no handling
    }

    /**
     * Logs the event to Firebase as "${event}_${type}" with empty parameters, then appends it to
     * sessionHistory and stores the whole trail in Crashlytics. For example, logEvent("map",
     * "open") sends "map_open" and adds "\nmap_open" to the trail.
     */
    fun logEvent(event: String, type: String) {
        val params = Bundle()
        analytics.logEvent("${event}_${type}", params)
        sessionHistory += "\n${event}_${type}"
        FirebaseCrashlytics.getInstance().setCustomKey("session_history", sessionHistory)
    }

    /**
     * Starts true so the first ON_RESUME after launch skips the localisation refresh; onCreate
     * already runs checkLocalisations.
     */
    private var skipNextResume = true

    @Keep
    inner class AppLifecycleListener : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            // The token goes out only on a background-to-foreground change, not on every start.
            if (inBackground)
                AppUpdater().sendFCMToken()
            inBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            inBackground = true
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            if (skipNextResume) {
                skipNextResume = false
                return
            }

            // Localisations are refreshed only for a completely logged-in user.
            if (!loginManager.isCompletelyLoggedIn())
                return

            // The update runs on the main-thread MainScope held by the App.
            coroutineScope.launch {
                LocalisationRepository(loginManager.roomDatabase, loginManager).updateLocalisation()
            }
        }
    }

    private val coroutineScope = MainScope()
}
