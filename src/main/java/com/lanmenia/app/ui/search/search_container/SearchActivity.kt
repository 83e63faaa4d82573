/*
 * Runs the vehicle search screen. A debounced search field sends a normalized phrase to
 * SearchViewModel, and five status tabs set a status filter on it. Results come in through the
 * socket event handler's search LiveData and the view model's cars and carsMore LiveData, and
 * buildItems turns them into CarDetailAdapter rows. Setup order matters: onCreate calls
 * setupRecycler, which builds the toolbar, fills the shared tabs list and selects tab 0 before
 * observeViewModel attaches any observers. Connectivity loss, access loss and API errors are
 * handled here too, by showing a snackbar, finishing the screen or delegating to ApiErrorHandler.
 */
package com.lanmenia.app.ui.search.search_container

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.search.search_container.domain.model.SearchTab
import com.lanmenia.app.ui.search.search_container.domain.viewmodel.SearchViewModel
import com.lanmenia.app.utils.extensions.observeLiveData
import unnamed.ActivitySearchBinding
import unnamed.ApiErrorHandler
import unnamed.CarDetailAdapter
import unnamed.CarSearchItem
import unnamed.TemperatureDataView
import unnamed.KeyboardHelper
import unnamed.LoadMoreListener
import unnamed.OnItemClickListener
import unnamed.StringMatcher
import unnamed.addDebouncedTextListener
import unnamed.localized
import unnamed.createNoNetworkSnackbar
import unnamed.translate

class SearchActivity : BaseActivity(), TemperatureDataView, LoadMoreListener, View.OnClickListener {

    private lateinit var binding: ActivitySearchBinding

    /**
     * Built during construction with this activity passed for all three constructor parameters.
     */
    private val errorHandler : ApiErrorHandler =
        ApiErrorHandler(this, this, this)

    private val viewModel: SearchViewModel by viewModels()

    private val handler = Handler()
    /**
     * Assigned in setupRecycler; submitItems uses safe calls, so items delivered before then are
     * dropped.
     */
    var adapter: CarDetailAdapter? = null
    /**
     * The list index is the tab position used by selectTab, trackTab and onClick: 0 All, 1
     * Driving, 2 Stopped, 3 Idling, 4 No data.
     */
    private val tabs = mutableListOf<SearchTab>()
    private var connectivitySnackbar: Snackbar? = null

    private val idListener : OnItemClickListener =  object :
        OnItemClickListener {
        override fun onItemClick(id: String) {
            // The row id is parsed with toInt before opening the detail screen, so a non-numeric
            // id throws NumberFormatException.
            CarDetailActivity.start(this@SearchActivity, id.toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            ActivitySearchBinding.inflate(
                layoutInflater
            )

        val root: View = binding.root

        setContentView(root)

        enableAPI35EdgeToEdgeWorkaround(root)
        setStatusBarColor(R.color.colorPrimary)
        observeOnResume = false

        // Checked once at creation; later changes arrive through connectivityLiveData in
        // observeViewModel.
        if(!isNetworkAvailable(this)){
            showConnectionLost()
        }

        // Must run before observeViewModel, because setupTabs selects tab 0 and so sets the
        // initial status filter on the view model.
        setupRecycler()
        observeViewModel()
        App.instance.logEvent("CarsSearch", "open")
    }

    private fun observeViewModel() {
        observeLiveData(App.instance.socketManager.eventHandler.search) {
            if (it != null) {
                // A non-empty cids list is passed to the view model and the list is shown. An
                // empty one hides the list and the spinner and shows the empty view.
                if(it.cids.size > 0){
                    viewModel.onSearchResult(it)
                    binding.recycler.visibility = View.VISIBLE
                    binding.noSearchResultView.visibility = View.GONE
                } else {
                    binding.recycler.visibility = View.GONE
                    binding.noSearchResultView.visibility = View.VISIBLE
                    binding.searchProgressBar.visibility = View.GONE
                    val statusCount = it.statusCount
                    // When the empty result still carries status counts, the view model gets them;
                    // otherwise every tab label is reset to zero.
                    if(statusCount != null && statusCount.isNotEmpty()){
                        viewModel.updateCounts(it)
                    } else {
                        resetCounts()
                    }
                }
            }
        }

        // cars replaces the adapter contents, while carsMore below appends a page. Both clear the
        // recycler's loading flag so another load-more can fire.
        viewModel.cars.observe(this, Observer { cars ->
            binding.recycler.setLoading(false)
            buildItems(cars, moreItems = false)
        })

        viewModel.carsMore.observe(this, Observer { cars ->
            binding.recycler.setLoading(false)
            buildItems(cars, moreItems = true)
        })

        // Shows the progress bar while done is true. A second observer on the same LiveData at the
        // end of this method also shows the empty-result view for true.
        viewModel.done.observe(this, Observer { b ->
            if(b) {
                binding.searchProgressBar.visibility = View.VISIBLE
            } else {
                binding.searchProgressBar.visibility = View.GONE
            }
        })

        viewModel.counts.observe(this, Observer { counts ->
            if(counts.isNotEmpty())
                updateCounts(counts)
        })

        viewModel.error.observe(this, Observer { throwable ->
            handleError(throwable)
        })

        loginManager.getAccessCache().observe(this, Observer {
            finishIfOffline(it)
        })

        App.instance.connectivityLiveData.observe(this, Observer {
            if(!it.isConnected) showConnectionLost() else connectivitySnackbar?.dismiss()
        })

        observeLiveData(viewModel.done) { moreItems ->
            if(moreItems == true){
                binding.noSearchResultView.visibility = View.VISIBLE
            }
        }
    }

    private fun finishIfOffline(it: Access?) {
        // A null Access leaves the screen open; only a non-null one with online false finishes it.
        if(it == null){
            return
        }
        if(!it.online) finish()
    }

    private fun setupRecycler() {
        setupToolbar()
        setupTabs()
        resetCounts()

        binding.recycler.apply {
            // The same adapter instance goes to the RecyclerView and, through also, to the
            // activity field used by submitItems.
            adapter = CarDetailAdapter(
                this@SearchActivity,
                idListener
            ).also { this@SearchActivity.adapter = it }
            layoutManager = LinearLayoutManager(this@SearchActivity)
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hides the keyboard as soon as the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })
            setLifecycle(lifecycle)
            // The activity is the load-more listener, so onLoadMore forwards to
            // viewModel.loadMore.
            setListener(this@SearchActivity)

            setLoading(false)
            // Removing the item animator stops change animations when the list is replaced or
            // appended.
            itemAnimator = null
        }
    }

