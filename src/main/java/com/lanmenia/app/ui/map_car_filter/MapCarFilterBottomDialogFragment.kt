/*
 * Shows a bottom sheet where the user picks a car status tab and car groups. The sheet reads
 * per-status counts from a CarMapViewModel owned by the parent fragment and reads groups and the
 * current filter from an activity-scoped MapCarFilterVM. A tab tap hides every indicator, marks
 * the tapped tab and sends its status key to filterViewModel. The carFilter observer then redraws
 * the indicators from the stored key. Group checks go through the adapter callback into the same
 * view model, and tearing down the view resets its group states.
 */
package com.lanmenia.app.ui.map_car_filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanmenia.app.ui.map_car_filter.adapters.CarGroupParentAdapter
import com.lanmenia.app.ui.menu.menu_car_map.CarMapViewModel
import com.lanmenia.app.utils.extensions.observeLiveData
import unnamed.MapCarFilterBinding
import unnamed.translate

class MapCarFilterBottomDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws a
     * NullPointerException if called outside that window.
     */
    private var binding: MapCarFilterBinding? = null
    private fun getBinding() = binding!!

    /**
     * Activity scope keeps the filter alive after the dialog closes. The parent-fragment scope
     * below needs the sheet to be shown as a child fragment, because requireParentFragment throws
     * otherwise.
     */
    private val filterViewModel: MapCarFilterVM by activityViewModels()
    private val carMapViewModel: CarMapViewModel by viewModels( { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The peek height is set each time the dialog is shown.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapCarFilterBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, including recreation, while the view model itself
        // outlives the dialog.
        filterViewModel.resetGroupStates()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the stored tab straight away, before any observer has delivered a value.
        syncTabSelection()
        initObservables()
        // The result reaches the groups observer registered just above.
        filterViewModel.getCarsGroups()
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // If the dialog is not a BottomSheetDialog, the safe cast yields null and nothing changes.
        val bottomSheetDialog = di as? BottomSheetDialog
        val behavior: BottomSheetBehavior<*>? = bottomSheetDialog?.behavior
        // BottomSheetBehavior takes this value in pixels.
        behavior?.setPeekHeight(1000)
    }

    /**
     * Only the indicators are hidden; the tab labels are left as they are.
     */
    private fun resetTabIndicators() {
        setTabSelected(getBinding().allCars.tabText, getBinding().allCars.tabIndicator, false)
        setTabSelected(getBinding().drivingCars.tabText, getBinding().drivingCars.tabIndicator, false)
        setTabSelected(getBinding().standingCars.tabText, getBinding().standingCars.tabIndicator, false)
        setTabSelected(getBinding().ignitionCars.tabText, getBinding().ignitionCars.tabIndicator, false)
        setTabSelected(getBinding().noDataCars.tabText, getBinding().noDataCars.tabIndicator, false)
    }

    private fun initObservables() {
        // A tab gets its click listener only once its count first arrives, so it ignores taps
        // until then. Later emissions set the same listener again.
        observeLiveData(carMapViewModel.totalCountData) {
            // For example, a count of 12 produces the translated label followed by " (12)".
            getBinding().allCars.tabText.text = "${"all".translate()} ($it)"
            getBinding().allCars.root.setOnClickListener(this)
        }

        observeLiveData(carMapViewModel.drivingCountData) {
            getBinding().drivingCars.tabText.text = "${"driving".translate()} ($it)"
            getBinding().drivingCars.root.setOnClickListener(this)
        }
        observeLiveData(carMapViewModel.standingCountData) {
            getBinding().standingCars.tabText.text = "${"stopped".translate()} ($it)"
            getBinding().standingCars.root.setOnClickListener(this)
        }
        observeLiveData(carMapViewModel.ignitionCountData) {
            getBinding().ignitionCars.tabText.text = "${"idling".translate()} ($it)"
            getBinding().ignitionCars.root.setOnClickListener(this)
        }
        observeLiveData(carMapViewModel.noDataCountData) {
            getBinding().noDataCars.tabText.text = "${"no_data".translate()} ($it)"
            getBinding().noDataCars.root.setOnClickListener(this)
        }
        // An empty list hides the recycler and shows tvNoGroups instead.
        observeLiveData(filterViewModel.groups) { groups ->
            if(groups.isEmpty()) {
                getBinding().recycler.visibility = View.GONE
                getBinding().tvNoGroups.visibility = View.VISIBLE
            } else {
                // The adapter is built once. Later emissions reuse it through updateItems.
                if (getBinding().recycler.adapter == null) {
                    val carGroupParentAdapter =
                        CarGroupParentAdapter(groups, groups) { checkedItem ->

                            // Checking an item of type 1 switches the status tab filter off
                            if (checkedItem.selectedState == 1)
                                // Checking a state-1 item clears the status tab before the group
                                // selection is updated.
                                filterViewModel.updateSelectedCarState("disabled")

                            filterViewModel.updateSelectedGroupsIds(checkedItem)
                            Unit
                        }
                    // Lets the adapter refresh a single top-level row by its position.
                    carGroupParentAdapter.notifyTopLevelChange = { position ->
                        carGroupParentAdapter.notifyItemChanged(position)
                    }

                    getBinding().recycler.apply {
                        // With the animator removed, row changes are applied without item
                        // animations.
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = carGroupParentAdapter
                    }
                } else {
                    val carGroupParentAdapter =
                        getBinding().recycler.adapter as CarGroupParentAdapter
                    carGroupParentAdapter.updateItems(groups)
                    // Rebinds every row after the items are swapped.
                    carGroupParentAdapter.notifyDataSetChanged()
                }
                getBinding().recycler.visibility = View.VISIBLE
                getBinding().tvNoGroups.visibility = View.GONE
            }
        }
        // Any key other than "disabled" sends control to updateTabSelection, which reads
        // carFilter.value again.
        observeLiveData(filterViewModel.carFilter) {
            // "disabled" means no status tab is active
            if(it == "disabled") {
                resetTabIndicators()
            }
            else {
                updateTabSelection()
            }
        }
    }

    private fun updateTabSelection() {
        resetTabIndicators()
        // A null filter returns early and leaves all indicators hidden.
        val isChecked: String = filterViewModel.carFilter.value ?: return

        // These keys must match the strings sent in onClick. An unmatched key leaves every
        // indicator hidden.
        when (isChecked) {
            "all" -> setTabSelected(getBinding().allCars.tabText, getBinding().allCars.tabIndicator, true)
            "ignition" -> setTabSelected(getBinding().ignitionCars.tabText, getBinding().ignitionCars.tabIndicator, true)
            "standing" -> setTabSelected(getBinding().standingCars.tabText, getBinding().standingCars.tabIndicator, true)
            "driving" -> setTabSelected(getBinding().drivingCars.tabText, getBinding().drivingCars.tabIndicator, true)
            "nodata" -> setTabSelected(getBinding().noDataCars.tabText, getBinding().noDataCars.tabIndicator, true)
        }
    }

    private fun syncTabSelection() {
        updateTabSelection()
    }

    private fun setTabSelected(tabText: TextView, indicator: View, isSelected: Boolean) {
        if (isSelected) {
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.INVISIBLE
        }
    }

    /**
     * The tapped tab is marked locally and its key is sent to the view model. The carFilter
     * observer then repeats the same selection.
     */
    override fun onClick(v: View?) {
        resetTabIndicators()
        when (v) {
            getBinding().allCars.root -> {
                setTabSelected(getBinding().allCars.tabText, getBinding().allCars.tabIndicator, true)
                filterViewModel.updateSelectedCarState("all")
            }

            getBinding().drivingCars.root -> {
                setTabSelected(getBinding().drivingCars.tabText, getBinding().drivingCars.tabIndicator, true)
                filterViewModel.updateSelectedCarState("driving")
            }
            getBinding().standingCars.root -> {
                setTabSelected(getBinding().standingCars.tabText, getBinding().standingCars.tabIndicator, true)
                filterViewModel.updateSelectedCarState("standing")
            }
            getBinding().ignitionCars.root -> {
                setTabSelected(getBinding().ignitionCars.tabText, getBinding().ignitionCars.tabIndicator, true)
                filterViewModel.updateSelectedCarState("ignition")
            }
            getBinding().noDataCars.root -> {
                setTabSelected(getBinding().noDataCars.tabText, getBinding().noDataCars.tabIndicator, true)
                filterViewModel.updateSelectedCarState("nodata")
            }
            else -> {
            }
        }
    }
}
