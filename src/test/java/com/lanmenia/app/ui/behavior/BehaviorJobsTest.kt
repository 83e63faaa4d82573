/*
 * Runs the behaviour tab end to end under Robolectric: each test starts logged in with the menu on
 * that tab, then reaches a screen through the clicks a user makes. The helpers build on each
 * other. pickSummaryRange opens a range dialog and calls pickDay twice, summaryOf3To4June also
 * waits for the ranking, and driversTable clicks from that ranking's first row into the table.
 * Robolectric only records started activities, so next builds each one from the last started
 * intent and keeps its controller for later recreation. The default time zone is swapped in setup
 * and restored, with the server stopped, after every test.
 */
package com.lanmenia.app.ui.behavior

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evrencoskun.tableview.TableView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.StartRoutes.texts
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.ui.behavior.behavior_detail.BehaviorDetailActivity
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.behavior.behavior_filter.BehaviorFilterActivity
import com.lanmenia.app.ui.behavior.behavior_search.BehaviorSearchActivity
import com.lanmenia.app.ui.behavior.behavior_table.BehaviorTableActivity
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.BehaviorMapFragment
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.livegps.R
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubs.server.Server
import unnamed.ContactRealm
import unnamed.NavigationMenu

/**
 * The BEHAVIOUR tab's jobs as the user reaches them after logging in, against stubs/server (its events: 3 June 2024).
 * On 3–4 June Liga Zarina (CD-5678) had one harsh braking, 90 A; Peteris Kalnins (AB-1234) a harsh braking and a
 * harsh acceleration, 80 B.
 */
@RunWith(RobolectricTestRunner::class)
class BehaviorJobsTest {
    /**
     * Set by logIn before every test; pickSummaryRange and most waits read views from it unless
     * another screen is passed.
     */
    private lateinit var menu: MenuFragmentActivity

