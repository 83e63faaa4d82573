/*
 * Suspends until the server's language list arrives as an ApiResult.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult

/**
 * The languages the app can be shown in, read from the server.
 */
interface LanguageRepository {
    suspend fun getLanguageItems(): ApiResult
}
