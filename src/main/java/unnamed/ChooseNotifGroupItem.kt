/*
 * Shows a list row for choosing a notification group, with an icon, a title and an optional
 * subtitle. getViewHolder inflates the layout and gives the click listener to the holder. update
 * then pushes this item's fields into the holder through bind. The holder keeps the last bound
 * key, so a tap on the row reports the key of whichever item the row shows now, even after
 * recycling.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R

class ChooseNotifGroupItem(private val title: String,
                                    private val subtitle: String,
                                    private val iconResId: Int,
                                    private val key: String) :
    BaseListItem(R.layout.row_choose_notif_group, key) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view =
            inflater.inflate(layoutId, parent, false) // false - don't attach my view to parent, recyclerview will take care of it
        return ChooseNotifGroupViewHolder(view, onItemClickListener)
    }

    override fun stringRepresentation(): String {
        return StringBuilder()
            .append("ChooseNotifGroupItem")
            .toString()


    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is skipped silently instead of being cast.
        if (holder is ChooseNotifGroupViewHolder) {
            holder.bind(title, subtitle, iconResId, key)
        }
    }

    class ChooseNotifGroupViewHolder(
        itemView: View,
        baseItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        private var onClickListener: OnItemClickListener? = baseItemClickListener
        private var notifTitle: TextView = itemView.findViewById(R.id.tvNotifTitle)
        private var notifSubtitle: TextView = itemView.findViewById(R.id.tvNotifSubtitle)
        private var notifIcon: ImageView = itemView.findViewById(R.id.ivNotifIcon)
        private var rlMain: RelativeLayout = itemView.findViewById(R.id.rlNotifMain)

        /**
         * Empty until the first bind, so a tap before then reports an empty key.
         */
        private var currentKey = ""

        init {
            rlMain.setOnClickListener {
                onClickListener?.onItemClick(currentKey)
            }
        }

        fun bind(title : String, subtitle: String, iconResId: Int, key: String) {
            notifIcon.setImageResource(iconResId)

            // An empty subtitle hides its view so the title stands alone. A non-empty one sets the
            // view visible again, which a recycled holder needs if it was hidden before.
            if (TextUtils.isEmpty(subtitle)) {
                notifSubtitle.visibility = View.GONE
            } else {
                notifSubtitle.visibility = View.VISIBLE
                notifSubtitle.text = subtitle
            }

            notifTitle.text = title
            currentKey = key
        }
    }
}
