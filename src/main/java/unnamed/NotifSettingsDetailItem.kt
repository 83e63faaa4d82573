/*
 * Shows one notification group as a row with an icon and a titled switch, and saves switch changes
 * to that group's AlertGroupRealm record. getViewHolder builds the holder and wires the row click
 * to report the holder's groupId, and update then binds the item's data into it. Because holders
 * are reused, groupId names the group bound most recently, and both saves and clicks follow it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView
import io.realm.Realm

class NotifSettingsDetailItem(
    val title: String,
    val checked: Boolean,
    val iconRes: Int,
    val itemKey: String
) : BaseListItem(R.layout.row_notif_settings_detail, itemKey) {

    class NotifSettingsDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val notifIcon: ImageView by bindView<ImageView>(R.id.ivNotifIcon)
        val toggleSwitch: SwitchCompat by bindView<SwitchCompat>(R.id.toggleSwitch)

        /**
         * The switch is set from the item on the first bind and whenever the holder is bound to a
         * different group. Later binds of the same group keep whatever state the switch already shows.
         */
        var checkedInitialized: Boolean = false

        var groupId: String = ""

        init {
            // Registered once per holder, so every switch change, including one made in bind, goes
            // through saveToggle.
            toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                saveToggle(isChecked)
            }
        }

        fun bind(title: String, checked: Boolean, iconRes: Int, itemKey: String) {
            notifIcon.setImageResource(iconRes)
            toggleSwitch.text = title
            if (!checkedInitialized || groupId != itemKey) {
                // Cleared before isChecked is set because that assignment fires the listener:
                // saveToggle then looks up the cleared id instead of the previous group's id, so
                // the old group's record is not overwritten with this item's value.
                groupId = ""
                toggleSwitch.isChecked = checked
                checkedInitialized = true
            }
            groupId = itemKey
        }

        fun saveToggle(checked: Boolean) {
            val r = Realm.getDefaultInstance();
            // Only the first record with a matching groupId is changed. With no match nothing is
            // written, and the instance is closed either way.
            val settings = r.where(AlertGroupRealm::class.java).equalTo("groupId", groupId).findFirst()
            settings?.let {
                r.beginTransaction()
                it.enabled = checked
                r.copyToRealmOrUpdate(it)
                r.commitTransaction()
            }
            r.close()
        }
    }


    override fun getViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        listener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        return NotifSettingsDetailHolder(layoutInflater.inflate(layoutId, parent, false)).apply { itemView.setOnClickListener { listener.onItemClick(groupId) } }
    }

    override fun stringRepresentation(): String = "NotifSettingsDetailItem"

    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? NotifSettingsDetailHolder)?.bind(title, checked, iconRes, itemKey)
    }
}
