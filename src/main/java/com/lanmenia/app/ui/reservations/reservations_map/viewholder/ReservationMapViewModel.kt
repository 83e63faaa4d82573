/*
 * Shows a reservation on a map: in edit mode (reservationId not -1) it loads the reservation
 * through a use case and draws it, and in new mode it draws the route held in params. The map
 * arrives through onMapReady, and each drawing path waits on it through a subject. In edit mode,
 * combineLatest pairs the map with the latest response and redraws everything on each new
 * emission. Loading state, car number and title resource are held in BehaviorSubjects, so late
 * subscribers still receive the latest value. Nothing loads until refresh() is called.
 */
package com.lanmenia.app.ui.reservations.reservations_map.viewholder

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DestinationsChildController
import com.lanmenia.app.ui.reservations.reservations_map.model.GetReservationResponse
import org.json.JSONArray
import androidx.lifecycle.AndroidViewModel
import io.reactivex.subjects.BehaviorSubject
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import unnamed.GetReservationUseCase
import com.google.android.gms.maps.GoogleMap
import unnamed.IconGenerator
import unnamed.MaintenanceFormFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Observable
import unnamed.PolylineDecoder
import com.google.android.gms.maps.model.PolylineOptions
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.ReservationApi
import unnamed.UseCase
import unnamed.ApiCallHandler
import unnamed.configureChain

/**
 * A reservationId of -1 selects the draw-from-params path; any other value selects load-and-draw.
 */
