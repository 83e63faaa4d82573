/*
 * A RecyclerView row that shows today's driving summary. The item creates its own view holder from
 * a view-bound layout, and on update passes the summary and the unit flag to
 * DrivingSummaryFormatter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
import java.util.TimeZone

class RoutesInfoItem(
    val summary: GetSummaryRe,
    val detail: Detail,
    val timestamp: Long,
    val isMetric: Boolean,
    val timeZone: TimeZone
) : BaseListItem(
    R.layout.row_detail_routes_info,
    ID_PREFIX
) {

    companion object {
        /**
         * Every instance passes this same prefix to BaseListItem as its id.
         */
        private const val ID_PREFIX = "ROUTES_INFO_"
    }

    override fun stringRepresentation(): String =
        "RoutesInfoItem"

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder = RoutesInfoViewHolder(
        RowDetailRoutesInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder is RoutesInfoViewHolder) holder.bind(summary, isMetric)
    }

    class RoutesInfoViewHolder(val binding: RowDetailRoutesInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(summary: GetSummaryRe, isMetric: Boolean) {
            // The title comes from a translation key, not from the summary data.
            binding.tvTitle.text = "stats_for_today".translate()
            // isMetric only reaches the formatter; the title above is the same either way.
            DrivingSummaryFormatter.bindSummary(summary, isMetric, binding, itemView.context)
        }
    }
}
