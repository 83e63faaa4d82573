package com.lanmenia.app.feature.messaging.conversation

import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.messaging.messages.struct.GetArrayRe
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.Server
import unnamed.AppContextProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationRepositoryTest {

    private fun login(): String {
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?m=Users__Login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("""[["Users__Login",{"_t":1233,"email":"anna@example.com","passMd5":"$md5"},{}]]""".toByteArray()) }
        return Regex("\"key\":\"(\\w+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    /** Runs a repository call off the main thread while the main looper delivers the Volley reply. */
    private fun call(block: suspend () -> ApiResult): ApiResult {
        var result: ApiResult? = null
        thread { result = runBlocking { block() } }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun messagesOfAConversationAndSentMessageComeFromTheServer() {
        Server.start(0)
        try {
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", login(), RuntimeEnvironment.getApplication(), false)
            val repository = ConversationRepository()
            val sent = call { repository.sendMessage(1, "Arrived.", emptyList()) }
            assertTrue(sent.toString(), sent is ApiResult.Success)
            val page = (call { repository.getMessages(1, null, null, 20) } as ApiResult.Success).data as GetArrayRe
            assertEquals(listOf("Please go to Brivibas iela 1 next.", "On my way.", "Arrived."), page.items.map { it.text })
            val byId = call { repository.getMessageById(1) } as ApiResult.Success
            assertEquals(page.items[0].text, (byId.data as com.lanmenia.backend_api.generated.messaging.messages.struct.Item).text)
            assertEquals("Arrived.", ((sent as ApiResult.Success).data as com.lanmenia.backend_api.generated.messaging.messages.struct.Item).text)
        } finally {
            Server.stop()
        }
    }
}
