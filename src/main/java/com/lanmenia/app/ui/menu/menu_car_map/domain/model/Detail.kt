/*
 * Holds one vehicle's state as a Gson-mapped, Serializable record that also acts as a map cluster
 * item placed at its lat/lng. The companion converts server Car objects into Detail instances,
 * copying number, name, driver full name, position, state, address and icon; every other field
 * keeps its default. Equality and hashing use only id, while ordering uses nr, so two entries with
 * the same nr compare as 0 yet stay unequal. searchStrings is computed once, on first access, so
 * later changes to nr, label or the driver name are not reflected in it.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import com.google.android.gms.maps.model.LatLng
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Reminder
import com.lanmenia.backend_api.generated.cars.struct.Accessory
import com.lanmenia.backend_api.generated.cars.struct.ReadableValue
import com.lanmenia.backend_api.generated.cars.struct.RelayRe
import com.lanmenia.backend_api.generated.g.struct.Car
import com.lanmenia.backend_api.generated.g.struct.User
import com.lanmenia.backend_api.generated.messaging.struct.CarOverview
import com.lanmenia.backend_api.generated.messaging.struct.DriverOverview
import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
import com.lanmenia.backend_api.generated.tacho.struct.SummaryDrivers

import java.io.Serializable
import kotlin.collections.List

import com.google.gson.annotations.Expose
import unnamed.SocketLogger
import com.google.maps.android.clustering.ClusterItem
import com.google.gson.annotations.SerializedName
import unnamed.StringMatcher
import unnamed.appendWithSeparator

/**
 * Модель информации о транспортном средстве
 */
class Detail : Serializable, Comparable<Detail>, ClusterItem {
    //region ПОЛЯ
    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("nr")
    @Expose
    var nr: String = ""

    @SerializedName("nickname")
    @Expose
    var nickname: String = ""

    @SerializedName("direction")
    @Expose
    var direction: String = ""

    @SerializedName("speed")
    @Expose
    var speed: Int = 0

    @SerializedName("address")
    @Expose
    var address: String = ""

    @SerializedName("state")
    @Expose
    var state: String = ""

    @SerializedName("car_shortcut")
    @Expose
    var carShortcut: String = ""

    @SerializedName("groups")
    @Expose
    var groups: ArrayList<String> = arrayListOf()

    @SerializedName("unread_items")
    @Expose
    var unreadItems: UnreadItems = UnreadItems()

    @SerializedName("extended")
    @Expose
    var extended: Extended = Extended()

    @SerializedName("drivers")
    @Expose
    var drivers: Drivers = Drivers()

    @SerializedName("lat")
    @Expose
    var lat: Double = 0.0

    @SerializedName("lng")
    @Expose
    var lng: Double = 0.0

    @SerializedName("state_update")
    @Expose
    var stateUpdate: Int = 0

    /**
     * The Car mapping fills this from stateUpdateTime; stateUpdate itself is left at 0 there.
     */
    @SerializedName("state_update_diff")
    @Expose
    var stateUpdateDiff: Int = 0

    @SerializedName("alerts_unread")
    @Expose
    var alertsUnread: Int = 0

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean = false

    @SerializedName("relay")
    @Expose
    var relay: Boolean = false

    @SerializedName("relay_sms")
    @Expose
    var relaySms: Boolean = false

    @SerializedName("relay_state")
    @Expose
    var relayState: Boolean = false

    @SerializedName("icon")
    @Expose
    var icon: String = ""

    @SerializedName("private")
    @Expose
    var private: Boolean = false

    @SerializedName("favorite")
    @Expose
    var favorite: Boolean = false

    @SerializedName("last_update")
    @Expose
    var lastUpdate: Int = 0

