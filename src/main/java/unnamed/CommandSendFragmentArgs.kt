package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lanmenia.app.ui.car.car_detail.custom_commands.model.CommandGeneralInfo

/** The command send screen's argument: the chosen command of the car ("commandInfo"). */
class CommandSendFragmentArgs(val command: CommandGeneralInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommandSendFragmentArgs =
            CommandSendFragmentArgs(requireNotNull(bundle.getParcelable<CommandGeneralInfo>("commandInfo")))
    }
}
