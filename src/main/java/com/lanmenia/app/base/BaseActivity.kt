package com.lanmenia.app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.lanmenia.app.MainActivity
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.app.ConnectivityLiveData
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData
import com.lanmenia.app.utils.ActivityHelper
import javax.inject.Inject
import retrofit2.Retrofit
import unnamed.ViewModelFactory
import unnamed.createNoNetworkSnackbar

/**
 * Base of the app's screens: the members below are injected from the app's component when the
 * screen is created.
 */
abstract class BaseActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var carDataUpdaterLiveData: CarDataUpdaterLiveData

    @Inject
    lateinit var mapMarkersLiveData: MapMarkersLiveData

    @Inject
    lateinit var connectivityLiveData: ConnectivityLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).baseComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    fun isNetworkAvailable(context: Context): Boolean = ActivityHelper.isConnected(context)

    /**
     * Ends the session when the server no longer accepts it and starts the app over.
     */
    fun forceLogout() {
        loginManager.legacyLogout(retrofit)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /** Hides the screen's progress; no screen shows one through this base, so nothing is open. */
    fun hideProgress() {}

    /** Set false by a screen that does not observe again on resume. */
    var observeOnResume = true

    /** Where the no-network snackbar shows; with no anchor, none shows. */
    open fun getSnackbarAnchor(): View? = null

    private var connectivitySnackbar: Snackbar? = null

    private val connectivityObserver = Observer<ConnectivityLiveData.Model> {
        if (!it.isConnected) getSnackbarAnchor()?.let { anchor -> connectivitySnackbar = createNoNetworkSnackbar(anchor, false) }
        else connectivitySnackbar?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A screen that shows the connection state itself sets observeOnResume false.
        if (observeOnResume) connectivityLiveData.observe(this, connectivityObserver)
    }

    /** The colour the screen falls back to under its bars while no keyboard shows. */
    open fun getDefaultStatusBarFallback(): Int = 0

    /** A screen that pads its content for the keyboard sets that up on [view] here. */
    open fun attachKeyboardListener(view: View) {}
}
