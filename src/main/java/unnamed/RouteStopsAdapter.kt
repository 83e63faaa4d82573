/*
 * Builds expandable groups from a mixed list and renders each parent row's title and subtitle from
 * its view type and item. The base adapter asks ParentHolder to bind each group and ChildHolder to
 * bind each child. Times are formatted with the time zone from loginManager. A tap on a parent row
 * reports the route or stop to the shared map state and then toggles the group.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Route
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Stop
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.RouteChild
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.RouteParent
import com.lanmenia.app.utils.DateUtil
import java.util.Calendar

/**
 * The routes tab's list: a header, the period's summary, then per day its routes and stops (each
 * expandable to the alerts raised during it), or a "no routes" row. Tapping a route or stop selects
 * it on the map.
 */
class RouteStopsAdapter(
    private val context: Context,
    private val loginManager: LoginManager,
    private val mapState: MapStateHolder.MapState
) : ExpandableAdapterBase<RouteParent, RouteChild>(emptyList()) {

    /**
     * Entries that are null or not a RouteParent are dropped, so [a, null, "x", b] gives the
     * groups [a, b].
     */
    fun setItems(parentList: List<Any?>) {
        setGroups(parentList.filterIsInstance<RouteParent>(), false)
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): RowViewHolder =
        ParentHolder(LayoutInflater.from(context).inflate(R.layout.row_route_parent, parentViewGroup, false))

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildHolderBase =
        ChildHolder(LayoutInflater.from(context).inflate(R.layout.row_route_child, childViewGroup, false))

    override fun onBindParentViewHolder(holder: RowViewHolder, groupPosition: Int, group: ExpandableGroup) {
        (holder as ParentHolder).bind(group as RouteParent)
    }

    override fun onBindChildViewHolder(holder: ChildHolderBase, groupPosition: Int, childPosition: Int, item: Any?) {
        // The cast assumes every child is a RouteChild. The subtitle is its text and its formatted
        // time joined by one space.
        val child = item as RouteChild
        (holder as ChildHolder).bind(child.typeName, child.text + " " + time(child.dateTime))
    }

    /**
     * Takes epoch seconds and formats them in the time zone held by loginManager.
     */
    private fun time(seconds: Long) = DateUtil.formatTime(seconds, context, loginManager.timeZone)

    /**
     * Parses the route's distance with parseDoubleSafe and formats it with a new DistanceFormatter
     * on every call.
     */
    private fun distance(route: Route): String = DistanceFormatter(loginManager).formatDistance(route.distance.parseDoubleSafe())

    inner class ParentHolder(itemView: View) : RowViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        fun bind(parent: RouteParent) {
            val item = parent.routeItem
            title.text = when (parent.viewType) {
                // dayTs is in seconds, so 86400 becomes 86,400,000 ms. A null dayTs falls back to
                // 0, which is the epoch.
                RouteParent.TYPE_DAY_NAME -> DateUtil.formatDayLabel(Calendar.getInstance().apply { timeInMillis = (parent.dayTs ?: 0) * 1000 }, loginManager.timeZone)
                RouteParent.TYPE_NO_INFO -> "no_routes".translate()
                RouteParent.TYPE_SUMMARY -> "${parent.summary?.totalRoutes ?: 0} " + "routes".translate()
                // An end of 0 is shown as the translated "now" instead of a time. For this view
                // type the cast requires routeItem to be a Route.
                RouteParent.TYPE_ROUTE -> time((item as Route).start) + " - " + (if (item.end == 0L) "now".translate() else time(item.end))
                // With a stopCount of 3 and a null address, this reads "3. ".
                RouteParent.TYPE_STOP -> "${parent.stopCount}. " + ((item as Stop).address ?: "")
                else -> "routes".translate()
            }
            // The subtitle follows the item's class, not the view type, so day, summary and
            // no-info rows get an empty subtitle.
            subtitle.text = when (item) {
                is Route -> distance(item)
                is Stop -> time(item.start) + " - " + time(item.end)
                else -> ""
            }
            // The listener is set again on every bind, so a recycled row always acts for the group
            // it now shows.
            itemView.setOnClickListener {
                when (item) {
                    is Route -> mapState.onItemSelected(RouteParent.TYPE_ROUTE, item.id)
                    is Stop -> mapState.onItemSelected(RouteParent.TYPE_STOP, item.id)
                }
                // Groups without children never expand. Rows whose item is neither a Route nor a
                // Stop skip map selection but can still toggle.
                if (parent.childs.isNotEmpty()) if (isExpanded) collapse() else expand()
            }
        }
    }

    class ChildHolder(itemView: View) : ChildHolderBase(itemView) {
        private val title: TextView = itemView.findViewById(R.id.tvTitle)
        private val subtitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        fun bind(titleText: String, subtitleText: String) {
            title.text = titleText
            subtitle.text = subtitleText
        }
    }
}
