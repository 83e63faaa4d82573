/*
 * Runs a reservation form whose prefilled values come from the string map passed in. It restores
 * the start and end calendars and a destination list, then builds the screen items, which share
 * RxJava subjects with this class. Date edits are debounced and reload the vehicles, which replace
 * the vehicle item in the list already emitted. Picking a vehicle or changing destinations
 * requests a route for that vehicle and publishes it on the route subject. Each request toggles
 * the loading subject and sends failures to the error handler, which falls back to an empty
 * result. Callers invoke start() to load users and emit the first list; onCleared ends all
 * subscriptions.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.viewmodel

import android.content.Intent

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.DriverData
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DatesChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DestinationsChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DatesReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DeleteButtonReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DestinationsReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DriversReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.MapChildRouteInfo
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.MapReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.ReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.ReservationRouteResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.ReservationsVehicleResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.SaveButtonReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.SelectedAddress
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.TitleReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.UserData
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.UserListingResponse
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.VehiclesReservationListItem

import com.google.android.gms.maps.model.LatLng
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import com.lanmenia.app.base.AppViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import unnamed.SocketLogger
import io.reactivex.Observable
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.ReservationRouteUseCase
import unnamed.ReservationApi
import unnamed.ReservationsVehicleUseCase
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.UseCase
import unnamed.UserListUseCase
import unnamed.UserService
import unnamed.ExtraKeys
import unnamed.DriversChildController
import unnamed.parseDoubleSafe
import unnamed.parseIntSafe

/**
 * existingData holds string values. A non-null "id" entry turns on edit mode, and its dates,
 * destinations JSON, unit id, driver id and comments prefill the items.
 */
