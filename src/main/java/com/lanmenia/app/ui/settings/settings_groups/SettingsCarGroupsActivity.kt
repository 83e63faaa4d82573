/*
 * Shows the user's car groups and lets each be switched on or off through the server's "active"
 * setting. onCreate injects dependencies and opens a Realm instance. The list first fills from the
 * car groups stored in Realm. Each onResume then reloads them through GetCarGroupsUseCase and
 * replaces the adapter data. Ticking or unticking a row sends a ChangeCarGroupSettingUseCase
 * request whose outcome is ignored. An access observer closes the screen once group settings are
 * no longer allowed.
 */
package com.lanmenia.app.ui.settings.settings_groups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cargroups.GetCarGroupsUseCase
import carsettings.ChangeCarGroupSettingUseCase
import com.livegps.R
import com.lanmenia.app.adapter.SettingsCarGroupAdapter
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity2
import com.lanmenia.app.base.usecase.UseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.ChangeCarGroupSettingResponse
import com.lanmenia.app.utils.AppUpdater
import com.lanmenia.app.utils.GroupConverter
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe
import com.cyvavan.app.views.custom.ExpandableLayoutManager
import entities.CarGroup
import ids.ViewIds
import io.realm.Realm
import javax.inject.Inject
import retrofit2.Retrofit
import userapi.ResponseWrapper
import userapi.UserService

class SettingsCarGroupsActivity : BaseActivity2() {
    /**
     * Lazy so the first read comes after onCreate has injected retrofit; reading it earlier would
     * hit an uninitialised lateinit.
     */
    private val userService: UserService by lazy { retrofit.create(UserService::class.java) }
    private val changeCarGroupSetting: ChangeCarGroupSettingUseCase by lazy { ChangeCarGroupSettingUseCase(userService) }
    private val useCaseExecutor = UseCaseHandler.getInstance()

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var carGroupsUseCase: GetCarGroupsUseCase

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var appUpdater: AppUpdater

    lateinit var adapter: SettingsCarGroupAdapter
    lateinit var realm: Realm

    /**
     * Maps a row toggle to a server request, for example id "12" checked becomes (apiKey, 12,
     * "active", 1) and unchecked sends 0.
     */
    private val groupSelectionListener = object : SettingsCarGroupAdapter.CheckChangeListener {
        override fun onCheckChanged(id: String, selected: Boolean) {
            // Ids that are not integers are dropped without a request or any feedback.
            id.toIntOrNull()?.let { carGroupId ->
                val params = ChangeCarGroupSettingUseCase.ChangeCarGroupSettingParams(
                    loginManager.getApiKey(),
                    carGroupId,
                    "active",
                    if (selected) 1 else 0
                )
                val callback = CarGroupSettingCallback()
                useCaseExecutor.execute(changeCarGroupSetting, params, callback)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimaryDark)
        setContentView(R.layout.activity_settings_car_groups)
        (this.getApplication() as App).component().inject(this)
        // This instance backs the adapter's query results, so it stays open for the activity's
        // lifetime and is closed only in onDestroy.
        realm = Realm.getDefaultInstance()
        setupRecycler()
        setupToolbar()
        observeAccess()
        App.instance().trackEvent("SettingsCarGroups", "open")
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * The home arrow finishes the screen and still passes the item on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // adapter is set in onCreate, so it is always initialised when onPause runs.
        if (adapter.hasInactiveCarGroups()) {
            App.instance().trackEvent("SettingsCarGroups", "has unselected")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list refreshes after returning to the screen; success goes
        // to showGroups and failures go to the empty onError.
        carGroupsUseCase.execute {
            it.handle(
                { re ->
                    onNewGroupsSuccess(re)
                },
                { errorMsg ->
                    onError(errorMsg)
                })
        }
    }

    private fun observeAccess() {
        loginManager.accessUpdates().f(this, Observer { access ->
            if (access == null) {
                return@Observer
            }
            if (!access.vehGroupSettings) {
                finish()
            }
        })
    }

    private fun setupRecycler() {
        ExpandableLayoutManager(this).also {
            findViewById<RecyclerView>(ViewIds.carGroupsList).layoutManager = it
            findViewById<RecyclerView>(ViewIds.carGroupsList).setHasFixedSize(true)
        }

        // Fills the list from stored groups before the network reload in onResume replaces them
        // via setData.
        val groups = realm.where(CarGroup::class.java).findAll()
        adapter = SettingsCarGroupAdapter(this, groups, groupSelectionListener)
        findViewById<RecyclerView>(ViewIds.carGroupsList).adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.t(false)
        supportActionBar?.s(true)
        supportActionBar?.v(androidx.core.content.a_2.f(this, R.drawable.ic_action_back_white_png))
    }

    /** Updates the user interface when car groups were received successfully */
    private fun onNewGroupsSuccess(re: GetGroupArrayGroupedRe) {
        showGroups(re)
    }

    /** Called when loading car groups failed; the error is not shown */
    private fun onError(errorMsg: String) {
    }

    /** Function that displays provided car groups. */
    fun showGroups(response: GetGroupArrayGroupedRe) {
        // The converted server response replaces the Realm-backed rows that the adapter started
        // with.
        val groups = GroupConverter.convert(response)
        adapter.setData(groups)
    }

    private class CarGroupSettingCallback : UseCase.UseCaseCallback<ResponseWrapper.ApiResponse<ChangeCarGroupSettingResponse>> {
        /**
         * Both outcomes are ignored, so the screen does not react to whether a toggle was saved.
         */
        override fun onSuccess(response: ResponseWrapper.ApiResponse<ChangeCarGroupSettingResponse>) { }
        override fun onFailure(e: Throwable) { }
    }

    companion object {
        /**
         * Opens this screen from any Context without extras.
         */
        fun start(ctx: Context) {
            val intent = Intent(ctx, SettingsCarGroupsActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
