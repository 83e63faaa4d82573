/*
 * Shows a vehicle route report list with a search toolbar and a slide-down filter panel, with the
 * view model doing the report work and calling back through the view interface methods. The first
 * non-null car data triggers one-time setup, after which the view model's init runs. Its Rx
 * streams for loading, routes, filter visibility and root visibility are subscribed in onStart and
 * cleared in onStop, and each updates views on the main thread. The cached access rights close the
 * screen when route reports are not allowed, and the animating flag blocks filter panel toggles
 * while a slide animation runs.
 */
package com.lanmenia.app.ui.reports.reports_routes

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DimenRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportRoute
import com.lanmenia.app.ui.reports.reports_routes.domain.viewmodel.RoutesReportsViewModel
import com.lanmenia.app.ui.reports.reports_routes_detail.RoutesReportsDetailActivity
import com.lanmenia.app.ui.search.search_toolbar.SearchToolbar
import com.lanmenia.app.utils.extensions.observeLiveData
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import unnamed.DateRangeCallback
import unnamed.DateRangePickerDialog
import io.reactivex.disposables.CompositeDisposable
import unnamed.ItemDividerDecoration
import unnamed.OnItemClickListener
import unnamed.NameValuePair
import unnamed.RoutesReportsBinding
import unnamed.RoutesReportsView
import unnamed.RoutesReportsViewModelFactory
import unnamed.SearchCallbacks
import unnamed.SelectionCallback
import unnamed.SelectionDialog
import unnamed.TemperatureDataView
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.localized
import java.util.Calendar

class RoutesReportsActivity : BaseActivity(), RoutesReportsView, TemperatureDataView {