class CreateReservationViewModel(
    private val reservationService: ReservationApi,
    private val userService: UserService,
    private val loginManager: LoginManager,
    private val existingData: LinkedHashMap<String, String?>,
    private val apiErrorHandler: ApiErrorHandler,
) : AppViewModel() {

    /**
     * Keeps the latest full item list so that onVehiclesLoaded can copy it and swap one entry; a
     * new subscriber gets that list at once.
     */
    private val listItemsSubject = BehaviorSubject.create<List<ReservationListItem>>()

    /**
     * Given to the dates item. Its Boolean value is ignored: any emission, after the debounce set
     * up in init, triggers a vehicle reload.
     */
    private val datesSubject = PublishSubject.create<Boolean>()

    /**
     * Selected vehicle id and position, shared by the save, map and vehicle items. An id of -1
     * makes onAddressesChanged skip the route request.
     */
    private val vehicleSelectionSubject = BehaviorSubject.create<Pair<Int, LatLng>>()

    /**
     * Holds a single mutable list that addAddress appends to and emits again. The destinations and
     * map items share it.
     */
    private val destinationsSubject: BehaviorSubject<MutableList<SelectedAddress>> = BehaviorSubject.create()

    /**
     * Latest route result, written by onAddressesChanged and handed to the dates and map items.
     */
    private val routeInfoSubject = BehaviorSubject.create<MapChildRouteInfo>()

    private val saveSubject = PublishSubject.create<Boolean>()

    private val deleteSubject = PublishSubject.create<Boolean>()

    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    /**
     * Starts at the construction time in the user's time zone; restoreDates may overwrite it. The
     * dates item gets this same instance, which onDatesChanged and toRouteInfo read back.
     */
    private val startCalendar = Calendar.getInstance(loginManager.timeZone)

    private val endCalendar = Calendar.getInstance(loginManager.timeZone)

    /**
     * Set by fetchVehicles on success, so that a later buildListItems call includes the loaded
     * vehicles.
     */
    private var vehiclesResponse: ReservationsVehicleResponse? = null

    private var usersResponse: UserListingResponse? = null

    private val disposables = CompositeDisposable()

    /**
     * Used by restoreDates during init, which runs before dateFormatter, declared further down, is
     * initialized; both use the same pattern and zone.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = loginManager.timeZone }

    private fun isEditMode(): Boolean {
        // Only the presence of a non-null "id" value counts; its content isn't checked.
        return this.existingData["id"] != null
    }

    init {
        // Restore dates and destinations from the passed-in data
        restoreDates()
        restoreDestinations()

        // debounce emits only after 100 ms without a new date event, so a burst of changes yields
        // one reload. The reload runs on RxJava's computation scheduler, the default for debounce.
        disposables.add(datesSubject.debounce(100, TimeUnit.MILLISECONDS).subscribe {
            onDatesChanged()
        })

        // destinationsSubject replays its latest value, so this runs at once with any restored
        // destinations. It then returns early, because no vehicle has been selected yet.
        disposables.add(destinationsSubject.subscribe {
            onAddressesChanged(it)
        })

        // Every vehicle pick recomputes the route for the current destinations.
        disposables.add(vehicleSelectionSubject.subscribe {
            refreshRoute()
        })
    }

    /**
     * Formats the calendars for vehicle requests in the same form that restoreDates parses.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = loginManager.timeZone }

    private val requestExecutor = UseCaseHandler.getInstance()

    /**
     * A missing key leaves its calendar as it is. For example, if only FROM_KEY is present, the
     * start is parsed and the end becomes the construction time plus 30 minutes.
     */
    fun restoreDates() {
        val fromStr = this.existingData[DatesChildController.FROM_KEY]
        val toStr = this.existingData[DatesChildController.TO_KEY]
        // SimpleDateFormat.parse throws ParseException on a string that doesn't match the pattern.
        // A missing value maps to 0 and is then treated as absent.
        val fromTime = if (fromStr != null) dateParser.parse(fromStr).time else 0L
        val toTime = if (toStr != null) dateParser.parse(toStr).time else 0L
        if (fromTime > 0L) {
            startCalendar.timeInMillis = fromTime
        }
        if (toTime > 0L) {
            endCalendar.timeInMillis = toTime
        } else {
            // endCalendar still holds the construction time here, so the default end is relative
            // to now and not to a restored start.
            endCalendar.add(Calendar.MINUTE, 30)
        }
    }

    fun restoreDestinations() {
        val destKey = DestinationsChildController.DESTINATIONS_KEY
        // Without stored destinations the subject stays empty until the first addAddress call.
        if (this.existingData[destKey] == null) return
        val destinationsJson = this.existingData[destKey]
        // JSONArray throws JSONException if the text isn't a JSON array. getString below also
        // throws when an object lacks "address", "lat" or "lng".
        val array = JSONArray(destinationsJson ?: "")
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // Each entry goes through addAddress, so the subject emits once per restored
            // destination.
            addAddress(
                obj.getString("address"),
                obj.getString("lat").parseDoubleSafe(),
                obj.getString("lng").parseDoubleSafe()
            )
        }
    }

    fun getLoadingObservable(): Observable<Boolean> {
        return this.loadingSubject
    }

    fun getErrorHandler(): ApiErrorHandler {
        return this.apiErrorHandler
    }

    fun getListItems(): Observable<List<ReservationListItem>> {
        return this.listItemsSubject
    }

    fun getSaveObservable(): Observable<Boolean> {
        return this.saveSubject
    }

    fun getDeleteObservable(): Observable<Boolean> {
        return this.deleteSubject
    }

    override fun onCleared() {
        super.onCleared()
        this.disposables.dispose()
    }

    /**
     * A cold Observable: each subscription sends a new user-list request. Loading is set true
     * before the request and false on either outcome.
     */
    private val usersSingle: Observable<UserListingResponse> = Observable.create {
        val emitter = it

        val params = UserListUseCase.RequestValues(loginManager.getKey(), "")
        val useCase = UserListUseCase(userService)

        val callback = object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {

            override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                loadingSubject.onNext(false)
                emitter.onNext(result.value as UserListingResponse)
                emitter.onComplete()
            }

            override fun onError(e: Throwable?) {
                loadingSubject.onNext(false)
                // A null error is replaced, because the emitter needs a non-null Throwable.
                emitter.onError(e ?: Throwable())
            }
        }

        loadingSubject.onNext(true)
        requestExecutor.execute(
            useCase,
            params,
            callback
        )
    }

    fun start() {
        // Load users, then build the list
        val response = usersResponse
        // When a response is already present, it is emitted directly and no request is made.
        val usersObs = if (response == null) {
            usersSingle
        } else {
            Observable.just(response)
        }

        disposables.add(
            usersObs
                .subscribeOn(Schedulers.io())
                .map { it.data ?: emptyList() }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { e ->
                    apiErrorHandler.handleError(e)
                    emptyList<UserData>()
                }.subscribe { buildListItems(it) }
        )
    }

    /**
     * Emits between 7 and 9 items in a fixed order. The driver item is added only for admins and
     * the delete item only in edit mode.
     */
    fun buildListItems(users: List<UserData>) {
        val items = mutableListOf<ReservationListItem>()

        // Driver list
        val driverList = users.map { DriverData().apply {
            // A null user id becomes an empty uid string.
            uid = (it.id ?: "").toString()
            name = "${it.name} ${it.surname}"
        } }

        // Save button at top
        items.add(SaveButtonReservationListItem(saveSubject, vehicleSelectionSubject, isLast = false, isFirst = true))

        // Title
        val title = this.existingData[ExtraKeys.commentsKey]
        items.add(TitleReservationsListItem(title))

        // Driver selector (admin only)
        if (loginManager.isAdmin()) {
            // Falls back to an empty string when the user settings or their general id are
            // missing.
            val mainSettingsData = loginManager.getUserSettings()?.general?.id ?: ""
            val selectedUid = this.existingData[DriversChildController.driverIdKey]
            items.add(DriversReservationListItem(driverList, mainSettingsData, selectedUid))
        }

        // Dates
        items.add(DatesReservationsListItem(startCalendar, endCalendar, datesSubject, loginManager.timeZone, routeInfoSubject))

        // Destinations
        items.add(DestinationsReservationsListItem(destinationsSubject))

        // Map
        items.add(MapReservationsListItem(vehicleSelectionSubject, destinationsSubject, routeInfoSubject, this.getReservationId()))

        // Vehicles
        val recommended = vehiclesResponse?.data?.recomended ?: emptyList()
        val other = vehiclesResponse?.data?.other ?: emptyList()
        // For example, "12" selects 12, while a missing value or "abc" gives -1, meaning nothing
        // is selected.
        val selectedVehicleId = this.existingData["reservation_unit_id"]?.let { it.toIntOrNull() } ?: -1
        items.add(VehiclesReservationListItem(recommended, other, selectedVehicleId, vehicleSelectionSubject))

        // Save button at bottom, delete button when editing
        items.add(SaveButtonReservationListItem(saveSubject, vehicleSelectionSubject, isLast = !this.isEditMode(), isFirst = false))
        if (this.isEditMode()) {
            items.add(DeleteButtonReservationListItem(deleteSubject))
        }

        listItemsSubject.onNext(items)
    }

    /**
     * Does nothing until the list is non-null and a vehicle id other than -1 has been chosen.
     */
    fun onAddressesChanged(it: List<SelectedAddress>?) {
        if (it != null && vehicleSelectionSubject.hasValue()) {
            val (vehicleId, _) = vehicleSelectionSubject.value!!
            if (vehicleId == -1) return

            if (it.isEmpty()) {
                // An empty destination list clears the route locally, with no request.
                routeInfoSubject.onNext(MapChildRouteInfo("", true, "", 0))
            } else {
                // Each call adds its own subscription to disposables; earlier route requests are
                // not disposed here.
                disposables.add(calculateRoute(it, vehicleId)
                    .subscribeOn(Schedulers.io())
                    .map { response -> this.toRouteInfo(response) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { e ->
                        apiErrorHandler.handleError(e)
                        MapChildRouteInfo("", true, "", 0)
                    }
                    .subscribe { routeInfoSubject.onNext(it) })
            }
        }
    }

    /**
     * Only coordinates are sent, as a JSON array of {lat, lng} objects, and the address text is
     * dropped. The parameters are built now, but the request runs on each subscription.
     */
    fun calculateRoute(addresses: List<SelectedAddress>, vehicleId: Int): Observable<ReservationRouteResponse> {
        val addressesJson = JSONArray()
        addresses.forEach {
            val json = JSONObject()
            json.put("lat", it.lat)
            json.put("lng", it.lng)
            addressesJson.put(json)
        }

        val params = ReservationRouteUseCase.RequestValues(
            loginManager.getKey(),
            vehicleId,
            addressesJson.toString()
        )
        val useCase = ReservationRouteUseCase(reservationService)

        return Observable.create {
            val emitter = it

            val callback = object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {

                override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                    loadingSubject.onNext(false)
                    emitter.onNext(result.value as ReservationRouteResponse)
                    emitter.onComplete()
                }

                override fun onError(e: Throwable?) {
                    loadingSubject.onNext(false)
                    emitter.onError(e ?: Throwable())
                }
            }

            loadingSubject.onNext(true)
            requestExecutor.execute(
                useCase,
                params,
                callback
            )
        }
    }

    /**
     * timeDiff is in milliseconds and is compared with duration as returned, with no conversion.
     * For example, 10:00 to 10:30 gives 1,800,000, so a duration of 1200.0 yields true and is
     * reported as 1200. Missing data gives an empty polyline and distance and a duration of 0.
     */
    fun toRouteInfo(response: ReservationRouteResponse): MapChildRouteInfo {
        val timeDiff = endCalendar.timeInMillis - startCalendar.timeInMillis
        return MapChildRouteInfo(
            response.data?.polyline ?: "",
            timeDiff > (response.data?.duration ?: 0.0),
            response.data?.distance ?: "",
            (response.data?.duration ?: 0.0).toInt()
        )
    }

    fun fetchVehicles(from: String, to: String): Observable<ReservationsVehicleResponse> {
        // In edit mode the current reservation id is sent with the request; when creating, it is
        // null.
        val exceptIds = this.existingData["id"]
        val params = ReservationsVehicleUseCase.ReservationsVehicleRequest(loginManager.getKey(), from, to, exceptIds)

        return Observable.create {
            val emitter = it

            val callback = object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {

                override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                    loadingSubject.onNext(false)
                    // Storing the response lets buildListItems show these vehicles if the list is
                    // rebuilt later.
                    vehiclesResponse = result.value as ReservationsVehicleResponse
                    emitter.onNext(result.value as ReservationsVehicleResponse)
                    emitter.onComplete()
                }

                override fun onError(e: Throwable?) {
                    loadingSubject.onNext(false)
                    emitter.onError(e ?: Throwable())
                }
            }

            // A new use case is created for each subscription, unlike calculateRoute, which
            // creates one per call.
            val useCase = ReservationsVehicleUseCase(reservationService)
            loadingSubject.onNext(true)
            requestExecutor.execute(
                useCase,
                params,
                callback
            )
        }
    }

    /**
     * Both calendars are formatted at the moment the debounced event arrives, so they reflect the
     * latest edits.
     */
    fun onDatesChanged() {
        SocketLogger.info("on dates changed!")
        this.loadVehicles(
            dateFormatter.format(startCalendar.time),
            dateFormatter.format(endCalendar.time)
        )
    }

    fun loadVehicles(from: String?, to: String?) {
        if (from != null && to != null) {
            disposables.add(this.fetchVehicles(from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    apiErrorHandler.handleError(it)
                    // On failure, a default response is passed on so that onVehiclesLoaded still
                    // runs.
                    ReservationsVehicleResponse()
                }.subscribe {
                    onVehiclesLoaded(it)
                })
        }
    }

    fun onVehiclesLoaded(it: ReservationsVehicleResponse?) {
        if (it == null) return
        SocketLogger.info("adding vehicle id " + (this.existingData["reservation_unit_id"]?.let { it.parseIntSafe() } ?: -1))
        val recommended = it.data?.recomended ?: emptyList()
        val other = it.data?.other ?: emptyList()
        // The preselected vehicle always comes from existingData and not from the vehicle chosen
        // on screen.
        val selectedId = this.existingData["reservation_unit_id"]?.let { id -> id.toIntOrNull() } ?: -1
        val vehicleListItem = VehiclesReservationListItem(recommended, other, selectedId, vehicleSelectionSubject)
        // The vehicle item in the current list is replaced and the rest of the list is kept.
        val current = listItemsSubject.value ?: return
        listItemsSubject.onNext(current.map { item -> if (item is VehiclesReservationListItem) vehicleListItem else item })
    }

    fun getReservationId(): String? {
        return this.existingData["id"]
    }

    fun onDestinationPicked(data: Intent) {
        // A missing address becomes an empty string and missing coordinates become 0.0. Every pick
        // appends a new destination and never replaces one.
        val address = data.getStringExtra("com.livegpsdestinations_search.extra.address") ?: ""
        val lat = data.getDoubleExtra("com.livegpsdestinations_search.extra.lat", 0.0)
        val lng = data.getDoubleExtra("com.livegpsdestinations_search.extra.lng", 0.0)
        this.addAddress(address, lat, lng)
    }

    fun refreshRoute() {
        // With no destinations yet, an empty list is passed, which clears the route once a vehicle
        // is selected.
        this.onAddressesChanged(if (this.destinationsSubject.hasValue()) this.destinationsSubject.value else mutableListOf())
    }

    fun addAddress(address: String, lat: Double, lng: Double) {
        val newAddress = SelectedAddress(address, lat, lng)
        // The current list is extended in place and emitted again
        val list = if (this.destinationsSubject.hasValue()) {
            this.destinationsSubject.value
        } else {
            ArrayList()
        }
        list!!.add(newAddress)
        this.destinationsSubject.onNext(list)
    }
}
