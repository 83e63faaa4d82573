package com.lanmenia.app.ui.menu.menu_car_map

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListFragment
import com.lanmenia.app.ui.distance_measurement.destination_search.address_list.AddressListFragment
import android.widget.RelativeLayout
import java.time.Duration
import com.lanmenia.app.ui.search.search_container.SearchActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List as Alert
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoFragment
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.livegps.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.lanmenia.app.ui.map_car_filter.MapCarFilterBottomDialogFragment
import com.lanmenia.app.ui.map_nearby_vehicle_list.MapNearbyVehicleListFragment
import com.lanmenia.app.ui.map_settings.MapSettingsDialogFragment
import org.junit.Before
import com.google.android.gms.maps.model.Polygon
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.ui.map_territory.MapTerritoriesDialogFragment
import com.lanmenia.app.ui.map_territory.ObjectDetails
import com.lanmenia.app.ui.menu.menu_car_map.objectdetails.ObjectDetailsBottomDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server

/** The live map's jobs from the HOME tab of a logged-in user, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    private lateinit var menu: MenuFragmentActivity

    @Before fun logIn() {
        // The Room database outlives a test (its instance is static): no filter or territory choice of an earlier test.
        Thread { AppRoomDatabase.getDatabase(App.instance).clearAllTables() }.apply { start(); join() }
        StartRoutes.startLoggedIn("anna@example.com", "anna123")
        menu = StartRoutes.launch() as MenuFragmentActivity
    }

    @After fun stop() = Server.stop()

    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) { assertTrue("timed out", System.currentTimeMillis() < end); settle() }
    }

    private fun <T> find(fragments: kotlin.collections.List<Fragment>, type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager.fragments, type)
    }

    private fun home() = find(menu.supportFragmentManager.fragments, CarMap2Fragment::class.java)!!.also { settle() }

    /** The stand-in map's markers (it keeps them in memory). */
    @Suppress("UNCHECKED_CAST")
    private fun GoogleMap.markers() = GoogleMap::class.java.getDeclaredField("markers").let { it.isAccessible = true; it.get(this) as kotlin.collections.List<Marker> }

    @Suppress("UNCHECKED_CAST")
    private fun GoogleMap.polygons() = GoogleMap::class.java.getDeclaredField("polygons").let { it.isAccessible = true; it.get(this) as kotlin.collections.List<Polygon> }

    /** The territories sheet opened from the map's objects button, its list laid out. */
    private fun territoriesSheet(map: CarMap2Fragment): MapTerritoriesDialogFragment {
        map.binding.btnObjects.button.performClick()
        settle()
        return find(menu.supportFragmentManager.fragments, MapTerritoriesDialogFragment::class.java)!!.also {
            val rows = it.requireView().findViewById<RecyclerView>(R.id.objectsList)
            settleUntil { rows.adapter != null }
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        }
    }

    /** The map of the live map's map fragment: the one the user sees. */
    private fun shownMap(map: CarMap2Fragment) = SupportMapFragment::class.java.getDeclaredField("map").let { it.isAccessible = true; it.get(map.childFragmentManager.findFragmentById(R.id.map)) as GoogleMap }

    private fun GoogleMap.tap(marker: Marker) = GoogleMap::class.java.getDeclaredField("markerClickListener").let { it.isAccessible = true; it.get(this) as GoogleMap.OnMarkerClickListener }.onMarkerClick(marker)

    @Test fun liveMapShowsTheCarsAndATappedCarsInfo() {
        val vm = ViewModelProvider(home(), CarMapViewModel.Factory())[CarMapViewModel::class.java]
        assertEquals(listOf("101", "102", "103"), vm.allVehicles.map { it.id })
        val map = vm.map!!
        val van = map.markers().first { it.position == vm.allVehicles[0].position }
        map.tap(van)
        settle()
        val sheet = find(menu.supportFragmentManager.fragments, MapVehicleInfoFragment::class.java)!!
        assertEquals("AB-1234", sheet.binding.vehicleNumber.text.toString())
        val since = System.currentTimeMillis() / 1000 - 1717200000 // car 101's state changed at 1717200000 (data)
        assertTrue(sheet.binding.vehicleStateTime.text.toString() in (since - 120..since step 60).map { com.lanmenia.app.utils.DateUtil.formatDuration(it.toInt()) })
        assertEquals("Peteris Kalnins", sheet.binding.vehicleDriverTitle.text.toString())
        // Driven today: only its route going on now (from at most 10 min ago; none at midnight), not the earlier days' (data)
        assertTrue(sheet.binding.vehicleDrivenTime.text.toString() in (1..600).map { com.lanmenia.app.utils.DateUtil.formatDuration(it) } + "-")
        // another car tapped, then another tab at once: the camera move still waiting does not reach the gone map (no crash)
        map.tap(map.markers().first { it.position == vm.allVehicles[1].position })
        menu.findViewById<android.view.View>(unnamed.NavigationMenu.MAINTENANCE).performClick()
        settle()
        assertTrue(find(menu.supportFragmentManager.fragments, com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment::class.java)!!.isResumed)
    }

    @Test fun beaconsButtonOpensBeaconSearch() {
        home().binding.btnLayers.button.performClick() // the beacon layer on: a picked beacon's area is drawn round it
        settle()
        find(menu.supportFragmentManager.fragments, MapSettingsDialogFragment::class.java)!!.apply {
            requireView().findViewById<android.view.View>(R.id.bleBeaconsLayout).findViewById<android.widget.CompoundButton>(R.id.toggle).performClick()
            dismiss()
        }
        // Each beacon picked in the search, back on the map its detail and area (to its first bounds point); the sheet closed before the next
        for ((name, street, area) in listOf(Triple("Pallet 1", "Krasta iela 52, Riga", LatLng(56.9301, 24.1408) to 100.0), Triple("Pallet 2", "Dzirnavu iela 10, Riga", LatLng(56.955, 24.11) to 50.0))) {
            val map = home()
            map.binding.btnBeacons.button.performClick()
            settle()
            assertEquals(R.id.beaconsSearchFragment, NavHostFragment.findNavController(map).currentDestination!!.id)
            assertEquals(listOf("Sort by date"), StartRoutes.texts(menu.findViewById<android.view.View>(R.id.sortButton).parent as android.view.View)) // the sort arrow's word: the beacons sort by their last scan
            val beacons = menu.findViewById<RecyclerView>(R.id.recyclerView)
            settleUntil { beacons.adapter?.itemCount == 2 }
            beacons.measure(0, 0); beacons.layout(0, 0, 1000, 2000)
            (0 until beacons.childCount).map { beacons.getChildAt(it) }.first { name in StartRoutes.texts(it) }.performClick()
            settle()
            val sheet = find(menu.supportFragmentManager.fragments, com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment::class.java)!!
            val address = sheet.requireView().findViewById<android.view.View>(R.id.detailAddress)
            assertEquals(android.view.View.VISIBLE, address.visibility)
            assertEquals(street, address.findViewById<TextView>(R.id.tvDetail).text.toString())
            // back on the map the user sees (its fragment's map): the markers as before, the area round the beacon, the camera on it
            val googleMap = shownMap(home())
            assertEquals(5, googleMap.markers().size) // the 3 cars and the 2 beacons (data), as before the search
            val circles = GoogleMap::class.java.getDeclaredField("circles").let { it.isAccessible = true; it.get(googleMap) as kotlin.collections.List<com.google.android.gms.maps.model.Circle> }
            assertEquals(area.second, circles.single().radius, 1.0)
            assertTrue(com.google.maps.android.SphericalUtil.computeDistanceBetween(area.first, circles.single().center) < 1)
            assertTrue(com.google.maps.android.SphericalUtil.computeDistanceBetween(area.first, googleMap.cameraPosition.target) < 1)
            sheet.dismiss()
            settle()
        }
        // The pick is shown once: two cars tapped, then Fleet and Map: the map as with no beacon picked (no beacon sheet opens again)
        val cars = ViewModelProvider(home(), CarMapViewModel.Factory())[CarMapViewModel::class.java].allVehicles
        for (car in listOf(cars[0], cars[2])) shownMap(home()).let { it.tap(it.markers().first { m -> m.position == car.position }) }
        for (tab in listOf(unnamed.NavigationMenu.MAINTENANCE, unnamed.NavigationMenu.HOME)) { menu.findViewById<android.view.View>(tab).performClick(); settle() }
        assertEquals(null, find(home().parentFragmentManager.fragments, com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment::class.java))
        // Back from the search, by its toolbar's up arrow and by the phone's back: the live map again, the app not closed
        for (back in listOf({ find(menu.supportFragmentManager.fragments, com.lanmenia.app.ui.search.search_toolbar.SearchToolbar::class.java)!!.binding.toolbar.let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton }.performClick() } }, { menu.onBackPressedDispatcher.onBackPressed() })) {
            home().binding.btnBeacons.button.performClick()
            settle()
            back()
            settle()
            assertTrue(!menu.isFinishing && home().isResumed)
        }
        // Opened once more, its list still follows the typing (not the first search's model, cleared when it closed)
        home().binding.btnBeacons.button.performClick()
        settle()
        menu.findViewById<android.view.View>(R.id.action_search).performClick()
        menu.findViewById<EditText>(R.id.searchInput).setText("pallet 2")
        val found = menu.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { found.adapter?.itemCount == 1 }
        found.measure(0, 0); found.layout(0, 0, 1000, 2000)
        assertTrue("Pallet 2" in StartRoutes.texts(found.getChildAt(0)))
        menu.onBackPressedDispatcher.onBackPressed()
        settle()
        // A beacon tapped on the map, then another tab at once: its area drawn 500 ms later does not reach the gone fragment (no crash)
        val vm = ViewModelProvider(home(), CarMapViewModel.Factory())[CarMapViewModel::class.java]
        val googleMap = shownMap(home())
        val beacon = vm.beacons.map { it.position }.first { it !in vm.allVehicles.map { car -> car.position } } // Pallet 2 (Pallet 1 lies where a car stands, data)
        googleMap.tap(googleMap.markers().single { it.position == beacon })
        menu.findViewById<android.view.View>(unnamed.NavigationMenu.MAINTENANCE).performClick()
        settle()
        assertTrue(find(menu.supportFragmentManager.fragments, com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment::class.java)!!.isResumed)
    }

    /** The server gone while the user searches the beacons: the list that was shown goes, the no-results word shows. */
    @Test fun beaconSearchThatFailsShowsNoOldResults() {
        home().binding.btnBeacons.button.performClick()
        settle()
        val found = menu.findViewById<RecyclerView>(R.id.recyclerView)
        settleUntil { found.adapter?.itemCount == 2 }
        Server.stop()
        menu.findViewById<android.view.View>(R.id.action_search).performClick()
        menu.findViewById<EditText>(R.id.searchInput).setText("pallet 2")
        settleUntil { found.adapter?.itemCount == 0 }
        assertEquals(android.view.View.VISIBLE, menu.findViewById<android.view.View>(R.id.noSearchResultsLayout).visibility)
    }

    @Test fun eventMapShowsTheAlertWhereItHappened() {
        val alert = Alert().apply { text = "Left territory Riga depot"; location.lat = 56.9496; location.lng = 24.1052 }
        EventMapActivity.startNotification(menu, alert, RelativeLayout(menu))
        val screen = Robolectric.buildActivity(EventMapActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        settle()
        assertEquals("Left territory Riga depot", screen.binding.alertHeader.textViewText.text.toString())
        val map = SupportMapFragment::class.java.getDeclaredField("map").let { it.isAccessible = true; it.get(screen.supportFragmentManager.findFragmentById(R.id.map)) as GoogleMap }
        assertEquals(listOf(LatLng(56.9496, 24.1052)), map.markers().map { it.position })
    }

    @Test fun searchFindsACarByItsNumber() {
        home().binding.search.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val app = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry // to the background and back: the JSON socket closes and logs in again
        try {
            for (state in listOf(Lifecycle.State.RESUMED, Lifecycle.State.CREATED)) { app.currentState = state; settle() }
            synchronized(Server::class.java) { // the server answers nothing (the socket's login data, its login) till the phrase is typed at once
                app.currentState = Lifecycle.State.RESUMED
                search.findViewById<EditText>(R.id.editSearch).setText("CD-56")
                settle()
                for (state in listOf(Lifecycle.State.CREATED, Lifecycle.State.RESUMED)) { app.currentState = state; settle() } // a close during the login: the phrase waits for the next one
            }
            settle()
        } finally { app.currentState = Lifecycle.State.CREATED }
        assertEquals(1, search.adapter!!.itemCount)
        search.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the found car's detail
        val car = Robolectric.buildActivity(com.lanmenia.app.ui.car.car_detail.CarDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        settle()
        assertEquals("CD-5678 Volvo FH", car.findViewById<TextView>(R.id.titleView).text.toString())
    }

    @Test fun distanceMeasurementBetweenTwoCars() {
        home().binding.btnMeasure.button.performClick()
        val controller = Robolectric.buildActivity(DistanceMeasurementActivity::class.java, shadowOf(menu).nextStartedActivity).setup()
        val screen = controller.get()
        for ((end, car) in listOf(R.id.startButton to "101", R.id.finishButton to "102")) {
            screen.findViewById<android.view.View>(end).performClick()
            settle()
            assertEquals(listOf("Addresses", "Vehicles"), StartRoutes.texts(screen.findViewById(R.id.tabLayout)).filter { it.isNotEmpty() })
            screen.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1 // the vehicles tab
            settle()
            val list = find(screen.supportFragmentManager.fragments, CarListFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            settleUntil { list.adapter!!.itemCount == 3 } // the user's cars
            val row = (list.adapter as unnamed.CarDetailAdapter).items.indexOfFirst { (it as unnamed.CarSearchItem).detail.id == car }
            settleUntil { list.findViewHolderForAdapterPosition(row) != null }
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            settle()
        }
        assertEquals("(3.1 km)", screen.findViewById<TextView>(R.id.distanceMeasurementDistanceText).text.toString())
        // Then to a typed address (stubs/places/places.tsv): 2.4 km from the van to Brivibas iela 100's coordinates.
        screen.findViewById<android.view.View>(R.id.finishButton).performClick()
        settle()
        screen.findViewById<EditText>(R.id.searchInput).setText("brivibas iela 1")
        settle()
        val rows = find(screen.supportFragmentManager.fragments, AddressListFragment::class.java)!!.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Brivibas iela 1", "Riga, Latvia", "Brivibas iela 100", "Riga, Latvia"), StartRoutes.texts(rows))
        rows.getChildAt(1).performClick()
        settle()
        assertEquals("(2.4 km)", screen.findViewById<TextView>(R.id.distanceMeasurementDistanceText).text.toString())
        // Turned: the restored overview keeps the measurement.
        val turned = controller.recreate().get()
        settle()
        assertEquals("(2.4 km)", turned.findViewById<TextView>(R.id.distanceMeasurementDistanceText).text.toString())
    }

    @Test fun mapSettingsSheetTurnsTrafficOn() {
        val map = home()
        map.binding.btnLayers.button.performClick()
        settle()
        val sheet = find(menu.supportFragmentManager.fragments, MapSettingsDialogFragment::class.java)!!
        sheet.requireView().findViewById<android.view.View>(R.id.trafficLayout).findViewById<android.widget.CompoundButton>(R.id.toggle).performClick()
        settle()
        sheet.requireView().findViewById<android.view.View>(R.id.mapHybridLayout).performClick()
        settle()
        val card = sheet.requireView().findViewById<com.google.android.material.card.MaterialCardView>(R.id.mapHybridLayout)
        assertTrue(card.strokeWidth > 0) // the chosen card's stroke shows, its picture and word inside it, not under it
        card.getChildAt(0).run { assertTrue(minOf(left, top, card.width - right, card.height - bottom) >= card.strokeWidth) }
        assertTrue(App.instance.loginManager.isLiveMapTraffic())
        assertTrue(ViewModelProvider(map, CarMapViewModel.Factory())[CarMapViewModel::class.java].map!!.isTrafficEnabled)
        val online = (Server::class.java.getDeclaredField("db").apply { isAccessible = true }.get(null) as com.google.gson.JsonObject)
            .getAsJsonArray("accounts")[0].asJsonObject.getAsJsonObject("online") // the user's map settings on the server
        assertEquals("hybrid", online.getAsJsonObject("mapType")["selected"].asString)
        assertEquals("[\"TRAFFIC\"]", online.getAsJsonObject("mapLayer")["selected"].toString())
        // Changed on another device, the map takes them at its next start
        online.getAsJsonObject("mapType").addProperty("selected", "roadmap")
        online.getAsJsonObject("mapLayer").add("selected", com.google.gson.JsonArray())
        online.getAsJsonObject("userSettings").addProperty("isBleBeaconLayerEnabled", true)
        menu = StartRoutes.launch() as MenuFragmentActivity
        val googleMap = ViewModelProvider(home(), CarMapViewModel.Factory())[CarMapViewModel::class.java].map!!
        settleUntil { !googleMap.isTrafficEnabled }
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.mapType)
        settleUntil { googleMap.markers().size == 5 } // the 3 cars and the 2 beacons (data), asked for while the start's car fetch ran
    }

    @Test fun carFilterGroupNarrowsTheMarkers() {
        val map = home()
        map.binding.btnFilter.button.performClick()
        settle()
        val sheet = find(menu.supportFragmentManager.fragments, MapCarFilterBottomDialogFragment::class.java)!!
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.findViewById<android.view.View>(R.id.cbCheck).performClick() // Trailers
        settle()
        val vm = ViewModelProvider(map, CarMapViewModel.Factory())[CarMapViewModel::class.java]
        assertEquals(listOf("103"), vm.visibleMarkersData.value!!.vehicles.map { it.id })
    }

    @Test fun crowdedMarkerOpensTheNearbyList() {
        Server.updateCar(102, 56.9496, 24.1053, 0, null)
        val vm = ViewModelProvider(home(), CarMapViewModel.Factory())[CarMapViewModel::class.java]
        val map = vm.map!!
        map.moveCamera(CameraUpdateFactory.zoomTo(21f))
        settle()
        map.tap(map.markers().first { it.position == vm.allVehicles[0].position })
        settle()
        val sheet = find(menu.supportFragmentManager.fragments, MapNearbyVehicleListFragment::class.java)!!
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvVehicles)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertTrue(rows.getChildAt(0).findViewById<android.view.View>(R.id.ivIcon).background != null) // the white icon on a ground its state's colour tints
    }

    @Test fun territoriesSheetDrawsTheChosenGroupsTerritories() {
        val map = home()
        val rows = territoriesSheet(map).requireView().findViewById<RecyclerView>(R.id.objectsList)
        val depots = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Depots", depots.findViewById<TextView>(R.id.nameText).text.toString())
        depots.findViewById<android.view.View>(R.id.checkBox).performClick()
        val shapes = ViewModelProvider(map, CarMapViewModel.Factory())[CarMapViewModel::class.java].map!!.polygons()
        settleUntil { shapes.isNotEmpty() }
        assertEquals(listOf("Riga depot"), shapes.map { (it.tag as ObjectDetails).name })
        assertEquals(LatLng(56.94944, 24.10504), shapes[0].points[0])
        assertEquals(0xFF3366FF.toInt(), shapes[0].strokeColor) // the group's colour, the fill a tenth opaque
        assertEquals(0x1A3366FF, shapes[0].fillColor)
    }

    @Test fun tappedTerritoryOpensItsDetails() {
        val map = home()
        territoriesSheet(map).requireView().findViewById<android.view.View>(R.id.allObjectsHeader).findViewById<android.view.View>(R.id.selectionSwitch).performClick()
        val googleMap = ViewModelProvider(map, CarMapViewModel.Factory())[CarMapViewModel::class.java].map!!
        settleUntil { googleMap.polygons().size == 2 }
        googleMap.tap(googleMap.markers().first { it.position == LatLng(56.94944, 24.10504) })
        settle()
        val details = find(menu.supportFragmentManager.fragments, ObjectDetailsBottomDialogFragment::class.java)!!.requireView()
        assertEquals("Riga depot", details.findViewById<TextView>(R.id.tvObjName).text.toString())
        val columns = details.findViewById<RecyclerView>(R.id.rvDetails)
        settleUntil { columns.adapter != null }
        columns.measure(0, 0); columns.layout(0, 0, 1000, 2000)
        assertEquals("Gate code: 4471", (columns.findViewHolderForAdapterPosition(0) as unnamed.CustomColumnAdapter.ColumnViewHolder).binding.label.text.toString())
    }

    /** The server ends anna's session and the BEHAVIOUR tab finds it ended (forced logout): her sockets close; janis (two-factor) then gets live ones: a tapped car's route is drawn. */
    @Test fun forcedLogoutLeavesTheNextUserLiveSockets() {
        home()
        val json = App.instance.socketManager
        settleUntil { json.connectionHelper.isConnected() }
        val annas = unnamed.WebSocketConnection::class.java.getDeclaredField("webSocket").let { it.isAccessible = true; it.get(json.socket) as okhttp3.WebSocket }
        StartRoutes.endSession()
        menu.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = unnamed.NavigationMenu.BEHAVIOUR
        StartRoutes.waitLoggedOut(menu)
        val login = StartRoutes.launch() as com.lanmenia.app.ui.login.LoginActivity
        login.binding.username.binding.input.setText("janis@example.com")
        login.binding.password.binding.input.setText("janis123")
        login.binding.loginButton.binding.container.performClick()
        settleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val code = shadowOf(login).nextStartedActivity
        val opened = Robolectric.buildActivity(com.lanmenia.app.ui.login.twofa.TwoFaActivity::class.java, code).setup()
        val twofa = opened.get()
        twofa.binding.includeHeader.codeInput.binding.input.setText("123456")
        twofa.binding.includeHeader.continueButton.binding.container.performClick()
        settleUntil { twofa.isFinishing }
        opened.close() // destroyed, as Android destroys a finished screen: no longer observing ApiRequest's app-wide flags in later tests
        shadowOf(login).receiveResult(code, android.app.Activity.RESULT_OK, null)
        menu = Robolectric.buildActivity(MenuFragmentActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val vm = ViewModelProvider(home(), CarMapViewModel.Factory())[CarMapViewModel::class.java]
        val map = vm.map!!
        map.tap(map.markers().single { it.position == vm.allVehicles.single().position }) // car 101, janis's only one
        val routes = GoogleMap::class.java.getDeclaredField("polylines").let { it.isAccessible = true; it.get(map) as kotlin.collections.List<*> }
        settleUntil { routes.isNotEmpty() } // its route asked over janis's socket (over anna's it is refused)
        assertTrue(!annas.send("")) // anna's socket closed
    }
}
