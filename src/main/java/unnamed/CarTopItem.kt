/*
 * Shows the top block of a car's maintenance detail as one list row. CarTopItem supplies the
 * layout and an id built from the car number; the list asks it for a CarTopViewHolder and later
 * calls update, which binds the CarTopData. Binding fills address, state, state-change time,
 * driver and fuel, hiding each optional block when its data is blank. Tapping the address opens
 * map navigation to the coordinates bound last.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.CarTopData
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView

class CarTopItem(val data: CarTopData) :
    BaseListItem(R.layout.row_dmaintenance_car_top, "$ID_PREFIX${data.carNumber}") {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return CarTopViewHolder(view)
    }

    /**
     * Built from the car number, address, state and state-change time; a null value appears as the
     * text "null" in the template, so the string still changes when a field goes from null to set.
     */
    override fun stringRepresentation(): String {
        return "$ID_PREFIX${data.carNumber}${data.address}${data.state}${data.stateChange}"
    }

    /**
     * The safe cast makes a holder of any other type a silent no-op.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? CarTopViewHolder)?.bind(data)
    }

    class CarTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAddress: TextView by bindView(R.id.tvAddress)
        val tvState: TextView by bindView(R.id.tvState)
        val tvStateUpdate: TextView by bindView(R.id.tvStateUpdate)
        val llAddressLayout: LinearLayout by bindView(R.id.llAddressLayout)

        val llDriver: LinearLayout by bindView(R.id.llDriver)
        val tvDriver: TextView by bindView(R.id.tvDriver)
        val tvDriverValue: TextView by bindView(R.id.tvDriverValue)

        val llFuel: LinearLayout by bindView(R.id.llFuel)
        val tvFuel: TextView by bindView(R.id.tvFuel)
        val tvFuelValue: TextView by bindView(R.id.tvFuelValue)

        /**
         * Filled by bind so the click listener, set once in init, reads the values of whichever
         * car the recycled holder now shows; they start empty until the first bind.
         */
        private var lat = ""
        private var lng = ""
        private var title = ""

        init {
            tvAddress.setOnClickListener {
                openMapNavigation(lat, lng, title)
            }
        }

        private fun openMapNavigation(lat: String, lng: String, title: String?) {
            MapNavigator.openMaps(itemView.context, lat, lng, title)
        }

        fun bind(data: CarTopData) {
            lat = data.lat ?: ""
            lng = data.lng ?: ""
            title = data.title ?: ""
            // A null or blank address hides the whole address layout, not just the text.
            if (!data.address.isNullOrBlank()) {
                llAddressLayout.visibility = View.VISIBLE
                tvAddress.text = data.address
            } else {
                llAddressLayout.visibility = View.GONE
            }

            // The state string picks both a color resource and a text key through CarStateHelper,
            // and the text is passed through localized() before display.
            if (!data.state.isNullOrBlank()) {
                val vehicleState = CarStateHelper.getStateColor(data.state)
                val vehicleStateText = CarStateHelper.getStateText(data.state)

                tvState.text = vehicleStateText.localized()
                tvState.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        vehicleState
                    )
                )
            }

            // Formatted with the row's own tz; a null stateChange leaves the previous text.
            data.stateChange?.let { stateChange ->
                // stateChange is in seconds, as DateUtil takes it.
                tvStateUpdate.text = DateUtil.formatDateTime(
                    stateChange.toLong(),
                    itemView.context,
                    data.tz
                )
            }

            // The driver block shows only when both label and value are non-blank; for example
            // ("Driver", "") or (null, "Ann") hides llDriver.
            val driver = data.driverData.first.takeUnless { it.isNullOrBlank() }
            val driverValue = data.driverData.second.takeUnless { it.isNullOrBlank() }

            if (driver != null && driverValue != null) {
                llDriver.visibility = View.VISIBLE
                tvDriver.text = driver
                tvDriverValue.text = driverValue
            } else {
                llDriver.visibility = View.GONE
            }

            // Same both-or-nothing rule for the fuel block.
            val fuel = data.fuelData.first.takeUnless { it.isNullOrBlank() }
            val fuelValue = data.fuelData.second.takeUnless { it.isNullOrBlank() }


            if (fuel != null && fuelValue != null) {
                llFuel.visibility = View.VISIBLE
                tvFuel.text = fuel
                tvFuelValue.text = fuelValue

            } else {
                llFuel.visibility = View.GONE
            }
        }
    }

    /**
     * Prefixes item ids, so car number "42" gives the id "MAINTENANCE_CAR_TOP_42".
     */
    companion object {
        const val ID_PREFIX = "MAINTENANCE_CAR_TOP_"
    }
}
