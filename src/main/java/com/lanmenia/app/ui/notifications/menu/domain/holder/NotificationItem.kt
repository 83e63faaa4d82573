/*
 * Adapts one alert record to the list as a BaseListItem that creates and binds its own view
 * holder. getViewHolder inflates row_notification and gives the holder the click callback. update
 * rebinds a recycled holder with the record, time zone and subtitle. The holder keeps the bound
 * record, so the row click, wired once, reports the current record together with the row layout.
 */
package com.lanmenia.app.ui.notifications.menu.domain.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView
import java.util.TimeZone
import unnamed.AlertFieldFactory
import unnamed.BaseListItem
import unnamed.ItemClickCallback
import unnamed.OnItemClickListener
import androidx.core.view.ViewCompat

class NotificationItem(
    val item: List,
    val tz: TimeZone,
    val subtitle: String,
    val locationInterface: ItemClickCallback
) : BaseListItem(R.layout.row_notification, item.carId + item.datetime + item.text) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        val v = inflater.inflate(layoutId, parent, false)
        return NotificationViewHolder(v, locationInterface)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is NotificationViewHolder) {
            holder.update(item, tz, subtitle)
        }
    }

    override fun stringRepresentation(): String {
        return "NotificationItem" + item.carId + subtitle + item.location.address + item.datetime + item.groupname + item.text
    }

    class NotificationViewHolder(
        itemView: View,
        val locationInterface: ItemClickCallback
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until the first update, so a click on a row that was never bound does nothing.
         */
        private var item: List? = null
        val alertTitle: TextView by bindView(R.id.tvNotifTitle)
        val alertTime: TextView by bindView(R.id.tvNotifTime)
        val alertIcon: ImageView by bindView(R.id.ivNotifIcon)
        val alertSubtitle: TextView by bindView(R.id.tvNotifSubtitle)
        val rlNotifMain: RelativeLayout by bindView(R.id.rlNotifMain)
        val tvNotifAddress: TextView by bindView(R.id.tvNotifAddress)

        init {
            rlNotifMain.setOnClickListener {
                item?.let {
                    locationInterface.onItemClick(it, rlNotifMain)
                }
            }
        }

        fun update(item: List, tz: TimeZone, subtitle: String) {
            this.item = item
            alertTitle.text = item.text
            // Both branches set visibility explicitly because holders are recycled and would
            // otherwise keep the previous row's state.
            if (subtitle.isNotBlank()) {
                alertSubtitle.visibility = View.VISIBLE
                alertSubtitle.text = subtitle
            } else {
                alertSubtitle.visibility = View.GONE
            }
            val address = item.location.address
            // A null or blank address hides the line.
            if (address != null && address.isNotBlank()) {
                tvNotifAddress.visibility = View.VISIBLE
                tvNotifAddress.text = item.location.address
            } else {
                tvNotifAddress.visibility = View.GONE
            }
            alertTime.text = DateUtil.formatDateTime(item.datetime, itemView.context, tz)
            // A missing group name falls back to an empty key for the icon lookup.
            alertIcon.setImageResource(AlertFieldFactory.iconFor(item.groupname ?: ""))
            // Gives the row a transition name taken from its timestamp, so it can act as a shared
            // element when the click callback receives rlNotifMain.
            ViewCompat.setTransitionName(rlNotifMain, item.datetime.toString())
        }
    }
}
