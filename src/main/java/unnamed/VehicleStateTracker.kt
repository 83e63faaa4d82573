/*
 * Holds a process-wide list of vehicle details and counts how many are in each state. setVehicles
 * keeps only vehicles whose latitude or longitude is nonzero and then recounts; applyStateUpdate
 * changes one vehicle's state by id and recounts only when the state really changes.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import com.lanmenia.backend_api.generated.socket.event.struct.State

object VehicleStateTracker {

    var vehicleDetails: List<Detail>? = null

    var totalCount = 0
        private set
    var drivingCount = 0
        private set
    var standingCount = 0
        private set
    var ignitionCount = 0
        private set
    var noDataCount = 0
        private set

    fun recount() {
        // A null list yields zero for every count.
        totalCount = vehicleDetails?.size ?: 0

        // States other than these four count only toward totalCount.
        drivingCount = vehicleDetails?.count { it.state == "driving" } ?: 0
        standingCount = vehicleDetails?.count { it.state == "standing" } ?: 0
        ignitionCount = vehicleDetails?.count { it.state == "ignition" } ?: 0
        noDataCount = vehicleDetails?.count { it.state == "nodata" } ?: 0
    }

    fun setVehicles(wrapper: MapMarkersWrapper?) {
        vehicleDetails = wrapper?.vehicles?.filter { it.position.latitude != 0.0 || it.position.longitude != 0.0 }
        recount()
    }

    fun applyStateUpdate(state: State) {
        // Ids are compared as strings, so cid is converted first.
        val selected = vehicleDetails?.find { it.id == state.cid.toString() }
        if (selected != null && state.state != selected.state) {
            selected.state = state.state
            vehicleDetails?.find { it.id == state.cid.toString() }?.state = state.state
            recount()
        }
    }
}
