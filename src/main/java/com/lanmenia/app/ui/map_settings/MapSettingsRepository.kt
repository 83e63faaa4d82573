/*
 * Wraps two backend calls for map settings and reshapes their Success results; results that are
 * not Success are returned unchanged.
 */
package com.lanmenia.app.ui.map_settings

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.settings.struct.GetOnlineRe

class MapSettingsRepository {
    suspend fun getMapSettings(): ApiResult {
        var result: ApiResult = ApiBase().getOnlineUsers()
        if (result is ApiResult.Success) {
            try {
                // Takes the first list element as GetOnlineRe. An empty list or an unexpected type
                // throws, and the original Success is returned instead.
                result = ApiResult.Success((result.data as MutableList<Any?>)[0] as GetOnlineRe)
            } catch (e: Exception) {
                // keep the unconverted result
            }
        }
        return result
    }

    suspend fun storeMapSettings(
        bleBeaconsOn: Boolean,
        groupingOn: Boolean,
        trafficOn: Boolean,
        mapType: String?
    ): ApiResult {
        val additionalLayers = mutableListOf<String>()
        // Traffic is the only flag turned into a layer name; when it is off the list is empty.
        if (trafficOn) additionalLayers.add("TRAFFIC")

        var result = ApiBase().updateOnlineUserSettings(bleBeaconsOn, groupingOn, additionalLayers, mapType)

        if (result is ApiResult.Success) {
            // The response payload is discarded, so callers only see Success with an empty string.
            result = ApiResult.Success("")
        }
        return result
    }
}
