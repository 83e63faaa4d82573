package com.lanmenia.app.feature.messaging

import com.google.gson.Gson
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.livegps.R
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Server
import unnamed.AppContextProvider
import unnamed.NavigationMenu

@RunWith(RobolectricTestRunner::class)
class MessagingFragmentTest {

    private fun login(): String {
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?m=Users__Login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("""[["Users__Login",{"_t":1233,"email":"anna@example.com","passMd5":"$md5"},{}]]""".toByteArray()) }
        return Regex("\"key\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    @Test
    fun messagingTabListsTheUsersConversationsAndWorkspaces() {
        Server.start(0)
        try {
            StartRoutes.pointAtServer(Server.port())
            val loginManager = App.instance.loginManager
            loginManager.setOnboardingShown(true)
            loginManager.setKey(login())
            loginManager.setCompletelyLoggedIn(true)
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", loginManager.getKey(), App.instance, false)
            val settings = URL("http://127.0.0.1:${Server.port()}/api/app/user/settings.json?key=${loginManager.getKey()}").readText()
            loginManager.applyUserSettings(Gson().fromJson(settings, UserSettingsResponse::class.java))
            val menu = StartRoutes.launch() as MenuFragmentActivity
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = NavigationMenu.MESSAGING
            repeat(20) { StartRoutes.idle() }
            val pages = (menu.supportFragmentManager.findFragmentById(R.id.container) as MessagingFragment).childFragmentManager.fragments
            val conversations = pages.filterIsInstance<ConversationsFragment>().single()
            val workspaces = pages.filterIsInstance<WorkspacesFragment>().single()
            repeat(500) { if (conversations.adapter.itemCount < 3 || workspaces.adapter.itemCount < 1) StartRoutes.idle() }

            assertEquals(setOf("Peteris Kalnins (AB-1234)", "Janis Berzins", "Riga drivers"), conversations.adapter.currentList.map { it.title }.toSet())
            assertEquals(listOf("Baltic Freight"), workspaces.adapter.currentList.map { it.name })
        } finally {
            Server.stop()
        }
    }
}
