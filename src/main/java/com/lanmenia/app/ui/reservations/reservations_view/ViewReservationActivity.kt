/*
 * Shows one reservation whose fields arrive as a string map in the "data" extra: it fills text
 * views with its dates, destinations, name and comments, and draws destinations, home point and
 * route on a map when destinations exist. onCreate reads that map before any setup step, because
 * every view, the menu and the buttons read from it. The map path runs setupMapIfNeeded,
 * getMapAsync, onMapReady, the map-loaded callback and then drawRoute, which gathers markers, home
 * and route points into one list for camera fitting. Edit and delete hand the same map back to the
 * caller with action "edit" or "delete" and close the screen. The screen also closes when the
 * cached access turns off the booking calendar.
 */
package com.lanmenia.app.ui.reservations.reservations_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DatesChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DestinationsChildController
import com.lanmenia.app.ui.reservations.reservations_map.ReservationMapActivity
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.core.content.ContextCompat
import unnamed.ExtraKeys
import com.google.android.gms.maps.GoogleMap
import unnamed.IconGenerator
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.PolylineDecoder
import com.google.android.gms.maps.model.PolylineOptions
import unnamed.ViewReservationBinding
import unnamed.setIconTint
import unnamed.configureChain
import unnamed.localized

class ViewReservationActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Both the from and to extras must hold timestamps in exactly this pattern, since showDates
     * parses them with it and parse throws ParseException when the text does not match.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private lateinit var binding: ViewReservationBinding
    /**
     * Replaced in onCreate by the intent's map; every later read and both result intents use that
     * map.
     */
    private var extras = hashMapOf<String, String>()
    private val iconGenerator by lazy { IconGenerator(this) }
    /**
     * Holds the overlay that configureChain returns, so it can be passed back in if configureChain
     * is called again.
     */
    private var mapTracker: TileOverlay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)
        binding = ViewReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        @Suppress("UNCHECKED_CAST")
        extras = intent.getSerializableExtra("data") as HashMap<String, String>
        setupToolbar()
        setupMapIfNeeded()
        setupButtons()
        setupData()

        observeLoginManager()
        App.instance.logEvent("ReservationView", "open")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only editable reservations get the edit and delete menu; returning true is what makes
        // the inflated menu show.
        return if (isEditable) {
            menuInflater.inflate(R.menu.reservation_menu, menu)
            menu.findItem(R.id.mEdit)?.setIconTint()
            menu.findItem(R.id.mDelete)?.setIconTint()
            menu.findItem(R.id.mEdit)?.title = R.string.edit.localized()
            menu.findItem(R.id.mDelete)?.title = R.string.delete.localized()
            return true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.mEdit -> {
                onEditResult()
                true
            }

            R.id.mDelete -> {
                onDeleteResult()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        mapTracker = map.configureChain(loginManager.getLiveMapType(), mapTracker)
        // Markers and camera bounds are applied once the map has finished loading
        map.setOnMapLoadedCallback {
            drawRouteOnMap(map)
        }
    }

    private val isEditable: Boolean
        get() {
            // A missing key gives false, and toBoolean gives true only for the text "true" in any
            // letter case.
            return extras["edit"]?.toBoolean() ?: false
        }

    /**
     * Locale.US keeps month abbreviations in English whatever the device language; a 14:05 time
     * shows as "14:05" in 24-hour mode or "02:05 PM" otherwise.
     */
    private val displayFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd. MMM ${timePattern}", Locale.US) }

    /**
     * Read once per activity instance, so changing the system clock setting while the screen is
     * open does not change the shown times.
     */
    private val timePattern: String by lazy {
        if (DateFormat.is24HourFormat(this)) "HH:mm" else "hh:mm a"
    }

    private fun hasDestinations(): Boolean {
        return !extras[DestinationsChildController.DESTINATIONS_KEY].isNullOrBlank()
    }

    private fun setupToolbar() {
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_overflow_white
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this, R.drawable.ic_action_close_white
            )
        )
    }

    private fun setupButtons() {
        binding.editButton.isVisible = isEditable
        binding.editButton.text = R.string.edit.localized()
        binding.mapButton.text = R.string.view_on_map.localized()
        binding.editButton.setOnClickListener { view -> onEditClicked(view) }
        binding.mapButton.setOnClickListener { view -> onMapClicked(view) }
    }

    private fun onEditClicked(view: View) {
        onEditResult()
    }

    private fun onMapClicked(view: View) {
        onShowMapResult()
    }

    private fun setupMapIfNeeded() {
        val destinationsJson = extras[DestinationsChildController.DESTINATIONS_KEY].orEmpty()
        // Uses the same blank check as hasDestinations; returning here means getMapAsync is never
        // called, so onMapReady and drawRoute never run.
        if (destinationsJson.isBlank()) {
            binding.destinationsText.isVisible = false
            binding.mapContainer.isVisible = false
            return
        }

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Registers this activity, so onMapReady runs once the map is ready.
        mapFragment.getMapAsync(this)
    }

    private fun drawRouteOnMap(map: GoogleMap) {
        drawRoute(map)
    }

    private fun setupData() {
        showType()
        showDates()
        showDestinations()
        showName()
    }

    private fun showDates() {
        // parse returns a Date; its millisecond value is passed to format, which accepts a Number
        // and renders it with displayFormat.
        val start = dateTimeFormat.parse(extras[DatesChildController.FROM_KEY].orEmpty()).time
        val startString = displayFormat.format(start)

        val end = dateTimeFormat.parse(extras[DatesChildController.TO_KEY].orEmpty()).time
        val endString = displayFormat.format(end)

        binding.datesText.text = "$startString - $endString"
    }

    private fun showDestinations() {
        if (!hasDestinations()) {
            binding.destinationsText.isVisible = false
            return
        }

        val array = JSONArray(extras[DestinationsChildController.DESTINATIONS_KEY].orEmpty())
        val result = StringBuilder()
        // Joins the address of each destination with a newline before every entry but the first,
        // so two entries give "A\nB" with no trailing newline; an entry without "address" makes
        // getString throw JSONException.
        repeat(array.length()) {
            val item = array.getJSONObject(it)
            if (result.isNotEmpty()) {
                result.append("\n")
            }
            result.append(item.getString("address"))
        }
        binding.destinationsText.text = result.toString()
    }

    private fun drawRoute(map: GoogleMap) {
        // Only reached through the map callback, which setupMapIfNeeded registers only when this
        // extra is non-blank.
        val destArray = JSONArray(extras[DestinationsChildController.DESTINATIONS_KEY])
        val destinations = mutableListOf<LatLng>()
        repeat(destArray.length()) { index ->
            val obj = destArray.getJSONObject(index)
            destinations.add(LatLng(obj.getDouble("lat"), obj.getDouble("lng")))
        }

        val routePoints = PolylineDecoder.decode(extras["polyline"].orEmpty())
        // The home marker is drawn only when both coordinates are present and parse as numbers;
        // otherwise home is left out of the bounds too.
        val homeLat = extras["home_lat"]?.toDoubleOrNull()
        val homeLng = extras["home_lng"]?.toDoubleOrNull()

        val bounds = mutableListOf<LatLng>()
        if (destinations.isNotEmpty()) {
            destinations.indices.forEach { index ->
                val latLng = destinations[index]
                map.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(iconGenerator.createRouteMarkerIcon(index + 1))
                )
                bounds.add(latLng)
            }
        }

        if (homeLat != null && homeLng != null) {
            val home = LatLng(homeLat, homeLng)
            addHomeMarker(map, home)
            bounds.add(home)
        }

        if (routePoints.isNotEmpty()) {
            drawPolyline(map, routePoints)
            // Route points join the bounds so the camera covers the whole drawn line, not just the
            // markers.
            bounds.addAll(routePoints)
        }

        fitCameraToPoints(bounds, map)
    }

    private fun showName() {
        binding.nameText.text = extras["name"].orEmpty()
    }

    private fun showType() {
        binding.typeText.text = extras[ExtraKeys.commentsKey].orEmpty()
    }

    private fun observeLoginManager() {
        // Bound to this activity's lifecycle, so updates stop once the activity is destroyed.
        loginManager.getAccessCache().observe(this) { access -> onAccessChanged(access) }
    }

    private fun onAccessChanged(access: Access?) {
        if (access == null) return
        // A null access leaves the screen open; only a non-null access with the calendar flag off
        // closes it.
        if (access.booking.calendar) return
        finish()
    }

    private fun fitCameraToPoints(points: List<LatLng>, map: GoogleMap) {
        if (points.isEmpty()) return
        // A single point cannot form a useful bounding box, so the camera centres on it at a fixed
        // zoom of 15 instead.
        if (points.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], 15f))
            return
        }

        val builder = LatLngBounds.builder()
        points.forEach { builder.include(it) }
        val bounds = builder.build()
        val padding = resources.getDimensionPixelSize(R.dimen.dp_20)
        // newLatLngBounds with padding needs the map view to be laid out, which is why this runs
        // from the map-loaded callback rather than directly in onMapReady.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    private fun addHomeMarker(map: GoogleMap, position: LatLng) {
        map.addMarker(
            MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_reservation_create_home))
        )
    }

    private fun drawPolyline(map: GoogleMap, points: List<LatLng>) {
        if (points.isEmpty()) return
        map.addPolyline(
            PolylineOptions()
                .addAll(points)
                .color(ContextCompat.getColor(this, R.color.polyline_blue))
        )
    }

    private fun onEditResult() {
        val intent = Intent().apply {
            // The caller tells edit and delete apart by this action string, since both return
            // RESULT_OK with the same data map.
            action = "edit"
            putExtra("data", this@ViewReservationActivity.extras)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onDeleteResult() {
        val intent = Intent().apply {
            action = "delete"
            putExtra("data", this@ViewReservationActivity.extras)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onShowMapResult() {
        val context: Context = this
        // The "id" extra must be present and hold an integer string, or the !! or toInt throws.
        ReservationMapActivity.startWithId(context, extras["id"]!!.toInt())
    }
}
