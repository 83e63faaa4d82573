/*
 * Wraps ApiBase calls for conversations, messages and contacts, and unwraps their successful
 * responses. Most methods take the first element of the success data list, cast it to the expected
 * response struct, and return a new ApiResult.Success holding its items, its item or the struct
 * itself. Any non-success result is returned unchanged. getContacts returns the ApiBase result as
 * is, and deleteConversation returns nothing. Each repository owns its own ApiBase instance.
 */
package com.lanmenia.app.feature.messaging.conversation

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.messaging.conversations.struct.CreateRe
import com.lanmenia.backend_api.generated.messaging.conversations.struct.GetArrayRe
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Item
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Receiver
import com.lanmenia.backend_api.generated.messaging.messages.struct.GetRe
import com.lanmenia.backend_api.generated.messaging.messages.struct.SendRe
import unnamed.ContactsRequest

class ConversationRepository {

    var pageSize: Int = 50
    val api: ApiBase = ApiBase()

    suspend fun createConversation(members: List<Receiver>?, workspaceId: Int?, title: String?): ApiResult {
        return when(val get = api.getConversation(members.orEmpty(), workspaceId, title.orEmpty())) {
            is ApiResult.Success -> {
                // The success data must be a non-empty ArrayList whose first element is a
                // CreateRe. An empty list makes first() throw NoSuchElementException, and another
                // element type throws ClassCastException. Null members become an empty list and a
                // null title becomes an empty string before the call.
                ApiResult.Success(((get.data as ArrayList<*>).first() as CreateRe).items)
            }
            else -> {
                get
            }
        }
    }

    suspend fun getContacts(channelContacts: Boolean): ApiResult =
        api.execute(ContactsRequest().also { it.channelContacts = channelContacts })

    suspend fun getConversations(workspaceId: Int?, ids: List<String>?, searchQuery: String? = null): ApiResult {
        // Each id is parsed with String.toInt, so a non-numeric id throws NumberFormatException
        // before any request is made. A null list stays null.
        return when (val get = api.getMessages(workspaceId, ids?.map(String::toInt), searchQuery)) {
            is ApiResult.Success -> {
                ApiResult.Success(((get.data as ArrayList<*>).first() as GetArrayRe).items)
            }
            else -> {
                get
            }
        }
    }

    suspend fun getMessageById(id: Int): ApiResult {
        return when (val get = api.getFiles(id)) {
            is ApiResult.Success -> {
                ApiResult.Success(((get.data as ArrayList<*>).first() as GetRe).item)
            }
            else -> {
                get
            }
        }
    }

    suspend fun getMessages(conversationId: Int, offset: Int?, searchQuery: String?, count: Int?): ApiResult {
        return when (val get = api.getMessageMembers(conversationId, offset, searchQuery, count)) {
            is ApiResult.Success -> {
                // Unlike the other methods, this returns the whole messages GetArrayRe struct
                // instead of one of its fields.
                ApiResult.Success(((get.data as ArrayList<*>).first() as com.lanmenia.backend_api.generated.messaging.messages.struct.GetArrayRe))
            }
            else -> {
                get
            }
        }
    }

    suspend fun sendMessage(conversationId: Int, text: String?, attachments: List<Int>?): ApiResult {
        return when (val post = api.sendMessageWithMembers(conversationId, text, attachments)) {
            is ApiResult.Success -> {
                ApiResult.Success(((post.data as ArrayList<*>).first() as SendRe).item)
            }
            else -> {
                post
            }
        }
    }

    /**
     * The ApiResult from sendIntRequest is dropped, and callers get Unit whatever the outcome.
     */
    suspend fun deleteConversation(conversationId: Int): Unit {
        api.sendIntRequest(conversationId)
    }
}
