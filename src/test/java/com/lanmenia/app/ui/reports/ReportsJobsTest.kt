package com.lanmenia.app.ui.reports

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.reports.reports_routes.RoutesReportsActivity
import com.lanmenia.app.ui.reports.reports_routes.domain.holders.ReportRouteItem
import com.livegps.R
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import unnamed.NavigationMenu

/** The part's jobs as the user reaches them after logging in, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class ReportsJobsTest {
    @Before fun logIn() {
        Server.start(18490)
        StartRoutes.pointAtServer(18490)
        App.instance.loginManager.setOnboardingShown(true)
        StartRoutes.logIn("anna@example.com", "anna123")
    }

    @After fun stop() = Server.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(500) { if (done()) return; StartRoutes.idle() }
        throw AssertionError("timed out")
    }

    @Ignore("App does not start yet (AppRoomDatabase_Impl, and the app module's DataBinderMapperImpl for the reports bindings)")
    @Test fun routeReportOfADayListsEachCarsDrivingFromTheServer() {
        val holder = Robolectric.buildActivity(MenuHolderActivity::class.java,
            Intent(App.instance, MenuHolderActivity::class.java).putExtra("id", NavigationMenu.REPORTS)).setup().get()
        val menu = holder.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val reports = Robolectric.buildActivity(RoutesReportsActivity::class.java, shadowOf(holder).nextStartedActivity).setup().get()
        waitFor { runCatching { reports.adapter }.isSuccess }
        val day = Calendar.getInstance(App.instance.loginManager.timeZone).apply { set(2024, Calendar.JUNE, 3) }
        reports.viewModel.setRange(day, day)
        waitFor { reports.adapter.items.isNotEmpty() }
        val rows = reports.adapter.items.map { it as ReportRouteItem }
        assertEquals(listOf("AB-1234", "CD-5678"), rows.map { it.carName }.sorted())
    }
}
