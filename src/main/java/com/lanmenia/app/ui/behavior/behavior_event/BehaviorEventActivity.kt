/*
 * Shows a behavior-event screen: a map fragment, a list in a bottom sheet, and a date bar for
 * stepping through or picking a date range. The activity reads ids, type and dates from its launch
 * intent and passes them, with itself as the view, to a lazily built view model that also serves
 * as the map-ready callback and the date bar's click listener. Between onStart and onStop it
 * observes the view model's streams for list items, button state, header text, full-screen mode
 * and loading, then calls reload. onStop clears those subscriptions and detaches the layout
 * listener.
 */
package com.lanmenia.app.ui.behavior.behavior_event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.behavior.behavior_event.viewmodel.BehaviorEventViewModel
import java.util.Calendar
import javax.inject.Inject
import unnamed.ActivityBehaviorEventBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiErrorHandler
import unnamed.BehaviorEventView
import unnamed.BehaviorEventViewModelFactory
import unnamed.CarDetailAdapter
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import unnamed.DateRangePickerDialog
import unnamed.DateRangeCallback
import unnamed.DrivingBehaviourAnalytics
import unnamed.IconGenerator
import unnamed.TemperatureDataView
import unnamed.LayoutAnimator
import unnamed.WindowBehaviorEventInfoBinding

class BehaviorEventActivity : BaseActivity(), BehaviorEventView, TemperatureDataView {

    companion object Launcher {
        val CAR_TYPE = "car"
        val DRIVER_TYPE = "driver"

        /**
         * The extra keys written here are the same ones the viewModel initializer and setupToolbar
         * read back, so renaming one side alone breaks the screen.
         */
        fun launch(context: Context, title: String, id: String, eventId: String, type: String, startDate: Long, endDate: Long) {
            val intent = Intent(context, BehaviorEventActivity::class.java).apply {
                putExtra("title", title)
                putExtra("id", id)
                putExtra("eventId", eventId)
                putExtra("type", type)
                putExtra("startDate", startDate)
                putExtra("endDate", endDate)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBehaviorEventBinding
    @Inject
    lateinit var drivingBehaviourAnalytics: DrivingBehaviourAnalytics
    /**
     * Built on first access, which happens in setupMap after injection, so
     * drivingBehaviourAnalytics is already set. A missing id, eventId or type extra makes
     * requireNotNull throw IllegalArgumentException, while missing dates fall back to 0.
     */
    val viewModel by lazy {
        val id = requireNotNull(intent.getStringExtra("id"))
        val eventId = requireNotNull(intent.getStringExtra("eventId"))
        val type = requireNotNull(intent.getStringExtra("type"))
        val startDate = intent.getLongExtra("startDate", 0L)
        val endDate = intent.getLongExtra("endDate", 0L)
        ViewModelProvider(this, BehaviorEventViewModelFactory(loginManager, retrofit,
            this, id, eventId, type, startDate, endDate, IconGenerator(this),
            ApiErrorHandler(this, this, this), drivingBehaviourAnalytics)).get(BehaviorEventViewModel::class.java)
    }

    // Keeps the list height matched to the content height minus the bottom bar
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starts at 0, so the first layout with a real height resizes the list. Reassigning
        // layoutParams only on a height change avoids requesting a new layout on every pass. For
        // example, a 1200 px content height with a 144 px dp_48 gives the list 1056 px.
        private var lastHeight: Int = 0
        override fun onGlobalLayout() {
            if (binding.contentLayout.height != lastHeight) {
                lastHeight = binding.contentLayout.height
                binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
                    height = binding.contentLayout.height - resources.getDimensionPixelSize(R.dimen.dp_48)
                }
            }
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * BottomSheetBehavior.from throws if the recycler view's layout params do not carry a
     * BottomSheetBehavior, so this must stay lazy until the layout is set.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.recyclerView)
    }
    private val adapter by lazy {
        CarDetailAdapter(this, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary)
        binding = ActivityBehaviorEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableAPI35EdgeToEdgeWorkaround(binding.root)

        (applicationContext as App).baseComponent.inject(this)

        // Setup order matters: setupMap is the first use of viewModel, so it must stay after the
        // inject call above.
        setupMap()
        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
        registerLayoutListener()
        (application as App).logEvent("BehaviorEvent", "open")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen but still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Subscribing here pairs with clearing in onStop, so every return to the foreground
        // re-subscribes and reloads.
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()

        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

        // clear() rather than dispose() keeps the container usable for the next onStart.
        disposables.clear()
    }

    override fun collapseSheetIfExpanded() {
        // Scrolling to the first item before collapsing means the collapsed sheet shows the list
        // from its start.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            binding.recyclerView.scrollToPosition(0)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * True hides the toolbar and the sheet so the map fills the screen. False shows the toolbar
     * and brings the sheet back collapsed.
     */
    private fun applyFullScreen(setFullScreen: Boolean) {
        updateToolbarVisibility(setFullScreen)
        updateBottomSheet(setFullScreen)
    }

    private fun setButtonEnabled(enable: Boolean) {
        binding.dateBar.nextButton.isEnabled = enable
        // A disabled next button is drawn half transparent.
        binding.dateBar.nextButton.alpha = if (enable) 1.0f else 0.5f
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BehaviorEventActivity)
            adapter = this@BehaviorEventActivity.adapter
        }
    }

