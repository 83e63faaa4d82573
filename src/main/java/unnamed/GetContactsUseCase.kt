/*
 * Loads contacts through the repository and reduces a successful response to the items list of its
 * first element.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.app.feature.messaging.conversation.ConversationRepository
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.messaging.contacts.struct.GetArrayRe

class GetContactsUseCase constructor(
    private val repository: ConversationRepository
) : BaseUseCaseWithParams() {

    data class Params(val channelContacts: Boolean)

    /**
     * An Error is rebuilt around the same exception, so only successes are reshaped.
     */
    override fun transformResult(result: ApiResult): ApiResult =
        when (result) {
            is ApiResult.Success -> transformResponseListToSingleObject(result)
            is ApiResult.Error -> ApiResult.Error(result.exception)
        }

    private fun transformResponseListToSingleObject(result: ApiResult.Success): ApiResult {
        // The data must be a List; an empty list throws, a null first element yields an Error with
        // an empty message, and null items become an empty list.
        return (result.data as List<*>)[0]?.let {
            //Single object transformation
            ApiResult.Success((it as GetArrayRe).items ?: mutableListOf<Any>())
        } //If Single is null, Error
            ?: ApiResult.Error("")
    }

    override suspend fun perform(arg: Any?): ApiResult {
        // The argument must be Params, or the cast throws ClassCastException.
        return repository.getContacts((arg as Params).channelContacts)
    }
}
