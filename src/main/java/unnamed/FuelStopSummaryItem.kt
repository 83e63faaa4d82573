/*
 * Represents one fuel level change in a list. It creates a holder from the summary row binding,
 * and on update it fills the holder's icon, time, volume, address and car texts from the change,
 * using the given time zone and metric. The holder keeps the last bound change, so its single
 * click listener reports that change with the row container to the FuelStopClickListener.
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
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.utils.DateUtil
import java.util.TimeZone

/**
 * The list id is ID_PREFIX plus the change's gmt, so two changes with the same gmt get the same
 * id.
 */
class FuelStopSummaryItem(
  private val change: FuelChange,
  private val timeZone: TimeZone,
  private val metric: String,
  private val clickListener: FuelStopClickListener
) : BaseListItem(R.layout.row_fuel_stop_summary, ID_PREFIX + change.gmt) {

  companion object {
    /**
     * For example, a change with gmt 42 gets the id FUEL_STOP_42.
     */
    const val ID_PREFIX: String = "FUEL_STOP_"
  }

  override fun getViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    onItemClickListener: OnItemClickListener
  ): RecyclerView.ViewHolder {
    // Inflates with the application context rather than parent.context. The row is not attached
    // here, because RecyclerView adds it.
    val binding = RowFuelStopSummaryBinding.inflate(
      LayoutInflater.from(App.instance.applicationContext),
      parent, false
    )

    // The listener is fixed here once per holder, and the change itself arrives later through
    // update.
    return FuelStopViewHolder(binding, clickListener)
  }

  /**
   * Holders of any other type are left unchanged.
   */
  override fun update(holder: RecyclerView.ViewHolder) {
    if (holder is FuelStopViewHolder) {
      holder.bind(change, timeZone, metric)
    }
  }

  /**
   * Concatenates id(), fuelBefore and fuelChange with no separator between them.
   */
  override fun stringRepresentation(): String {
    // For example, id() "a", fuelBefore 30 and fuelChange 5 give "a305".
    return change.id() + change.fuelBefore + change.fuelChange
  }

  class FuelStopViewHolder(
    private val binding: RowFuelStopSummaryBinding,
    private val clickListener: FuelStopClickListener
  ) : RecyclerView.ViewHolder(binding.root) {

    val iconView: AppCompatImageView = binding.ivFuelIcon2
    val timeView: TextView = binding.tvFuelTime2
    val deltaView: TextView = binding.tvFuelDelta2
    val addressView: TextView = binding.tvFuelAddress2
    val containerLayout: RelativeLayout = binding.rlFuelStopContainer2
    val carNumberView: TextView = binding.tvCarNumber2
    private val carLabelView = binding.tvCarLabel2

    /**
     * Null until the first bind, then replaced on each rebind as the holder is recycled.
     */
    private var change: FuelChange? = null

    /**
     * One listener per holder reads the last bound change, so a click before the first bind does
     * nothing.
     */
    init {
      // Set once in init rather than in bind, so recycling a holder never adds further listeners.
      containerLayout.setOnClickListener {
        change?.let {
          clickListener.onFuelChangeClick(it, containerLayout)
        }
      }
    }

    /**
     * Only a fuelChange above zero gets the green icon, green text and a "+" prefix. Zero is
     * styled like a drop.
     */
    fun bind(item: FuelChange, timeZone: TimeZone, metric: String) {
      // Worked cases: fuelChange 12 gives the green icon, "+" before the formatted volume and
      // snack_green text, while -5 gives the red icon, no added sign and badge_red text.
      iconView.setBackgroundResource(
        if (item.fuelChange > 0) R.drawable.ic_fuel_circle_green_2 else R.drawable.ic_fuel_circle_red
      )

      // Formatted in the time zone passed to bind rather than the device's.
      timeView.text = DateUtil.formatGmtDateTime(item.gmt, timeZone)
      val sign = if (item.fuelChange > 0) "+" else ""
      // Only the "+" is added here; no sign is added for other values.
      deltaView.text =
        sign + UnitFormatter.formatVolume(item.fuelChange.toDouble(), metric, itemView.context)
      val color = if (item.fuelChange > 0) R.color.snack_green else R.color.badge_red
      deltaView.setTextColor(ContextCompat.getColor(itemView.context, color))
      addressView.text = item.address
      carLabelView.text = item.carLabel
      carNumberView.text = item.carNumber

      // A per-change transition name on the same container view that onFuelStopClick receives.
      ViewCompat.setTransitionName(containerLayout, item.id())

      // Stored after the views are filled, so a click reports the change that is currently shown.
      change = item
    }
  }
}
