/*
 * Brings the app up the way Android would for the route tests. The helpers point LoginManager at
 * stubs/server, log in through the real LoginViewModel, and launch MainActivity, following the
 * screen it starts. Robolectric keeps the main looper paused, so every wait here is a loop of
 * idle(): each round drains queued main-thread work and sleeps briefly so that network threads can
 * answer. The usual order is Server.start, then pointAtServer, then logIn, then launch or building
 * one screen directly. loginKey and endSession skip the app and talk to the server over plain
 * HTTP.
 */
package com.lanmenia.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.LoginViewModel
import java.io.File
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import unnamed.LoginViewModelFactory

/** The app as Android starts it, for the route tests and the README start command. */
object StartRoutes {
    /** LoginManager's preferences pointed at stubs/server (on this machine by the name [host]), then App started again (the restart EnvironmentChooseDialog asks for). */
    fun pointAtServer(port: Int, host: String = "127.0.0.1") {
        // REST and RPC share one host and port; the RPC base is the same root plus rpc/app/.
        App.instance.loginManager.setApiBaseUrl("http://$host:$port/")
        App.instance.loginManager.setRpcBaseUrl("http://$host:$port/rpc/app/")
        // Running onCreate again makes the clients that are built at start read the new base URLs.
        App.instance.onCreate()
    }

    /** Logs the user in through LoginViewModel, as the login screen does, and waits for the complete session. */
    fun logIn(email: String, password: String) {
        // The call only starts the login, so the loop below polls isCompletelyLoggedIn until the
        // whole session is in place.
        LoginViewModelFactory().create(LoginViewModel::class.java).login(email, password)
        val end = System.currentTimeMillis() + 20_000
        // Unlike waitFor, running out of time here throws nothing: the caller goes on with
        // whatever state the login reached.
        while (!App.instance.loginManager.isCompletelyLoggedIn() && System.currentTimeMillis() < end) idle()
    }

    /** stubs/server on free ports, the app pointed at it, onboarding shown and [email] logged in. */
    fun startLoggedIn(email: String, password: String, host: String = "127.0.0.1") {
        Server.start(0)
        pointAtServer(Server.port(), host)
        App.instance.loginManager.setOnboardingShown(true)
        logIn(email, password)
    }

    /** [startLoggedIn] as anna, with stubs/server reading a second data file (`-Dserver.data`): data.json as [edit] changes it. */
    fun startLoggedInWithData(edit: (String) -> String) {
        // The edited copy goes to a temp file, so the checked-in data.json is never changed;
        // deleteOnExit removes the copy when the JVM ends.
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        data.writeText(edit(File("stubs/server/data.json").readText()))
        // The property must be set before startLoggedIn starts the server. It is cleared in
        // finally so that later server starts read the default file again.
        System.setProperty("server.data", data.path)
        try { startLoggedIn("anna@example.com", "anna123") } finally { System.clearProperty("server.data") }
    }

    /** [startLoggedInWithData]: data.json with her metrics in miles, US gallons and US mpg. */
    fun startLoggedInInMiles() = startLoggedInWithData {
        // replaceFirst needs this exact text, including spacing and key order; if it is not found,
        // nothing is replaced and the user keeps metric units.
        it.replaceFirst("\"distance\": \"kilometer\", \"temperature\": \"c\", \"volume\": \"litre\", \"fuel_consumption\": \"l/100km\"",
            "\"distance\": \"mile\", \"temperature\": \"c\", \"volume\": \"us_liquid_gallon\", \"fuel_consumption\": \"mpg_us\"")
    }

    /** anna's session key from stubs/server's RPC login, for the tests that set up one screen without the login screen. */
    fun loginKey(): String {
        // The RPC login takes the password's MD5 as 32 hex digits. BigInteger with signum 1 reads
        // the digest as positive, and toString(16) drops leading zeros, which padStart restores; a
        // digest starting with byte 0x0a would otherwise give only 31 digits.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?m=Users__Login").openConnection() as HttpURLConnection
        c.doOutput = true
        // The body is a JSON array of calls, each one [method, params, {}], which is the shape the
        // app's RPC client also uses against the server.
        c.outputStream.use { it.write("""[["Users__Login",{"_t":1233,"email":"anna@example.com","passMd5":"$md5"},{}]]""".toByteArray()) }
        // The first "key" string in the answer is taken; !! throws if the answer holds none.
        return Regex("\"key\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    /** stubs/server ends the session (its user/logout for the app's key), as when it is ended elsewhere; the app finds out at its next request. */
    fun endSession() = URL("http://127.0.0.1:${Server.port()}/api/app/user/logout.json?key=${App.instance.loginManager.getKey()}").readText()

    /** Waits till [screen] sends the app back to the start, as a logout does; takes that start off Robolectric's one list of started activities, so a later wait doesn't see it again. */
    fun waitLoggedOut(screen: Activity) = waitFor("${screen.javaClass.simpleName} stays open") { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name }

    /** FileProvider keeps the paths of the first test's data directory; each test has its own, so its photo tests forget them. */
    fun forgetFileProviderPaths() = FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; set(null, HashMap<String, Any>()) }

    /** Idles the main looper until [done], for at most 20 seconds; then fails with [what]. */
    fun waitFor(what: String = "timed out", done: () -> Boolean) {
        // The deadline is checked only after done() returns false, so a condition that is already
        // true returns at once without idling.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() >= end) throw AssertionError(what)
            idle()
        }
    }

    /** The texts of all TextViews under [v], hidden ones too. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays [activity]'s window out at a phone's size (1080 x 1920 px), for the checks of where its views fall. */
    fun layOut(activity: Activity) = activity.window.decorView.run {
        // EXACTLY specs force the decor view to 1080 by 1920 whatever its layout params say;
        // layout at 0,0 then gives window positions a phone would give.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Runs every task queued on the paused main looper, then sleeps 10 ms so background threads
     * can post their results before the next round.
     */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /** The launcher's MainActivity, then the screen it routes to. */
    fun launch(): Activity {
        // setup() takes MainActivity through create, start and resume. The route it chooses is
        // recorded as a started intent, but Robolectric does not launch it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        // The recorded intent is reused as the new activity's intent, which carries its extras
        // over. Twenty idle rounds, at least 200 ms of sleeps, let its first loads finish.
        return Robolectric.buildActivity(screen, next).setup().get().also { repeat(20) { idle() } }
    }
}
