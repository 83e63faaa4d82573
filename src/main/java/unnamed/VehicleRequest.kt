/*
 * Contract for one suspending backend call on a car's relay, picked by carId and relayId, whose
 * outcome comes back as an ApiResult.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult

/** Switches a relay of a car on or off. */
interface VehicleRequest {
    suspend fun fetchItems(carId: Int, relayId: Int, passwordMd5: String?, action: String): ApiResult
}
