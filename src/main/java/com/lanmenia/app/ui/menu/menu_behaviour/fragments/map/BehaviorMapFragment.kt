/*
 * Shows driving-behaviour data on a map, with a bottom-sheet list of car details, a day selector
 * and a vehicle/driver filter, and serves as the view for BehaviorMapViewModel. onViewCreated
 * injects dependencies, builds the view model or reuses a retained one, then wires car data, the
 * map, the list adapter, the clicks and a layout listener, in that order. onStart subscribes to
 * the view model's Rx streams on the main thread, and onStop clears them. The view model calls
 * back through the BehaviorMapView methods, such as openEvent, showDatePicker and the padding
 * getters. Filter choices go from SummaryDialog to BehaviorFilterActivity and return through
 * onActivityResult, keyed by two request codes.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map

import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.behavior.behavior_filter.BehaviorFilterActivity
import com.lanmenia.app.ui.menu.menu_behaviour.MenuBehaviorFragment
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.viewmodel.BehaviorMapViewModel
import java.util.Calendar
import javax.inject.Inject
import unnamed.ApiErrorHandler
import unnamed.BehaviorMapBinding
import unnamed.BehaviorMapViewModelFactory
import unnamed.BehaviorMapView
import unnamed.CarDetailAdapter
import retrofit2.Retrofit
import unnamed.DrivingBehaviourAnalytics
import unnamed.IconGenerator
import unnamed.SummaryDialog
import unnamed.TemperatureDataView
import io.reactivex.disposables.CompositeDisposable
import unnamed.localized
import io.reactivex.android.schedulers.AndroidSchedulers

class BehaviorMapFragment : BaseFragment<BehaviorMapBinding>(), BehaviorMapView, SummaryDialog.DialogListener,
    TemperatureDataView {

    companion object {
        fun newInstance(): Fragment {
            val behaviorFragment = BehaviorMapFragment()
            return behaviorFragment
        }
    }

    private var summaryDialog: SummaryDialog? = null
    private var viewModel: BehaviorMapViewModel? = null
    private var carDetailAdapter: CarDetailAdapter? = null
    /**
     * Last root height seen by layoutListener; starting at 0 means the first non-zero layout
     * always resizes the list.
     */
    private var lastHeight: Int = 0
    /**
     * Setting the list's layoutParams starts another layout pass, and the height check ends that
     * loop because the root height is unchanged; e.g. a 1800px root minus a 300px dimension gives
     * the list 1500px.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (binding.rootLayout.height != lastHeight) {
            lastHeight = binding.rootLayout.height
            val layoutParams = binding.recyclerView.layoutParams
            layoutParams.height = binding.rootLayout.height - resources.getDimensionPixelSize(R.dimen.dp_96)
            binding.recyclerView.layoutParams = layoutParams
        }
    }


    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var retrofit: Retrofit
    @Inject
    lateinit var carDataUpdater: CarDataUpdaterLiveData
    @Inject
    lateinit var drivingBehaviourAnalytics: DrivingBehaviourAnalytics


    /**
     * The two codes tell onActivityResult which BehaviorFilterActivity launch returned.
     */
    private val vehicleRequestCode = 10001
    private val driverRequestCode = 10002
    /**
     * Lazy because binding exists only once the view is created; first read in setSheetState.
     */
    private val bottomSheet by lazy { BottomSheetBehavior.from(binding.recyclerView) }

    /**
     * onStop uses clear rather than dispose, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val disposables = CompositeDisposable()

    override fun inflateBinding(): BehaviorMapBinding = BehaviorMapBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the setup calls below, which read loginManager, carDataUpdater
        // and the view model.
        context?.let {
            (it.applicationContext as App).baseComponent.inject(this)
            val apiErrorHandler = ApiErrorHandler(it, this, this)
            val iconGenerator = IconGenerator(it)
            val viewModelFactory =
                BehaviorMapViewModelFactory(this, loginManager, retrofit, apiErrorHandler, iconGenerator)
            // One retained from before a rotation is handed this fragment, its error handler and icons.
            viewModel = ViewModelProvider(this, viewModelFactory)
                .get(BehaviorMapViewModel::class.java).also { model ->
                    model.view = this; model.apiErrorHandler = apiErrorHandler; model.iconGenerator = iconGenerator
                }
        }
        // setupMap and setupAdapter do nothing while viewModel is null, so they must follow its
        // creation above.
        subscribeToCarData()
        setupMap()
        setupAdapter()
        setupClicks()
        observeLayout()
        // Runs only after subscribeToCarData has registered its observer.
        carDataUpdater.onConnected()
    }

    /**
     * Called from onStart and undone by onStop; each stream is moved to the main thread because
     * its handler touches views.
     */
    private fun subscribeToViewModel() {
        viewModel?.apply {
            disposables.add(
                topValueObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::applyFullScreen)
            )
            disposables.add(
                dateObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::setFilterText)
            )
            disposables.add(
                todayObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::setFilterEnabled)
            )
            disposables.add(
                scoreBoardObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { carDetailAdapter?.setItems(it) }
            )
            disposables.add(
                selectedNameObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.subtitleText.setText(it) }
            )
            disposables.add(
                titleResObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.countText.setText(it.localized()) }
            )
            disposables.add(loadingObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Anything other than true, including null, hides the progress view.
                    binding.loadingLayout.progressView.visibility = if (it == true) View.VISIBLE else View.GONE
                })
        }
    }

    /**
     * Requires this fragment to be hosted inside MenuBehaviorFragment; any other parent fails the
     * cast.
     */
    private fun applyFullScreen(fullScreen: Boolean) {
        (parentFragment as MenuBehaviorFragment).setTopBarVisible(!fullScreen)
        animateMargins(fullScreen)
        setSheetState(fullScreen)
    }

    /**
     * The padding getters report 0 while the fragment has no context, so the view model gets a
     * value even when detached.
     */
    override fun getTopPadding(): Int = context?.resources?.getDimensionPixelSize(R.dimen.dp_96) ?: 0

    override fun getBottomPadding(): Int = context?.resources?.getDimensionPixelSize(R.dimen.dp_150) ?: 0

    override fun getDimensionPixelSize(res: Int): Int = context?.resources?.getDimensionPixelSize(res) ?: 0

    override fun onAuthFailed() {
        (activity as? BaseActivity)?.forceLogout()
    }

    private fun setFilterText(newText: String) {
        binding.dateSelector.dateText.text = newText
    }

    /**
     * A sheet that is not hideable does not accept STATE_HIDDEN, so hideable is set first.
     * Collapsing turns it off again so the user cannot swipe the sheet away.
     */
    private fun setSheetState(fullScreen: Boolean) {
        if (fullScreen) {
            bottomSheet.isHideable = true
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            bottomSheet.isHideable = false
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setupAdapter() {
        context?.let { safeContext ->
            viewModel?.let { safeModel ->
                carDetailAdapter = CarDetailAdapter(
                    safeContext,
                    safeModel
                )
                // Fixed size holds because the list height is set only by layoutListener, not by
                // its content.
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = carDetailAdapter
            }
        }
    }

    private fun setupMap() {
        // The view model is the map-ready callback; the cast assumes the layout contains a
        // SupportMapFragment with id map.
        viewModel?.let { safeModel ->
            val mapFragment =
                (childFragmentManager.findFragmentById(R.id.map)) as SupportMapFragment
            mapFragment.getMapAsync(safeModel)
        }
    }

    private fun setupClicks() {
        binding.dateSelector.previousButton.setOnClickListener {
            viewModel?.previousDay()
        }
        binding.dateSelector.nextButton.setOnClickListener {
            viewModel?.nextDay()
        }
        // The view model decides the dates and calls back showDatePicker below.
        binding.dateSelector.dateText.setOnClickListener {
            viewModel?.showDatePicker()
        }
        binding.filterButton.setOnClickListener {
            showFilterDialog()
            context?.let {
                (it.applicationContext as App).logEvent("DrivingBehavior", "map filter")
            }
        }
    }

    /**
     * Added from onViewCreated and removed in onStop.
     */
    fun observeLayout() {
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }


    override fun onStop() {
        super.onStop()
        disposables.clear()
        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onApiAccessDenied() {
        // empty purposely
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one for either code that is not RESULT_OK, reopens the filter
        // dialog so the user returns to the choice. An OK result without the id extra changes
        // nothing.
        if (requestCode == vehicleRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val id = data?.getStringExtra("car_id")
                id?.let { viewModel?.selectCar(it) }
            } else {
                showFilterDialog()
            }
        } else if (requestCode == driverRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val id = data?.getStringExtra("driver_id")
                id?.let { viewModel?.selectDriver(it) }
            } else {
                showFilterDialog()
            }
        }
    }

    override fun openEvent(
        title: String,
        id: String,
        eventId: String,
        type: String,
        startMillis: Long,
        endMillis: Long
    ) {
        context?.let {
            BehaviorEventActivity.launch(
                it,
                title,
                id,
                eventId,
                type,
                startMillis,
                endMillis
            )
        }
    }

    /**
     * Calendar months are zero-based, as DatePickerDialog expects, so the fields pass through
     * unchanged; maxDate stops later days from being picked.
     */
    override fun showDatePicker(
        currentDate: Calendar,
        maxDate: Calendar,
        result: DatePickerDialog.OnDateSetListener
    ) {
        val dialog = DatePickerDialog(
            requireContext(),
            result,
            currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH],
            currentDate[Calendar.DAY_OF_MONTH]
        )
        dialog.datePicker.maxDate = maxDate.timeInMillis
        dialog.setTitle("")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Fed by todayObservable; only the previous-day button is dimmed to half alpha and disabled.
     */
    fun setFilterEnabled(enabled: Boolean) {
        binding.dateSelector.previousButton.apply {
            alpha = if (enabled) 1f else 0.5f
            isEnabled = enabled
        }
    }

    /**
     * The first action filters by vehicle and the primary action by driver; each dismisses the
     * dialog before opening the picker.
     */
    override fun onFirstAction() {
        summaryDialog?.dismiss()
        BehaviorFilterActivity.start(
            this,
            BehaviorFilterActivity.TYPE_CAR,
            vehicleRequestCode
        )
    }

    override fun onPrimaryAction() {
        summaryDialog?.dismiss()
        BehaviorFilterActivity.start(
            this,
            BehaviorFilterActivity.TYPE_DRIVER,
            driverRequestCode
        )
    }

    /**
     * The dialog is created once and reused, and its counts are refreshed on every show; they fall
     * back to 0 without a view model.
     */
    fun showFilterDialog() {
        drivingBehaviourAnalytics.logFilterOpen()
        if (summaryDialog == null) {
            context?.let {
                summaryDialog = SummaryDialog(it, this)
            }
        }
        summaryDialog?.setVehicleCount(viewModel?.carCount ?: 0)
        summaryDialog?.setDriverCount(viewModel?.driverCount ?: 0)
        summaryDialog?.show()
    }

    fun subscribeToCarData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, while onStop
        // leaves them running.
        carDataUpdater.observe(viewLifecycleOwner) { wrapper ->
            viewModel?.onCarDataLoaded(wrapper)
        }
    }

    /**
     * Going full screen animates the top margin from the dp_96 size down to 0, and leaving it goes
     * from 0 back up. If the margin already equals the target, nothing runs, so repeated emissions
     * of the same state do not restart the animation.
     */
    fun animateMargins(fullScreen: Boolean) {
        val fullScreenMargin = resources.getDimensionPixelSize(R.dimen.dp_96)
        val adaptiveViewMargin = 0
        val start = if (fullScreen) fullScreenMargin else adaptiveViewMargin
        val end = if (!fullScreen) fullScreenMargin else adaptiveViewMargin
        val layoutParams = binding.topPanel.layoutParams as RelativeLayout.LayoutParams
        if (layoutParams.topMargin == end) {
            return
        }
        val animator = ValueAnimator.ofInt(start, end)
        // The same LayoutParams object is changed on each frame, so requestLayout is needed for
        // the change to show.
        animator.addUpdateListener {
            layoutParams.topMargin = it.animatedValue as Int
            binding.topPanel.requestLayout()
        }
        animator.duration = 200
        animator.start()

    }
}