    /**
     * Nullable, unlike the list fields below, which default to empty lists.
     */
    var cameras: List<CameraMapped>? = null
    var activeRoute: List<Coord> = arrayListOf()
    var canInfo: List<ReadableValue> = arrayListOf()
    var otherInfo: List<ReadableValue> = arrayListOf()
    var commonInfo: List<Accessory> = arrayListOf()
    var relayInfo: List<RelayRe> = arrayListOf()
    var carPhone: String? = null
    var carDriverPhone: String? = null
    var temperatureInfo: List<ExtendedData> = arrayListOf()
    var lastUpdatePretty: String = ""
    var carModel: String = ""
    var carOverview: CarOverview = CarOverview()
    var reminders: List<Reminder> = arrayListOf()
    var trailer: String? = null
    var updated: Boolean = true
    var summaryDrivers: SummaryDrivers? = null
    var carDriver: User? = null
    var territory: String? = null
    var driverOverview: DriverOverview = DriverOverview()
    var routesInfo: GetSummaryRe? = null
    //endregion

    //region Свойства
    val isPrivate: Boolean get() = state == "private"

    val carTitle: String get() = label

    val carNumber: String get() = nr

    /**
     * Number first, then label, joined by one space: nr "AB12" and label "Van" give "AB12 Van". An
     * empty nr yields a leading space.
     */
    fun getDisplayName(): String {
        return "$nr $label"
    }

    /**
     * Joins five values with no separator, and isPrivate is appended as "true" or "false". For
     * example, shortcut "A", nr "1", state "on", direction "90" and a non-private state give
     * "A1on90false".
     */
    val markerValue get() = "${carShortcut}${nr}${state}${direction}$isPrivate"

    /**
     * The cluster item supplies no z-index, title or snippet, so these return null.
     */
    override fun getZIndex(): Float? = null

    /**
     * A new LatLng is built from the current lat and lng on each call.
     */
    override fun getPosition() = LatLng(lat, lng)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
    //endregion

    /**
     * Функция сортировки автомобилей
     */
    override fun compareTo(other: Detail): Int {
        // The comparison is plain lexicographic String order, so "10" sorts before "9".
        return this.nr.compareTo(other.nr)
    }

    /**
     * Функция сравнения двух автомобилей
     */
    override fun equals(other: Any?): Boolean {
        // Only id is compared, so two records with the same id are equal even if all their other
        // fields differ.
        return (other is Detail) && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * The lambda runs once, on first read, logging both the start and the result.
     */
    val searchStrings by lazy {
        SocketLogger.info("searchStringComputed")
        // The number and label are normalized together, in the same order as getDisplayName.
        var search = StringMatcher.normalize("$nr $label")

        // The driver name is added only when it is non-empty, which avoids a trailing space.
        if (drivers.driverData.name.isNotEmpty()) {
            search += " ${StringMatcher.normalize(drivers.driverData.name)}"
        }

        SocketLogger.info("SearchString: $search")

        search
    }

    companion object {
        /**
         * Функция преобразования автомобиля из ответа сервера в формат Detail
         * @see Detail
         */
        private fun mapCarToDetail(car: Car): Detail {
            // Fields that the Car does not provide, or that are null on it, keep the defaults
            // declared above.
            return Detail().apply {
                id = car.id.toString()
                car.number?.let { nr = it }
                car.carName?.let { label = it }

                // Builds the driver's full name from name and surname. With no driver the string
                // is empty, so searchStrings then leaves the driver out.
                val t = buildString {
                    car.driver?.name?.let { appendWithSeparator(it, separator = " ") }
                    car.driver?.surname?.let { append(it) }
                }

                drivers.driverData.name = t
                car.position.direction?.let { direction = it.toString() }
                car.position.speed?.let { speed = it.toInt() }
                car.position.coords?.let {
                    // Each coordinate is narrowed to Float precision before being stored as a
                    // Double, so digits beyond float precision are lost.
                    lat = it.lat.toFloat().toDouble()
                    lng = it.lng.toFloat().toDouble()
                }
                favorite = car.isFavorite
                car.stateUpdateTime?.let { stateUpdateDiff = it }
                state = car.state
                address = car.address
                icon = car.icon
            }
        }

        /**
         * Преобразование списка автомобилей
         */
        fun convertCarsToDetails(data: Collection<Car>): List<Detail> = data.map { mapCarToDetail(it) }
    }
}
