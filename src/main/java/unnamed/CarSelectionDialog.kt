/*
 * Builds an AlertDialog list from the phone numbers given. Each entry is paired with a code that
 * is sent to listener.onTabSelected when the entry is tapped.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Whom to call: the car's phone or the driver's, each offered when known; the pick goes to the listener. */
class CarSelectionDialog(
    context: Context, carPhoneNumber: String?, carNumber: String,
    carDriverPhoneNumber: String?, carDriverName: String, private val listener: ResultListener
) {
    private val options = ArrayList<Pair<Int, String>>().apply {
        // With no car phone but a driver phone, the list holds one entry, so which 0 sends 5. With
        // neither phone, the list is empty.
        if (!carPhoneNumber.isNullOrEmpty()) add(4 to "$carNumber: $carPhoneNumber")
        if (!carDriverPhoneNumber.isNullOrEmpty()) add(5 to "$carDriverName: $carDriverPhoneNumber")
    }

    private val dialog = AlertDialog.Builder(context)
        .setItems(options.map { it.second }.toTypedArray()) { _, which -> listener.onTabSelected(options[which].first) }
        .create()

    fun show() = dialog.show()
}
