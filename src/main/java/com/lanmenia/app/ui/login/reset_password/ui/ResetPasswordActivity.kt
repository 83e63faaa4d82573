/*
 * Hosts the forgot-password flow as a NavHostFragment under a toolbar. onCreate inflates the
 * layout, injects the analytics tracker and links the toolbar to the NavController. Both the
 * toolbar's Up action and the device back button pop the navigation stack and finish the activity
 * once nothing is left to pop. The screen is reported to analytics on every onStart.
 */
package com.lanmenia.app.ui.login.reset_password.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity

import javax.inject.Inject

import unnamed.ActivityResetPasswordBinding
import unnamed.LoginAnalytics
import unnamed.translate

class ResetPasswordActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, ResetPasswordActivity::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var navController: NavController
    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        // Injection must run before onStart reads loginAnalytics, or the lateinit access throws.
        App.instance.baseComponent.inject(this)

        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // An empty top-level set gives every destination, including the start one, an Up arrow.
        // The fallback runs when navigateUp has nothing to pop; it finishes the activity, and
        // returning true marks Up as handled.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()
        registerBackHandling()
        val toolbar = binding.toolbar
        NavigationUI.setupWithNavController(
            toolbar,
            navController, appBarConfiguration
        )
        // Set after setupWithNavController so it overrides the title that the navigation listener
        // applies for the current destination.
        binding.toolbar.title = "login_forgot_password".translate()
    }

    override fun onStart() {
        super.onStart()
        loginAnalytics.trackScreen()
    }

    /**
     * Navigate back when device back button is pressed
     */
    private fun registerBackHandling() {
        // From API 33 the platform back dispatcher is used; older versions use the AndroidX
        // dispatcher, tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                if (!navController.navigateUp()) {
                    finish()
                }
            }
        } else {
            // Passing true enables the callback, so it intercepts every back press.
            onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!navController.navigateUp()) {
                        finish()
                    }
                }
            })
        }
    }
}
