package com.lanmenia.app.ui.reports

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.texts
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.app.App
import com.lanmenia.app.custom.calendar.CalendarAdapter
import com.lanmenia.app.custom.calendar.CalendarItem
import com.lanmenia.app.custom.calendar.DatePickerDialog as CalendarDialog
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.fuel.FuelActivity
import com.lanmenia.app.ui.fuel.FuelGraphActivity
import com.lanmenia.app.ui.fuel.fragments.graph.custom.FuelGraph
import com.lanmenia.app.ui.temperature.domain.model.GraphIcon
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.reports.reports_routes.RoutesReportsActivity
import com.lanmenia.app.ui.reports.reports_routes.domain.holders.ReportRouteItem
import com.lanmenia.app.ui.reports.reports_routes_detail.RoutesReportsDetailActivity
import com.lanmenia.app.ui.temperature.TemperatureActivity
import com.lanmenia.app.ui.temperature.custom.views.Temperature2Graph
import com.lanmenia.app.utils.DateUtil
import com.livegps.R
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.Server
import unnamed.CarDetailAdapter
import unnamed.DateRangePickerDialog
import unnamed.FuelStopItem
import unnamed.LoaderItem
import unnamed.NavigationMenu
import unnamed.isToday

/** The part's jobs as the user reaches them after logging in, against stubs/server (its data: 3–4 June 2024). */
@RunWith(RobolectricTestRunner::class)
class ReportsJobsTest {
    @get:Rule val test = TestName()

