/*
 * Opens chat attachments already on the device, or downloads them through the system
 * DownloadManager, and asks for storage permission first when it is missing. openOrDownload is the
 * entry point: it checks permission, tries openExistingFile, then either enqueues an http download
 * or views a local path. onPermissionResult replays the call saved in pendingFileData. Lookups and
 * download destinations go through MediaStore on Android Q and later, and through a per-MIME
 * directory before that. The download manager and completion receiver are created together on the
 * first enqueue; after that, activity start and stop register and unregister the receiver, and a
 * finished download is opened only when its id matches the listener's pending id.
 */
package com.lanmenia.app.feature.messaging.conversation.util

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lanmenia.app.app.App
import java.io.File
import unnamed.containsAnyKeyword
import unnamed.getContentUri
import unnamed.getDirectoryPath
import unnamed.getMimeType
import unnamed.getRelativePath

/**
 * Helper responsible for handling file download lifecycle during chat conversations.
 *
 * The activity delegates all storage-permission, download, and file-opening logic to this class
 * and listens for outcomes through [FileDownloadListener].
 */
class FileDownloadHelper(
    private val activity: FragmentActivity,
    private val listener: FileDownloadListener
) {
    /**
     * Stays null until initDownloadManager runs on the first enqueue, and checkDownloadCompletion
     * does nothing while it is null.
     */
    private var downloadManager: DownloadManager? = null
    /**
     * Null until the first download, so the lifecycle callbacks below skip registration before
     * then.
     */
    private var receiver: FileDownloadBroadcastReceiver? = null

    /**
     * Temporary storage used when we need to ask for permission and resume the download later.
     */
    private var pendingFileData: FileData? = null

    /**
     * Ties receiver registration to the activity being started; the null-checked calls mean
     * nothing happens until initDownloadManager has created the receiver.
     */
    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                receiver?.register(activity)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // unregisterReceiver throws if the receiver is not registered, so this relies on a
                // registration made earlier by onStart or initDownloadManager.
                receiver?.unregister(activity)
            }
        })
    }

    /**
     * Handles a file that already exists locally. Returns true when a matching file was found,
     * otherwise false.
     */
    private fun openExistingFile(name: String, mimeType: String): Boolean {
        // Branches are tried in order and depend on the API level. Returning true tells
        // openOrDownload to stop, and false sends it on to a download. Example: on API 30,
        // photo.png with mime image/png skips the first branch, hits the second, and is only
        // reported through onFileAlreadySaved, not opened.
        return when {
            // Matches API 29 exactly; images found here are reported as saved, not opened.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                    && mimeType.containsAnyKeyword(listOf("image", "jpg", "png")) -> {
                val uri = queryMediaUri(name, mimeType)
                if (uri == null) {
                    false
                } else {
                    listener.onFileAlreadySaved()
                    true
                }
            }

            // Covers any later level where the name or mime contains png; the lookup is forced to
            // image/png, the same type openOrDownload uses when it enqueues a name containing
            // .png.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    listOf(name, mimeType).any { it.contains("png") } -> {
                val uri = queryMediaUri(name, "image/png")
                if (uri == null) {
                    false
                } else {
                    listener.onFileAlreadySaved()
                    true
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // toFile needs a file scheme, which queryMediaUri supplies by building the Uri
                // from the DATA path.
                val uri = queryMediaUri(name, mimeType) ?: return false
                val file = uri.toFile()
                // The path is re-shared through FileProvider with a read grant so the viewer app
                // can open it.
                val authority = activity.applicationContext.packageName + ".provider"
                val viewUri = FileProvider.getUriForFile(activity, authority, file)
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                viewIntent.setDataAndType(viewUri, mimeType.getMimeType())
                launchViewer(viewIntent, mimeType)
                true
            }

            else -> {
                // Before Q the file is looked up directly on disk, and a name that escapes the
                // directory counts as not found.
                val existingFile = findLegacyFile(name, mimeType) ?: return false
                val viewIntent = createViewIntent(existingFile, mimeType)
                // The file exists, so true is still returned after reporting that no app can open
                // it, which keeps the caller from downloading it again.
                if (viewIntent.resolveActivity(activity.packageManager) == null) {
                    listener.onNoAppToOpenFile()
                    return true
                }
                launchViewer(viewIntent, mimeType)
                true
            }
        }
    }

    /**
     * Resolves a destination Uri first, and returns without enqueuing or notifying the listener
     * when none can be made.
     */
    private fun enqueueDownload(url: String, name: String, mimeType: String) {
        val destinationUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertMediaUri(name, mimeType)
        } else {
            // Before Q, a name that resolves outside the target directory, such as one containing
            // ../, gets no destination.
            val directory = File(mimeType.getDirectoryPath(activity))
            if (isInsideDirectory(directory, File(directory, name))) legacyFileUri(name, mimeType) else null
        } ?: return

        // The request allows Wi-Fi and mobile networks and shows a notification that stays after
        // completion.
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            setTitle(name)
            setMimeType(mimeType)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationUri(destinationUri)
        }

        // Must run before enqueue: it creates the manager and registers the completion receiver,
        // and the !! relies on that.
        initDownloadManager()
        val downloadId = downloadManager!!.enqueue(request)
        // The listener keeps the id; getPendingDownloadId later hands it back so that only this
        // download is opened on completion.
        listener.onDownloadStarted(name, downloadId)
    }

    private fun findLegacyFile(name: String, mimeType: String): File? {
        val directoryPath = mimeType.getDirectoryPath(activity)
        val directory = File(directoryPath)
        val file = File(directory, name)
        if (!isInsideDirectory(directory, file)) return null
        return if (file.exists()) file else null
    }

    /**
     * Compares canonical paths so that .. segments and symlinks are resolved first; the appended
     * separator stops a sibling with a longer name from matching. Example: directory /data/Pics
     * gives the base /data/Pics/, so /data/Pics2/a.png and /data/a.png (from ../a.png) fail, while
     * /data/Pics/a.png passes.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * Creates a MediaStore row for the file on Q and later, then reads back its DATA column so
     * DownloadManager gets a plain file Uri. Returns null when the insert, the query, the row or
     * the column is missing, and use closes the cursor on every path.
     */
    private fun insertMediaUri(name: String, mimeType: String): Uri? {
        val contentResolver = activity.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, mimeType.getRelativePath(activity))
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }

        val collection = mimeType.getContentUri()
        val newUri = contentResolver.insert(collection, values) ?: return null

        val cursor = contentResolver.query(
            newUri,
            arrayOf(MediaStore.MediaColumns.DATA),
            null,
            null
        ) ?: return null

        return cursor.use { c ->
            if (c.moveToFirst()) {
                val columnIndex = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (columnIndex >= 0) {
                    val filePath = c.getString(columnIndex)
                    return@use Uri.fromFile(File(filePath))
                }
            }
            null
        }
    }

    /**
     * Builds the destination without checking it; enqueueDownload calls this only after
     * isInsideDirectory passes.
     */
    private fun legacyFileUri(name: String, mimeType: String): Uri {
        val directoryPath = mimeType.getDirectoryPath(activity)
        val file = File(File(directoryPath), name)
        return Uri.fromFile(file)
    }

    private fun queryMediaUri(name: String, mimeType: String): Uri? {
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.RELATIVE_PATH
        )
        val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.RELATIVE_PATH} = ?"
        val selectionArgs = arrayOf(name, mimeType.getRelativePath(activity))
        val contentUri = mimeType.getContentUri()

        return activity.contentResolver.query(contentUri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (idx >= 0) {
                    val path = cursor.getString(idx)
                    return@use Uri.parse("file://$path")
                }
            }
            null
        }
    }

    /**
     * Used by the pre-Q branch; the read grant lets the receiving app open the content Uri.
     */
    private fun createViewIntent(file: File, mimeType: String): Intent {
        val fileUri = FileProvider.getUriForFile(activity, "com.livegps.provider", file)
        val type = mimeType.getMimeType()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(fileUri, type)
        return intent
    }

    /**
     * API 33 and later check READ_MEDIA_IMAGES; older levels check WRITE_EXTERNAL_STORAGE.
     */
    private fun hasStoragePermission(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called from the receiver for every completion broadcast. It asks for all successful
     * downloads but reads only the first row the query returns. It reports that row's title as
     * completed and opens the file only when the row's id equals the listener's pending id.
     */
    private fun checkDownloadCompletion() {
        val manager = downloadManager ?: return
        val query = DownloadManager.Query().apply {
            setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        }

        val pendingId = listener.getPendingDownloadId()
        val cursor = manager.query(query)
        if (cursor.moveToNext()) {
            val downloadedId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
            val name = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
            val mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
            listener.onDownloadCompleted(name)

            if (pendingId != null && downloadedId == pendingId) {
                openExistingFile(name, mimeType)
            }
        }
        // Closed whether or not a row was found.
        cursor.close()
    }

    /**
     * Saves the arguments first so that onPermissionResult can replay the call. When a rationale
     * is due, only the listener is told and no request is made here.
     */
    private fun queueDownloadWithPermission(url: String, name: String, mimeType: String) {
        pendingFileData = FileData(url, name, mimeType)

        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (shouldShowRationale) {
            listener.onShowPermissionRationale()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Entry point; any null argument ends the call silently.
     */
    fun openOrDownload(url: String?, name: String?, mimeType: String?) {
        url ?: return
        name ?: return
        mimeType ?: return

        if (!hasStoragePermission()) {
            queueDownloadWithPermission(url, name, mimeType)
            return
        }

        // An existing file wins over a new download.
        val opened = openExistingFile(name, mimeType)
        if (opened) return

        // The http prefix also covers https. Example: a name of chat.png with mime
        // application/octet-stream is enqueued as image/png.
        if (url.startsWith("http")) {
            val resolvedMime = if (name.contains(".png")) "image/png" else mimeType
            enqueueDownload(url, name, resolvedMime)
            return
        }

        // Any other url is treated as a local path and shown as an image, using the same
        // FileProvider authority as the Q branch of openExistingFile.
        val file = File(url)
        val authority = activity.applicationContext.packageName + ".provider"
        val uri: Uri = FileProvider.getUriForFile(activity, authority, file)
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "image/*")
        }
        val packageManager = activity.packageManager
        if (viewIntent.resolveActivity(packageManager) == null) {
            listener.onNoAppToOpenFile()
            return
        }
        activity.startActivity(viewIntent)
    }

    /**
     * Runs only once. The receiver is registered here because the lifecycle observer registers an
     * existing receiver only at the next ON_START.
     */
    private fun initDownloadManager() {
        if (downloadManager == null) {
            downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val newReceiver = FileDownloadBroadcastReceiver()
            newReceiver.register(activity)
            receiver = newReceiver
        }
    }

    /**
     * Only the first grant result is checked. The saved request is replayed through
     * openOrDownload, which checks permission again before doing anything. This method receives no
     * request code, so matching code 100 is up to its caller.
     */
    fun onPermissionResult(grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingFileData?.let { data ->
                openOrDownload(data.url, data.name, data.mimeType)
            }
        }
    }

    /**
     * Asks for the media or storage permissions chosen by API level, with the fixed request code
     * 100.
     */
    fun requestStoragePermission() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }

        ActivityCompat.requestPermissions(
            activity,
            permissions,
            100
        )
    }

    /**
     * Image types are started without a resolve check. Other types are first resolved against the
     * application's package manager, and onNoAppForMimeType is reported when nothing handles them.
     */
    private fun launchViewer(intent: Intent, mimeType: String) {
        if (mimeType.contains("image")) {
            activity.startActivity(intent)
        } else {
            val appContext = App.instance
            val packageManager = appContext.packageManager
            if (intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent)
            } else {
                listener.onNoAppForMimeType()
            }
        }
    }

    /**
     * Inner class so that onReceive can reach checkDownloadCompletion on this helper.
     */
    inner class FileDownloadBroadcastReceiver : BroadcastReceiver() {
        fun register(context: Context) {
            val action = DownloadManager.ACTION_DOWNLOAD_COMPLETE
            val intentFilter = IntentFilter(action)
            // Exported because the completion broadcast is sent by the system download service,
            // not by this app.
            context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED)
        }

        fun unregister(context: Context) {
            context.unregisterReceiver(this)
        }

        /**
         * Ignores null intents and any action other than download complete.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> checkDownloadCompletion()
                else -> return
            }
        }
    }

    /**
     * Callbacks the activity implements; getPendingDownloadId is the only one the helper reads a
     * value from.
     */
    interface FileDownloadListener {
        fun onNoAppForMimeType()
        fun onNoAppToOpenFile()
        fun onDownloadStarted(fileName: String, downloadId: Long)
        fun getPendingDownloadId(): Long?
        fun onFileAlreadySaved()
        fun onShowPermissionRationale()
        fun onDownloadCompleted(fileName: String)
    }

    companion object {

    }

    /**
     * Holds the arguments of a request that waits while permission is asked for.
     */
    data class FileData(
        val url: String,
        val name: String,
        val mimeType: String
    )
}
