/*
 * List row that reuses the other-details layout and view holder to show the car's CAN values. It
 * passes the key "CAN_" to BaseListItem.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.backend_api.generated.cars.struct.ReadableValue

/** Row listing the car's CAN values (key and value per line), shown like the other readable values. */
class CanInfoItem(private val canList: List<ReadableValue>) : BaseListItem(R.layout.row_detail_other, "CAN_") {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        OtherDetailItem.OtherDetailViewHolder(RowDetailOtherBinding.inflate(inflater, parent, false))

    override fun stringRepresentation(): String = "CanItem"

    /**
     * Binds only when the holder is an OtherDetailViewHolder; for any other holder the safe cast
     * yields null and nothing happens.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? OtherDetailItem.OtherDetailViewHolder)?.bindOthers(canList)
    }
}
