/*
 * Shows a list of detail items for one object over a time span, taking its id, name, start, end
 * and type from the launching intent. The view model is built from those extras and from this
 * activity, which it calls back through BehaviorDetailView to open the date range picker or an
 * event screen. Between onStart and onStop the activity subscribes to four view model streams that
 * drive the list, the progress bar, the period label and the left arrow. Taps on the arrows and on
 * the date label go to the view model, and the screen closes itself if access no longer allows
 * behavior analysis.
 */
package com.lanmenia.app.ui.behavior.behavior_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.behavior.behavior_detail.domain.viewmodel.BehaviorDetailViewModel
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BehaviorDetailBinding
import unnamed.BehaviorDetailViewModelFactory
import unnamed.BehaviorDetailView
import unnamed.CarApi
import unnamed.CarDetailAdapter
import unnamed.BaseListItem
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import unnamed.DateRangePickerDialog
import unnamed.DateRangeCallback
import unnamed.DriverApi
import unnamed.TemperatureDataView
import java.util.Calendar

class BehaviorDetailActivity : BaseActivity(), BehaviorDetailView, TemperatureDataView {

    private lateinit var binding: BehaviorDetailBinding

    /**
     * Lazy because the factory reads intent extras, which exist only once the activity is running.
     * A missing extra falls back to 0, or to -1 for the type.
     */
    private val viewModel: BehaviorDetailViewModel by lazy {
        val factory = BehaviorDetailViewModelFactory(
            drivingService = retrofit.create(DriverApi::class.java),
            carService = retrofit.create(CarApi::class.java),
            loginManager = loginManager,
            fromTimestamp = intent.getLongExtra(args.START, 0L),
            toTimestamp = intent.getLongExtra(args.END, 0L),
            objectId = intent.getIntExtra(args.TYPE_ID, 0),
            type = intent.getIntExtra(args.TYPE, -1),
            view = this,
            apiErrorHandler = ApiErrorHandler(this, this, this)
        )
        ViewModelProvider(this, factory)[BehaviorDetailViewModel::class.java]
    }

    private val disposables = CompositeDisposable()

    /**
     * Reading the adapter also reads viewModel, so setupRecyclerView is where the view model is
     * first created.
     */
    private val adapter by lazy {
        CarDetailAdapter(this, viewModel.itemClickListener)
    }

    override fun onAuthFailed() = forceLogout()
    override fun getDimension(resId: Int): Int = resources.getDimensionPixelSize(resId)

    override fun observeOnResume() = finish()

    object args {
        val START = "start"
        val END = "end"
        val TYPE_ID = "id"
        val TYPE = "type"
        val NAME = "name"
    }

    /**
     * Writes the extras under the same args keys that the view model factory and setupToolbar read
     * back.
     */
    companion object Launcher {
        fun start(ctx: Context, id: Int, name: String, startDate: Long, endDate: Long, type: Int) {
            val intent = Intent(ctx, BehaviorDetailActivity::class.java)
            intent.putExtra(args.TYPE_ID, id)
            intent.putExtra(args.NAME, name)
            intent.putExtra(args.START, startDate)
            intent.putExtra(args.END, endDate)
            intent.putExtra(args.TYPE, type)
            // NEW_TASK lets a Context that is not an Activity start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    /**
     * Inflating the binding must come before the setup calls, because each of them reads views
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary)
        binding = BehaviorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.enableAPI35EdgeToEdgeWorkaround(binding.root)
        setupToolbar()
        setupRecyclerView()
        bindClickListeners()
        bindObservers()
        (application as App).logEvent("BehaviorDetail", "open")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (up) button closes the screen, and the item is still passed on to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_action_back_white_png
            )
        )
        // Leaves the title empty when no name extra was given.
        binding.titleText.text = intent.getStringExtra(args.NAME) ?: ""
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun bindClickListeners() {
        // The left arrow moves to the next period and the right arrow to the previous one. The
        // left arrow is also the one that setArrowEnabled toggles.
        binding.contentBinding.leftArrow.setOnClickListener { viewModel.nextPeriod() }
        binding.contentBinding.rightArrow.setOnClickListener { viewModel.previousPeriod() }
        binding.contentBinding.dateText.setOnClickListener {
            viewModel.openPeriodOptions()
        }
    }

    private fun bindObservers() {
        // Null emissions are skipped, so the view model only ever gets non-null car data.
        carDataUpdaterLiveData.observe(this) { data ->
            if (data == null) return@observe
            viewModel.setCarData(data)
        }

        loginManager.getAccessCache().observe(this) { access ->
            if (access == null) return@observe
            // Closes the screen as soon as the cached access lacks behavior analysis. A null cache
            // leaves the screen open.
            if (!access.behaviorAnalysis) finish()
        }
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    /**
     * Runs on every onStart, after onStop has cleared the previous subscriptions. Each stream is
     * moved to the main thread before it touches views.
     */
    private fun subscribeToViewModel() {
        disposables.add(
            viewModel.detailsStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateItems(it) }
        )
        disposables.add(
            viewModel.loadingStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showProgress(it) }
        )
        disposables.add(
            viewModel.periodLabelStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showActionText(it) }
        )
        disposables.add(
            viewModel.nextEnabledStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enabled -> setArrowEnabled(enabled) }
        )
        // Called after all four subscriptions exist, so the emissions it triggers reach
        // subscribers that are already attached.
        viewModel.refresh()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the subscriptions but keeps the composite usable, so the next onStart can
        // add to it again. dispose would make those later additions disposed at once.
        disposables.clear()
    }

    private fun updateItems(items: List<BaseListItem>) {
        adapter.updateItems(items)
    }

    private fun showProgress(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        binding.headerBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openDateRangePicker(
        startCalendar: Calendar,
        endCalendar: Calendar,
        datesResult: DateRangeCallback
    ) {
        DateRangePickerDialog(this, startCalendar, endCalendar, datesResult).show()
    }

    private fun showActionText(text: String?) {
        binding.contentBinding.dateText.text = text
    }

    /**
     * Driven by nextEnabledStream. Besides being disabled, the left arrow switches to an inactive
     * image, so the disabled state can be seen.
     */
    private fun setArrowEnabled(enabled: Boolean) {
        binding.contentBinding.leftArrow.isEnabled = enabled
        if (enabled) {
            binding.contentBinding.leftArrow.setImageResource(R.drawable.ic_arrow_detail_right)
        } else {
            binding.contentBinding.leftArrow.setImageResource(R.drawable.ic_arrow_detail_right_inactive)
        }
    }

    /**
     * Called by the view model through BehaviorDetailView, and hands all of its arguments to
     * BehaviorEventActivity unchanged.
     */
    override fun openBehaviorEvent(title: String, id: String, eventId: String, type: String, startDate: Long, endDate: Long) {
        BehaviorEventActivity.launch(this, title, id, eventId, type, startDate, endDate)
    }
}
