package unnamed

import android.content.res.Resources

object DeviceUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
