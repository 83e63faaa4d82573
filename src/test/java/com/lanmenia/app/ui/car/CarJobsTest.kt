/*
 * Robolectric tests of the car detail screen and what opens from it, each against the test server:
 * its overview rows, its routes and alerts tabs, and the relay dialog, fuel graph, custom
 * commands, tracking link sheet, chat and camera player. start chooses the login from the test
 * method's name: names ending in InMiles or OnTwoPages get their own data, and the rest log in
 * under a host name that points at this machine. Tests open a car through CarDetailActivity.start
 * and build the Intent it fires with open, which idles the main looper thirty times so the first
 * loads finish. row scrolls the overview list to an item id so its view exists before it is read,
 * and texts flattens the visible text of a view tree depth-first.
 */
package com.lanmenia.app.ui.car

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import com.lanmenia.app.app.App
import com.lanmenia.app.custom.calendar.CalendarAdapter
import com.lanmenia.app.custom.calendar.CalendarItem
import com.lanmenia.app.custom.calendar.DatePickerDialog as CalendarDialog
import java.io.File
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.cameras.CameraFragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cameras.struct.StopLiveStreamRe
import unnamed.CarRepositoryImpl
import unnamed.GetLiveStreamUrlUseCase
import unnamed.StopLiveStreamUseCase
import com.lanmenia.app.ui.car.car_detail.fragments.trackinglink.TrackingLinkDialogFragment
import com.lanmenia.app.ui.fuel.FuelActivity
import com.livegps.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import com.lanmenia.ui.Button
import stubs.server.Server
import org.robolectric.shadows.ShadowToast
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.CarDetailAlertsFragment
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.custom.EndlessRecyclerView
import unnamed.AlertItem
import unnamed.CarDetailAdapter
import unnamed.RouteStopsAdapter
import unnamed.TextMessageItem

