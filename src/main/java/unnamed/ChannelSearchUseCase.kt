/*
 * Searches a channel's messages through the conversation repository and reshapes the result.
 * perform casts its argument to Params and calls getMessages with the channel id, null, and the
 * search text. transformResult turns a success into the item list of the first response.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.app.feature.messaging.conversation.ConversationRepository
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.messaging.conversations.struct.GetArrayRe
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Item
import java.util.ArrayList

class ChannelSearchUseCase(private val repository: ConversationRepository) :
    BaseUseCaseWithParams() {

    override suspend fun perform(arg: Any?) = searchConversations(arg as Params)

    override fun transformResult(result: ApiResult): ApiResult {

        return when (result) {
            is ApiResult.Success -> {
                val response = (result.data as List<*>)[0]
                // Only the first element of the data list is used; a null first element becomes an
                // error with an empty message.
                if (response != null) {
                    // Null items become an empty list, so a success here always carries a list.
                    val list = (response as GetArrayRe).items ?: ArrayList<Item>()
                    ApiResult.Success(list)
                } else {
                    ApiResult.Error("")
                }
            }
            is ApiResult.Error -> {
                ApiResult.Error(result.exception)
            }
        }
    }

    private suspend fun searchConversations(params: Params) =
        repository.api.getMessages(params.channelId, null, params.search)


    data class Params(
        val channelId: Int?,
        val search: String?
    )
}
