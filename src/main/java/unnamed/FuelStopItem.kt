/*
 * Shows one fuel change as a RecyclerView row whose item id is idPrefix plus the change's gmt.
 * getViewHolder inflates the row binding, and update binds the stored data, time zone and unit
 * metric into a FuelStopViewHolder. The holder keeps the last bound entry, so a tap on its
 * container reports that entry and the container view to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.utils.DateUtil
import java.util.TimeZone

class FuelStopItem(
    private val change: FuelStopData,
    private val timeZone: TimeZone,
    private val metric: String,
    private val clickListener: FuelStopClickListener
) : BaseListItem(R.layout.row_fuel_stop, idPrefix + change.gmt) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder =
        FuelStopViewHolder(
            ItemFuelStopBinding.inflate(
                LayoutInflater.from(App.instance.applicationContext),
                parent,
                false
            ),
            clickListener
        )

    /**
     * Always returns the constant "FuelStop", whatever data the item holds.
     */
    override fun stringRepresentation(): String {
        val builder = StringBuilder().append("FuelStop")
        return builder.toString()
    }

    override fun update(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are left unchanged.
        if (viewHolder is FuelStopViewHolder) {
            viewHolder.bind(change, timeZone, metric)
        }
    }

    class FuelStopViewHolder(
        private val binding: ItemFuelStopBinding,
        private val listener: FuelStopClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so a tap before then reports nothing.
         */
        private var data: FuelStopData? = null

        private val icon: AppCompatImageView = binding.ivIcon
        private val timeView: TextView = binding.tvDate
        private val deltaView: TextView = binding.tvAmount
        private val addressView: TextView = binding.tvTitle
        private val container: RelativeLayout = binding.rlContainer

        init {
            container.setOnClickListener {
                notifyClick()
            }
        }

        fun notifyClick() {
            data?.let { listener.onFuelStopClick(it, container) }
        }

        fun bind(change: FuelStopData, timeZone: TimeZone, metric: String) {
            // Only a strictly positive change gets the green icon and color; zero and negative
            // changes both get red.
            val iconRes = when {
                change.fuelChange > 0 -> R.drawable.ic_fuel_circle_green_2
                else -> R.drawable.ic_fuel_circle_red
            }
            icon.setBackgroundResource(iconRes)

            val context = itemView.context
            timeView.text = DateUtil.formatGmtDateTime(change.gmt, timeZone)

            // A change of 12 shows as "+" followed by the formatted volume, while 0 or a negative
            // value gets no added prefix.
            val prefix = if (change.fuelChange > 0) "+" else ""
            val drawable = ContextCompat.getDrawable(itemView.context, FuelTypeMapper.sourceIcon(change.type))
            deltaView.text = prefix + UnitFormatter.formatVolume(change.fuelChange.toDouble(), metric, itemView.context)

            val colorRes = when {
                change.fuelChange > 0 -> R.color.snack_green
                else -> R.color.badge_red
            }
            deltaView.setTextColor(ContextCompat.getColor(itemView.context, colorRes))

            // Places the fuel-type icon at the right-hand side of the amount text.
            deltaView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )

            addressView.text = change.address

            // The transition name is the gmt, the same value that makes up the item id.
            ViewCompat.setTransitionName(container, change.gmt)

            // Stored after the views are filled, so notifyClick reports the entry that was just
            // bound.
            data = change
        }
    }

    companion object {
        val idPrefix = "FUEL_STOP_"
    }
}
