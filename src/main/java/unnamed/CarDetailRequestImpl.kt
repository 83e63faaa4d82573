/*
 * Sends thirteen car detail requests as one batch through ApiBase.executeAll and returns its
 * single ApiResult. Most entries are CarDataRequests, each pairing a command name, a numeric type
 * and its parameters with a lambda that wraps the reply JSON in its typed class. The car itself,
 * maintenance and the routes summary use their own request classes. The two
 * Cars__GetReadableValues entries differ only in type, can or gps, so only their position tells
 * their replies apart.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cameras.struct.getCarCamerasRe
import com.lanmenia.backend_api.generated.cars.struct.GetOnlineDataRe
import com.lanmenia.backend_api.generated.cars.struct.GetReadableValuesRe
import com.lanmenia.backend_api.generated.cars.struct.GetRelaysRe
import com.lanmenia.backend_api.generated.cars.struct.GetRe
import com.lanmenia.backend_api.generated.cars.struct.GetTemperatureSensorsRe
import com.lanmenia.backend_api.generated.fuel.struct.GetChangesRe
import com.lanmenia.backend_api.generated.messaging.struct.GetOverviewByCarIdRe
import java.util.Calendar

/**
 * Everything the car detail shows, in one batch; the reply list keeps this order, which
 * CarDetailMapper.toDetail reads by position.
 */
class CarDetailRequestImpl(private val api: ApiBase) {

    suspend fun fetch(carId: Int): ApiResult {
        // This one-entry parameter map serves every request that needs only the car id.
        val id = mapOf("id" to carId)
        // Both bounds below are built in this zone, so "today" follows it rather than the device's
        // default zone.
        val zone = App.instance.loginManager.timeZone
        return api.executeAll(
            listOf(
                CarDataRequest("Cars__GetOnlineData", 1177, id) { GetOnlineDataRe(it) },
                CarRequest(carId),
                CarDataRequest("Fuel__GetChanges", 0, id) { GetChangesRe(it) },
                CarDataRequest("Fuel__GetSummary", 0, id) { com.lanmenia.backend_api.generated.fuel.struct.GetSummaryRe(it) },
                CarDataRequest("Tacho__GetSummary", 1068, id) { com.lanmenia.backend_api.generated.tacho.struct.GetSummaryRe(it) },
                MaintenanceGetRequest().apply { maintenanceId = carId },
                RoutesSummaryRequest().apply { // today's, in the user's time zone
                    this.carId = carId
                    // Two separate Calendars are each set to one end of the current day, and each
                    // is formatted with the same zone.
                    from = DateUtil.formatServerDate(Calendar.getInstance(zone).setStartOfDay().time, zone)
                    to = DateUtil.formatServerDate(Calendar.getInstance(zone).setEndOfDay().time, zone)
                },
                CarDataRequest("Cars__GetReadableValues", 1109, mapOf("id" to carId, "type" to "can")) { GetReadableValuesRe(it) },
                CarDataRequest("Cars__GetReadableValues", 1109, mapOf("id" to carId, "type" to "gps")) { GetReadableValuesRe(it) },
                CarDataRequest("Cars__GetRelays", 1138, id) { GetRelaysRe(it) },
                CarDataRequest("Cars__GetTemperatureSensors", 1623, id) { GetTemperatureSensorsRe(it) },
                CarDataRequest("Messaging__GetOverviewByCarId", 1667, id) { GetOverviewByCarIdRe(it) },
                CarDataRequest("Cameras__GetCarCameras", 1746, id) { getCarCamerasRe(it) }
            )
        )
    }
}
