/*
 * Shows the fleet list in a pull-to-refresh RecyclerView and opens a car's detail screen when a
 * row is tapped. onViewCreated injects dependencies, builds the list, then gets FleetViewModel
 * through a factory wired to the maintenance Retrofit service. onStart subscribes to the view
 * model's loading and fleet streams and to the parent's search query, and onStop drops those
 * subscriptions. The view model must be assigned in onViewCreated before onStart runs, because
 * subscribeToViewModel reads it. Search text flows from the parent into the view model, and the
 * list it emits comes back through setFleets into the adapter.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model.Fleet
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.viewmodel.FleetViewModel
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity
import javax.inject.Inject
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import retrofit2.Retrofit
import unnamed.FleetViewModelFactory
import unnamed.FragmentFleetBinding
import unnamed.ItemDividerDecoration
import unnamed.MaintenanceService
import unnamed.OnItemClickListener
import unnamed.TemperatureDataView
import unnamed.Logger
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers

class FleetFragment : BaseFragment<FragmentFleetBinding>(), TemperatureDataView {
    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofit: Retrofit

    /**
     * Reused across start/stop cycles: onStop calls clear rather than dispose, so the
     * subscriptions added again in the next onStart still take effect.
     */
    private val subscriptions = CompositeDisposable()

    lateinit var fleetViewModel: FleetViewModel

    lateinit var adapter: CarDetailAdapter

    companion object {
        fun newInstance(): FleetFragment {
            return FleetFragment()
        }
    }

    override fun inflateBinding() = FragmentFleetBinding.inflate(layoutInflater)

    private fun subscribeToViewModel() {
        // Each subscription is observed through AndroidSchedulers.mainThread() and collected in subscriptions, so all are
        // dropped together in onStop.
        subscriptions.add(
            fleetViewModel.loading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showLoading)
        )

        subscriptions.add(
            fleetViewModel.fleets
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setFleets)
        )

        // The fragment must be hosted by a MaintenanceFragment, because this cast throws
        // otherwise.
        subscriptions.add(
            (parentFragment as MaintenanceFragment).distinctQuery
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fleetViewModel.search(it) }
        )

        // Runs on every onStart, after the three observers are attached.
        fleetViewModel.loadIfNeeded()
    }

    fun initRecyclerView() {
        with(binding) {
            adapter = CarDetailAdapter(
                requireContext(),
                object : OnItemClickListener {
                    override fun onItemClick(id: String) {
                        // A tap that arrives after the fragment is detached has no context and is
                        // ignored.
                        context?.let {
                            MaintenanceDetailActivity.start(it, id, fleetViewModel.describeCar(id))
                        }
                    }
                })

            val pixelsPerDp = resources.displayMetrics.density

            val color = ContextCompat.getColor(requireContext(), R.color.divider_gray)
            val itemDecoration = ItemDividerDecoration(color, 1).apply {
                // Converts dp to pixels, rounding to nearest. At density 2.625, 76 dp gives 199.5
                // + .5 = 200 px, and 16 dp gives 42 + .5 = 42.5, which truncates to 42.
                setLeftPadding((76 * pixelsPerDp + .5f).toInt())
                setRightPadding((16 * pixelsPerDp + .5f).toInt())
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(itemDecoration)

            swipeRefreshLayout.setOnRefreshListener {
                fleetViewModel.refresh()
            }

            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        }
    }

    override fun onStart() {
        super.onStart()

        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()

        subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as App).baseComponent.inject(this)

        initRecyclerView()

        context?.let {
            val errorHandler = ApiErrorHandler(it, this, this)
            val maintenanceApi = retrofit.create(MaintenanceService::class.java)

            val factory = FleetViewModelFactory(maintenanceApi, loginManager, errorHandler)
            // ViewModelProvider returns the instance already stored for this fragment if there is
            // one, so the factory only runs on first creation.
            fleetViewModel = ViewModelProvider(this, factory).get(FleetViewModel::class.java)
            // One retained from before a rotation is handed this fragment's error handler.
            fleetViewModel.apiErrorHandler = errorHandler
        }
    }

    private fun setFleets(fleets: List<BaseListItem>?) {
        // A null list is ignored, and the adapter keeps its current items.
        fleets?.let {
            adapter.setItems(it)
        }
    }

    private fun showLoading(loading: Boolean?) {
        Logger.logD("Maintenance loading $loading")
        // Null counts as not loading.
        val showLoading = loading == true

        binding.loadingLayout.loadingView.visibility = if (showLoading) View.VISIBLE else View.GONE
        // The refresh spinner is started by the user's pull, never from code, and is stopped here
        // once loading ends.
        if (!showLoading) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
