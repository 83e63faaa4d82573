/*
 * Builds the navigation action that opens the send-command screen, putting the chosen command info
 * into the argument bundle under the key commandInfo.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_select

import android.os.Bundle
import android.os.Parcelable
import com.livegps.R
import com.lanmenia.app.ui.car.car_detail.custom_commands.model.CommandGeneralInfo
import java.io.Serializable
import androidx.navigation.NavDirections

class SendCommandDirections private constructor() {
  /**
   * Private, so openSendCommand is the only way to create it; as a data class, two actions with
   * equal command info compare equal.
   */
  private data class ActionOpenSendCommandFragment(
    val commandInfo: CommandGeneralInfo
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionOpenSendCommandFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Checked at runtime each time arguments are built: Parcelable wins over Serializable when
      // both apply, and a type implementing neither makes getArguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(CommandGeneralInfo::class.java)) {
        result.putParcelable("commandInfo", this.commandInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CommandGeneralInfo::class.java)) {
        result.putSerializable("commandInfo", this.commandInfo as Serializable)
      } else {
        throw UnsupportedOperationException(CommandGeneralInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    @JvmStatic
    fun openSendCommand(commandInfo: CommandGeneralInfo): NavDirections =
        ActionOpenSendCommandFragment(commandInfo)
  }
}
