/*
 * Shows a search toolbar over a two-tab pager of addresses and vehicles for picking a start or
 * finish point. The fragment takes its view model from the hosting DistanceMeasurementActivity, so
 * that activity must create it first. Typed text goes to vm.updateSearchPhrase, and a tab change
 * clears the text and calls vm.selectTab with the tab mapped from the page position. The search
 * hint depends on vm.selectionType, which must be set before the view is created.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.livegps.R
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.search.search_toolbar.SearchToolbar
import unnamed.DestinationTabsAdapter
import androidx.core.content.ContextCompat
import unnamed.FragmentDestinationSearchBinding
import unnamed.NavigationHelper
import unnamed.localized
import unnamed.SearchCallbacks

class DestinationSearchFragment : BaseFragment(), SearchCallbacks {

    private lateinit var binding: FragmentDestinationSearchBinding
    private lateinit var vm: DistanceMeasurementSharedViewModel
    private lateinit var destinationTabsAdapter: DestinationTabsAdapter
    private lateinit var toolbar: SearchToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        // The cast throws ClassCastException unless the host is DistanceMeasurementActivity; the
        // view model is taken from it rather than created here, so this fragment works on the same
        // state as the activity's other fragments.
        vm = (requireActivity() as DistanceMeasurementActivity).distanceMeasurementSharedViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDestinationSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        NavigationHelper.onFragmentResumed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up in childFragmentManager, and a null or different fragment at
        // that id makes the cast throw.
        toolbar = childFragmentManager.findFragmentById(R.id.search_toolbar) as SearchToolbar
        toolbar.showBackIcon()
        toolbar.setToolbarTitle(R.string.beacons.localized())
        // Only "origin" and "destination" are accepted; any other selectionType throws and aborts
        // view setup.
        toolbar.setSearchHint(when (vm.selectionType) {
            "origin" -> R.string.choose_start.localized()
            "destination" -> R.string.choose_finish.localized()
            else -> throw Throwable("Wrong selection type")
        })
        toolbar.removeClearIcon()
        toolbar.forceOpenSearch()
        toolbar.hideDivider()
        toolbar.applyTheme()
        toolbar.setSearchInterface(this)

        destinationTabsAdapter = DestinationTabsAdapter(this)
        binding.viewPager.adapter = destinationTabsAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val selectedTab = DistanceMeasurementSharedViewModel.tabForPosition(position)
                // The query is cleared on each page change so the newly selected tab does not
                // inherit the previous tab's search text.
                toolbar.clearText()
                vm.selectTab(selectedTab)
            }
        })

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_grey))
                    tab.text = "addresses".localized()
                }
                1 -> {
                    tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_maintenance_car_grey))
                    tab.text = R.string.vehicles.localized()
                }
                else -> throw Throwable("DestinationSearchFragment wrong position for TabLayoutMediator; position = $position")
            }
        }.attach()
    }

    override fun onToolbarAttached(toolbar: Toolbar?) {

    }

    override fun onQueryChanged(phrase: String) {
        vm.updateSearchPhrase(phrase)
    }

    override fun onSearchOpened() {
        super.onSearchOpened()
    }

    override fun onBackClick() {
        super.onBackClick()
        // After the base handling, the back arrow is routed to the activity's back handling.
        requireActivity().onBackPressed()
    }

    companion object Factory {
        fun newInstance(): DestinationSearchFragment {
            return DestinationSearchFragment()
        }
    }
}
