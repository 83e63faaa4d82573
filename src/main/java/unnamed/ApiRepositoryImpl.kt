package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult

/**
 * Implementation of the [ApiRepository] based on [ApiBase]
 */
class ApiRepositoryImpl(private val apiBase: ApiBase): ApiRepository {
    /** The search parameters are the request that is sent. */
    override suspend fun searchLocation(params: SearchLocationUseCase.Params): ApiResult =
        apiBase.execute(params as SocketMessage)
}
