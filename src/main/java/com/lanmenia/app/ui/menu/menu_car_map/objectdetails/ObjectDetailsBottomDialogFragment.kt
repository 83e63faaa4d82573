package com.lanmenia.app.ui.menu.menu_car_map.objectdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.livegps.R
import com.livegps.databinding.ObjectDetailsBottomDialogBinding
import com.lanmenia.app.ui.map_territory.ObjectDetails
import com.lanmenia.app.utils.NavigationHelper
import com.lanmenia.app.utils.applyStyle

class ObjectDetailsBottomDialogFragment : BottomSheetDialogFragment() {

    private var _binding: ObjectDetailsBottomDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val navArgsDelegate: ObjectDetailsDialogArgs by navArgs()

    private val viewModelDelegate: ObjectDetailsVM by viewModels()
    lateinit var item: ObjectDetails

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ObjectDetailsBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from navigation args on every view creation, so item is set again after the view
        // is recreated.
        item = navArgsDelegate.details
        // Requests the custom columns each time the view is created; the static fields are filled
        // right away without waiting for the result.
        viewModelDelegate.loadObjectInfo(item.detailsId)
        populateDetails()

        setupObservers()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner so the observer is removed with the view and never touches a
        // null binding.
        viewModelDelegate.details.observe(viewLifecycleOwner) { data ->
            data?.let {
                // An empty list leaves the adapter unset, so the list stays blank instead of
                // showing an empty adapter.
                if (it.isNotEmpty())
                    binding.rvCustomColumns.adapter = CustomColumnAdapter(it)
            }
        }
    }

    private fun populateDetails() = binding.run {
        tvName.text = (item.name)

        locationRow.ivIcon.setImageResource(R.drawable.ic_location_round)
        applyStyle(locationRow.tvDetail, R.style.Text_Link_14)
        // Six decimals, e.g. 56.9496 becomes "56.949600"; the format follows the default locale,
        // so the separator may be a comma.
        val latString = String.format("%.6f", item.latitude)
        val lngString = String.format("%.6f", item.longitude)
        locationRow.tvDetail.text = "$latString, $lngString"
        locationRow.tvDetail.setOnClickListener { openInMaps(it) }
    }

    /**
     * Passes the raw Double strings rather than the formatted text, so the map gets full
     * precision.
     */
    private fun openInMaps(it: View) {
        NavigationHelper.openMap(
            requireContext(),
            item.latitude.toString(),
            item.longitude.toString(),
            item.name,
        )
    }
}
