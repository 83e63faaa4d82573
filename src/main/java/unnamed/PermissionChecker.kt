/*
 * Checks runtime permissions through ContextCompat, returning true only when every requested
 * permission is currently granted.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    // kasutad runtime ajal kui tahad kindel olla et lubatakse mingit permission
    fun isPermissionGranted(permission: String, ctx: Context): Boolean {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * An empty list has no denied entries, so the result is true.
     */
    fun areAllPermissionsGranted(permisions: List<String>, ctx: Context): Boolean {
        val deniedPermissions = permisions.filter { deniedpective ->
            ContextCompat.checkSelfPermission(ctx, deniedpective) != PackageManager.PERMISSION_GRANTED
        }

        return deniedPermissions.isEmpty()
    };

}
