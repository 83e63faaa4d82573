/*
 * Supplies SendCommandViewModel instances built with the time zone given at construction.
 */
package unnamed

import com.lanmenia.app.ui.car.car_detail.custom_commands.command_send.SendCommandViewModel

import java.util.TimeZone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class SendCommandViewModelFactory(private val timeZone: TimeZone) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for SendCommandViewModel or any of its supertypes passes; any other class
        // raises IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SendCommandViewModel::class.java)) {
            throw IllegalArgumentException("Unknown view model class")
        }
        return SendCommandViewModel(timeZone) as T
    }
}