class ReservationMapViewModel(
    private val loginManager: LoginManager,
    private val reservationService: ReservationApi,
    private val reservationId: Int,
    private val params: HashMap<String, String>,
    private val markerIconGenerator: IconGenerator,
    app: Application,
) : AndroidViewModel(app), OnMapReadyCallback {

    /**
     * Emitted only from the map-loaded callback, so subscribers never get a map that has not
     * finished loading.
     */
    private val googleMapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()
    /**
     * Each emission, one per successful load, causes a full clear-and-redraw together with the
     * current map.
     */
    private val responseSubject: BehaviorSubject<GetReservationResponse> = BehaviorSubject.create()

    private val carNumberSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Holds a string resource id, not text.
     */
    private val titleSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Set to true when a load starts and to false on both success and error.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The tile overlay from the last configureChain call; onMapReady passes it back in.
     */
    private var mapRenderer: TileOverlay? = null

    private val disposables = CompositeDisposable()
    private val useCaseExecutor: UseCaseHandler = UseCaseHandler.getInstance()

    init {
        // combineLatest emits only after both subjects have emitted once, then again whenever
        // either emits, so a later refresh redraws on the same map.
        if (reservationId != -1) {
            // Existing reservation: draw it once both the map and the loaded reservation are available
            disposables.add(
                Observable.combineLatest(googleMapSubject, responseSubject, { t1: GoogleMap, t2: GetReservationResponse -> Pair(t1, t2) })
                    .subscribe { onReservationLoaded(it) }
            )
        } else {
            // New reservation: draw the route from the passed params
            disposables.add(
                googleMapSubject
                    .subscribe { googleMap -> drawRoute(params, googleMap) }
            )
        }

        // The title depends on whether params has an "id" key, independently of reservationId.
        titleSubject.onNext(if (params["id"] == null) R.string.new_booking else R.string.edit)
    }

    private fun loadReservation() {
        val useCase = GetReservationUseCase(reservationService)
        val requestValues = GetReservationUseCase.RequestValues(loginManager.getKey(), reservationId = reservationId)

        loadingSubject.onNext(true)

        // On error only the loading flag resets; no response is emitted, so the previous drawing
        // stays on the map.
        useCaseExecutor.execute(useCase, requestValues, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                loadingSubject.onNext(false)
                responseSubject.onNext(response.value as GetReservationResponse)
            }

            override fun onError(e: Throwable?) {
                loadingSubject.onNext(false)
            }
        })
    }

    /**
     * An empty list leaves the camera unchanged, a single point is centred at zoom 15, and several
     * points are fitted in bounds padded by dp_20; every move animates over 500 ms.
     */
    private fun moveCameraToPoints(called: List<LatLng>, googleMap: GoogleMap) {
        if (called.isEmpty()) return
        if (called.size == 1) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(called[0], 15f), 500, cameraCallback)
        } else {
            val boundsBuilder = LatLngBounds.builder()
            // For points (10,20) and (11,22) the bounds span from south-west (10,20) to north-east
            // (11,22).
            called.forEach(boundsBuilder::include)
            val padding = getApplication<App>().resources.getDimensionPixelSize(R.dimen.dp_20)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding), 500, cameraCallback)
        }
    }

    private fun addHomeMarker(googleMap: GoogleMap, lng: LatLng) {
        googleMap.addMarker(
            MarkerOptions()
                .position(lng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_reservation_create_home))
        )
    }

    private fun addPolyline(googleMap: GoogleMap, polylinePoints: List<LatLng>) {
        if (polylinePoints.isNotEmpty()) {
            googleMap.addPolyline(
                PolylineOptions()
                    .addAll(polylinePoints)
                    .color(ContextCompat.getColor(getApplication(), R.color.polyline_blue))
            )
        }
    }

    private fun drawRoute(params: HashMap<String, String>, googleMap: GoogleMap) {
        // A missing key parses as an empty array, so no destination markers are drawn; each
        // element must have numeric "lat" and "lng" or getDouble throws.
        val destinationJson = JSONArray(params[DestinationsChildController.DESTINATIONS_KEY] ?: "[]")
        val destinationLatLngs = mutableListOf<LatLng>()
        for (i in 0 until destinationJson.length()) {
            val destination = destinationJson.getJSONObject(i)
            destinationLatLngs.add(LatLng(destination.getDouble("lat"), destination.getDouble("lng")))
        }

        val polylinePoints = PolylineDecoder.decode(params["polyline"] ?: "")
        // Both values must parse as doubles; a missing or non-numeric one, such as "abc", skips
        // the home marker entirely.
        val homeLat = params["home_lat"]?.toDoubleOrNull()
        val homeLng = params["home_lng"]?.toDoubleOrNull()
        val called = mutableListOf<LatLng>()

        if (destinationLatLngs.isNotEmpty()) {
            // Marker numbering starts at 1: the destination at index 0 gets icon 1.
            destinationLatLngs.forEachIndexed { index, it ->
                googleMap.addMarker(
                    MarkerOptions()
                        .position(it)
                        .icon(markerIconGenerator.createRouteMarkerIcon(index + 1))
                )
                called.add(it)
            }
        }

        if (homeLat != null && homeLng != null) {
            val latLng = LatLng(homeLat, homeLng)
            addHomeMarker(googleMap, latLng)
            called.add(latLng)
        }

        if (polylinePoints.isNotEmpty()) {
            addPolyline(googleMap, polylinePoints)
            called.addAll(polylinePoints)
        }

        // called now holds destinations, home and every polyline point, so the camera fits the
        // whole route.
        moveCameraToPoints(called, googleMap)
    }

    private fun onReservationLoaded(pair: Pair<GoogleMap, GetReservationResponse>?) {
        if (pair == null) return
        val called = mutableListOf<LatLng>()
        val googleMap = pair.first
        val data = pair.second.data
        // A refresh redraws on the same map, so the earlier drawing is cleared and the tiles laid again.
        googleMap.clear()
        // null is passed because clear() has already removed the earlier overlay.
        mapRenderer = googleMap.configureChain(loginManager.getLiveMapType(), null)

        // A missing route or polyline decodes from an empty string, and addPolyline skips empty
        // point lists.
        val polylinePoints = PolylineDecoder.decode(data?.route?.polyline ?: "")
        addPolyline(googleMap, polylinePoints)
        called.addAll(polylinePoints)

        data?.destinations?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, destination ->
            val latLng = LatLng(destination.lat ?: 0.0, destination.lng ?: 0.0)
            googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(markerIconGenerator.createRouteMarkerIcon(index + 1))
            )
            called.add(latLng)
        }

        data?.reservationUnit?.homeObject?.let { homeObject ->
            val latLng = LatLng(homeObject.lat, homeObject.lng)
            addHomeMarker(googleMap, latLng)
            called.add(latLng)
        }

        data?.reservationUnit?.car?.let { car ->
            val vehicleDrawable = MaintenanceFormFactory.getVehicleIconRes(car.icon)
            val carMarkerIcon = markerIconGenerator.createCarMarkerIcon(
                car.carNumber,
                car.carNumber ?: "",
                car.state ?: "",
                car.position?.direction.toString(),
                false,
                vehicleDrawable
            )

            val carPosition = car.position
            // A missing car position falls back to 0.0, 0.0 in the same way as destinations.
            val latLng = LatLng(
                carPosition?.lat ?: 0.0,
                carPosition?.lng ?: 0.0
            )
            googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(carMarkerIcon)
            )
            called.add(latLng)
        }

        moveCameraToPoints(called, pair.first)
        // Emits an empty string when there is no car, so observers always receive a value after
        // each draw.
        carNumberSubject.onNext(data?.reservationUnit?.car?.carNumber ?: "")
    }

    /**
     * This is the only trigger for loading; in new mode a loaded response is never drawn, because
     * only the edit path subscribes to responseSubject.
     */
    fun refresh() {
        loadReservation()
    }

    fun loadingObservable(): Observable<Boolean> = loadingSubject

    fun carNumberObservable(): Observable<String> = carNumberSubject

    fun titleObservable(): Observable<Int> = titleSubject

    override fun onMapReady(googleMap: GoogleMap) {
        // Tiles are configured as soon as the map object exists, before it finishes loading.
        mapRenderer = googleMap.configureChain(loginManager.getLiveMapType(), mapRenderer)
        // Waiting for the loaded callback ensures the map has a size before newLatLngBounds is
        // used in moveCameraToPoints.
        googleMap.setOnMapLoadedCallback {
            googleMapSubject.onNext(googleMap)
        }
    }

    /**
     * Supplied to animateCamera; it ignores both finish and cancel.
     */
    class NoOpCameraCallback : GoogleMap.CancelableCallback {
        override fun onFinish() = Unit
        override fun onCancel() = Unit
    }

    /**
     * This is initialised after the init block, but the camera only moves from subscriptions fired
     * later through onMapReady, by which time it is set.
     */
    private val cameraCallback = NoOpCameraCallback()
}
