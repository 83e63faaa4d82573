/*
 * Reports whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException is taken to mean absent.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object PackageChecker {

    fun isPackageInstalled(context: Context, packagename: String): Boolean {
        val pm = context.packageManager
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {}
        return false
    }
}
