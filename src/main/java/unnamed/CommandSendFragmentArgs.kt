/*
 * Navigation arguments holding one required CommandGeneralInfo, rebuilt from a Bundle by
 * fromBundle, which rejects a missing key or a null value.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanmenia.app.ui.car.car_detail.custom_commands.model.CommandGeneralInfo
import java.io.Serializable

data class CommandSendFragmentArgs(
    val commandInfo: CommandGeneralInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommandSendFragmentArgs {
            // Sets the class loader so the stored CommandGeneralInfo can be unmarshalled with this
            // app's classes before it is read.
            bundle.setClassLoader(CommandSendFragmentArgs::class.java.classLoader)

            if (!bundle.containsKey("commandInfo")) {
                throw IllegalArgumentException("Required argument \"commandInfo\" is missing and does not have an android:defaultValue")
            } else {
                // Runtime check on the class itself: a type that is neither Parcelable nor
                // Serializable fails here, whatever the bundle holds.
                if (!Parcelable::class.java.isAssignableFrom(CommandGeneralInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CommandGeneralInfo::class.java)
                ) {
                    throw UnsupportedOperationException(CommandGeneralInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but explicitly stores null still fails, because the
                // property is non-null.
                val commandInfo = bundle["commandInfo"] as CommandGeneralInfo?
                if (commandInfo == null) {
                    throw IllegalArgumentException("Argument \"commandInfo\" is marked as non-null but was passed a null value.")
                }
                return CommandSendFragmentArgs(commandInfo)
            }
        }
    }
}
