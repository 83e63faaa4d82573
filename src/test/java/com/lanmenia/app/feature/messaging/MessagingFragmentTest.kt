/*
 * Logs the test user in against stubs/server with Latvian saved as the user's language, opens the
 * menu and switches to the messaging tab. MessagingFragment hosts the conversations page and the
 * workspaces page as child fragments, and the test waits for both adapters to fill from the
 * server. It then lays the menu out at a phone's size to check the tab labels, which come from the
 * translation tables. The last check is the contrast of the unselected label against the primary
 * colour.
 */
package com.lanmenia.app.feature.messaging

import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.gson.Gson
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.livegps.R
import com.lanmenia.app.StartRoutes
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Server
import unnamed.AppContextProvider
import unnamed.NavigationMenu

@RunWith(RobolectricTestRunner::class)
class MessagingFragmentTest {

    @Test
    fun messagingTabListsTheUsersConversationsAndWorkspaces() {
        Server.start(0)
        try {
            StartRoutes.pointAtServer(Server.port())
            App.instance.loginManager.setOnboardingShown(true)
            StartRoutes.logIn("anna@example.com", "anna123")
            // The language is saved after login and before launch, so the Latvian tab labels
            // asserted below depend on it.
            App.instance.loginManager.setUserLanguage("lv", "Latviešu") // the user's language, as the settings' language screen saves it
            val menu = StartRoutes.launch() as MenuFragmentActivity
            // Setting selectedItemId acts like a tap on the tab: the menu puts MessagingFragment
            // into R.id.container.
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = NavigationMenu.MESSAGING
            repeat(20) { StartRoutes.idle() }
            // The pages live in MessagingFragment's child fragment manager; each single() fails if
            // a page is missing or appears twice.
            val pages = (menu.supportFragmentManager.findFragmentById(R.id.container) as MessagingFragment).childFragmentManager.fragments
            val conversations = pages.filterIsInstance<ConversationsFragment>().single()
            val workspaces = pages.filterIsInstance<WorkspacesFragment>().single()
            // The wait uses at least, not exact, counts; the set and list checks below pin the
            // exact contents.
            StartRoutes.waitFor { conversations.adapter.itemCount >= 3 && workspaces.adapter.itemCount >= 1 }

            // The titles are compared as a set, since nothing here fixes the conversations' order.
            assertEquals(setOf("Peteris Kalnins (AB-1234)", "Janis Berzins", "Riga drivers"), conversations.adapter.currentList.map { it.title }.toSet())
            assertEquals(listOf("Baltic Freight"), workspaces.adapter.currentList.map { it.name })
            // laid out at a phone's size, each tab shows its word under its picture, from the translation tables
            StartRoutes.layOut(menu)
            val tabs = menu.findViewById<TabLayout>(R.id.tabLayout)
            // single() means each tab view holds exactly one TextView, hidden ones included.
            assertEquals(listOf("Ziņas", "Darba telpa"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }
                .map { StartRoutes.texts(it).single() })
            // the unchosen tab's word reads on the blue bar (WCAG AA, 4.5:1) and differs from the chosen one's
            val colour = { i: Int -> tabs.getTabAt(i)!!.view.let { v -> (0 until v.childCount).map(v::getChildAt) }.filterIsInstance<TextView>().single().currentTextColor }
            // Tab 0 is selected, so colour(1) is the unselected label's colour. calculateContrast
            // gives a ratio from 1 to 21; for example, white on pure blue is about 8.6:1.
            assertTrue(tabs.getTabAt(0)!!.isSelected && colour(1) != colour(0) && ColorUtils.calculateContrast(colour(1), menu.getColor(R.color.colorPrimary)) >= 4.5)
        } finally {
            Server.stop()
        }
    }
}
