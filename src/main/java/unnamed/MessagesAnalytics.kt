/*
 * Logs the messaging screens' analytics through App.instance.logEvent. Each event name gets the
 * prefix messaging_ and is passed with an action type.
 */
package unnamed

import com.lanmenia.app.app.App
import javax.inject.Inject

/**
 * Analytics events of the messaging screens, logged through App.logEvent.
 */
class MessagesAnalytics @Inject constructor() {
    /**
     * For example, trackAddClick logs messaging_add with type click. In trackTabSelected any
     * position other than 0 counts as the workspaces tab.
     */
    private fun log(event: String, type: String) = App.instance.logEvent("messaging_$event", type)

    fun trackScreenView() = log("screen", "view")

    /** Position 0 is the conversations tab, 1 the workspaces tab. */
    fun trackTabSelected(position: Int) = log(if (position == 0) "conversations_tab" else "workspaces_tab", "click")

    fun trackAddClick() = log("add", "click")

    fun trackNewConversationClick() = log("new_conversation", "click")

    fun sendSemanticEventAnalytics() = log("conversation_created", "event")

    fun trackCameraClick() = log("camera", "click")

    fun trackGalleryClick() = log("gallery", "click")
}
