/*
 * Opens a workspace's screen without the login screen: the test takes a session key from the
 * server's RPC login and gives it to LoginManager and AppContextProvider. WorkspaceActivity shows
 * its conversations in a tagged WorkspaceConversationsFragment, which loads them over RPC. The
 * test waits for three rows and checks their titles and one last-message preview.
 */
package com.lanmenia.app.feature.messaging.workspace

import android.content.Intent
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.StartRoutes.loginKey
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Server
import unnamed.AppContextProvider

@RunWith(RobolectricTestRunner::class)
class WorkspaceActivityTest {

    @Test
    fun workspaceScreenListsItsConversationsWithTheOtherMemberAsTitle() {
        Server.start(0)
        try {
            // Here RPC goes straight to the server, with no relay in between.
            val key = loginKey()
            App.instance.loginManager.setKey(key)
            AppContextProvider.setup("http://127.0.0.1:${Server.port()}/rpc/app/", "5.1.2", "537", "com.livegps", key, App.instance, false)
            // createArguments takes the workspace's id and its shown name; 1 is the server's only
            // workspace for this user.
            val intent = Intent(App.instance, WorkspaceActivity::class.java).putExtras(WorkspaceActivity.createArguments(1, "Baltic Freight"))
            val activity = Robolectric.buildActivity(WorkspaceActivity::class.java, intent).setup().get()
            // The fragment is found by its tag; the cast fails if something else was added under
            // that tag.
            val fragment = activity.supportFragmentManager.findFragmentByTag("workspace_conversations_fragment") as WorkspaceConversationsFragment
            waitFor { fragment.adapter.itemCount == 3 }

            // The titles are compared as a set, since their order is not fixed here.
            assertEquals(setOf("Peteris Kalnins (AB-1234)", "Janis Berzins", "Riga drivers"), fragment.adapter.currentList.map { it.title }.toSet())
            // Conversation 1's preview is its newest message, the member's reply that the
            // conversation screen test also shows last.
            assertEquals("On my way.", fragment.adapter.currentList.first { it.id == 1 }.lastMessageContent)
        } finally {
            Server.stop()
        }
    }
}
