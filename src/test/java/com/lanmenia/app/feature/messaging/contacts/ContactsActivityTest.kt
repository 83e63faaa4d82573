/*
 * Robolectric tests of the contacts screen run against the stub server. The first test logs in and
 * waits for the contact list, then picks one contact. It checks that the conversation screen
 * starts with that contact's title and member, and that a first message sent there appears. The
 * second test removes one member from the seed data's conversations and checks that a workspace
 * lists only its conversations' members. Each test stops the server in finally, even when an
 * assertion fails.
 */
package com.lanmenia.app.feature.messaging.contacts

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.StartRoutes
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity
import com.lanmenia.app.feature.messaging.conversation.api.model.ConversationRespMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import unnamed.ChatItem

@RunWith(RobolectricTestRunner::class)
class ContactsActivityTest {

    @Test
    fun pickingAContactOpensANewConversationWithIt() {
        StartRoutes.startLoggedIn("anna@example.com", "anna123") // the user's settings tell own messages apart
        try {
            val activity = Robolectric.buildActivity(ContactsActivity::class.java, Intent(App.instance, ContactsActivity::class.java)).setup().get()
            // The list loads asynchronously, so waitFor polls until the three contacts are in.
            waitFor { activity.adapter.itemCount == 3 }
            assertEquals(listOf("Janis Berzins", "Peteris Kalnins (AB-1234)", "Liga Zarina (CD-5678)"), activity.adapter.currentList.map { it.title })

            // The listener gets the value 3, and the started conversation carries member 3 with
            // the second listed title.
            activity.viewModel.selectionListener.onItemSelected(3)
            activity.findViewById<View>(R.id.fab).performClick()

            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
            assertEquals("Peteris Kalnins (AB-1234)", opened.getStringExtra("title"))
            // The members extra holds just the chosen contact, with the role string shown.
            assertEquals(listOf(ConversationRespMember(3, "driver")), opened.getParcelableArrayListExtra<ConversationRespMember>("members"))

            // The first message creates the conversation with the contact.
            val conversation = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().get()
            conversation.findViewById<EditText>(R.id.messageInput).setText("Hello.")
            conversation.findViewById<View>(R.id.sendMessage).performClick()
            // Passes once the own text row appears in the new conversation's list.
            waitFor { conversation.adapter.currentList.any { it is ChatItem.UserText && it.text == "Hello." } }
        } finally {
            Server.stop()
        }
    }

    @Test
    fun aWorkspacesContactsAreTheMembersOfItsConversations() {
        StartRoutes.startLoggedInWithData { it.replace("\"memberIds\": [1, 3, 4]", "\"memberIds\": [1, 3]") } // Liga is in no conversation
        try {
            // The workspaceid extra 1 limits the list to that workspace's conversations.
            val activity = Robolectric.buildActivity(ContactsActivity::class.java, Intent(App.instance, ContactsActivity::class.java).putExtra("workspaceid", 1)).setup().get()
            waitFor { activity.adapter.itemCount > 0 }
            // The contact removed from the seed data's membership is missing here.
            assertEquals(listOf("Janis Berzins", "Peteris Kalnins (AB-1234)"), activity.adapter.currentList.map { it.title })
        } finally {
            Server.stop()
        }
    }
}