/** Car detail and what opens from it, for car 101 of anna@example.com against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CarJobsTest {
    @get:Rule val test = TestName()

    /**
     * Captured when the test instance is built, before start replaces the default zone, and
     * restored in stop.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before fun start() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Riga")) // a phone where the user is (the routes tab's days are the phone's)
        // The setup depends on the suffix of the method name, so renaming a test changes the data
        // and login it runs with.
        if (test.methodName.endsWith("InMiles")) StartRoutes.startLoggedInInMiles()
        else if (test.methodName.endsWith("OnTwoPages")) startLoggedInWithTwoPagesOfAlerts()
        else StartRoutes.startLoggedIn("anna@example.com", "anna123", "localhost") // the app pointed at this machine by another name
    }

    /** As anna, with a second data file: data.json with EF-9012's 25 alerts "Alert 1" to "Alert 25", 10 min apart on 3 June 2024: more than the alerts tab's page of 20. */
    private fun startLoggedInWithTwoPagesOfAlerts() = StartRoutes.startLoggedInWithData {
        // replaceFirst puts the 25 alerts at the start of the first "alerts" array. Each entry
        // ends with a comma, so the array needs an entry after them, and if the key is not found
        // the text is returned unchanged. Ids run from 601 to 625 and times rise by 600 s, so
        // alert 25 is the newest.
        it.replaceFirst("\"alerts\": [", "\"alerts\": [" + (1..25).joinToString("") { "\n    {\"id\": ${600 + it}, \"carId\": 103, \"datetime\": ${1717383600 + it * 600}, \"type\": \"territory\", " +
            "\"type_id\": \"7\", \"typename\": \"Territory left\", \"groupname\": \"objects\", \"text\": \"Alert $it\", \"full_name\": \"\", " +
            "\"location\": {\"lat\": 56.6511, \"lng\": 23.7214, \"address\": \"Rupnicu iela 4, Jelgava\"}, \"read\": false}," })
    }

    @After fun stop() {
        // Stops the server first and then restores the zone, whatever the test changed.
        Server.stop()
        TimeZone.setDefault(deviceZone)
    }

    /** The screen [intent] starts, as Android builds it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { repeat(30) { StartRoutes.idle() } }

    /** CarDetailActivity with the Intent its start() builds, as the map's vehicle sheet opens it. */
    private fun openCar(id: Int): CarDetailActivity {
        // A bare activity serves only as the context that start launches from.
        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        // start builds the Intent exactly as the app does, so the screen receives the same extras.
        CarDetailActivity.start(from, id)
        // Takes the Intent that start fired, and open builds the activity the Intent names.
        return open(shadowOf(from).nextStartedActivity)
    }

    /** The currently tab's row [id], scrolled into view. */
    private fun row(car: Activity, id: String): View {
        // The overview tab's list; other tabs have their own lists, so this reads whichever tab
        // currently shows it.
        val list = car.findViewById<RecyclerView>(R.id.recycler)
        // Gives -1 if no item has the id, and findViewHolderForAdapterPosition then returns null,
        // so the !! below throws.
        val pos = (list.adapter as CarDetailAdapter).items.indexOfFirst { it.id == id }
        // Scrolling binds the row, which a RecyclerView only does for positions near the screen.
        list.scrollToPosition(pos)
        // Several idles let the scroll, the layout and any posted binding finish.
        repeat(5) { StartRoutes.idle() }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The app's own Button takes clicks on its inner container. */
    private fun press(button: Button) = button.binding.container.performClick()

    private fun texts(v: View): List<String> = when {
        // Invisible and gone views are skipped along with all their children.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        // Children are visited in index order, so the list follows the layout's order.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the given fragments first and then every descendant, so each nested dialog or sheet is
     * included.
     */
    private fun fragments(f: List<Fragment>): List<Fragment> = f + f.flatMap { fragments(it.childFragmentManager.fragments) }

    @Test fun carDetailShowsTheCarItsTabsAndSections() {
        val car = openCar(101)
        // The title joins plate and model.
        assertEquals("AB-1234 Ford Transit", car.findViewById<TextView>(R.id.titleView).text.toString())
        val tabs = car.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Overview", "Routes", "Alerts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val items = (car.findViewById<RecyclerView>(R.id.recycler).adapter as CarDetailAdapter).items
        // The ids carry suffixes such as a relay or reminder number, and their order is the order
        // of the overview's sections.
        assertEquals(listOf("SUMMARY_ITEM_", "ROUTES_INFO_", "FUEL_TANK_", "DRIVING_TIMES_", "RELAY_1", "CAN_", "OTHER_", "CALENDAR_DATA_1",
            "CUSTOM_COMMANDS", "TRACKING_LINK"), items.map { it.id })
        assertEquals(listOf("Engine block", "Engine block status: Unlocked", "Block Engine block"), texts(row(car, "RELAY_1")))
        // today's data (route 1003, not all the car's routes): an average consumption in l/100km; no day over 9 h and no short rest this week
        assertTrue("8.1km" !in texts(row(car, "ROUTES_INFO_")))
        // Consumption is shown in litres per 100 km for today's route.
        assertTrue(texts(row(car, "ROUTES_INFO_")).any { it.endsWith("l/100km") })
        // Counts of long days and short rests, each against its weekly limit.
        assertTrue(texts(row(car, "DRIVING_TIMES_")).containsAll(listOf("0/2", "0/3")))
        // laid out at a phone's size: the tank's and the odometer's values beside their names, the reminder's bar, the driver's row
        val shown = { v: View -> StartRoutes.layOut(car)
            v.width > 0 && v.height > 0 && IntArray(2).also { v.getLocationInWindow(it) }[0] + v.width <= 1080 }
        // shown lays out the activity at a phone's size each time and checks that the view has a
        // size and ends within 1080 px of the window's left edge.
        assertEquals(listOf(true, true, true, true), listOf("FUEL_TANK_" to R.id.tvTankValue, "CAN_" to R.id.valueView, "CALENDAR_DATA_1" to R.id.progress, "DRIVING_TIMES_" to R.id.rlDriver1)
            .map { (id, view) -> shown(row(car, id).findViewById(view)) })
        val pager = car.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Page 1 of the pager is the routes tab.
        pager.currentItem = 1
        repeat(50) { StartRoutes.idle() }
        assertTrue("1 Routes" in texts(pager.getChildAt(1)))
        // its date picker refuses a range over 30 days; today alone counts today's route from the day's start
        pager.getChildAt(1).findViewById<View>(R.id.refreshView).performClick()
        repeat(10) { StartRoutes.idle() }
        // Looks up the dialog again on each call; single throws if none or more than one is shown.
        fun calendar() = fragments(car.supportFragmentManager.fragments).filterIsInstance<CalendarDialog>().single().binding
        val tap = { daysAgo: Int ->
            val label = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }.time)
            val at = (calendar().calendarPicker.adapter as CalendarAdapter).currentList.indexOfFirst { it is CalendarItem.Day && it.prettyLabel == label }
            calendar().calendarPicker.scrollToPosition(at)
            StartRoutes.idle()
            calendar().calendarPicker.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        }
        // Days 40 ago through today is more than 30 days, so the second tap is refused.
        tap(40); tap(0)
        assertEquals("Maximum time period is 30 days", ShadowToast.getTextOfLatestToast())
        tap(40); tap(0) // a day's range, then today picked anew
        // apply reacts to a touch-down event and not to performClick, so a raw ACTION_DOWN is
        // sent.
        calendar().apply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        repeat(50) { StartRoutes.idle() }
        assertTrue("1 Routes" in texts(pager.getChildAt(1)))
        val days = { june: List<Int> -> // the tab's texts for the days of June 2024 picked
            pager.getChildAt(1).findViewById<View>(R.id.refreshView).performClick()
            repeat(10) { StartRoutes.idle() }
            june.forEach { tap(ChronoUnit.DAYS.between(LocalDate.of(2024, 6, it), LocalDate.now()).toInt()) }
            calendar().apply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            repeat(50) { StartRoutes.idle() }
            texts(pager.getChildAt(1))
        }
        // 2 June 2024: route 1006 (23:00 - 03:30 in Riga) started the day before, so it is neither listed nor counted
        assertTrue("No routes" in days(listOf(2)))
        // the summary's row (it shows the count; its figures show for today in the overview) sums the routes it counts, whole:
        // on 1 June route 1006, 61.0 km CAN in 4h 30min; on 2 to 3 June route 1002, 7.39 km in 0h 30min
        val summary = { (pager.getChildAt(1).findViewById<RecyclerView>(R.id.bottomSheet).adapter as RouteStopsAdapter).groups.firstNotNullOf { it.summary }
            .run { listOf(totalRoutes, drivenDistanceCan, drivenTime) } }
        // 16200 s is 4 × 3600 + 30 × 60, the whole 4h 30min route counted on the day it starts.
        assertTrue("1 Routes" in days(listOf(1)))
        assertEquals(listOf(1, 61.0f, 16200), summary())
        assertTrue("1 Routes" in days(listOf(2, 3)))
        // 1800 s is the route's 30 minutes; two days still count the route once.
        assertEquals(listOf(1, 7.39f, 1800), summary())
        // Page 2 is the alerts tab.
        pager.currentItem = 2
        repeat(50) { StartRoutes.idle() }
        // A speeding alert shows the speed and the limit together.
        assertTrue("92.5 km/h where 50 km/h is allowed" in texts(pager.getChildAt(2)))
    }

    /** In miles, US gallons and US mpg (a second data file): car 101's odometer, consumption, tank, fuel changes and graph in them, from its CAN readings. */
    @Test fun carFuelIsShownInMiles() {
        val car = openCar(101)
        // 84210 km × 0.621371 mi/km is about 52326 mi.
        assertTrue("52326 mi" in texts(row(car, "CAN_"))) // the CAN values' odometer: the car's 84210 km
        // today's route 1003: 0.1 l over 0.7 km, 14.29 l/100km or 235.215 / 14.29 mpg
        assertTrue("16.5 mpg" in texts(row(car, "ROUTES_INFO_")))
        // its CAN readings (not the level sensor's 25 l between them): 40 l in the tank, one drain of 20 l
        val tank = texts(row(car, "FUEL_TANK_"))
        // 40 l ÷ 3.785 l/gal is about 10.57 gal, rounded to 10.6.
        assertTrue("10.6 gal" in tank)
        // Only signed values are fuel changes: 20 l is about 5.28 gal, so one drain of -5.3 gal.
        assertEquals(listOf("-5.3 gal"), tank.filter { it.endsWith(" gal") && it[0] in "+-" })
        press(row(car, "FUEL_TANK_").findViewById(R.id.deleteButton)) // its graph: today's, at the last CAN reading
        // The graph screen is built from the Intent the tank row fired.
        val graph = open<FragmentActivity>(shadowOf(car).nextStartedActivity)
        // series is filled once the graph has its data.
        waitFor { graph.findViewById<com.lanmenia.app.ui.fuel.fragments.graph.custom.FuelGraph>(R.id.fuelGraph).series != null }
        assertEquals("Total final: 11 gal (0 gal)", graph.findViewById<TextView>(R.id.tvTotalFinal).text.toString())
    }

    /** The relay row asks for the password; the server toggles the relay only with the right one. */
    @Test fun relayToggleNeedsTheAccountPassword() {
        val car = openCar(101)
        // The wrong password comes first, so that the second toast can only come from the accepted
        // request.
        for ((password, answer) in listOf("wrong" to "Wrong password", "anna123" to "Relay blocking is in process. Status will change when it's done.")) {
            // Each pass reopens the password dialog from the relay button.
            row(car, "RELAY_1").findViewById<View>(R.id.bRelay).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.dialogPasswordEditTextView).setText(password)
            dialog.findViewById<View>(R.id.dialogSubmitButton).performClick()
            repeat(50) { StartRoutes.idle() }
            assertEquals(answer, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test fun fuelTankRowOpensTheCarsFuelStops() {
        val car = openCar(101)
        // The tank row's editButton starts the fuel screen.
        press(row(car, "FUEL_TANK_").findViewById(R.id.editButton))
        val fuel = shadowOf(car).nextStartedActivity
        assertEquals(FuelActivity::class.java.name, fuel.component!!.className)
        // The car id is passed as a String extra, not as an Int.
        assertEquals("101", fuel.getStringExtra("car_id"))
    }

    @Test fun favouriteToggleIsSavedOnTheServer() {
        val car = openCar(101)
        car.findViewById<View>(R.id.favouriteButton).performClick()
        // The activity's details reflect the server's answer once the toggle is saved.
        waitFor { car.getInitialDetails().isFavourite }
        // A freshly built screen reads the favourite flag from the server, which shows that it was
        // stored there.
        assertTrue(openCar(101).getInitialDetails().isFavourite)
    }

    @Test fun deviceCommandIsSentFromItsRow() {
        val car = openCar(101)
        press(row(car, "CUSTOM_COMMANDS").findViewById(R.id.bCustomCommands))
        val commands = open<FragmentActivity>(shadowOf(car).nextStartedActivity)
        val list = commands.findViewById<RecyclerView>(R.id.rvCustomCommands)
        // Waits until both commands are bound.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Reboot device", "Request position"), texts(list))
        // a user takes longer to pick than the select screen's reset of the send screen (its slide, 300 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        repeat(30) { StartRoutes.idle() }
        assertEquals("Reboot device", commands.findViewById<TextView>(R.id.tvCommandName).text.toString())
        press(commands.findViewById(R.id.btnSendCommand))
        val status = commands.findViewById<TextView>(R.id.tvStatus)
        // The status shows "-" until the server answers.
        waitFor { status.text != "-" }
        assertTrue(status.text.toString().equals("sent", ignoreCase = true))
    }

    @Test fun trackingLinkIsCreated() {
        val car = openCar(101)
        press(row(car, "TRACKING_LINK").findViewById(R.id.bTrackingLink))
        repeat(10) { StartRoutes.idle() }
        // The sheet is a nested fragment, found among all fragments at any depth.
        val sheet = fragments(car.supportFragmentManager.fragments).filterIsInstance<TrackingLinkDialogFragment>().single()
        press(sheet.requireView().findViewById(R.id.generateButton))
        val link = sheet.requireView().findViewById<View>(R.id.link)
        waitFor { link.visibility == View.VISIBLE }
        // The link uses the host the app was started with and the test server's port, followed by
        // a token of word characters.
        assertTrue(texts(link).single().matches(Regex("http://localhost:${Server.port()}/track/\\w+")))
        assertTrue("23:59" in texts(sheet.requireView().findViewById(R.id.timeTo))) // the account's time format "H:i": 24 hours
    }

    @Test fun carChatShowsTheDriversMessagesAndSendsOne() {
        StartRoutes.forgetFileProviderPaths()
        val car = openCar(101)
        // fabFirst opens a list dialog whose first item opens the chat.
        car.findViewById<View>(R.id.fabFirst).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        val chat = open<FragmentActivity>(shadowOf(car).nextStartedActivity)
        val list = chat.findViewById<RecyclerView>(R.id.messagesList)
        val items = { (list.adapter as CarDetailAdapter).items.filterIsInstance<TextMessageItem>() }
        waitFor { items().isNotEmpty() }
        // The chat's text messages have ids 1 and 2.
        assertEquals(listOf("1", "2"), items().map { it.id })
        // laid out at a phone's size, the input row is at the bottom and the attach options open just above it
        chat.findViewById<View>(R.id.triggerFabsButton).performClick()
        // One second lets the attach options' animation finish before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StartRoutes.layOut(chat)
        // Returns the top edge of a view in window pixels.
        val top = { id: Int -> IntArray(2).also { chat.findViewById<View>(id).getLocationInWindow(it) }[1] }
        // The input row's top lies below 1440 px, and the camera button's bottom is at or above
        // the trigger's top.
        assertEquals(listOf(true, true), listOf(top(R.id.triggerFabsButton) > 1440, top(R.id.cameraButton) + chat.findViewById<View>(R.id.cameraButton).height <= top(R.id.triggerFabsButton)))
        // its six buttons each show their own picture
        assertEquals(6, listOf(R.id.triggerFabsButton, R.id.attachButton, R.id.sendButton, R.id.gpsButton, R.id.locationButton, R.id.cameraButton)
            .mapNotNull { chat.findViewById<ImageView>(it).drawable?.let { d -> shadowOf(d).createdFromResId } }.filter { it != 0 }.distinct().size)
        // the location button's picture carries its word, as the other five's do
        assertEquals(R.drawable.ic_messaging_location, shadowOf(chat.findViewById<ImageView>(R.id.locationButton).drawable).createdFromResId)
        // Sending empties the input, so the reopened chat shows the text only as a message.
        chat.findViewById<EditText>(R.id.etMessage).setText("Thanks")
        chat.findViewById<View>(R.id.sendButton).performClick()
        waitFor { items().size == 3 }
        // Message texts and the driver's header line, in list order.
        assertEquals(listOf("Please go to Brivibas iela 1 next.", "Peteris Kalnins (AB-1234)", "On my way.", "Thanks"), texts(list))
        // a photo from the camera button is sent, and the chat opened again still shows it
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        val cameraApp = ComponentName("camera", "camera.Capture")
        // Registers an activity that answers the capture action in the default category, so the
        // capture Intent resolves.
        shadowOf(chat.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(chat.packageManager).addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        chat.findViewById<View>(R.id.cameraButton).performClick()
        // The capture is started for a result, so its Intent is in that queue.
        val camera = shadowOf(chat).nextStartedActivityForResult.intent
        // The file name is the last segment of the output Uri the app created.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        // The camera's work is done by writing the file under that name in the app's files
        // directory.
        File(chat.filesDir, photo).writeBytes(byteArrayOf(-1, -40, -1, -39))
        // With EXTRA_OUTPUT set, the result carries no data, which is why null is passed.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null)
        chat.findViewById<View>(R.id.sendButton).performClick()
        waitFor { photo in texts(list) }
        // Finishing the chat means the next open builds a new screen that loads from the server.
        chat.finish()
        car.findViewById<View>(R.id.fabFirst).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        val again = open<FragmentActivity>(shadowOf(car).nextStartedActivity).findViewById<RecyclerView>(R.id.messagesList)
        // Four items: the three texts and the photo.
        waitFor { (again.adapter as CarDetailAdapter).itemCount == 4 }
        // Measuring and laying out the list makes its rows exist, so texts can read them.
        again.measure(0, 0); again.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Thanks", photo), texts(again).takeLast(2))
    }

    /** Car 102's camera button hands the camera's stream URL to the player; closing the camera stops the stream. */
    @Test fun cameraStreamIsPlayedAndStoppedOnClose() {
        val riga = ZoneId.of("Europe/Riga")
        // Seconds since midnight in the zone, shown as hours and zero-padded minutes; 3725 s gives
        // 1h 02min.
        val sinceMidnight = { Duration.between(LocalDate.now(riga).atStartOfDay(riga), ZonedDateTime.now(riga)).seconds.let { String.format(java.util.Locale.US, "%dh %02dmin", it / 3600, it % 3600 / 60) } }
        // Taken before the car opens, so a minute that changes during loading still matches one of
        // the two values.
        val before = sinceMidnight()
        val car = openCar(102)
        // today's stopped time: stop 2004, going on for two days, counted from the start of today
        assertTrue(texts(row(car, "ROUTES_INFO_")).any { it == before || it == sinceMidnight() })
        // its service reminder: due by mileage (500 km left), by date in 2030
        assertTrue("Oil change" in texts(row(car, (car.findViewById<RecyclerView>(R.id.recycler).adapter as CarDetailAdapter).items.first { it.id.startsWith("CALENDAR_DATA_") }.id)))
        // The first camera in the row opens the camera fragment.
        row(car, "Cameras_").findViewById<ViewGroup>(R.id.camerasContainer).getChildAt(0).performClick()
        repeat(10) { StartRoutes.idle() }
        val cam = fragments(car.supportFragmentManager.fragments).filterIsInstance<CameraFragment>().single().requireView()
        val view = cam.findViewById<StyledPlayerView>(R.id.playerView)
        waitFor { view.player != null }
        // The player starts on the hd stream at the test server's port.
        assertEquals("rtmp://localhost:${Server.port()}/stream/102/1/hd", view.player!!.mediaItem!!.uri.toString())
        cam.findViewById<TextView>(R.id.qualityButton).performClick()
        // The quality toggle swaps the stream to sd.
        waitFor { view.player!!.mediaItem!!.uri.toString().endsWith("/sd") }
        assertEquals("SD", cam.findViewById<TextView>(R.id.qualityButton).text.toString())
        // Closing the camera fragment is what asks the server to stop the stream.
        cam.findViewById<View>(R.id.backButton).performClick()
        repeat(30) { StartRoutes.idle() }
        var running: Any? = null // a second stop finds the stream no longer running
        // Calls the stop use case directly; the cast throws if the answer is not a Success holding
        // a StopLiveStreamRe.
        StopLiveStreamUseCase(CarRepositoryImpl(ApiBase()))(GetLiveStreamUrlUseCase.Params(5, 1, 1, "dvr", 0)) { running = ((it as ApiResult.Success).data as StopLiveStreamRe).status }
        waitFor { running != null }
        // A status of false shows that the stream was no longer running, so the close had stopped
        // it.
        assertEquals(false, running)
    }

    /** Car 103's alerts tab, scrolled to the end, asks the second page from the 21st alert on: all 25 are listed once, newest first. */
    @Test fun carAlertsAreListedOnTwoPages() {
        val car = openCar(103)
        // Tab 2 is the alerts tab; clicking the tab's view selects it as a tap would.
        car.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view.performClick()
        repeat(50) { StartRoutes.idle() }
        val list = fragments(car.supportFragmentManager.fragments).filterIsInstance<CarDetailAlertsFragment>().single().requireView().findViewById<EndlessRecyclerView>(R.id.recyclerView)
        val alerts = { (list.adapter as CarDetailAdapter).items.filterIsInstance<AlertItem>().map { it.alert.text } }
        // The first page holds 20 alerts.
        waitFor { alerts().size == 20 }
        // Scrolling to the last item triggers the load of the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // endlessDisabled is set once a page returns fewer items than the page size.
        waitFor { list.endlessDisabled }
        // All 25 appear once, newest first.
        assertEquals((25 downTo 1).map { "Alert $it" }, alerts())
    }

    /** A session ended at the server: the car's routes tab, moved a day back, logs the app out; logged in again, so does its alerts tab, as the user comes back to it. */
    @Test fun carTabsLogOutOnASessionEndedAtTheServer() {
        val car = openCar(101)
        // The server ends the session, so the next request made with it fails.
        StartRoutes.endSession()
        // The routes tab's previous-day button makes such a request.
        car.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).getChildAt(1).findViewById<View>(R.id.previousDayButton).performClick()
        StartRoutes.waitLoggedOut(car)
        StartRoutes.logIn("anna@example.com", "anna123")
        // Rebuilt with the same Intent after a new login.
        val again = Robolectric.buildActivity(CarDetailActivity::class.java, car.intent).setup().also { repeat(30) { StartRoutes.idle() } }
        StartRoutes.endSession()
        // Pausing and resuming makes the alerts tab reload, which meets the ended session.
        again.pause().resume() // the user away and back: the alerts tab asks again
        StartRoutes.waitLoggedOut(again.get())
    }
}
