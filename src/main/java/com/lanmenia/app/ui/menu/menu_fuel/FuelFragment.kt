/*
 * Shows fuel details in a RecyclerView backed by a FuelViewModel, which the fragment builds from
 * its host BaseActivity. onViewCreated sets up the toolbar, the view model, car data observation
 * and the adapter, in that order. onStart subscribes to the view model's item, loading and
 * map-event streams, and onStop drops those subscriptions. Car data from the shared
 * CarDataUpdaterLiveData goes to the view model once it arrives without an error. The filter menu
 * item sends criteria through FuelFilterActivity and back into the view model.
 */
package com.lanmenia.app.ui.menu.menu_fuel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_fuel.filter.FuelFilterActivity
import com.lanmenia.app.ui.menu.menu_fuel.filter.model.FuelFilterCriteria
import com.lanmenia.app.ui.menu.menu_fuel.viewmodel.FuelViewModel
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import javax.inject.Inject
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CarApi
import unnamed.CarDetailAdapter
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import unnamed.FragmentFuelBinding
import androidx.lifecycle.Observer
import unnamed.OnItemClickListener
import unnamed.StringResources
import unnamed.TemperatureDataView
import unnamed.FuelViewModelFactory

class FuelFragment : BaseFragment<FragmentFuelBinding>(), TemperatureDataView {

    /**
     * Injected in onCreate, so it must not be read before then; onViewCreated depends on that
     * order.
     */
    @Inject
    lateinit var carDataUpdaterLiveData: CarDataUpdaterLiveData

    /**
     * Set by initViewModel; every use goes through a safe call, so events that arrive before it is
     * set are dropped.
     */
    private var viewModel: FuelViewModel? = null
    private var adapter: CarDetailAdapter? = null

    /**
     * Kept as a single instance so that requestCarDataUpdate detaches exactly the observer
     * registered in onViewCreated.
     */
    private val carDataObserver = Observer<CarDataWrapper?> {
        onCarDataChanged(it)
    }

    /**
     * Holds the view model subscriptions made in onStart so that onStop can end them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Built on first access, which happens in initViewModel inside a non-null context block; the
     * fragment is passed for both of the remaining parameters.
     */
    private val apiErrorHandler: ApiErrorHandler by lazy {
        ApiErrorHandler(
            context,
            this@FuelFragment,
            this@FuelFragment
        )
    }

    private val itemListener: OnItemClickListener = FuelItemListener()


    /**
     * Request code sent with the filter intent and checked again in onActivityResult to recognise
     * the filter's result.
     */
    private val filterRequestCode = 10001

