/*
 * Fetches repair costs by turning the request values into a query map, asking the maintenance
 * service for a call, and handing that call to ApiCallHandler with the inherited callback.
 */
package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model.RepairCostsResponse

import java.util.HashMap

class FetchRepairCostsUseCase(private val maintenanceService: MaintenanceService) : UseCase() {

    fun fetchRepairCosts(requestValues: RepairCostsRequestValues) {
        val outCall: retrofit2.Call<RepairCostsResponse?>? =
            maintenanceService.getRepairCosts(requestValues.toQueryMap())
        ApiCallHandler.execute(outCall, useCaseCallback)
    }

    public override fun executeUseCase(requestValues: RequestValues?) {
        // Any request type other than RepairCostsRequestValues, or null, makes this cast throw.
        fetchRepairCosts(requestValues as RepairCostsRequestValues)
    }

    class RepairCostsRequestValues(val key: String, val lang: String, val carId: String?) : RequestValues {

        /**
         * The map always has key and api_lang; car_id is added only when carId is non-null, so
         * carId null yields two entries and a set carId yields three.
         */
        fun toQueryMap(): HashMap<String, String> {
            val data = HashMap<String, String>()
            data["key"] = key
            data["api_lang"] = lang
            if (carId != null) {
                data["car_id"] = carId
            }
            return data
        }
    }
}
