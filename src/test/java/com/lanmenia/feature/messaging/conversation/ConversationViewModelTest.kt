package com.lanmenia.app.feature.messaging.conversation

import android.os.Looper
import com.google.gson.Gson
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import unnamed.AppContextProvider
import unnamed.ChatItem

@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {

    private fun login(): String {
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?m=Users__Login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("""[["Users__Login",{"_t":1233,"email":"anna@example.com","passMd5":"$md5"},{}]]""".toByteArray()) }
        return Regex("\"key\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    /** The texts of the rows, own ones marked "me: ". */
    private fun texts(viewModel: ConversationViewModel) = viewModel.messages().value!!.messages().mapNotNull {
        when (it) {
            is ChatItem.UserText -> "me: " + it.text
            is ChatItem.MemberText -> it.text
            else -> null
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun conversationShowsItsMessagesOwnAndMembersAndTheOneSent() {
        Server.start(0)
        try {
            val key = login()
            val loginManager = App.instance.loginManager
            loginManager.setKey(key)
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", key, App.instance, false)
            val settings = URL("http://127.0.0.1:${Server.port()}/api/app/user/settings.json?key=$key").readText()
            loginManager.applyUserSettings(Gson().fromJson(settings, UserSettingsResponse::class.java))
            val viewModel = ConversationViewModel(ConversationRepository(), loginManager, 1, null, null, null)

            viewModel.refresh()
            idleUntil { texts(viewModel).size == 2 }
            assertEquals(listOf("me: Please go to Brivibas iela 1 next.", "On my way."), texts(viewModel))

            assertTrue(viewModel.sendMessage("Arrived."))
            idleUntil { texts(viewModel).size == 3 }
            assertEquals("me: Arrived.", texts(viewModel).last())
        } finally {
            Server.stop()
        }
    }
}
