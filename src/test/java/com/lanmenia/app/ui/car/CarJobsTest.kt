package com.lanmenia.app.ui.car

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.livegps.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server

/** Car detail and what opens from it, for car 101 of anna@example.com against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class CarJobsTest {
    @Before fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        Server.start(18430)
        StartRoutes.pointAtServer(18430)
        App.instance.loginManager.setOnboardingShown(true)
        StartRoutes.logIn("anna@example.com", "anna123")
        println("REALM " + io.realm.Realm.getDefaultInstance().where(unnamed.UserSettings::class.java).count() + " " + App.instance.loginManager.isCompletelyLoggedIn())
        println("AFTERLOGIN " + App.instance.loginManager.getUserSettings()?.access?.routeHistory + " " + App.instance.loginManager.getKey())
    }

    @After fun stop() = Server.stop()

    /** CarDetailActivity with the Intent its start() builds, as the map's vehicle sheet opens it. */
    private fun openCar(id: Int): CarDetailActivity {
        val menu = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        println("AFTERLAUNCH " + App.instance.loginManager.getUserSettings()?.access?.routeHistory + " " + App.instance.loginManager.getKey())
        CarDetailActivity.start(menu, id)
        val intent = shadowOf(menu).nextStartedActivity
        return Robolectric.buildActivity(CarDetailActivity::class.java, intent).setup().get().also { repeat(50) { StartRoutes.idle() } }
    }

    fun dump(v: android.view.View) {
        if (v is TextView && v.text.isNotBlank()) println("  T " + v.text)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i))
    }

    @Test fun carDetailShowsTheCarAndItsTabs() {
        val car = openCar(101)
        println("KEY " + App.instance.loginManager.getKey())
        println("ACCESS " + App.instance.loginManager.getUserSettings()?.access?.routeHistory + " " + car.loginManager.getUserSettings()?.access?.routeHistory + " " + (car.loginManager === App.instance.loginManager))
        println("TITLE " + car.findViewById<TextView>(R.id.titleView).text)
        val tabs = car.findViewById<TabLayout>(R.id.tabLayout)
        println("TABS " + (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val list = car.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        val items = (list.adapter as unnamed.CarDetailAdapter).items
        println("ITEMS " + items.map { it.javaClass.simpleName + ":" + it.id })
        dump(list)
    }
}
