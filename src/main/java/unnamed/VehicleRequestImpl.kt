/*
 * Implements fetchItems by building a ToggleRelayRequest from the car, relay, action and optional
 * password hash, executing it through ApiBase and returning its ApiResult.
 */
package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult

class VehicleRequestImpl(private val api: ApiBase) : VehicleRequest {
    override suspend fun fetchItems(carId: Int, relayId: Int, passwordMd5: String?, action: String): ApiResult {
        return api.execute(ToggleRelayRequest().apply {
            this.carId = carId
            this.relayId = relayId
            this.action = action
            this.passwordMd5 = passwordMd5
        })
    }
}
