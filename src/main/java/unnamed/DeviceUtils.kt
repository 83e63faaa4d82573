package unnamed

import android.content.res.Resources

object DeviceUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Shared-element window transitions exist (Android 5.0 on). */
    fun isAvailable(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
}
