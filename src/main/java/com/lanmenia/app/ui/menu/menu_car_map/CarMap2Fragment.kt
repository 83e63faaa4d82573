package com.lanmenia.app.ui.menu.menu_car_map

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import unnamed.ActionDialog
import unnamed.BeaconFilteringManager
import unnamed.TerritoriesFilteringManager
import unnamed.VehicleMarkerManager

class CarMap2Fragment : Fragment() {

    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes and is built
     * through Factory.
     */
    private val viewModel: CarMapViewModel by viewModels { CarMapViewModel.Factory() }

    /**
     * Created lazily, so the manager is built only on first use.
     */
    private val mBeaconFilteringManager by lazy { BeaconFilteringManager() }

    private val mTerritoriesFilteringManager by lazy { TerritoriesFilteringManager() }

    private val mVehicleFilteringManager by lazy { VehicleMarkerManager() }

    // Dialog listener whose result needs no handling
    private val noOpDialogListener = object : ActionDialog.Listener {
        override fun onConfirm() {}

        override fun onCancel() {}
    }

    private fun initObservables() {
        // Observing with viewLifecycleOwner rather than the fragment ties delivery to the view, so
        // updates stop when the view is destroyed and no stale observer survives a back-stack view
        // recreation.
        viewModel.activeRoute.observe(viewLifecycleOwner, ::handleActiveRoute)
    }

    private fun handleActiveRoute(activeRoute: GetActiveRe) {
    }
}
