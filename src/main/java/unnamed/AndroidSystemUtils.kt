/*
 * Static wrappers that read a Cursor's notification Uri and whether ActivityManager reports a
 * low-RAM device.
 */
package unnamed

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

object AndroidSystemUtils {

    @JvmStatic
    fun getNotificationUri(cursor: Cursor): Uri {
        return cursor.notificationUri
    }

    @JvmStatic
    fun isLowRamDevice(activityManager: ActivityManager): Boolean {
        return activityManager.isLowRamDevice
    }
}
