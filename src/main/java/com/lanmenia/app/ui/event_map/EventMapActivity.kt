/*
 * Shows one event on a Google Map, with a header card that describes it: a fuel stop, a fuel
 * summary, an alert, a notification, a vehicle location or a route stop. The companion start
 * functions put a type code and a payload into the Intent extras. onCreate reads the type, hides
 * the header cards that don't apply, fills in the one that does and stores the payload in a field.
 * When the map has loaded, focusMapOnItem branches on the same type and draws a marker or polyline
 * from that field. So the show methods must run before the map callback fires. The screen also
 * watches the cached access and closes itself when the fuel flag is off.
 */
package com.lanmenia.app.ui.event_map

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.viewmodel.CarViewModel
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.model.RouteStopItemData
import com.lanmenia.app.utils.AppUpdater
import com.lanmenia.app.utils.DateUtil
import javax.inject.Inject
import unnamed.ActivityEventMapBinding
import unnamed.AlertFieldFactory
import unnamed.CarClickAnalytics
import unnamed.ClusterManagerFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import unnamed.DeviceUtils
import com.google.android.gms.maps.GoogleMap
import unnamed.FuelTypeMapper
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.MapAnalytics
import com.google.maps.android.collections.MarkerManager
import unnamed.IconGenerator
import com.google.maps.android.PolyUtil
import com.google.android.gms.maps.CameraUpdateFactory
import unnamed.UnitFormatter
import androidx.core.app.ActivityOptionsCompat
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.applyButtonStyle
import androidx.core.view.ViewCompat
import unnamed.localized
import com.google.android.gms.maps.model.PolylineOptions
import unnamed.parseDoubleSafe
import androidx.core.content.ContextCompat

/**
 * Implementing OnMapReadyCallback lets onCreate pass this to getMapAsync, so the loaded map comes
 * back through onMapReady.
 */
class EventMapActivity : BaseLanguageActivity(), OnMapReadyCallback {

    /**
     * The injected fields are filled by baseComponent.inject(this) in onCreate and must not be
     * read before that call. loginManager supplies the time zone, volume unit, map type and access
     * cache used below.
     */
    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var mapAnalytics: MapAnalytics

    @Inject
    lateinit var appUpdater: AppUpdater

    @Inject
    lateinit var carDataUpdater: CarDataUpdaterLiveData

    /**
     * Used only by openCarDetail, to log the tap before it navigates.
     */
    @Inject
    lateinit var carClickAnalytics: CarClickAnalytics

    lateinit var binding: ActivityEventMapBinding
    /**
     * Created in onCreate before getMapAsync is called, so it is set before focusMapOnItem can
     * run. It builds the fuel and vehicle marker bitmaps.
     */
    lateinit var iconGenerator: IconGenerator
    /**
     * Passed back into ClusterManagerFactory.create as the previous value on each onMapReady and
     * replaced by the result.
     */
    var clusterManager: MarkerManager? = null
    /**
     * One instance serves every camera animation. Both of its callbacks are empty, so an animation
     * that finishes or is cancelled triggers nothing more.
     */
    private val cameraCallback = MapCallbackListener()

    /**
     * Each payload field is set only by the show method for its type, so for a given launch the
     * fields for other types stay null. focusMapOnItem reads them later to place the map content.
     */
    var fuelStopData: FuelStopData? = null
    var notifData: List? = null
    var carLocation: CarViewModel.CarLocationData? = null
    var fuelChange: FuelChange? = null
    var routeStop: RouteStopItemData? = null

