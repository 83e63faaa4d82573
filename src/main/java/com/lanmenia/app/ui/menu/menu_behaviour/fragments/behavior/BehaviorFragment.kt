/*
 * Shows a driving-behaviour list with a date-range selector, backed by a BehaviourViewModel that
 * is built lazily from the host BaseActivity's retrofit, login manager and application. Each time
 * the fragment starts, it subscribes to the view model's item, progress, title and arrow-enabled
 * streams and asks it to load data; when it stops, it drops those subscriptions. Car data from an
 * injected live data is forwarded into the view model. The fragment passes itself to the view
 * model factory as the BehaviourCallback, and those callbacks open table, detail and event screens
 * or the summary and date-range dialogs. While resumed, it is registered with the parent
 * MenuBehaviorFragment as the holder of behaviour data.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.behavior.behavior_detail.BehaviorDetailActivity
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.behavior.behavior_table.BehaviorTableActivity
import com.lanmenia.app.ui.menu.menu_behaviour.MenuBehaviorFragment
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.viewmodel.BehaviourViewModel
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import java.util.Calendar
import javax.inject.Inject
import unnamed.ApiErrorHandler
import unnamed.BehaviourCallback
import unnamed.BehaviorData
import unnamed.BehaviourViewModelFactory
import unnamed.CarApi
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.DateRangePickerDialog
import unnamed.DateRangeCallback
import unnamed.DriverApi
import unnamed.DrivingBehaviourAnalytics
import unnamed.TemperatureDataView
import unnamed.FragmentBehaviourBinding
import unnamed.SummaryDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class BehaviorFragment : BaseFragment(), BehaviourCallback, MenuBehaviorFragment.BehaviorsDataHolder {

    @Inject
    lateinit var drivingBehaviourAnalytics: DrivingBehaviourAnalytics

    private lateinit var binding: FragmentBehaviourBinding
    private lateinit var adapter: CarDetailAdapter
    /**
     * The first access must come after onCreate has run injection, because the factory reads
     * drivingBehaviourAnalytics. The activity must also be a BaseActivity, or the casts throw.
     * listener is declared further down, but it is already initialised when the lazy block first
     * runs, since that happens later.
     */
    val viewModel: BehaviourViewModel by lazy {
        ViewModelProvider(
                this,
                BehaviourViewModelFactory(
                        (activity as BaseActivity).retrofit.create(DriverApi::class.java)!!,
                        (activity as BaseActivity).retrofit.create(CarApi::class.java)!!,
                        (activity as BaseActivity).loginManager,
                        this,
                        ApiErrorHandler(context, this, listener),
                        (activity as BaseActivity).application,
                        drivingBehaviourAnalytics
                )
        )[BehaviourViewModel::class.java]
    }
    @Inject
    lateinit var carDataUpdaterLiveData: CarDataUpdaterLiveData
    /**
     * Cleared in onStop rather than disposed, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun create(): Fragment = BehaviorFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity?.application as App
        // Injects both lateinit fields. This must happen before viewModel is touched in
        // onViewCreated.
        application.baseComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBehaviourBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (parentFragment as MenuBehaviorFragment).behaviorsData = null
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as MenuBehaviorFragment).behaviorsData = this
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so data is reloaded each time the fragment becomes visible again.
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeCarData()
    }

    private fun observeCarData() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // when a new view is created.
        carDataUpdaterLiveData.observe(viewLifecycleOwner) { data: CarDataWrapper? ->
            handleCarData(data)
        }
    }

    private fun handleCarData(data: CarDataWrapper?) {
        // Null updates are ignored, which leaves the view model's previous car data in place.
        if (data == null) return
        viewModel.setCarData(data)
    }

    private fun setupViews() {
        // Returns without wiring the list or the arrows when the fragment has no context.
        val context = context ?: return
        adapter = CarDetailAdapter(context, viewModel.initialItems)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The RecyclerView's own size does not depend on how many items the adapter holds, so item
        // changes don't force a layout of the list itself.
        binding.recyclerView.setHasFixedSize(true)
        binding.dateSelector.arrowRight.setOnClickListener { onNextClick(it) }
        binding.dateSelector.arrowLeft.setOnClickListener { onPrevClick(it) }
        binding.dateSelector.dateText.setOnClickListener { onDateRangeClick(it) }
    }

    private fun onPrevClick(view: View) {
        viewModel.showPreviousRange()
    }

    private fun onNextClick(view: View) {
        viewModel.showNextRange()
    }

    private fun onDateRangeClick(view: View) {
        viewModel.openDateRange()
    }

    private fun subscribeToViewModel() {
        disposables.add(viewModel.itemsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items -> setItems(items) })
        disposables.add(
            viewModel.progressObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progress -> setProgressVisible(progress) }
        )
        disposables.add(
            viewModel.titleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { title -> setDateText(title) }
        )
        disposables.add(
            viewModel.enabledObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enabled -> setArrowEnabled(enabled) }
        )

        // Called only after all four subscriptions have been added to disposables.
        viewModel.loadData()
    }

    private fun setItems(items: List<BaseListItem>) {
        adapter.updateItems(items)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressLayout.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setDateText(title: String) {
        binding.dateSelector.dateText.text = title
    }

    /**
     * Only the right arrow is switched between states; the left arrow is never disabled here.
     */
    private fun setArrowEnabled(enabled: Boolean) {
        binding.dateSelector.arrowRight.isEnabled = enabled
        if (enabled) {
            binding.dateSelector.arrowRight.setImageResource(R.drawable.ic_arrow_detail_right)
        } else {
            binding.dateSelector.arrowRight.setImageResource(R.drawable.ic_arrow_detail_right_inactive)
        }
    }

    override fun showBehaviour(
        data: BehaviourResponse,
        position: Int,
        startDate: Long,
        endDate: Long
    ) {
        val context = context ?: return
        // startDate and endDate are passed through unchanged from the view model to the table
        // screen.
        BehaviorTableActivity.start(
            context,
            data,
            position,
            startDate,
            endDate
        )
    }

    override fun onSelectItem(
        vehiclesCount: Int,
        driversCount: Int,
        result: SummaryDialog.DialogListener
    ) {
        // Tracked before the context check, so the screen is recorded even when no dialog can be
        // shown.
        drivingBehaviourAnalytics.trackScreen()
        context?.let {
            // The dialog reports the user's choice through result; the vehicle rating is the
            // primary text and the driver rating the secondary text.
            val dialog = SummaryDialog(it, result)
            dialog.setVehicleCount(vehiclesCount)
            dialog.setDriverCount(driversCount)
            dialog.setSecondaryTextRes(R.string.show_drivers_rating)
            dialog.setPrimaryTextRes(R.string.show_vehicles_rating)
            dialog.show()
        }
    }

    override fun onEventRecorded(
        objectType: Int,
        name: String,
        startDate: Long,
        endDate: Long,
        eventType: Int
    ) {
        val context = context ?: return
        BehaviorDetailActivity.start(context, objectType, name, startDate, endDate, eventType)
    }

    override fun getStatus(resId: Int): Int {
        val context = context
        // Returns the dimension in pixels, or 0 when the fragment is detached. For example, a 16dp
        // dimension on a 2.0-density screen gives 32.
        return context?.resources?.getDimensionPixelSize(resId) ?: 0
    }

    override fun loadRange(startCalendar: Calendar, endCalendar: Calendar, datesResult: DateRangeCallback) {
        val context = context ?: return
        // The picker delivers the chosen range through datesResult, not through a return value.
        DateRangePickerDialog(context, startCalendar, endCalendar, datesResult).show()
    }

    /**
     * Handed to ApiErrorHandler. Access denied closes the host activity, and an auth failure
     * forces a logout. A null activity is skipped by the safe call.
     */
    private val listener: TemperatureDataView = object : TemperatureDataView {
        override fun onApiAccessDenied() {
            activity?.finish()
        }

        override fun onAuthFailed() {
            (activity as BaseActivity?)?.forceLogout()
        }
    }

    /**
     * Read by the parent while this fragment is registered in onResume.
     */
    override fun getBehaviorData(): BehaviorData = viewModel.behaviourState

    override fun onDetailsUpdated(
        drivingBehaviourId: Int,
        name: String,
        eventId: String,
        startDate: Long,
        endDate: Long,
        type: String
    ) {
        val context = context ?: return
        BehaviorEventActivity.launch(
            context,
            name,
            drivingBehaviourId.toString(),
            eventId,
            type,
            startDate,
            endDate
        )
    }
}
