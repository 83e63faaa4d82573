/*
 * Shows the reservation's home, stops and route on an embedded Google map, and opens
 * ReservationMapActivity with the same data. Three BehaviorSubjects feed it: between ON_START and
 * ON_STOP, each emission redraws the home marker, the numbered address markers or the route
 * polyline. The map arrives asynchronously, so until onMapReady the draw methods only clear old
 * state, and onMapReady then replays the subjects' current values. Address markers and the route
 * are drawn only while a home is selected, and home and route updates end by refitting the camera.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.MapChildRouteInfo
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.SelectedAddress
import com.lanmenia.app.ui.reservations.reservations_map.ReservationMapActivity
import com.lanmenia.app.utils.DateUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray
import org.json.JSONObject
import kotlin.Pair
import unnamed.ChildController
import unnamed.MapChildBinding
import com.google.android.gms.maps.model.TileOverlay
import com.lanmenia.app.utils.MarkerIconGenerator
import unnamed.configureChain
import unnamed.StringResources
import unnamed.PolylineDecoder

class MapChildController(
    private val ctx: Context,
    private val parent: ViewGroup,
    fragmentManager: FragmentManager,
    private val scrollView: ScrollView,
    val homeObservable: BehaviorSubject<Pair<Int, LatLng>>,
    val addressObservable: BehaviorSubject<MutableList<SelectedAddress>>,
    val routeObservable: BehaviorSubject<MapChildRouteInfo>,
    private val markerIconGenerator: MarkerIconGenerator,
    private val lifecycle: Lifecycle,
    private val reservationId: String?
) : ChildController(), OnMapReadyCallback {
    private val binding = MapChildBinding.inflate(LayoutInflater.from(ctx), parent, false)
    private var map: GoogleMap? = null
    private var mapLayer: TileOverlay? = null

    /**
     * Pixel padding between the fitted bounds and the map edge in moveCameraToFit.
     */
    private val markerPadding = ctx.resources.getDimensionPixelSize(R.dimen.dp24)
    private val disposables = CompositeDisposable()

    private var homeMarker: Marker? = null
    /**
     * Markers for the stops, in the same order as the address list.
     */
    private var addressMarkers = mutableListOf<Marker>()
    private var polyline: Polyline? = null

    private val cameraCallback = CameraCallback()

    private val homeIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_reservation_create_home)

    init {
       // If no fragment has this id, onMapReady never runs and map stays null, so every draw adds
       // nothing.
       val mapFragment = fragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // Subscribing on each start delivers each subject's latest value at once, so the
                // map is redrawn on return.
                disposables.add(homeObservable.subscribe{updateHomeMarker(it)})
                disposables.add(addressObservable.subscribe{updateAddressMarkers(it)})
                disposables.add(routeObservable.subscribe{ drawRoute(it)})
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // clear, unlike dispose, leaves the composite usable, so the next ON_START can add
                // to it again.
                disposables.clear()
            }
        })

        binding.button.text = StringResources.getString(R.string.view_on_map)
        binding.button.setOnClickListener{openReservationMap()}
    }

    override fun onMapReady(map: GoogleMap) {
        mapLayer = map.configureChain(App.instance.loginManager.getLiveMapType(), mapLayer)
        this.map = map
        // Replays values emitted before the map existed; home is replayed only when selected,
        // since a -1 home would call map.clear().
        if (isHomeSelected()) updateHomeMarker(homeObservable.value)
        updateAddressMarkers(addressObservable.value)
        drawRoute(routeObservable.value)
    }

    private fun openReservationMap() {
        val params = hashMapOf<String, String>()
        // The route goes as its still-encoded string; home and address coordinates come from the
        // drawn markers, so anything not drawn is not sent.
        routeObservable.value?.route?.let { params["polyline"] = it }
        homeMarker?.let {
            params["home_lat"] = it.position.latitude.toString()
            params["home_lng"] = it.position.longitude.toString()
        }
        // Builds an array of objects with string coordinates, such as [{"lat":"1.5","lng":"2.5"}].
        val adressesJson = JSONArray()
        addressMarkers.forEach {
            val obj = JSONObject()
            obj.put("lat", it.position.latitude.toString())
            obj.put("lng", it.position.longitude.toString())
            adressesJson.put(obj)
        }
        params[DestinationsChildController.DESTINATIONS_KEY] = adressesJson.toString()

        if (reservationId != null) {
            params["id"] = reservationId
        }
        ReservationMapActivity.startWithParams(ctx, params)
    }

    /**
     * Uses the home position plus every polyline vertex, but not the address markers. No points
     * leaves the camera alone, one point zooms to level 15, and more points fit their bounds, each
     * over 500 ms. For example, home alone zooms to 15, while home plus a two-point route fits
     * three points.
     */
    fun moveCameraToFit() {
        val points = mutableListOf<LatLng>()
        homeMarker?.let { points.add(it.position) }
        polyline?.let { polyline -> polyline.points.forEach { points.add(it) } }
        if (points.isEmpty()) return else if (points.size == 1) {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(points[0], 15f), 500, cameraCallback)
        } else {
            val boundsBuilder = LatLngBounds.builder()
            points.forEach { boundsBuilder.include(it) }
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), markerPadding), 500, cameraCallback)
        }
    }

    /**
     * Each call replaces all address markers, and a null list or no home leaves none. Icons are
     * numbered index + 1, so the first address shows 1. Before the map is ready, addMarker yields
     * null and the list stays empty.
     */
    fun updateAddressMarkers(addresses: List<SelectedAddress>?) {
        addressMarkers.forEach { it.remove() }
        addressMarkers.clear()
        if (addresses == null || !isHomeSelected()) return
        addresses.forEachIndexed { index, address ->
            val newMarker = map?.addMarker(
                MarkerOptions()
                    .position(LatLng(address.lat, address.lng))
                    .icon(markerIconGenerator.makeRouteIcon(index + 1)))
            if (newMarker != null) addressMarkers.add(newMarker)
        }
    }

    // A home index of -1 means that no home is selected
    fun isHomeSelected(): Boolean {
        // Until the subject emits, value is null, and the !! below would throw.
        if (!homeObservable.hasValue()) return false
        return homeObservable.value!!.first != -1
    }

    fun updateHomeMarker(position: Pair<Int, LatLng>?) {
        // The old marker is removed first, so a null or -1 value leaves no home marker on the map;
        // the homeMarker field itself is reset as well.
        homeMarker?.remove()
        homeMarker = null
        if (position == null) {
            return
        }
        // After drawing the home, addresses are redrawn if their count differs from the markers,
        // for example when they arrived while no home was selected and were skipped.
        if (position.first != -1) {
            val markerOptions = MarkerOptions().position(position.second).icon(homeIcon)
            homeMarker = map?.addMarker(markerOptions)
            moveCameraToFit()
            val addresses = addressObservable.value ?: mutableListOf()
                if (addresses.size != addressMarkers.size) updateAddressMarkers(addresses)
        } else {
            // Clearing the map also removes the route and address markers, so the list and
            // polyline field are reset to match.
            map?.clear()
            addressMarkers.clear()
            polyline = null
        }
    }

    fun drawRoute(mapChildRouteInfo: MapChildRouteInfo?) {
        polyline?.remove()
        polyline = null
        // Without a home no route is drawn, though the old polyline was still removed.
        if (mapChildRouteInfo == null || !isHomeSelected()) return
        val decodedRoute = PolylineDecoder.decode(mapChildRouteInfo.route)
        polyline = map?.addPolyline(
            PolylineOptions().addAll(decodedRoute).color(ContextCompat.getColor(ctx, R.color.polyline_blue))
        )
        // A blank route string hides the label. Otherwise, time is divided by 1000 before
        // formatting, so 90000 is passed as 90.
        if (mapChildRouteInfo.route.isBlank()) {
            binding.distance.visibility = View.GONE
        } else {
            binding.distance.visibility = View.VISIBLE
            val distanceFormatted = DateUtil.formatDuration(mapChildRouteInfo.time / 1000)
            val text = "${StringResources.getString(R.string.distance_with_return)}: ${mapChildRouteInfo.distance} ($distanceFormatted)"
            binding.distance.text =
                text
        }
        moveCameraToFit()
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * This controller adds no form fields.
     */
    override fun getFields(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }
}
