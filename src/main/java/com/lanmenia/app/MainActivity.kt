/*
 * Routes each launch to one screen and then closes itself: onboarding if it has not been shown
 * yet, otherwise the menu for a completely logged-in user, otherwise login.
 */
package com.lanmenia.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.login.LoginActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.onboarding.OnboardingActivity
import javax.inject.Inject
import retrofit2.Retrofit

class MainActivity : AppCompatActivity() {
    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofit: Retrofit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as App).baseComponent.inject(this)

        if (!loginManager.isOnboardingShown()) {
            OnboardingActivity.start(this)
            finish()
            // Returning here keeps the login checks below from starting a second screen.
            return
        }

        if (loginManager.isCompletelyLoggedIn()) {
            MenuFragmentActivity.start(this)
        } else {
            LoginActivity.start(this)
        }

        finish()
    }
}
