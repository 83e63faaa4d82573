/*
 * Toggles a car relay through CarRepository: execute requests the action opposite to the current
 * state and sends the password md5-hashed, then transformResult unwraps the first element of a
 * successful list result.
 */
package unnamed

import android.text.TextUtils
import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.ToggleRelayRe

class ToggleRelayUseCase
    constructor(
        val repository: CarRepository
    ) : BaseUseCaseWithParams() {

    data class Params(
        val carId: Int,
        val relayId: Int,
        val password: String?,
        val currentState: Boolean
    )

    // perform is the untyped entry point, and an argument that is not Params throws
    // ClassCastException.
    override suspend fun perform(arg: Any?) = execute(arg as Params)

    suspend fun execute(params: Params): ApiResult {
        val str = if (params.currentState) {
            "deactivate"
        } else {
            "activate"
        }
        val encoded = params.password
        return repository.toggleRelay(
            params.carId, params.relayId,
            if (!TextUtils.isEmpty(encoded)) {
                encoded?.md5()
            } else {
                encoded
            }, str
        )
    }

    override fun transformResult(result: ApiResult): ApiResult {
        val result2 = ToggleRelayRe()
        return when (result) {
            is ApiResult.Success -> {
                // An empty list throws here, and an element of another type yields a default
                // ToggleRelayRe rather than an error.
                val model = (result.data as List<*>)[0]
                if (model is ToggleRelayRe) {
                    ApiResult.Success(model)
                } else {
                    SocketLogger.info("Error when casting ${(result.data as List<*>)[0]}")
                    ApiResult.Success(result2)
                }
            }
            is ApiResult.Error -> {
                ApiResult.Error(result.exception)
            }
        }
    }
}
