/*
 * Runs the app's updater against a local test server and checks what it stores. The test points
 * the login manager's API and RPC addresses at the server's port, sets a login key and marks the
 * login complete. It then builds a Gson Retrofit client on the API address and launches the
 * updates. Finally it waits until user settings exist and the default Realm holds at least one
 * LabeledItem, and checks both.
 */
package com.lanmenia.app.utils

import com.lanmenia.app.StartRoutes.waitFor
import com.lanmenia.app.StartRoutes.loginKey
import com.lanmenia.app.app.App
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.Server
import unnamed.LabeledItem

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {

    @Test
    fun updatesSaveTheTerritoryGroupsAndUserSettingsOfTheServer() {
        Server.start(0)
        try {
            val loginManager = App.instance.loginManager
            loginManager.setApiBaseUrl("http://127.0.0.1:${Server.port()}/")
            loginManager.setRpcBaseUrl("http://127.0.0.1:${Server.port()}/rpc/app/")
            loginManager.setKey(loginKey())
            loginManager.setCompletelyLoggedIn(true)
            // Built after the URLs are set, because baseUrl reads getApiBaseUrl at this moment.
            val retrofit = Retrofit.Builder().baseUrl(loginManager.getApiBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()

            App.instance.appUpdater.launchUpdates(retrofit, loginManager)
            // Both conditions are needed, since settings and items may be stored at different
            // times.
            waitFor { loginManager.getUserSettings() != null && Realm.getDefaultInstance().where(LabeledItem::class.java).count() > 0 }

            assertEquals("Depots", Realm.getDefaultInstance().where(LabeledItem::class.java).findFirst()?.subtitle)
            assertEquals("1", loginManager.getUserSettings()?.general?.id)
        } finally {
            // Stopping in finally frees the server even when the wait or an assertion fails.
            Server.stop()
        }
    }
}
