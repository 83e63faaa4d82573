/*
 * Builds one Detail model for a single vehicle from a positional list of backend responses.
 * toDetail reads thirteen slots by index using safe casts, so a missing slot or one of the wrong
 * type becomes null and its fields fall back to defaults. It then hands reefer temperatures, fuel
 * tanks, fuel changes, temperature sensors and maintenance reminders to the helper functions
 * below. Callers must keep the slot order and supply at least thirteen entries, because indexing
 * past the end throws. Labels come from StringResources and numbers are formatted through the
 * given DistanceFormatter.
 */
package unnamed

import com.livegps.R
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Reminder
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.Changes
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelTanksChangesResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Drivers
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Extended
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.ExtendedData
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.UnreadItems
import com.lanmenia.backend_api.generated.cameras.struct.Integration
import com.lanmenia.backend_api.generated.cameras.struct.getCarCamerasRe
import com.lanmenia.backend_api.generated.carrier.struct.ItemRe
import com.lanmenia.backend_api.generated.cars.struct.FuelTank
import com.lanmenia.backend_api.generated.cars.struct.GetOnlineDataRe
import com.lanmenia.backend_api.generated.cars.struct.GetReadableValuesRe
import com.lanmenia.backend_api.generated.cars.struct.GetRelaysRe
import com.lanmenia.backend_api.generated.cars.struct.GetTemperatureSensorsRe
import com.lanmenia.backend_api.generated.cars.struct.ReadableValue
import com.lanmenia.backend_api.generated.cars.struct.TemperatureSensorItem
import com.lanmenia.backend_api.generated.fuel.struct.Change
import com.lanmenia.backend_api.generated.fuel.struct.GetChangesRe
import com.lanmenia.backend_api.generated.fuel.struct.GetSummaryRe
import com.lanmenia.backend_api.generated.maintenance.struct.GetRe
import com.lanmenia.backend_api.generated.messaging.struct.CarOverview
import com.lanmenia.backend_api.generated.messaging.struct.DriverOverview
import com.lanmenia.backend_api.generated.messaging.struct.GetOverviewByCarIdRe

object CarDetailMapper {

