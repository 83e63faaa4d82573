/*
 * Shows the car map screen, with a presenter (CarMapPresenterContract) that owns the map logic
 * while this fragment handles views, navigation, permissions and lifecycle. In onCreate it takes
 * the map settings view model and subscribes to settings, socket route and position updates, and
 * marker data, forwarding each change to the presenter. onViewCreated builds the presenter from
 * the view model's saved camera, follow, car and beacon state, and onPause writes that state back,
 * so it survives view recreation. The presenter calls back through the CarMapView methods to
 * toggle views, read resources and open other screens.
 */
package com.lanmenia.app.ui.menu.menu_car_map

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import errors.ApiErrorCallbacks
import logging.DebugLog
import transitions.FabTransition

import com.google.android.gms.maps.SupportMapFragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.localisation.translate
import com.lanmenia.app.network.api.ApiErrorHandler
import com.lanmenia.app.ui.beacons_search.BeaconsSearchFragment
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.car.car_group_dialog.CarGroupDialogActivity
import com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment
import com.lanmenia.app.ui.map_settings.MapSettingsDialogFragment
import com.lanmenia.app.ui.map_settings.MapSettingsViewModel
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.search.search_container.SearchActivity
import com.lanmenia.app.utils.PermissionsHelper
import com.lanmenia.app.utils.SdkUtils
import com.lanmenia.app.utils.extensions.formatMessage
import com.lanmenia.app.utils.extensions.observe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_car_map.*

class CarMapFragment : BaseFragment(), View.OnClickListener, CarMapView, ApiErrorCallbacks {

    // Assigned only through attachPresenter; everything from initClickListeners onward
    // dereferences it, so it must be set before those calls run.
    private lateinit var presenter: CarMapPresenterContract

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var carDataUpdaterLiveData: MapMarkersLiveData

    // Set in onCreate, which runs before onViewCreated reads the saved camera and selection state
    // from it.
    private lateinit var mapSettingsDialogViewModel: MapSettingsViewModel

    // Holds the currently shown beacon dialog so a new one can dismiss it first.
    private var beaconDetailFragment: MapBeaconDetailFragment? = null