    private fun setupTabs() {

        // All five tab roots share the activity's onClick, which tells them apart by view
        // identity.
        binding.tabAll.root.setOnClickListener(this)
        binding.tabMoving.root.setOnClickListener(this)
        binding.tabStopped.root.setOnClickListener(this)
        binding.tabIgnition.root.setOnClickListener(this)
        binding.tabNoData.root.setOnClickListener(this)

        // Must run before selectTab, because selectTab indexes the tabs list.
        buildTabs()
        val indicator = binding.tabAll.tabIndicator
        selectTab(indicator, 0)
    }

    private fun buildTabs(): List<SearchTab> {
        // Clearing first means a repeated call rebuilds the five tabs instead of adding
        // duplicates.
        tabs.clear()
        tabs.add(SearchTab(R.string.all.localized(), "Filter_All", 0))
        tabs.add(SearchTab(R.string.driving.localized(), "Filter_Driving", 1))
        tabs.add(SearchTab(R.string.stopped.localized(), "Filter_Standing", 2))
        tabs.add(SearchTab(R.string.idling.localized(), "Filter_Ignition", 3))
        tabs.add(SearchTab(R.string.no_data.localized(), "Filter_No_Data", 4))

        return tabs
    }

    private fun setupToolbar() {

        binding.backBtn.setOnClickListener {this@SearchActivity.onBackClicked(it)}

        binding.searchView.editSearch.hint = "search".translate()

        binding.searchView.editSearch.addDebouncedTextListener {
            // INVISIBLE rather than GONE keeps the button's layout space when the phrase is blank.
            binding.searchView.clearFilterButton.visibility = if (it.isBlank()) View.INVISIBLE else View.VISIBLE
            binding.recycler.setLoading(false)
            // The view model gets the normalized phrase, but buildItems attaches the raw field
            // text to each row.
            viewModel.onSearchPhraseChanged(StringMatcher.normalize(it))
        }

        binding.searchView.clearFilterButton.setOnClickListener {
            this@SearchActivity.onClearClicked(it)
        }
    }

    private fun onBackClicked(it: View?) {
        finish()
    }

    private fun onClearClicked(it: View?) {
        KeyboardHelper.hideKeyboard(this)
        binding.searchView.editSearch.setText("")
    }

    fun setIndicatorVisible(indicator: View, visible: Boolean) {
        if (visible)
            indicator.visibility = View.VISIBLE
        else
            indicator.visibility = View.INVISIBLE
    }

    /**
     * Does not hide the other indicators; onClick calls hideAllIndicators first.
     */
    fun selectTab(indicator: View, pos: Int) {
        setIndicatorVisible(indicator, true)
        viewModel.setStatusFilter(tabs[pos].filter)
        trackTab(pos)
    }

