/*
 * Maps vehicle icon names from the data to a drawable resource that a map or list can show.
 */
package unnamed

import com.livegps.R

object VehicleIconMapper {
    /**
     * The drawable of a vehicle icon name; every name shares the one vehicle drawable here.
     */
    fun getVehicleIconRes(icon: String?): Int = R.drawable.ic_vehicle
}
