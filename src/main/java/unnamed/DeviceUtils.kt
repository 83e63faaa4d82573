/*
 * Holds stateless helpers that read system-wide values or start other apps. None of them keeps
 * state, and only the SMS and file helpers need a Context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build

object DeviceUtils {
    /**
     * Read from system resources, so it does not depend on any activity's configuration.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Whether the system has shared-element transitions, elevation and transition names (Android 5+). */
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /** Opens the messaging app with a new message to [phone]. */
    fun sendSms(phone: String, context: Context) {
        // The number is trimmed before it goes into the smsto: URI. FLAG_ACTIVITY_NEW_TASK lets
        // the call start from a context that is not an activity.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${phone.trim()}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The path of a file already downloaded under [name] into the public downloads, or null. */
    fun findFilePath(name: String?, context: Context): String? {
        name ?: return null
        @Suppress("DEPRECATION")
        val file = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), name)
        // Returns null for a null name and when no file of that name exists.
        return if (file.exists()) file.path else null
    }
}
