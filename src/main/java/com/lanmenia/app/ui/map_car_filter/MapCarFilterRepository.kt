/*
 * Fetches car groups for the filter: when offline it returns a translated network error, otherwise
 * it unwraps the API's first response item into a Success holding its group items.
 */
package com.lanmenia.app.ui.map_car_filter

import com.lanmenia.app.app.App
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe
import unnamed.translate

class MapCarFilterRepository {

    suspend fun getCarsGroups(): ApiResult {
        val app = App.instance
        val context = app.applicationContext
        if (!ActivityHelper.isConnected(context)) {
            return ApiResult.Error("error_no_network".translate())
        }

        val result = ApiBase().getCarGroups()
        if (result is ApiResult.Success) {
            return try {
                // An empty list or a first element of another type throws here and yields an Error
                // with an empty message.
                @Suppress("UNCHECKED_CAST")
                val response = (result.data as MutableList<Any>)[0] as GetGroupArrayGroupedRe
                ApiResult.Success(response.items)
            } catch (_: Exception) {
                ApiResult.Error("")
            }
        }
        return result
    }
}
