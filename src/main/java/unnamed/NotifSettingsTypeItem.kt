/*
 * Shows a list row with a name and a switch that enables or disables one alert group stored in
 * Realm. update passes the name, group id and enabled state into the holder. The holder's switch
 * listener writes every change straight to the AlertGroupRealm record that has the bound group id,
 * each write in its own transaction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import io.realm.Realm

class NotifSettingsTypeItem(
    private val name: String,
    private val groupId: String,
    private val enabled: Boolean
) : BaseListItem(R.layout.row_notif_settings_detail_type, name) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder {
        return NotifSettingsTypeViewHolder(inflater.inflate(layoutId, parent, false))
    }

    override fun stringRepresentation(): String {
        return StringBuilder()
            .append("NotifSettingsTypeItem")
            .toString()
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder is NotifSettingsTypeViewHolder){
            holder.bind(name, groupId, enabled)
        }
    }

    class NotifSettingsTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val typeNameView : TextView = itemView.findViewById(R.id.tvTypeName)
        private val toggleSwitch : SwitchCompat = itemView.findViewById(R.id.toggleSwitch)
        private var bound = false // The initial checked state is applied only on the first bind
        private var groupId = ""

        init {
            // The listener also fires when code changes the checked value. When the first bind
            // sets isChecked to true, that value is written back to Realm for the just-bound group
            // id.
            toggleSwitch.setOnCheckedChangeListener {_, isChecked ->
                updateGroupSetting(isChecked)
            }

            groupId = ""
        }

        private fun updateGroupSetting(checked: Boolean) {
            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()

            // If no record matches the group id, the transaction stays empty but is still
            // committed, and the Realm is closed.
            realm.where(AlertGroupRealm::class.java)
                .equalTo("groupId", groupId)
                .findFirst()
                .apply {
                    if (this != null) {
                        enabled = checked
                        realm.copyToRealmOrUpdate(this)
                    }
                }
            realm.commitTransaction()
            realm.close()
        }

        fun bind(name: String, groupId: String, enabled: Boolean) {
            this.groupId = groupId
            typeNameView.text = name

            // A recycled holder bound to another item therefore keeps the switch position it had
            // for its earlier item, while groupId and name do change.
            if (!bound) {
                toggleSwitch.isChecked = enabled
                bound = true
            }

        }
    }
}
