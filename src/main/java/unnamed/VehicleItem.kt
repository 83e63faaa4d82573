/*
 * Shows one vehicle as a RecyclerView row in a list of places. The item holds a Detail;
 * createViewHolder inflates the row, and update binds the Detail into a VehicleViewHolder. bind
 * fills the title, state-coloured icon and click handler, and a click passes the bound Detail to
 * the listener's onDetailClick.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

/**
 * The id string is built from detail.id, so a vehicle with id 7 becomes CAR_ITEM_7.
 */
class VehicleItem(val detail: Detail) : IdentifiedItem(R.layout.row_place_vehicle, "CAR_ITEM_${detail.id}") {

    companion object {}

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: BaseItemClickListener
    ): RecyclerView.ViewHolder {

        // The binding is inflated with the application context rather than with the inflater
        // argument.
        return VehicleViewHolder(
            ItemCarBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext), parent, false), onItemClickListener
        )

    }

    class VehicleViewHolder internal constructor(
        val binding: ItemCarBinding, val itemClickListener: BaseItemClickListener) : RecyclerView.ViewHolder(binding.root)  {

        fun onItemClick(holder: VehicleViewHolder, carData: Detail, view: View) {
            itemClickListener.onDetailClick(carData)
        }

        fun bind(carData: Detail) {
            // Falls back to nr when carShortcut is empty, so a shortcut of "" with nr "B123" shows
            // "B123".
            binding.tvTitle.text = carData.carShortcut.ifEmpty { carData.nr }
            binding.tvSubtitle.visibility = View.GONE
            val context = App.instance.applicationContext
            binding.ivIcon.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, CarStateHelper.getStateColor(carData.state)))
            binding.ivIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            binding.ivIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, MaintenanceFormFactory.getVehicleIconRes(carData.icon))
            )
            // Set again on every bind so that the click reports the Detail bound most recently to
            // this holder.
            binding.rowContainer.setOnClickListener { view -> onItemClick(this, carData, view) }
        }

    }

    override fun stringRepresentation(): String = itemId
    /**
     * Holders of any other type are left unchanged.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is VehicleViewHolder) {
            holder.bind(detail)
        }
    }

}
