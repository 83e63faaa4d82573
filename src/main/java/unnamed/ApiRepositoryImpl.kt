package unnamed

import com.lanmenia.backend_api.ApiBase

/**
 * Implementation of the [ApiRepository] based on [ApiBase]
 */
class ApiRepositoryImpl(private val apiBase: ApiBase): ApiRepository
