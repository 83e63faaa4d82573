/*
 * A list row for one route stop, together with the view holder that shows it. The row inflates its
 * layout, builds a RouteStopViewHolder that holds the click listener, and binds the stop data
 * whenever the list updates it. The holder keeps the last bound stop so that a tap can report that
 * stop and the tapped view to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.model.RouteStopItemData
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView

/**
 * The id passed to the base class joins the row type with the title, subtitle and duration, so
 * rows whose text matches share that id.
 */
class RouteStopItemRow(
    private val data: RouteStopItemData,
    private val clickListener: RouteStopClickListener
) :
    BaseListItem(R.layout.row_route_stop_item, "$ROW_TYPE${data.title}${data.subtitle}${data.duration}") {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(layoutId, parent, false)
        return RouteStopViewHolder(itemView, clickListener)
    }

    override fun stringRepresentation(): String {
        // Appends the stop number to that id, so stops whose text matches but whose numbers differ
        // still give different strings.
        val id = id+data.number
        return id
    }

    /**
     * A holder of any other type is left unchanged.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is RouteStopViewHolder) {
            holder.bind(data)
        }
    }

    class RouteStopViewHolder(
        itemView: View,
        private val clickListener: RouteStopClickListener
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Set only by bind, so a tap before the first bind does nothing.
         */
        private var routeStop: RouteStopItemData? = null

        private val ivCircle by bindView<ImageView>(R.id.ivCircle)

        private val tvCircleText by bindView<TextView>(R.id.tvCircleText)

        private val tvTextTitle by bindView<TextView>(R.id.tvTextTitle)

        private val tvTextSubtitle by bindView<TextView>(R.id.tvTextSubtitle)

        private val tvTimeDiff by bindView<TextView>(R.id.tvTimeDiff)

        private val rlClick by bindView<RelativeLayout>(R.id.rlRouteStop)

        init {
            // Registered once, when the holder is created, so reused holders report whichever stop
            // was bound last.
            rlClick.setOnClickListener { view -> onItemClick(this, view) }
        }

        fun onItemClick(vh: RouteStopViewHolder, v: View){
            vh.routeStop?.let { vh.clickListener.onRouteStopClick(data = it, view = v) }
        }

        fun bind(data: RouteStopItemData) {
            this.routeStop = data
            // A negative number marks a route point, which gets a different icon and no number
            // text; zero and above appear as the number.
            if (data.number < 0) {
                ivCircle.setImageResource(R.drawable.ic_routes_route_2)
                tvCircleText.text = ""
            } else {
                ivCircle.setImageResource(R.drawable.ic_routes_stop)
                tvCircleText.text = data.number.toString()
            }
            tvTextTitle.text = data.title
            tvTextSubtitle.text = data.subtitle
            // The duration is cut to an Int before formatting.
            tvTimeDiff.text = DateUtil.formatDuration(data.duration.toInt())

            // The stop id serves as both the view tag and the shared-element transition name, so a
            // transition can find this view.
            rlClick.tag = data.id
            ViewCompat.setTransitionName(rlClick, data.id)
        }
    }

    companion object {
        private const val ROW_TYPE = "ROUTE_STOP_ITEM"
    }
}
