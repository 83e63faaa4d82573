/*
 * Shows the territory list screen and acts as the view for a TerritoryPresenter, which it builds
 * in onCreate with a TerritoryService, the login manager and an ApiErrorHandler. The presenter
 * drives the screen by calling showTerritories, removeTerritory, showLoading, showMessage and
 * editTerritory, and it reloads through presenter.start. The add button and edit requests both go
 * through openTerritoryForm, which starts AddTerritoryActivity under presenter.requestCode; the
 * result returns through onActivityResult to the presenter. Access-cache changes can close the
 * screen at any time once territories access is reported as false.
 */
package com.lanmenia.app.ui.settings.settings_territories

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory
import unnamed.ActivityTerritoriesBinding
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.TemperatureDataView
import unnamed.TerritoriesContract
import unnamed.TerritoriesView
import unnamed.TerritoryPresenter
import unnamed.TerritoryService
import unnamed.localized

class TerritoriesActivity : BaseActivity(), TerritoriesView, TemperatureDataView {

    companion object {

        fun start(ctx: Context) {
            val intent = Intent(ctx, TerritoriesActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTerritoriesBinding
    private lateinit var presenter: TerritoriesContract
    lateinit var adapter: CarDetailAdapter
    /**
     * True only between onStart and onStop; the presenter reads it through isActive.
     */
    private var started = false

    /**
     * Registered as a field initializer so it exists before the activity is created, since the
     * Activity Result API rejects registration after the activity is STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onPermissionResult(granted)
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) { finishIfNoTerritoryAccess(it) }
    }

    /**
     * A null Access is ignored, so the screen stays open until a non-null value arrives; only
     * territories == false finishes it.
     */
    private fun finishIfNoTerritoryAccess(access: Access?) {
        if (access == null) return

        if (!access.territories) {
            finish()
        }
    }


    /**
     * The adapter gets presenter.listener, so row interactions are routed to the presenter rather
     * than handled here; this needs the presenter field already set.
     */
    private fun setupRecyclerView() {
        adapter = CarDetailAdapter(this, presenter.listener)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this@TerritoriesActivity,
                    R.drawable.ic_action_back_white_png
                )
            )
        }
    }

    private fun setupAddButton() {
        binding.addButton.setOnClickListener { onAddButtonClick(it) }
    }

    private fun onAddButtonClick(view: View) {

        // Either location permission is enough to open the form
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            openTerritoryForm(null)
        } else {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                openTerritoryForm(null)
            } else {
                // Only fine location is requested; whatever the user answers, onPermissionResult
                // is called.
                permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            }
        }

    }

    // The form opens whether or not the permission was granted
    private fun onPermissionResult(granted: Boolean) {
        openTerritoryForm(null)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Reruns the same presenter.start call that onCreate uses for the first load.
     */
    override fun requestRefresh() {
        presenter.start()
    }

    /**
     * A null item opens the form empty (add button path), a non-null one is put in the "territory"
     * extra (editTerritory path); either way the result is matched by presenter.requestCode in
     * onActivityResult.
     */
    fun openTerritoryForm(item: Territory?) {
        val intent = Intent(this, AddTerritoryActivity::class.java)
        if (item != null) intent.putExtra("territory", item)
        startActivityForResult(intent, presenter.requestCode)
    }

    override fun setPresenter(presenter: TerritoriesContract) {
        this.presenter = presenter
    }

    override fun editTerritory(item: Territory) {
        openTerritoryForm(item)
    }

    override fun showTerritories(items: MutableList<BaseListItem>) {
        adapter.updateItems(items)
    }

    override fun showLoading(show: Boolean) {
        binding.loadingLayout.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showMessage(stringRes: Int) {
        Toast.makeText(this, stringRes.localized(), Toast.LENGTH_LONG).show()
    }


    override fun isActive(): Boolean {
        return started
    }

    override fun removeTerritory(id: String) {
        adapter.removeItem(id)
    }

    /**
     * Only the two codes reach the presenter; the returned Intent is not forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)

        binding = ActivityTerritoriesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)

        // The service built from retrofit is the presenter's only network dependency passed here.
        val journeyService =
            retrofit.create(TerritoryService::class.java)

        TerritoryPresenter(
            this,
            journeyService,
            loginManager,
            ApiErrorHandler(this, this, this)
        )

        // These setup steps run after the presenter constructor, because setupRecyclerView
        // dereferences the lateinit presenter.
        setupToolbar()
        setupRecyclerView()
        setupAddButton()

        // Observed with this activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        observeAccess()

        // The presenter constructor is expected to hand itself back through setPresenter, so it
        // must run before setupRecyclerView reads presenter.listener.
        presenter.start()

        App.instance.logEvent("SettingsTerritories", "open")
    }

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        // Cleared before super.onStop so isActive already returns false while the stop is
        // processed.
        started = false
        super.onStop()
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes the screen instead of navigating to a
     * parent activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
