/*
 * Turns incoming socket messages into LiveData updates for UI observers. updateOnSocket hands each
 * message to the main thread, where one of two methods handles it. dispatchEvent builds a typed
 * event through Base.create, and dispatchResponse picks a response class from the numeric "_t"
 * field. Each then writes the result to the matching LiveData field. Most fields are reset right
 * after the write, so they act as one-shot signals rather than lasting state. Every write uses the
 * value setter, so both dispatch methods must run on the main thread.
 */
package com.lanmenia.backend_api.socket

import androidx.lifecycle.MutableLiveData
import com.lanmenia.backend_api.generated.socket.cars.struct.SearchRe
import com.lanmenia.backend_api.generated.socket.charts.struct.GetFuelRe
import com.lanmenia.backend_api.generated.socket.event.app.manager.struct.AccessItemChanged
import com.lanmenia.backend_api.generated.socket.event.car.struct.DriverChanged
import com.lanmenia.backend_api.generated.socket.event.drivinglog.struct.MenuChanged
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelDeleted
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationCreated
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationMemberAdded
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationUpdated
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageNew
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageStatusChanged
import com.lanmenia.backend_api.generated.socket.event.struct.Base
import com.lanmenia.backend_api.generated.socket.event.struct.Offline
import com.lanmenia.backend_api.generated.socket.event.struct.Online
import com.lanmenia.backend_api.generated.socket.event.struct.Pos
import com.lanmenia.backend_api.generated.socket.event.struct.State
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetInBoundsRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetListRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetObjectsRe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlinx.coroutines.CoroutineName

class SocketEventHandler {

    // Messaging
    val messageNew = MutableLiveData<MessageNew?>()
    val messageDeleted = MutableLiveData<MessageDeleted?>()
    val messageStatusChanged = MutableLiveData<MessageStatusChanged?>()

    val conversationUpdated = MutableLiveData<ConversationUpdated?>()
    val channelDeleted = MutableLiveData<ChannelDeleted?>()

    /**
     * Unlike the messaging fields above, online, offline, conversationCreated and
     * conversationMemberAdded are reset to a freshly constructed instance after each dispatch
     * rather than to null.
     */
    val online = MutableLiveData<Online?>()
    val offline = MutableLiveData<Offline?>()

    val conversationCreated = MutableLiveData<ConversationCreated?>()
    val conversationMemberAdded = MutableLiveData<ConversationMemberAdded?>()

    val menuChanged = MutableLiveData<MenuChanged?>()
    val driverChanged = MutableLiveData<DriverChanged?>()
    val pos = MutableLiveData<Pos?>()
    val state = MutableLiveData<State?>()

    val accessItemChanged = MutableLiveData<AccessItemChanged?>()

    /**
     * These fields are fed only by dispatchResponse and hold null except while observers are being
     * notified.
     */
    val active = MutableLiveData<GetActiveRe?>()
    val list = MutableLiveData<GetListRe?>()
    val fuel = MutableLiveData<GetFuelRe?>()
    val inBounds = MutableLiveData<GetInBoundsRe?>()
    val objects = MutableLiveData<GetObjectsRe?>()
    val search = MutableLiveData<SearchRe?>()

    /**
     * CoroutineScope adds a plain Job because the context has none. An exception escaping one
     * launch therefore cancels the scope, and later launches in it do not start.
     */
    private val scope = CoroutineScope(CoroutineName("name"))

    /**
     * Work is moved to the main dispatcher because LiveData.value may only be set on the main
     * thread, launched there straight so in the order the messages came (by way of another thread
     * a search's answer could overtake the next one's). An event takes priority over a response,
     * and a message with neither is ignored.
     */
    fun updateOnSocket(response: SocketMessage.Response) {
        // Dispatchers.Main posts the block to the main looper instead of running it in place, so
        // this call returns at once even on the main thread.
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Main) {
                if (response.event != null) {
                    // The elvis return re-checks the value actually passed on and leaves the block
                    // without dispatching if it is null at that point.
                    dispatchEvent(response.event ?: return@withContext)
                } else if (response.data != null) {
                    dispatchResponse(response.data ?: return@withContext)
                }
            }
        }
    }

    /**
     * JSONObject throws JSONException for text that is not a JSON object. Objects without "_t", or
     * with a code not listed below, are dropped without any update.
     */
    fun dispatchResponse(response: String) {
        val obj = JSONObject(response)
        // "_t" holds the numeric type of the response
        if (obj.has("_t")) {
            // optInt also accepts a numeric string such as "1140". A value it cannot convert
            // becomes 0, which matches no branch.
            val t = obj.optInt("_t")
            when (t) {
                1191 -> {
                    // setValue notifies active observers synchronously, so they see the parsed
                    // object before the null on the next line. An observer that becomes active
                    // later receives only null, so observers must skip null values.
                    this.active.value = GetActiveRe(obj)
                    this.active.value = null
                }
                1140 -> {
                    this.list.value = GetListRe(obj)
                    this.list.value = null
                }
                1161 -> {
                    this.objects.value = GetObjectsRe(obj)
                    this.objects.value = null
                }
                1364 -> {
                    this.fuel.value = GetFuelRe(obj)
                    this.fuel.value = null
                }
                1147 -> {
                    this.inBounds.value = GetInBoundsRe(obj)
                    this.inBounds.value = null
                }
                1196 -> {
                    this.search.value = SearchRe(obj)
                    this.search.value = null
                }
            }
        }
    }

    /**
     * Base.create chooses the concrete class from the JSON. The when checks the branches in order,
     * and a result that is none of the listed types is ignored.
     */
    fun dispatchEvent(event: String) {
        val obj = JSONObject(event)
        val item = Base.create(obj)

        when (item) {
            is MessageNew -> {
                messageNew.value = item
                messageNew.value = null
            }
            is MessageDeleted -> {
                messageDeleted.value = item
                messageDeleted.value = null
            }
            is MessageStatusChanged -> {
                messageStatusChanged.value = item
                messageStatusChanged.value = null
            }
            is Online -> {
                this.online.value = item
                // An observer gets two non-null Online values per event, the real one and then a
                // default one, so a null check alone does not filter out the reset.
                this.online.value = Online()
            }
            is Offline -> {
                this.offline.value = item
                this.offline.value = Offline()
            }
            is ConversationCreated -> {
                this.conversationCreated.value = item
                this.conversationCreated.value = ConversationCreated()
            }
            is ConversationMemberAdded -> {
                this.conversationMemberAdded.value = item
                this.conversationMemberAdded.value = ConversationMemberAdded()
            }
            is MenuChanged -> {
                // menuChanged and driverChanged are the only fields not reset, so each keeps the
                // last event and a newly registered observer receives it.
                this.menuChanged.value = item
            }
            is DriverChanged -> {
                this.driverChanged.value = item
            }
            is Pos -> {
                this.pos.value = item
                this.pos.value = null
            }
            is State -> {
                this.state.value = item
                this.state.value = null
            }
            is AccessItemChanged -> {
                accessItemChanged.value = item
                accessItemChanged.value = null
            }
            is ConversationUpdated -> {
                conversationUpdated.value = item
                conversationUpdated.value = null
            }
            is ChannelDeleted -> {
                channelDeleted.value = item
                channelDeleted.value = null
            }
        }
    }

}
