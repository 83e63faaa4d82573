/*
 * Shows one settings entry as a RecyclerView row. The item inflates row_settings, and its view
 * holder fills the icon, title and subtitle from a SettingsItem. When the row is tapped, the
 * holder reports the bound item id through OnItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

class SettingsRowItem(val info: SettingsItem) : BaseListItem(
    itemLayout = R.layout.row_settings,
    itemId = info.itemId
) {

    override fun stringRepresentation(): String {
        // Joins title, subtitle, icon and id with no separator, so the string changes whenever a
        // shown field or the id changes.
        return info.title + info.subtitle + info.iconRes + info.itemId
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(layoutId, parent, false)
        return SettingsViewHolder(itemView, onItemClickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is SettingsViewHolder) holder.bind(info)
    }

    class SettingsViewHolder(itemView: View, private val baseItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {

        val ivIcon: ImageView by bindView(R.id.ivIcon)
        val tvTitle: TextView by bindView(R.id.tvSettingsTitle)
        val tvSubtitle: TextView by bindView(R.id.tvSettingsSubtitle)
        val rlMain: RelativeLayout by bindView(R.id.rlSettingsMain)
        /**
         * Stays empty until the first bind; the click listener reads it at tap time.
         */
        private var rowId = ""

        init {
            // Set once per holder; because it reads rowId on click, a recycled holder reports the
            // item it was last bound to.
            rlMain.setOnClickListener { baseItemClickListener.onItemClick(rowId) }
        }

        fun bind(info: SettingsItem) {
            rowId = info.itemId

            ivIcon.setImageResource(info.iconRes)
            tvTitle.setText(info.title)
            tvSubtitle.setText(info.subtitle)
        }
    }
}
