/*
 * Shows a car's fuel stops as a paged list and acts as the view for FuelStopsPresenter. In
 * onViewCreated it builds the presenter, whose constructor hands itself back through setPresenter,
 * and only then wires the RecyclerView to the presenter's click and load-more listeners. Each
 * onResume calls presenter.start, which asks this fragment to fetchChanges. The injected use case
 * runs in lifecycleScope and passes its result to presenter.onFetchResult, which calls showItems
 * to redraw the list. Auth failures force a logout through the host activity, and access denial
 * closes it.
 */
package com.lanmenia.app.ui.fuel.fragments.stops

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.fuel.FuelActivity
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarApi
import unnamed.CarDetailAdapter
import unnamed.FragmentFuelStopsBinding
import unnamed.FuelStopsPresenterContract
import unnamed.FuelStopsView
import unnamed.GetChangesUseCase
import unnamed.LoaderItem
import unnamed.OnItemClickListener
import unnamed.TemperatureDataView

class FuelStopsFragment : BaseFragment<FragmentFuelStopsBinding>(), FuelStopsView, TemperatureDataView {

    /**
     * Created in setupRecyclerView, so showItems needs onViewCreated to have run first.
     */
    private lateinit var adapter: CarDetailAdapter
    /**
     * Set only by the presenter's constructor through setPresenter, so it stays unset until
     * onViewCreated builds the presenter.
     */
    private lateinit var presenter: FuelStopsPresenterContract

    /**
     * Filled by baseComponent.inject in onCreate, which runs before onResume can trigger
     * fetchChanges.
     */
    @Inject
    lateinit var getFuelChanges: GetChangesUseCase

    override fun inflateBinding(): FragmentFuelStopsBinding {
        return FragmentFuelStopsBinding.inflate(layoutInflater)
    }

    private fun setupRecyclerView() {
        // Does nothing when the fragment has no context, and then adapter stays unset.
        context?.let { context ->
            val onItemClickListener: OnItemClickListener = presenter.onItemClickListener
            adapter = CarDetailAdapter(context, onItemClickListener)
            binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = adapter
            // The load-more listener is the presenter's onLoadMore, which asks for the page after
            // the stored cursor.
            binding.recyclerView.setListener(presenter.loadMoreListener)
        }
    }

    override fun fetchChanges(carId: Int, limit: Int, cursor: String?) {
        // The fetch runs in the fragment's lifecycle scope. The result goes to the presenter
        // unchanged, and the presenter decides whether the view is still active.
        lifecycleScope.launch {
            getFuelChanges(
                GetChangesUseCase.Params(carId, limit, cursor)
            ) {
                presenter.onFetchResult(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as App)
            .baseComponent
            .inject(this)
    }

    /**
     * Runs on every resume, so returning to the screen starts another fetch with whatever cursor
     * the presenter holds.
     */
    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun showItems(list: List<BaseListItem>, disableEndless: Boolean) {
        // Drops the old loader row first, because the presenter's new list adds one back only when
        // another page exists.
        adapter.removeItem(LoaderItem.LOADER_TYPE)
        adapter.setItems(list)
        binding.recyclerView.endlessDisabled = disableEndless
        binding.recyclerView.setLoading(false)

        // The presenter always puts a header first. A header alone (1 item) shows the empty text,
        // while a header plus a loader (2 items) still shows the list.
        if (adapter.itemCount < 2) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyHistoryTextView.visibility = View.VISIBLE
        } else {
            binding.emptyHistoryTextView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onAuthFailed() {
        goBack()
    }

    override fun onApiAccessDenied() {
        activity?.finish()
    }

    override fun setPresenter(presenter: FuelStopsPresenterContract) {
        this.presenter = presenter
    }

    override fun showProgress(show: Boolean) {
        activity?.let { (it as FuelActivity).setLoadingVisible(show) }
    }

    /**
     * The presenter checks this before it updates the view, so results that arrive after the
     * fragment is detached are dropped.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun showStopOnMap(fuelData: FuelStopData, container: RelativeLayout, tz: TimeZone, metric: String) {
        activity?.let {
            EventMapActivity.startFuelStop(it, fuelData, container, metric)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is not stored here: its constructor calls setPresenter, and that must
        // happen before setupRecyclerView reads presenter. The casts assume the host is
        // FuelActivity.
        FuelStopsPresenter(
            view = this,
            loginManager = (context as FuelActivity).loginManager,
            carService = (context as FuelActivity).retrofit.create(CarApi::class.java),
            carId = arguments?.getString("carId") ?: "",
            apiErrorHandler = ApiErrorHandler(context, this, this)
        )
        setupRecyclerView()
    }

    /**
     * Reached on auth failure, and it assumes the host activity is a BaseActivity.
     */
    fun goBack() {
        activity?.let {
            (it as BaseActivity).forceLogout()
        }
    }

    companion object {

        /**
         * The presenter reads carId back under the same key in onViewCreated and later parses it
         * to Int.
         */
        fun newInstance(carId: String): FuelStopsFragment {
            val bundle = Bundle()
            bundle.putString("carId", carId)
            val fragment = FuelStopsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
