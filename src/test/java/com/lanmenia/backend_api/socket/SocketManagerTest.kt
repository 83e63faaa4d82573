/*
 * Drives SocketManager against the local test server. Each test sets up AppContextProvider with
 * the server's RPC address and a login key. It then fakes the network state through Robolectric's
 * ConnectivityManager shadow before connecting. The first test checks two things: a request made
 * before a logout is dropped, and a request made in the new session gets its active route. The
 * second checks that the manager still connects once a Wi-Fi transport appears after a fetch that
 * failed with no usable network.
 */
package com.lanmenia.backend_api.socket

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Server
import unnamed.AppContextProvider
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.StartRoutes.idle
import com.lanmenia.app.StartRoutes.loginKey

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketManagerTest {

    @Test
    fun jsonSocketLogsInAndGetsTheActiveRouteOfTheSelectedCar() {
        Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", loginKey(), app, false)
            val cm = app.getSystemService(ConnectivityManager::class.java)
            // A Wi-Fi transport on the active network lets the login data be fetched, as the
            // second test shows by leaving it out.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
            val manager = SocketManager()
            val active = mutableListOf<GetActiveRe>()
            // observeForever needs no lifecycle owner, and null values are skipped, so only routes
            // that arrived are counted.
            manager.eventHandler.active.observeForever { if (it != null) active += it }
            manager.requestItem(102) // asked before the login, then a logout with the socket closed: not sent in the next session
            manager.connectionHelper.closeSocketConnection(logout = true) // as LoginManager's logout closes it
            idle()

            // The connection is still polled below, because connect returning does not by itself
            // show that the socket is up.
            runBlocking { manager.connect() }
            waitFor("socket connected") { manager.connectionHelper.isConnected() }
            manager.requestItem(101)
            waitFor("active route received") { active.isNotEmpty() }

            // A single entry shows that only the request for item 101 was answered, and that the
            // earlier request for 102 was not resent.
            assertEquals(listOf(1003L), active.map { it.route?.id })
        } finally {
            Server.stop()
        }
    }

    @Test
    fun jsonSocketLogsInAfterAFailedFetchOfItsLoginData() {
        Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", loginKey(), app, false)
            val cm = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()) // no usable transport: the login data's fetch fails
            val manager = SocketManager()
            runBlocking { manager.connect() }
            // Several idle passes give the failing fetch time to run its course before Wi-Fi is
            // restored.
            repeat(5) { idle() }

            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
            // No second connect call is made: the manager must connect on its own once Wi-Fi is
            // there.
            waitFor("socket connected") { manager.connectionHelper.isConnected() }
        } finally {
            Server.stop()
        }
    }
}