    private fun setupMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(viewModel)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
        binding.toolbarTitle.text = intent.getStringExtra("title").orEmpty()
    }

    private fun setupClickListeners() {
        // All three date-bar views share the view model's one listener.
        binding.dateBar.previousButton.setOnClickListener(viewModel.clickListener)
        binding.dateBar.nextButton.setOnClickListener(viewModel.clickListener)
        binding.dateBar.dateText.setOnClickListener(viewModel.clickListener)
    }

    private fun subscribeToViewModel() {
        // Each stream is observed on the main thread because every handler changes views.
        disposables.add(viewModel.listSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> adapter.setItems(list) })

        disposables.add(viewModel.canNavigateState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enable -> setButtonEnabled(enable) })

        disposables.add(viewModel.dateTextSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { date -> setHeaderText(date) })

        disposables.add(viewModel.panelOpenSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setFullScreen -> applyFullScreen(setFullScreen) })

        disposables.add(viewModel.loadingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setLoadingVisible(it) })

        // Called only after all five subscriptions are registered.
        viewModel.reload()
    }

    private fun setLoadingVisible(show: Boolean?) {
        // A null value counts as not loading.
        binding.loadingLayout.loadingView.isVisible = show == true
    }

    private fun setHeaderText(newText: String) {
        binding.dateBar.dateText.text = newText
    }

    override fun onApiAccessDenied() {
        finish()
    }

    override fun onAuthFailed() {
        forceLogout()
    }

    fun updateBottomSheet(setFullScreen: Boolean) {
        // The sheet can only be hidden while it is hideable, so the flag is set before the state.
        // In the other branch the flag is cleared so the collapsed sheet cannot be dragged away.
        if (setFullScreen) {
            bottomSheetBehavior.apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        } else {
            bottomSheetBehavior.apply {
                isHideable = false
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    fun updateToolbarVisibility(setFullScreen: Boolean) {
        val helper = LayoutAnimator
        val toolbar = binding.toolbar
        if (setFullScreen.not()) {
            helper.show(toolbar, 0, null)
        } else {
            helper.hide(toolbar, 8, null)
        }
    }

    override fun dimenPixels(res: Int): Int {
        // Falls back to 0 when resources is null, as do the two methods below.
        return this.resources?.getDimensionPixelSize(res) ?: 0
    }

    override fun bottomBarHeight(): Int {
        // This uses the same dimension the layout listener subtracts from the list height, so the
        // two stay in step.
        return this.resources?.getDimensionPixelSize(R.dimen.dp_48) ?: 0
    }

    override fun peekHeight(): Int {
        return this.resources?.getDimensionPixelSize(R.dimen.dp_150) ?: 0
    }

    fun registerLayoutListener() {
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun inflateInfoWindow(): WindowBehaviorEventInfoBinding {
        // Inflated from the application context with no parent view.
        return WindowBehaviorEventInfoBinding.inflate(LayoutInflater.from(App.instance.applicationContext))
    }

    override fun showDateRangePicker(startCalendar: Calendar, endCalendar: Calendar, datesResult: DateRangeCallback) {
        // The chosen range comes back through datesResult.
        DateRangePickerDialog(this, startCalendar, endCalendar, datesResult).show()
    }
}
