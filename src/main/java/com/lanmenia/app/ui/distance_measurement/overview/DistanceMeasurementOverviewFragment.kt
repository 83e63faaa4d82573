/*
 * Shows a start and a finish point on a Google map, with their addresses, a route line, and
 * distance and duration texts. In onCreate the fragment-scoped view model's state LiveData is
 * wired to applyState. Origin and destination items from the activity's shared view model are also
 * forwarded into that view model. The start and finish buttons tell the shared view model which
 * end is being picked, then push the search screen. applyState fills the texts and visibilities,
 * rebuilds the markers and polyline, and moves the camera. The map arrives asynchronously, so
 * state is applied again on resume and in onMapReady; every map call is null-safe until then.
 */
package com.lanmenia.app.ui.distance_measurement.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.distance_measurement.destination_search.DestinationItem
import com.lanmenia.app.ui.distance_measurement.destination_search.DestinationSearchFragment
import com.lanmenia.app.ui.distance_measurement.destination_search.DistanceMeasurementSharedViewModel
import com.lanmenia.app.utils.extensions.observeLiveData
import kotlinx.coroutines.launch
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.core.content.ContextCompat
import unnamed.FragmentDistanceMeasurementOverviewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.ClusterManagerFactory
import com.google.maps.android.collections.MarkerManager
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import unnamed.IconGenerator
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.NavigationHelper
import com.google.maps.android.PolyUtil
import com.google.android.gms.maps.model.PolylineOptions
import unnamed.StringResources

class DistanceMeasurementOverviewFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentDistanceMeasurementOverviewBinding
    private lateinit var vm: DistanceMeasurementOverviewViewModel
    private lateinit var distanceMeasurementSharedViewModel: DistanceMeasurementSharedViewModel
    private var map: GoogleMap? = null
    /**
     * Passed back into ClusterManagerFactory.create each time the map becomes ready, then replaced
     * with that call's result.
     */
    private var mapLifecycle: MarkerManager? = null
    /**
     * Markers and the polyline are kept so the next state application can remove them before
     * drawing new ones; otherwise each state change would stack duplicates.
     */
    private var startMarker: Marker? = null
    private var finishMarker: Marker? = null
    private var routeLine: Polyline? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent.inject(this)
        vm = ViewModelProvider(this, viewModelFactory).get(DistanceMeasurementOverviewViewModel::class.java).also { vm ->
            observeLiveData(vm.getStateLiveData(), ::applyState)
        }
        distanceMeasurementSharedViewModel = (requireActivity() as DistanceMeasurementActivity).distanceMeasurementSharedViewModel
        // Each flow gets its own coroutine because collect suspends for as long as the flow runs,
        // so a second collect in the same launch would never start. Null emissions are ignored, so
        // the view model keeps its last origin and destination.
        lifecycleScope.launch {
            distanceMeasurementSharedViewModel.destinationFlow().collect { item ->
                item?.let { vm.setDestination(it) }
            }
        }
        lifecycleScope.launch {
            distanceMeasurementSharedViewModel.originFlow().collect { item ->
                item?.let { vm.setOrigin(it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDistanceMeasurementOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Map calls made before this callback have no map yet: createMarker returns null and the route
     * line is not drawn, so the last state is applied again here once map is set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapLifecycle = ClusterManagerFactory.create(googleMap, App.instance.loginManager.getLiveMapType(), mapLifecycle)
        map = googleMap
        vm.getStateLiveData().value?.let(::applyState)
    }

    override fun onResume() {
        super.onResume()
        NavigationHelper.onFragmentResumed(this)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        // Reapplies the current state to the fresh view; if the map is not ready yet, only the
        // texts and visibilities take effect.
        vm.getStateLiveData().value?.let(::applyState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(::onBackClick)
        binding.startText.hint = StringResources.getString(R.string.start)
        binding.finishText.hint = StringResources.getString(R.string.finish)

        binding.finishButton.setOnClickListener(::onFinishClick)
        binding.startButton.setOnClickListener(::onStartClick)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onStartClick(view: View) {
        distanceMeasurementSharedViewModel.pickStart()
        openDestinationSearch()
    }

    private fun onFinishClick(view: View) {
        distanceMeasurementSharedViewModel.pickFinish()
        openDestinationSearch()
    }

    private fun openDestinationSearch() {
        // The overview is replaced inside the activity container with a back-stack entry, so going
        // back from the search screen restores it; this instance and its collectors stay alive
        // while only its view is rebuilt.
        parentFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, DestinationSearchFragment.newInstance(), null).commit()
    }

    private fun applyState(state: DistanceMeasurementOverviewViewModel.State) {
        // A null start or finish leaves the previous address text in place rather than clearing
        // it.
        state.start?.let { binding.startText.text = it.address }
        state.finish?.let { binding.finishText.text = it.address }
        setLoading(state.loading)
        // Runs after setLoading, so the showMap-based visibility it sets for the help, duration
        // and distance texts is what remains.
        updateMapContent(state)
    }

    private fun setLoading(show: Boolean) {
        binding.loader.visibility = if (show) View.VISIBLE else View.GONE
        binding.distanceMeasurementDistanceText.visibility = if (show) View.GONE else View.VISIBLE
        binding.distanceMeasurementHelpText.visibility = if (show) View.GONE else View.VISIBLE
        binding.distanceMeasurementDurationText.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun updateMapContent(state: DistanceMeasurementOverviewViewModel.State) {
        binding.mapContainer.visibility = if (state.showMap) View.VISIBLE else View.GONE
        binding.distanceMeasurementHelpText.visibility = if (state.showMap) View.GONE else View.VISIBLE
        binding.distanceMeasurementDurationText.visibility = if (state.showMap) View.VISIBLE else View.GONE
        binding.distanceMeasurementDistanceText.visibility = if (state.showMap) View.VISIBLE else View.GONE
        // Missing values show as empty text.
        binding.distanceMeasurementDurationText.text = state.duration ?: ""
        binding.distanceMeasurementDistanceText.text = state.distance ?: ""

        // Collects marker positions and route points so the camera can fit all of them at once.
        val allPoints = ArrayList<LatLng>()
        state.start?.let { item ->
            startMarker?.remove()
            startMarker = createMarker(item)
            allPoints.add(LatLng(item.location.lat.toDouble(), item.location.lng.toDouble()))
        }
        state.finish?.let { item ->
            finishMarker?.remove()
            finishMarker = createMarker(item)
            allPoints.add(LatLng(item.location.lat.toDouble(), item.location.lng.toDouble()))
        }

        // The old line is removed even when the new state has no route, so a stale route never
        // stays drawn; markers, by contrast, are only replaced when their point is present.
        routeLine?.remove()
        state.route?.let { route ->
            val points = PolyUtil.decode(route)
            routeLine = map?.addPolyline(
                PolylineOptions()
                    .color(ContextCompat.getColor(requireContext(), R.color.beacon_area_stroke))
                    .addAll(points)
            )
            allPoints.addAll(points)
        }
        // Skipped when there is nothing to show, because building LatLngBounds from an empty
        // builder throws.
        if (allPoints.isNotEmpty()) {
            zoomToPoints(allPoints)
        }
    }

    private fun createMarker(item: DestinationItem): Marker? {
        val options = MarkerOptions().position(LatLng(item.location.lat.toDouble(), item.location.lng.toDouble()))
        // A vehicle item gets a detail icon built from its vehicle; every other item gets a red
        // marker.
        when (item) {
            is DestinationItem.VehicleItem -> {
                options.icon(IconGenerator(requireContext()).createDetailMarkerIcon(item.vehicle))
            }

            else -> {
                options.icon(IconGenerator(requireContext()).createRedMarkerIcon())
            }
        }
        // Returns null while the map is not ready, which leaves no marker to remove later.
        return map?.addMarker(options)
    }

    private fun zoomToPoints(points: List<LatLng>) {
        val builder = LatLngBounds.builder()
        points.forEach(builder::include)
        // A single point gives zero-size bounds, so the camera centres on it at zoom 14 instead.
        // For example, only a start with no route yields one point and zoom 14. A start plus a
        // finish yields bounds padded by the dp_40 dimension.
        if (points.size == 1) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(points.first(), 14F))
        } else {
            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), resources.getDimensionPixelSize(R.dimen.dp_40)))
        }
    }

    /**
     * Takes no arguments; all data reaches the fragment through the shared view model.
     */
    companion object Factory {
        fun create(): DistanceMeasurementOverviewFragment {
            return DistanceMeasurementOverviewFragment()
        }
    }
}
