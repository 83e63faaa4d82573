/*
 * Shows a bottom sheet with live details for one vehicle, identified by the beacon id stored in
 * its arguments by newInstance. On setup, initViews hands that id to MapVehicleInfoViewModel,
 * which fetches the data. Each new State is passed to render, which fills in the views. The detail
 * button and the address open other screens. Dismissing the sheet cancels the view model's scope,
 * and refresh lets a caller re-run the fetch while the sheet stays open.
 */
package com.lanmenia.app.ui.map_vehicle_info

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.lanmenia.app.base.BaseMvvmBottomSheetFragment
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.utils.DateUtil
import javax.inject.Inject
import androidx.core.content.ContextCompat
import unnamed.MapNavigator
import unnamed.MapVehicleInfoBinding
import unnamed.CarStateHelper
import unnamed.DistanceFormatter
import unnamed.VehicleIconMapper
import unnamed.localized

class MapVehicleInfoFragment :
    BaseMvvmBottomSheetFragment<MapVehicleInfoViewModel, MapVehicleInfoViewModel.State, MapVehicleInfoBinding>() {

    @Inject
    lateinit var vm: MapVehicleInfoViewModel

    /**
     * Formats the speed and the two route distances shown in render.
     */
    @Inject
    lateinit var metricsUtil: DistanceFormatter

    override fun getViewModel(): MapVehicleInfoViewModel = vm
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): MapVehicleInfoBinding {
        return MapVehicleInfoBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Setting the id also starts the first fetch. If the key is missing, getInt returns 0.
        getViewModel().setBeaconId(requireArguments().getInt(BEACON_ID_KEY))
        binding.detailButton.apply {
            applyDefaultStyle()
            setOnClickListener {
                // The view model's carId is the beacon id set above, so the detail screen opens
                // for that same id.
                CarDetailActivity.start(requireContext(), getViewModel().carId)
            }
        }
    }

    override fun render(state: MapVehicleInfoViewModel.State) {
        // State starts with isLoading true, so the progress layout shows until the first result or
        // error arrives.
        binding.progressLayout.isVisible = state.isLoading

        // While details is null, every vehicle field keeps whatever it last showed.
        state.details?.let { details ->
            val stateColor = ContextCompat.getColor(requireContext(), CarStateHelper.getStateColor(details.state))
            binding.vehicleIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), VehicleIconMapper.getVehicleIconRes(details.icon)))
            // The icon background uses the same state colour as the state text below.
            binding.vehicleIcon.backgroundTintList = ColorStateList.valueOf(stateColor)
            binding.vehicleNumber.text = details.number
            binding.vehicleModel.text = details.model
            binding.vehicleStateText.apply {
                text = CarStateHelper.getStateText(details.state).localized()
                setTextColor(stateColor)
            }
            binding.vehicleSpeed.text = metricsUtil.formatSpeed(details.speed)
            binding.vehicleStateTime.text = DateUtil.formatDuration(details.stateTime)
            binding.vehicleAddress.apply {
                text = details.address
                setOnClickListener {
                    // Opens a maps app at the vehicle's coordinates, passed as strings, with
                    // shortcutLabel as the label.
                    MapNavigator.openMaps(
                        context,
                        details.lat.toString(),
                        details.lng.toString(),
                        details.shortcutLabel
                    )
                }
            }

            // The trailer icon and number appear only together, and only when trailerNumber is
            // non-null.
            binding.vehicleTrailerIcon.isVisible = details.trailerNumber != null
            binding.vehicleTrailer.apply {
                isVisible = details.trailerNumber != null
                text = details.trailerNumber
            }

            binding.vehicleDriverTitle.text = details.driverTitle ?: "-"

            val voltage = details.voltage
            // toInt truncates, so any reading below 1 V counts as zero. For example, 0.7 becomes 0
            // and the voltage row is hidden, while 12.5 is shown as "12.50V".
            if (voltage != null && voltage.toInt() == 0) {
                binding.vehicleVoltage.visibility = View.GONE
                binding.vehicleVoltageLabel.visibility = View.GONE
            } else {
                binding.vehicleVoltage.visibility = View.VISIBLE
                binding.vehicleVoltageLabel.visibility = View.VISIBLE
                binding.vehicleVoltage.text = "%.2f".format(details.voltage) + "V"
            }

            binding.vehicleFuelLeftIcon.isVisible = details.fuelLevel != null
            binding.vehicleFuelLeft.apply {
                isVisible = details.fuelLevel != null
                // The text is set even when fuelLevel is null, but the row is hidden then.
                text = "${details.fuelLevel}%"
            }

            // A null or non-positive distance shows "-". Only values above zero are formatted.
            binding.vehicleCanRouteDistance.text =
                details.canRouteDistance?.let { if (it > 0.0f) metricsUtil.formatDistance(it.toDouble(), false) else "-" } ?: "-"
            binding.vehicleGpsRouteDistance.text =
                details.gpsRouteDistance?.let { if (it > 0.0f) metricsUtil.formatDistance(it.toDouble(), false) else "-" } ?: "-"

            // Zero, negative or missing driven time also falls back to "-".
            binding.vehicleDrivenTime.text =
                details.drivenTime?.let { if (it > 0) DateUtil.formatDuration(it) else "-" } ?: "-"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Removing the dim flag keeps the screen behind the sheet at full brightness.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
            // Cancelling the view model scope stops any fetch still running once the sheet closes.
            // If super.onDismiss throws IllegalStateException, this step is skipped.
            getViewModel().cancelViewModelScope()
        } catch (ignore: IllegalStateException) {

        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If showing throws IllegalStateException, the exception is caught and the sheet
            // simply does not appear.
            super.show(manager, tag)
        } catch (ignore: IllegalStateException) {

        }
    }

    fun refresh() {
        // Reuses the carId stored by initViews and does not set isLoading again.
        getViewModel().fetchData()
    }

    companion object {
        private const val BEACON_ID_KEY = "beacon_id"

        /**
         * Use this factory to create the sheet, because initViews calls requireArguments and needs
         * the beacon id bundle.
         */
        fun newInstance(beaconId: Int): MapVehicleInfoFragment {
            return MapVehicleInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(BEACON_ID_KEY, beaconId)
                }
            }
        }
    }
}
