/*
 * Fetches one device's custom columns from the backend and returns them as an ApiResult. It
 * returns a localized error early when there is no network. On success it unwraps the first list
 * element.
 */
package com.lanmenia.app.ui.menu.menu_car_map.objectdetails

import com.lanmenia.app.app.App
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.objects.struct.GetCustomColumnsRe
import unnamed.RpcMethodError
import unnamed.localized

class ObjectDetailsRepository {

    suspend fun fetchObjectDetails(
        deviceId: Int,
    ): ApiResult {
        if (!ActivityHelper
                .isConnected(App.instance.applicationContext)
        ) {
            return ApiResult.Error("error_no_network".localized())
        }
        val result = ApiBase().getCustomColumns(deviceId)

        return if (result is ApiResult.Success)
            try {
                // An empty list or a first element of another type throws here and falls into the
                // catch.
                ApiResult.Success((result.data as List<*>)[0] as GetCustomColumnsRe)
            } catch (e: Exception) {
                // Reports the first error's message, or the exception text when no message is
                // found.
                ApiResult.Error((result.data as List<RpcMethodError>).firstOrNull()?.message ?: e.toString())
            }
        else
            result
    }
}
