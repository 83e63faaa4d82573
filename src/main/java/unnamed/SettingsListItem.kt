package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

/**
 * A settings menu row: icon, title and subtitle; a click reports the entry's id.
 */
class SettingsListItem(val item: SettingsItem) : BaseListItem(R.layout.row_settings_menu, item.itemId) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder =
        SettingsViewHolder(inflater.inflate(layoutId, parent, false), onItemClickListener)

    override fun stringRepresentation(): String = item.toString()

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is SettingsViewHolder) holder.bind(item)
    }

    class SettingsViewHolder(itemView: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon by bindView<ImageView>(R.id.ivIcon)
        private val tvTitle by bindView<TextView>(R.id.tvTitle)
        private val tvSubtitle by bindView<TextView>(R.id.tvSubtitle)
        private var itemId = ""

        init {
            itemView.setOnClickListener { listener.onItemClick(itemId) }
        }

        fun bind(item: SettingsItem) {
            itemId = item.itemId
            ivIcon.setImageResource(item.iconRes)
            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle
        }
    }
}
