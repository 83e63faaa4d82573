/*
 * Hosts the notification settings screens in one activity. onCreate inflates the layout, sets up
 * the toolbar and places the detail fragment in flContainer. Fragments then call openTypeSettings
 * to push a type fragment onto the back stack, and setToolbarTitle to show their heading in
 * tvSettingsTitle. The toolbar's home arrow goes through onBackPressed, so it pops a pushed
 * fragment or, from the first screen, leaves the activity.
 */
package com.lanmenia.app.ui.notifications.notification_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.notifications.notification_settings.fragments.settings_detail.NotifSettingsDetailFragment
import com.lanmenia.app.ui.notifications.notification_settings.fragments.settings_type_detail.NotifSettingsTypeFragment
import androidx.core.content.ContextCompat
import unnamed.SettingsBinding

class NotificationSettings : BaseLanguageActivity() {

    /**
     * Assigned in onCreate before setupToolbar runs, since setupToolbar and setToolbarTitle both
     * read it and would throw if it were still unset.
     */
    private lateinit var binding: SettingsBinding

    /**
     * Setup toolbar
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The built-in title is hidden because each screen's heading is shown in tvSettingsTitle
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png)
        )
    }


    /**
     * Open type settings
     */
    fun openTypeSettings(groupName: String, title: String) {
        replaceFragment(NotifSettingsTypeFragment.newInstance(groupName, title))
    }


    /**
     * Replace current fragment
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContainer, fragment)
        // A null name adds an unnamed entry, so Back restores the fragment that this call
        // replaced.
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Set toolbar title
     */
    fun setToolbarTitle(title: String) {
        binding.tvSettingsTitle.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        applyStatusBarColor(R.color.colorPrimary)
        binding = SettingsBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // Apply edge-to-edge fix for Android 15+ after setContentView
            enableAPI35EdgeToEdgeWorkaround(root)
        }
        setupToolbar()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.flContainer, NotifSettingsDetailFragment.newInstance()
        )
        // This first transaction is not added to the back stack, so Back from the detail screen
        // finishes the activity rather than leaving an empty container.
        transaction.commit()
        (this.applicationContext as App).logEvent(
            "AlertSettings", "open"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, NotificationSettings::class.java))
        }
    }
}
