/*
 * Bottom sheet that lists vehicles near the car whose id arrives in its arguments. Each time the
 * marker LiveData emits, the view model filters the markers, and render writes the count into the
 * title and the items into the adapter. Tapping a detail posts that Detail as a fragment result
 * and closes the sheet.
 */
package com.lanmenia.app.ui.map_nearby_vehicle_list

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmenia.app.base.BaseMvvmBottomSheetFragment
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import javax.inject.Inject
import unnamed.BaseItemClickListener
import unnamed.FragmentMapNearbyVehicleListBinding
import unnamed.FragmentResults
import unnamed.ItemAdapter
import unnamed.StringResources
import unnamed.VehicleItem
import com.livegps.R

class MapNearbyVehicleListFragment :
    BaseMvvmBottomSheetFragment<MapNearbyVehicleListViewModel, MapNearbyVehicleListViewModel.State, FragmentMapNearbyVehicleListBinding>(),
    BaseItemClickListener {

    companion object {
        /**
         * The id is stored under "cid", which initViews reads back with requireArguments on every
         * marker update.
         */
        fun newInstance(carId: Int): MapNearbyVehicleListFragment {
            val fragment = MapNearbyVehicleListFragment()
            val args = Bundle()
            args.putInt("cid", carId)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var vm: MapNearbyVehicleListViewModel

    @Inject
    lateinit var mapMarkersLiveData: MapMarkersLiveData

    /**
     * Lazy creation calls requireContext only on first use, which happens in initViews after the
     * fragment is attached.
     */
    private val adapter by lazy { ItemAdapter(
        requireContext(),
        this@MapNearbyVehicleListFragment
    ) }

    override fun getViewModel(): MapNearbyVehicleListViewModel {
        return vm
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMapNearbyVehicleListBinding.inflate(inflater, container, false)

    /**
     * The title reads 0 until the first state is rendered, and every later marker emission is
     * filtered again for the same car.
     */
    override fun initViews() {
        updateTitle(
            0,
        )

        mapMarkersLiveData.startUpdates()

        binding.rvVehicles.layoutManager = LinearLayoutManager(context)
        binding.rvVehicles.adapter = adapter

        mapMarkersLiveData.observe(this) {
            getViewModel().loadNearbyVehicles(
                requireArguments().getInt("cid"),
                it
            )
        }
    }

    override fun render(state: MapNearbyVehicleListViewModel.State) {
        updateTitle(state.carList.size)
        adapter.setItems(state.carList.map { VehicleItem(it) }.toMutableList())
    }

    /**
     * The first character of the resource string is title-cased and the count appended; for
     * example, "vehicles" with size 3 would read "Vehicles 3".
     */
    private fun updateTitle(size: Int) {
        binding.tvTitle.text =
            "${StringResources.getString(R.string.vehicles).replaceFirstChar { it.titlecase() }} $size"
    }

    /**
     * The Detail is passed as a Serializable under "vehicleDetail" with the result key
     * "CarMapFragment", and the listener on that key must read it from there.
     */
    override fun onDetailClick(item: Detail) {
        super.onDetailClick(item)
        val bundle = Bundle()
        bundle.putSerializable("vehicleDetail", item)
        FragmentResults.setFragmentResult(
            this,
            "CarMapFragment",
            bundle
        )
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clearing FLAG_DIM_BEHIND leaves the content behind the sheet undimmed.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    /**
     * If the base show throws IllegalStateException, the exception is discarded and the sheet
     * simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (_: IllegalStateException) {

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (_: IllegalStateException) {
        }
    }


}
