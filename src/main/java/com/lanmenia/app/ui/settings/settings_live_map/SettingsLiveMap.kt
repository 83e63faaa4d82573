/*
 * A screen that lets the user turn two live-map options on and off: grouping map icons into
 * clusters and drawing territories. onCreate inflates the layout, sets up the toolbar and sets
 * each switch from the values loginManager has stored, and only then attaches the listeners. Each
 * toggle first writes the new value to loginManager, then queues a SaveSettingUseCase on the
 * shared UseCaseHandler to send it to the server as "1" or "0". The screen also watches the access
 * cache and closes itself as soon as access reports that it is not online.
 */
package com.lanmenia.app.ui.settings.settings_live_map

import android.os.Bundle
import android.view.MenuItem
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.settings.settings_live_map.model.MapSetting
import unnamed.ApiCallHandler
import androidx.core.content.ContextCompat
import unnamed.SaveSettingUseCase
import unnamed.SettingsLiveMapBinding
import unnamed.UseCase
import unnamed.UserService

class SettingsLiveMap : BaseActivity() {

    //---------------------------------------------------------------------------------------------

    private lateinit var binding: SettingsLiveMapBinding

    /**
     * Created lazily, so the Retrofit service is only built the first time a switch is toggled.
     */
    private val userService: UserService by lazy {
        retrofit.create(UserService::class.java)
    }

    /**
     * Every save request from this screen goes through this one shared handler instance.
     */
    private val requestExecutor = UseCaseHandler.getInstance()

    //---------------------------------------------------------------------------------------------
    //region Activity callbacks
    //---------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)

        binding = SettingsLiveMapBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        enableAPI35EdgeToEdgeWorkaround(root)

        setupToolbar()
        setupSwitches()
        // Called after the switches are set up, so a cached offline access can close the screen
        // once its content is already in place.
        observeAccess()

        App.instance.logEvent("SettingsLiveMap", "open")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow closes the screen, but the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    //---------------------------------------------------------------------------------------------
    //region Observers
    //---------------------------------------------------------------------------------------------

    private fun observeAccess() {
        // Observed with this activity as the owner, so every new access value is checked against
        // the online flag.
        loginManager.getAccessCache().observe(this) {
            finishIfOffline(it)
        }
    }

    private fun finishIfOffline(access: Access?) {
        // A null access, meaning no value is cached yet, keeps the screen open; only an access
        // whose online flag is false closes it.
        access ?: return
        if (!access.online) {
            finish()
        }
    }

    //endregion

    //---------------------------------------------------------------------------------------------
    //region Private methods
    //---------------------------------------------------------------------------------------------

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
    }

    private fun setupSwitches() {
        // The checked states are set before the listeners are attached, so filling in the stored
        // values does not send any save request.
        binding.clusterSwitch.isChecked = loginManager.isMapIconGrouping()
        binding.territoriesSwitch.isChecked = loginManager.isDrawTerritories()

        // The stored preference is written before the server request is queued, and the two steps
        // do not depend on each other.
        binding.territoriesSwitch.setOnCheckedChangeListener { _, isChecked ->
            loginManager.setDrawTerritories(isChecked)
            saveSetting(MapSetting.SETTING_TERRITORIES, isChecked)
        }
        binding.clusterSwitch.setOnCheckedChangeListener { _, isChecked ->
            loginManager.setMapIconGrouping(isChecked)
            saveSetting(MapSetting.SETTING_CLUSTER, isChecked)
        }
    }

    /**
     * Sends the user key from loginManager, the setting name and the value encoded as "1" or "0".
     * For example, turning clustering on sends (key, "cluster", "1").
     */
    private fun saveSetting(settingName: String, value: Boolean) {
        // A new use case and a new callback are created for each toggle.
        val useCase = SaveSettingUseCase(userService)
        val requestValues = SaveSettingUseCase.RequestValues(
            loginManager.getKey(),
            settingName,
            if (value) "1" else "0"
        )
        val callback = SaveSettingCallback()
        requestExecutor.execute(useCase, requestValues, callback)
    }

    /**
     * A nested class that is not inner, so it keeps no reference to the activity while a request
     * is running.
     */
    private class SaveSettingCallback : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
        override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
            handleResponse(response)
        }

        override fun onError(t: Throwable) {

        }

        private fun handleResponse(response: ApiCallHandler.UseCaseResponse) {

        }
    }

    //endregion

    //---------------------------------------------------------------------------------------------
    //region Public static methods

    companion object {

    }
    //endregion
}
