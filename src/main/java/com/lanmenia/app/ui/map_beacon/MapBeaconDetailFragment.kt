/*
 * Shows one beacon tag's details in a bottom sheet that leaves the content behind it undimmed.
 * newInstance stores the id in the arguments. onCreate injects dependencies, gets the view model,
 * starts observing its detail LiveData and then asks it to fetch that id. Each emitted Tag reaches
 * initData, which fills the detail rows. A row appears only when its value is present, and for
 * battery and humidity only when the value is also positive. The address and coordinate rows open
 * maps when tapped.
 */
package com.lanmenia.app.ui.map_beacon

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.extensions.observeLiveData
import com.lanmenia.backend_api.generated.bletags.struct.Tag
import javax.inject.Inject
import unnamed.DistanceFormatter
import unnamed.FragmentMapBeaconDetailBinding
import unnamed.MapNavigator
import androidx.core.widget.TextViewCompat
import unnamed.ViewModelFactory

class MapBeaconDetailFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Callers create the sheet through this so the id is in the arguments, where onCreate
         * reads it back under the same "beacon_id" key.
         */
        fun newInstance(beaconId: Int): MapBeaconDetailFragment {
            return MapBeaconDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("beacon_id", beaconId)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var metricsUtil: DistanceFormatter

    private lateinit var viewModel: MapBeaconDetailsViewModel
    private lateinit var binding: FragmentMapBeaconDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as App).baseComponent.inject(this@MapBeaconDetailFragment)

        viewModel = ViewModelProvider(this, viewModelFactory)[MapBeaconDetailsViewModel::class.java]

        // The observer is registered before the fetch starts, so the value the fetch sets is
        // delivered to initData.
        observeLiveData(viewModel.detail, ::initData)

        // fetch data
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a sheet with arguments but no id
            // asks for id 0.
            val beaconId = it.getInt("beacon_id")
            viewModel.fetchBeaconDetails(beaconId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // FLAG_DIM_BEHIND is cleared so the window behind the sheet keeps its normal brightness.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initData writes through binding, so it must only run after this assignment.
        binding = FragmentMapBeaconDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An IllegalStateException from the base dismissal is caught and dropped, so the call
        // returns normally.
        try {
            super.onDismiss(dialog)
        } catch (e: IllegalStateException) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException from the base show is caught and dropped, so the sheet is
        // simply not shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Rows are only ever made visible here and never hidden, so a row shown for an earlier
     * emission stays visible with its old text if a later tag lacks that value.
     */
    private fun initData(tag: Tag) {
        // name
        binding.tvName.text = tag.name

        // last scanned by == vehicle.
        tag.lastScannedBy?.let {
            // One non-null part is enough to show the row, and a missing part becomes empty:
            // carNumber "AB12" with a null carLabel gives "AB12 ".
            if (it.carNumber != null || it.carLabel != null) {
                binding.detailVehicle.ivIcon.setImageResource(R.drawable.ic_car_map_fab)
                binding.detailVehicle.tvDetail.text = "${it.carNumber ?: ""} ${it.carLabel ?: ""}"
                binding.detailVehicle.root.visibility = View.VISIBLE
            }
        }
        // address
        tag.address?.let {
            binding.detailAddress.ivIcon.setImageResource(R.drawable.ic_maps_map_pin)
            binding.detailAddress.tvDetail.text = it

            TextViewCompat.setTextAppearance(binding.detailAddress.tvDetail, R.style.Text_Link_14)
            binding.detailAddress.tvDetail.setOnClickListener {
                // The coordinates are passed as strings, so a null location or center reaches
                // openMaps as the text "null".
                MapNavigator.openMaps(
                    requireContext(),
                    tag.location?.center?.lat.toString(),
                    tag.location?.center?.lng.toString(),
                    tag.address
                )
            }

            binding.detailAddress.root.visibility = View.VISIBLE
        }
        // last known location
        tag.location?.center?.let {
            binding.detailLocation.ivIcon.setImageResource(R.drawable.ic_location_round)
            // This uses the default locale with six decimals: 50.0755381 becomes "50.075538", and
            // some locales print a comma as the decimal separator.
            val lat = "%.6f".format(it.lat)
            val lng = "%.6f".format(it.lng)
            binding.detailLocation.tvDetail.text = "$lat, $lng"

            TextViewCompat.setTextAppearance(binding.detailLocation.tvDetail, R.style.Text_Link_14)
            binding.detailLocation.tvDetail.setOnClickListener {
                MapNavigator.openMaps(
                    requireContext(),
                    tag.location?.center?.lat.toString(),
                    tag.location?.center?.lng.toString(),
                    tag.address
                )
            }

            binding.detailLocation.root.visibility = View.VISIBLE
        }

        // time of last detection
        tag.location?.datetimeFrom?.let {
            val formattedTime = DateUtil.formatGmtDateTime(it, null)
            binding.detailTime.ivIcon.setImageResource(R.drawable.ic_time_clock)
            binding.detailTime.tvDetail.text = formattedTime

            binding.detailTime.root.visibility = View.VISIBLE
        }

        // battery voltage
        tag.lastScanData?.batteryVoltage?.let {
            // A value of 0 or below leaves the battery row untouched.
            if (it > 0) {
                binding.detailBattery.ivIcon.setImageResource(R.drawable.ic_battery_battery)
                binding.detailBattery.tvDetail.text = it.toString()
                binding.detailBattery.root.visibility = View.VISIBLE
            }
        }

        // temperature
        tag.lastScanData?.temperature?.let {
            binding.detailTemperature.ivIcon.setImageResource(R.drawable.ic_misc_temperature)
            // There is no sign check here, so zero and negative temperatures are shown.
            binding.detailTemperature.tvDetail.text = metricsUtil.formatTemperature(it.toFloat(), false)
            binding.detailTemperature.root.visibility = View.VISIBLE
        }

        // humidity
        tag.lastScanData?.humidity?.let {
            // As with battery, a humidity of 0 or below leaves the row untouched. A value of 45 is
            // shown as "45%".
            if (it > 0) {
                binding.detailHumidity.ivIcon.setImageResource(R.drawable.ic_humidity)
                binding.detailHumidity.tvDetail.text = "$it%"
                binding.detailHumidity.root.visibility = View.VISIBLE
            }
        }
    }
}
