package com.lanmenia.app.ui.reports.reports_routes_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportRoute
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.model.RouteStopItemData
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.viewmodel.RoutesReportsDetailViewModel
import com.lanmenia.app.utils.DateUtil
import io.reactivex.subjects.PublishSubject
import java.text.DecimalFormat
import java.util.Calendar
import unnamed.ActivityRoutesReportsDetailBinding
import unnamed.ApiErrorHandler
import unnamed.MaintenanceFormFactory
import unnamed.CarDetailAdapter
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import unnamed.DeviceUtils
import io.reactivex.disposables.CompositeDisposable
import unnamed.TemperatureDataView
import io.reactivex.Observable
import unnamed.LoaderItem
import unnamed.BaseListItem
import unnamed.parseDoubleSafe
import io.reactivex.subjects.BehaviorSubject
import unnamed.RoutesDetailView
import unnamed.RoutesReportsDetailViewModelFactory
import androidx.core.util.Pair
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.UnitFormatter

import unnamed.localized

/**
 * Shows the route report of a single vehicle: a header with the vehicle and its [ReportRoute]
 * summary, and a paged list of route stops loaded by [RoutesReportsDetailViewModel].
 * Tapping a stop opens [EventMapActivity] via [onRouteStopClick].
 */
class RoutesReportsDetailActivity : BaseActivity(), RoutesDetailView, TemperatureDataView {

    private lateinit var binding: ActivityRoutesReportsDetailBinding

    /** Start of the reporting period, passed in the launching Intent. */
    private lateinit var start: Calendar

    /** End of the reporting period. */
    private lateinit var end: Calendar

    /** The vehicle whose report this screen shows. */
    private lateinit var detail: Detail

    /** The report summary (distance, durations, fuel) for this vehicle over the period. */
    private lateinit var reportRoute: ReportRoute

    lateinit var viewmodel: RoutesReportsDetailViewModel

    /** Adapter for the route stop list. */
    lateinit var adapter: CarDetailAdapter

    /** Holds the view model subscriptions; cleared in [onStop]. */
    private val disposables = CompositeDisposable()

    /**
     * Emits on every [onStart]. Combined with [transitionEndSubject] to trigger [RoutesReportsDetailViewModel.refresh].
     */
    private val startSubject = PublishSubject.create<Boolean>()

    /**
     * Signals that the shared-element enter transition has finished (or that none is used),
     * so loading only starts after it.
     */
    private val transitionEndSubject = BehaviorSubject.create<Boolean>()

    private fun initObservers() {
        // A null access is ignored. Only an access that denies route reports closes the screen.
        loginManager.getAccessCache().observe(this) { access: Access? ->
            if (access == null) {
                return@observe
            }
            if (!access.reports.routes) {
                finish()
            }
        }

        // A refresh fires only once both sources have emitted. transitionEndSubject keeps its
        // value, so every later onStart emission refreshes again.
        Observable.combineLatest(
            startSubject,
            transitionEndSubject,
        ) { _, _ ->
            return@combineLatest true
        }
            .observeOn(AndroidSchedulers.mainThread())
            .hide()
            .subscribe {
                viewmodel.refresh()
            }
    }

