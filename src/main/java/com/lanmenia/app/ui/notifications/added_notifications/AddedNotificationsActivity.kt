/*
 * Hosts the added-alerts screen. It injects its dependencies and places a single
 * AddedNotificationsFragment in the container. It closes itself once the cached account access
 * says alert settings are not allowed. The fragment casts its host to this class to set the
 * toolbar and status bar colours, so it expects to run inside this activity.
 */
package com.lanmenia.app.ui.notifications.added_notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.utils.AppUpdater
import javax.inject.Inject
import unnamed.AddedNotificationsActivityBinding
import retrofit2.Retrofit

class AddedNotificationsActivity : BaseLanguageActivity() {

    companion object Launcher {
        fun start(ctx: Context) {
            val intent = Intent(ctx, AddedNotificationsActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var retrofit: Retrofit
    @Inject
    lateinit var appUpdater: AppUpdater

    lateinit var binding: AddedNotificationsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarColor(R.color.colorPrimary)

        binding = AddedNotificationsActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)

        // Injection runs after setContentView but before observeAccess, which reads loginManager;
        // calling observeAccess first would touch an uninitialized lateinit.
        App.instance.baseComponent.inject(this)

        // Only a fresh start adds the fragment. After recreation, the fragment manager restores
        // the existing fragment, and adding another would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, AddedNotificationsFragment.newInstance())
                .commit()
        }
        observeAccess()

        App.instance.logEvent("AddedAlerts", "open")
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) { access ->
            // Leave the screen once the account loses access to alert settings
            if (access == null) return@observe
            if (!access.alertsSettings) {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen, but super still runs and its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
