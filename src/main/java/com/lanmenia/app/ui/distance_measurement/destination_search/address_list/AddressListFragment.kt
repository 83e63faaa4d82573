/*
 * Shows Places autocomplete suggestions for query strings published by the activity's shared view
 * model, and hands the tapped place back to that view model. While the view is at least started,
 * each emitted query is sent to the Places client with a single session token, and the predictions
 * are mapped into list rows, with an empty view toggled to match. Tapping a row fetches the ID,
 * address and coordinates for that place ID, stores the place in the shared view model, then
 * triggers back navigation. The host must be a DistanceMeasurementActivity, and injection in
 * onCreate must happen before the client is used.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search.address_list

import android.os.Bundle
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.livegps.R
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.distance_measurement.destination_search.DistanceMeasurementSharedViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AddressSuggestion
import unnamed.CarDetailAdapter
import unnamed.FragmentAddressListBinding
import unnamed.OnItemClickListener

class AddressListFragment : BaseFragment(), OnItemClickListener {

    companion object {

        fun newInstance() = AddressListFragment()
    }

    lateinit var binding: FragmentAddressListBinding
    lateinit var distanceMeasurementSharedVm: DistanceMeasurementSharedViewModel

    @Inject
    lateinit var placesClient: PlacesClient

    /**
     * One token is created lazily on the first query and reused for every autocomplete request
     * from this fragment instance, so they share a session.
     */
    private val sessionToken: AutocompleteSessionToken by lazy {
        AutocompleteSessionToken.newInstance()
    }

    /**
     * Lazy because requireContext() throws before attachment; it is first read in setupRecycler,
     * once the view exists. The fragment itself receives row clicks.
     */
    private val adapter: CarDetailAdapter by lazy {
        CarDetailAdapter(requireContext(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before placesClient is read, or the lateinit access throws.
        appComponent.inject(this)

        // The cast throws if another activity hosts this fragment; the view model lives on the
        // activity, so this fragment and the activity use the same instance.
        distanceMeasurementSharedVm = (requireActivity() as DistanceMeasurementActivity)
            .distanceMeasurementSharedViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddressListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservables()
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun initObservables() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and resumes on return;
            // every emitted string starts a new network request.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                distanceMeasurementSharedVm.suggestions.collect { query ->
                    showSuggestions(query)
                }
            }
        }
    }

    override fun onItemClick(id: String) {

        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )

        // Construct a request object, passing the place ID and field list.
        val request = FetchPlaceRequest.newInstance(id, placeFields)

        // The failure listener is empty, so a failed fetch leaves the screen open with no
        // feedback.
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val place = response.place

                distanceMeasurementSharedVm.selectPlace(place)

                // Runs after selectPlace, so the place is already stored when this screen is left.
                requireActivity().onBackPressed()

            }.addOnFailureListener { exception ->

            }
    }


    fun showSuggestions(query: String) {

        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()

        this.placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->

                if (context == null) return@addOnSuccessListener

                // The context check above drops results that arrive after detachment, where
                // requireContext would throw; matched substrings in both texts get a coloured
                // background.
                val list = response.autocompletePredictions.map { prediction ->
                    AddressSuggestion(
                        id = prediction.placeId,
                        primaryText = prediction.getPrimaryText(
                            BackgroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.search_green
                                )
                            )
                        ),
                        secondaryText = prediction.getSecondaryText(
                            BackgroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.search_green
                                )
                            )
                        )
                    )
                }

                adapter.setItems(list.toList())

                // An empty prediction list shows the empty view; a failed request leaves the
                // previous rows and visibility unchanged.
                setEmptyViewVisible(list.isEmpty())
            }.addOnFailureListener { exception ->

            }
    }

    fun setEmptyViewVisible(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
        binding.emptyView.root.visibility = if (show) View.VISIBLE else View.GONE
    }
}
