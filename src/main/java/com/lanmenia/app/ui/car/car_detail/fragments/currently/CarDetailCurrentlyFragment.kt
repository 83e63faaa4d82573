/*
 * Shows the live state of one car as a map, a draggable bottom-sheet list of detail items and two
 * action buttons. CarDetailCurrentlyPresenter holds the logic: the fragment builds it in
 * onViewCreated and keeps the instance passed to attachPresenter. From then on the fragment
 * forwards map readiness, socket position and active-route updates, and lifecycle start and stop
 * to it. The presenter calls back through the view methods to show dialogs, edit list items,
 * toggle buttons and open other screens. One overlay view is shown or hidden from the bottom-sheet
 * callback, updateFabs and setFullScreen, and each of them checks isTrackingAllowed before showing
 * it.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.ConnectivityLiveData
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.cameras.CameraFragment
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.car.car_detail.custom_commands.CustomCommandsActivity
import com.lanmenia.app.ui.car.car_detail.fragments.trackinglink.TrackingLinkDialogFragment
import com.lanmenia.app.ui.chat.ChatActivity
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped
import com.lanmenia.app.utils.extensions.observeLiveData
import com.lanmenia.backend_api.generated.socket.event.struct.Pos
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import java.util.TimeZone
import javax.inject.Inject
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarContactDialog
import unnamed.CarDetailAdapter
import unnamed.CarDetailBinding
import unnamed.CarDetailPresenter
import unnamed.CarSelectionDialog
import unnamed.CarViewAnalytics
import unnamed.CarDetailCurrentlyView
import unnamed.DeviceUtils
import unnamed.IconGenerator
import unnamed.PasswordDialog
import unnamed.ResultListener
import unnamed.TemperatureDataView
import unnamed.localized
import unnamed.showDialogSafely
import unnamed.stripVendorDomain

class CarDetailCurrentlyFragment : BaseFragment<CarDetailBinding>(), CarDetailCurrentlyView, OnMapReadyCallback, TemperatureDataView {

    /**
     * Set only by attachPresenter, and reading it earlier throws, so setupRecycler, updateFabs and
     * isTrackingAllowed depend on that call having happened first.
     */
    private lateinit var presenter: CarDetailPresenter
    /**
     * Created in setupRecycler and later edited directly by updateAdapterItem; it stays unset if
     * there was no context during setup.
     */
    private lateinit var adapter: CarDetailAdapter
    @Inject
    lateinit var networkStatusHelper: ConnectivityLiveData
    @Inject
    lateinit var carViewAnalytics: CarViewAnalytics

    /**
     * Assigned in setupBottomSheet; setFullScreen reads it, so it needs that setup to have run.
     */
    private lateinit var bottomBehaviour: BottomSheetBehavior<*>
    /**
     * Both contact dialogs share this listener, so a tab picked in either one reaches the
     * presenter as the same index callback.
     */
    private val tabListener = object : ResultListener {
        override fun onTabSelected(index: Int) {
            presenter.onContactOptionSelected(index)
        }
    }

    private fun setupBottomSheet() {
        // The recycler itself is the bottom sheet, so its layout must give it a bottom-sheet
        // behavior or from() throws.
        bottomBehaviour = BottomSheetBehavior.from(binding.recycler).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // The overlay returns whenever the sheet is dragged or settles collapsed,
                        // but only when contacting or calling is possible, which is the same rule
                        // updateFabs uses.
                        BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (isTrackingAllowed()) {
                                binding.overlay?.visibility = View.VISIBLE
                            }
                        }
                        // A fully expanded list covers the map, so the overlay is removed.
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.overlay?.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding.overlay?.let {
                        // The overlay fades twice as fast as the sheet moves: offset 0 gives alpha
                        // 1, offset 0.25 gives 0.5, and offset 0.5 already gives 0.
                        it.alpha = 1 - slideOffset * 2
                    }
                }

            })
        }
    }

    private fun setupRecycler() {
        context?.let {
            binding.recycler.apply {
                layoutManager = LinearLayoutManager(it)
                // The list height is fixed from outside by layoutListener, so item changes need
                // not resize the RecyclerView itself.
                setHasFixedSize(true)
                // The adapter is kept in the fragment field as well as set on the list, because
                // updateAdapterItem edits it later. Its click listener comes from the presenter.
                this@CarDetailCurrentlyFragment.adapter = CarDetailAdapter(it, presenter.getItemClickListener())
                adapter = this@CarDetailCurrentlyFragment.adapter
            }
        }
    }

    private fun setupMap() {
        // The cast fails unless the layout holds a SupportMapFragment with id map. onMapReady is
        // called later, not during this call.
        val map: SupportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        map.getMapAsync(this)
    }

    override fun attachPresenter(presenter: CarDetailPresenter) {
        this.presenter = presenter
    }

    override fun showToast(title: String) {
        context?.let { Toast.makeText(it, title.stripVendorDomain(), Toast.LENGTH_LONG).show() }
    }

    private fun initObservers() {
        // Position updates are passed on even when null, while null active-route updates are
        // dropped in handleActiveRouteResponse.
        observeLiveData(App.instance.socketManager.eventHandler.pos, ::handlePosResponse)

        observeLiveData(
            App.instance.socketManager.eventHandler.active,
            ::handleActiveRouteResponse
        )
    }

    override fun showPasswordDialog(passwordInterface: PasswordDialog.PasswordListener) {
        context?.let { PasswordDialog(it, passwordInterface).show() }
    }

    override fun showContactDialog(
        chatEnabled: Boolean, carPhoneNumber: String?, carNumber: String,
        carDriverPhoneNumber: String?, carDriverName: String
    ) {
        context?.let {
            CarContactDialog(
                it, chatEnabled, carPhoneNumber, carNumber,
                carDriverPhoneNumber, carDriverName, tabListener
            ).show()
        }
    }

    override fun showDriverContactDialog(
        carPhoneNumber: String?, carNumber: String,
        carDriverPhoneNumber: String?, carDriverName: String
    ) {
        context?.let {
            CarSelectionDialog(
                it, carPhoneNumber, carNumber,
                carDriverPhoneNumber, carDriverName, tabListener
            ).show()
        }
    }

    override fun openTrackingLink(carId: String, userTimeZone: TimeZone) {
        showDialogSafely(TrackingLinkDialogFragment(), Bundle().apply {
            // carId must be numeric here, because toInt throws NumberFormatException otherwise.
            // The dialog gets it as an Int under car_id, whereas newInstance stores a String under
            // that key.
            putInt("car_id", carId.toInt())
        })
    }

    override fun openCustomCommands(carId: String) {
        // A carId that does not parse as a Long leaves -1, so the commands screen still opens with
        // id -1.
        var id: Long = -1
        try {
            id = carId.toLong()
        } catch (ignore: NumberFormatException) {
        }
        CustomCommandsActivity.launch(requireContext(), id)
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showToastRes(stringRes: Int) {
        context?.let { Toast.makeText(it, stringRes.localized(), Toast.LENGTH_LONG).show() }
    }

    override fun updateBadgeCount(count: Int) {
        try {
            if (binding != null) binding.fabSecond.setCount(count)
        } catch (ex: Exception) {
            Log.d("CarDetailCurrentlyFragment", ex.message.toString())
        }
    }

    override fun updateFabs() {
        try {
            // The first button follows canContact, the second follows hasPhone, and the overlay
            // follows isTrackingAllowed. Any exception, such as an unset presenter, is logged
            // under FAB_ERROR and skips the remaining steps.
            if (!presenter.canContact()) binding.fabFirst.hide() else binding.fabFirst.show()
            if (!presenter.hasPhone()) binding.fabSecond.hide() else binding.fabSecond.show()
            if (!isTrackingAllowed()) binding.overlay.visibility = View.GONE else binding.overlay.visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // handlers.
            binding.fabFirst.setOnClickListener { presenter.onContactClicked() }
            binding.fabSecond.setOnClickListener { presenter.onCallClicked() }
        } catch (ex: Exception) {
            Log.d("FAB_ERROR", ex.message.toString())
        }
    }

    override fun onReloadRequested() {
        hideActivityLoader()
    }

    override fun updateAdapterItem(baseAdapterItem: BaseListItem, pos: Int?) {
        // A null position means the item is removed by its itemId instead of replaced at an index.
        if (pos == null) adapter.removeItem(baseAdapterItem.itemId)
        else adapter.updateItem(baseAdapterItem, pos)
    }

    override fun setActivityTitle(title: String) {
        activity?.let {
            (it as? CarDetailActivity)?.setToolbarTitle(title)
        }
    }

    override fun openCameraFragment(cameraMapped: CameraMapped) {
        // The camera view is added on top instead of replacing, and it goes on the back stack so
        // Back removes it. The tag carries the camera id.
        parentFragmentManager.beginTransaction().addToBackStack(null)
            .add(R.id.full_screen_container, CameraFragment.newInstance(cameraMapped), "CameraFragment" + cameraMapped.id)
            .commit()
    }

    override fun openChat(carId: Int, driverId: Long, title: String) {
        context?.let {
            ChatActivity.start(it, carId, driverId, title)
        }
    }

    override fun getDimension(dimenRes: Int): Float {
        // Returns 0 when detached, so the presenter gets a value instead of a crash.
        context?.let {
            return it.resources.getDimension(dimenRes)
        }
        return 0F
    }

    override fun getDimensionPixelSize(dimenRes: Int): Int {
        context?.let {
            return it.resources.getDimensionPixelSize(dimenRes)
        }
        return 0
    }

    override fun setHeaderVisible(show: Boolean) {
        binding.panel.header.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The car id goes into the arguments as a String under car_id, and onViewCreated requires
         * it to be there.
         */
        fun newInstance(carId: String): CarDetailCurrentlyFragment {
            return CarDetailCurrentlyFragment().apply {
                arguments = Bundle().apply {
                    putString("car_id", carId)
                }
            }
        }
    }

    // OnMapReadyCallback
    override fun onMapReady(map: GoogleMap) {
        presenter.onMapReady(map)
    }

    fun handleActiveRouteResponse(getActiveRe: GetActiveRe?) {
        // Null active-route responses are ignored.
        getActiveRe?.let {
            presenter.onActiveRoute(it)
        }
    }

    fun handlePosResponse(posObject: Pos?) {
        presenter.onPosition(posObject)
    }

    override fun callPhone(phone: String) {
        context?.let {
            DeviceUtils.sendSms(phone, it)
        }
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun openFuelStopMap(fuelStopData: FuelStopData, container: RelativeLayout, userTimeZone: TimeZone, volumeMetric: String) {
        activity?.let {
            EventMapActivity.startFuelStop(it, fuelStopData, container, volumeMetric)
        }
    }

    override fun setFullScreen(fullScreen: Boolean) {
        (context as CarDetailActivity).setTopLayoutVisible(!fullScreen)
        if (fullScreen) {
            // The hideable flag is set first because BottomSheetBehavior only accepts STATE_HIDDEN
            // on a hideable sheet. The host is assumed to be CarDetailActivity, and its top layout
            // is hidden while in full screen.
            bottomBehaviour.isHideable = true
            bottomBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            binding.overlay.visibility = View.GONE
        } else {
            // Leaving full screen turns hiding off again so the list cannot be dragged away, then
            // collapses it.
            bottomBehaviour.isHideable = false
            bottomBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            if (isTrackingAllowed()) {
                binding.overlay.visibility = View.VISIBLE
            }
        }
    }

    override fun startIntent(intent: Intent) {
        try {
            // When no app handles the intent, only a stack trace is printed.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // Keeps the list height in sync with the root layout height
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Holds the last root height seen. It starts at 0, so the first layout pass always resizes
        // the list.
        private var lastHeight = 0

        override fun onGlobalLayout() {
            // Setting layoutParams requests a new layout, which calls this listener again, so
            // comparing heights stops a loop. For example, a 2000 px root and a 300 px dimension
            // give a 1700 px list, and the next pass sees 2000 again and does nothing.
            if (binding.rootLayout.height != lastHeight) {
                lastHeight = binding.rootLayout.height
                val newHeight = binding.rootLayout.height - resources.getDimensionPixelSize(R.dimen.dp_96)
                binding.recycler.layoutParams = binding.recycler.layoutParams.apply {
                    height = newHeight
                }
            }
        }
    }

    fun hideActivityLoader() {
        activity?.let {
            (it as BaseActivity).forceLogout()
        }
    }

    /**
     * Paired with the removal in onStop; registration happens only from onViewCreated.
     */
    fun registerLayoutListener() {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun isTrackingAllowed(): Boolean {
        // Tracking counts as allowed when either contacting or calling is available.
        if (presenter.canContact() || presenter.hasPhone()) return true
        return false
    }

    override fun inflateBinding(): CarDetailBinding {
        return CarDetailBinding.inflate(layoutInflater)
    }

    override fun getColor(colorRes: Int): Int {
        context?.let {
            return ContextCompat.getColor(it, colorRes)
        }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After super.onCreate the injected fields are filled, before onViewCreated passes
        // networkStatusHelper and carViewAnalytics to the presenter. This assumes the application
        // object is App.
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as App).baseComponent.inject(this)
        // Observers are registered once here with this fragment as owner.
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's map is cleared only when the fragment itself is destroyed.
        presenter.clearMap()
    }

    override fun onPause() {
        super.onPause()
        // The presenter runs only between onResume and onPause.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This stays null when the context or arguments are missing, and then the access-cache
        // observer below does nothing.
        var bindPresenter: CarDetailCurrentlyPresenter? = null
        context?.let {
            arguments?.let { args ->
                val activity: BaseActivity = it as CarDetailActivity
                val retrofit = activity.retrofit
                // A missing car_id throws IllegalArgumentException.
                val carId = requireNotNull(args.getString("car_id"))
                val token = activity.loginManager.getKey()
                val manager = activity.loginManager
                val iconGenerator = IconGenerator(it)
                val errorHandler = ApiErrorHandler(it, this, this)
                val networkHelper = networkStatusHelper
                val analyticsView = carViewAnalytics
                // The presenter receives this fragment's lifecycleScope, so the work it launches
                // there ends with the fragment.
                bindPresenter = CarDetailCurrentlyPresenter(
                    this, retrofit, carId, token, manager, iconGenerator,
                    errorHandler, networkHelper, analyticsView, this.lifecycleScope
                )
            }
        }
        // setupRecycler and updateFabs both read the presenter, so the setup steps expect it to be
        // attached by now.
        setupMap()
        setupRecycler()
        setupBottomSheet()
        updateFabs()
        registerLayoutListener()
        // Tied to viewLifecycleOwner, so each access-cache emission refreshes all sections only
        // while the view exists.
        App.instance.loginManager.getAccessCache().observe(viewLifecycleOwner) {
            bindPresenter?.refreshAllSections()
        }
    }
}