    // Identifies the car group dialog result in onActivityResult; the permission request uses the
    // presenter's own code instead.
    private val requestCode = 12231

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.run {
            val baseActivity: BaseActivity = this as BaseActivity
            val api = baseActivity.getRetrofit()
            val ws = baseActivity.getLoginManager()
            // The constructed presenter is not stored from this expression; the field is filled
            // through attachPresenter. The four view model values restore what onPause saved last
            // time.
            CarMapPresenter(this@CarMapFragment, api, ws, this, ApiErrorHandler(this@run, this@CarMapFragment, this@CarMapFragment),
                    mapSettingsDialogViewModel.cameraPosition(),
                    mapSettingsDialogViewModel.isFollowingCar(),
                    mapSettingsDialogViewModel.selectedCar(),
                    mapSettingsDialogViewModel.selectedBeacon())
        }
        setupToolbar()
        setHasOptionsMenu(true)
        // Runs after the presenter exists, since the request code comes from it.
        requestLocationPermission()
        initClickListeners()
        setupAllCarsButton()
    }

    private fun initClickListeners() {
        fab_map_settings.setOnClickListener(this)
        fabCarGroups.setOnClickListener(this)
        fab_map_beacons.setOnClickListener(this)
        // Called after the listeners so the filter state is applied once the views are wired.
        presenter.updateFilterState()
    }

    private fun requestLocationPermission() {
        // Runtime permission prompts exist only from API 23; on older versions the manifest grant
        // suffices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            val context = context
            if (context != null && !PermissionsHelper.hasPermissions(permissions, context)) {
                requestPermissions(permissions.toTypedArray(), presenter.getRequestCode())
            }
        }
    }

    //region CarMapView interface
    override fun hasLocationPermission(): Boolean {
        // Returns false while detached, when there is no context to check with.
        return context?.let { PermissionsHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, it) }
                ?: false
    }

    override fun attachPresenter(presenter: CarMapPresenterContract) {
        this.presenter = presenter
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun setLocationIconVisible(isVisible: Boolean) {
        ivLocation.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun refreshCarData() {
        carDataUpdaterLiveData.refresh()
    }

    private fun setupAllCarsButton() {
        bAllCars.translate()
        bAllCars.setOnClickListener { presenter.zoomOutToAll(true) }
    }

    override fun setAllCarsButtonVisible(isVisible: Boolean) {
        // Safe call because the synthetic view lookup can be null when the view is gone.
        bAllCars?.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    // Falls back to 0 when detached; getDimension2 and getPixelSize below do the same with 0f and
    // 0.
    override fun getColor(colorRes: Int): Int {
        context?.let {
            return ContextCompat.getColor(it, colorRes)
        }
        return 0
    }

    override fun getDimension2(id: Int): Float {
        context?.let {
            return it.resources.getDimension(id)
        }
        return 0f
    }

    override fun getPixelSize(id: Int): Int {
        context?.let {
            return it.resources.getDimensionPixelSize(id)
        }
        return 0
    }

    override fun toggleLoader(isVisible: Boolean) {
        if (isVisible) {
            map_loader.visibility = View.VISIBLE
        } else {
            map_loader.visibility = View.GONE
        }
    }

    override fun openCarDetail(detail: Detail) {
        val intent = Intent(context, CarDetailActivity::class.java)
        intent.putExtra("detail", detail)
        startActivity(intent)
    }

    override fun showBeaconDialog(beacon: BeaconDetails) {
        // Dismissing first keeps at most one beacon dialog from this fragment on screen.
        beaconDetailFragment?.dismiss()
        // Only the beacon id, narrowed to Int, is passed to the dialog.
        beaconDetailFragment = MapBeaconDetailFragment.newInstance(beacon.beacon.id.toInt())
        beaconDetailFragment?.show(parentFragmentManager, null)
    }

    override fun onLogoutRequested() {
        logout()
    }

    override fun openBeaconsSearch() {
        // Added to the back stack so Back returns to the map from the full screen container.
        parentFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.full_screen_container, BeaconsSearchFragment.newInstance(), "BeaconsSearchFragment").commit()
    }

    override fun openSearch() {
        activity?.run {
            SearchActivity.start(this)
        }
    }

    override fun close() {
        activity?.finish()
    }

    override fun openCarGroupDialog() {
        val intent = Intent(activity, CarGroupDialogActivity::class.java)
        // On platforms with scene transitions the dialog animates from the settings FAB, a shared
        // element named "dialog_transition", with white colour and car icon extras; if the
        // activity is null there, nothing is started.
        if (SdkUtils.supportsSceneTransitions()) {
            activity?.let {
                FabTransition.addExtras(intent, ContextCompat.getColor(it, R.color.white), R.drawable.ic_car_map_fab)
                val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                        fab_map_settings,
                        "dialog_transition")
                startActivityForResult(intent, requestCode, options.toBundle())
            }
        } else {
            // Without transition support the same request code is used, so the result path is
            // identical.
            startActivityForResult(intent, requestCode)
        }
    }

    //region ApiErrorCallbacks interface
    override fun showMessage(message: String) {
        showToast(message)
    }
    //endregion
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as App).component().inject(this)

        val viewModelFactory = getViewModelFactory()

        // Scoped to this fragment, so the settings dialog and this screen must use the same owner
        // to share values.
        val mapSettingsViewModel = ViewModelProvider(this, viewModelFactory)[MapSettingsViewModel::class.java]
        observe(mapSettingsViewModel.mapType(), ::handleMapTypeChange)
        observe(mapSettingsViewModel.showTraffic(), ::handleShowTrafficSwitch)
        observe(mapSettingsViewModel.iconGrouping(), ::handleIconGroupingSwitch)
        observe(mapSettingsViewModel.showTerritories(), ::handleTerritoriesSwitch)
        observe(mapSettingsViewModel.showBeacons(), ::handleBeaconsSwitch)
        observe(mapSettingsViewModel.activeBeacon(), ::handleNewActiveBeaconItem)
        this.mapSettingsDialogViewModel = mapSettingsViewModel

        observe(App.instance().socketManager().updates().activeRoute(), ::handleActiveRoute)
        observe(carDataUpdaterLiveData.loadingState(), ::toggleLoader)
        // Null marker lists are ignored rather than passed to the presenter.
        observe(carDataUpdaterLiveData) { markers -> markers?.run { presenter.onMarkersUpdated(this) } }
        // Socket updates come from the app-wide socket manager, not from this fragment's
        // presenter.
        observe(App.instance().socketManager().updates().position()) { coords -> presenter.updatePosition(coords) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_map, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The map is bound on every resume; getMapAsync delivers the map to the presenter's
        // callback once it is ready.
        presenter.onResume()
        bindMapFragment()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The presenter decides from the request code and results whether location features can be
        // enabled.
        presenter.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the group dialog carries a "groups_map" of group keys to checked
        // state.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val groupsMap = data?.getSerializableExtra("groups_map") as HashMap<String, Boolean>
            presenter.onGroupCheckChanged(groupsMap)
        }
        // Runs for every activity result, not only the group dialog.
        refreshCarData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is released in onDestroy, not onDestroyView, matching the presenter's lifetime.
        presenter.releaseMap()
    }

    override fun onPause() {
        super.onPause()
        // These four values are what onViewCreated hands back to the next presenter.
        mapSettingsDialogViewModel.saveCameraPosition(presenter.getCameraPosition())
        mapSettingsDialogViewModel.saveFollowingCar(presenter.isFollowingCar())
        mapSettingsDialogViewModel.saveSelectedCar(presenter.getSelectedCar())
        mapSettingsDialogViewModel.saveSelectedBeacon(presenter.getSelectedBeacon())
        presenter.onPause()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {
        // tvToolbarSearch is registered in setupToolbar; the other three in initClickListeners.
        when (v?.id) {
            R.id.fabCarGroups -> presenter.onCarFilterClick()
            // The settings dialog does not go through the presenter; its changes return via the
            // view model observers from onCreate.
            R.id.fab_map_settings -> MapSettingsDialogFragment.newInstance().show(parentFragmentManager, null)
            R.id.fab_map_beacons -> presenter.onBeaconsSearchClick()
            R.id.tvToolbarSearch -> presenter.onSearchClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun logout() {
        // Only a MenuFragmentActivity host performs the actual logout.
        DebugLog.log("should logout")
        activity?.run {
            (activity as MenuFragmentActivity).logout()
        }
    }

    private fun setupToolbar() {
        // The toolbar setup depends on the host: MenuHolderActivity gets a white back arrow and no
        // title, MenuFragmentActivity gets the toolbar with its title hidden below, and any other
        // host gets no action bar.
        if (activity is MenuFragmentActivity) {
            activity?.run {
                (activity as MenuFragmentActivity).setSupportActionBar(this@CarMapFragment.toolbar)
            }
        } else if (activity is MenuHolderActivity) {
            activity?.run {
                with(activity as MenuHolderActivity) {
                    setSupportActionBar(this@CarMapFragment.toolbar)
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    context?.run {
                        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
                    }
                }
            }
        }
        activity?.run {
            (activity as? MenuFragmentActivity)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // The search click listener is set for every host type.
        tvToolbarSearch.setOnClickListener(this)
    }

    private fun handleMapTypeChange(type: Int) {
        presenter.setMapType(type)
    }

    private fun handleShowTrafficSwitch(isChecked: Boolean) {
        presenter.setTrafficEnabled(isChecked)
    }

    private fun handleIconGroupingSwitch(newState: Boolean) {
        presenter.setIconGroupingEnabled(newState)
    }

    private fun handleTerritoriesSwitch(checked: Boolean) {
        presenter.setTerritoriesVisible(checked)
    }

    private fun handleBeaconsSwitch(newState: Boolean) {
        // The beacons switch goes to refreshCarList with the new state.
        presenter.refreshCarList(newState)
    }

    private fun handleNewActiveBeaconItem(activeBeacon: BeaconDetails?) {
        // Null clears nothing; only a non-null beacon is passed on as selected.
        activeBeacon?.run { presenter.onBeaconSelected(this) }
    }

    private fun handleActiveRoute(getActiveRe: GetActiveRe?) {
        // The presenter is called only when route and path are both present.
        getActiveRe?.route?.path?.run { presenter.onRoutePathReceived(this) }
    }

    companion object {
        fun create() = CarMapFragment()
    }

    private fun showToast(m: String) {
        context?.let {
            Toast.makeText(context, formatMessage(m), Toast.LENGTH_LONG).show()
        }
    }

    private fun bindMapFragment() {
        // The map fragment is a child of this fragment, so the child fragment manager finds it by
        // id.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(presenter.getMap())
    }
}
