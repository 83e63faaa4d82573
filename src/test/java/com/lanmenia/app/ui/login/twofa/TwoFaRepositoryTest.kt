package com.lanmenia.app.ui.login.twofa

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.user.twofa.struct.GetRe
import com.lanmenia.backend_api.generated.user.twofa.struct.SubmitRe
import com.lanmenia.backend_api.generated.users.struct.LoginRe
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Server
import unnamed.AppContextProvider
import unnamed.AuthRequester

/** Log in of an account with two-factor, then its code asked, refused and accepted, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFaRepositoryTest {
    @Before fun up() {
        Server.start(0)
        AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", "",
            ApplicationProvider.getApplicationContext(), true)
    }

    @After fun down() = Server.stop()

    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    private fun login(email: String, password: String): Result<LoginRe> = await {
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(password.toByteArray())))
        suspendCoroutine { c ->
            AuthRequester(ApiBase()).login(AuthRequester.AuthRequest(email, "com.livegps", md5, "android", "5.1.2.537")) { c.resume(it) }
        }
    }

    @Test fun loginAndTwoFactorCode() {
        assertEquals("Wrong email or password", login("janis@example.com", "bad").exceptionOrNull()!!.message!!.let {
            org.json.JSONObject(it).getString("message") })
        val loginRe = login("janis@example.com", "janis123").getOrThrow()
        assertTrue(loginRe.isTwofaRequired)
        AppContextProvider.setLoginKey(loginRe.key)

        val repository = TwoFaRepository()
        val data = (await { repository.getTwoFaData() } as ApiResult.Success).data as GetRe
        assertEquals("janis@example.com", data.receiver)
        assertEquals(false, ((await { repository.submitCode("000000") } as ApiResult.Success).data as SubmitRe).success)
        assertEquals(true, ((await { repository.submitCode("123456") } as ApiResult.Success).data as SubmitRe).success)
    }
}
