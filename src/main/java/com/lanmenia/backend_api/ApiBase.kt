/*
 * Builds typed backend request messages and sends them through a request queue, suspending the
 * caller until a success or error callback arrives. Each public method fills one request object,
 * adds field selections where needed, and hands it to execute. execute wraps the request in a
 * one-element list for executeAll. executeAll turns the callback pair into a coroutine result:
 * ApiResponseListener resumes with Success holding the response list, and ApiErrorListener resumes
 * with Error holding the message.
 */
package com.lanmenia.backend_api

import com.android.volley.VolleyError
import com.lanmenia.backend_api.generated.cars.devicecommands.select.GetTaskReSelect
import com.lanmenia.backend_api.generated.cars.devicecommands.select.TaskSelect
import com.lanmenia.backend_api.generated.cars.devicecommands.select.TemplateSelect
import com.lanmenia.backend_api.generated.g.select.CarGroupSelect
import com.lanmenia.backend_api.generated.g.select.CarSelect
import com.lanmenia.backend_api.generated.g.select.CustomColumnSelect
import com.lanmenia.backend_api.generated.g.select.FileSelect
import com.lanmenia.backend_api.generated.g.select.ObjectGroupSelect
import com.lanmenia.backend_api.generated.g.select.UserSelect
import com.lanmenia.backend_api.generated.messaging.conversations.select.ItemSelect
import com.lanmenia.backend_api.generated.settings.struct.UpdateOnlineUserSettings
import com.lanmenia.backend_api.generated.translations.select.LinkSelect
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AppContextProvider
import unnamed.AccessRequest
import unnamed.CreateConversationRequest
import unnamed.AccountRequest
import unnamed.UserSettingsUpdateRequest
import unnamed.ProfileRequest
import unnamed.GetMessagesRequest
import unnamed.ResendTwofaCodeRequest
import unnamed.StringValueRequest
import unnamed.RequestQueueFactory
import unnamed.SocketMessage
import unnamed.SendMessageRequest
import unnamed.GetCustomColumnsRequest
import unnamed.ObjectGroupsRequest
import unnamed.CarGroupsRequest
import unnamed.TaskReRequest
import unnamed.TasksRequest
import unnamed.SessionRequest
import unnamed.LinkRequest
import unnamed.CarsRequest
import unnamed.MarkReadRequest
import unnamed.DevicesRequest
import unnamed.MessageListRequest
import unnamed.MessageMembersRequest
import unnamed.IntListRequest
import unnamed.OnlineUsersRequest
import unnamed.ApiCallExecutor
import unnamed.TranslationsSetUsedMessage
import unnamed.TemplatesRequest

class ApiBase {
	/**
	 * Reading apiCall also initialises requestQueue, since the executor is built from it.
	 */
	private val apiCall by lazy { RequestSender(ApiCallExecutor(requestQueue)) }
	/**
	 * The !! makes the first request throw NullPointerException if no application context is
	 * available yet. Later calls reuse the same queue.
	 */
	private val requestQueue by lazy { RequestQueueFactory.newRequestQueue(AppContextProvider.getAppContext()!!) }

	val apiGroup = "general"


	/**
	 * The single verb becomes a one-element id list, e.g. 5 is sent as ids [5].
	 */
	suspend fun sendIntRequest( verb: Int):ApiResult {
		val socketMessage = IntListRequest()
		socketMessage.ids = arrayListOf(verb)
		return execute(socketMessage)
	}



	/**
	 * verb is sent as the language, args1 as the names and args2 as the subtype.
	 */
	suspend fun sendStringListRequest( verb: String,  args1: List<String>,  args2:String):ApiResult {
		val socketMessage = TranslationsSetUsedMessage()
		socketMessage.lang = verb
		socketMessage.names = args1
		socketMessage.subtype = args2

		return execute(socketMessage)
	}



	/**
	 * verb sets the BLE beacon layer flag and args1 the clustering flag. id and value are cleared
	 * to null explicitly, while args3 may be null.
	 */
	suspend fun updateOnlineUserSettings( verb: Boolean,  args1: Boolean,  args2: List<String>,  args3 :String?):ApiResult {
		val socketMessage = UserSettingsUpdateRequest()
		socketMessage.settings = UpdateOnlineUserSettings().apply {
			isBleBeaconLayerEnabled = verb
			clusteringEnabled = args1
		}
		socketMessage.ids = args2
		socketMessage.key = args3
		socketMessage.id = null
		socketMessage.value = null
		return execute(socketMessage)
	}



