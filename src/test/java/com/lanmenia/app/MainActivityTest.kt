/*
 * Runs the logged-in start route end to end against stubs/server on a free port. The test points
 * the app at the server, logs in and launches through MainActivity, then checks three things on
 * the resulting menu: the bottom bar's order, its overflow and its translated titles. It then
 * replays an alert push's content intent into a fresh menu. Finally it edits the server's own data
 * and simulates the process coming to the foreground, so the menu must fetch the user's access
 * again. Server.stop sits in a finally, so a failed assertion still frees the port for the tests
 * after it.
 */
package com.lanmenia.app

import android.Manifest
import android.app.NotificationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.lanmenia.app.app.App
import com.lanmenia.app.notifications.MyFirebaseMessagingService
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.livegps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import unnamed.NavigationMenu
import unnamed.localized

/** MainActivity's route for a logged-in user: the main menu with the tabs of their access (LoginJobsTest starts on the other two routes). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun loggedInUserGetsTheTabsOfTheirAccess() {
        // Port 0 lets the OS choose any free port; Server.port() reports the chosen one to
        // everything below.
        Server.start(0)
        try {
            StartRoutes.pointAtServer(Server.port())
            App.instance.loginManager.setOnboardingShown(true)
            StartRoutes.logIn("anna@example.com", "anna123")
            val menu = StartRoutes.launch() as MenuFragmentActivity
            // tabs is the bar's live Menu, so the assertion after the server change reads the
            // rebuilt items through this same reference.
            val tabs = menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            // more than five tabs allowed: the first four, then MORE with the rest
            assertEquals(listOf(NavigationMenu.HOME, NavigationMenu.MAINTENANCE, NavigationMenu.BEHAVIOUR, NavigationMenu.MESSAGING, NavigationMenu.MORE),
                (0 until tabs.size()).map { tabs.getItem(it).itemId })
            assertEquals(listOf(NavigationMenu.REPORTS, NavigationMenu.NOTIFICATIONS, NavigationMenu.FUEL, NavigationMenu.RESERVATIONS, NavigationMenu.SETTINGS),
                menu.menuItemsHelper.getOverflowItems())
            // The titles are compared position by position: each shown title must equal the
            // localized string of the resource the helper maps for that item id.
            assertEquals((0 until tabs.size()).map { menu.menuItemsHelper.getTitleRes(tabs.getItem(it).itemId).localized() },
                (0 until tabs.size()).map { tabs.getItem(it).title.toString() })

            // an alert push opens the menu on the notifications: MORE, then its notifications row
            shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // The service is built and created directly, then given a data-only RemoteMessage
            // whose notification_type_id selects the alert handling.
            Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage(mapOf("notification_type_id" to "alert", "title" to "Speeding", "body" to "AB-101")))
            // single() fails if the push posted no notification or more than one.
            val push = shadowOf(App.instance.getSystemService(NotificationManager::class.java)).allNotifications.single()
            // The notification's content intent becomes the start intent of a new menu activity,
            // as a tap on it would.
            val alerts = Robolectric.buildActivity(MenuFragmentActivity::class.java, shadowOf(push.contentIntent).savedIntent).setup().get()
            StartRoutes.idle()
            assertEquals(NavigationMenu.MORE, alerts.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
            // The started screen's intent carries the row's id as extra "id"; the default 0 would
            // mean no id was passed.
            assertEquals(NavigationMenu.NOTIFICATIONS, shadowOf(alerts).nextStartedActivity.getIntExtra("id", 0))

            // the user's access changes on the server: the tabs follow once the app comes to the foreground
            (Server::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject).getAsJsonArray("accounts")[0]
                .asJsonObject.getAsJsonObject("settings").getAsJsonObject("access").addProperty("behaviorAnalysis", false)
            // Under Robolectric the process lifecycle is a LifecycleRegistry whose state can be
            // set by hand; RESUMED stands for the app coming to the foreground.
            val foreground = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
            foreground.currentState = Lifecycle.State.RESUMED
            try {
                StartRoutes.waitFor { tabs.findItem(NavigationMenu.BEHAVIOUR) == null }
            } finally {
                // Resetting to CREATED in finally keeps the process from staying in the foreground
                // for later tests, even when the wait times out.
                foreground.currentState = Lifecycle.State.CREATED
            }
            // With BEHAVIOUR gone, REPORTS moves up from the overflow into the fourth slot, and
            // MORE still comes last.
            assertEquals(listOf(NavigationMenu.HOME, NavigationMenu.MAINTENANCE, NavigationMenu.MESSAGING, NavigationMenu.REPORTS, NavigationMenu.MORE),
                (0 until tabs.size()).map { tabs.getItem(it).itemId })
        } finally {
            Server.stop()
        }
    }
}
