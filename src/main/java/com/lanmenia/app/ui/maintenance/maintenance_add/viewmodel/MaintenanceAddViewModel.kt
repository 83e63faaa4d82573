/*
 * Runs the add and edit screen for service, repair cost and licence entries. The type fixed at
 * construction picks the endpoints in refresh, saveMaintenance, markDone and confirmDelete. Server
 * calls go through request or callback, which raise the loading flag, lower it on success or
 * error, and pass errors to apiErrorHandler. The form fields reach back through the
 * MaintenanceDataInterface overrides. Those overrides keep one pending permission request and one
 * activity-result subject, so the view's result callbacks can be forwarded to whichever field
 * asked.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.viewmodel

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.maintenance.maintenance_add.MaintenanceAddActivity
import com.lanmenia.app.ui.maintenance.maintenance_add.dialog.CarChooseDialog
import com.lanmenia.app.ui.maintenance.maintenance_add.model.ActivityResult
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceData
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceFieldsResponse
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import io.reactivex.subjects.PublishSubject
import okhttp3.MultipartBody
import retrofit2.Call
import java.io.File
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import io.reactivex.subjects.BehaviorSubject
import unnamed.MaintenanceAddView
import unnamed.MaintenanceDataInterface
import unnamed.MaintenanceService
import unnamed.MaintenanceUpdateRequestValues
import unnamed.MaintenanceUpdateUseCase
import unnamed.MaintenanceUpdateUseCase2
import io.reactivex.Observable
import retrofit2.Retrofit
import unnamed.UseCase

/**
 * The add and edit form of a service reminder, repair cost or licence: loads the form's fields and,
 * for an existing entry (id given), its values; saves them (with the picked files as a multipart
 * request), marks the entry done or not done, and deletes it. Field values live in one map keyed
 * by field key; validation errors come back under "<key>_error".
 */