    @Before fun logIn() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Riga")) // a phone where the user is
        if (test.methodName.endsWith("InMiles")) StartRoutes.startLoggedInInMiles()
        else if (test.methodName.endsWith("AfterMidnight")) startLoggedInWithANightRoute()
        else if (test.methodName.startsWith("fuelStops") && test.methodName.endsWith("OnTwoPages")) startLoggedInWithTwoPagesOfFuelStops()
        else if (test.methodName.endsWith("OnTwoPages")) startLoggedInWithTwoPagesOfRows()
        else StartRoutes.startLoggedIn("anna@example.com", "anna123")
    }

    /** As anna, with stubs/server reading a second data file: data.json with a night route of CD-5678, on 4 June 2024 from 00:30 to 01:00 in Riga (21:30 GMT on 3 June). */
    private fun startLoggedInWithANightRoute() = StartRoutes.startLoggedInWithData {
        it.replaceFirst("\"routes\": [", "\"routes\": [\n    {\"id\": 1007, \"carId\": 102, \"driverId\": 12, \"start\": 1717450200, \"end\": 1717452000, " +
            "\"distance\": 7500, \"canDistance\": 7450, \"idle\": 0, \"fuel\": 0.9, \"from\": [56.9496, 24.1052], \"to\": [56.9301, 24.1408], \"path\": \"_~qzIo`crCzxBo}E\"},")
    }

    /** As anna, with a second data file: data.json with EF-9012's 15 routes (1101-1115) and 15 stops (2101-2115) of 20 min each in turn, on
     *  3 June 2024 from 6:00 to 16:00 in Riga: newest first stop 2115, route 1115, stop 2114, ...: more than the detail's page of 20. */
    private fun startLoggedInWithTwoPagesOfRows() = StartRoutes.startLoggedInWithData {
        val at = { i: Int -> 1717383600 + i * 1200 } // 3 June 2024 6:00 in Riga, then each 20 min
        it.replaceFirst("\"routes\": [", "\"routes\": [" + (1..15).joinToString("") { "\n    {\"id\": ${1100 + it}, \"carId\": 103, \"start\": ${at(2 * it - 2)}, \"end\": ${at(2 * it - 1)}, " +
                "\"distance\": 5000, \"canDistance\": 0, \"idle\": 0, \"fuel\": 0.5, \"from\": [56.9496, 24.1052], \"to\": [56.9301, 24.1408], \"path\": \"_~qzIo`crCzxBo}E\"}," })
            .replaceFirst("\"stops\": [", "\"stops\": [" + (1..15).joinToString("") { "\n    {\"id\": ${2100 + it}, \"carId\": 103, \"start\": ${at(2 * it - 1)}, \"end\": ${at(2 * it)}, " +
                "\"lat\": 56.9301, \"lng\": 24.1408, \"address\": \"Krasta iela 52, Riga\"}," })
    }

    /** As anna, with a second data file: data.json with 22 more readings of CD-5678 on 3 June 2024, 10 min apart from 07:43 GMT, by turns
     *  280 l and 300 l: with its refill of 10:16 (Riga), 23 refills and drains, more than the fuel stops' page of 20. */
    private fun startLoggedInWithTwoPagesOfFuelStops() = StartRoutes.startLoggedInWithData {
        it.replaceFirst("\"fuel\": [", "\"fuel\": [" + (1..22).joinToString("") { i -> "\n    {\"carId\": 102, \"time\": ${1717400000 + i * 600}, " +
            "\"volume\": ${if (i % 2 == 1) 280 else 300}, \"lat\": 56.9301, \"lng\": 24.1408, \"address\": \"Krasta iela 52, Riga\"}," })
    }

    private val deviceZone = TimeZone.getDefault()

    @After fun stop() {
        Server.stop()
        TimeZone.setDefault(deviceZone)
    }

    private val controllers = HashMap<Activity, ActivityController<*>>()
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().also { controllers[it.get()] = it }.get()

    /** [from]'s next activity opens over it ([from] stopped, as Android stops it), then the user goes back: [from] starts again. */
    private fun <T : Activity> openAndBack(from: Activity, type: Class<T>) {
        val under = controllers[from]!!.pause()
        val opened = next(from, type)
        under.stop()
        opened.onBackPressed()
        under.restart().resume()
    }

    /** The date picker that is open: June [day] 2024, OK. */
    private fun pickDay(day: Int) {
        StartRoutes.idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, Calendar.JUNE, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartRoutes.idle()
    }

    /** The date range dialog that [open] shows: 2 to 4 June 2024, done. */
    private fun pickRange(open: View) {
        open.performClick()
        StartRoutes.idle()
        val range = ShadowDialog.getLatestDialog()
        range.findViewById<View>(R.id.fromDateLayout).performClick(); pickDay(2)
        range.findViewById<View>(R.id.toDateLayout).performClick(); pickDay(4)
        range.findViewById<View>(R.id.btnDone).performClick()
    }

    /** The main menu's MORE list opens this screen in MenuHolderActivity. */
    private fun holder(id: Int) = Robolectric.buildActivity(MenuHolderActivity::class.java,
        Intent(App.instance, MenuHolderActivity::class.java).putExtra("id", id)).setup().get()

    /** The MORE list's route report, as the user opens it. */
    private fun routeReport(): RoutesReportsActivity {
        val holder = holder(NavigationMenu.REPORTS)
        val menu = holder.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val reports = next(holder, RoutesReportsActivity::class.java)
        waitFor { runCatching { reports.adapter }.isSuccess }
        return reports
    }

    /** The report's row of [car], once loaded and laid out. */
    private fun row(reports: RoutesReportsActivity, car: String): View {
        val table = reports.findViewById<RecyclerView>(R.id.recycler)
        val row = { reports.adapter.items.indexOfFirst { (it as ReportRouteItem).carName == car } }
        waitFor { row() >= 0 && table.findViewHolderForAdapterPosition(row()) != null }
        return table.findViewHolderForAdapterPosition(row())!!.itemView
    }

    /** The report's row of [car] tapped: its routes, once [rows] rows are loaded and laid out. */
    private fun carRoutes(reports: RoutesReportsActivity, car: String, rows: Int): RoutesReportsDetailActivity {
        row(reports, car).findViewById<View>(R.id.llClickable).performClick()
        val detail = next(reports, RoutesReportsDetailActivity::class.java)
        // the list loads once the window's shared-element enter transition ends: played here as the framework plays it, on the next layout
        TransitionManager.beginDelayedTransition(detail.window.decorView as ViewGroup, detail.window.sharedElementEnterTransition)
        detail.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { detail.adapter.items.size == rows }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list lays its rows out
        return detail
    }

    @Config(qualifiers = "h1000dp") // a screen tall enough for the detail's header and its list
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn: the toolbar's search button
    @Test fun routeReportListsEachCarsDrivingAndOpensACarsRoutes() {
        val reports = routeReport()
        StartRoutes.layOut(reports)
        assertTrue(reports.findViewById<View>(R.id.tvFilter).width > 0) // the filter button that opens the period and vehicles panel
        val search = reports.findViewById<View>(R.id.action_search) // the toolbar's search button draws its picture over the toolbar
        val shown = Bitmap.createBitmap(search.width, search.height, Bitmap.Config.ARGB_8888).also { Canvas(it).run { IntArray(2).also { at -> search.getLocationInWindow(at); translate(-at[0].toFloat(), -at[1].toFloat()) }; reports.window.decorView.draw(this) } }
        assertTrue((0 until shown.width).any { x -> (0 until shown.height).any { y -> shown.getPixel(x, y) != shown.getPixel(0, 0) } })
        // today (the first period): route 1003 goes on, from at most 10 min ago (less just after midnight) to now
        val today = carRoutes(reports, "AB-1234", 2).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(texts(today).any { it in (0..10).map { m -> DateUtil.formatDuration(m * 60) } })
        pickRange(reports.findViewById(R.id.llDateFilter))
        waitFor { reports.adapter.items.any { (it as ReportRouteItem).drivers.isNotEmpty() && it.carName == "CD-5678" } }
        val rows = reports.adapter.items.map { it as ReportRouteItem }
        assertEquals(mapOf("AB-1234" to listOf("Peteris Kalnins"), "CD-5678" to listOf("Liga Zarina"), "EF-9012" to listOf()),
            rows.associate { it.carName to it.drivers })
        assertTrue(texts(row(reports, "AB-1234")).containsAll(listOf("7.4 km", "0h 30min"))) // route 1002 whole; not 1006, which started on 1 June
        val detail = carRoutes(reports, "CD-5678", 6) // a day header for each of the two days
        assertTrue(texts(detail.window.decorView).containsAll(listOf("CD-5678", "Liga Zarina", "47 km", "1h 50min")))
        assertTrue("19h 50min" in texts(detail.window.decorView)) // stopped: stop 2003 (18h 50min) and stop 2001's hour
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Monday, 03. June 2024", "1", "9:40 AM - 10:40 AM", "Brivibas iela 1, Riga", "1h 00min", "", "9:00 AM - 9:40 AM", "5.2 km", "0h 40min",
            "Sunday, 02. June 2024", "2", "2:10 PM - 9:00 AM", "Rupnicu iela 4, Jelgava", "18h 50min", "", "1:00 PM - 2:10 PM", "42 km", "1h 10min"), texts(list))
    }

    /** A route after midnight in the user's zone stands under that day's header, with the day's other rows (a second data file: CD-5678's night route). */
    @Config(qualifiers = "h1300dp") // a screen tall enough for the detail's header and its 8 rows
    @Test fun routeReportListsARouteAfterMidnight() {
        val reports = routeReport()
        controllers[reports]!!.pause().stop().restart().resume() // the user leaves the app and comes back: the report follows the new period
        pickRange(reports.findViewById(R.id.llDateFilter))
        waitFor { reports.adapter.items.any { (it as ReportRouteItem).drivers.isNotEmpty() && it.carName == "CD-5678" } }
        val list = carRoutes(reports, "CD-5678", 8).findViewById<RecyclerView>(R.id.recyclerView) // 3 days' headers: 4 June's night route and 3 June's rows not under one
        assertEquals(listOf("Tuesday, 04. June 2024", "12:30 AM - 1:00 AM", "Monday, 03. June 2024", "Sunday, 02. June 2024"), texts(list).filter { it.endsWith(" 2024") || it.startsWith("12:30") })
    }

    /** A car's routes on two pages (a second data file: EF-9012's 30 rows of 3 June): scrolled down, the list goes on with the row just older than
     *  the first page's last; each row shows once, and the stops are numbered 1 to 15 without a gap, also after a stop's map and back. */
    @Config(qualifiers = "h1000dp")
    @Test fun routeReportListsACarsRoutesOnTwoPages() {
        val reports = routeReport()
        pickRange(reports.findViewById(R.id.llDateFilter))
        waitFor { reports.adapter.items.any { (it as ReportRouteItem).drivers.isNotEmpty() && it.carName == "CD-5678" } }
        val detail = carRoutes(reports, "EF-9012", 22) // 3 June's header, the first page's 20 rows and the loader
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollBy(0, 100_000) // the user scrolls down to the list's end: the next page loads
        waitFor { detail.adapter.items.none { it.id.startsWith(LoaderItem.LOADER_TYPE) } && detail.adapter.items.size > 22 }
        val rows = detail.adapter.items.indices.map { i -> list.scrollToPosition(i); StartRoutes.idle(); texts(list.findViewHolderForAdapterPosition(i)!!.itemView) }
        val ranges = rows.flatten().filter { " - " in it }
        assertEquals(listOf(30, 30, "3:40 PM - 4:00 PM", "6:00 AM - 6:20 AM"), listOf(ranges.size, ranges.distinct().size, ranges.first(), ranges.last()))
        assertEquals((1..15).map { "$it" }, rows.flatten().filter { it.matches(Regex("\\d+")) })
        list.scrollToPosition(1); StartRoutes.idle()
        val shown = detail.adapter.items.toList()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rlRouteStop).performClick() // the first stop: its map opens
        openAndBack(detail, EventMapActivity::class.java)
        waitFor { detail.adapter.items[1] !== shown[1] } // the list shown again
        StartRoutes.idle()
        assertEquals("1", texts(list.findViewHolderForAdapterPosition(1)!!.itemView).first())
    }

    /** Rotated, the report and a car's routes act for the new screens: the period dialog opens on the report; a session ended at the server, each logs out. */
    @Test fun routeReportAfterARotationActsForTheNewScreen() {
        val reports = controllers[routeReport()]!!.recreate().get() as RoutesReportsActivity
        waitFor { runCatching { reports.adapter }.isSuccess }
        row(reports, "AB-1234").findViewById<View>(R.id.llClickable).performClick()
        val routes = Robolectric.buildActivity(RoutesReportsDetailActivity::class.java, shadowOf(reports).nextStartedActivity).setup()
        StartRoutes.endSession()
        pickRange(reports.findViewById(R.id.llDateFilter)) // the period chosen: the report asks again
        assertSame(reports, (ShadowDialog.getShownDialogs().filterIsInstance<DateRangePickerDialog>().single().context as ContextWrapper).baseContext)
        StartRoutes.waitLoggedOut(reports)
        StartRoutes.logIn("anna@example.com", "anna123"); StartRoutes.endSession()
        StartRoutes.waitLoggedOut(routes.recreate().get()) // rotated, the car's routes ask again
    }

    /** In miles and US mpg (a second data file): today's route 1003, 0.1 l over 0.7 km (14.29 l/100km), 16.5 mpg as the car detail shows it. */
    @Test fun routeReportShowsTheConsumptionInMiles() {
        assertTrue(texts(row(routeReport(), "AB-1234")).containsAll(listOf("16.5", "mpg")))
    }

    @Test fun fuelTabListsTheRefillsAndDrainsOfTheFilteredDays() {
        App.instance.loginManager.setUserLanguage("lv", "Latviešu") // the user's language, as the settings' language screen saves it
        val holder = holder(NavigationMenu.FUEL)
        waitFor { holder.carDataUpdaterLiveData.value != null } // the cars the filter offers
        shadowOf(holder).clickMenuItem(R.id.menu_filter)
        val asked = shadowOf(holder).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(com.lanmenia.app.ui.menu.menu_fuel.filter.FuelFilterActivity::class.java, asked.intent).setup().get()
        filter.findViewById<View>(R.id.fromDateButton).performClick(); pickDay(3)
        filter.findViewById<View>(R.id.toDateButton).performClick(); pickDay(3) // all of that day, whatever the time now
        filter.findViewById<View>(R.id.vehiclesButton).performClick()
        val cars = ShadowDialog.getLatestDialog()
        val options = cars.findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }
        val boxes = (0 until options.childCount).map { options.getChildAt(it).findViewById<android.widget.CompoundButton>(R.id.cbCheck) }
        assertEquals(listOf("AB-1234", "CD-5678", "EF-9012"), boxes.map { it.text.toString() }.sorted())
        boxes.first { it.text == "AB-1234" }.performClick() // not this car
        assertEquals(listOf("Gatavs", "Pielietot filtru"), listOf(cars.findViewById<TextView>(R.id.tvDescription), filter.findViewById<TextView>(R.id.bApply)).map { it.text.toString() }) // the tables' Latvian
        cars.findViewById<View>(R.id.tvDescription).performClick()
        filter.findViewById<View>(R.id.bApply).performClick()
        shadowOf(holder).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        val list = holder.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        StartRoutes.idle()
        assertEquals(listOf("+124.0 l"), texts(list).filter { it.endsWith(" l") })
    }

    @Test fun fuelStopsOfACarListItsRefill() {
        FuelActivity.start(App.instance, "102", "Tank 1")
        val fuel = Robolectric.buildActivity(FuelActivity::class.java, shadowOf(App.instance).nextStartedActivity).setup().get()
        val list = fuel.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        StartRoutes.idle()
        assertTrue("+124.0 l" in texts(list))
        assertTrue(texts(list).any { "10:16" in it }) // the reading that shows the refill: 07:16 UTC
    }

    /** A car's fuel stops on two pages (a second data file: CD-5678's 23 refills and drains): scrolled to the end, the list keeps the first page and adds the older stops. */
    @Test fun fuelStopsOfACarListOnTwoPages() {
        FuelActivity.start(App.instance, "102", "Tank 1")
        val fuel = Robolectric.buildActivity(FuelActivity::class.java, shadowOf(App.instance).nextStartedActivity).setup().get()
        val list = fuel.findViewById<RecyclerView>(R.id.recyclerView)
        val items = { (list.adapter as CarDetailAdapter).items }
        waitFor { items().any { it is LoaderItem } } // the first page, 20 stops
        list.scrollToPosition(list.adapter!!.itemCount - 1) // the user scrolls down to the list's end: the next page loads
        waitFor { items().none { it is LoaderItem } }
        assertEquals(23, items().count { it is FuelStopItem })
    }

    /** The car detail's fuel tank row opens the graph; its calendar picks 3 June 2024; its DUT button shows the level sensor's volume, to the day's end. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn
    @Test fun fuelGraphOfADayDrawsTheVolumeAndMarksTheRefill() {
        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        CarDetailActivity.start(from, 102)
        val car = next(from, CarDetailActivity::class.java)
        waitFor { (car.findViewById<RecyclerView>(R.id.recycler)?.adapter as CarDetailAdapter?)?.items?.any { it.id == "FUEL_TANK_" } == true }
        val rows = car.findViewById<RecyclerView>(R.id.recycler)
        rows.scrollToPosition((rows.adapter as CarDetailAdapter).items.indexOfFirst { it.id == "FUEL_TANK_" })
        StartRoutes.idle()
        rows.findViewById<com.lanmenia.ui.Button>(R.id.deleteButton).binding.container.performClick() // its graph button
        val screen = next(car, FuelGraphActivity::class.java)
        val graph = screen.findViewById<FuelGraph>(R.id.fuelGraph)
        waitFor { graph.series != null } // today's
        assertTrue(graph.height > 0 && screen.findViewById<View>(R.id.btnCan).height > 0) // under the date strip
        val today = graph.series
        screen.findViewById<View>(R.id.tvDateText).performClick()
        val calendar = screen.supportFragmentManager.fragments.filterIsInstance<CalendarDialog>().single().binding
        // the date strip's arrows and the calendar's close each show their own picture
        assertEquals(3, listOf(screen.findViewById<ImageView>(R.id.ivArrowLeft), screen.findViewById(R.id.ivArrowRight), calendar.close)
            .mapNotNull { it.drawable?.let { d -> shadowOf(d).createdFromResId } }.distinct().size)
        val days = (calendar.calendarPicker.adapter as CalendarAdapter).currentList
        val june3 = days.indexOfFirst { it is CalendarItem.Day && it.prettyLabel == "Jun 3, 2024" }
        calendar.calendarPicker.scrollToPosition(june3)
        StartRoutes.idle()
        calendar.calendarPicker.findViewHolderForAdapterPosition(june3)!!.itemView.performClick()
        calendar.apply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        waitFor { graph.series !== today }
        assertEquals(0, graph.series.single().getGraphDataValues().size) // CAN, chosen first: the car's readings are its level sensor's
        val can = graph.series
        // the chosen source's button looks unlike the other: its background and text colours
        val look = { listOf(R.id.btnCan, R.id.btnNonCan).map { screen.findViewById<MaterialButton>(it).let { b -> b.backgroundTintList!!.getColorForState(b.drawableState, 0) to b.currentTextColor } } }
        val chosenCan = look()
        assertNotEquals(chosenCan[0], chosenCan[1])
        screen.findViewById<View>(R.id.btnNonCan).performClick()
        waitFor { graph.series !== can }
        assertEquals(chosenCan.reversed(), look())
        val volume = graph.series.single().getGraphDataValues().map { it!!.value }
        assertEquals(1420, volume.size) // a day
        assertEquals(listOf(180.0, 176.0, 300.0), volume.distinct()) // 09:00, 09:40 and 10:16 in Riga
        assertEquals(listOf(GraphIcon.TYPE_REFILL to "2024-06-03 07:17:34"), graph.markers.map { it.iconType to it.timeGmt })
        assertEquals(360.0, FuelGraph.maxValue, 0.0)
        assertEquals("Total final: 300 l (+120 l)", screen.findViewById<TextView>(R.id.tvTotalFinal).text.toString())
        // a past day's line runs to the day's end, whatever the phone's time of day: dragged to its end, the cursor reads 300 l
        val draw = { screen.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); draw() // the zoom ends
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to graph.width - 1f, MotionEvent.ACTION_MOVE to -1e5f, MotionEvent.ACTION_UP to -1e5f))
            graph.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, graph.height / 2f, 0))
        draw()
        assertEquals(listOf("04.06.2024 12:00 AM", ": 300 l"), texts(screen.findViewById(R.id.graphDetails)))
        // the date strip's later arrow steps a past day on to the next; on today, chosen in the calendar, it hides
        val later = screen.findViewById<View>(R.id.ivArrowRight)
        assertEquals(View.VISIBLE, later.visibility)
        later.performClick()
        assertEquals("Tuesday, 04. June 2024", screen.findViewById<TextView>(R.id.tvDateText).text.toString())
        screen.findViewById<View>(R.id.tvDateText).performClick()
        val again = screen.supportFragmentManager.fragments.filterIsInstance<CalendarDialog>().last().binding
        val todayAt = (again.calendarPicker.adapter as CalendarAdapter).currentList.indexOfFirst { it is CalendarItem.Day && it.date.isToday() }
        again.calendarPicker.scrollToPosition(todayAt)
        StartRoutes.idle()
        again.calendarPicker.findViewHolderForAdapterPosition(todayAt)!!.itemView.performClick()
        again.apply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.INVISIBLE, later.visibility)
    }

    /** Car 103's readings name compartments: the car detail's carrier temperature row (the reefer) opens them. */
    @Test fun temperatureOfADayShowsEachCompartment() {
        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        CarDetailActivity.start(from, 103)
        val car = next(from, CarDetailActivity::class.java)
        waitFor { (car.findViewById<RecyclerView>(R.id.recycler)?.adapter as CarDetailAdapter?)?.items?.any { it.id == "TEMPERATURE_1" } == true }
        val rows = car.findViewById<RecyclerView>(R.id.recycler)
        val at = (rows.adapter as CarDetailAdapter).items.indexOfFirst { it.id == "TEMPERATURE_1" }
        rows.scrollToPosition(at)
        StartRoutes.idle()
        val reefer = rows.findViewHolderForAdapterPosition(at)!!.itemView
        assertTrue(texts(reefer).containsAll(listOf("Incoming temperature: \n-16.5 °C", "Outgoing temperature: \n-18.5 °C", "Set temperature: \n-18.0 °C"))) // incoming, Front's last reading and set point
        reefer.findViewById<View>(R.id.bViewTemperatures).performClick() // its listener is the button's own (not the Button's ClickListener)
        val screen = next(car, TemperatureActivity::class.java)
        StartRoutes.idle()
        screen.findViewById<View>(R.id.dateText).performClick(); pickDay(3)
        waitFor { screen.findViewById<TextView>(R.id.toggleTextLeft).text == "Front" }
        assertEquals("Rear", screen.findViewById<TextView>(R.id.toggleTextRight).text.toString())
        // laid out and drawn at a phone's size, each legend dot is the colour of the line it names
        StartRoutes.layOut(screen)
        screen.window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))) // the graph's draw fills the legend
        StartRoutes.layOut(screen)
        val graph = screen.findViewById<Temperature2Graph>(R.id.graph)
        val legend = screen.findViewById<ViewGroup>(R.id.legendTopRow)
        val dots = (0 until legend.childCount).map { (legend.getChildAt(it).findViewById<ImageView>(R.id.ivGraphIcon).drawable as BitmapDrawable).bitmap.let { b -> b.getPixel(b.width / 2, b.height / 2) and 0xFFFFFF } }
        assertEquals(listOf("Front air"), texts(legend).map { it.substringBefore(" :") })
        assertEquals(graph.dataPaints.take(dots.size).map { it.color and 0xFFFFFF }, dots)
    }

    /** A session that the server has ended: the route report asked again, then (logged in again) a car's temperature, each log the app out to the start. */
    @Test fun screensOfASessionEndedAtTheServerLogOut() {
        val reports = routeReport()
        StartRoutes.endSession()
        pickRange(reports.findViewById(R.id.llDateFilter)) // the period chosen: the report asks again
        StartRoutes.waitLoggedOut(reports)
        StartRoutes.logIn("anna@example.com", "anna123"); StartRoutes.endSession()
        val from = Robolectric.buildActivity(Activity::class.java).create().get()
        TemperatureActivity.start(from, "103", "EF-9012", true)
        StartRoutes.waitLoggedOut(next(from, TemperatureActivity::class.java))
    }
}
