/*
 * Shows the server address dialog over a bare AppCompatActivity, drives it by clicks and reads
 * LoginManager back. The first apply has a typed URL and the API box left unticked, so it may
 * change only the RPC base. The second uses the preset button and ticks the box, so both bases
 * change.
 */
package com.lanmenia.app.dialogs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.lanmenia.app.StartRoutes.idle
import com.lanmenia.app.app.App
import com.livegps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The server address dialog writes the LoginManager preferences that the app's REST and RPC clients read. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentChooseDialogTest {
    /**
     * A getter rather than a stored value, so App.instance is read on every use.
     */
    private val loginManager get() = App.instance.loginManager

    private fun show(): EnvironmentChooseDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // idle() lets the show transaction commit, so that requireView() finds the dialog's view.
        return EnvironmentChooseDialog().also { it.show(activity.supportFragmentManager, null); idle() }
    }

    @Test fun applyWritesRpcAlwaysAndApiOnlyWhenTicked() {
        val apiBefore = loginManager.getApiBaseUrl()
        show().requireView().apply {
            findViewById<EditText>(R.id.urlInput).setText("http://localhost:8080/")
            findViewById<View>(R.id.applyButton).performClick()
        }
        idle()
        // The API base keeps its earlier value, because the checkbox was never ticked.
        assertEquals(apiBefore, loginManager.getApiBaseUrl())
        // The RPC base is the typed URL followed by rpc/app/.
        assertEquals("http://localhost:8080/rpc/app/", loginManager.getRpcBaseUrl())

        show().requireView().apply {
            // The preset button fills in the address; both asserted bases are derived from it.
            findViewById<View>(R.id.mobButton).performClick()
            findViewById<CheckBox>(R.id.apiCheckBox).performClick()
            findViewById<View>(R.id.applyButton).performClick()
        }
        idle()
        assertEquals("https://testing.example/", loginManager.getApiBaseUrl())
        assertEquals("https://testing.example/rpc/app/", loginManager.getRpcBaseUrl())
    }
}