class MaintenanceAddViewModel(
    retrofit: Retrofit,
    private val loginManager: LoginManager,
    var view: MaintenanceAddView,
    private val type: Int,
    var apiErrorHandler: ApiErrorHandler,
    private var id: String?,
    private val isDone: Boolean,
    private val isFromApi: Boolean
) : ViewModel(), MaintenanceDataInterface {

    /**
     * Created once per view model and shared by every call below.
     */
    private val service = retrofit.create(MaintenanceService::class.java)
    /**
     * A BehaviorSubject, so a subscriber that attaches after loading still gets the last field
     * list.
     */
    private val fieldsSubject = BehaviorSubject.create<List<MaintenanceField>>()
    private val loadingSubject = BehaviorSubject.create<Boolean>()
    /**
     * Starts as an empty map, so saveMaintenance can read a value before anything loads; refresh
     * replaces the whole map with the loaded entry's values.
     */
    private val valuesSubject = BehaviorSubject.createDefault(LinkedHashMap<String, String>())
    /**
     * Replaced as a whole on each failed save; a successful save leaves the last errors in place.
     */
    private val errorsSubject = BehaviorSubject.createDefault(HashMap<String, String>())
    private val cars = mutableListOf<Detail>() // filled in place: the form's vehicle choosers hold this list, and one open before the cars came lists them now
    /**
     * Replaces the list's contents, and a null wrapper empties it. Then every CarChooseDialog
     * found among the view's fragments is redrawn, so this needs the view's fragment manager
     * whenever car data arrives.
     */
    private val carDataListener = Observer<CarDataWrapper?> { cars.clear(); cars += it?.dataList.orEmpty(); getFragmentManager().fragments.filterIsInstance<CarChooseDialog>().forEach { d -> d.refresh() } }
    /**
     * Only the latest request is kept; a newer call overwrites it, and onRequestPermissionsResult
     * then ignores answers with the older code.
     */
    private var permissionRequest: Pair<Int, PublishSubject<Int>>? = null
    /**
     * Only the latest subject is kept, and onActivityResult forwards every result to it whatever
     * its request code.
     */
    private var resultSubject: PublishSubject<ActivityResult>? = null

    /**
     * Handles taps on the buttons built by actionFields; field types other than done and delete
     * are ignored.
     */
    private val actionListener = MaintenanceDataInterface.ActionListener { field ->
        when (field.type) {
            MaintenanceField.TYPE_DONE -> if (isDone) view.confirmMarkUndone() else view.showCompletionDialog()
            MaintenanceField.TYPE_DELETE -> view.confirmDelete()
        }
    }

    fun fieldsObservable(): Observable<List<MaintenanceField>> = fieldsSubject

    fun loadingObservable(): Observable<Boolean> = loadingSubject

    /**
     * Returned as the subject itself rather than as an Observable, so the form can push changed
     * value maps into it.
     */
    fun getValuesSubject(): BehaviorSubject<LinkedHashMap<String, String>> = valuesSubject

    fun getErrorsSubject(): BehaviorSubject<HashMap<String, String>> = errorsSubject

    fun getCarDataListener(): Observer<CarDataWrapper?> = carDataListener

    /** Loads the form; an existing entry's values first, then its done and delete buttons. */
    fun refresh() {
        // Read once and reused by both the structure call and the values call.
        val key = loginManager.getKey()
        val structure = when (type) {
            MaintenanceAddActivity.getTypeRepair() -> service.getRepairCostStructure(key)
            MaintenanceAddActivity.getTypeDocument() -> service.getLicenceStructure(key)
            else -> service.fetchServiceStructure(key)
        }
        // The values request starts only after the structure arrives, and form is kept for the
        // final publish.
        request(structure) { form: MaintenanceFieldsResponse ->
            val entryId = id ?: return@request fieldsSubject.onNext(form.serviceFields)
            val data = when (type) {
                MaintenanceAddActivity.getTypeRepair() -> service.getRepairCostData(key, entryId)
                MaintenanceAddActivity.getTypeDocument() -> service.getLicenceData(key, entryId)
                else -> service.getServiceData(key, entryId)
            }
            // Values are pushed before fields, so anything built from the new field list can
            // already read them.
            request(data) { values: MaintenanceData ->
                valuesSubject.onNext(values.toMap())
                fieldsSubject.onNext(form.serviceFields + actionFields())
            }
        }
    }

    /** Repair costs have no done state, so they only get the delete button. */
    private fun actionFields(): List<MaintenanceField> {
        // A repair cost yields [DELETE]; any other type yields [DONE, DELETE].
        val types = if (type == MaintenanceAddActivity.getTypeRepair()) listOf(MaintenanceField.TYPE_DELETE)
        else listOf(MaintenanceField.TYPE_DONE, MaintenanceField.TYPE_DELETE)
        // Each action field's key is its type, and it carries the view model's isDone flag.
        return types.map { MaintenanceField().apply { this.type = it; key = it; isDone = this@MaintenanceAddViewModel.isDone } }
    }

    fun saveMaintenance() {
        // Saves with an empty map if no values were ever set.
        val values = valuesSubject.value ?: LinkedHashMap()
        val query = HashMap<String, String?>()
        query["key"] = loginManager.getKey()
        query["api_lang"] = loginManager.getUserLanguage()
        // The id goes only with an existing entry.
        id?.let { query["id"] = it }
        // The file bookkeeping keys are left out of the plain fields; the picked files travel as
        // parts instead.
        val save = MaintenanceUpdateRequestValues(query, values.filterKeys { !isFileKey(it) }, fileParts(values))
        val onSaved = { response: MaintenanceUpdateResponse ->
            if (response.status == MaintenanceUpdateResponse.STATUS_ERROR) {
                val errors = HashMap<String, String>()
                // A validation item with key "date" becomes errors["date_error"] holding its
                // message.
                response.validation?.forEach { errors[it.key + "_error"] = it.message }
                errorsSubject.onNext(errors)
                view.onValidationError()
            } else {
                view.onItemSaved()
            }
        }
        // Raised here because the two use-case paths call callback directly, and only request
        // would raise it.
        loadingSubject.onNext(true)
        when (type) {
            MaintenanceAddActivity.getTypeRepair() -> UseCaseHandler.getInstance().execute(MaintenanceUpdateUseCase2(service), save, callback(onSaved))
            MaintenanceAddActivity.getTypeDocument() -> UseCaseHandler.getInstance().execute(MaintenanceUpdateUseCase(service), save, callback(onSaved))
            else -> request(if (save.filesList.isEmpty()) service.saveService(query, save.fields)
                else service.saveServiceWithFiles(query, save.buildFieldValues(), save.filesList), onSaved)
        }
    }

    /**
     * "photo_paths" and "photo_names" match; "photo" does not.
     */
    private fun isFileKey(key: String) = key.endsWith("_paths") || key.endsWith("_uris") || key.endsWith("_names")

    /** The files a file field picked: its "_paths" and "_uris" lists (entries encoded), in step. */
    private fun fileParts(values: Map<String, String>): List<MultipartBody.Part?> {
        val parts = ArrayList<MultipartBody.Part?>()
        values.filterKeys { it.endsWith("_paths") }.forEach { (pathsKey, paths) ->
            val fieldKey = pathsKey.removeSuffix("_paths")
            // With no "_uris" entry this yields one empty string, so every path gets an empty Uri
            // via getOrElse.
            val uris = values[fieldKey + "_uris"].orEmpty().split(",").map { Uri.decode(it) }
            // Blank paths are dropped before indexing. With paths "p1,p2" and uris "u1", the parts
            // are named field[0] with u1 and field[1] with an empty Uri.
            paths.split(",").map { Uri.decode(it) }.filter { it.isNotBlank() }.forEachIndexed { i, path ->
                parts.add(view.buildUploadPart("$fieldKey[$i]", Uri.parse(uris.getOrElse(i) { "" }), File(path)))
            }
        }
        return parts
    }

    /** Confirmed in the completion dialog: a done entry is reopened as a new one with its values. */
    fun markRenewed() {
        markDone {
            if (isDone) {
                view.onItemSaved()
            } else {
                // With id null, a later refresh fetches no values and adds no action buttons, and
                // saveMaintenance sends no id.
                id = null
                view.reloadData()
            }
        }
    }

    /**
     * Toggles the done state like markRenewed, but always closes the screen afterwards.
     */
    fun markNotRenewed() {
        markDone { view.onItemSaved() }
    }

    private fun markDone(then: () -> Unit) {
        // Toggles: a done entry sends 0 and any other entry sends 1.
        val done = if (isDone) 0 else 1
        // Only licences use the licence endpoint; every other type uses the service one.
        val call = if (type == MaintenanceAddActivity.getTypeDocument()) service.markLicenceDone(loginManager.getKey(), id, done)
        else service.markServiceDone(loginManager.getKey(), id, done)
        request(call) { _: MaintenanceUpdateResponse -> then() }
    }

    fun confirmDelete() {
        val key = loginManager.getKey()
        val call = when (type) {
            MaintenanceAddActivity.getTypeRepair() -> service.deleteRepairCost(key, id)
            MaintenanceAddActivity.getTypeDocument() -> service.deleteLicence(key, id)
            else -> service.deleteService(key, id)
        }
        // onItemRemoved runs only for a non-null response body, because callback skips onData when
        // the value is null.
        request(call) { _: Any -> view.onItemRemoved() }
    }

    private fun <T> request(call: Call<T?>?, onData: (T) -> Unit) {
        loadingSubject.onNext(true)
        ApiCallHandler.execute(call, callback(onData))
    }

    /**
     * Shared by request and the use-case paths in saveMaintenance. Both outcomes lower the loading
     * flag; a null value lowers it without calling onData.
     */
    private fun <T> callback(onData: (T) -> Unit) = object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
        override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
            loadingSubject.onNext(false)
            // The cast is unchecked, so a wrong type fails only when onData receives the value.
            @Suppress("UNCHECKED_CAST")
            (response.value as T?)?.let(onData)
        }

        override fun onError(e: Throwable?) {
            loadingSubject.onNext(false)
            apiErrorHandler.handleError(e)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultSubject?.onNext(ActivityResult(requestCode, resultCode, data))
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // With no pending request the result is ignored.
        val (code, subject) = permissionRequest ?: return
        if (code != requestCode) return
        // all() is true for an empty array, so an empty grant list counts as granted.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) subject.onNext(code)
        else subject.onError(SecurityException("permission refused"))
    }

    override fun isReadOnly(): Boolean = isFromApi

    override fun getCurrency(): String = loginManager.getCurrencySymbol()

    override fun getDistanceUnit(): String = loginManager.getDistanceUnit()

    override fun getPhoneValue(): String = loginManager.getUserSettings()?.contacts?.phone.orEmpty()

    override fun getEmailValue(): String = loginManager.getUserSettings()?.contacts?.email.orEmpty()

    /**
     * Returns the live list, so later car updates show through without another call.
     */
    override fun getOptions(): List<Detail> = cars

    override fun getFragmentManager(): FragmentManager = view.provideFragmentManager()

    override fun getActionListener(): MaintenanceDataInterface.ActionListener = actionListener

    override fun requestPermissions(requestCode: Int, permissions: Array<String>, subject: PublishSubject<Int>) {
        permissionRequest = requestCode to subject
        view.requestPermissions(permissions, requestCode)
    }

    override fun startForResult(intent: Intent, requestCode: Int, subject: PublishSubject<ActivityResult>) {
        resultSubject = subject
        view.startActivityForResult(intent, requestCode)
    }
}