    fun trackTab(pos: Int) {
        // Positions at or past tabs.size are not logged, although selectTab has already indexed
        // tabs with the same position.
        if (pos < tabs.size)
            (application as App).logEvent("CarsSearch", tabs[pos].analyticsKey)
    }

    private fun buildItems(
        filteredData: List<Detail>,
        moreItems: Boolean
    ) {
        val list: MutableList<CarSearchItem> = mutableListOf()

        // Each item carries the current search phrase
        for(item in filteredData) {
            // Read at the moment results arrive, so rows carry the current field text, not the
            // phrase that produced the results.
            val savedText : String = binding.searchView.editSearch.text.toString()
            list.add(
                CarSearchItem(
                    item,
                    savedText
                )
            )
        }

        submitItems(list, moreItems)
    }

    fun submitItems(
        items: List<CarSearchItem>,
        more: Boolean
    ) {
        // A false more flag replaces the whole list; a true one appends a page.
        when(!more) {
            true -> {
                adapter?.setItems(items)
            }
            false ->{
                adapter?.addItems(items)
            }
        }

    }

    fun updateCounts(counts: List<Int>) {
        // Each label is the localized tab name plus the count in brackets. For example, counts of
        // 12, 5, 4, 2, 1 turn the first tab into the All string followed by " (12)".
        binding.tabAll.indicatorText.text =
            R.string.all.localized().plus(" (").plus(counts[0]).plus(")")
        binding.tabMoving.indicatorText.text =
            R.string.driving.localized().plus(" (").plus(counts[1]).plus(")")
        binding.tabStopped.indicatorText.text =
            R.string.stopped.localized().plus(" (").plus(counts[2]).plus(")")
        binding.tabIgnition.indicatorText.text =
            R.string.idling.localized().plus(" (").plus(counts[3]).plus(")")
        binding.tabNoData.indicatorText.text =
            R.string.no_data.localized().plus(" (").plus(counts[4]).plus(")")
    }

    fun hideAllIndicators() {
        setIndicatorVisible(binding.tabAll.tabIndicator, false)
        setIndicatorVisible(binding.tabMoving.tabIndicator, false)
        setIndicatorVisible(binding.tabStopped.tabIndicator, false)
        setIndicatorVisible(binding.tabIgnition.tabIndicator, false)
        setIndicatorVisible(binding.tabNoData.tabIndicator, false)
    }

    private fun resetCounts() {
        // Five zeros, one per tab, matching the indices updateCounts reads.
        updateCounts(listOf(0,0,0,0,0))
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations turns off the transition, as start does when opening
        // the screen.
        overridePendingTransition(0, 0)
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onClick(v: View) {
        // Every indicator is hidden first so that only the tapped tab's indicator stays visible.
        hideAllIndicators()
        binding.recycler.setLoading(false)
        when (v) {
            binding.tabAll.root -> selectTab(binding.tabAll.tabIndicator, 0)
            binding.tabMoving.root -> selectTab(binding.tabMoving.tabIndicator, 1)
            binding.tabStopped.root -> selectTab(binding.tabStopped.tabIndicator, 2)
            binding.tabIgnition.root -> selectTab(binding.tabIgnition.tabIndicator, 3)
            binding.tabNoData.root -> selectTab(binding.tabNoData.tabIndicator, 4)
        }
    }

    override fun onAuthFailed() {
        forceLogout()
    }

    override fun onApiAccessDenied() {
        finish()
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    private fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(this)
    }

    /**
     * A press outside the focused text field clears its focus and hides the keyboard. The event is
     * still passed on, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is AppCompatEditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // getGlobalVisibleRect gives screen coordinates, which match the event's rawX and
                // rawY.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun showConnectionLost() {
        val anchor = getSnackbarAnchor()
        if (anchor != null) {
            // Each loss creates a new snackbar and replaces the reference, so a later reconnect
            // dismisses only the latest one.
            connectivitySnackbar = createNoNetworkSnackbar(anchor, false)
        }
    }

    fun handleError(it: Throwable) {
        // Throwables with a null message, or with a message containing the unresolved-host text,
        // are not passed to the error handler.
        it.message?.let { errorMsg ->
            if (!errorMsg.contains("java.net.UnknownHostException: Unable to resolve host")) {
                errorHandler.handleError(it)
            }
        }
    }

    override fun getSnackbarAnchor(): View? {
        return binding.con
    }

    companion object {
        /**
         * Opens the screen with no transition animation.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SearchActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }
}
