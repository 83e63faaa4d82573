/*
 * Defines the list row at the top of the driver behavior list. It shows the driver name, phone,
 * car line, grade, place and a base64 photo. update forwards every constructor value to the
 * holder's bind, which shows or hides each section based on null or empty input. The phone number
 * is stored as the phone row's view tag, so the listener set once in init always dials whatever
 * the latest bind stored. The row id is the prefix plus driverKey.
 */
package unnamed

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Overall
import com.lanmenia.app.ui.menu.menu_messages.custom.views.RoundRectCornerImageView

/**
 * Concatenating a null driverKey yields the text "null", so a keyless row gets the id
 * "DRIVER_BEHAVIOR_TOP_ITEM_null".
 */
@Suppress("LongParameterList")
class DriverBehaviorTopItem(
    private val driverKey: String?,
    private val firstIconRes: Int?,
    private val secondLine: String?,
    private val secondIconRes: Int?,
    private val driverPhone: String?,
    private val imageData: String?,
    private val overall: Overall?,
    private val position: Int
) : BaseListItem(R.layout.row_dr_behavior_top, ID_PREFIX + driverKey) {

    @Suppress("SameParameterValue")
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is DriverBehaviorTopViewHolder) {
            holder.bind(
                driverKey,
                firstIconRes,
                secondLine,
                secondIconRes,
                driverPhone,
                imageData,
                overall,
                position
            )
        }
    }

    class DriverBehaviorTopViewHolder(
        private val binding: RowDrBehaviorTopBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val firstLineTextView: TextView = binding.tvFirstLine
        private val secondLineTextView: TextView = binding.tvSecondLine
        private val driverPhoneTextView: TextView = binding.tvDriverPhone
        private val tvGrade: TextView = binding.tvDriverGrade
        private val tvPlace: TextView = binding.tvDriverPlace
        private val driverLine: LinearLayout = binding.llPhone
        private val imageHide: ImageView = binding.ivNoImage
        private val imageShow: RoundRectCornerImageView = binding.ivMessageThumb
        private val carLine: LinearLayout = binding.llCar
        private val driverNameLine: LinearLayout = binding.llFirstLine
        private val ivDriver: ImageView = binding.ivFirstIcon
        private val ivCar: ImageView = binding.ivSecondIcon

        init {
            driverLine.setOnClickListener {
                // The tag is read at click time rather than captured, so a recycled holder dials
                // the number from its current bind; a null or empty tag does nothing.
                val phoneNumber = it.tag
                if (phoneNumber is String && phoneNumber.isNotEmpty()) {
                    DeviceUtils.dialPhone(phoneNumber, itemView.context)
                }
            }
        }

        fun bind(
            driverKey: String?,
            firstIconRes: Int?,
            secondLine: String?,
            secondIconRes: Int?,
            driverPhone: String?,
            imageData: String?,
            overall: Overall?,
            position: Int
        ) {
            // Handling driver information
            if (!driverKey.isNullOrEmpty()) {
                driverNameLine.visibility = View.VISIBLE
                // The icon is cleared as well as hidden, so a recycled row does not keep the
                // previous driver's icon.
                if (firstIconRes == null) {
                    ivDriver.setImageDrawable(null)
                    ivDriver.visibility = View.GONE
                } else {
                    ivDriver.setImageResource(firstIconRes)
                    ivDriver.visibility = View.VISIBLE
                }
                firstLineTextView.text = driverKey
            } else {
                driverNameLine.visibility = View.GONE
            }
            if (!driverPhone.isNullOrEmpty()) {
                driverLine.visibility = View.VISIBLE
                driverPhoneTextView.text = driverPhone
                driverLine.tag = driverPhone
            } else {
                driverLine.visibility = View.GONE
                // Clearing the tag keeps a stale number from being dialed after this row is reused
                // without a phone.
                driverLine.tag = null
            }

            // Handling car information
            if (!secondLine.isNullOrEmpty()) {
                carLine.visibility = View.VISIBLE
                if (secondIconRes == null) {
                    ivCar.setImageDrawable(null)
                    ivCar.visibility = View.GONE
                } else {
                    ivCar.setImageResource(secondIconRes)
                    ivCar.visibility = View.VISIBLE
                }
                secondLineTextView.text = secondLine
            } else {
                carLine.visibility = View.GONE
            }

            // Managing overall grades
            overall?.let {
                tvGrade.text = it.grade ?: ""
                // The color is applied only when the mapper returns a value, which is converted to
                // an Int and used as a color resource id; otherwise the text color stays as it
                // was.
                GradeMapper.getGradeColor(it.grade)?.let { color ->
                    tvGrade.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            color.toInt()
                        )
                    )
                }
                // Joins value, place, the lowercased_of string and position with single spaces, so
                // position is the last number shown.
                tvPlace.text = "${it.value} ${it.place} ${
                    StringResources.getString(R.string.lowercased_of)
                } $position"
            }

            // Driver image from base64 data
            if (!imageData.isNullOrEmpty()) {
                imageHide.visibility = View.GONE
                // The prefix check and replace() both ignore case, so the prefix is removed
                // whatever its case.
                val sanitizedImageData = if (imageData.startsWith("data:image/jpeg;base64,", true)) {
                    // replace removes every occurrence of the prefix, not only the leading one.
                    imageData.replace(
                        "data:image/jpeg;base64,",
                        "",
                        true
                    )
                } else {
                    imageData
                }
                // Base64.decode throws IllegalArgumentException on malformed input; such data
                // shows the placeholder instead.
                val byteArray = try {
                    Base64.decode(sanitizedImageData, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (byteArray == null) {
                    imageHide.visibility = View.VISIBLE
                    imageShow.visibility = View.GONE
                    // Returning early skips the Glide load, so undecodable data never reaches the
                    // image view.
                    return
                }
                // Glide loads the decoded bytes into imageShow asynchronously, so the picture can
                // appear after bind returns.
                Glide.with(itemView.context)
                    .m()
                    .load(byteArray)
                    .g0(R.drawable.ic_behavior_person)
                    .into(imageShow)
                // The view is made visible at once, before Glide has finished loading.
                imageShow.visibility = View.VISIBLE
            } else {
                imageHide.visibility = View.VISIBLE
                imageShow.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val ID_PREFIX = "DRIVER_BEHAVIOR_TOP_ITEM_"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val rowBinding = RowDrBehaviorTopBinding
            .inflate(LayoutInflater.from(App.Companion.getInstance().applicationContext), parent, false)
        return DriverBehaviorTopViewHolder(rowBinding)
    }

    override fun stringRepresentation(): String {
        // Every field, position included, is concatenated, and nulls become "null", so a change in
        // any value changes this string.
        return driverKey.toString() + firstIconRes + secondLine + secondIconRes +
                driverPhone + imageData + overall + position
    }
}
