package com.lanmenia.app.ui.login

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity
import com.lanmenia.app.ui.login.reset_password.ui.email_input.ResetPasswordFragment
import com.lanmenia.app.ui.login.twofa.TwoFaActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.onboarding.OnboardingActivity
import com.lanmenia.ui.Button
import com.lanmenia.ui.EditText
import com.livegps.R
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.Server
import unnamed.ContactRealm
import unnamed.LoginViewModelFactory
import unnamed.localized

/** Onboarding, log in (right, wrong, empty), two-factor and reset password, from the app's start against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val loginManager get() = App.instance.loginManager

    @Before fun up() { Server.start(0); StartRoutes.pointAtServer(Server.port()) }
    @After fun down() = Server.stop()

    private fun next(from: Activity) = shadowOf(from).peekNextStartedActivity()?.component?.className

    private fun type(field: EditText, text: String) = field.binding.input.setText(text)
    private fun click(button: Button) = button.binding.container.performClick()

    private fun loginScreen(): LoginActivity {
        loginManager.setOnboardingShown(true)
        return StartRoutes.launch() as LoginActivity
    }

    private fun LoginActivity.signIn(email: String, password: String) {
        type(binding.username, email)
        type(binding.password, password)
        click(binding.loginButton)
    }

    @Test fun onboardingPagesThroughToLogin() {
        val onboarding = StartRoutes.launch() as OnboardingActivity
        assertTrue(loginManager.isOnboardingShown())
        repeat(4) { onboarding.findViewById<android.view.View>(R.id.btnNext).performClick(); StartRoutes.idle() }
        assertEquals(LoginActivity::class.java.name, next(onboarding))
    }

    @Test fun logInOpensTheMenu() {
        val login = loginScreen()
        assertEquals(listOf("We're processing your personal data according to this privacy policy"), StartRoutes.texts(login.binding.privacyPolicy))
        login.signIn("anna@example.com", "anna123")
        waitFor { next(login) != null }
        assertEquals(MenuFragmentActivity::class.java.name, next(login))
        assertTrue(loginManager.isCompletelyLoggedIn())
        assertEquals("anna@example.com", loginManager.getUserEmail())
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(loginManager.getAccessCache().value!!) // the user's access, as a Bundle or Intent carries it
    }

    @Test fun emptyFieldsKeepTheButtonOffAndWrongCredentialsShowTheError() {
        val login = loginScreen()
        val model = ViewModelProvider(login, LoginViewModelFactory())[LoginViewModel::class.java]
        type(login.binding.username, "anna@example.com")
        StartRoutes.idle()
        assertEquals(false, model.canContinue.value)
        type(login.binding.password, "wrong")
        StartRoutes.idle()
        assertEquals(true, model.canContinue.value)
        type(login.binding.username, "liga@")
        StartRoutes.idle()
        assertEquals(false, model.canContinue.value)
        login.signIn("anna@example.com", "wrong")
        val error = login.binding.password.binding.error
        waitFor { error.text.isNotEmpty() }
        assertEquals("error_incorrect_credentials".localized(), error.text.toString())
        // as a user sees it: the message shows once, in red, under the password's box; the field's name only as the box's hint
        StartRoutes.layOut(login)
        val field = login.binding.password
        val shown = { text: CharSequence -> ArrayList<android.view.View>().also { field.findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) } }
        val message = shown(error.text).single() as TextView
        val y = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(y(message) >= y(field.binding.input) + field.binding.input.height)
        assertEquals(login.getColor(R.color.red), message.currentTextColor)
        assertEquals(listOf(message), shown(field.binding.input.hint)) // ("password" is in the message too)
        assertEquals(null, next(login))
        assertTrue(!loginManager.isCompletelyLoggedIn())
    }

    /** His code's time up at the server while the screen's countdown still runs: Continue logs out with the toast, back to the login screen, the key
     *  dropped. Logged in again: a wrong code is refused, the code goes by sms and by email, and the right one in time completes the login. */
    @Test fun twoFactorCodeCompletesTheLogin() {
        val login = loginScreen()
        val codeScreen = { // signs in: the code screen, its code sent by email
            login.signIn("janis@example.com", "janis123")
            waitFor { next(login) != null }
            val intent = shadowOf(login).nextStartedActivity
            assertEquals(TwoFaActivity::class.java.name, intent.component!!.className)
            intent to Robolectric.buildActivity(TwoFaActivity::class.java, intent).setup().also { c -> waitFor { c.get().binding.includeHeader.codeSentToText.text.contains("janis@example.com") } }
        }
        val (first, timedOut) = codeScreen()
        val key = loginManager.getKey()
        System.setProperty("server.twofaSeconds", "0") // his code's time is up at the server; the screen's countdown (Robolectric's clock) stands still
        try {
            type(timedOut.get().binding.includeHeader.codeInput, "123456")
            click(timedOut.get().binding.includeHeader.continueButton)
            waitFor { timedOut.get().isFinishing }
        } finally { System.clearProperty("server.twofaSeconds") }
        assertTrue(ShadowToast.showedToast("Autorizācijas noilgums")) // "Authorisation Timeout" in his account's Latvian
        assertEquals(1000, shadowOf(timedOut.get()).resultCode)
        timedOut.close()
        shadowOf(login).receiveResult(first, 1000, null)
        assertTrue(!login.isFinishing && next(login) == null) // the login screen again
        assertTrue("auth" in URL("http://127.0.0.1:${Server.port()}/api/app/user/settings.json?key=$key").readText())
        val (intent, opened) = codeScreen()
        val twofa = opened.get()
        val code = twofa.binding.includeHeader
        type(code.codeInput, "000000")
        click(twofa.binding.includeFooter.sendSmsButton)
        waitFor { code.codeSentToText.text.contains("+37120000002") }
        assertEquals("", code.codeInput.binding.input.text.toString())
        click(twofa.binding.includeFooter.sendEmailButton)
        waitFor { code.codeSentToText.text.contains("janis@example.com") }
        type(code.codeInput, "000000")
        click(code.continueButton)
        waitFor { code.codeInput.binding.error.text.isNotEmpty() }
        type(code.codeInput, "123456")
        click(code.continueButton)
        waitFor { twofa.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(twofa).resultCode)
        opened.close() // destroyed, as Android destroys a finished screen: no longer observing ApiRequest's app-wide flags in later tests
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null)
        StartRoutes.idle()
        assertTrue(loginManager.isCompletelyLoggedIn())
        assertEquals(MenuFragmentActivity::class.java.name, next(login))
        // the completed login loads the user's data (here the drivers), as the plain login does
        waitFor { Realm.getDefaultInstance().where(ContactRealm::class.java).count() > 0 }
    }

    /** The code field has room for six digits, empty too; each resend uses one of the code's three; with none left and the last code's time up only support is offered; switch account logs out. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured
    @Test fun twoFactorResendsRunOutThenSwitchAccountLogsOut() {
        val login = loginScreen()
        login.signIn("janis@example.com", "janis123")
        waitFor { next(login) != null }
        val opened = Robolectric.buildActivity(TwoFaActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        val screen = opened.get()
        val twofa = screen.binding
        waitFor { twofa.includeHeader.codeSentToText.text.contains("janis@example.com") }
        val field = twofa.includeHeader.codeInput.binding.input
        val room = { StartRoutes.layOut(screen); field.width - field.totalPaddingLeft - field.totalPaddingRight }
        assertTrue(room() > 0) // empty, it shows where to type
        field.setText("000000")
        assertTrue(room() >= field.paint.measureText("000000") && field.scrollX == 0) // all six digits show, none scrolled off
        // Continue's text and background: enabled now, disabled once the time is up, its text readable (WCAG's 4.5:1) and unlike the enabled one's
        val look = { twofa.includeHeader.continueButton.binding.let { it.titleView.currentTextColor to (it.container.background as GradientDrawable).color!!.defaultColor } }
        val enabled = look()
        repeat(3) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(301)) // the code's 300 s are up: the resend buttons show
            assertEquals(android.view.View.VISIBLE, twofa.includeFooter.root.visibility)
            val (text, back) = look()
            assertTrue(ColorUtils.calculateContrast(text, back) >= 4.5 && text != enabled.first)
            twofa.includeFooter.sendEmailButton.performClick() // its listener is the button's own (not the Button's ClickListener)
            waitFor { twofa.includeFooter.root.visibility == android.view.View.GONE } // a new code, its time running
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(301))
        assertEquals(listOf(android.view.View.GONE, android.view.View.VISIBLE), listOf(twofa.includeHeader.root.visibility, twofa.includeToolbar.root.visibility))
        twofa.descriptionView.performClick() // switch account: the server logs the pending session out
        waitFor { screen.isFinishing }
        assertEquals(1000, shadowOf(screen).resultCode)
        opened.close() // destroyed, as Android destroys a finished screen
    }

    /** On a phone in Latvian the reset screens' texts are Latvian. */
    @Config(qualifiers = "lv")
    @Test fun resetPasswordSendsTheEmailAndShowsSuccess() {
        val login = loginScreen()
        login.binding.forgotPassword.performClick()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val host = reset.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val form = host.childFragmentManager.primaryNavigationFragment as ResetPasswordFragment
        assertEquals("Lūdzu, ievadiet savu e-pastu, un mēs nosūtīsim jums atiestatīšanas saiti", form.requireView().findViewById<TextView>(R.id.tvEnterEmail).text.toString())
        type(form.requireView().findViewById(R.id.etEmail), "anna@example.com")
        click(form.requireView().findViewById(R.id.btnReset))
        waitFor { host.navController.currentDestination?.id == R.id.resetPasswordSuccessFragment }
        StartRoutes.idle()
        val success = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(listOf("Paroles atiestatīšana ir veiksmīga", "Pārbaudiet savu e-pastu un noklikšķiniet uz atiestatīšanas saites"),
            listOf(R.id.tvSuccess, R.id.tvCheckEmail).map { success.findViewById<TextView>(it).text.toString() })
    }
}
