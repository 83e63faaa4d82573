/*
 * Shows a list of TagLiveLocation items in a RecyclerView, one rw_item_beacon row each, and
 * reports row taps. The owner passes in the first list and a ClickListener. updateItems swaps the
 * list later, onCreateViewHolder hands the same listener to every BeaconViewHolder, and bind fills
 * a row's four text fields from one item.
 */
package com.lanmenia.app.ui.beacons_search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView
import com.lanmenia.backend_api.generated.bletags.struct.TagLiveLocation

class BeaconAdapter(
    private var beacons: List<TagLiveLocation>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickListener {
        fun onBeaconClick(beacon: TagLiveLocation)
    }

    /**
     * Replaces the whole list and redraws every row, so the caller must pass the complete new
     * list, not only what changed.
     */
    fun updateItems(items: List<TagLiveLocation>) {
        this.beacons = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = beacons.size

    /**
     * The cast holds because onCreateViewHolder only ever makes BeaconViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BeaconViewHolder).bind(beacons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rw_item_beacon, parent, false)
        return BeaconViewHolder(view, clickListener)
    }

    class BeaconViewHolder(
        itemView: View,
        private val clickListener: ClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView by bindView(R.id.beacon_name)
        private val address: TextView by bindView(R.id.beacon_address)
        private val lastScanned: TextView by bindView(R.id.beacon_last_scan)
        private val scannedBy: TextView by bindView(R.id.beacon_scanned_by)

        fun bind(beacon: TagLiveLocation) {
            title.text = beacon.name
            address.text = beacon.location?.address ?: ""
            // Format last scanned time
            lastScanned.text = beacon.lastScannedTime?.gmt?.let {
                // A missing scan time shows as a blank field.
                DateUtil.formatGmtDateTime(it, App.instance.loginManager.timeZone)
            } ?: ""
            scannedBy.text = beacon.lastScannedBy?.carNumber ?: ""
            // The listener is set again on each bind, so a recycled row reports the beacon it
            // shows now, not the one it showed before.
            itemView.setOnClickListener { clickListener.onBeaconClick(beacon) }
        }
    }
}
