/*
 * Shows a list of key/value pairs as a single row in a RecyclerView list. getViewHolder inflates
 * the row binding, and update rebuilds the holder's LinearLayout with one inflated child view per
 * ReadableValue, showing its key and value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.utils.bindView
import com.lanmenia.backend_api.generated.cars.struct.ReadableValue

class OtherDetailItem(private val otherList: List<ReadableValue>) :
    BaseListItem(R.layout.row_detail_other, typeKey) {
    companion object {
        const val typeKey = "OTHER_"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val dataBinding = RowDetailOtherBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext), parent, false
        )
        return OtherDetailViewHolder(dataBinding)
    }

    override fun stringRepresentation(): String {
        return "OtherItem"
    }

    /**
     * A holder of any other type fails the safe cast and is left unbound.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? OtherDetailViewHolder)?.bindOthers(otherList)
    }

    class OtherDetailViewHolder(val binding: RowDetailOtherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val llOthers: LinearLayout by bindView(R.id.llOther)
        fun bindOthers(otherList: List<ReadableValue>) {
            // Clearing first stops a recycled holder from keeping old rows beneath the new ones.
            llOthers.removeAllViews()
            for (value in otherList) {
                // attachToParent is false so that addView below is the single place where the row
                // joins llOthers.
                val binding = OtherItemBinding.inflate(
                    LayoutInflater.from(App.instance.applicationContext),
                    llOthers, false
                )
                binding.keyView.text = value.key
                binding.valueView.text = value.value
                llOthers.addView(binding.root)
            }
        }

    }
}
