package com.lanmenia.backend_api.socket

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketManagerTest {

    private fun login(): String {
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?m=Users__Login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("""[["Users__Login",{"_t":1233,"email":"anna@example.com","passMd5":"$md5"},{}]]""".toByteArray()) }
        return Regex("\"key\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    @Test
    fun jsonSocketLogsInAndGetsTheActiveRouteOfTheSelectedCar() {
        Server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", login(), app, false)
            val cm = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
            val manager = SocketManager()
            var active: GetActiveRe? = null
            manager.eventHandler.active.observeForever { if (it != null) active = it }

            runBlocking { manager.connect() }
            waitFor("socket connected") { manager.connectionHelper.isConnected() }
            manager.requestItem(101)
            waitFor("active route received") { active != null }

            assertEquals(1003L, active!!.route.id)
        } finally {
            Server.stop()
        }
    }
}
