package com.lanmenia.app.ui.menu.menu_more

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.livegps.R
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import unnamed.ActivityMenuHolderBinding
import unnamed.NavigationMenu

/**
 * Hosts one menu screen chosen by the "id" extra, and closes itself when the user lacks access to
 * that screen.
 */
class MenuHolderActivity : BaseActivity() {
    private lateinit var binding: ActivityMenuHolderBinding
    private var menuId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setStatusBarColor(R.color.colorPrimary)

        binding = ActivityMenuHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        
        // -1 stands for a missing extra. If no fragment exists for the id, the activity finishes
        // instead of showing an empty container.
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
        // Each id maps to one access flag, and ids not listed never close the screen. This runs on
        // every access update, so losing access while open closes it.
        val shouldFinish = when (menuId) {
            NavigationMenu.homeId -> !userAccess.online
            NavigationMenu.maintenanceId -> !userAccess.maintenance
            NavigationMenu.behaviourId -> !userAccess.behaviorAnalysis
            NavigationMenu.messagingId -> !userAccess.messages
            NavigationMenu.reportsId -> !userAccess.reports.routes
            NavigationMenu.fuelId -> !userAccess.fuelSummary.summary
            NavigationMenu.reservationsId -> !userAccess.booking.calendar
            NavigationMenu.notificationsId -> !userAccess.alerts
            else -> false
        }
        if (shouldFinish) {
            finish()
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .s()
            .r(R.id.container, fragment)
            .v(
                android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out)
            .i()
    }

    private fun observeAccess() {
        loginManager.accessCache.f(this) {userAccess: Access? ->
            if (userAccess == null) return@f
            // A null access value is skipped and leaves the screen open.
            finishIfNoAccess(userAccess)
        }
    }
}
