/*
 * Loads object groups from the backend. With no network it returns an Error holding the no-network
 * text. Otherwise it unwraps the first element of a successful response as GetGroupArrayRe and
 * returns its item values in a Success.
 */
package com.lanmenia.app.ui.map_territory

import com.lanmenia.app.app.App
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.ObjectGroup
import com.lanmenia.backend_api.generated.objects.struct.GetGroupArrayRe
import unnamed.StringResources

class MapTerritoryRepository {

	private fun parseData(
		data: GetGroupArrayRe
	): List<ObjectGroup> {
		return data.items.map { it.value }
	}

	suspend fun getGetTerritoriesGroupIds(): ApiResult {
		val context = App.instance.applicationContext
		if (!ActivityHelper.isConnected(context)) return ApiResult.Error(
			StringResources.getString(
				"error_no_network"
			)
		)

		val result = ApiBase().getObjectGroups()
		if (result is ApiResult.Success) {
			try {
				// A wrong type or an empty result list throws here and becomes an Error with an
				// empty message. A result that is not a Success skips this block and is returned
				// unchanged.
				return ApiResult.Success(parseData((result.data as MutableList<Any>)[0] as GetGroupArrayRe))
			} catch (e: Exception) {
				return ApiResult.Error("")
			}
		}
		return result
	}

}