    private fun setupToolbarAndList() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
        }
        val recyclerView = binding.recyclerView
        adapter = CarDetailAdapter(this, viewmodel.itemListener)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setListener(viewmodel.loadMoreListener)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLifecycle(lifecycle)
    }

    /**
     * Wires the view model streams to the UI:
     *
     * - **resultStream** → [updateRouteList]
     * - **loadingStream** → [showLoadingOverlay]
     *
     * Both are disposed through [disposables] in [onStop].
     */
    private fun subscribeToViewModel() {
        // These subscriptions are made in onStart and cleared in onStop, so each visible period
        // holds exactly one of each.
        disposables.add(
            viewmodel.resultStream.observeOn(AndroidSchedulers.mainThread()).subscribe { data ->
                updateRouteList(data.second, data.first)
            }
        )
        disposables.add(
            viewmodel.loadingStream.observeOn(AndroidSchedulers.mainThread()).subscribe {
                showLoadingOverlay(it)
            }
        )
    }

    private fun showLoadingOverlay(show: Boolean) {
        binding.loadingLayout.loadingOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun observeOnResume() {
        finish()
    }

    override fun onAuthFailed() {
        forceLogout()
    }

    /**
     * Formats a kilometre [distance] for display in the user's unit: converts to miles when
     * [useKilometers] is false and appends the unit name, with one decimal place. Returns an empty
     * string for blank or non-numeric input.
     */
    fun formatDistance(distance: String, useKilometers: Boolean): String {
        // Blank input returns "" before parsing is attempted.
        return if (!distance.isBlank()) {
            try {
                var distance = distance.parseDoubleSafe()
                val unit =
                    if (!useKilometers) {
                        // Kilometres to miles: 100 km / 1.60934 ≈ 62.137, shown as "62.1" plus the
                        // mile unit.
                        distance /= 1.60934
                        R.string.unit_distance_mile.localized()
                    } else {
                        R.string.unit_distance_kilometer.localized()
                    }
                // "#.#" keeps at most one decimal and drops a trailing zero, so 5.0 becomes "5".
                val decimalFormat = DecimalFormat("#.#")
                decimalFormat.format(distance) + " " + unit
            } catch (ex: NumberFormatException) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Opens the tapped stop in [EventMapActivity], using [container] for the shared-element transition.
     */
    override fun onRouteStopClick(data: RouteStopItemData, container: View) {
        EventMapActivity.startRouteStop(this, data, container)
    }

    /**
     * Applies one paged result to the list: drops the "loading" row ([LoaderItem]), appends the new
     * items, stops the in-list spinner, and passes [endlessDisabled] to the recycler.
     */
    private fun updateRouteList(items: List<Any>, endlessDisabled: Boolean) {
        // The loader row is removed before appending, so it never stays between the old and new
        // items.
        adapter.removeItemsOfType(LoaderItem.LOADER_TYPE)
        adapter.addItems(items as List<BaseListItem>)
        binding.recyclerView.setLoading(false)
        // Passing true stops further load-more requests for this list.
        binding.recyclerView.endlessDisabled = endlessDisabled
    }

    /**
     * Fills the header from the Intent extras: the vehicle's number, label and icon, the driver
     * list from [reportRoute] (hidden when empty), fuel consumption (via [UnitConverter] for the
     * user's units), distance, and driving/stopped durations.
     */
    private fun bindDetails() {
        binding.content.detailNr.text = detail.nr
        binding.content.detailLabel.text = detail.label
        if (reportRoute.drivers.isNotEmpty()) {
            val sb = StringBuilder()
            // Joins names with ", " and no trailing separator: ["A", "B"] becomes "A, B".
            for (i in reportRoute.drivers.indices) {
                if (i != 0) {
                    sb.append(", ")
                }
                sb.append(reportRoute.drivers[i])
            }
            binding.content.driversContainer.visibility = View.VISIBLE
            binding.content.driversText.text = sb.toString()
        } else {
            binding.content.driversContainer.visibility = View.GONE
        }
        val pair = UnitFormatter.formatConsumption(reportRoute.avgFuel, loginManager.getDistanceUnit(), loginManager.getVolumeUnit(), this)
        binding.content.fuelText.text = pair.first
        binding.content.fuelUnitText.text = pair.second
        // The distance is turned into text here and parsed back inside formatDistance.
        binding.content.distanceText.text = this.formatDistance(reportRoute.distance.toString(), loginManager.isKilometer())
        binding.content.drivingTimeText.text = DateUtil.formatDuration(reportRoute.timeDriven)
        binding.content.stoppedTimeText.text = DateUtil.formatDuration(reportRoute.timeStopped)
        binding.content.detailIcon.setImageResource(MaintenanceFormFactory.getVehicleIconRes(detail.icon))
        binding.content.detailIcon.visibility = View.VISIBLE
        binding.content.carIdLayout.text = reportRoute.carId.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary)
        binding = ActivityRoutesReportsDetailBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)
        // Endless loading stays off until the first result sets it through updateRouteList.
        binding.recyclerView.endlessDisabled = true
        // The enter transition is held back until the header below is bound, so the shared element
        // animates into filled views.
        supportPostponeEnterTransition()
        val intent = intent
        // The key "open" carries the start date and must match the key used in launch.
        start = intent.getSerializableExtra("open") as Calendar
        end = intent.getSerializableExtra("end") as Calendar
        detail = intent.getSerializableExtra("detail") as Detail
        reportRoute = intent.getSerializableExtra("report_route") as ReportRoute
        bindDetails()
        // Loading waits until the shared-element enter transition has ended.
        if (DeviceUtils.isAvailable() && savedInstanceState == null) {
            window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    // The guard keeps transitionEndSubject at a single emission even if the
                    // transition ends again.
                    if (!transitionEndSubject.hasValue()) {
                        transitionEndSubject.onNext(true)
                    }
                    if (DeviceUtils.isAvailable()) {
                        // The listener removes itself after the first end, so later transitions on
                        // this window do not reach it.
                        window.sharedElementEnterTransition.removeListener(this)
                    }
                }

                override fun onTransitionCancel(transition: Transition) {
                    if (!transitionEndSubject.hasValue()) {
                        transitionEndSubject.onNext(true)
                    }
                }

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        } else {
            // With no shared-element transition (none plays on recreation either) nothing would
            // signal the end, so it is signalled here to let loading start.
            transitionEndSubject.onNext(true)
        }
        supportStartPostponedEnterTransition()
        val sessionManager = loginManager
        val retrofit = retrofit
        val apiErrorHandler = ApiErrorHandler(this, this, this)
        val viewModelFactory = RoutesReportsDetailViewModelFactory(sessionManager, retrofit, start, end, detail, this, apiErrorHandler)
        viewmodel = ViewModelProvider(this, viewModelFactory).get(RoutesReportsDetailViewModel::class.java)
        // One retained from before a rotation is handed this activity and its error handler.
        viewmodel.view = this
        viewmodel.apiErrorHandler = apiErrorHandler
        // This must follow the viewmodel assignment, because the adapter's item listener and the
        // load-more listener come from it.
        setupToolbarAndList()
        initObservers()
        App.instance.logEvent("ReportsRoutesDetail", "open")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Finishing through the transition plays the shared-element return animation instead
            // of closing abruptly.
            supportFinishAfterTransition()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
        // The result and loading subscriptions above are in place before this emission can trigger
        // a refresh.
        startSubject.onNext(true)
    }

    override fun getContext(): Context {
        return this
    }

    override fun onStop() {
        super.onStop()
        // Stops UI updates from the view model while the activity is not visible.
        disposables.clear()
    }

    companion object {
        /**
         * Launches [RoutesReportsDetailActivity] for one vehicle, passing the reporting period
         * ([start]/[end]), the [detail] vehicle and its [reportRoute] summary as Intent extras.
         * When [DeviceUtils.isAvailable], [rowContainer] is used as a shared element named by the
         * car id; otherwise the activity is started plainly.
         */
        fun launch(context: Activity, start: Calendar, end: Calendar, detail: Detail, reportRoute: ReportRoute, rowContainer: View) {
            val intent = Intent(context, RoutesReportsDetailActivity::class.java)
            intent.putExtra("open", start)
            intent.putExtra("end", end)
            intent.putExtra("detail", detail)
            intent.putExtra("report_route", reportRoute)
            if (DeviceUtils.isAvailable()) {
                // The transition name is the car id as text, so the shared element on the
                // receiving side must use the same name.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, Pair.create(rowContainer, reportRoute.carId.toString()))
                context.startActivity(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }
        }
    }
}