	suspend fun sendStringRequest( verb: String):ApiResult {
		val socketMessage = StringValueRequest()
		socketMessage.value = verb
		return execute(socketMessage)
	}



	suspend fun execute(action: SocketMessage):ApiResult {
		return executeAll(listOf(action))
	}

	class ApiResponseListener(private val continuation: Continuation<ApiResult>):ApiRequest.SuccessListener{

		override fun onSuccess(response: Any?) {
			// The response must be a List. Any other value, null included, fails the cast, and
			// this listener then does not resume the caller.
			deliverResponse(response as List<*>)
		}
		fun deliverResponse(response: List<*>) {
			continuation.resume(ApiResult.Success(response))
		}
	}

	class ApiErrorListener (private val continuation: Continuation<ApiResult>):ApiRequest.ErrorListener{

		override fun onError(error: VolleyError) {
			// A null localized message becomes an empty string, so Error always carries non-null
			// text.
			continuation.resume(ApiResult.Error(error.localizedMessage?:""))
		}

	}


	/**
	 * The continuation may be resumed only once; a second resume would throw
	 * IllegalStateException. Cancelling the calling coroutine neither stops the request nor ends
	 * this wait.
	 */
	suspend fun executeAll(actions: List<SocketMessage>):ApiResult = suspendCoroutine { continuation ->
			apiCall.send(actions,ApiResponseListener(continuation),ApiErrorListener(continuation))
		}


	/**
	 * The type is fixed to "individual" and the medium to "general"; verb becomes the channel id
	 * and may be null.
	 */
	suspend fun getConversation( currentMemberId: List<*>,  verb: Int?,  conversationType: String):ApiResult {
		val socketMessage = CreateConversationRequest()
		socketMessage.type = "individual"
		socketMessage.medium = "general"


	
		socketMessage.receivers = currentMemberId
		// conversationType is stored as the group title, not as the type, which stays fixed.
		socketMessage.groupTitle = conversationType
		socketMessage.channelId = verb


		socketMessage.addSelect(ItemSelect().selectAll())
		return execute(socketMessage)
	}



	suspend fun getSettings():ApiResult {
		val socketMessage = AccessRequest()

		return execute(socketMessage)
	}



	suspend fun getCars( verb: List<Int>):ApiResult {
		val socketMessage = CarsRequest()
		socketMessage.carIds = verb
		// Car fields and the driver's name and surname are requested in the same message.
		socketMessage.addSelects(CarSelect().withId().withNumber().withCarName()
			.withState().withIcon().withAddress().withPosition()
			.withDriver().withIsFavorite().withPosition()
			.withStateUpdateTime(), UserSelect().withName().withSurname())
		return execute(socketMessage)
	}



	suspend fun getCarGroups():ApiResult {
		val socketMessage = CarGroupsRequest()

		socketMessage.addSelect(CarGroupSelect().withName()
			.withCarCount().withId().setIsPrivate(true)
			.withParentId().withIsEditable())
		return execute(socketMessage)
	}



	suspend fun getMessages( verb: Int?,  conversationId: List<Int>?,  putData: String?):ApiResult {
		val socketMessage = MessageListRequest()
		// ItemSelect names are fully qualified because the imported ItemSelect is the
		// conversations one. This request asks for conversation, message, member and file-name
		// fields.
		socketMessage.addSelects(ItemSelect().selectAll(), com.lanmenia.backend_api.generated.messaging.messages.select.ItemSelect().initFields(), com.lanmenia.backend_api.generated.messaging.conversations.members.select.ItemSelect().selectAll(), FileSelect().withName())

		socketMessage.group = "general"

		socketMessage.lastId = verb
		// A null verb sends a null lastId with hasLastId false, while verb 40 sends lastId 40 with
		// hasLastId true. A null conversationId list is sent as empty. putData is set only when
		// non-null, so otherwise the request keeps its own default.
		socketMessage.hasLastId = verb!=null
		socketMessage.conversationIds = conversationId?: listOf()
		putData?.run { socketMessage.putData = this }
		return execute(socketMessage)
	}



	/**
	 * Paging values are passed through unchanged, null included.
	 */
	suspend fun getMessageMembers( verb: Int,  selectedFields: Int?,  nextPageToken: String?,  listSize: Int?):ApiResult {
		val socketMessage = MessageMembersRequest()
		socketMessage.id = verb
		socketMessage.selectedFields = selectedFields
		socketMessage.nextPageToken = nextPageToken
		socketMessage.listSize = listSize

		// Uses the same message, member and file selections as getFiles and
		// sendMessageWithMembers.
		socketMessage.addSelects(com.lanmenia.backend_api.generated.messaging.messages.select.ItemSelect().initFields(), com.lanmenia.backend_api.generated.messaging.conversations.members.select.ItemSelect().selectAll(), FileSelect().clearFields())
		return execute(socketMessage)
	}



