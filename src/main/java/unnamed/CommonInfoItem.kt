/*
 * Shows a car's accessories as one detail row by reusing OtherDetailItem's view holder. Each
 * update turns the accessory list into key/value pairs, with the label as key and the state label
 * as value, and hands them to bindOthers.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.backend_api.generated.cars.struct.Accessory
import com.lanmenia.backend_api.generated.cars.struct.ReadableValue

/** Row listing the car's accessories (device info): each label with its state text. */
class CommonInfoItem(private val accessories: List<Accessory>) : BaseListItem(R.layout.row_detail_other, "COMMON_") {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        OtherDetailItem.OtherDetailViewHolder(RowDetailOtherBinding.inflate(inflater, parent, false))

    override fun stringRepresentation(): String = "CommonInfoItem"

    /**
     * A holder of any other type is skipped silently by the safe cast. The pairs are rebuilt on
     * every update.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? OtherDetailItem.OtherDetailViewHolder)?.bindOthers(
            accessories.map { ReadableValue().apply { key = it.label; value = it.stateLabel } }
        )
    }
}
