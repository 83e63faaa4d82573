/*
 * Shows a form for adding or editing a maintenance entry whose kind is set by the "type" extra:
 * repair, document or service reminder. onCreate builds the view model from the intent extras and
 * registers this activity as its view and error handler. It then subscribes to the view model's
 * field and loading streams. Each field list rebuilds the child controllers and their views inside
 * binding.llItems. The view model reports outcomes back through the view callbacks below, and
 * activity and permission results are forwarded to it.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.ui.maintenance.maintenance_add.viewmodel.MaintenanceAddViewModel
import java.io.File
import unnamed.ActionConfirmDialog
import unnamed.ActivityMaintenanceAddBinding
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.ConfirmDialog
import androidx.core.content.ContextCompat
import unnamed.Logger
import unnamed.MaintenanceAddView
import unnamed.MaintenanceAddViewModelFactory
import unnamed.MaintenanceFormFactory
import okhttp3.MultipartBody
import unnamed.RequestBodyFactory
import unnamed.StringResources
import unnamed.TemperatureDataView

class MaintenanceAddActivity : BaseActivity(), MaintenanceAddView, TemperatureDataView {

    private lateinit var binding: ActivityMaintenanceAddBinding
    lateinit var viewModel: MaintenanceAddViewModel
    lateinit var apiErrorHandler: ApiErrorHandler
    /**
     * Holds the field and loading subscriptions made in subscribeToViewModel, and is disposed once
     * in onDestroy; RxJava disposes anything added to a disposed CompositeDisposable at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * One controller per field the factory could build, in field order, matching the child views
     * of llItems; these are disposed here before each rebuild and in onDestroy.
     */
    private val controllers: MutableList<BaseChildController> = mutableListOf()

    /**
     * refresh is called only after both subscriptions exist, so what it loads reaches them;
     * reloadData calls this again, which adds two more subscriptions to disposables.
     */
    private fun subscribeToViewModel() {
        disposables.add(
            viewModel.fieldsObservable().observeOn(AndroidSchedulers.mainThread()).subscribe {
                populateList(it)
            }
        )
        disposables.add(
            viewModel.loadingObservable().observeOn(AndroidSchedulers.mainThread()).subscribe {
                showProgress(it)
            }
        )
        viewModel.refresh()
    }

    /**
     * A null list leaves the current form as it is, but any non-null list, even an empty one,
     * first disposes every controller and removes every child view. For example, three fields
     * where the factory returns null for one give two controllers and two views.
     */
    private fun populateList(fields: List<MaintenanceField>?) {
        Logger.logD("populateList with ${fields?.size} items")
        if (fields != null) {
            for (c in controllers) {
                c.dispose()
            }
            controllers.clear()
            binding.llItems.removeAllViews()
            for (f in fields) {
                // Every controller gets the same values and errors subjects from the view model,
                // so all of them read and write one shared form state.
                val vc = MaintenanceFormFactory.createChildController(
                    f,
                    this,
                    binding.llItems,
                    viewModel,
                    viewModel.getValuesSubject(),
                    viewModel.getErrorsSubject(),
                    lifecycle,
                    "",
                    null,
                )
                // A field the factory cannot build is skipped, adding neither a controller nor a
                // view.
                if (vc != null) {
                    controllers.add(vc)
                    binding.llItems.addView(vc.rootView)
                }
            }
        }
    }

    /**
     * A null value leaves the loading view as it was. Emissions already arrive on the main thread
     * through observeOn, where runOnUiThread runs the block at once.
     */
    private fun showProgress(isLoading: Boolean?) {
        runOnUiThread {
            isLoading?.let {
                if (it) {
                    binding.progressLayout.loadingView.visibility = View.VISIBLE
                } else {
                    binding.progressLayout.loadingView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.white_maintenance)
        binding = ActivityMaintenanceAddBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        enableAPI35EdgeToEdgeWorkaround(root)
        (application as App).baseComponent.inject(this)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        apiErrorHandler = ApiErrorHandler(this, this, this)
        // A missing type falls back to TYPE_SERVICE_REMINDER (0), and a missing id yields null,
        // which the title logic treats as adding a new entry. The factory is used only when no
        // view model is already retained for this activity.
        viewModel = ViewModelProvider(this, MaintenanceAddViewModelFactory(retrofit, loginManager, this, intent.getIntExtra("type", TYPE_SERVICE_REMINDER), apiErrorHandler, intent.getStringExtra("id"), intent.getBooleanExtra("isDone", false), intent.getBooleanExtra("isFromApi", false))).get(MaintenanceAddViewModel::class.java)
        // One retained from before a rotation is handed this activity and its error handler.
        viewModel.view = this
        viewModel.apiErrorHandler = apiErrorHandler
        // The car data listener is tied to this activity's lifecycle; onConnected is called last,
        // after the form subscriptions exist.
        carDataUpdaterLiveData.observe(this, viewModel.getCarDataListener())
        setupToolbar()
        subscribeToViewModel()
        (application as App).logEvent("MaintenanceAdd", "open")
        carDataUpdaterLiveData.onConnected()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.ic_search_back_png))
        binding.btnSave.setOnClickListener { onSaveClick(it) }
        binding.btnSave.text = StringResources.getString(R.string.save)
        val id = intent?.getStringExtra("id")
        // The type here defaults to -1 rather than the 0 used in onCreate, so with no type extra
        // the else branch gives null and tvTitle keeps its layout text.
        val type = intent?.getIntExtra("type", -1)
        // For example, type 2 with no id gives new_document, and type 1 with an id gives edit.
        val title = when(type) {
            TYPE_REPAIR -> {
                if (id == null) R.string.add_repairs else R.string.edit
            }
            TYPE_DOCUMENT -> {
                if (id == null) R.string.new_document else R.string.edit_document
            }
            TYPE_SERVICE_REMINDER -> {
                if (id == null) R.string.new_service_reminder else R.string.edit
            }
            else -> null
        }
        title?.let {
            binding.tvTitle.text = StringResources.getString(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the screen, but the super result is still returned for every item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onSaveClick(v: View) {
        // With no network the click does nothing in this method.
        if (isNetworkAvailable(this)) {
            viewModel.saveMaintenance()
        }
    }

    /**
     * Confirming marks the entry renewed, and cancelling marks it not renewed; both go to the view
     * model.
     */
    override fun showCompletionDialog() {
        ActionConfirmDialog(
            this,
            object : ActionConfirmDialog.ActionDialogListener {
                override fun onConfirm() {
                    viewModel.markRenewed()
                }

                override fun onCancel() {
                    viewModel.markNotRenewed()
                }
            }
        ).show()
    }

    override fun closeScreen() {
        finish()
    }

    override fun provideFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * A reload request from the error handler logs the user out instead of reloading the form.
     */
    override fun onReloadRequested() {
        forceLogout()
    }

    override fun onItemSaved() {
        Toast.makeText(applicationContext, StringResources.getString(R.string.item_saved), Toast.LENGTH_LONG).show()
        // RESULT_OK goes back to the fragment that opened this screen through start, under its
        // request code.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onValidationError() {
        Toast.makeText(this, StringResources.getString(R.string.maintenance_add_error_validation), Toast.LENGTH_LONG).show()
    }

    override fun onItemRemoved() {
        Toast.makeText(applicationContext, StringResources.getString(R.string.item_removed), Toast.LENGTH_LONG).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun confirmDelete() {
        ConfirmDialog(
            this,
            R.string.delete_confirmation,
            R.string.delete,
            R.string.cancel,
            object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    viewModel.confirmDelete()
                }
            }
        ).show()
    }

    /**
     * Confirming calls markRenewed, the same call as confirming the completion dialog.
     */
    override fun confirmMarkUndone() {
        ConfirmDialog(
            this,
            R.string.maintenance_add_mark_undone_title,
            R.string.yes,
            R.string.cancel,
            object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    viewModel.markRenewed()
                }
            }
        ).show()
    }

    override fun buildUploadPart(
        partName: String,
        fileUri: Uri,
        file: File
    ): MultipartBody.Part {
        // This activity is passed as the context used to build the part from the URI and file.
        return RequestBodyFactory.createPart(partName, fileUri, this, file)
    }

    /**
     * The car data listener is detached and attached again before resubscribing, so car updates
     * keep reaching the view model after a reload.
     */
    override fun reloadData() {
        carDataUpdaterLiveData.removeObserver(viewModel.getCarDataListener())
        carDataUpdaterLiveData.observe(this, viewModel.getCarDataListener())
        subscribeToViewModel()
    }

    override fun onDestroy() {
        // Controllers are disposed before the activity's own subscriptions, and super runs last.
        for (c in controllers) {
            c.dispose()
        }
        controllers.clear()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The type codes are service reminder 0, repair 1 and document 2. Callers read them through
     * the getters, since the constants are private.
     */
    companion object {
        private const val TYPE_REPAIR = 1
        private const val TYPE_SERVICE_REMINDER = 0
        private const val TYPE_DOCUMENT = 2

        fun getTypeRepair(): Int {
            return TYPE_REPAIR
        }

        fun getTypeService(): Int {
            return TYPE_SERVICE_REMINDER
        }

        fun getTypeDocument(): Int {
            return TYPE_DOCUMENT
        }

        /**
         * A null isDone is stored as false. The id extra is set only when non-null, so a null id
         * opens the screen in add mode. The result comes back to the fragment under requestCode.
         */
        fun start(fragment: Fragment, type: Int, isDone: Boolean?, id: String?, requestCode: Int, isFromApi: Boolean) {
            val intent = Intent(fragment.context, MaintenanceAddActivity::class.java)
            intent.putExtra("type", type)
            id?.let {
                intent.putExtra("id", it)
            }
            intent.putExtra("isDone", isDone ?: false)
            intent.putExtra("isFromApi", isFromApi)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
