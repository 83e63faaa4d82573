/*
 * Shows one settings notification row with a title and subtitle, keyed by idd. getViewHolder
 * inflates the row and builds a NotificationViewHolder with the list's click listener; update then
 * binds the item's values, and a tap on the clickable area reports the bound id to that listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

class NotificationItem(val idd: String, val title: String, val subtitle: String) :
    BaseListItem(R.layout.row_settings_notification, idd) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return NotificationViewHolder(view, onItemClickListener)
    }

    /**
     * The same string for every instance, so it does not tell items apart by content.
     */
    override fun stringRepresentation(): String {
        return "NotificationItem"
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? NotificationViewHolder)?.bind(idd, title, subtitle)
    }

    class NotificationViewHolder(itemView: View, val onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView by bindView(R.id.tvTitle)
        val tvSubtitle: TextView by bindView(R.id.tvSubtitle)
        val llClickable: LinearLayout by bindView(R.id.llClickable)

        /**
         * Set by bind so the listener, registered once in init, reports the id of whatever item
         * the recycled holder now shows; empty before the first bind.
         */
        private var selectedId = ""

        init {
            llClickable.setOnClickListener {
                onItemClickListener.onItemClick(selectedId)
            }
        }

        fun bind(id: String, title: String, subtitle: String) {
            this.selectedId = id

            tvTitle.text = title
            tvSubtitle.text = subtitle
        }
    }
}