    companion object {

        /**
         * Launches the screen with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, RoutesReportsActivity::class.java))
    }

    lateinit var binding: RoutesReportsBinding
    lateinit var viewModel: RoutesReportsViewModel
    /**
     * Also marks one-time setup: initObservers skips setup once this field has been assigned.
     */
    lateinit var adapter: CarDetailAdapter
    lateinit var animationFadeIn: Animation
    lateinit var animationFadeOut: Animation
    lateinit var animationSlideUp: Animation
    lateinit var animationSlideDown: Animation
    /**
     * Set and cleared only by animationListener, which loadAnimations attaches to the two slide
     * animations only, so fades never change it.
     */
    var animating: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Passed to the adapter; it ignores every item click.
     */
    val callback = object : OnItemClickListener {
        override fun onItemClick(id: String) {
        }
    }

    private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            animating = true
            // Slide-down reveals the overlay and panel when it starts, so the panel is visible
            // while it moves in.
            if (animation == animationSlideDown) {
                binding.filterOverlay.setVisibility(View.VISIBLE)
                binding.filterPanel.setVisibility(View.VISIBLE)
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            animating = false
            // Slide-up hides them only when it ends, so the panel stays visible, and
            // isFilterPanelVisible stays true, until it has moved out.
            if (animation == animationSlideUp) {
                binding.filterOverlay.setVisibility(View.GONE)
                binding.filterPanel.setVisibility(View.GONE)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    override fun onApiAccessDenied() = finish()

    override fun onAuthFailed() = forceLogout()

    /**
     * Detaches a view-model observer from the shared car data LiveData that carDataObserver feeds
     * in initObservers.
     */
    override fun unsubscribeCarData(observer: Observer<CarDataWrapper>) = carDataUpdaterLiveData.removeObserver(observer)

    /**
     * Converts a dimension resource to whole pixels for the current display density.
     */
    override fun dimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

    override fun openRouteDetail(start: Calendar, end: Calendar, vehicle: Detail, route: ReportRoute, imgView: View)
            = RoutesReportsDetailActivity.launch(this, start, end, vehicle, route, imgView)

    override fun showDateRangePicker(startDate: Calendar, endDate: Calendar, resultInterface: DateRangeCallback) {
        val dialog: Dialog = DateRangePickerDialog(this, startDate, endDate, resultInterface, false)
        // The blank title and no-title feature are set before show() so the dialog appears without
        // a title bar.
        dialog.setTitle("")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    override fun showSelectionDialog(title: String, selectAllText: String, options: List<NameValuePair>, vehiclesResult: SelectionCallback) {
        val dialog: Dialog = SelectionDialog(this, title, selectAllText, options, vehiclesResult)
        dialog.setTitle("")
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    /**
     * Overrides
     * Activity lifecycle callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)

        // The view model outlives configuration changes; the factory arguments are only used the
        // first time it is created, so a retained one is handed this activity and its error handler.
        val apiErrorHandler = ApiErrorHandler(this, this, this)
        viewModel = ViewModelProvider(this, RoutesReportsViewModelFactory(loginManager, retrofit, this,
                apiErrorHandler))
                .get(RoutesReportsViewModel::class.java)
        viewModel.view = this
        viewModel.apiErrorHandler = apiErrorHandler

        // Inflated before setLoadingVisible and initObservers, because both reach views through
        // the binding.
        binding = RoutesReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableAPI35EdgeToEdgeWorkaround(binding.root)
        // The loader stays up until the loading stream emits false.
        setLoadingVisible(true)
        initObservers()
        App.instance.logEvent("ReportsRoutes", "open")
        // Called after initObservers, so the car data observer is already registered when this
        // runs.
        carDataUpdaterLiveData.onConnected()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home item is the back arrow that setupToolbar enables with showBackIcon.
        if (menuItem.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions live only between onStart and onStop, so a stopped activity gets no view
        // updates.
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() leaves the container usable, so the next onStart can add
        // new subscriptions.
        disposables.clear()
    }

    /**
     * Usages
     * Observer setters
     */

    private fun initObservers() {

        observeLiveData(carDataUpdaterLiveData) { data: CarDataWrapper? ->
            if (data == null) return@observeLiveData
            // The binding and view model receive every non-null update, including those after
            // setup.
            binding.setViewModel(viewModel)
            viewModel.carDataObserver().onChanged(data)
            // Only the first non-null update gets past this check. It builds the animations and
            // views and then starts the view model, so later updates only refresh data.
            if (::adapter.isInitialized) return@observeLiveData
            loadAnimations()
            setupViews()
            viewModel.init()
        }

        // Re-checked on each cache change, so losing route report access while the screen is open
        // closes it.
        loginManager.getAccessCache().observe(this) { access: Access? ->
            checkReportsAccess(access
            )
        }
    }
    /**
     * Usages
     * RX Subscriptions
     */

    private fun subscribeToViewModel() {
        // Every handler touches views, so each stream is moved to the main thread before
        // subscribe.
        with(viewModel) {
            /* Loading */
            disposables.add(loadingChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t: Boolean -> setLoadingVisible(t) })
            /* Routes */
            disposables.add(routesChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t: MutableList<BaseListItem> -> setRoutes(t) })
            /* Filter panel visibility */
            disposables.add(filterVisibilityChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t: Boolean -> updateFilterPanel(t) })
            /* Root visibility */
            disposables.add(rootVisibilityChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t: Boolean -> setRootVisible(t) })
        }
    }

    /**
     * Private methods
     */

    private fun checkReportsAccess(access: Access?) {
        // A null access is ignored; only an explicit false for route reports finishes the
        // activity.
        access ?: return
        if (!access.reports.routes)
            finish()
    }

    private fun setupToolbar() {
        val toolbar: SearchToolbar = supportFragmentManager.findFragmentById(R.id.search_toolbar) as SearchToolbar
        toolbar.showBackIcon()
        toolbar.setToolbarTitle(R.string.route_report.localized())
        toolbar.setSearchHint(R.string.search.localized())
        toolbar.setSearchInterface(object : SearchCallbacks {
            override fun onQueryChanged(phrase: String) {
                // Each change to the query is forwarded, so the view model filters routes as the
                // user types.
                viewModel.searchRoutes(phrase)
            }

            override fun onToolbarAttached(toolbar: Toolbar?) {
            }
        })
    }

    private fun setupViews() {
        setupToolbar()
        binding.filterButton.setOnClickListener { viewModel.toggleFilter() }
        binding.filterOverlay.setOnClickListener { viewModel.toggleFilter() }
        binding.searchButton.setOnClickListener { viewModel.openSearch() }
        binding.selectAllButton.setOnClickListener { viewModel.selectAllVehicles() }
        val recycler = binding.recyclerView
        adapter = CarDetailAdapter(this, callback)
        // Used to turn the dp margin into pixels for the divider insets.
        val scale = resources.displayMetrics.density
        val divider = ItemDividerDecoration(ContextCompat.getColor(this, R.color.divider_gray), 1)
        val margin = 16
        // Adding 0.5 before truncating rounds to the nearest pixel: density 2.0 gives 32.5, stored
        // as 32, and density 1.5 gives 24.5, stored as 24.
        val padding = (margin * scale + 0.5f).toInt()
        divider.setLeftPadding(padding)
        divider.setRightPadding(padding)

        recycler.adapter = adapter

        recycler.layoutManager = LinearLayoutManager(this)
        // Item changes are taken not to change the RecyclerView's own size.
        recycler.setHasFixedSize(true)
        recycler.addItemDecoration(divider)

    }

    private fun setLoadingVisible(visible: Boolean?) {
        // A null value is treated as false and hides the loader.
        binding.firstLoader.loadingView.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
    }

    private fun setRootVisible(visible: Boolean?) {
        // A null value leaves the second loader as it is.
        visible ?: return
        binding.secondLoader.getRoot().setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun loadAnimations() {
        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_200)
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_200)
        animationSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        // Only the slides get the listener, which sets the animating flag and switches visibility
        // for both views.
        animationSlideUp.setAnimationListener(animationListener)
        animationSlideDown.setAnimationListener(animationListener)
    }

    /**
     * The panel counts as open if either view is visible. After slide-up starts it still reads as
     * open until the animation ends.
     */
    fun isFilterPanelVisible() =
            binding.filterOverlay.visibility == View.VISIBLE || binding.filterPanel.visibility == View.VISIBLE

    fun showFilterPanel() {
        // A request made during a slide is dropped rather than queued, so the panel keeps its
        // current state.
        if (animating) return
        binding.filterOverlay.startAnimation(animationFadeIn)
        binding.filterPanel.startAnimation(animationSlideDown)
        binding.filterButton.text = R.string.done.localized()
        binding.filterBar.setBackgroundResource(R.color.white)
    }

    fun hideFilterPanel() {
        if (animating) return
        binding.filterOverlay.startAnimation(animationFadeOut)
        binding.filterPanel.startAnimation(animationSlideUp)
        binding.filterButton.text = R.string.filter.localized()
        binding.filterBar.setBackgroundResource(R.color.white_maintenance)
    }

    fun updateFilterPanel(visible: Boolean?) {
        visible ?: return
        // With visible true and both views gone, the panel is shown. With visible true while it is
        // already open, nothing happens. The second check handles closing in the same way.
        if (!isFilterPanelVisible() && visible) showFilterPanel()
        if (isFilterPanelVisible() && !visible) hideFilterPanel()
    }

    /**
     * Private RX callbacks
     */

    private fun setRoutes(data: MutableList<BaseListItem>?) {
        // A null list is ignored. A non-null list replaces the adapter's items.
        data ?: return
        adapter.setItems(data)
    }
}
