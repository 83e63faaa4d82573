/*
 * Presents one alert as a RecyclerView row. The item builds its holder from the row layout, and
 * update binds the alert's text, its time formatted in the item's time zone, and an icon chosen
 * from its group name. The holder keeps the last bound alert, so its one click listener, set up
 * once, reports that alert and the row view to the item's callback.
 */
package unnamed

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

/**
 * The second argument to BaseListItem joins ALERT_PREFIX with the alert's datetime.
 */
class AlertItem(@JvmField val alert: List, @JvmField val timeZone: TimeZone, @JvmField val locationInterface: ItemClickCallback) : BaseListItem(
    R.layout.row_detail_alert, ALERT_PREFIX + alert.datetime) {

    override fun stringRepresentation(): String = "AlertItem"

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left unchanged.
        if (holder is AlertViewHolder) {
            holder.bind(alert, timeZone)
        }
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder =
        AlertViewHolder(inflater.inflate(layoutId, parent, false), locationInterface)

    class AlertViewHolder(itemView: View, @JvmField val locationInterface: ItemClickCallback) : RecyclerView.ViewHolder(itemView) {
        val alertTitle: TextView by bindView(R.id.tvAlertTitle)
        val alertTime: TextView by bindView(R.id.tvAlertTime)
        val alertIcon: ImageView by bindView(R.id.ivAlertIcon)
        val rlAlertMain: RelativeLayout by bindView(R.id.rlAlertMain)

        // Stays null until the first bind, so a click before binding does nothing.
        @JvmField var alert: List? = null

        init {
            rlAlertMain.setOnClickListener {
                alert?.run {
                    locationInterface.onItemClick(this, rlAlertMain)
                }
            }
        }

        fun bind(alert: List, timeZone: TimeZone) {
            this.alert = alert

            alertTitle.text = alert.text
            alertTime.text = DateUtil.formatDateTime(alert.datetime.toLong(), itemView.context, timeZone)

            alertIcon.setImageResource(
                AlertFieldFactory.iconFor(alert.groupname ?: "")
            )
            rlAlertMain.setTag(alert.datetime.toString())
        }

    }

    companion object {
        @JvmField val ALERT_PREFIX = "ALERT_"
    }
}