    /**
     * The zone is set before launch so dates are formatted in it. The contact count wait comes
     * before selecting the tab, and idle lets that selection's views settle before a test clicks
     * them.
     */
    @Before fun logIn() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Riga")) // a phone where the user is
        StartRoutes.startLoggedIn("anna@example.com", "anna123")
        menu = StartRoutes.launch() as MenuFragmentActivity
        waitFor { Realm.getDefaultInstance().where(ContactRealm::class.java).count() > 0 } // the drivers the event map offers
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = NavigationMenu.BEHAVIOUR
        StartRoutes.idle()
    }

    private val deviceZone = TimeZone.getDefault()

    /**
     * Runs after every test, passed or failed; restoring the zone keeps the Riga default out of
     * tests run after this class.
     */
    @After fun stop() {
        Server.stop()
        TimeZone.setDefault(deviceZone)
    }

    /**
     * Holds only activities built through next, each with its controller, so a test can call
     * recreate on it to simulate a configuration change.
     */
    private val controllers = HashMap<Activity, ActivityController<*>>()
    /**
     * Pops the intent that from's shadow last recorded and builds that activity with setup
     * (create, start, resume, visible). Each recorded start can therefore be built only once, and
     * the type is not checked against the intent's component.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().also { controllers[it.get()] = it }.get()

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /** The date picker that is open: June [day] 2024 (or of [month] and [year]), OK. */
    private fun pickDay(day: Int, month: Int = Calendar.JUNE, year: Int = 2024) {
        // Idling first lets the click that opened the picker show it, so getLatestDialog returns
        // this picker rather than an earlier dialog.
        StartRoutes.idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // month is zero-based as in Calendar, so the default Calendar.JUNE is 5.
        picker.updateDate(year, month, day)
        // Clicking the positive button hands the set date to the dialog's listener; the following
        // idle lets the screen apply it before the next step.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartRoutes.idle()
    }

    /** The summary's (or [screen]'s) period: June [from] to [to] 2024 in its date range dialog. */
    private fun pickSummaryRange(from: Int, to: Int, screen: Activity = menu) {
        // The dialog comes from whichever screen is passed: the menu by default, or a report that
        // uses the same view ids.
        screen.findViewById<View>(R.id.dateText).performClick()
        StartRoutes.idle()
        val range = ShadowDialog.getLatestDialog()
        // The start day is always picked before the end day. A screen that keeps the start from
        // passing the end must instead be driven by hand in the reverse order.
        range.findViewById<View>(R.id.fromDateLayout).performClick(); pickDay(from)
        range.findViewById<View>(R.id.toDateLayout).performClick(); pickDay(to)
        // Done applies both days; callers wait for the refreshed list themselves.
        range.findViewById<View>(R.id.btnDone).performClick()
    }

    /** The summary's period: 3 to 4 (or [to]) June 2024; waits for the ranking. */
    private fun summaryOf3To4June(to: Int = 4): RecyclerView {
        pickSummaryRange(3, to)
        val list = menu.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills asynchronously. Waiting for a driver known to have drives in the new
        // period avoids reading rows left over from the default week.
        waitFor { "Liga Zarina" in texts(list) }
        return list
    }

    /** The drivers' rating table: the summary row, then the drivers in its dialog. */
    private fun driversTable(to: Int = 4): BehaviorTableActivity {
        val summary = summaryOf3To4June(to)
        // The first bound row is clicked by position; the !! fails the test if no holder is bound
        // yet.
        summary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartRoutes.idle()
        // The dialog's primary action starts the table, which next builds from the menu's recorded
        // intent before idling once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrimaryAction).performClick()
        return next(menu, BehaviorTableActivity::class.java).also { StartRoutes.idle() }
    }

    /**
     * Searches depth-first through each fragment's child manager and returns the first instance of
     * type, or null. It therefore finds the map whether it is top-level or nested.
     */
    private fun <T> find(fragments: List<Fragment>, type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager.fragments, type)
    }

    /** The tab's event map, on 3 June 2024 picked in its date picker. */
    private fun eventMapOf3June(): BehaviorMapFragment {
        // Setting the pager to page 1 brings up the event map, which the search below must then
        // find.
        menu.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val map = find(menu.supportFragmentManager.fragments, BehaviorMapFragment::class.java)!!
        // Waits until the map shows its first subtitle before changing its date, so the pick is
        // made on a loaded screen.
        waitFor { map.requireView().findViewById<TextView>(R.id.subtitleText).text.isNotEmpty() }
        map.requireView().findViewById<View>(R.id.dateText).performClick()
        pickDay(3)
        // Returned after the pick is applied; callers wait for markers or rows themselves.
        return map
    }

    /** The stand-in map's markers (it keeps them in memory). */
    @Suppress("UNCHECKED_CAST")
    private fun markers(mapFragment: SupportMapFragment): List<LatLng> {
        // Reads the SupportMapFragment's private map field, then the markers list kept on that
        // GoogleMap, returning only positions. A renamed field makes getDeclaredField throw
        // NoSuchFieldException.
        val map = SupportMapFragment::class.java.getDeclaredField("map").let { it.isAccessible = true; it.get(mapFragment) as GoogleMap }
        return GoogleMap::class.java.getDeclaredField("markers").let { it.isAccessible = true; it.get(map) as List<Marker> }.map { it.position }
    }

    /**
     * Takes the SupportMapFragment from the behaviour map's child manager by its R.id.map
     * container.
     */
    private fun markers(map: BehaviorMapFragment) = markers(map.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)

    @Test fun tableRatesEachDriversMetrics() {
        val screen = driversTable(5) // 3 to 5 June: all of 5 June, whatever the time now
        val table = screen.findViewById<TableView>(R.id.tableView)
        waitFor { texts(table.rowHeaderRecyclerView).isNotEmpty() }
        assertEquals(listOf("Liga Zarina", "CD-5678", "Peteris Kalnins", "AB-1234"), texts(table.rowHeaderRecyclerView))
        // Each cell row is a ViewGroup, and child 1 of the first row is the column read here;
        // value and grade are joined with one space.
        val braking = (table.cellRecyclerView.getChildAt(0) as ViewGroup).getChildAt(1) // Liga Zarina's harsh braking
        assertEquals("90% A", "${braking.findViewById<TextView>(R.id.tvValue).text} ${braking.findViewById<TextView>(R.id.tvGrade).text}")
        // the Distance column: the CAN distance the server sends in metres (5150 m and 7450 m at 22:30 on 5 June, 7390 m)
        val readings = { column: String -> table.adapter.cellItems.map { row -> (row as List<*>).filterIsInstance<unnamed.Record.ReadingRecord>().single { it.id.endsWith(column) } } }
        // readings picks, per table row, the single ReadingRecord whose id ends with the column
        // suffix. The first row's 5150 + 7450 = 12600 m shows as 12.6 km, and 7390 m rounds to 7.4
        // km.
        assertEquals(listOf("12.6 km", "7.4 km"), readings("_distance").map { it.note })
        assertEquals(listOf("1h 00min", "0h 30min"), readings("_time").map { it.note }) // routes 1001 and 1005, 1002
        // For this column the record's count carries a drawable id, not a number.
        assertEquals(listOf(R.drawable.ic_src_bar, R.drawable.ic_src_can), readings("_avg_fuel").map { it.count }) // their cars' fuel sources: level sensor, CAN
        // the phone turned: the table, made again, lists the same drivers
        val turned = controllers[screen]!!.recreate().get() as Activity
        // The recreated table is a new activity, so its views are looked up on turned; the
        // screen's views belong to the destroyed one.
        val again = turned.findViewById<TableView>(R.id.tableView)
        waitFor { texts(again.rowHeaderRecyclerView).isNotEmpty() }
        assertEquals(listOf("Liga Zarina", "CD-5678", "Peteris Kalnins", "AB-1234"), texts(again.rowHeaderRecyclerView))
    }

    @Test fun reportOfADriverScoresEachMetric() {
        pickSummaryRange(7, 7) // a day without drives: no score
        val empty = menu.findViewById<RecyclerView>(R.id.recyclerView)
        // The empty period still shows an overall score line, with a dash where the number would
        // be.
        waitFor { "No data" in texts(empty) }
        assertTrue(texts(empty).any { it.startsWith("Overall score: -") })
        val summary = summaryOf3To4June()
        val names = setOf("Liga Zarina", "Peteris Kalnins")
        // Filtering by name keeps the list's order, so this checks the ranking: the 90 A driver
        // above the 80 B one.
        assertEquals(listOf("Liga Zarina", "Peteris Kalnins"), texts(summary).filter { it in names }) // ranked by score
        // 85.0 matches the mean of the two drivers' scores, (90 + 80) / 2.
        assertTrue("Overall score: 85.0 B" in texts(summary))
        row(summary, "Peteris Kalnins").findViewById<View>(R.id.rlMain).performClick()
        val report = next(menu, BehaviorDetailActivity::class.java)
        // Both titles must be empty strings; the !! fails if either screen lacks a support action
        // bar.
        assertEquals(listOf("", ""), listOf(menu, report).map { it.supportActionBar!!.title.toString() }) // the tab's bar and the report's own title, no "Fleet"
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Harsh braking" in texts(list) }
        // The header row separates the name and the score with two spaces.
        assertTrue(texts(list).containsAll(listOf("Peteris Kalnins  Overall score: 80.0 B", "Harsh acceleration", "90.0 %", "Excessive idling", "100.0 %")))
        pickSummaryRange(7, 7, report) // his day without drives: no score, no metrics
        waitFor { "No data" in texts(list) }
        // Blank texts are dropped before comparing; the header keeps a trailing space after the
        // dash.
        assertEquals(listOf("Peteris Kalnins  Overall score: - ", "No data"), texts(list).filter { it.isNotBlank() })
    }

    /** 1 June: route 1006 (23:00 - 03:30 in Riga) starts in it and counts whole, its CAN distance with its driving time. */
    @Test fun tableCountsTheWholeRoutesThatStartInThePeriod() {
        val summary = summaryOf3To4June()
        pickSummaryRange(1, 1)
        // The longer period is loaded first, so its driver leaving the list shows that the one-day
        // data has replaced it.
        waitFor { "Liga Zarina" !in texts(summary) }
        summary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartRoutes.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPrimaryAction).performClick()
        val table = next(menu, BehaviorTableActivity::class.java).findViewById<TableView>(R.id.tableView)
        waitFor { texts(table.rowHeaderRecyclerView).isNotEmpty() }
        // single fails unless the period has exactly one driver row; its first two readings are
        // distance, then time.
        val readings = (table.adapter.cellItems.single() as List<*>).filterIsInstance<unnamed.Record.ReadingRecord>().map { it.note }
        // 4h 30min is the whole route from 23:00 to 03:30, not only the part before midnight.
        assertEquals(listOf("61 km", "4h 30min"), readings.take(2))
    }

    @Test fun reportAndItsEventsTakeWholeDays() {
        row(summaryOf3To4June(), "Liga Zarina").findViewById<View>(R.id.rlMain).performClick()
        val report = next(menu, BehaviorDetailActivity::class.java)
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)
        val period = report.findViewById<TextView>(R.id.dateText)
        // Returns the texts of the first bound row that contains the title, or an empty list, so
        // the waits below pass only once that row is bound with the expected value.
        val metric = { title: String -> (0 until list.childCount).map { texts(list.getChildAt(it)) }.firstOrNull { title in it }.orEmpty() }
        waitFor { "100.0 %" in metric("Excessive idling") } // 3 to 4 June
        report.findViewById<View>(R.id.rightArrow).performClick() // back: 1 to 2 June, with her idling on her drive of 2 June
        waitFor { "90.0 %" in metric("Excessive idling") }
        // A two-day period moves back by its own length, two days.
        assertEquals("01.06.2024 - 02.06.2024", period.text.toString())
        period.performClick() // its own dialog: 3 June (the end first, the start may not pass it)
        StartRoutes.idle()
        val range = ShadowDialog.getLatestDialog()
        // The end day is picked first here, the reverse of pickSummaryRange's order, which is why
        // this dialog is driven by hand.
        range.findViewById<View>(R.id.toDateLayout).performClick(); pickDay(3)
        range.findViewById<View>(R.id.fromDateLayout).performClick(); pickDay(3)
        range.findViewById<View>(R.id.btnDone).performClick()
        waitFor { "90.0 %" in metric("Harsh braking") } // her braking at 09:10
        // The metric row itself is clicked here, not its rlMain as on the summary.
        row(list, "Excessive idling").performClick()
        val events = next(report, BehaviorEventActivity::class.java)
        val eventList = events.findViewById<RecyclerView>(R.id.recyclerView)
        // On the single picked day the idling metric has no events, so the list shows No data
        // until it steps back.
        waitFor { "No data" in texts(eventList) }
        events.findViewById<View>(R.id.previousButton).performClick() // back: 2 June
        waitFor { "02.06.2024 13:10:00" in texts(eventList) }
        // The events screen keeps and steps the single-day span it was opened with.
        assertEquals("02.06.2024 - 02.06.2024", events.findViewById<TextView>(R.id.dateText).text.toString())
    }

    @Test fun eventsOfAMetricListWhenAndWhereTheyHappened() {
        val table = driversTable()
        val cells = table.findViewById<TableView>(R.id.tableView).cellRecyclerView
        // Cells bind asynchronously; before that getChildAt(0) returns null and the cast fails.
        waitFor { cells.childCount > 0 }
        (cells.getChildAt(0) as ViewGroup).getChildAt(1).performClick() // Liga Zarina's harsh braking
        val events = next(table, BehaviorEventActivity::class.java)
        assertEquals("", events.supportActionBar!!.title.toString()) // its own title only, no "Fleet"
        val list = events.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "03.06.2024 09:10:00" in texts(list) }
        // Exactly one marker, at that event's position, and no others.
        assertEquals(listOf(LatLng(56.94, 24.12)), markers(events.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment))
    }

    @Test fun searchFindsTheDriverOfACar() {
        summaryOf3To4June()
        // The search action is on the menu's layout and is clicked like any view, after the
        // summary has loaded.
        menu.findViewById<View>(R.id.action_search).performClick()
        val search = next(menu, BehaviorSearchActivity::class.java)
        search.findViewById<EditText>(R.id.searchInput).setText("CD-5678")
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        val names = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDriverName).text.toString() } }
        // Waiting for exactly one row avoids reading a list that still shows every driver.
        waitFor { names().size == 1 }
        assertEquals(listOf("Liga Zarina"), names())
    }

    @Test fun filterShowsTheChosenCarsEvents() {
        val map = eventMapOf3June()
        map.requireView().findViewById<View>(R.id.filterButton).performClick()
        StartRoutes.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnFirstAction).performClick() // vehicles
        // The filter is started for a result, so its record comes from this queue. The request
        // intent it holds is needed to deliver the result back.
        val asked = shadowOf(menu).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(BehaviorFilterActivity::class.java, asked.intent).setup().get()
        StartRoutes.idle()
        row(filter.findViewById(R.id.resultsList), "CD-5678").performClick()
        // Robolectric does not return results by itself, so receiveResult hands the filter's
        // result intent to the menu as if the filter had finished.
        shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // After filtering, only the chosen car's single marker remains.
        waitFor { markers(map) == listOf(LatLng(56.94, 24.12)) }
        assertEquals("CD-5678 Truck 2", map.requireView().findViewById<TextView>(R.id.subtitleText).text.toString())
    }

    @Test fun eventMapShowsTheFirstDriversEvents() {
        val map = eventMapOf3June()
        // The first-listed driver's two events that day give two markers, compared below in order.
        waitFor { markers(map).size == 2 }
        assertEquals(listOf(LatLng(56.96, 24.13), LatLng(56.975, 24.16)), markers(map))
        assertEquals("Peteris Kalnins", map.requireView().findViewById<TextView>(R.id.subtitleText).text.toString())
        assertTrue("1.0 events" in texts(map.requireView().findViewById(R.id.recyclerView)))
        row(map.requireView().findViewById(R.id.recyclerView), "Harsh braking").performClick() // its events that whole day
        val events = next(menu, BehaviorEventActivity::class.java)
        waitFor { "03.06.2024 10:05:00" in texts(events.findViewById(R.id.recyclerView)) }
        // the phone turned: the map, made again, opens the metric's events likewise
        val turned = (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(menu)) as ActivityController<*>).recreate().get() as MenuFragmentActivity
        // The menu was launched outside next, so its controller is read from ShadowActivity's
        // private controller field. recreate then builds a new menu, whose fragments are searched
        // again.
        StartRoutes.idle()
        val again = find(turned.supportFragmentManager.fragments, BehaviorMapFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Harsh braking" in texts(again) }
        row(again, "Harsh braking").performClick()
        // Only the started intent's component is checked; that activity is not built.
        assertEquals(BehaviorEventActivity::class.java.name, shadowOf(turned).nextStartedActivity?.component?.className)
    }

    @Test fun weekArrowsStepThePeriodBackAndForth() {
        val period = menu.findViewById<TextView>(R.id.dateText)
        val thisWeek = period.text.toString()
        val later = menu.findViewById<View>(R.id.arrowRight)
        assertFalse(later.isEnabled) // nothing after today
        menu.findViewById<View>(R.id.arrowLeft).performClick()
        // Both the label change and the right arrow's enabling are waited for, since one may land
        // before the other.
        waitFor { period.text.toString() != thisWeek && later.isEnabled }
        later.performClick()
        waitFor { period.text.toString() == thisWeek && "Peteris Kalnins" in texts(menu.findViewById(R.id.recyclerView)) } // his drive today
        row(menu.findViewById(R.id.recyclerView), "Peteris Kalnins").findViewById<View>(R.id.rlMain).performClick()
        val report = next(menu, BehaviorDetailActivity::class.java)
        report.findViewById<View>(R.id.dateText).performClick() // his report of today only
        StartRoutes.idle()
        val range = ShadowDialog.getLatestDialog()
        val now = Calendar.getInstance()
        // Only the start is set to today; the end is left as the dialog had it.
        range.findViewById<View>(R.id.fromDateLayout).performClick(); pickDay(now[Calendar.DAY_OF_MONTH], now[Calendar.MONTH], now[Calendar.YEAR])
        range.findViewById<View>(R.id.btnDone).performClick()
        val reportLater = report.findViewById<View>(R.id.leftArrow)
        // On the report the right arrow steps back and the left one forward, the reverse of the
        // menu's arrows.
        report.findViewById<View>(R.id.rightArrow).performClick() // yesterday: today is still to come
        waitFor { reportLater.isEnabled }
        reportLater.performClick()
        // Stepping forward from yesterday lands on today, after which the forward arrow is
        // disabled again.
        waitFor { !reportLater.isEnabled && "Harsh braking" in texts(report.findViewById(R.id.recyclerView)) }
        // SimpleDateFormat uses the default zone set in logIn, the same one the screens run under.
        val today = SimpleDateFormat("dd.MM.yyyy").format(now.time)
        assertEquals("$today - $today", report.findViewById<TextView>(R.id.dateText).text.toString())
        row(report.findViewById(R.id.recyclerView), "Harsh braking").performClick() // its events today, likewise
        val events = next(report, BehaviorEventActivity::class.java)
        val eventsLater = events.findViewById<View>(R.id.nextButton)
        // The events screen steps back with previous and forward with next; returning to today
        // disables next again.
        events.findViewById<View>(R.id.previousButton).performClick()
        waitFor { eventsLater.isEnabled }
        eventsLater.performClick()
        waitFor { !eventsLater.isEnabled }
    }
}
