/*
 * Describes a picked attachment and formats its size for display.
 */
package com.lanmenia.app.ui.chat.model

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * A file picked to go with a message: its id (the list id), name, local path, size in bytes and
 * uri; a place has no size, and a ready drawable is shown instead of loading the uri.
 */
data class FileAttachment(
    val id: String,
    val name: String,
    val path: String,
    val size: Long,
    val uri: Uri?,
    val isPlace: Boolean = false,
    val drawableIcon: Drawable? = null,
) {
    /**
     * Below 1 MiB it shows whole KB, e.g. 1536 bytes gives "1 KB" and 500 gives "0 KB"; above that
     * one decimal, e.g. 1572864 gives "1.5 MB", with the default locale's separator.
     */
    val formattedSize: String
        get() = if (size < 1024 * 1024) "${size / 1024} KB" else String.format("%.1f MB", size / (1024.0 * 1024.0))
}
