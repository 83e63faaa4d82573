/*
 * Shows a dialog-style screen where the user picks car groups, and returns the chosen check states
 * to the caller as an activity result. On every resume the groups request runs, and its grouped
 * response goes to the presenter, whose onGroupsSelected callback fills the adapter. The presenter
 * field is lateinit and is set only through setPresenter, so it must be assigned before the first
 * response reaches onNewGroupsSuccess. The "all vehicles" checkbox mirrors a flag kept in
 * loginManager, and its tint follows its checked state.
 */
package com.lanmenia.app.ui.car.car_group_dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroupParent
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe
import com.cyvavan.app.views.custom.ExpandableLayoutManager
import java.util.HashMap
import unnamed.ActivityCarGroupDialogBinding
import unnamed.ApiErrorHandler
import unnamed.CarGroupAdapter
import unnamed.CarGroupCallbacks
import unnamed.CarGroupPresenter
import unnamed.CarGroupPresenterImpl
import unnamed.CarGroupsUseCase
import unnamed.CarRepositoryImpl
import unnamed.DeviceUtils
import unnamed.FabRevealTransition
import unnamed.Logger
import unnamed.TemperatureDataView
import androidx.core.content.ContextCompat
import unnamed.resetTint
import unnamed.localized
import unnamed.setCheckBoxTint

class CarGroupDialogActivity : BaseActivity(), CarGroupCallbacks, TemperatureDataView {

    private lateinit var binding: ActivityCarGroupDialogBinding
    private lateinit var presenter: CarGroupPresenter

    val stateHelper = ApiErrorHandler(this, this, this)
    private val requestRunner = CarGroupsUseCase(CarRepositoryImpl(ApiBase()))
    lateinit var adapter: CarGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCarGroupDialogBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        enableAPI35EdgeToEdgeWorkaround(root)
        // The shared-element reveal is set up only when DeviceUtils.isAvailable() is true.
        // closeDialog uses the same check to choose finishAfterTransition over finish, so both
        // places must stay in step.
        if (DeviceUtils.isAvailable()) {
            setupSharedTransition()
        }

        applyStatusBarColor(R.color.main_dark_gray)

        // The instance is not stored here; the presenter field is filled only when setPresenter is
        // called.
        CarGroupPresenterImpl(this, stateHelper)
        setupRecyclerView()
        setupListeners()
        // setupListeners calls resetTint after its own tint update, so this call applies the
        // state-based tint last.
        updateCheckBoxTint(binding.cbCheck.isChecked)
        (this.applicationContext as App).logEvent("CarGroupDialog", "open")

    }

    private fun setupRecyclerView() {

        adapter = CarGroupAdapter(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = ExpandableLayoutManager(this)
        binding.recyclerView.adapter = adapter

    }

    private fun setupListeners() {

        binding.btnSave.setOnClickListener { view -> handleSave(view) }
        // The checkbox starts from the stored all-vehicles flag, not from the layout's default
        // state.
        val isAllSelected = loginManager.isGroupAllVehiclesValues()
        binding.cbCheck.isChecked = isAllSelected
        updateCheckBoxTint(isAllSelected)

        binding.btnClose.setOnClickListener { view -> handleCloseClick(view) }
        binding.btnBack.setOnClickListener { view -> handleBackClick(view) }

        binding.cbCheck.text = R.string.all_vehicles.localized()
        binding.cbCheck.resetTint()
        binding.cbCheck.setOnClickListener { view -> handleCheckToggle(view) }

    }

    private fun handleSave(view: View) {

        Logger.log("on save: " + adapter.getCheckStatesWithAll())
        val intent = Intent()
        // The adapter's check states travel under the "groups_map" key. RESULT_OK is set before
        // closing so the caller receives them.
        intent.putExtra("groups_map", adapter.getCheckStatesWithAll())
        setResult(RESULT_OK, intent)
        closeDialog()

    }

    private fun handleCloseClick(view: View) {

        setResult(RESULT_CANCELED)
        closeDialog()

    }

    private fun handleBackClick(view: View) {

        setResult(RESULT_CANCELED)
        closeDialog()

    }

    private fun handleCheckToggle(view: View) {

        updateCheckBoxTint(binding.cbCheck.isChecked)
        // The flag is saved on every toggle, independently of Save, so closing or going back keeps
        // the change.
        loginManager.setGroupAllVehiclesValues(binding.cbCheck.isChecked)

    }

    override fun observeOnResume() {

        finish()

    }

    override fun onResume() {

        super.onResume()
        // Because the request runs on every resume, returning to this screen reloads the groups
        // and pushes them through the presenter again.
        requestRunner { result -> result.fold({ onNewGroupsSuccess(it as GetGroupArrayGroupedRe) }, ::onError) }

    }

    private fun onError(error: String) {

    }

    override fun onAuthFailed() {

        forceLogout()

    }

    fun setupSharedTransition() {

        // When the launching intent lacks these extras, the defaults are a transparent color and
        // an icon id of -1.
        val fabColor = intent.getIntExtra("EXTRA_FAB_COLOR", Color.TRANSPARENT)
        val fabIconResId = intent.getIntExtra("EXTRA_FAB_ICON_RES_ID", -1)

        val transition = FabRevealTransition(fabColor, fabIconResId).apply {

            addTarget(binding.fab)

        }

        window.sharedElementEnterTransition = transition

    }

    fun closeDialog() {

        if (DeviceUtils.isAvailable()) {

            finishAfterTransition()

        } else {

            finish()

        }

    }

    /**
     * Serves as the context for the color lookup in updateCheckBoxTint.
     */
    override fun getDialogContext(): Context {

        return this

    }

    fun onNewGroupsSuccess(response: GetGroupArrayGroupedRe) {

        presenter.transform(response)

    }

    fun updateCheckBoxTint(selected: Boolean) {

        // Checked selects colorPrimary and unchecked selects main_gray_inactive. If the lookup
        // returns null, the tint is left as it was.
        val colorRes = if (selected) R.color.colorPrimary else R.color.main_gray_inactive
        val tintStateList = ContextCompat.getColorStateList(getDialogContext(), colorRes)

        tintStateList?.let {

            binding.cbCheck.setCheckBoxTint(it)

        }

    }

    override fun setPresenter(presenter: CarGroupPresenter) {

        this.presenter = presenter

    }

    /**
     * Passes the parent list and the name-to-checked map to the adapter, whose states are read
     * back by handleSave.
     */
    override fun onGroupsSelected(
            parentList: List<CarGroupParent>, groups: HashMap<String, Boolean>
    ) {

        adapter.setData(parentList, groups)

    }

}