    /**
     * Assembles the Detail in three stages: flattened cameras, GPS readable values extended with
     * online data, then the Extended block. Each field takes a value from its response or a fixed
     * default.
     */
    fun toDetail(
        response: List<Any>,
        metricsUtil: DistanceFormatter
    ): Detail {
        // Each slot of the response list holds the result of a specific API call
        val onlineDataRe = response[0] as? GetOnlineDataRe
        // The cars GetRe is fully qualified because the short name GetRe is imported for the
        // maintenance response read from slot 5.
        val carGetRe = response[1] as? com.lanmenia.backend_api.generated.cars.struct.GetRe
        val fuelChangesRe = response[2] as? GetChangesRe
        val fuelSummaryRe = response[3] as? GetSummaryRe
        // Qualified because GetSummaryRe on its own refers to the fuel summary in slot 3; slot 6
        // is qualified for the same reason.
        val tachoSummaryRe = response[4] as? com.lanmenia.backend_api.generated.tacho.struct.GetSummaryRe
        val maintenanceRe = response[5] as? GetRe
        val routesSummary = response[6] as? com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
        // Slots 7 and 8 have the same type, so only their position tells the CAN values from the
        // GPS values.
        val canInfoRe = response[7] as? GetReadableValuesRe
        val gpsInfoRe = response[8] as? GetReadableValuesRe
        val relaysRe = response[9] as? GetRelaysRe
        val tempSensors = response[10] as? GetTemperatureSensorsRe
        val overviewRe = response[11] as? GetOverviewByCarIdRe
        val camerasRe = response[12] as? getCarCamerasRe

        val camerasList: List<Integration>? = camerasRe?.integrations
        // Each camera of each integration becomes one CameraMapped that carries its integration's
        // id, type, quality flag and maximum stream length. For example, integrations with 2 and 3
        // cameras give 5 entries. The result is null when the response or its list is missing, and
        // empty when the list is empty.
        val cameramapped = if (camerasRe != null && camerasList != null) {
            val cameras = ArrayList<CameraMapped>()
            camerasList.forEach {
                cameras.addAll(
                    it.cameras.map { camera ->
                        CameraMapped(
                            camera.id.toInt(),
                            camera.name,
                            it.id.toInt(),
                            camera.channel_id,
                            it.type,
                            it.change_quality,
                            it.livestream_max_length,
                        )
                    }
                )
            }
            cameras
        } else null

        val car       = carGetRe?.car
        // The online data is keyed by its id; the first key is used as the detail id
        val onlineDataId = onlineDataRe?.items?.keys?.firstOrNull()
        // With no online data items, the first key is null, and id later becomes the text "null"
        // through Kotlin's toString on a null value.
        val onlineData = onlineDataRe?.items?.get(onlineDataId)

        // apply changes the GPS items list in place by appending GPS engine hours and mileage when
        // those strings are non-empty. If the GPS response or its items are null, otherInfo2 stays
        // null and these online values are dropped.
        val otherInfo2: List<ReadableValue>? = gpsInfoRe?.items?.apply {
            if (onlineData != null) {
                if (!onlineData.gps_engine_hours.isNullOrEmpty()) {
                    add(ReadableValue().apply {
                        key   = StringResources.getString(R.string.engine_hours_gps)
                        value = onlineData.gps_engine_hours
                    })
                }
                if (!onlineData.gps_distance.isNullOrEmpty()) {
                    add(ReadableValue().apply {
                        key   = StringResources.getString(R.string.mileage_gps)
                        value = onlineData.gps_distance
                    })
                }
            }
        }

        // Holds the reefer readings, per-tank fuel levels and fuel changes split into the two
        // lists built by splitFuelChanges.
        val extended = Extended().apply {
            carrierTemperature = carrierTemperatures(onlineData?.reefer, metricsUtil)
            fuelTanks           = fuelTankInfo(fuelSummaryRe?.fuelTanks, metricsUtil)
            fuelChanges = FuelTanksChangesResponse().apply {
                changes = splitFuelChanges(fuelChangesRe?.items)
            }
        }
        val d = Detail().apply {
            id             = onlineDataId.toString()
            lat            = car?.position?.coords?.lat?.toDouble() ?: 0.0
            lng            = car?.position?.coords?.lng?.toDouble() ?: 0.0
            label          = car?.carName ?: ""
            nr             = car?.number ?: ""
            carModel       = car?.makeModel ?: ""
            // Parts join with a space even when missing, so a car without a trailer gives a single
            // space, and a trailer named T1 without a number gives "T1 ".
            trailer        = (car?.trailer?.carName ?: "") + " " + (car?.trailer?.number ?: "")
            nickname       = onlineData?.driver ?: ""
            direction      = car?.position?.direction?.toString() ?: ""
            lastUpdate     = 0
            speed          = car?.position?.speed ?: 0
            address        = car?.address ?: ""
            stateUpdate    = 0
            stateUpdateDiff= car?.stateUpdateTime ?: 0
            state          = car?.state ?: ""
            favorite       = car?.isFavorite ?: false
            // A null iconText becomes the text "null" here, not an empty string.
            carShortcut    = car?.iconText.toString()
            groups         = ArrayList()
            alertsUnread   = 0
            unreadItems    = UnreadItems()
            this.extended  = extended
            relay          = false
            relayState     = false
            relaySms       = false
            reminders      = toReminders(maintenanceRe)
            drivers        = Drivers()
            carDriver      = car?.driver
            carPhone       = car?.phone
            territory      = car?.territory
            carDriverPhone = car?.driver?.phone
            enabled        = false
            private        = false
            icon           = car?.icon ?: ""
            // Assigned only when non-null, so otherwise Detail keeps its own default for this
            // field.
            onlineData?.let { if (it.last_data_received != null) lastUpdatePretty = it.last_data_received }
            canInfo            = canInfoRe?.items ?: ArrayList()
            summaryDrivers     = tachoSummaryRe?.summary
            otherInfo          = otherInfo2 ?: ArrayList()
            commonInfo         = onlineData?.accesorry ?: ArrayList()
            relayInfo          = relaysRe?.items ?: ArrayList()
            // temperatureSensorInfo returns null for a missing list, which this replaces with an
            // empty list.
            temperatureInfo    = temperatureSensorInfo(tempSensors?.items) ?: ArrayList()
            carOverview        = overviewRe?.carOverview ?: CarOverview()
            driverOverview     = overviewRe?.driverOverview ?: DriverOverview()
            routesInfo         = routesSummary
            cameras            = cameramapped
        }
        return d
    }

