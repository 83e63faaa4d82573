/*
 * Shows a full-width dialog without a title bar, with vehicle and driver counts, two optional
 * labels and three buttons. The setters only store values, and onStart writes them into the views,
 * so values must be set before the dialog is shown to appear. Both action buttons call the
 * listener and then dismiss; the close button only dismisses.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.livegps.R

/**
 * Summary dialog
 */
class SummaryDialog(
    context: Context,
    private val listener: DialogListener
) : Dialog(context) {

    private var vehicleCount = 0
    /**
     * Assigned in onCreate; every view access happens after that, from the click listeners or
     * onStart.
     */
    private lateinit var binding: DialogSummaryBinding
    private var driverCount = 0
    /**
     * Zero means no label was given and leaves the layout's own text in place.
     */
    private var primaryTextRes = 0
    private var secondaryTextRes = 0

    /**
     * dialog listener interface
     */
    interface DialogListener {
        fun onFirstAction()
        fun onPrimaryAction()
    }

    private fun onPrimaryClick(view: View) {
        firePrimaryAction()
    }

    private fun onFirstActionClick(view: View) {
        fireFirstAction()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * bind click listeners
     */
    private fun bindClickListeners() {
        binding.btnPrimaryAction.setOnClickListener { onPrimaryClick(it) }
        binding.btnFirstAction.setOnClickListener { onFirstActionClick(it) }
        binding.btnClose.setOnClickListener { onDismissClick(it) }
    }

    /**
     * set vehicle count
     */
    fun setVehicleCount(vehicleCount: Int) {
        this.vehicleCount = vehicleCount
    }

    /**
     * set driver count
     */
    fun setDriverCount(driverCount: Int) {
        this.driverCount = driverCount
    }

    /**
     * set secondary text resource
     */
    fun setSecondaryTextRes(secondaryTextRes: Int) {
        this.secondaryTextRes = secondaryTextRes
    }

    /**
     * set primary text resource
     */
    fun setPrimaryTextRes(primaryTextRes: Int) {
        this.primaryTextRes = primaryTextRes
    }

    /**
     * The listener runs before dismiss, so the dialog is still showing while it runs.
     */
    private fun fireFirstAction() {
        listener.onFirstAction()
        dismiss()
    }

    private fun firePrimaryAction() {
        listener.onPrimaryAction()
        dismiss()
    }

    /**
     * display counts
     */
    private fun showCounts() {
        // For vehicleCount 3 the text is "3 " followed by the vehicles string.
        binding.tvVehicleCount.text = "$vehicleCount ${StringResources.getString(R.string.vehicles)}"
        binding.tvDriverCount.text = "$driverCount ${StringResources.getString(R.string.drivers)}"
    }

    /**
     * display labels
     */
    private fun showLabels() {
        if (primaryTextRes != 0) {
            binding.tvPrimaryText.text = StringResources.getString(primaryTextRes)
        }
        if (secondaryTextRes != 0) {
            binding.tvSecondaryText.text = StringResources.getString(secondaryTextRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this order
        // cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // The window width is set to MATCH_PARENT by writing the changed attributes back.
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
        bindClickListeners()
    }

    override fun onStart() {
        // Runs on each show, so values set between shows are picked up the next time.
        super.onStart()
        showCounts()
        showLabels()
    }
}
