package unnamed

import android.content.res.Resources
import android.os.Build

object DeviceUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Whether the system has shared-element transitions, elevation and transition names (Android 5+). */
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
