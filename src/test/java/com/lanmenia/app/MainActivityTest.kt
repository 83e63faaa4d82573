package com.lanmenia.app

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.livegps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Server
import unnamed.NavigationMenu

/** MainActivity's route for a logged-in user: the main menu with the tabs of their access (LoginJobsTest starts on the other two routes). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun loggedInUserGetsTheTabsOfTheirAccess() {
        Server.start(0)
        try {
            StartRoutes.pointAtServer(Server.port())
            App.instance.loginManager.setOnboardingShown(true)
            StartRoutes.logIn("anna@example.com", "anna123")
            val menu = StartRoutes.launch() as MenuFragmentActivity
            val tabs = menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            // more than five tabs allowed: the first four, then MORE with the rest
            assertEquals(listOf(NavigationMenu.HOME, NavigationMenu.MAINTENANCE, NavigationMenu.BEHAVIOUR, NavigationMenu.MESSAGING, NavigationMenu.MORE),
                (0 until tabs.size()).map { tabs.getItem(it).itemId })
            assertEquals(listOf(NavigationMenu.REPORTS, NavigationMenu.NOTIFICATIONS, NavigationMenu.FUEL, NavigationMenu.RESERVATIONS, NavigationMenu.SETTINGS),
                menu.menuItemsHelper.getOverflowItems())
        } finally {
            Server.stop()
        }
    }
}
