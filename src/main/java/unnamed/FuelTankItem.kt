/*
 * Builds one list row for a vehicle detail that shows each fuel tank's level, a summed total when
 * there are several tanks, and recent fuel changes, plus buttons that open the fuel list and graph
 * screens. FuelTankItem holds the data and passes it to FuelTankViewHolder through update, and
 * bind rebuilds the whole row content each time. The holder gets its analytics dependency injected
 * when it is built, before any click can reach it. Clicking a change row turns the FuelChange
 * stored in its tag into a FuelStopData and hands it to the listener given to the item.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.fuel.FuelActivity
import com.lanmenia.app.ui.fuel.FuelGraphActivity
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.ui.Button

import java.util.TimeZone

import javax.inject.Inject

/**
 * Keeps the detail, time zone and unit string so the same row can be bound again whenever the list
 * recycles its holder.
 */
class FuelTankItem(
    private val detail: Detail,
    private val timeZone: TimeZone,
    private val fuelMetric: String,
    private val fuelStopClickListener: FuelStopClickListener
) :
    BaseListItem(R.layout.row_detail_fuel_tank, TAG_PREFIX) {

    companion object {
        const val TAG_PREFIX = "FUEL_TANK_"
    }

    override fun getViewHolder(inflater: LayoutInflater,
                               parent: ViewGroup,
                               onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // The holder inflates its layout from the parent's context and keeps the listener so
        // change rows built later in bind can report clicks.
        val binding = RowDetailFuelTankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FuelTankViewHolder(binding, fuelStopClickListener)
    }

    override fun stringRepresentation(): String {
        return "FuelTanksItem"
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are ignored, so only a FuelTankViewHolder is ever filled with
        // this item's data.
        if (holder is FuelTankViewHolder) {
            holder.bind(detail, timeZone, fuelMetric)
        }
    }

    class FuelTankViewHolder(
        val binding: RowDetailFuelTankBinding,
        val fuelStopClickListener: FuelStopClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by the first init block through the application's component; the click handlers read
         * it, so injection must finish before any button can be tapped.
         */
        @Inject
        lateinit var carViewAnalytics: CarViewAnalytics

        init {
            (itemView.context.applicationContext as App).baseComponent.inject(this)
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so these views
         * must be declared before the second init block that configures them.
         */
        private val tanksLayout = binding.fuelTankContainer
        private val viewTanksButton = binding.editButton
        private val viewGraphButton = binding.deleteButton

        /**
         * Buttons are labelled and wired once per holder; they read the Detail from their own tag
         * at click time because bind replaces that tag whenever the holder is reused.
         */
        init {
            viewTanksButton.setText(StringResources.translate("fuel_stops"))
            viewTanksButton.applyDefaultStyle()
            viewGraphButton.setText(StringResources.translate("fuel_graph"))
            viewGraphButton.applyDefaultStyle()
            viewTanksButton.setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    carViewAnalytics.trackFuelListClick()
                    val tag = viewTanksButton.getTag()
                    // The tag is empty until bind runs, so a click before that opens nothing.
                    if (tag is Detail) {
                        FuelActivity.start(itemView.context, tag.id, tag.label)
                    }
                }
            })
            viewGraphButton.setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    carViewAnalytics.trackFuelGraphClick()
                    val tag = viewGraphButton.getTag()

                    if (tag is Detail) {
                        FuelGraphActivity.start(itemView.context, tag.id)
                    }
                }
            })
        }

        /**
         * Rebuilds the container in a fixed order: tank rows, then a total row if there are two or
         * more tanks, then one row per fuel change.
         */
        fun bind(detail: Detail, timeZone: TimeZone, fuelMetric: String) {
            // A recycled holder still contains the previous vehicle's rows; without clearing, rows
            // would pile up on every rebind.
            tanksLayout.removeAllViews()

            viewTanksButton.tag = detail
            viewGraphButton.tag = detail

            // sourceIcon ends up on the total row: it starts as the bar icon, switches to the CAN
            // icon once any tank's source is not "dut", and never switches back.
            var sourceIcon: Drawable? = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_src_bar)
            var sensorSourceIcon = sourceIcon
            for (i in detail.extended.fuelTanks.indices) {
                val valueBinding = ItemFuelTankValueBinding.inflate(LayoutInflater.from(itemView.context), tanksLayout, false)
                // The circle icon is chosen by the tank's position in the list, not by its data.
                val resDrawableId = FuelTypeMapper.circleIconAt(i)

                val key = detail.extended.fuelTanks.get(i).localizedKey
                val value = detail.extended.fuelTanks.get(i).localizedValue
                valueBinding.tvTankName.setText(key)
                valueBinding.tvTankName.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.getContext(), resDrawableId),
                    null,
                    null,
                    null
                )
                valueBinding.tvTankValue.setText(value)
                // Each tank's own value icon depends only on that tank's source.
                if (detail.extended.fuelTanks.get(i).source == "dut") {
                    sensorSourceIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_src_bar)
                } else {
                    sensorSourceIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_src_can)
                    sourceIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_src_can)
                }
                valueBinding.tvTankValue.setCompoundDrawablesWithIntrinsicBounds(sensorSourceIcon, null, null, null)

                tanksLayout.addView(valueBinding.root)
            }

            // With several tanks an extra row shows their summed value
            if (detail.extended.fuelTanks.size > 1) {
                // Sums the raw value field, not the localized text shown per tank; values that are
                // not numbers count as zero, so "40.5", "20" and "n/a" give 60.5.
                var total = 0.0
                for (fuelTank in detail.extended.fuelTanks) {
                    total += fuelTank.value.toDoubleOrNull() ?: 0.0
                }
                val valueBinding = ItemFuelTankValueBinding.inflate(LayoutInflater.from(itemView.context), tanksLayout, false)
                valueBinding.tvTankName.setText(StringResources.getString(R.string.total))
                valueBinding.tvTankValue.setText(
                    UnitFormatter.formatVolume(
                        total,
                        fuelMetric,
                        itemView.getContext()
                    )
                )
                valueBinding.tvTankValue.setCompoundDrawablesWithIntrinsicBounds(sourceIcon, null, null, null)
                tanksLayout.addView(valueBinding.root)
            }

            var changesIconDrawable: Drawable?
            val changes = detail.extended.fuelChanges

            // Sensor changes win when present; only an empty or missing sensor list falls back to
            // the CAN list, and the trailing icon follows that choice.
            val sensorChanges = changes?.changes?.sensor

            var sensorChangesList: List<FuelChange>?
            if (sensorChanges != null && sensorChanges.isNotEmpty()) {
                changesIconDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_src_bar)
                sensorChangesList = detail.extended.fuelChanges?.changes?.sensor
            } else {
                changesIconDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_src_can)
                sensorChangesList = detail.extended.fuelChanges?.changes?.can
            }

            // The chosen list may still be null or empty, in which case no change rows are added.
            if (sensorChangesList != null && sensorChangesList.isNotEmpty()) {
                for (change in sensorChangesList) {
                    val stopBinding = ItemFuelStopBinding.inflate(LayoutInflater.from(itemView.context), tanksLayout, false)
                    // The change is stored in the row's tag so the shared clickListener can tell
                    // which row was tapped.
                    stopBinding.root.tag = change
                    stopBinding.root.setOnClickListener(clickListener)
                    // Positive changes are green with a "+" prefix; zero and negative ones are red
                    // with no prefix added, so a change of 25 shows as "+" followed by the
                    // formatted 25.
                    val backgroundDrawableRes =
                        if (change.fuelChange > 0) R.drawable.ic_fuel_circle_green_2 else R.drawable.ic_fuel_circle_red
                    stopBinding.ivIcon.setBackgroundResource(backgroundDrawableRes)
                    stopBinding.tvDate.setText(
                        DateUtil.formatGmtDateTime(change.gmt, timeZone)
                    )
                    val plus = if (change.fuelChange > 0) "+" else ""
                    stopBinding.tvAmount.setText(
                        plus + UnitFormatter.formatVolume(
                            change.fuelChange.toDouble(),
                            fuelMetric,
                            itemView.getContext()
                        )
                    )
                    stopBinding.tvAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, changesIconDrawable, null)
                    val textColor = if (change.fuelChange > 0) R.color.snack_green else R.color.badge_red
                    stopBinding.tvAmount.setTextColor(ContextCompat.getColor(itemView.getContext(), textColor))
                    stopBinding.tvTitle.setText(change.address)
                    // The change's gmt string becomes the row's transition name, and the row view
                    // itself is what the stop listener receives.
                    ViewCompat.setTransitionName(stopBinding.root, change.gmt)
                    tanksLayout.addView(stopBinding.root)
                }
            }

        }

        /**
         * Declared after the init blocks but used only from bind, which runs after construction,
         * so it is set by the time any row uses it.
         */
        private val clickListener = View.OnClickListener { v ->
            val tag = v.tag
            if (tag !is FuelChange) return@OnClickListener
            val fuelStopData = FuelStopData()
            fuelStopData.address = tag.address
            fuelStopData.fuelBefore = tag.fuelBefore
            fuelStopData.fuelChange = tag.fuelChange
            // Coordinates arrive as strings in FuelChange and are stored as floats in
            // FuelStopData.
            fuelStopData.lat = tag.lat.parseDoubleSafe().toFloat()
            fuelStopData.lng = tag.lng.parseDoubleSafe().toFloat()
            fuelStopData.gmt = tag.gmt
            fuelStopData.type = tag.type
            // The cast requires the stop row's root view to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            fuelStopClickListener.onFuelStopClick(fuelStopData, v as RelativeLayout)

        }
    }
}
