/*
 * Turns a list of BehaviorData into the parts of a score table: one row of records per item, a
 * header list, and a list of titled items with subtitles. Each row puts the overall score at
 * position 0, one column per period metric at 1 to n, then distance, driving time and average fuel
 * at n+1 to n+3, and buildMetricHeaders gives out the same positions. Headers come from the first
 * item's metrics alone, so columns match every row only when all items list the same metrics in
 * the same order.
 */
package unnamed

import android.app.Application
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviorData
import com.lanmenia.app.utils.DateUtil

object BehaviorMapper {

    fun buildDataRows(
        items: List<BehaviorData>,
        app: Application,
        metricsUtil: DistanceFormatter
    ): List<List<Record>> {
        val result = mutableListOf<List<Record>>()
        // Buffer reused and cleared for every item; the toList copy at the end of each pass keeps
        // rows apart, since adding m itself would leave every row pointing at one list that is
        // cleared again.
        val m = mutableListOf<Record>()

        items.forEach { deviceData ->
            m.clear()
            // Position counter for all records of the row; the pre-increments below keep it in
            // step with the header positions.
            var i = 0
            // A null id becomes -1 in the record but still prints as null inside the key, for
            // example null_overall.
            m.add(
                Record.DeviceRecord(
                    deviceData.id ?: -1,
                    deviceData.fullname.orEmpty(),
                    "${deviceData.id}_overall",
                    deviceData.behavior?.period?.place,
                    deviceData.behavior?.period?.value,
                    deviceData.behavior?.period?.grade,
                    i
                )
            )

            deviceData.behavior?.period?.metrics?.forEach { metric ->
                i++
                m.add(
                    Record.EventRecord(
                        deviceData.id ?: -1,
                        metric.id.orEmpty(),
                        metric.title.orEmpty(),
                        deviceData.fullname.orEmpty(),
                        "${deviceData.id}_${metric.id}",
                        metric.value,
                        metric.grade,
                        metric.unit,
                        i
                    )
                )
            }

            // populate performance
            val performance = deviceData.behavior?.period?.performance
            // The CAN distance is used unless it is null or 0.0, otherwise the plain distance with
            // the GPS icon; for example totalDistanceCan 0.0 and totalDistance 12.5 show 12.5 with
            // ic_src_gps, and a missing value is formatted as 0.0.
            var drivenDistance =
                performance?.totalDistanceCan
            val canUsed =
                performance?.totalDistanceCan != null && performance.totalDistanceCan != 0.0
            if (!canUsed) drivenDistance = performance?.totalDistance
            m.add(
                Record.ReadingRecord(
                    "${deviceData.id}_distance",
                    drivenDistance,
                    if (canUsed) R.drawable.ic_src_can else R.drawable.ic_src_gps,
                    metricsUtil.formatDistance(drivenDistance ?: 0.0),
                    ++i
                )
            )
            // Driving time is truncated to Int before formatting, and a missing value formats as
            // 0.
            m.add(
                Record.ReadingRecord(
                    "${deviceData.id}_time",
                    performance?.drivingTime,
                    null,
                    DateUtil.formatDuration(performance?.drivingTime?.toInt() ?: 0),
                    ++i
                )
            )


            val average =
                performance?.avgFuelConsumption
            val (first, second) = metricsUtil.formatConsumption(average ?: 0.0)
            m.add(
                Record.ReadingRecord(
                    "${deviceData.id}_avg_fuel",
                    average,
                    when {
                        // The icon follows which fuel field is present, not where the average came
                        // from: fuelConsumed wins, and fuelConsumedCan is checked only when it is
                        // null.
                        performance?.fuelConsumed != null -> {
                            R.drawable.ic_src_bar
                        }

                        performance?.fuelConsumedCan != null -> {
                            R.drawable.ic_src_can
                        }

                        else -> {
                            null
                        }
                    },
                    "$first $second",
                    ++i
                )
            )
            result.add(m.toList())
        }
        return result.toList()
    }


    fun buildMetricHeaders(items: List<BehaviorData>, app: Application): List<MetricHeader> {
        var count = 0
        if (items.isEmpty()) return listOf()
        // Only the first item's metrics decide the columns; if it has no metrics, the list is just
        // the overall header plus the three fixed ones.
        val metrics = items.get(0).behavior?.period?.metrics ?: listOf()
        val result = mutableListOf<MetricHeader>()
        result.add(MetricHeader(StringResources.getString(com.livegps.R.string.overall_score), true, count))
        metrics.forEach { metric ->
            count++
            result.add(
                MetricHeader(
                    text = metric.title.orEmpty(),
                    isFixed = false,
                    pos = count
                )
            )
        }
        result.add(
            MetricHeader(
                text = StringResources.getString(com.livegps.R.string.distance),
                isFixed = true,
                pos = ++count
            )
        )
        result.add(
            MetricHeader(
                text = StringResources.getString(com.livegps.R.string.time),
                isFixed = true,
                pos = ++count
            )
        )
        result.add(
            MetricHeader(
                text = StringResources.getString(com.livegps.R.string.average_fuel_consumption),
                isFixed = true,
                pos = ++count
            )
        )
        return result.toList()
    }

    /**
     * In velocity mode the subtitle uses driven cars, otherwise driven drivers: none gives null,
     * one gives that single entry, and more give the count and label, such as 3 followed by the
     * drivers text.
     */
    fun buildDriverRows(
        items: List<BehaviorData>,
        isVelocityMode: Boolean,
        app: Application
    ): List<SubtitledItem> {
        return items.map {
            val drivenObjects =
                if (isVelocityMode) it.behavior?.period
                    ?.drivenCars else it.behavior?.period
                    ?.drivenDrivers
            val drivenObjectsLabel =
                if (isVelocityMode) StringResources.getString(com.livegps.R.string.vehicles) else StringResources.getString(
                    com.livegps.R.string.drivers
                )
            var subtitle: String? = null
            if (!drivenObjects.isNullOrEmpty()) {
                if (drivenObjects.size > 1) {
                    subtitle = "${drivenObjects.size} $drivenObjectsLabel"
                } else if (drivenObjects.size == 1) {
                    subtitle = drivenObjects.get(0)
                }
            }
            SubtitledItem(it.id ?: 0, title = it.fullname.orEmpty(), subtitle = subtitle)
        }
    }
}
