/*
 * Drives a behaviour map screen that shows one car or one driver's driving events for a single day
 * and publishes what the screen displays through RxJava subjects. Drivers come from the local
 * Realm contacts at construction, and cars arrive later through onCarDataLoaded; the first car
 * load then picks a default selection. Choosing a car or driver, or changing the date, requests
 * that day's events and caches the response. renderResponse draws the response on the GoogleMap as
 * polylines and markers, fills the score board and fits the camera. A response that arrives before
 * onMapReady is kept in lastResponse and drawn once the map is ready.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.viewmodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.graphics.Color
import android.widget.DatePicker

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Metric
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.Base
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsRequestValues
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.DataCategory
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.DriverDetail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.utils.DateUtil

import io.reactivex.subjects.PublishSubject
import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import unnamed.ApiErrorHandler
import retrofit2.Response
import com.lanmenia.app.base.AppViewModel
import unnamed.BaseListItem
import unnamed.BehaviorMapView
import io.reactivex.subjects.BehaviorSubject
import com.google.android.gms.maps.CameraUpdateFactory
import unnamed.CarBehaviorRequest
import unnamed.CarRequestDelegate
import unnamed.DriverBehaviorEventsUseCase
import unnamed.CarApi
import unnamed.ApiCallHandler
import unnamed.ContactRealm
import unnamed.DriverApi
import unnamed.EmptyTitleSubtitleItem
import com.google.android.gms.maps.GoogleMap
import unnamed.HeaderItem
import unnamed.IconGenerator
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.MetricItem
import io.reactivex.Observable
import unnamed.OnItemClickListener
import com.google.android.gms.maps.model.PolylineOptions
import unnamed.UseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.UserService

class BehaviorMapViewModel(
    var view: BehaviorMapView,
    private val loginManager: LoginManager,
    val retrofit: Retrofit,
    var apiErrorHandler: ApiErrorHandler,
    var iconGenerator: IconGenerator
) : AppViewModel(), OnMapReadyCallback, OnItemClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Starts at false and is flipped by each map tap in toggleMapPadding, which reads it back with
     * !!, so it must always hold a value.
     */
    private val topValueSubject = BehaviorSubject.create<Boolean>().apply {
        onNext(false)
    }

    private val dateSubject = BehaviorSubject.create<String>()
    private val todaySubject = BehaviorSubject.create<Boolean>()
    private val scoreBoardSubject = BehaviorSubject.create<MutableList<BaseListItem>>()
    private val selectedNameSubject = BehaviorSubject.create<String>()
    private val titleResSubject = BehaviorSubject.create<Int>()
    private val loadingSubject = BehaviorSubject.create<Boolean>()

    /**
     * maxDate is the moment the view model is built and is never moved, so the date limit does not
     * advance while the screen stays open.
     */
    val maxDate = Calendar.getInstance()
    /**
     * The selected day starts one day before maxDate, so the first request covers the previous
     * day.
     */
    val currentDate = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -1)
    }

    /**
     * This format is only for the date label; request timestamps use dateTimeFormat with Locale.US
     * so their digits do not depend on the device locale.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    private val drivers = mutableListOf<DriverDetail>()

    /**
     * The instance is obtained once, when the view model is constructed, and loadDrivers closes it
     * after reading.
     */
    private val realm = Realm.getDefaultInstance()

    private val CAR_TYPE = "car"
    private val DRIVER_TYPE = "driver"

    val userService: UserService by lazy {
        retrofit.create(UserService::class.java)
    }

    private val useCaseExecutor = UseCaseHandler.getInstance()

    /**
     * Cleared when the user moves the camera by gesture; while false, the end of a padding
     * animation no longer refits the route.
     */
    private var cameraAutoMove: Boolean = true
    /**
     * selectCar and selectDriver call clearSelection before setting an id, so after either call at
     * most one of the two ids is non-blank.
     */
    private var selectedCarId: String = ""
    private var selectedDriverId: String = ""
    private var googleMap: GoogleMap? = null
    /**
     * Collects every point drawn by renderResponse so fitBounds can frame all of them; clearAll
     * empties it together with the map.
     */
    private val mapPoints = mutableListOf<LatLng>()
    private val mapCallback = object : GoogleMap.CancelableCallback {
        override fun onCancel() = Unit
        override fun onFinish() = Unit
    }
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * Holds the latest successful response so onMapReady can draw it and onItemClick can look up
     * score board entries.
     */
    private var lastResponse: BehaviorEventsResponse? = null

    private val cars = mutableListOf<Detail>()

    /**
     * Drivers are loaded and the date label and navigation flag are published before any
     * subscriber attaches; the BehaviorSubjects replay them later. Loading stays true until the
     * first non-empty car list arrives.
     */
    init {
        loadDrivers()
        updateDateText()
        updateDateNavigation()
        loadingSubject.onNext(true)
    }

    val topValueObservable: Observable<Boolean>
        get() = topValueSubject

    val dateObservable: Observable<String>
        get() = dateSubject

    val todayObservable: Observable<Boolean>
        get() = todaySubject

    val scoreBoardObservable: Observable<MutableList<BaseListItem>>
        get() = scoreBoardSubject

    val selectedNameObservable: Observable<String>
        get() = selectedNameSubject

    val titleResObservable: Observable<Int>
        get() = titleResSubject

    val loadingObservable: Observable<Boolean>
        get() = loadingSubject

    val carCount: Int
        get() = cars.size

    val driverCount: Int
        get() = drivers.size

    /**
     * Replaces the driver list with one entry per stored contact. The !! operators mean a contact
     * with a null name or uid throws a NullPointerException here.
     */
    private fun loadDrivers() {
        val results =
            realm.where(ContactRealm::class.java)
                .findAll()
        drivers.clear()
        drivers += results!!.map {
            DriverDetail(it.name!!, it.uid!!)
        }
        realm.close()
    }

    private fun updateDateText() {
        dateSubject.onNext(dateFormat.format(currentDate.time))
    }

    /**
     * Publishes true while the selected day is before maxDate's day. With the initial state,
     * yesterday compared with today gives true; after one nextDay it is the same day and gives
     * false.
     */
    fun updateDateNavigation() {
        todaySubject.onNext(
            !DateUtil.isSameDay(currentDate, maxDate)
        )
    }

    private fun toggleMapPadding() {
        // Flips the stored flag and animates the map padding to match the new value.
        val newValue = !topValueSubject.value!!
        topValueSubject.onNext(newValue)
        animateMapPaddings(topValueSubject.value!!)
    }

    /**
     * Without a map nothing is animated. With showTop true the padding shrinks from the view's
     * sizes to 0; with false it grows from 0 to them. For example, a top padding of 120 animates
     * 120 to 0 when showTop is true.
     */
    private fun animateMapPaddings(showTop: Boolean) {
        val map = googleMap ?: return

        val topFrom = if (showTop) view.getTopPadding() else 0
        val topTo = if (showTop) 0 else view.getTopPadding()

        val bottomFrom = if (showTop) view.getBottomPadding() else 0
        val bottomTo = if (showTop) 0 else view.getBottomPadding()

        val topAnimSubject = PublishSubject.create<Int>()

        val topAnim = ValueAnimator.ofInt(topFrom, topTo)
        topAnim.addUpdateListener {
            topAnimSubject.onNext(it.animatedValue as Int)
        }
        topAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                topAnimSubject.onComplete()
            }
        })


        val bottomAnimSubject = PublishSubject.create<Int>()

        val bottomAnim = ValueAnimator.ofInt(bottomFrom, bottomTo)
        bottomAnim.addUpdateListener {
            bottomAnimSubject.onNext(it.animatedValue as Int)
        }
        bottomAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                bottomAnimSubject.onComplete()

                // Po animacji – dopasowana kamera
                if (cameraAutoMove) {
                    fitBounds(mapPoints)
                }
            }
        })

        // combineLatest emits only after both animators have produced a value, then applies each
        // new pair as the map's top and bottom padding, leaving left and right at 0.
        Observable.combineLatest(topAnimSubject, bottomAnimSubject) { top: Int, bottom: Int -> Pair(top, bottom) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                map.setPadding(
                    0,
                    it.first,
                    0,
                    it.second
                )
            }

        topAnim.start()
        bottomAnim.start()
    }

    /**
     * An empty list leaves the camera where it is. Otherwise the camera animates over 500 ms to a
     * box that holds every point, with a dp_10 margin converted to pixels.
     */
    private fun fitBounds(points: List<LatLng>) {
        if (points.isEmpty()) return

        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }

        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                view.getDimensionPixelSize(R.dimen.dp_10)
            ),
            500,
            mapCallback
        )
    }

    /**
     * Copies the selected day and moves it to 23:59:59. Milliseconds are left as they are, but the
     * pattern drops them, so day D gives "D 23:59:59".
     */
    private fun getEndDateTime(): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = currentDate.timeInMillis
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        return dateTimeFormat.format(cal.timeInMillis)
    }

    /**
     * Same as getEndDateTime but at 00:00:00, so the two bounds cover the whole selected day.
     */
    private fun getStartDateTime(): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = currentDate.timeInMillis
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        return dateTimeFormat.format(cal.timeInMillis)
    }

    /**
     * The category colour is hex without a leading '#', so "FF0000" becomes "#FF0000";
     * Color.parseColor throws IllegalArgumentException for text it cannot parse.
     */
    fun buildCategoryPoints(category: DataCategory): List<LatLng> {
        val points = mutableListOf<LatLng>()
        val color = Color.parseColor("#${category.color}")

        category.events?.forEach { event ->
            val coords = event.coords ?: return@forEach
            // An event with one coordinate is drawn as a marker tagged with the event id; an event
            // with any other number, including zero, becomes a polyline. Both kinds add their
            // points to the returned list even when no map is set.
            if (coords.size == 1) {
                val marker = googleMap?.addMarker(
                    MarkerOptions()
                        .icon(iconGenerator.createCircleIcon(color))
                        .position(LatLng(coords[0].lat, coords[0].lng))
                )
                marker?.setTag(event.id)
                points += LatLng(coords[0].lat, coords[0].lng)
            } else {
                val poly = PolylineOptions()
                    .color(color)
                coords.forEach {
                    val ll = LatLng(it.lat, it.lng)
                    poly.add(ll)
                    points += ll
                }
                googleMap?.addPolyline(poly)
            }
        }
        return points
    }

    /**
     * A null base adds nothing. Otherwise the coordinates of all base events are joined, in order,
     * into one polyline, and its points are returned for camera fitting.
     */
    fun buildBasePoints(base: Base?): List<LatLng> {
        base ?: return emptyList()

        val color = Color.parseColor("#${base.color}")

        val polyline = PolylineOptions()
            .color(color)
        base.baseEvents?.forEach {
            it.coords?.forEach { poly ->
                val ll = LatLng(poly.lat, poly.lng)
                polyline.add(ll)
            }
        }
        googleMap?.addPolyline(polyline)
        return polyline.points
    }

    /**
     * Removes every marker and polyline along with the stored points, so a new render does not
     * pile onto the previous one.
     */
    private fun clearAll() {
        googleMap?.clear()
        mapPoints.clear()
    }

    /**
     * Only ids found in the cached score board open an event. The driver id wins when set, which
     * matches how clearSelection keeps only one id. The selected day's timestamp is passed for
     * both time arguments.
     */
    override fun onItemClick(id: String) {
        val board = lastResponse?.scoreBoard ?: return

        val metric = board.firstOrNull { it.id == id } ?: return

        val objectId = if (selectedDriverId.isNotBlank()) selectedDriverId else selectedCarId

        val type =
            if (selectedDriverId.isNotBlank()) BehaviorEventActivity.DRIVER_TYPE
            else BehaviorEventActivity.CAR_TYPE

        view.openEvent(
            metric.title ?: "",
            objectId,
            id,
            type,
            currentDate.timeInMillis,
            currentDate.timeInMillis
        )
    }

    /**
     * Called from onMapReady once the map reference is stored; before that the apply block is
     * skipped.
     */
    fun setupMap() {
        googleMap?.apply {
            setOnMapClickListener {
                toggleMapPadding()
            }

            // Returning true consumes marker taps, so the map does not run its default marker
            // handling.
            setOnMarkerClickListener {
                true
            }

            // reason 1 is a user gesture; after it the camera no longer fits the route by itself
            setOnCameraMoveStartedListener {
                cameraAutoMove = it != 1
            }
        }

        // Animates from 0 up to the view's paddings, the state that matches topValueSubject's
        // initial false.
        animateMapPaddings(false)
    }

    /**
     * The map must be stored before setupMap and renderResponse run, since both read googleMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        setupMap()
        // Draws a response that arrived while the map was still null.
        lastResponse?.let {
            renderResponse(it)
        }

        val appearance = loginManager.getLiveMapType()
        // Only the stored values 1 and 4 are passed to setMapType; any other value leaves the map
        // type unchanged.
        if (appearance == 1 || appearance == 4) {
            googleMap.setMapType(
                loginManager.getLiveMapType()
            )
        }
    }

    /**
     * The car id is checked before the driver id both for picking the use case and for the request
     * id; with neither set the method returns without a request. The request covers the selected
     * day from 00:00:00 to 23:59:59.
     */
    fun loadBehaviorEvents() {
        val useCase =
            when {
                selectedCarId.isNotBlank() ->
                    CarRequestDelegate(
                        retrofit.create(CarApi::class.java))
                selectedDriverId.isNotBlank() ->
                    DriverBehaviorEventsUseCase(
                        retrofit.create(DriverApi::class.java))
                else -> return
            }

        val objectId =
            when {
                selectedCarId.isNotBlank() -> selectedCarId
                selectedDriverId.isNotBlank() -> selectedDriverId
                else -> return
            }

        val values = BehaviorEventsRequestValues(
            key = loginManager.getKey(),
            id = objectId,
            start = getStartDateTime(),
            end = getEndDateTime(),
            lang = loginManager.getUserLanguage()
        )

        loadingSubject.onNext(true)
        useCaseExecutor.execute(
            useCase,
            values,
            object : UseCase.Callback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // The response is cached before the map check, so it is not lost when the map
                    // is not ready yet.
                    lastResponse = response.value as BehaviorEventsResponse

                    if (googleMap != null) {
                        renderResponse(response.value as BehaviorEventsResponse)
                    }
                    loadingSubject.onNext(false)
                }

                override fun onError(e: Throwable) {
                    apiErrorHandler.handleError(e)
                    loadingSubject.onNext(false)
                }
            }
        )
    }

    /**
     * The first call that finds the car list empty turns off the loading flag set in init and
     * picks the default selection. Later calls only replace the list. If a load brings no cars,
     * the next load counts as the first again.
     */
    fun onCarDataLoaded(carDataWrapper: CarDataWrapper?) {
        if (carDataWrapper == null) {
            return
        }

        val firstLoad = cars.isEmpty()

        cars.clear()
        cars += carDataWrapper.dataList

        if (firstLoad) {
            loadingSubject.onNext(false)
            selectDefault()
        }
    }

    fun showDatePicker() {
        view.showDatePicker(currentDate, maxDate, this)
    }

    /**
     * Each date change refreshes the label and the navigation flag, then reloads the events for
     * the current selection.
     */
    fun nextDay() {
        currentDate.add(Calendar.DATE, 1)
        updateDateText()
        updateDateNavigation()
        loadBehaviorEvents()
    }

    fun previousDay() {
        currentDate.add(Calendar.DATE, -1)
        updateDateText()
        updateDateNavigation()
        loadBehaviorEvents()
    }

    /**
     * A null or empty list gives one empty-state item; otherwise a header followed by one
     * MetricItem for each metric, in order.
     */
    fun updateScoreBoard(events: List<Metric>?) {
        val list = mutableListOf<BaseListItem>()

        if (events.isNullOrEmpty()) {
            list += EmptyTitleSubtitleItem(
                R.string.no_data,
                null,
                R.drawable.img_behavior_empty
            )
        } else {
            list += HeaderItem(R.string.events)
            events.forEach {
                list += MetricItem(it)
            }
        }
        scoreBoardSubject.onNext(list)
    }

    /**
     * The base route is drawn first, then the categories in order, so later overlays sit on top.
     * Camera fitting uses every point from this response.
     */
    fun renderResponse(response: BehaviorEventsResponse) {
        clearAll()

        mapPoints += buildBasePoints(response.base)
        response.groups?.forEach {
            mapPoints += buildCategoryPoints(it)
        }

        updateScoreBoard(response.scoreBoard)

        fitBounds(mapPoints)
    }

    fun clearSelection() {
        this.selectedCarId = ""
        this.selectedDriverId = ""
    }

    /**
     * DatePicker and Calendar both count months from 0, so month is stored unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        currentDate[Calendar.YEAR] = year
        currentDate[Calendar.MONTH] = month
        currentDate[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateDateText()
        updateDateNavigation()
        loadBehaviorEvents()
    }

    /**
     * The saved selection is used only when its id is still present in the matching list.
     * Otherwise the first driver is chosen, then the first car; with neither list filled, nothing
     * is selected.
     */
    fun selectDefault() {
        val type = loginManager.getBehaviorMapSelectionType()
        val savedId = loginManager.getBehaviorMapSelectionId()

        val shouldSelect =
            if (type == CAR_TYPE) {
                cars.any { it.id == savedId }
            } else if (type == DRIVER_TYPE) {
                drivers.any { it.uid == savedId }
            } else {
                false
            }

        when {
            shouldSelect -> {
                if (type == DRIVER_TYPE) {
                    selectDriver(savedId)
                } else if (type == CAR_TYPE) {
                    selectCar(savedId)
                }
            }

            drivers.isNotEmpty() -> {
                selectDriver(drivers.first().uid)
            }

            cars.isNotEmpty() -> {
                selectCar(cars.first().id)
            }
        }
    }

    /**
     * The events request is sent even when the id is not in the cars list. In that case the name,
     * title and saved selection are left unchanged.
     */
    fun selectCar(carId: String) {

        clearSelection()

        this.selectedCarId = carId

        loadBehaviorEvents()

        val car =
            cars.firstOrNull { it.id == carId } ?: return

        setSelectedName(car.getDisplayName())
        setTitleRes(R.string.select_car)
        saveSelection(CAR_TYPE, carId)
    }

    /**
     * Mirrors selectCar: the request goes out first, and only a driver found in the list updates
     * the name, title and saved selection.
     */
    fun selectDriver(driverId: String) {

        clearSelection()

        this.selectedDriverId = driverId

        loadBehaviorEvents()

        val driver =
            drivers.firstOrNull { it.uid == driverId } ?: return

        setSelectedName(driver.name)
        setTitleRes(R.string.select_driver)
        saveSelection(DRIVER_TYPE, driverId)
    }

    /**
     * Stores type and id so selectDefault can restore them on a later first load, then sends
     * loadBehaviorMap for the same pair.
     */
    fun saveSelection(type: String, id: String) {
        loginManager.setBehaviorMapSelectionType(type)
        loginManager.setBehaviorMapSelectionId(id)

        loadBehaviorMap(type, id)
    }

    fun setSelectedName(name: String) {
        selectedNameSubject.onNext(name)
    }

    fun loadBehaviorMap(type: String, id: String) {

        // The request needs a numeric id: "12" becomes 12, while a non-numeric id returns without
        // sending anything.
        val carIdInt =
            id.toIntOrNull()
                ?: return

        val useCase =
            CarBehaviorRequest(userService)

        val values =
            CarBehaviorRequest.RequestValues(
                loginManager.getKey(),
                type,
                carIdInt
            )

        useCaseExecutor.execute(
            useCase,
            values,
            object : UseCase.Callback<ApiCallHandler.UseCaseResponse> {

                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {

                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }

    fun setTitleRes(titleRes: Int) {
        titleResSubject.onNext(titleRes)
    }
}
