/*
 * Fills one row header of the reservations table from a ReservationRow. A title row hides the
 * icon, blanks both texts and the label drawable, and uses the dp_48 height on the inactive
 * background. A car row uses the dp_100 height on white and shows the number, the label with a
 * home or away drawable, and either a vehicle icon resource or a thumbnail loaded by Glide.
 * Because holders are recycled, each branch resets every view it touches, while any other
 * ReservationRow type leaves the views as they were.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.livegps.R
import com.lanmenia.app.app.App
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RowHeaderViewHolder(binding: RowReservationsRowheaderCarBinding) :
    AbstractViewHolder(binding.root) {
    val carIcon: AppCompatImageView = binding.ivCarIcon
    val carNumber: TextView = binding.tvCarNumber
    val carLabel: TextView = binding.tvCarLabel
    val clickableLayout: RelativeLayout = binding.llClickable
    val semiLayout: LinearLayout = binding.semiL

    /**
     * Height is changed through the clickable layout's params, and the cast throws if they are not
     * RecyclerView.LayoutParams.
     */
    private fun setRowHeight(height: Int) {
        val layoutParams =
            clickableLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = height
        clickableLayout.layoutParams = layoutParams
    }

    fun bind(rowHeaderModel: ReservationRow) {
        if (rowHeaderModel is RowHeaderTitle) {
            carIcon.visibility = View.GONE
            // Texts and the label drawable are cleared so a holder reused from a car row shows
            // nothing left over.
            carNumber.text = ""
            carLabel.text = ""
            carLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            setRowHeight(
                itemView.getResources()
                    .getDimensionPixelSize(R.dimen.dp_48)
            )
            semiLayout.setBackgroundColor(
                App.instance.applicationContext.getColor(R.color.inactive_bg)
            )
        } else if (rowHeaderModel is RowHeaderCar) {
            carIcon.visibility = View.VISIBLE
            setRowHeight(
                itemView.getResources()
                    .getDimensionPixelSize(R.dimen.dp_100)
            )

            val context: Context = App.instance.applicationContext
            semiLayout.setBackgroundColor(
                App.instance.applicationContext.getColor(R.color.white)
            )

            carNumber.setText(rowHeaderModel.carNumber)
            carLabel.setText(rowHeaderModel.carLabel)
            // A null or empty thumbnail falls back to the vehicle icon; clearing Glide first
            // cancels any pending load for this view, which could otherwise replace the icon when
            // it finished.
            if (rowHeaderModel.thumb == null || rowHeaderModel.thumb?.isEmpty() == true) {
                Glide.with(context).clear(carIcon)
                val icon: Int = MaintenanceFormFactory.getVehicleIconRes(rowHeaderModel.icon)
                carIcon.setImageResource(icon)
                carIcon.setBackgroundResource(R.drawable.bg_reservationrow_icon)
            } else {
                val url = rowHeaderModel.thumb
                val cornerRadius = context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_4)
                val borderSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_1_5)
                // The thumbnail is loaded as a bitmap, with the dp_4 radius and dp_1_5 size given
                // to RoundedCornersTransformation.
                Glide
                    .with(context)
                    .asBitmap()
                    .load(url)
                    .transform(
                        RoundedCornersTransformation(
                            cornerRadius,
                            borderSize
                        )
                    )
                    .into(carIcon)
                carIcon.setBackgroundResource(R.drawable.bg_reservationrow_thumb)
            }
            // The label's start drawable shows whether the car is home or away.
            val labelResourceId: Int =
                if (rowHeaderModel.isHome) R.drawable.ic_reservations_home else R.drawable.ic_reservations_away

            carLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    labelResourceId
                ), null, null, null
            )
        }
    }
}
