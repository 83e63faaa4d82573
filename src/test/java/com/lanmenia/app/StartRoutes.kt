package com.lanmenia.app

import android.app.Activity
import android.os.Looper
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.LoginViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.LoginViewModelFactory

/** The app as Android starts it, for the route tests and the README start command. */
object StartRoutes {
    /** LoginManager's preferences pointed at stubs/server, then App started again (the restart EnvironmentChooseDialog asks for). */
    fun pointAtServer(port: Int) {
        App.instance.loginManager.setApiBaseUrl("http://127.0.0.1:$port/")
        App.instance.loginManager.setRpcBaseUrl("http://127.0.0.1:$port/rpc/app/")
        App.instance.onCreate()
    }

    /** Logs the user in through LoginViewModel, as the login screen does, and waits for the complete session. */
    fun logIn(email: String, password: String) {
        LoginViewModelFactory().create(LoginViewModel::class.java).login(email, password)
        val end = System.currentTimeMillis() + 20_000
        while (!App.instance.loginManager.isCompletelyLoggedIn() && System.currentTimeMillis() < end) idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /** The launcher's MainActivity, then the screen it routes to. */
    fun launch(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).setup().get().also { repeat(20) { idle() } }
    }
}
