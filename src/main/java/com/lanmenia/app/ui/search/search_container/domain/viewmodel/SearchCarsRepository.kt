/*
 * Fetches car details for a list of ids through ApiBase and saves the search preferences.
 */
package com.lanmenia.app.ui.search.search_container.domain.viewmodel

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetArrayRe
import unnamed.SearchPreferences

class SearchCarsRepository {

    suspend fun fetchCarDetails(list: List<Int>): ApiResult {
        val api = ApiBase()
        var response = api.getCars(list)
        if (response is ApiResult.Success) {
            try {
                // The backend wraps the result in a list; unwrap its first element
                response = ApiResult.Success((response.data as MutableList<Any?>)[0] as GetArrayRe)
            } catch (e: Exception) {
                // If the first element is missing or not a GetArrayRe (for example an
                // RpcMethodError), the original list-wrapped Success is kept, so SearchViewModel
                // can inspect its first element itself.
                response as ApiResult.Success
            }
        }
        return response
    }

    fun saveSearchPreference(statusFilter: String?, searchPhrase: String?) {
        SearchPreferences.save(statusFilter, searchPhrase)
    }

}
