/*
 * Builds a list of contact options, each tagged with a code: 1 for chat, 2 for the car phone, 3
 * for the driver phone. An option appears only when its condition holds. The code of the picked
 * option goes to the listener.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Ways to reach the car: a chat message (when the account has chat) and a text to the car's or the
 * driver's phone when it is known. The picked option goes to the listener.
 */
class CarContactDialog(
    context: Context, chatEnabled: Boolean, carPhoneNumber: String?, carNumber: String,
    carDriverPhoneNumber: String?, carDriverName: String, private val listener: ResultListener
) {
    private val options = ArrayList<Pair<Int, String>>().apply {
        if (chatEnabled) add(1 to "send_message".localized())
        if (!carPhoneNumber.isNullOrEmpty()) add(2 to "$carNumber: $carPhoneNumber")
        if (!carDriverPhoneNumber.isNullOrEmpty()) add(3 to "$carDriverName: $carDriverPhoneNumber")
    }

    private val dialog = AlertDialog.Builder(context)
        .setItems(options.map { it.second }.toTypedArray()) { _, which -> listener.onTabSelected(options[which].first) }
        .create()

    fun show() = dialog.show()
}
