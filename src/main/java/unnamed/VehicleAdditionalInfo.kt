/*
 * Holds a vehicle's extra details. The state, stateTime, speed and address fields are required,
 * while identifiers, coordinates, driver, fuel, voltage, distances and driven time may be null.
 */
package unnamed

data class VehicleAdditionalInfo(
    val shortcutLabel: String?,
    val number: String?,
    val model: String?,
    val icon: String?,
    val lat: Float?,
    val lng: Float?,
    val state: String,
    val stateTime: Int,
    val speed: Int,
    val address: String,
    val trailerNumber: String?,
    val driverTitle: String?,
    val fuelLevel: Int?,
    val voltage: Float?,
    val canRouteDistance: Float?,
    val gpsRouteDistance: Float?,
    val drivenTime: Int?,
)
