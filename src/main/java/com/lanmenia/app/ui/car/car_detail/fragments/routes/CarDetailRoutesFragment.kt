/*
 * Shows a car's route history as a map with a bottom-sheet list of stops and a date bar for moving
 * between periods, and acts as the view for a presenter. The presenter arrives through
 * setPresenter and drives the screen back through the overridden view methods (stops, summary
 * text, loading, button states, full screen). The fragment forwards map readiness, date-button
 * clicks, picker results and socket route updates to the presenter. Start and end dates live in an
 * activity-scoped view model and are read at each call, with the current time used when that model
 * is absent. onViewCreated must run its setup steps in order, because setupRouteList and the date
 * buttons already use the presenter.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.custom.calendar.DatePickerDialog
import com.lanmenia.app.custom.calendar.view.CalendarPicker
import com.lanmenia.app.fresh.viewModels.TimePeriodSwitchDirection
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.car.car_detail.domain.model.InitialCarDetails
import com.lanmenia.app.utils.extensions.observeLiveData
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.generated.socket.routes.struct.GetInBoundsRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetListRe
import com.lanmenia.backend_api.repository.routes.RoutesRepositoryImpl
import com.cyvavan.app.views.custom.ExpandableLayoutManager
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.ApiErrorHandler
import unnamed.CarDetailRoutesView
import unnamed.CarDetailRoutesViewModel
import unnamed.CarTrackingView
import androidx.core.content.ContextCompat
import unnamed.CarRepositoryImpl
import unnamed.FetchCarUseCase
import unnamed.FragmentCarDetailRoutesBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.IconGenerator
import unnamed.MapNavigator
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.RouteStopsAdapter
import unnamed.TemperatureDataView
import unnamed.stripVendorDomain

class CarDetailRoutesFragment: BaseFragment<FragmentCarDetailRoutesBinding>(), CarDetailRoutesView, OnMapReadyCallback, TemperatureDataView {

    private lateinit var presenter: CarTrackingView
    lateinit var bottomBehaviour: BottomSheetBehavior<RecyclerView>
    private lateinit var adapter: RouteStopsAdapter
    /**
     * Resolved once, on first access, and scoped to the host activity, so fragments of that
     * activity asking for the same class share one instance. It is null if first read while no
     * activity is attached, and lazy keeps that null.
     */
    private val viewModel by lazy { activity?.let { ViewModelProvider(it, CarDetailRoutesViewModel.Factory()).get(CarDetailRoutesViewModel::class.java) } }
    private lateinit var carId: String
    private val routesRepository: RoutesRepositoryImpl by lazy { RoutesRepositoryImpl(ApiBase()) }
    private val useCase = FetchCarUseCase(CarRepositoryImpl(ApiBase()))

    /**
     * Keeps the bottom sheet's height tied to the map container's height. It is registered in
     * onViewCreated and removed in onStop.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastHeight = 0
        override fun onGlobalLayout(){
            // Reacts only when the height changes, so repeated layout passes at the same size
            // don't reassign layout params and request yet another layout. lastHeight starts at 0,
            // so the first non-zero height always applies.
            if(lastHeight != binding.mapContainer.height) {
                lastHeight = binding.mapContainer.height
                // The sheet is kept shorter than the map by the dp_96 dimension. For example, a
                // 1500 px container with that dimension at 288 px gives a 1212 px sheet.
                val height = binding.mapContainer.height - resources.getDimensionPixelSize(R.dimen.dp_96)
                val params = binding.bottomSheet.layoutParams
                params.height = height
                binding.bottomSheet.layoutParams = params
            }
        }
    }

    private fun startPresenter(carDetails: InitialCarDetails){
        presenter.showCarDetails(carDetails)
    }

    override fun setSummaryText(text: String){
        binding.dateBar.refreshView.text = text
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun setFullScreen(isFullScreen: Boolean){
        context?.let {
            // Throws ClassCastException if the host is not a CarDetailActivity.
            val activity = it as CarDetailActivity
            activity.setTopLayoutVisible(!isFullScreen)
            (activity.applicationContext as App).logEvent("CarDetail", "CarRoutes Map Fullscreen: $isFullScreen")
        }
        // BottomSheetBehavior only moves to STATE_HIDDEN when isHideable is true, so it is enabled
        // before hiding. It is switched off again on exit so the collapsed sheet can't be swiped
        // away.
        if(isFullScreen) {
            bottomBehaviour.isHideable = true
            bottomBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            bottomBehaviour.isHideable = false
            bottomBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onAuthFailed() {
        logoutUser()
    }

    override fun openLocation(lat: String, lng: String, label: String) {
        context?.let { MapNavigator.openMaps(it, lat, lng, label) }
    }

    override fun setPreviousEnabled(enable: Boolean) {
        binding.dateBar.previousDayButton.isEnabled = enable
        if(enable){
            binding.dateBar.previousDayButton.setImageResource(R.drawable.ic_arrow_detail_right)
        } else {
            binding.dateBar.previousDayButton.setImageResource(R.drawable.ic_arrow_detail_right_inactive)
        }
    }

    /**
     * Returns 0 instead of failing when the fragment is detached; getDimenFloat and getColor
     * follow the same rule.
     */
    override fun getDimen(dimenRes: Int): Int = context?.resources?.getDimensionPixelSize(dimenRes) ?: 0

    override fun setStops(parentList: List<Any?>) {
        adapter.setItems(parentList)
    }

    //region Loading
    override fun setLoadingVisible(show: Boolean){
        binding.loading.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }
    //endregion

    override fun onMapReady(googleMap: GoogleMap) {
        presenter.showCar(googleMap)
    }

    override fun getDimenFloat(dimenRes: Int): Float = context?.resources?.getDimension(dimenRes) ?: 0f

    /**
     * Runs in lifecycleScope, so the request is cancelled when the fragment is destroyed. Whatever
     * comes back is handed as-is to presenter.showApiError.
     */
    override fun loadSummary(id: Int, from: String, to: String){
        lifecycleScope.launch {
            val response = routesRepository.getRoutesSummary(from = from, to = to, carId = id)
            presenter.showApiError(response)
        }
    }

    override fun isActive(): Boolean = isAdded

    override fun inflateBinding() = FragmentCarDetailRoutesBinding.inflate(layoutInflater)

    //region observers
    private fun handleRouteInBoundsListResponse(routes: GetInBoundsRe?) {
        // A null payload from the socket is ignored, here and in handleRouteListResponse.
        routes?.also { presenter.showBounds(it) }
    }
    private fun handleRouteListResponse(routes: GetListRe?) {
        routes?.also { presenter.showCarList(it) }
    }
    //endregion

    override fun setNextEnabled(enable: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the date text beside it doesn't
        // move.
        binding.dateBar.nextDayButton.isEnabled = enable
        if(enable){
            binding.dateBar.nextDayButton.visibility = View.VISIBLE
        } else {
            binding.dateBar.nextDayButton.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Stores the id under "carid", the key onCreate requires.
         */
        fun newInstance(id: String) = CarDetailRoutesFragment().apply {
            arguments = Bundle().also {
                it.putString("carid", id)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without newInstance has no "carid" and fails here with
        // IllegalArgumentException. A value in the saved state, when present, replaces the
        // argument.
        carId = arguments?.getString("carid") ?: throw IllegalArgumentException("Required value was null.")
        savedInstanceState?.getString("carid")?.also { carId = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit, so reaching this before setPresenter has run throws
        // UninitializedPropertyAccessException; onPause has the same requirement.
        presenter.showEmptyState()
    }

    override fun onPause() {
        super.onPause()
        presenter.hideLoading()
    }

    override fun onStop() {
        super.onStop()
        binding.mapContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each range selection re-sends the view model's current dates to the presenter.
        viewModel?.rangeSelectionInvoker?.observe(viewLifecycleOwner) {
            presenter.showDateRange(viewModel?.startDate ?: Calendar.getInstance(), viewModel?.endDate ?: Calendar.getInstance())
        }

        // A success must be an InitialCarDetails or the cast throws. Failures are dropped, so in
        // that case the presenter gets no car details from here.
        useCase(FetchCarUseCase.Params(carId)) { result ->
            result.fold(
                    { carDetails ->
                        startPresenter(carDetails as InitialCarDetails)
                    },
                    { error -> }
            )
        }

        context?.also {
            val baseActivity = it as CarDetailActivity
            // The instance is not stored here; the presenter field is only filled through
            // setPresenter. It starts from the view model's dates, or the current time for each
            // missing one.
            CarDetailRoutesPresenter(
                    this@CarDetailRoutesFragment,
                    baseActivity.retrofit,
                    baseActivity.loginManager.getKey(),
                    baseActivity.loginManager,
                    UseCaseHandler.getInstance(),
                    IconGenerator(it),
                    LayoutInflater.from(it).inflate(R.layout.window_route_stop_info, null),
                    ApiErrorHandler(it, this, this),
                    viewModel?.startDate ?: Calendar.getInstance(),
                    viewModel?.endDate ?: Calendar.getInstance()
            )
        }

        // setupRouteList must follow presenter creation because it calls presenter.getMapState().
        setupMap()
        setupRouteList()
        setupDateButtons()
        registerLayoutListener()
        initObservers()
    }

    //region toast
    override fun showToast(title: String){
        context?.also { Toast.makeText(it, title.stripVendorDomain(), Toast.LENGTH_LONG).show() }
    }
    //endregion

    //region color
    override fun getColor(@ColorRes colorRes: Int): Int {
        return context?.let { ContextCompat.getColor(it, colorRes) } ?: 0
    }
    //endregion

    override fun setNavigationVisibility(leftEnable: Boolean, rightEnable: Boolean) {
        binding.dateBar.previousDayButton.visibility = if(leftEnable)  View.VISIBLE else View.INVISIBLE
        binding.dateBar.nextDayButton.visibility = if (rightEnable)  View.VISIBLE else View.INVISIBLE
    }

    /**
     * Opens the picker on the view model's dates, not the startDate and endDate parameters, and
     * does nothing when there is no view model. Dates travel as epoch milliseconds, the range is
     * capped at 30 days, and the selection mode is passed as the RANGE ordinal.
     */
    override fun showDatePicker(startDate: Calendar, endDate: Calendar) {
        viewModel?.also { viewModel ->
            DatePickerDialog().also { picker ->
                val arguments = Bundle()
                arguments.putLong("start_time", viewModel.startDate.time.time)
                arguments.putLong("end_time", viewModel.endDate.time.time)
                arguments.putInt("picker_max_range_days", 30)
                arguments.putInt("picker_type", CalendarPicker.SelectionMode.RANGE.ordinal)
                picker.arguments = arguments
                picker.setListener(object: DatePickerDialog.DialogListener{
                    override fun onDatesChanged(start: Calendar, end: Calendar){
                        // Both ends are stored before applySelection so it sees the complete new
                        // range. onApply only closes the dialog, so only onDatesChanged commits
                        // dates.
                        viewModel.setStartDate(start)
                        viewModel.setEndDate(end)
                        viewModel.applySelection()
                        picker.dismiss()
                    }

                    override fun onApply() {
                        picker.dismiss()
                    }
                })
                picker.show(parentFragmentManager, null)
            }
        }
    }

    //region logout
    fun logoutUser(){
        // Throws ClassCastException when the host is not a BaseActivity.
        activity?.also { (it as BaseActivity).forceLogout() }
    }
    //endregion

    //region Initialization
    private fun setupDateButtons(){
        // The period is shifted before its dates are read, so the presenter receives the new
        // range. Backward leads to showHistoryRange and forward to showPeriod.
        binding.dateBar.previousDayButton.setOnClickListener { viewModel?.shiftPeriod(TimePeriodSwitchDirection.BACKWARD)
            presenter.showHistoryRange(viewModel?.startDate ?: Calendar.getInstance(), viewModel?.endDate ?: Calendar.getInstance())
        }
        binding.dateBar.nextDayButton.setOnClickListener { viewModel?.shiftPeriod(TimePeriodSwitchDirection.FORWARD)
            presenter.showPeriod(viewModel?.startDate ?: Calendar.getInstance(), viewModel?.endDate ?: Calendar.getInstance())
        }
        binding.dateBar.refreshView.setOnClickListener { presenter.clearMarkers() }
    }

    override fun collapseBottomSheet(){
        // Does nothing unless fully expanded. The list is scrolled to its first item before
        // collapsing, so the collapsed sheet shows the top.
        if(bottomBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
            binding.bottomSheet.scrollToPosition(0)
            bottomBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setupRouteList(){
        context?.also {
            // bottomBehaviour and adapter are assigned only when a context exists, and
            // setFullScreen and collapseBottomSheet read bottomBehaviour later.
            bottomBehaviour = BottomSheetBehavior.from(binding.bottomSheet)
            adapter = RouteStopsAdapter(it, (it as CarDetailActivity).loginManager, presenter.getMapState())
            binding.bottomSheet.layoutManager = ExpandableLayoutManager(it)
            // Tells RecyclerView that adapter changes don't alter its own size; the height comes
            // from layoutListener instead.
            binding.bottomSheet.setHasFixedSize(true)
            binding.bottomSheet.adapter = adapter
        }
    }

    /**
     * The layout must hold a SupportMapFragment with id map, or the cast throws. Once the map
     * loads, onMapReady passes it to presenter.showCar.
     */
    private fun setupMap(){
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    private fun initObservers(){
        // Subscribes to the app-wide socket event handler's route list and in-bounds feeds and
        // hands each value to the presenter through the handlers above.
        observeLiveData(App.instance.socketManager.eventHandler.list) { handleRouteListResponse(it) }
        observeLiveData(App.instance.socketManager.eventHandler.inBounds) { handleRouteInBoundsListResponse(it) }
    }

    private fun registerLayoutListener(){
        binding.mapContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
    //endregion

    //region External events
    override fun setPresenter(presenter: CarTrackingView) {
        // Must run before onViewCreated's setup steps and before any lifecycle callback that uses
        // presenter.
        this.presenter = presenter
    }

    fun reloadRoutesIfVisible(){
        // Does nothing while the fragment is hidden. When it is visible, loading is shown first,
        // and then the access check may rebuild the activity's tabs.
        if(isVisible) {
            presenter.showLoading()
            ensureRouteHistoryAccess()
        }
    }
    //endregion

    private fun ensureRouteHistoryAccess(){
        (activity as CarDetailActivity).loginManager.getUserSettings()?.also {
            // Returns early only when user settings, their access block and routeHistory are all
            // present and routeHistory is true. A null settings or access object, or routeHistory
            // false, falls through to reloadTabs on the activity.
            it.access?.also {
                if(it.routeHistory) return
            }
        }
        (activity as CarDetailActivity).reloadTabs()
    }
}
