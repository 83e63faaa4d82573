/*
 * Hosts a single menu section chosen by the "id" extra and closes itself when that section can't
 * be shown. onCreate asks NavigationMenu for the section's fragment and closes the screen when
 * there is none, then starts observing the cached access rights. Each access update is checked
 * against menuId, and the screen finishes once the user loses the permission that its section
 * needs.
 */
package com.lanmenia.app.ui.menu.menu_more

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.livegps.R
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import unnamed.ActivityMenuHolderBinding
import unnamed.NavigationMenu

class MenuHolderActivity : BaseActivity() {
    private lateinit var binding: ActivityMenuHolderBinding
    private var menuId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setStatusBarColor(R.color.colorPrimary)

        binding = ActivityMenuHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        
        // A missing extra gives -1. menuId is kept in a field because finishIfNoAccess reads it
        // again on every access update.
        menuId = intent.getIntExtra("id", -1)
        val fragment = NavigationMenu.createFragment(menuId)
        if (fragment != null) {
            showFragment(fragment)
        } else {
            finish()
        }
        observeAccess()
    }

    private fun finishIfNoAccess(userAccess: Access) {
        // Each section is tied to one permission flag, so a section that is open closes as soon as
        // that flag turns false. The else branch returns false, so ids not listed here are never
        // closed for lack of access.
        val shouldFinish = when (menuId) {
            NavigationMenu.HOME -> !userAccess.online
            NavigationMenu.MAINTENANCE -> !userAccess.maintenance
            NavigationMenu.BEHAVIOUR -> !userAccess.behaviorAnalysis
            NavigationMenu.MESSAGING -> !userAccess.messages
            NavigationMenu.REPORTS -> !userAccess.reports.routes
            NavigationMenu.FUEL -> !userAccess.fuelSummary.summary
            NavigationMenu.RESERVATIONS -> !userAccess.booking.calendar
            NavigationMenu.NOTIFICATIONS -> !userAccess.alerts
            else -> false
        }
        if (shouldFinish) {
            finish()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The fragment replaces whatever is in R.id.container, so only one section is shown at a
        // time.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out)
            .commit()
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) {userAccess: Access? ->
            if (userAccess == null) return@observe
            finishIfNoAccess(userAccess)
        }
    }
}
