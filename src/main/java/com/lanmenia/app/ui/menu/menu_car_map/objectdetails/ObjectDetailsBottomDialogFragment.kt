/*
 * Shows a bottom sheet with one map object's name and coordinates, taken from the navigation
 * arguments, and a list of extra columns that loads afterwards. onViewCreated reads the arguments
 * into item, starts the view model load, fills the fixed fields, and then observes the view
 * model's details to fill the list. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lanmenia.app.ui.menu.menu_car_map.objectdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.livegps.R
import com.lanmenia.app.ui.map_territory.ObjectDetails
import androidx.core.widget.TextViewCompat
import unnamed.CustomColumnAdapter
import unnamed.FragmentObjectDetailsBottomDialogBinding
import unnamed.MapNavigator
import unnamed.ObjectDetailsDialogArgs

class ObjectDetailsBottomDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentObjectDetailsBottomDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any code that touches views
     * must run inside that span.
     */
    private val binding get() = _binding!!
    private val navArgsDelegate: ObjectDetailsDialogArgs by lazy { ObjectDetailsDialogArgs.fromBundle(requireArguments()) }

    private val viewModelDelegate: ObjectDetailsVM by viewModels()
    lateinit var item: ObjectDetails

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentObjectDetailsBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateDetails and the click handler, since reading the lateinit item
        // earlier throws.
        item = navArgsDelegate.details
        viewModelDelegate.loadObjectInfo(item.detailsId)
        populateDetails()

        setupObservers()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and a recreated
        // view gets the last loaded value again.
        viewModelDelegate.details.observe(viewLifecycleOwner) { data ->
            data?.let {
                // An empty list leaves the adapter unchanged instead of replacing it.
                if (it.isNotEmpty())
                    binding.rvDetails.adapter = CustomColumnAdapter(it)
            }
        }
    }

    private fun populateDetails() = binding.run {
        tvObjName.text = (item.name)

        tvLocation.icon.setImageResource(R.drawable.ic_location_round)
        TextViewCompat.setTextAppearance(tvLocation.label, R.style.Text_Link_14)
        // Uses six decimals in the default locale, so 52.5 becomes "52.500000", and some locales
        // show a comma as the decimal separator.
        val latString = String.format("%.6f", item.latitude)
        val lngString = String.format("%.6f", item.longitude)
        tvLocation.label.text = "$latString, $lngString"
        tvLocation.label.setOnClickListener { openInMaps(it) }
    }

    /**
     * Passes the unformatted coordinate strings and the object name, not the label's rounded text.
     */
    private fun openInMaps(it: View) {
        MapNavigator.openMaps(
            requireContext(),
            item.latitude.toString(),
            item.longitude.toString(),
            item.name,
        )
    }
}
