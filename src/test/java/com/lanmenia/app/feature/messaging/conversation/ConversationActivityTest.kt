/*
 * Robolectric tests of the conversation screen. The first runs a full flow against the stub server
 * through a loopback relay that holds back the answer to a message send. This lets the test check
 * that a socket-triggered reload plus the late answer still show the message once. It also checks
 * where the time sits in a row, opening the attach options, and sending a gallery photo after the
 * media permission is granted. The second binds one coordinate row holder twice and reads the
 * map's markers to check that a rebind leaves only the newest point.
 */
package com.lanmenia.app.feature.messaging.conversation

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.database.messaging.entity.Message
import com.lanmenia.backend_api.generated.g.struct.Point
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import unnamed.AppContextProvider
import unnamed.ChatItem
import unnamed.MessageListeners
import unnamed.UserCoordinateViewHolder
import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.StartRoutes.loginKey
import com.lanmenia.app.StartRoutes

@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {

    /** The texts of the conversation's rows, own ones marked "me: ". */
    private fun texts(activity: ConversationActivity) = activity.adapter.currentList.mapNotNull {
        when (it) {
            is ChatItem.UserText -> "me: " + it.text
            is ChatItem.MemberText -> it.text
            else -> null
        }
    }

    /**
     * sendReleased is opened by the test to let the held answer go; sendAnswered drops to zero
     * once the relay has written that answer.
     */
    private val sendAnswered = CountDownLatch(1)
    private val sendReleased = CountDownLatch(1)
    /**
     * Kept so finally can stop the relay.
     */
    private var relay: HttpServer? = null

    /** A loopback relay to stubs/server's RPC (a slow network): the answer to a message's sending waits for [sendReleased]. */
    private fun slowRelay(): Int = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // A cached pool, so a send held in await does not block other requests through the relay.
        executor = Executors.newCachedThreadPool()
        createContext("/") { ex ->
            val body = ex.requestBody.readAllBytes()
            val c = URL("http://127.0.0.1:${Server.port()}${ex.requestURI}").openConnection() as HttpURLConnection
            // Host is left out so the forwarded connection sets its own, and only each header's
            // first value is copied.
            ex.requestHeaders.forEach { (name, values) -> if (name != null && name != "Host") c.setRequestProperty(name, values[0]) }
            c.doOutput = true
            c.outputStream.use { it.write(body) }
            // The upstream answer is read in full before the hold, so the server has already
            // handled the send; only its delivery back is delayed.
            val answer = c.inputStream.readAllBytes()
            // Sends are recognised by the method name in the request body text.
            val held = "Messages__Send" in String(body)
            if (held) sendReleased.await()
            ex.sendResponseHeaders(c.responseCode, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
            // Counted down after the body is written, so waiting on it means the client has had
            // its answer sent.
            if (held) sendAnswered.countDown()
        }
        start()
        relay = this
    }.address.port

    @Test
    fun conversationScreenShowsOwnAndMembersMessagesAndSendsOne() {
        // Port 0 lets the server pick a free port, which Server.port() reports afterwards.
        Server.start(0)
        try {
            val key = loginKey()
            StartRoutes.pointAtServer(Server.port()) // the REST calls too (the photo's upload)
            val loginManager = App.instance.loginManager
            loginManager.setKey(key)
            // RPC calls go through the slow relay, while REST calls go straight to the server.
            AppContextProvider.setup("http://127.0.0.1:${slowRelay()}/rpc/app/", "5.1.2", "537", "com.livegps", key, App.instance, false)
            val settings = URL("http://127.0.0.1:${Server.port()}/api/app/user/settings.json?key=$key").readText()
            // The user settings are fetched straight from the stub server and applied before the
            // screen is built.
            loginManager.applyUserSettings(Gson().fromJson(settings, UserSettingsResponse::class.java))
            val intent = Intent(App.instance, ConversationActivity::class.java).putExtras(ConversationActivity.buildExtras(1, null, null))
            val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()

            // Waits for the two seeded messages.
            waitFor { texts(activity).size == 2 }
            assertEquals(listOf("me: Please go to Brivibas iela 1 next.", "On my way."), texts(activity))
            // laid out at a phone's size, the own message's time shows under its text, not over it
            StartRoutes.layOut(activity)
            // The view's y position in the window.
            val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
            val own = activity.findViewById<View>(R.id.messageStatus).parent as View
            // The time's top must be at or below the bottom of the message content.
            assertTrue(top(own.findViewById(R.id.time)) >= top(own.findViewById(R.id.content)) + own.findViewById<View>(R.id.content).height)

            // The JSON socket's MessageNew reloads the conversation before the late answer to the sending: the message shows once.
            App.instance.socketManager.connectionHelper.openSocketConnection()
            // The socket must be connected before sending, or the MessageNew event could not
            // arrive.
            waitFor { App.instance.socketManager.connectionHelper.isConnected() }
            activity.findViewById<EditText>(R.id.messageInput).setText("Arrived.")
            activity.findViewById<View>(R.id.sendMessage).performClick()
            // The message shows through the socket's reload while the send's answer is still held.
            waitFor { texts(activity).size == 3 }
            sendReleased.countDown()
            waitFor { sendAnswered.count == 0L }
            // Runs pending main-thread work repeatedly, so anything the late answer triggers has
            // happened before the list is checked.
            repeat(30) { StartRoutes.idle() }
            assertEquals(listOf("me: Please go to Brivibas iela 1 next.", "On my way.", "me: Arrived."), texts(activity))
            // The send leaves the attach button closed, so a tap on it then opens the photo options.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(R.id.attachButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.attachOptions).visibility)

            // A photo from the gallery goes up with the next message.
            val gallery = ComponentName("gallery", "gallery.Pick")
            shadowOf(activity.packageManager).addActivityIfNotPresent(gallery)
            // Registers a gallery activity that takes image GET_CONTENT intents, so the gallery
            // button has something to resolve to.
            shadowOf(activity.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
            activity.findViewById<View>(R.id.galleryButton).performClick()
            val asked = shadowOf(activity).lastRequestedPermission // the user allows the photos when asked
            // Exactly one permission is asked for.
            assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
            shadowOf(App.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            // The permission result is passed to the activity by hand.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            // The intent the activity started for a result right after the grant.
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_PICK, pick.action) // the gallery opens without a second tap
            val photo = File(activity.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
            // Returns the cached file's Uri as a successful pick.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            activity.findViewById<EditText>(R.id.messageInput).setText("Photo.")
            activity.findViewById<View>(R.id.sendMessage).performClick()
            waitFor { "me: Photo." in texts(activity) } // sent once the photo is up
            // The newest row is an image row.
            assertTrue(activity.adapter.currentList.last() is ChatItem.UserImage) // shown as an image, not a file
        } finally {
            // stop(0) closes the relay at once, without waiting for open exchanges.
            relay?.stop(0)
            Server.stop()
        }
    }

    @Test
    fun aRecycledCoordinateRowShowsOnlyItsOwnPoint() {
        val context = ContextThemeWrapper(App.instance, R.style.AppTheme)
        val holder = UserCoordinateViewHolder.create(FrameLayout(context), LayoutInflater.from(context), object : MessageListeners.CoordinateClickListener { override fun onItemClick(item: ChatItem) {} })
        // Builds points that differ only in latitude.
        val gps = { lat: Float -> FieldGps().apply { address = "Riga"; point = Point().apply { this.lat = lat; lng = 24.1f } } }
        holder.bind(ChatItem.UserCoordinate(1, 0, Message.Status.READ, false, 0, gps(56.9f)))
        // Lets the getMapAsync callback run, so the first bind's marker is placed.
        shadowOf(Looper.getMainLooper()).idle() // the map is ready
        // The map is ready now, so this bind clears the map and adds the new marker at once.
        holder.bind(ChatItem.UserCoordinate(2, 0, Message.Status.READ, false, 0, gps(57.1f)))
        // Reads the map's markers list by reflection, since the test needs the markers actually on
        // the map.
        val markers = GoogleMap::class.java.getDeclaredField("markers").let { it.isAccessible = true; it.get(holder.getMap()) as List<Marker> }
        assertEquals(listOf(57.1f.toDouble()), markers.map { it.position.latitude }) // not the first row's point as well
    }
}