    /**
     * These codes travel in the "type" extra and drive both onCreate and focusMapOnItem. A missing
     * extra reads as -1, which matches no code, so no header is changed and nothing is drawn on
     * the map.
     */
    companion object {
        val TYPE_FUEL_STOP = 1
        val TYPE_ALERT = 2
        val TYPE_NOTIFICATION = 3
        val TYPE_VEHICLE = 4
        val TYPE_ROUTE_STOP = 5
        val TYPE_FUEL_SUMMARY = 6

        /**
         * Although the name says notification, this starts TYPE_ALERT, so the screen is rendered
         * by showAlert with the alert header and no subtitle.
         */
        fun startNotification(ctx: Activity, item: List, container: RelativeLayout) {
            val intent = Intent(ctx, EventMapActivity::class.java)
            intent.putExtra("type", TYPE_ALERT)
            intent.putExtra("notif_data", item)
            intent.putExtra("transition", ViewCompat.getTransitionName(container))
            startWithTransition(ctx, container, intent)
        }

        /**
         * This starter is the one that sets TYPE_NOTIFICATION. showNotification reads "subtitle"
         * with !!, and this starter always supplies it, though it may be blank.
         */
        fun startNotificationWithSubtitle(
            ctx: Activity,
            item: List,
            subtitle: String,
            container: RelativeLayout
        ) {
            val intent = Intent(ctx, EventMapActivity::class.java)
            intent.putExtra("type", TYPE_NOTIFICATION)
            intent.putExtra("notif_data", item)
            intent.putExtra("subtitle", subtitle)
            intent.putExtra("transition", ViewCompat.getTransitionName(container))
            startWithTransition(ctx, container, intent)
        }

        /**
         * Shares the "fuel_data" key with startFuelStop. The type code decides which class the
         * receiver casts it to: FuelChange through getSerializableExtra here, FuelStopData through
         * getParcelable there.
         */
        fun startFuelChange(ctx: Activity, fuelData: FuelChange, container: RelativeLayout) {
            val intent = Intent(ctx, EventMapActivity::class.java)
            intent.putExtra("type", TYPE_FUEL_SUMMARY)
            intent.putExtra("fuel_data", fuelData)
            intent.putExtra("transition", ViewCompat.getTransitionName(container))
            startWithTransition(ctx, container, intent)
        }

        /**
         * The metric string is required. showFuelStop reads it with !! whenever a fuel stop
         * payload is present.
         */
        fun startFuelStop(
            ctx: Activity,
            fuelData: FuelStopData,
            container: RelativeLayout,
            metric: String
        ) {
            val intent = Intent(ctx, EventMapActivity::class.java)
            intent.putExtra("type", TYPE_FUEL_STOP)
            intent.putExtra("fuel_data", fuelData)
            intent.putExtra("transition", ViewCompat.getTransitionName(container))
            intent.putExtra("metric", metric)
            startWithTransition(ctx, container, intent)
        }

        /**
         * Uses a plain start with no shared-element animation. The matching setCarDataHeader hides
         * every header card, so nothing is set up to animate into.
         */
        fun startCarData(ctx: Activity, carData: CarViewModel.CarLocationData) {
            val intent = Intent(ctx, EventMapActivity::class.java)
            intent.putExtra("type", TYPE_VEHICLE)
            intent.putExtra("car_data", carData)
            ctx.startActivity(intent)
        }

        /**
         * Accepts any View as the container, unlike the other starters, which take a
         * RelativeLayout.
         */
        fun startRouteStop(ctx: Activity, data: RouteStopItemData, container: View) {
            val intent = Intent(ctx, EventMapActivity::class.java)
            intent.putExtra("type", TYPE_ROUTE_STOP)
            intent.putExtra("route_stop", data)
            intent.putExtra("transition", ViewCompat.getTransitionName(container))
            startWithTransition(ctx, container, intent)
        }

        /**
         * When DeviceUtils.isAvailable() is true, the container is the shared element, keyed by
         * its transition name, or by "" when it has none. The receiving show methods check the
         * same condition before they assign the matching transitionName, so the two sides agree.
         */
        fun startWithTransition(ctx: Activity, container: View, intent: Intent) {
            if (DeviceUtils.isAvailable()) {
                val transition = ViewCompat.getTransitionName(container)
                val optionsSource = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    ctx,
                    container,
                    transition ?: ""
                )
                ctx.startActivity(intent, optionsSource.toBundle())
            } else {
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * The order here matters. Inflate the views and inject first, then fill the header from the
     * intent, then request the map, so the payload fields are set before the map callback reads
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        // The enter animation is held back until the header card has its texts and icons. It is
        // released at the supportStartPostponedEnterTransition call below, once the type-specific
        // show method has returned.
        supportPostponeEnterTransition()
        (application as App)
            .baseComponent
            .inject(this)

        // Injection has already run just above, which the show methods need because they read
        // loginManager for the time zone and volume unit.
        val type = intent.getIntExtra("type", -1)
        setupHeader(type)

        // Each branch hides the header cards for other types and loads its own payload field. An
        // unrecognised type skips them all, so the payload fields stay null.
        if (type == TYPE_FUEL_STOP) {
            showFuelStop()
        } else if (type == TYPE_NOTIFICATION) {
            showNotification()
        } else if (type == TYPE_ALERT) {
            showAlert()
        } else if (type == TYPE_VEHICLE) {
            setCarDataHeader()
        } else if (type == TYPE_ROUTE_STOP) {
            showRouteStop()
        } else if (type == TYPE_FUEL_SUMMARY) {
            showFuelSummary()
        }
        supportStartPostponedEnterTransition()

        iconGenerator = IconGenerator(this)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives asynchronously in onMapReady. Drawing waits until then, and it reads the
        // fields set just above.
        mapFragment.getMapAsync(this)
        binding.bOpen.applyButtonStyle()
        // The label is set for every type, but in this class a click listener is attached only by
        // showFuelSummary.
        binding.bOpen.text = R.string.vehicle_details.localized()
        observeAccess()
    }

    /**
     * The observer is bound to this activity's lifecycle, so updates stop when the screen is
     * destroyed.
     */
    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) { access -> onAccessChanged(access) }
    }

    /**
     * A null value means there is nothing to check yet and is ignored. A value whose fuel flag is
     * false closes the screen, whatever event type is being shown.
     */
    private fun onAccessChanged(access: Access?) {
        if (access == null) return
        if (!access.fuel) {
            finish()
        }
    }

    /**
     * Hides all five header cards, so only the map and the shared controls remain. extras!! throws
     * if the intent has no extras, and the cast expects a non-null CarLocationData.
     */
    private fun setCarDataHeader() {
        (application as App)
            .logEvent("EventMap", "Car data")
        binding.notificationHeader.layoutHeader.visibility = View.GONE
        binding.alertHeader.layoutHeader.visibility = View.GONE
        binding.fuelStopDetail.layoutHeader.visibility = View.GONE
        binding.routeStopDetail.layoutHeader.visibility = View.GONE
        binding.layoutFuelSummary.visibility = View.GONE

        carLocation = intent.extras!!.getSerializable("car_data")
                as CarViewModel.CarLocationData
    }

    /**
     * The back button uses supportFinishAfterTransition so the shared element animates back to the
     * row it came from. TYPE_FUEL_SUMMARY and unknown types map to null and keep the title from
     * the layout.
     */
    fun setupHeader(type: Int) {
        // FLAG_TRANSLUCENT_STATUS
        window.setFlags(67108864, 67108864)
        binding.buttonBack.setOnClickListener { supportFinishAfterTransition() }
        val titleRes = when (type) {
            TYPE_FUEL_STOP -> R.string.fuel_stop
            TYPE_NOTIFICATION -> R.string.notification
            TYPE_ALERT -> R.string.alert
            TYPE_VEHICLE -> R.string.vehicle
            TYPE_ROUTE_STOP -> R.string.route_report
            else -> null
        }
        if (titleRes != null) {
            binding.textViewTitle.text = titleRes.localized()
        }
    }

    /**
     * Hides the other four cards and fills the alert card. The nullable cast means a missing
     * "notif_data" leaves notifData null, and the let block then skips filling the texts.
     */
    fun showAlert() {
        (application as App)
            .logEvent("EventMap", "Alert")
        binding.fuelStopDetail.layoutHeader.visibility = View.GONE
        binding.notificationHeader.layoutHeader.visibility = View.GONE
        binding.routeStopDetail.layoutHeader.visibility = View.GONE
        binding.layoutFuelSummary.visibility = View.GONE
        notifData = intent.extras!!.getParcelable("notif_data") as List?

        if (DeviceUtils.isAvailable()) {
            // transitionName comes from the same ViewCompat.getTransitionName(container) value the caller used for the
            // shared-element options, so the header animates from the tapped row.
            binding.alertHeader.layoutHeader.transitionName =
                intent.extras!!.getString("transition")
        }

        // A null groupname falls back to "" for the icon lookup, so an icon is still set.
        notifData?.let { nt ->
            binding.alertHeader.textViewText.text = nt.text
            binding.alertHeader.textViewGmt.text = DateUtil.formatDateTime(
                nt.datetime,
                this,
                loginManager.timeZone
            )
            binding.alertHeader.imageView.setImageResource(
                AlertFieldFactory.iconFor(nt.groupname ?: "")
            )
        }
    }

    /**
     * A fuelChange above zero picks the green icon, a "+" prefix and green text. Zero or below
     * picks red with no added prefix. For example, 25 shows as "+" followed by the formatted 25 in
     * the given metric, and -10 shows the formatted value as is.
     */
    fun showFuelStop() {
        (application as App)
            .logEvent("EventMap", "Fuel")
        binding.notificationHeader.layoutHeader.visibility = View.GONE
        binding.alertHeader.layoutHeader.visibility = View.GONE
        binding.routeStopDetail.layoutHeader.visibility = View.GONE
        binding.layoutFuelSummary.visibility = View.GONE
        fuelStopData = intent.extras!!.getParcelable("fuel_data") as FuelStopData?
        val timeZone = loginManager.timeZone
        // Nullable here, but dereferenced with !! inside the let block, so it must be present
        // whenever a fuel stop payload exists.
        val metric = intent.extras!!.getString("metric")

        if (DeviceUtils.isAvailable()) {
            binding.fuelStopDetail.layoutHeader.transitionName =
                intent.extras!!.getString("transition")
        }

        fuelStopData?.let { data ->
            val icon = if (data.fuelChange > 0) {
                R.drawable.ic_fuel_circle_green_2
            } else {
                R.drawable.ic_fuel_circle_red
            }
            binding.fuelStopDetail.imageViewIcon.setBackgroundResource(icon)
            binding.fuelStopDetail.textViewDate.text = DateUtil.formatGmtDateTime(data.gmt, timeZone)
            val sign = if (data.fuelChange > 0) "+" else ""
            // The fuel source icon for data.type is drawn at the end of the value text by the
            // compound-drawable call below.
            val fuelTypeDrawable =
                ContextCompat.getDrawable(this, FuelTypeMapper.sourceIcon(data.type))
            binding.fuelStopDetail.textViewValue.text =
                sign + UnitFormatter.formatVolume(
                    data.fuelChange.toDouble(),
                    metric!!,
                    this
                )
            binding.fuelStopDetail.textViewValue.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                fuelTypeDrawable,
                null
            )
            val valueColor = if (data.fuelChange > 0) {
                R.color.snack_green
            } else {
                R.color.badge_red
            }
            binding.fuelStopDetail.textViewValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    valueColor
                )
            )
            binding.fuelStopDetail.textViewAddress.text = data.address
        }
    }

    /**
     * Unlike showFuelStop, this takes the volume unit from loginManager rather than the intent. It
     * leaves layoutFuelSummary visible because that is its own card, and it adds no transition
     * name from the intent extra.
     */
    fun showFuelSummary() {
        (application as App)
            .logEvent("EventMap", "Fuel summary")
        binding.notificationHeader.layoutHeader.visibility = View.GONE
        binding.alertHeader.layoutHeader.visibility = View.GONE
        binding.fuelStopDetail.layoutHeader.visibility = View.GONE
        binding.routeStopDetail.layoutHeader.visibility = View.GONE
        fuelChange = intent.getSerializableExtra("fuel_data") as FuelChange
        val fuel = fuelChange

        if (fuel != null) {
            // Uses the same sign and colour rule as showFuelStop: above zero is green with "+",
            // and zero or below is red with no prefix.
            val icon = if (fuel.fuelChange > 0) {
                R.drawable.ic_fuel_circle_green_2
            } else {
                R.drawable.ic_fuel_circle_red
            }
            binding.fuelSummary.imageViewIcon.setBackgroundResource(icon)
            binding.fuelSummary.textViewDate.text = DateUtil.formatGmtDateTime(fuel.gmt, loginManager.timeZone)
            val sign = if (fuel.fuelChange > 0) "+" else ""
            val metric = loginManager.getVolumeUnit()
            binding.fuelSummary.textViewValue.text =
                sign + UnitFormatter.formatVolume(
                    fuel.fuelChange.toDouble(),
                    metric,
                    this
                )
            val valueColor = if (fuel.fuelChange > 0) {
                R.color.snack_green
            } else {
                R.color.badge_red
            }
            binding.fuelSummary.textViewValue.setTextColor(
                ContextCompat.getColor(
                    this,
                    valueColor
                )
            )
            binding.fuelSummary.textViewAddress.text = fuel.address
            binding.fuelSummary.textViewTitle.text = fuel.carLabel
            binding.fuelSummary.textViewSubTitle.text = fuel.carNumber
            // The transition name comes from the payload's id() rather than from the "transition"
            // extra, so any shared-element match depends on the caller using the same id.
            ViewCompat.setTransitionName(
                binding.fuelSummary.imageView,
                fuel.id()
            )

            // The only place in this class that gives bOpen a click action. It opens the vehicle's
            // detail screen for this summary's carId.
            binding.bOpen.setOnClickListener {
                openCarDetail(fuel.carId)
            }
        }
    }

    /**
     * Fills the notification card. A blank subtitle hides the sub-text line, and a null or blank
     * address hides the address line, so empty fields take up no space.
     */
    fun showNotification() {
        (application as App)
            .logEvent("EventMap", "Notification")
        binding.fuelStopDetail.layoutHeader.visibility = View.GONE
        binding.alertHeader.layoutHeader.visibility = View.GONE
        binding.routeStopDetail.layoutHeader.visibility = View.GONE
        binding.layoutFuelSummary.visibility = View.GONE
        notifData = intent.extras!!.getParcelable("notif_data") as List?
        val subtitle = intent.extras!!.getString("subtitle")

        if (DeviceUtils.isAvailable()) {
            binding.notificationHeader.layoutHeader.transitionName =
                intent.extras!!.getString("transition")
        }

        notifData?.let { nt ->
            val timeZone = loginManager.timeZone
            binding.notificationHeader.textViewText.text = nt.text
            // The !! assumes the subtitle extra exists, which startNotificationWithSubtitle always
            // provides.
            if (subtitle!!.isNotBlank()) {
                binding.notificationHeader.textViewSubText.visibility = View.VISIBLE
                binding.notificationHeader.textViewSubText.text = subtitle
            } else {
                binding.notificationHeader.textViewSubText.visibility = View.GONE
            }
            binding.notificationHeader.textViewGmt.text = DateUtil.formatDateTime(
                nt.datetime,
                this,
                timeZone
            )
            binding.notificationHeader.imageView.setImageResource(
                AlertFieldFactory.iconFor(nt.groupname ?: "")
            )
            val addr = nt.location.address
            if (addr == null || addr.isBlank()) {
                binding.notificationHeader.textViewAddress.visibility = View.GONE
            } else {
                binding.notificationHeader.textViewAddress.visibility = View.VISIBLE
                binding.notificationHeader.textViewAddress.text = nt.location.address
            }
        }
    }

    /**
     * The cast to RouteStopItemData is non-null, so this type needs the "route_stop" extra.
     */
    fun showRouteStop() {
        (application as App)
            .logEvent("EventMap", "Route stop")
        binding.notificationHeader.layoutHeader.visibility = View.GONE
        binding.alertHeader.layoutHeader.visibility = View.GONE
        binding.fuelStopDetail.layoutHeader.visibility = View.GONE
        binding.layoutFuelSummary.visibility = View.GONE
        routeStop = intent.getSerializableExtra("route_stop") as RouteStopItemData
        if (DeviceUtils.isAvailable()) {
            binding.routeStopDetail.layoutHeader.transitionName =
                intent.extras!!.getString("transition")
        }

        routeStop?.let { rs ->
            if (rs.number < 0) {
                binding.routeStopDetail.imageViewIcon.setImageResource(R.drawable.ic_routes_route_2)
                binding.routeStopDetail.textViewNumber.text = ""
            } else {
                binding.routeStopDetail.imageViewIcon.setImageResource(R.drawable.ic_routes_stop)
                binding.routeStopDetail.textViewNumber.text = rs.number.toString()
            }
            binding.routeStopDetail.textViewAddress.text = rs.subtitle
            binding.routeStopDetail.textViewCarNumber.text = rs.title
            // The duration is truncated to Int before formatting, so any fractional part is
            // dropped.
            binding.routeStopDetail.textViewStopDuration.text =
                DateUtil.formatDuration(rs.duration.toInt())
        }
    }

    /**
     * Runs on every resume, so coming back from CarDetailActivity logs "open" again.
     */
    override fun onResume() {
        super.onResume()
        App.instance.logEvent("EventMap", "open")
    }

    /**
     * Drawing waits for the map-loaded callback rather than running here. newLatLngBounds with
     * padding needs the map to be laid out and sized before it can compute a camera.
     */
    override fun onMapReady(map: GoogleMap) {
        clusterManager = ClusterManagerFactory.create(map, loginManager.getLiveMapType(), clusterManager)
        map.setOnMapLoadedCallback { focusMapOnItem(map) }
    }

    /**
     * A null carId returns before analytics, so no click is logged and no screen opens.
     */
    fun openCarDetail(carId: Int?) {
        if (carId == null) {
            return
        }
        carClickAnalytics.logClick()
        CarDetailActivity.start(this, carId)
    }

    /**
     * Reads the type again from the intent and uses the payload field that the matching show
     * method stored. A null payload draws nothing and leaves the camera where it is. Single-point
     * cases zoom to level 13 over 500 ms.
     */
    fun focusMapOnItem(map: GoogleMap?) {
        if (map == null) {
            return
        }
        val type = intent.getIntExtra("type", -1)

        if (type == TYPE_FUEL_STOP) {
            fuelStopData?.let { data ->
                val bitmap = iconGenerator.createFuelStopIcon(data.isRefill())
                val marker = map.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false)))
                        .position(data.position())
                )
                // The descriptor holds a copy, so the bitmap is recycled right after it is built.
                bitmap.recycle()
                marker?.let {
                    val update = CameraUpdateFactory.newLatLngZoom(
                        it.position,
                        13f
                    )
                    map.animateCamera(update, 500, cameraCallback)
                }
            }
        } else if (type == TYPE_FUEL_SUMMARY) {
            // The lambda parameter shadows the fuelChange field with the same non-null value.
            fuelChange?.let { fuelChange ->
                val bitmap = iconGenerator.createFuelStopIcon(fuelChange.isRefill())
                val marker = map.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false)))
                        .position(fuelChange.position())
                )
                bitmap.recycle()
                marker?.let {
                    val update = CameraUpdateFactory.newLatLngZoom(
                        it.position,
                        13f
                    )
                    map.animateCamera(update, 500, cameraCallback)
                }
            }
        } else if (type == TYPE_NOTIFICATION || type == TYPE_ALERT) {
            // Covers both notification and alert launches with a default map marker at the
            // payload's position.
            notifData?.let { nd ->
                val marker = map.addMarker(MarkerOptions().position(nd.position()))
                marker?.let {
                    val update = CameraUpdateFactory.newLatLngZoom(
                        it.position,
                        13f
                    )
                    map.animateCamera(update, 500, cameraCallback)
                }
            }
        } else if (type == TYPE_VEHICLE) {
            // Latitude and longitude are kept as strings and converted with parseDoubleSafe. The
            // custom icon combines the vehicle number, location data and icon resource.
            carLocation?.let { car ->
                val latLng = LatLng(
                    car.getLocationObj().lat.parseDoubleSafe(),
                    car.getLocationObj().lng.parseDoubleSafe()
                )
                val icon = iconGenerator.createLocationMarkerIcon(
                    car.getNr(),
                    car.getLocationObj(),
                    car.getIconRes()
                )
                val marker = map.addMarker(MarkerOptions().position(latLng).icon(icon))
                marker?.let {
                    val update = CameraUpdateFactory.newLatLngZoom(
                        it.position,
                        13f
                    )
                    map.animateCamera(update, 500, cameraCallback)
                }
            }
        } else if (type == TYPE_ROUTE_STOP) {
            // A known stop coordinate gives one marker and zooms in. Without one, the route's
            // encoded polyline is drawn in red and the camera fits its bounds.
            routeStop?.let { routeData ->
                val point = routeData.stopCoordinate
                if (point != null) {
                    val latLng = LatLng(point.lat, point.lng)
                    map.addMarker(MarkerOptions().position(latLng))
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, 13f),
                        500,
                        cameraCallback
                    )
                } else {
                    val polylineString = routeData.routePoints
                    // PolyUtil.decode reads the Google encoded polyline format. A null string
                    // becomes "", which decodes to an empty list, so no line is drawn and the
                    // camera stays put.
                    val polylinePoints = PolyUtil.decode(polylineString ?: "")
                    if (polylinePoints.isNotEmpty()) {
                        map.addPolyline(
                            PolylineOptions()
                                .addAll(polylinePoints)
                                .color(ContextCompat.getColor(this, R.color.badge_red))
                                .width(resources.getDimension(R.dimen.dp_5))
                        )
                        // The bounds include every decoded point. The dp_120 dimension, converted
                        // to pixels, is the padding between the route and the map edge.
                        val bounds = LatLngBounds.builder()
                        for (point2 in polylinePoints) {
                            bounds.include(point2)
                        }
                        val update = CameraUpdateFactory.newLatLngBounds(
                            bounds.build(),
                            resources.getDimensionPixelSize(R.dimen.dp_120)
                        )
                        map.animateCamera(update, 500, cameraCallback)
                    }
                }
            }
        }
    }

    /**
     * Both callbacks are empty. The animation runs, but its end or cancellation is not acted on.
     */
    class MapCallbackListener : GoogleMap.CancelableCallback {
        override fun onFinish() { }
        override fun onCancel() { }
    }
}
