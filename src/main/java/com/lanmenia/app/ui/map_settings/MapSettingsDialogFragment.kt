/*
 * Shows a bottom sheet where the user picks one of three map cards and switches traffic, icon
 * grouping and BLE beacon toggles. After the view is created, settings are loaded through the
 * shared activity view model. The toggles and the highlighted card are then filled from
 * App.instance.loginManager, and only after that are listeners attached. Card taps and toggle
 * changes go to the view model; the only selection state the fragment keeps is the card stroke
 * colours.
 */
package com.lanmenia.app.ui.map_settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.livegps.R
import com.lanmenia.app.app.App
import androidx.core.content.ContextCompat
import unnamed.MapSettingsDialogFragmentBinding
import unnamed.StringResources

class MapSettingsDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private val viewModel: MapSettingsDialogVM by activityViewModels()

    private lateinit var binding: MapSettingsDialogFragmentBinding

    /**
     * Maps each card to the int code that is compared with the stored live map type and sent to
     * setMapType. It is built lazily because it reads binding, so it must not be touched before
     * onCreateView has run.
     */
    private val types: Map<MaterialCardView, Int> by lazy {
        mapOf(
            binding.mapDefaultLayout.card to 1,
            binding.mapOpenStreetLayout.card to 0,
            binding.mapHybridLayout.card to 4
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as App).baseComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapSettingsDialogFragmentBinding.inflate(inflater, container, false)
        binding.mapDefaultLayout.image.setBackgroundResource(R.drawable.map_default)
        binding.mapDefaultLayout.name.text = StringResources.getString("m_default")
        binding.mapOpenStreetLayout.image.setBackgroundResource(R.drawable.map_open_street)
        binding.mapOpenStreetLayout.name.text = StringResources.getString("map_type_open_street")
        binding.mapHybridLayout.image.setBackgroundResource(R.drawable.map_hybrid)
        binding.mapHybridLayout.name.text = StringResources.getString("satellite")
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An IllegalStateException from the base dismiss is swallowed, so dismissing in that state
        // just returns.
        try {
            super.onDismiss(dialog)
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toggles are filled before restoreSelection attaches the checked-change listeners, so
        // setting them from stored values does not call the view model setters.
        viewModel.loadSettings()
        populateToggles()
        restoreSelection()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // As in onDismiss, an IllegalStateException from the base show is dropped instead of
        // reaching the caller.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

    private fun onTrafficToggled(button: CompoundButton, isChecked: Boolean) {
        viewModel.setTrafficEnabled(isChecked)
    }

    private fun onIconGroupingToggled(button: CompoundButton, isChecked: Boolean) {
        viewModel.setGroupingEnabled(isChecked)
    }

    private fun onBleBeaconsToggled(button: CompoundButton, isChecked: Boolean) {
        viewModel.setBleBeaconsEnabled(isChecked)
    }

    private fun setupListeners() {
        types.keys.forEach { it.setOnClickListener(this) }
        binding.trafficLayout.toggle.setOnCheckedChangeListener { btn, isChecked -> onTrafficToggled(btn, isChecked) }
        binding.iconGroupingLayout.toggle.setOnCheckedChangeListener { btn, isChecked -> onIconGroupingToggled(btn, isChecked) }
        binding.bleBeaconsLayout.toggle.setOnCheckedChangeListener { btn, isChecked -> onBleBeaconsToggled(btn, isChecked) }
    }

    private fun restoreSelection() {
        // Strokes are cleared first so at most one card stays highlighted; if the saved type
        // matches no code, no card is highlighted.
        clearSelection()
        setupListeners()
        val savedType = App.instance.loginManager.getLiveMapType()
        types.forEach { (cardView, type) ->
            if (type == savedType) setCardSelected(cardView, true)
        }
    }

    private fun populateToggles() {
        binding.trafficLayout.label.text = StringResources.getString("traffic_layer")
        binding.iconGroupingLayout.label.text = StringResources.getString("icon_grouping")
        binding.bleBeaconsLayout.label.text = StringResources.getString("ble_beacons")

        // Checked states come from loginManager's stored flags, not from the view model.
        binding.trafficLayout.toggle.isChecked = App.instance.loginManager.isLiveMapTraffic()
        binding.iconGroupingLayout.toggle.isChecked = App.instance.loginManager.isMapIconGrouping()
        binding.bleBeaconsLayout.toggle.isChecked = App.instance.loginManager.isShowBeacons()
    }

    private fun setCardSelected(cardView: MaterialCardView, isSelected: Boolean) {
        // Selection is shown only by the stroke: primary colour when selected, transparent
        // otherwise. invalidate makes the card redraw.
        cardView.strokeColor = if (isSelected) {
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        } else {
            ContextCompat.getColor(requireContext(), R.color.transparent)
        }
        cardView.invalidate()
    }

    private fun clearSelection() {
        types.keys.forEach { card -> setCardSelected(card, false) }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            clearSelection()

            // Any view that is not the OpenStreet or hybrid card falls back to highlighting the
            // default card.
            val selectedCard = when (v) {
                binding.mapOpenStreetLayout.card -> binding.mapOpenStreetLayout.card
                binding.mapHybridLayout.card -> binding.mapHybridLayout.card
                else -> binding.mapDefaultLayout.card
            }
            setCardSelected(selectedCard, true)

            // Example: tapping the hybrid card finds 4 and calls setMapType(4). A view not in
            // types would send 1, which matches the default card highlighted above.
            val type = types.entries.firstOrNull { it.key == v }?.value ?: 1
            viewModel.setMapType(type)
        }
    }

    /**
     * create only builds a fresh instance with no arguments.
     */
    companion object Factory {
        fun create(): MapSettingsDialogFragment {
            return MapSettingsDialogFragment()
        }
    }
}