	suspend fun getTemplates( verb: Long):ApiResult {
		val socketMessage = TemplatesRequest()
		socketMessage.id = verb


		// Only template id and name are requested.
		socketMessage.addSelect(TemplateSelect().selectId().selectName())
		return execute(socketMessage)
	}



	suspend fun getTaskRe( verb: Long,  args1: String?):ApiResult {
		val socketMessage = TaskReRequest()
		socketMessage.id = verb
		socketMessage.key = args1


		socketMessage.addSelect(GetTaskReSelect().selectTask())
		return execute(socketMessage)
	}



	suspend fun getLink( verb: String?,  args1: String?):ApiResult {
		val socketMessage = LinkRequest()
		socketMessage.key = verb
		socketMessage.value = args1


		socketMessage.addSelect(LinkSelect().reset())
		return execute(socketMessage)
	}



	suspend fun getDevices():ApiResult {
		// Sends the request with no parameters or selections, as getSettings, getOnlineUsers,
		// getProfile and getAccount also do.
		val socketMessage = DevicesRequest()

		return execute(socketMessage)
	}



	suspend fun getOnlineUsers():ApiResult {
		val socketMessage = OnlineUsersRequest()

		return execute(socketMessage)
	}



	/**
	 * Looks up by message id verb, with the same selections as getMessageMembers.
	 */
	suspend fun getFiles( verb: Int):ApiResult {
		val socketMessage = GetMessagesRequest()
		socketMessage.messageId = verb

		socketMessage.addSelects(com.lanmenia.backend_api.generated.messaging.messages.select.ItemSelect().initFields(), com.lanmenia.backend_api.generated.messaging.conversations.members.select.ItemSelect().selectAll(), FileSelect().clearFields())
		return execute(socketMessage)
	}



	suspend fun getCustomColumns( verb: Int):ApiResult {
		val socketMessage = GetCustomColumnsRequest()
		socketMessage.id = verb


		socketMessage.addSelect(CustomColumnSelect().withType())
		return execute(socketMessage)
	}



	suspend fun getObjectGroups():ApiResult {
		val socketMessage = ObjectGroupsRequest()

		socketMessage.addSelect(ObjectGroupSelect().clearFields())
		return execute(socketMessage)
	}



	suspend fun getProfile():ApiResult {
		val socketMessage = ProfileRequest()

		return execute(socketMessage)
	}



	suspend fun getAccount():ApiResult {
		val socketMessage = AccountRequest()

		return execute(socketMessage)
	}



	suspend fun getKb( verb: String?):ApiResult {
		val socketMessage = ResendTwofaCodeRequest()
		// verb is sent as the channel and may be null.
		socketMessage.channel = verb

		return execute(socketMessage)
	}



	suspend fun getTasks( verb: Long,  args1: String?):ApiResult {
		val socketMessage = TasksRequest()
		socketMessage.id = verb
		socketMessage.key = args1


		// Only task status and its update time are requested. verb is the id and args1 the key.
		socketMessage.addSelect(TaskSelect().selectStatus().selectStatusUpdatedAt())
		return execute(socketMessage)
	}



	suspend fun getSession( verb: String?):ApiResult {
		val socketMessage = SessionRequest()
		socketMessage.key = verb

		return execute(socketMessage)
	}



	suspend fun sendMessageWithMembers( verb: Int,  args1: String?,  args2: List<*>?):ApiResult {
		val socketMessage = SendMessageRequest()

		// args1 is the message text and args2 the upload ids; both may be null.
		socketMessage.conversationId = verb
		socketMessage.uploadIds = args2
		socketMessage.text = args1
		socketMessage.addSelects(com.lanmenia.backend_api.generated.messaging.messages.select.ItemSelect().initFields(), com.lanmenia.backend_api.generated.messaging.conversations.members.select.ItemSelect().selectAll(), FileSelect().clearFields())
		return execute(socketMessage)
	}



	suspend fun markRead( verb: Boolean,  args1: Int):ApiResult {
		val socketMessage = MarkReadRequest()
		// args1 is wrapped as a one-element id list and verb sets the read flag, e.g.
		// markRead(true, 7) sends ids [7] with read true.
		socketMessage.ids = arrayListOf(args1)
		socketMessage.read = verb
		return execute(socketMessage)
	}
}
