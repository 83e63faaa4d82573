/*
 * Hands pushes straight to MyFirebaseMessagingService and reads back what it posted through
 * Robolectric's NotificationManager shadow. Alert and maintenance pushes must each post one
 * notification, opening the menu and the maintenance detail. A chat push must post in the
 * messaging channel and open its conversation. The last test logs in against stubs/server and
 * shows that a translatable text view comes to show the server's string for a key once the strings
 * are downloaded.
 */
package com.lanmenia.app.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity
import com.lanmenia.app.localisation.TextViewTranslatable
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @Test
    fun alertAndMaintenancePushesOpenTheMenuAndTheMaintenanceDetail() {
        // The notification permission is granted first, as the user would grant it at runtime.
        shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("notification_type_id" to "alert", "title" to "Speeding", "body" to "AB-101")))
        // The maintenance push carries the car and service fields in its data, next to its type.
        service.onMessageReceived(RemoteMessage(mapOf("notification_type_id" to "maintenance", "title" to "Service due",
            "notification_type" to "service", "car_id" to "101", "car_number" to "AB-101", "service_title" to "Oil")))
        val posted = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // savedIntents holds the intents that the content intent launches; the last one is the
        // screen that ends up in front.
        val opened = posted.map { shadowOf(it.contentIntent).savedIntents.last().component!!.className }
        // android.title is the extras key under which a notification keeps its title.
        assertEquals(listOf("Speeding", "Service due"), posted.map { it.extras.getString("android.title") })
        assertEquals(listOf(MenuFragmentActivity::class.java.name, MaintenanceDetailActivity::class.java.name), opened)
    }

    @Test
    fun aChatPushIsShownInTheMessagingChannelAndOpensItsConversation() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        App.instance.loginManager.setKey("session")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // data is itself a JSON string inside the push's data map, carrying the conversation id
        // and the sender.
        service.onMessageReceived(RemoteMessage(mapOf("notification_type_id" to "message", "title" to "Janis",
            "body" to "On my way", "data" to "{\"id\":7,\"sender\":3}")))
        // The chat push's notification is posted only after queued main-thread work runs.
        StartRoutes.idle()
        val posted = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(listOf("messaging", "Janis", "On my way"),
            listOf(posted.channelId, posted.extras.getString("android.title"), posted.extras.getString("android.text")))
        // A single saved intent here, unlike the two pushes above, which are read through
        // savedIntents.last().
        assertEquals(ConversationActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun theServersStringsOfTheUsersLanguageAreDownloadedAndShown() {
        Server.start(0)
        try {
            StartRoutes.pointAtServer(Server.port())
            StartRoutes.logIn("anna@example.com", "anna123")
            // This starts the download of the strings for the logged-in user's language.
            App.instance.localisationManager.checkLocalisations()
            val view = TextViewTranslatable(App.instance)
            for (i in 0 until 500) {
                // The text is set again every round, because the view translates its key only when
                // text is set; it shows Today once the strings are in.
                view.text = "stats_for_today"
                if (view.text == "Today") break
                // Up to 500 rounds, which is at least 5 seconds of sleeps, before the assertions
                // below fail with the key still shown.
                StartRoutes.idle()
            }
            assertEquals("Today", view.text.toString())
            assertEquals("Today", App.instance.localisationManager.translate("stats_for_today"))
        } finally {
            Server.stop()
        }
    }
}
