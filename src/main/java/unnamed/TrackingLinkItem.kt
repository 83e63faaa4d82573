/*
 * A list item that shows one button and forwards its clicks to the listener given to the item. The
 * view holder sets the localized text and style once when it is created. update rebinds the click
 * handler each time the item is bound, so a recycled holder calls the current item's listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView
import com.lanmenia.ui.Button

class TrackingLinkItem(private val listener: Listener) :
    BaseListItem(com.livegps.R.layout.row_detail_tracking_link, "TRACKING_LINK") {
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder =
            TrackingLinkViewHolder(inflater.inflate(layoutId, parent, false))

    override fun stringRepresentation(): String = "TrackingLinkItem"

    /**
     * Holders of any other type are ignored.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is TrackingLinkViewHolder) {
            holder.bind(listener)
        }
    }

    interface Listener {
        fun onClick()
    }

    class TrackingLinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bTrackingLink: com.lanmenia.ui.Button by bindView(com.livegps.R.id.bTrackingLink)

        /**
         * Runs once per holder, so the text and style are not reapplied when the holder is bound
         * again.
         */
        init {
            bTrackingLink.text = "create_tracking_link".localized()
            bTrackingLink.applyDefaultStyle()
            bTrackingLink.invalidate()
        }

        /**
         * Wraps the item's listener in the button's own ClickListener type.
         */
        fun bind(listener: Listener) {
            bTrackingLink.setOnClickListener(object : com.lanmenia.ui.Button.ClickListener {
                override fun onClick() {
                    listener.onClick()
                }
            })
        }
    }

    companion object
}