    /**
     * Acts only on a non-null wrapper without a throwable, and only once the view model exists.
     * For example, a wrapper carrying an error is ignored and the observer stays attached, while
     * the first successful list is passed on and the observer is then removed.
     */
    private fun onCarDataChanged(carDataWrapper: CarDataWrapper?) {
        if (carDataWrapper != null) {
            if (carDataWrapper.throwable == null) {
                viewModel?.let {
                    it.updateCarData(carDataWrapper.dataList)
                    requestCarDataUpdate()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Get our context and init the adapter
        context?.let { ctx ->
            this.adapter = CarDetailAdapter(ctx, itemListener)

            // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            binding.recyclerView.setHasFixedSize(true)

            // Set layout manager to position the items
            val layoutManager = LinearLayoutManager(ctx)
            binding.recyclerView.layoutManager = layoutManager

            // Set up the adapter to populate our recycler view
            binding.recyclerView.adapter = this@FuelFragment.adapter
        }
    }

    /**
     * Only the two known host activities get the fragment's toolbar; any other host leaves the
     * action bar untouched. In MenuHolderActivity the title is hidden and a back arrow is shown,
     * and pressing it reaches the android.R.id.home branch in onOptionsItemSelected.
     */
    private fun setupToolbar() {
        val activity = activity

        with(activity) {
            when (this) {
                is MenuFragmentActivity -> this.setSupportActionBar(binding.toolbar)
                is MenuHolderActivity -> {
                    this.setSupportActionBar(binding.toolbar)
                    this.supportActionBar?.setDisplayShowTitleEnabled(false)
                    this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    context?.let { ctx ->
                        this.supportActionBar?.setHomeAsUpIndicator(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.ic_action_back_white_png
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there is no context or no view model yet; otherwise it passes the current
     * criteria under the same key that onActivityResult reads back.
     */
    private fun openFilter() {
        context?.let { ctx ->
            val vm = viewModel ?: return@let

            val filterIntent = Intent(ctx, FuelFilterActivity::class.java)

            filterIntent.putExtra("com.livegpsfuel.filter.extra.criteria", vm.currentCriteria())

            startActivityForResult(
                filterIntent,
                filterRequestCode
            )
        }
    }

    /**
     * Removes carDataObserver from the live data, so after one successful delivery in
     * onCarDataChanged this fragment gets no further car data until onViewCreated observes again.
     */
    private fun requestCarDataUpdate() {
        carDataUpdaterLiveData.removeObserver(carDataObserver)
    }

    /**
     * Each of the three streams is moved to the main thread before it touches views, and each
     * disposable goes into disposables so that onStop can end them all.
     */
    private fun subscribeToViewModel() {
        viewModel?.let {
            it.observeItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { items ->
                    adapter?.updateItems(items!!)
                }
                .let { disposable ->
                    disposables.add(disposable)
                }

            it.observeLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleLoading(it)
                }
                .let { disposable ->
                    disposables.add(disposable)
                }


            it.observeMapEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pair ->
                    handleMapPair(pair)
                }
                .let { disposable ->
                    disposables.add(disposable)
                }

            // Loads only when the adapter exists and holds no items. A null adapter compares as
            // false, and items kept from an earlier start avoid a reload when onStart runs again.
            if (adapter?.items?.isEmpty() == true) {
                it.loadData()
            }
        }
    }

    private fun handleLoading(show: Boolean?) {
        // Null and false both hide the progress container; only true shows it.
        binding.loadingLayout.progressContainer.visibility = when (show) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onApiAccessDenied() {

    }

    override fun onAuthFailed() {
        (activity as BaseActivity).forceLogout()
    }

    override fun inflateBinding(): FragmentFuelBinding {
        return FragmentFuelBinding.inflate(layoutInflater)
    }

    /**
     * Requires the host to be a BaseActivity, whose login manager and Retrofit instance feed the
     * factory. Because ViewModelProvider is scoped to this fragment, it returns the existing
     * FuelViewModel when one is already stored instead of building a new one.
     */
    private fun initViewModel() {
        // Get our context
        context?.let { ctx ->
            // make sure we have our LoginManager
            val loginManager = (activity as BaseActivity).loginManager

            // Init our carApi object
            val carApi = (activity as BaseActivity).retrofit.create(CarApi::class.java) as CarApi

            // Make sure we have initialized the ViewModel
            val vmFactory = FuelViewModelFactory(
                loginManager,
                carApi,
                (ctx.applicationContext as App),
                apiErrorHandler
            )

            viewModel = ViewModelProvider(this, vmFactory).get(FuelViewModel::class.java)
        }
    }

    /**
     * A null pair is ignored; otherwise the fuel change and the layout go to EventMapActivity, as
     * long as the fragment still has an activity.
     */
    private fun handleMapPair(data: Pair<FuelChange, RelativeLayout>?) {
        if (data == null) {
            return
        }

        activity?.let {
            EventMapActivity.startFuelChange(it, data.first, data.second)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the result code and the request code must match, and the is check skips a missing
        // extra or one of a different type.
        if (resultCode == Activity.RESULT_OK && requestCode == filterRequestCode) {
            val criteria = data?.getSerializableExtra(
                "com.livegpsfuel.filter.extra.criteria"
            )

            if (criteria is FuelFilterCriteria)
                viewModel?.applyFilter(criteria)
        }
    }

    /**
     * Component injection happens here, before onViewCreated reads carDataUpdaterLiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as App).baseComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_fuel, menu)

        val menuFilter = menu.findItem(R.id.menu_filter)
        StringResources.tintMenuItem(menuFilter)
        menuFilter.title = StringResources.getString(R.string.filter)

    }

    /**
     * Returns true for the two handled items and passes every other item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> activity?.finish()
            R.id.menu_filter -> openFilter()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        // Using clear rather than dispose keeps the container usable, so the next onStart can add
        // fresh subscriptions.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        setupToolbar()

        initViewModel()

        // The observer is bound to the view lifecycle, so it is removed automatically when the
        // view is destroyed. initViewModel runs before this line so that onCarDataChanged finds a
        // view model when data is delivered.
        carDataUpdaterLiveData.observe(viewLifecycleOwner, carDataObserver)
        carDataUpdaterLiveData.onConnected()

        setupRecyclerView()

        // Log event that our fragment has been opened
        App.instance.logEvent("FuelSummary", "open")

    }

    class FuelItemListener : OnItemClickListener {

        override fun onItemClick(id: String) {

        }
    }

    companion object {
        /**
         * A plain constructor call; the fragment takes no arguments.
         */
        fun newInstance(): Fragment {
            return FuelFragment()
        }
    }
}
