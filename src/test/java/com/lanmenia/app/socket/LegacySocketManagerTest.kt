/*
 * Logs the test user in over stubs/server's RPC, gives the key and RPC base to LoginManager, and
 * connects the app's legacy socket manager. A subscriber registered before connect catches the
 * first MessageNew. The test then keeps sending a message to conversation 1 until one is pushed,
 * because the socket's own login may finish after the first send. The rpc helper builds the same
 * call array as the app's RPC client.
 */
package com.lanmenia.app.socket

import com.lanmenia.app.app.App
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageNew
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class LegacySocketManagerTest {

    private fun rpc(method: String, params: String, key: String?): String {
        // The key is optional: the login call goes without one, and later calls add it to the
        // query.
        val query = "m=" + URLEncoder.encode(method, "UTF-8") + (key?.let { "&key=$it" } ?: "")
        val c = URL("http://127.0.0.1:${Server.port()}/rpc/app/?$query").openConnection() as HttpURLConnection
        c.doOutput = true
        // Backslashes are doubled so the JSON string keeps them; the Kotlin literal
        // "Messaging\\Messages__Send" is one backslash and goes into the body as two.
        c.outputStream.use { it.write("""[["${method.replace("\\", "\\\\")}",$params,{}]]""".toByteArray()) }
        return c.inputStream.reader().readText()
    }

    @Test
    fun legacySocketLogsInOverRpcLoginDataAndDeliversNewMessageEvents() {
        Server.start(0)
        try {
            val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("anna123".toByteArray())).toString(16).padStart(32, '0')
            val login = rpc("Users__Login", """{"_t":1233,"email":"anna@example.com","passMd5":"$md5"}""", null)
            val key = Regex("\"key\":\"(\\w+)\"").find(login)!!.groupValues[1]
            val app = App.instance
            // Only the RPC base and the key are set; the socket manager reads both from
            // LoginManager.
            app.loginManager.setRpcBaseUrl("http://127.0.0.1:${Server.port()}/rpc/app/")
            app.loginManager.setKey(key)
            val manager = app.legacySocketManager
            var event: MessageNew? = null
            // The subscriber is registered before connect so that an early event is not missed; it
            // runs on the Default dispatcher, off the main looper.
            manager.socketEventHandler.subscribeToEvents(CoroutineScope(Dispatchers.Default), listOf(MessageNew.TYPE)) { event = it as MessageNew }

            // runBlocking makes the test thread wait until connect returns.
            runBlocking { manager.connect() }
            // A message sent to Anna's conversation 1 is pushed to her socket once its login is through.
            for (i in 0 until 20) {
                if (event != null) break
                // A fresh message every 300 ms, up to 20 tries (about 6 seconds), covers a socket
                // login that is still in progress when a send arrives.
                rpc("Messaging\\Messages__Send", """{"_t":1739,"conversationId":1,"text":"Arrived."}""", key)
                Thread.sleep(300)
            }

            assertEquals(1, event!!.conversationId)
            // The sender is the logged-in user, since the test sends as that user.
            assertEquals(1, event!!.senderUserId)
        } finally {
            Server.stop()
        }
    }
}
