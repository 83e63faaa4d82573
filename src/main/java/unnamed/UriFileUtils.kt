/*
 * Converts a file-scheme Uri to a File; other schemes and null paths throw
 * IllegalArgumentException.
 */
package unnamed

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(this.scheme == "file") {
        "Uri lacks 'file' scheme: $this"
    }
    return File(path ?: throw IllegalArgumentException("Uri path is null: $this"))
}