    /**
     * Always gives three entries, in the order incoming, outgoing and set temperature, sharing the
     * same timestamp and enabled flag. A null input gives an empty list.
     */
    fun carrierTemperatures(re: ItemRe?, formatter: DistanceFormatter): ArrayList<ExtendedData> {
        if (re == null) return ArrayList()

        return arrayListOf(
            ExtendedData().apply {
                localizedKey = StringResources.getString(R.string.incoming_temperature)
                localizedValue = formatter.formatTemperature(re.incomingTemp.toFloat())
                gmt = re.lastTs.toInt()
                enabled = re.enabled
            },
            ExtendedData().apply {
                localizedKey = StringResources.getString(R.string.outgoing_temperature)
                // Only the first compartment is read. A missing compartment list or an empty one
                // formats 0.0.
                localizedValue = formatter.formatTemperature(re.compartments?.getOrNull(0)?.outgoingTemp ?: 0.0f)
                gmt = re.lastTs.toInt()
                enabled = re.enabled
            },
            ExtendedData().apply {
                localizedKey = StringResources.getString(R.string.set_temperature)
                localizedValue = formatter.formatTemperature(re.compartments?.getOrNull(0)?.setTemp ?: 0.0f)
                gmt = re.lastTs.toInt()
                enabled = re.enabled
            }
        )
    }

    /**
     * Sorts changes into two lists and keeps their input order. Entries whose type is exactly
     * "dut" go first, and every other type, including null, goes second. A null input returns a
     * default Changes, and an empty input returns two empty lists.
     */
    fun splitFuelChanges(
        list: List<Change>?
    ): Changes {
        if (list == null) {
            return Changes()
        }

        val topList = ArrayList<FuelChange>()
        val bottomList = ArrayList<FuelChange>()

        list.forEach { c ->
            val fc = FuelChange().apply {
                fuelChange  = c.fuelChange.toInt()
                fuelBefore  = c.fuelBefore.toInt()
                gmt         = c.endDate
                // A missing location produces the text "null" for both lat and lng.
                lat         = c.location?.lat.toString()
                lng         = c.location?.lng.toString()
                type        = c.type
                address     = c.address
            }

            if (c.type == "dut") {
                topList.add(fc)
            } else {
                bottomList.add(fc)
            }
        }

        return Changes(topList, bottomList)
    }


    /**
     * Gives one entry per tank in list order, labelled from 1, so the third tank gets the
     * fuel_tank string followed by " 3:". A null list gives an empty result.
     */
    fun fuelTankInfo(list: List<FuelTank>?, formatter: DistanceFormatter): ArrayList<ExtendedData> {
        val data = ArrayList<ExtendedData>()
        list ?: return data
        list.forEachIndexed { index, fuelTank ->
            data.add(
                ExtendedData().apply {
                    localizedKey = StringResources.getString(R.string.fuel_tank) + " ${index + 1}:"
                    // Falls back to an empty string when the formatter returns null, while value
                    // keeps the raw volume's toString.
                    localizedValue = formatter.formatOptionalValue(fuelTank.currentVolume) ?: ""
                    value = fuelTank.currentVolume.toString()
                    source = fuelTank.dataSource ?: ""
                }
            )
        }
        return data
    }

    /**
     * Unlike the other helpers, returns null rather than an empty list for a null input, so the
     * caller must supply the fallback. Otherwise each sensor maps one-to-one, keeping its title,
     * value and gmt text.
     */
    fun temperatureSensorInfo(list: List<TemperatureSensorItem>?): ArrayList<ExtendedData>? {
        if (list == null) return null

        return ArrayList(
            list.map {
                ExtendedData().apply {
                    localizedKey = it.title
                    localizedValue = it.value
                    gmtString = it.gmt.gmt
                }
            }
        )
    }

    /**
     * Licences come first, then service reminders, each list in its own order. A null maintenance
     * response gives an empty list.
     */
    fun toReminders(re: GetRe?): List<Reminder> {
        val reminders: ArrayList<Reminder> = ArrayList()

        if (re != null) {
            reminders.addAll(
                re.sheet.licences.map { Reminder.License(it) }
            )
            reminders.addAll(
                re.sheet.serviceReminders.map { Reminder.Service(it) }
            )
        }

        return reminders
    }
}
