/*
 * A RecyclerView list entry built on BaseListItem. It creates its holder from row_metric, and
 * update binds the Metric to that holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.Metric
import com.livegps.R

/** One metric of the behaviour map's score board: title, value with unit and grade; a click reports the metric id. */
class MetricItem(val metric: Metric) : BaseListItem(R.layout.row_metric, "METRIC_" + metric.id) {

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
        MetricViewHolder(inflater.inflate(layoutId, parent, false), onItemClickListener)

    /**
     * Changes whenever the value or the grade changes. For example, METRIC_7 with value 12.5 and
     * grade B gives METRIC_712.5B, and a null value appears as the text null.
     */
    override fun stringRepresentation(): String = id + metric.value + metric.grade

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is ignored.
        if (holder is MetricViewHolder) holder.bind(metric)
    }

    class MetricViewHolder(view: View, private val listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        fun bind(metric: Metric) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = metric.title.orEmpty()
            // A value of 12.5 with unit km shows 12.5 km; a missing value or unit leaves its part
            // empty but keeps the space.
            itemView.findViewById<TextView>(R.id.tvValue).text = "${metric.value ?: ""} ${metric.unit.orEmpty()}"
            val grade = itemView.findViewById<TextView>(R.id.tvGrade)
            grade.text = metric.grade.orEmpty()
            // Only a grade that maps to a background changes it; otherwise the current background
            // stays.
            GradeMapper.backgroundRes(metric.grade)?.let { grade.setBackgroundResource(it) }
            // A metric without an id reports an empty string.
            itemView.setOnClickListener { listener.onItemClick(metric.id.orEmpty()) }
        }
    }
}
