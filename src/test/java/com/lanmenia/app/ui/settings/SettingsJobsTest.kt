package com.lanmenia.app.ui.settings

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonObject
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.texts
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.app.App
import com.lanmenia.app.notifications.MyFirebaseMessagingService
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_fuel.filter.FuelFilterActivity
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsActivity
import com.lanmenia.app.ui.notifications.notification_settings.NotificationSettings
import com.lanmenia.app.ui.reports.reports_routes.RoutesReportsActivity
import com.lanmenia.app.ui.settings.settings_language.SettingsLanguageActivity
import com.lanmenia.app.ui.settings.settings_notification.NotificationSettingsActivity
import com.lanmenia.app.ui.settings.settings_territories.TerritoriesActivity
import com.livegps.R
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.provider.Settings
import stubs.server.Server
import io.realm.Realm
import unnamed.LabeledItem
import unnamed.NavigationMenu
import unnamed.StringResources
import unnamed.localized

/** The SETTINGS and NOTIFICATIONS tabs (reached through MORE) and the screens they open, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val loginManager get() = App.instance.loginManager

    @get:Rule val test = TestName()

    @Before fun up() {
        if (test.methodName.endsWith("InMiles")) StartRoutes.startLoggedInInMiles() else StartRoutes.startLoggedIn("anna@example.com", "anna123")
    }

    @After fun down() = Server.stop()

    private fun rest(call: String) = URL("http://127.0.0.1:${Server.port()}/api/app/$call.json?key=${loginManager.getKey()}").readText()

    /** The rows of the screen's list, all laid out. */
    private fun rows(screen: Activity): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(screen: Activity, text: String): View {
        waitFor { rows(screen).any { text in texts(it) } }
        return rows(screen).first { text in texts(it) }
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { repeat(20) { StartRoutes.idle() } }
    }

    /** The main menu, its MORE tab, then the row of tab [id]. */
    private fun openFromMore(id: Int): MenuHolderActivity {
        val menu = StartRoutes.launch() as MenuFragmentActivity
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = NavigationMenu.MORE
        repeat(10) { StartRoutes.idle() }
        row(menu, menu.menuItemsHelper.getTitleRes(id).localized()!!).performClick()
        return follow(menu, MenuHolderActivity::class.java)
    }

    /** The alerts' speeds as stubs/server keeps them (km/h), whatever the user's unit. */
    private fun keptSpeeds() = (Server::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as JsonObject).getAsJsonArray("alertRules").map { it.asJsonObject["speed"]?.asString }

    private fun settingsRow(settings: Activity, title: Int) = row(settings, StringResources.getString(title))

    @Test fun languageIsSavedOnTheServerAndTheMenuReopens() {
        val settings = openFromMore(NavigationMenu.SETTINGS)
        val language = follow(settings.also { settingsRow(it, R.string.language).performClick() }, SettingsLanguageActivity::class.java)
        val chosen = row(language, "English").findViewById<TextView>(R.id.tvLang) // the chosen one: in the primary colour, not faded
        assertEquals(listOf(App.instance.getColor(R.color.colorPrimary), 1f), listOf(chosen.currentTextColor, chosen.alpha))
        row(language, "Latviešu").performClick()
        waitFor { shadowOf(language).peekNextStartedActivity() != null }
        val restart = shadowOf(language).nextStartedActivity
        assertEquals(MenuFragmentActivity::class.java.name, restart.component!!.className)
        assertEquals("lv", loginManager.getUserLanguage())
        // the menu comes back on the settings (MORE, then its settings row), its tabs in Latvian
        val menu = Robolectric.buildActivity(MenuFragmentActivity::class.java, restart).setup().get()
        assertEquals("Vairāk", menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(NavigationMenu.MORE).title.toString())
        assertEquals(NavigationMenu.SETTINGS, follow(menu, MenuHolderActivity::class.java).intent.getIntExtra("id", 0))
        waitFor { "\"language\":\"lv\"" in rest("user/settings") }
    }

    @Test fun territoriesAreListedDeletedAndAddedThroughTheForm() {
        val settings = openFromMore(NavigationMenu.SETTINGS)
        settingsRow(settings, R.string.objects).performClick()
        val territories = follow(settings, TerritoriesActivity::class.java)
        row(territories, "Riga depot").findViewById<View>(R.id.ivDelete).performClick()
        waitFor { rows(territories).none { "Riga depot" in texts(it) } }
        assertFalse("Riga depot" in rest("territory/list"))

        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        waitFor { Realm.getDefaultInstance().where(LabeledItem::class.java).count() > 0 } // the groups the form offers, stored after login
        territories.findViewById<View>(R.id.addButton).performClick()
        val form = follow(territories, AddTerritoryActivity::class.java)
        assertEquals("Create a territory by drawing custom lines", form.findViewById<TextView>(R.id.nameText).text.toString())
        assertEquals("Place and adjust the form of a polygon", form.findViewById<TextView>(R.id.descriptionText).text.toString())
        form.findViewById<View>(R.id.descriptionText).performClick() // a shape of corners
        repeat(20) { StartRoutes.idle() }
        val mapFragment = form.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.findFragmentByTag("mapFragment")!!
        val map = SupportMapFragment::class.java.getDeclaredField("map").let { it.isAccessible = true; it.get(mapFragment) as GoogleMap }
        GoogleMap::class.java.getDeclaredField("mapClickListener").let { it.isAccessible = true; it.get(map) as GoogleMap.OnMapClickListener }
            .onMapClick(LatLng(56.97, 24.16)) // the default square around the tap
        StartRoutes.layOut(form)
        assertTrue(form.findViewById<View>(R.id.bConfirm).run { isShown && height > 0 && IntArray(2).also { getLocationInWindow(it) }[1] + height <= 1920 }) // laid out at a phone's size, the drawn shape's confirm button shows
        form.findViewById<View>(R.id.bConfirm).performClick()
        repeat(20) { StartRoutes.idle() }
        form.findViewById<TextView>(R.id.nameText).text = "Jugla gate"
        form.findViewById<Spinner>(R.id.groupSpinner).setSelection(1) // Depots
        repeat(5) { StartRoutes.idle() }
        form.findViewById<View>(R.id.saveButton).performClick()
        waitFor { form.isFinishing }
        assertTrue(Regex("\"name\":\"Jugla gate\",\"group_id\":\"5\"").containsMatchIn(rest("territory/list")))
        shadowOf(territories).receiveResult(form.intent, shadowOf(form).resultCode, null)
        row(territories, "Jugla gate")
    }

    /** The settings' Logout, confirmed: back to the start. */
    private fun logOut(settings: Activity) {
        settingsRow(settings, R.string.logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartRoutes.waitLoggedOut(settings)
    }

    /** The cars the open vehicle chooser offers. */
    private fun offeredCars() = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).run { measure(0, 0); layout(0, 0, 1000, 1000); texts(this).sorted() }

    /** Logged in again after a logout, which empties the app's car list till a screen fetches it: Fuel's filter, and after a second logout the route report, offer her cars. */
    @Test fun logoutEndsTheSessionAndGoesBackToTheStart() {
        val settings = openFromMore(NavigationMenu.SETTINGS)
        val key = loginManager.getKey()
        val jsonSocket = App.instance.socketManager.connectionHelper
        waitFor { jsonSocket.isConnected() }
        logOut(settings)
        assertFalse(loginManager.isCompletelyLoggedIn())
        waitFor("the JSON socket closes") { !jsonSocket.isConnected() }
        assertTrue("auth" in URL("http://127.0.0.1:${Server.port()}/api/app/user/settings.json?key=$key").readText())
        StartRoutes.logIn("anna@example.com", "anna123")
        val fuel = openFromMore(NavigationMenu.FUEL)
        waitFor { fuel.carDataUpdaterLiveData.value != null }
        shadowOf(fuel).clickMenuItem(R.id.menu_filter)
        follow(fuel, FuelFilterActivity::class.java).findViewById<View>(R.id.vehiclesButton).performClick()
        assertEquals(listOf("AB-1234", "CD-5678", "EF-9012"), offeredCars())
        logOut(openFromMore(NavigationMenu.SETTINGS))
        StartRoutes.logIn("anna@example.com", "anna123")
        val reports = follow(openFromMore(NavigationMenu.REPORTS).also { settingsRow(it, R.string.route_report).performClick() }, RoutesReportsActivity::class.java)
        waitFor { reports.carDataUpdaterLiveData.value != null }
        reports.findViewById<View>(R.id.tvFilter).performClick()
        reports.findViewById<View>(R.id.llVehiclesFilter).performClick()
        assertEquals(listOf("AB-1234", "CD-5678", "EF-9012"), offeredCars())
    }

    @Test fun notificationsTabListsTheAlertsOpensOneAndMarksThemRead() {
        val tab = openFromMore(NavigationMenu.NOTIFICATIONS)
        row(tab, "92.5 km/h where 50 km/h is allowed").findViewById<View>(R.id.rlNotifMain).performClick()
        assertEquals(EventMapActivity::class.java.name, shadowOf(tab).nextStartedActivity.component!!.className)
        assertEquals(3, rows(tab).size)
        waitFor { "\"read\":false" !in rest("user/getalerts") }
        assertEquals("Add alert", tab.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_add).title.toString()) // the + in the user's language
        shadowOf(tab).clickMenuItem(R.id.menu_add)
        assertEquals(AddNotificationActivity::class.java.name, shadowOf(tab).nextStartedActivity.component!!.className)
    }

    @Test fun addedNotificationIsSavedAndListed() {
        val tab = openFromMore(NavigationMenu.NOTIFICATIONS)
        shadowOf(tab).clickMenuItem(R.id.menu_alert_settings)
        val added = follow(tab, AddedNotificationsActivity::class.java)
        row(added, "Speeding")
        assertEquals("", added.supportActionBar!!.title.toString()) // its own title only, no "Fleet"
        added.findViewById<View>(R.id.addButton).performClick() // the list's +
        val add = follow(added, AddNotificationActivity::class.java)
        row(add, "Driving").performClick()
        repeat(10) { StartRoutes.idle() }
        row(add, "Harsh braking").performClick()
        // laid out after each task of the main thread, as a screen is drawn: the fields show before the account's cars if they come first
        waitFor { shadowOf(Looper.getMainLooper()).runOneTask(); rows(add).lastOrNull()?.findViewById<View>(R.id.bSave) != null && add.carDataUpdaterLiveData.value != null }
        row(add, "Vehicles").findViewById<View>(R.id.tvSelectCars).performClick() // the vehicle chooser: all three cars chosen
        val chooser = ShadowDialog.getLatestDialog()
        chooser.findViewById<View>(R.id.checkBox).performClick()
        chooser.findViewById<View>(R.id.tvDescription).performClick()
        assertEquals("3 vehicles", row(add, "Vehicles").findViewById<TextView>(R.id.tvCarsCount).text.toString())
        rows(add).last().findViewById<View>(R.id.bSave).performClick()
        waitFor { add.isFinishing }
        assertTrue(Regex("\"cars\":\\[\"101\",\"102\",\"103\"],\"days\":\\[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\"]").containsMatchIn(rest("alert/list"))) // every day, none chosen away
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        shadowOf(added).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        row(added, "Harsh braking")
        assertEquals(listOf("Speeding", "Harsh braking"), rows(added).map { it.findViewById<TextView>(R.id.tvAlertName).text.toString() }) // each once
        row(added, "Speeding").performClick() // edited: its saved e-mail shows, the ones typed are sent
        val edit = follow(added, AddNotificationActivity::class.java)
        row(edit, "91") // the saved speed, kept as it is
        waitFor { "2 vehicles" in texts(row(edit, "Vehicles")) } // its two cars checked
        val days = row(edit, "Week days when alert will be active") // the saved Monday to Friday chosen: white on blue, the weekend grey
        assertEquals(listOf("Week days when alert will be active", "Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"), texts(days))
        val color = { id: Int -> (days.findViewById<ViewGroup>(id).getChildAt(0) as TextView).currentTextColor }
        days.findViewById<View>(R.id.llDaySaturday).performClick()
        assertEquals(listOf(Color.WHITE, Color.WHITE, App.instance.getColor(R.color.text_gray)), listOf(R.id.llDayFriday, R.id.llDaySaturday, R.id.llDaySunday).map(color))
        row(edit, "fleet@example.com").findViewById<EditText>(R.id.editText).setText("ops@example.com")
        rows(edit).last().findViewById<View>(R.id.bSave).performClick()
        waitFor { edit.isFinishing }
        assertTrue(Regex("\"speed\":\"91\",\"days\":\\[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"].*\"additional_emails\":\\[\"ops@example.com\"]").containsMatchIn(rest("alert/list")))
        row(added, "Harsh braking").findViewById<View>(R.id.cbSelected).performClick() // chosen: the selection bar, its white Delete on the primary colour
        assertEquals(App.instance.getColor(R.color.colorPrimary), (added.findViewById<View>(R.id.action_mode_bar).background as? ColorDrawable)?.color)
        // deleted, then a second batch deleted before the first's answer: the first's answer leaves the second pending, sent once the first snackbar goes
        added.findViewById<View>(R.id.action_delete).performClick()
        StartRoutes.layOut(added); StartRoutes.idle() // its snackbar on screen
        row(added, "Speeding").findViewById<View>(R.id.cbSelected).performClick()
        added.findViewById<View>(R.id.action_delete).performClick()
        waitFor { "Harsh braking" !in rest("alert/list") }
        repeat(30) { StartRoutes.idle() } // the first delete's answer
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the first snackbar slides away
        waitFor { "Speeding" !in rest("alert/list") }
    }

    /** A speed limit takes a decimal point typed on the keyboard. */
    @Test fun speedLimitTakesADecimalTyped() {
        val tab = openFromMore(NavigationMenu.NOTIFICATIONS)
        shadowOf(tab).clickMenuItem(R.id.menu_alert_settings)
        val added = follow(tab, AddedNotificationsActivity::class.java)
        row(added, "Speeding").performClick()
        val limit = row(follow(added, AddNotificationActivity::class.java), "91").findViewById<EditText>(R.id.editText)
        limit.requestFocus()
        limit.setSelection(limit.length())
        for (key in listOf(KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5)) {
            limit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            limit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        assertEquals("91.5", limit.text.toString())
    }

    /** In miles: the alerts' speeds, and the speeding alerts' limits shown and typed in mi/h, kept in km/h as they are; a new one's empty limit is marked. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun speedingAlertAndItsLimitInMiles() {
        val tab = openFromMore(NavigationMenu.NOTIFICATIONS)
        row(tab, "57.5 mi/h where 31 mi/h is allowed") // 92.5 and 50 km/h
        shadowOf(tab).clickMenuItem(R.id.menu_alert_settings)
        val added = follow(tab, AddedNotificationsActivity::class.java)
        row(added, "Speeding").performClick()
        val edit = follow(added, AddNotificationActivity::class.java)
        assertEquals("Speed limit, mi/h", (row(edit, "56.5").findViewById<View>(R.id.editText).parent.parent as TextInputLayout).hint.toString()) // its 91 km/h
        assertTrue(row(edit, "56.5").findViewById<TextView>(R.id.editText).totalPaddingTop > edit.resources.getDimension(R.dimen.sp_12)) // under that 12sp label, not over it
        rows(edit).last().findViewById<View>(R.id.bSave).performClick()
        waitFor { edit.isFinishing }
        added.findViewById<View>(R.id.addButton).performClick() // a new speeding alert
        val add = follow(added, AddNotificationActivity::class.java)
        row(add, "Driving").performClick()
        repeat(10) { StartRoutes.idle() }
        row(add, "Speeding").performClick()
        val limit = { rows(add).first { it.findViewById<TextInputLayout>(R.id.inputLayout)?.hint == "Speed limit, mi/h" } }
        waitFor { rows(add).lastOrNull()?.findViewById<View>(R.id.bSave) != null }
        rows(add).last().findViewById<View>(R.id.bSave).performClick() // no limit: its row is framed in red
        waitFor { limit().background !is ColorDrawable }
        val picture = limit().run { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) } }
        assertEquals(App.instance.getColor(R.color.red), picture.getPixel(0, picture.height / 2))
        limit().findViewById<EditText>(R.id.editText).setText("50")
        rows(add).last().findViewById<View>(R.id.bSave).performClick()
        waitFor { add.isFinishing }
        assertEquals(listOf("91", "80"), keptSpeeds()) // the first saved unchanged (not 92), the new one's 50 mi/h
        shadowOf(added).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        waitFor { rows(added).count { "Speeding" in texts(it) } == 2 }
        rows(added).last { "Speeding" in texts(it) }.performClick() // the new one reopens as typed (not 49.7)
        row(follow(added, AddNotificationActivity::class.java), "50")
    }

    /** The push settings: their tone and vibration rows; Messages off keeps chat pushes from showing; their alerts row opens the alert groups, a group its types. */
    @Test fun notificationSettingsListTheAlertTypes() {
        val settings = openFromMore(NavigationMenu.SETTINGS)
        settingsRow(settings, R.string.notification_push_settings).performClick()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.instance, Settings.System.DEFAULT_NOTIFICATION_URI), ShadowMediaPlayer.MediaInfo(500, 0)) // the phone's tone
        val push = follow(settings, NotificationSettingsActivity::class.java)
        settingsRow(push, R.string.notification_tone)
        settingsRow(push, R.string.vibrate)
        // the Messages switch off: a chat push shows nothing
        settingsRow(push, R.string.messages).findViewById<SwitchCompat>(R.id.swSetting).performClick()
        shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(
            "notification_type_id" to "message", "title" to "Janis", "body" to "On my way", "data" to "{\"id\":7,\"sender\":3}")))
        repeat(5) { StartRoutes.idle() }
        assertFalse(shadowOf(App.instance.getSystemService(NotificationManager::class.java)).allNotifications.any { it.channelId == "messaging" })
        settingsRow(push, R.string.alerts).performClick()
        val types = follow(push, NotificationSettings::class.java)
        row(types, "Driving").performClick()
        row(types, "Speeding")
    }

    /** A session ended at the server: the NOTIFICATIONS tab, then (logged in again) its alert rules, log out to the start, the key dropped. */
    @Test fun endedSessionLogsTheAlertsAndTheirRulesOut() {
        StartRoutes.endSession()
        val tab = openFromMore(NavigationMenu.NOTIFICATIONS)
        StartRoutes.waitLoggedOut(tab)
        assertEquals("", loginManager.getKey())
        StartRoutes.logIn("anna@example.com", "anna123")
        val again = openFromMore(NavigationMenu.NOTIFICATIONS)
        StartRoutes.endSession()
        shadowOf(again).clickMenuItem(R.id.menu_alert_settings)
        val added = follow(again, AddedNotificationsActivity::class.java)
        StartRoutes.waitLoggedOut(added)
        assertEquals("", loginManager.getKey())
    }
}
