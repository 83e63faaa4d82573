/*
 * Requests every language item field through ApiBase. On success it returns the item list taken
 * from the first element of the result. On failure it returns a new error carrying the same
 * exception.
 */
package com.lanmenia.backend_api.repository.language

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.languages.select.ItemSelect
import com.lanmenia.backend_api.generated.languages.struct.GetArrayClientRe
import com.lanmenia.backend_api.generated.languages.struct.Item
import unnamed.LanguageRepository
import unnamed.RequestBuilder

class LanguageRepositoryImpl(val api: ApiBase) : LanguageRepository {
    override suspend fun getLanguageItems(): ApiResult {
        val result = api.execute(
            RequestBuilder()
                .addSelect(ItemSelect().selectAll())
        )
        // The first element of a successful response carries the language items
        return when (result) {
            is ApiResult.Success -> {
                // An empty data list throws IndexOutOfBoundsException here, and data that is not a
                // List fails the cast, so neither case becomes an ApiResult.Error.
                val first = (result.data as List<*>)[0]
                if (first != null) {
                    ApiResult.Success((first as GetArrayClientRe).items)
                } else {
                    ApiResult.Error("")
                }
            }
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }
    }
}
