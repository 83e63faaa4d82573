/*
 * List row that shows a "send command" button with a caption. Its view holder sets the localized
 * texts and the button style once, when it is created. Each update call then re-binds the button
 * so that a click goes to this row's CommandListener. Holders of any other type passed to update
 * are ignored.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView
import com.lanmenia.ui.Button

class CustomCommandsRow(
    private val listener: CommandListener
) : BaseListItem(R.layout.row_detail_custom_commands, "CUSTOM_COMMANDS") {

    fun interface CommandListener {
        fun onSendClick()
    }

    companion object

    class CustomCommandsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bCustomCommands: Button by bindView(R.id.bCustomCommands)
        private val tvControlDevice: TextView by bindView(R.id.tvControlDevice)

        init {
            // Texts are looked up by key through StringResources, not through Android string
            // resource ids.
            bCustomCommands.text = StringResources.getString("send_command")
            tvControlDevice.text = StringResources.getString("control_device")
            bCustomCommands.applyDefaultStyle()
        }

        /**
         * Setting a new click listener replaces the old one, so a recycled holder forwards clicks
         * only to the row it was last bound to.
         */
        fun bind(listener: CommandListener) {
            bCustomCommands.setOnClickListener(SendClickListener(listener))
        }

        class SendClickListener(
            private val listener: CommandListener
        ) : Button.ClickListener {

            override fun onClick() {
                listener.onSendClick()
            }
        }
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = inflater.inflate(layoutId, parent, false)
        return CustomCommandsViewHolder(view)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is CustomCommandsViewHolder)
            holder.bind(listener)
    }

    /**
     * Returns a constant, so every instance gives the same text whatever its listener.
     */
    override fun stringRepresentation(): String {
        return buildString {
            append("CustomCommandsItem")
        }
    }
}
