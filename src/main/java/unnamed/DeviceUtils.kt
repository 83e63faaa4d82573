package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri

object DeviceUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Opens the messaging app with a new message to [phone]. */
    fun sendSms(phone: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${phone.trim()}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
