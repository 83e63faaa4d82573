package unnamed

import java.nio.file.Path

/**
 * Get the file portion of path
 */
fun Path.getFileNameString(): String = this.fileName?.toString() ?: ""
