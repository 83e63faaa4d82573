/*
 * Runs one attachment field of a maintenance form: the upload button opens the system document
 * picker, and each picked file whose path resolves to an existing file is appended to parallel
 * encoded lists in the shared values map and shown as a row with a remove icon. A click goes
 * through canAddFile and openFilePicker, which first requests the storage or media permission if
 * it is missing and retries through permissionObserver. The picker result then arrives through
 * fileResultObserver and flows into handleActivityResult, handlePickedFile and saveAttachment.
 * Removing a row drops the same index from every parallel list, and for already saved files it
 * also queues the removed id under an indexed deleted key. Rows, tags and list entries are matched
 * by position, so the parallel lists must stay the same length and in the same order.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.ActivityResult
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.ui.Button
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * Attachment field that stores picked files as comma-joined lists under keys derived from
 * key: "_names", "_paths" and "_uris" for files added here, "_existing_names" and
 * "_existing_ids" for files already saved.
 */
class MaintenanceFileController(
    ctx: Context,
    parent: ViewGroup,
    data: MaintenanceField,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    @JvmField val valueInterface: MaintenanceDataInterface,
    lifecycle: Lifecycle,
    errorsObservable: BehaviorSubject<HashMap<String, String>>
) :
    BaseChildController(values, errorsObservable, lifecycle) {
    @JvmField
    val context: Context
    @JvmField
    val container: ViewGroup
    @JvmField
    val maintenanceField: MaintenanceField
    @JvmField
    var binding: FieldAttachmentsBinding
    @JvmField
    val tvTitle: TextView
    @JvmField
    val btnUpload: Button
    @JvmField
    val layoutClones: LinearLayout
    /**
     * Limit on saved plus new files, checked only by canAddFile; it is assigned last in init,
     * after addMissingRows and bind have already run.
     */
    @JvmField
    val maxClones: Int
    /**
     * handleActivityResult ignores any result whose request code is not filePickRequestCode.
     */
    @JvmField
    val permissionRequestCode = 1001
    @JvmField
    val filePickRequestCode = 1002
    /**
     * Shared by every subject from createFileResultSubject; only onNext acts, forwarding to
     * handleActivityResult, while errors and completion are ignored.
     */
    @JvmField
    val fileResultObserver = object : Observer<ActivityResult> {
        override fun onComplete() {
        }

        override fun onNext(value: ActivityResult) {
            handleActivityResult(value)
        }

        override fun onSubscribe(handle: Disposable) {
        }

        override fun onError(th: Throwable) {
        }
    }


    /**
     * A fresh subject is made for each picker launch, and the shared observer is subscribed before
     * it is returned, so a result emitted as soon as valueInterface gets it still reaches the
     * observer.
     */
    fun createFileResultSubject(): PublishSubject<ActivityResult> {
        val subject = PublishSubject.create<ActivityResult>()
        subject.subscribe(fileResultObserver)
        return subject
    }


    /**
     * Any emitted value, whatever the int, reruns openFilePicker, which checks the permission
     * again before opening the picker; an error is taken as denial and shows a toast.
     */
    @JvmField
    val permissionObserver = object : Observer<Int> {
        override fun onComplete() {}
        override fun onNext(value: Int) {
            openFilePicker()
        }

        override fun onSubscribe(handle: Disposable) {
        }

        override fun onError(th: Throwable) {
            showToast(R.string.error_file_add_no_permission)
        }
    }

    override val key: String
        get() = maintenanceField.key
    override val rootView: View
        get() = binding.root
    override fun showError(error: String) {
        binding.tvError.text = error
    }

    /**
     * Sets the title from the placeholder and reattaches remove handlers to rows already in
     * layoutClones; it inflates no rows itself.
     */
    override fun bind(value: MaintenanceField) {
        tvTitle.text = value.placeholder
        refreshTags()
    }

    fun createPermissionSubject(): PublishSubject<Int> {
        val subject = PublishSubject.create<Int>()
        subject.subscribe(permissionObserver)
        return subject
    }

    /**
     * A cancelled pick or a result for another request code passes through silently.
     */
    fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK &&
            result.requestCode == filePickRequestCode
        ) {

            handlePickedFile(result)
        }
    }

    /**
     * A missing Uri or an unresolvable path shows the invalid-file toast, but a resolved path
     * whose file does not exist is dropped without any message.
     */
    fun handlePickedFile(result: ActivityResult) {
        val uri = result.data?.data
        if (uri == null) {
            showToast(R.string.error_invalid_file)
            return
        }

        val filePath = resolveFilePath(uri)
        if (filePath == null) {
            showToast(R.string.error_invalid_file)
            return
        }

        val randomFile = File(filePath)
        if (randomFile.exists()) {
            // The stored name is the file name of the resolved path, not a display name read from
            // the Uri.
            val fileName = randomFile.name
            saveAttachment(uri, filePath, fileName)
        }
    }


    /**
     * Appends to the three parallel lists in the same order, so index i in _uris, _paths and
     * _names describes one file, which removeAttachment relies on. Example: names [a.pdf] plus a
     * picked b.jpg gives [a.pdf, b.jpg], and addMissingRows then inflates only the row for b.jpg.
     */
    fun saveAttachment(uri: Uri, filePath: String, fileName: String) {
        val cloneObject = key
        // Save URI
        val uris = arrayOf(*this.readList("${cloneObject}_uris"), uri.toString())
        saveList("${cloneObject}_uris", uris)

        // Save filepath
        val paths = arrayOf(*this.readList("${cloneObject}_paths"), filePath)
        saveList("${cloneObject}_paths", paths)

        // Save name
        val names = arrayOf(*this.readList("${cloneObject}_names"), fileName)
        saveList("${cloneObject}_names", names)

        addMissingRows() // Update UI
    }

    fun showToast(messageResId: Int) {
        Toast.makeText(context, StringResources.getString(messageResId), Toast.LENGTH_LONG).show()
    }

    fun resolveFilePath(uri: Uri): String? {
        return UriFileResolver.resolveFilePath(uri)
    }

    /**
     * On API 33 and above the media-images permission is checked, and below that the write-storage
     * permission.
     */
    fun openFilePicker() {
        val writePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE

        //2. check permission to read storage(older api)/media(newer api)
        if (!PermissionChecker.isPermissionGranted(writePermission, context)
        ) {
            //2.1. Request user for permission
            valueInterface.requestPermissions(
                permissionRequestCode,
                arrayOf(writePermission),
                createPermissionSubject()
            )
            // The picker is not opened here; permissionObserver calls this method again once a
            // value arrives.
            return
        }

        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
        // a stream; the result comes back through the subject passed to startForResult.
        val intent = Intent()
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*") // All files types

        valueInterface.startForResult(
            intent,
            filePickRequestCode,
            createFileResultSubject()
        )
    }

    /**
     * Adds missing rows to the layout.
     */
    fun addMissingRows() {
        //2. find existing rows(from db or user added)
        val existingRowsCount = layoutClones.childCount
        //1. create inflater
        val inflater = LayoutInflater.from(context)

        val cloneObject = key

        val names = this.readList("${cloneObject}_names")
        val existingNames = this.readList("${cloneObject}_existing_names")
        // Saved names come first, the same order refreshTags uses when it indexes children by
        // position.
        val allNames = existingNames + names

        // Starts at the current child count, so only names past the rows already shown get a row.
        // Example: 2 rows shown and 3 names inflates one row for allNames[2].
        for (i in existingRowsCount until allNames.size) {
            val row = inflater.inflate(
                R.layout.row_maintenance_attachment_child,
                layoutClones, false
            )
            val tvName = row.findViewById<TextView>(R.id.tvName)
            tvName.text = allNames[i]
            // The row and its close icon both carry the name as tag; removeAttachment finds the
            // row by that tag, and with duplicate names findViewWithTag returns the first matching
            // row.
            row.tag = allNames[i]

            val ivRemove = row.findViewById<ImageView>(R.id.ivClose)
            ivRemove.tag = allNames[i]
            ivRemove.setOnClickListener { it ->
                val id = it?.tag
                if(id is String) {
                    confirmDelete(id)
                }
            }
            layoutClones.addView(row)
        }
    }

    fun removeAttachment(id: String) {
        Logger.logD("handleCloseClick for $id")

        // An unknown tag returns here, before any list is changed.
        val closedView = layoutClones.findViewWithTag<View>(id) ?: run {
            Logger.logD("closed view not found for $id")
            return
        }

        //remove view
        layoutClones.removeView(closedView)

        //update names
        val allNames = this.readList("${key}_names")
        // With duplicate names the loop keeps the last matching index.
        var index = -1
        // New files are searched first, so a name present in both new and saved lists is removed
        // from the new lists only.
        if (allNames.contains(id)) {
            for (i in allNames.indices) {
                if (allNames[i] == id) {
                    index = i
                }
            }
            if (index == -1) return

            // The same index is filtered out of names, paths and uris so the three lists stay
            // aligned.
            this.saveList("${key}_names", allNames.filterIndexed { i, _ -> i != index }
                .toTypedArray())

            //update all paths
            val allPaths = this.readList("${key}_paths")
            this.saveList("${key}_paths",
                allPaths.filterIndexed { i, _ -> i != index }.toTypedArray())

            //update all uris
            val allUris = this.readList("${key}_uris")
            this.saveList("${key}_uris",
                allUris.filterIndexed { i, _ -> i != index }.toTypedArray())


        } else {
            // A saved file is removed from _existing_names and _existing_ids by position, and its
            // id is queued for deletion.
            val names = this.readList("${key}_existing_names")
            Logger.logD("here1 for $id")
            if(!names.contains(id)) return
            Logger.logD("here2 for $id")
            for (i in names.indices) {
                if (names[i] == id) {
                    index = i
                }
            }
            if (index == -1) return
            Logger.logD("here3 for $id")

            this.saveList("${key}_existing_names", names.filterIndexed { i, _ -> i != index }
                .toTypedArray())

            val paths = this.readList("${key}_existing_ids")
            this.saveList("${key}_existing_ids",
                paths.filterIndexed { i, _ -> i != index }.toTypedArray())


            // Deleted ids go under indexed keys _deleted[0], _deleted[1] and so on, with the total
            // in _deleted_count, and a missing count counts as 0. paths still holds the unfiltered
            // list, so paths[index] is the removed id. Example: count 2 writes _deleted[2] and
            // sets the count to 3.
            val _values = getValue("${key}_deleted_count")
            val dCount  = (_values ?: "0").parseIntSafe()
            setValue("${key}_deleted[${dCount}]", paths[index])
            setValue("${key}_deleted_count", "${dCount + 1}")


        }
        // Removing a row shifts the later rows, so tags and handlers are reassigned by position.
        refreshTags()
    }

    /**
     * removeAttachment runs only from the dialog's onConfirm callback.
     */
    fun confirmDelete(id: String) {
        ConfirmDialog(
            context,
            R.string.delete_file_confirmation, R.string.delete, R.string.cancel,
            object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {

                    removeAttachment(id)
                }
            }).show()
    }

    /**
     * Walks names in the same saved-then-new order as addMissingRows and sets each child's
     * close-icon tag and click handler by index; it stops at the first index with no child or no
     * close icon.
     */
    fun refreshTags() {
        //refresh data at the end
        val allNames = this.readList("${key}_existing_names") + this.readList("${key}_names")
        for (id in allNames) {
            Logger.logD("reset tags names $id")
        }
        if (allNames.isEmpty()) return
        for ((i, id) in allNames.withIndex()) {
            val child = layoutClones.getChildAt(i)
            val ivClose = child?.findViewById<ImageView>(R.id.ivClose) ?: return
            ivClose.tag = id
            ivClose.setOnClickListener { it ->
                val id = it?.tag
                if(id is String) {
                    confirmDelete(id)
                }
            }
        }
    }

    /**
     * binding and layoutClones must be set before addMissingRows, which shows rows for names
     * already in the values map, and bind then reattaches the close handlers.
     */
    init {
        this.context = ctx
        this.container = parent
        this.maintenanceField = data
        val inflater = LayoutInflater.from(ctx)
        this.binding = FieldAttachmentsBinding.inflate(inflater, parent, false)
        this.tvTitle = binding.tvTitle
        this.btnUpload = binding.bUpload
        this.layoutClones = binding.llClones
        addMissingRows()
        btnUpload.applyDefaultStyle()
        btnUpload.setText(StringResources.getString("upload_file"))
        btnUpload.setOnClickListener(object : Button.ClickListener {
            override fun onClick() {
                // The returned boolean is ignored, so a click at the limit does nothing visible.
                canAddFile()
            }
        })
        bind(data)
        this.maxClones = data.maxClones
    }

    /**
     * Saved and new files both count against maxClones. Example: maxClones 3 with 1 saved and 1
     * new gives 2 < 3, so the picker opens; with 2 new files it returns false.
     */
    fun canAddFile(): Boolean {
        val cloneObject = key
        val newNames = this.readList("${cloneObject}_names").size
        val existingFiles = this.readList("${cloneObject}_existing_names").size
        if (newNames + existingFiles < maxClones) {
            this.openFilePicker()
            return true
        }
        return false
    }

    /**
     * A blank or missing value gives an empty array. Entries are stored encoded (saveList), so a
     * name that contains commas stays one entry.
     */
    fun readList(key: String): Array<String> {
        val commaSeparatedValues: String = getValue(key) ?: ""

        return if (commaSeparatedValues.isBlank()) emptyArray()
        else commaSeparatedValues.split(",").map { Uri.decode(it) }
            .toMutableList().toTypedArray()
    }

    /**
     * Joins URI-encoded entries with commas and overwrites the key; an empty array stores an empty
     * string, which readList reads back as an empty array. Example: ["a b", "c,d"] is stored as
     * a%20b,c%2Cd.
     */
    fun saveList(key: String, values: Array<String>) {
        val sb = StringBuilder()
        for (v in values) {
            if (!sb.isBlank()) {
                sb.append(",")
            }
            sb.append(Uri.encode(v))
        }
        setValue(key, sb.toString())
    }
}
