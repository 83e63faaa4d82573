/*
 * A list row that shows a notification type's name and reports its type id when tapped. bind
 * stores the id as the row's tag and the click handler reads it back, so the listener set once in
 * the holder's init reports whichever item the reused holder currently shows.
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

class ChooseNotifTypeItem(
    private val name: String,
    private val typeId: String
) : BaseListItem(R.layout.row_notif_choose_type, name) {


    override fun stringRepresentation(): String {
        return "ChooseNotifTypeItem"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return ChooseNotifTypeHolder(view, onItemClickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? ChooseNotifTypeHolder)?.bind(name, typeId)
    }

    class ChooseNotifTypeHolder(
        itemView: View,
        baseItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        val tvName: TextView by bindView(R.id.tvName)
        val llMain: LinearLayout by bindView(R.id.llMain)

        init {
            llMain.setOnClickListener {
                // Reads the id that bind put in the tag.
                baseItemClickListener.onItemClick(it.tag as String)
            }
        }

        fun bind(name: String, typeId: String) {
            tvName.text = name
            llMain.tag = typeId
        }

    }
}
