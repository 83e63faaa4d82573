/*
 * Sends a conversation's favorite flag to the backend once a connectivity check passes, and turns
 * every outcome into an ApiResult: Success(Unit) on success, or an Error with a translated message
 * when offline or for any other result.
 */
package com.lanmenia.app.feature.messaging.conversations.ui

import com.lanmenia.app.app.App
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import unnamed.StringResources

class ConversationOptionsRepository {

    private val apiBase = ApiBase()

    suspend fun setFavorite(
        conversationId: Int,
        isFavorite: Boolean
    ): ApiResult {
        if (!isNetworkAvailable()) {
            return ApiResult.Error(exception = StringResources.translate("error_no_network"))
        }

        return when (val result = apiBase.markRead(isFavorite, conversationId)) {
            is ApiResult.Success -> {
                // The backend payload is dropped, so callers only learn that the call succeeded.
                ApiResult.Success(Unit)
            }

            else -> ApiResult.Error(exception = StringResources.translate("something_went_wrong"))
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val context = App.instance.applicationContext
        return ActivityHelper.isConnected(context)
    }

}
