/*
 * Shows the user's vehicles filtered by the shared search phrase. A tap loads that vehicle's data
 * and hands it to the shared view model as the end being picked. The vehicle list and the phrase
 * each trigger a refilter that reads the latest of both. The loaded detail arrives through the
 * fragment's own view model, after which the screen goes back.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search.car_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.distance_measurement.destination_search.DistanceMeasurementSharedViewModel
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData
import com.lanmenia.app.utils.extensions.observeLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CarDetailAdapter
import unnamed.CarSearchItem
import unnamed.FragmentAddressListBinding
import unnamed.OnItemClickListener
import unnamed.StringMatcher

/**
 * The vehicles page of the destination search: the user's vehicles that match the typed phrase; the
 * chosen one, with its position loaded, becomes the end being picked.
 */
class CarListFragment : BaseFragment(), OnItemClickListener {

    @Inject
    lateinit var mapMarkersLiveData: MapMarkersLiveData

    private lateinit var binding: FragmentAddressListBinding
    private lateinit var sharedVm: DistanceMeasurementSharedViewModel
    private lateinit var vm: CarListViewModel
    private val adapter by lazy { CarDetailAdapter(requireContext(), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated uses mapMarkersLiveData. The shared view
        // model comes from the host, so the host must be a DistanceMeasurementActivity.
        appComponent.inject(this)
        sharedVm = (requireActivity() as DistanceMeasurementActivity).distanceMeasurementSharedViewModel
        vm = ViewModelProvider(this, viewModelFactory)[CarListViewModel::class.java]
        // Collects in the fragment's scope, not the view's, so a detail that arrives while the
        // view is gone is still stored. A null detail is skipped.
        lifecycleScope.launch {
            vm.detail.collect { detail ->
                detail ?: return@collect
                sharedVm.selectVehicle(detail)
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        mapMarkersLiveData.startUpdates()
        viewLifecycleOwner.observeLiveData(mapMarkersLiveData) { showVehicles() }
        // A StateFlow hands its current value to a new collector, so the list is drawn once as
        // soon as the view exists.
        viewLifecycleOwner.lifecycleScope.launch { sharedVm.searchPhrase.collect { showVehicles() } }
    }

    private fun showVehicles() {
        val phrase = sharedVm.searchPhrase.value
        // A blank phrase keeps every vehicle. Otherwise the normalized "nr label" text, e.g. "AB12
        // Van", must match the phrase.
        val vehicles = (mapMarkersLiveData.value?.vehicles ?: emptyList())
            .filter { phrase.isBlank() || StringMatcher.matches(StringMatcher.normalize(it.nr + " " + it.label), phrase) }
        adapter.setItems(vehicles.map { CarSearchItem(it, phrase) })
        binding.emptyView.root.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClick(id: String) {
        // The id must parse as an Int; the answer comes back through vm.detail.
        vm.getBasicCarData(id.toInt())
    }

    companion object {
        fun newInstance() = CarListFragment()
    }
}
