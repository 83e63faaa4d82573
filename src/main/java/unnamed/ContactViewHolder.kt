/*
 * Shows one contact row in a RecyclerView. The companion's create inflates the row and attaches a
 * click handler, and bind later fills the title, the selection check and the avatar from a
 * ContactItem. The click handler reads contactId when the click happens, so it reports the contact
 * bound most recently, or null if nothing has been bound yet.
 */
package unnamed

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R

class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Written only by bind, and it stays null until a non-null contact has been bound.
     */
    private var contactId: Int? = null

    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val check: View = itemView.findViewById(R.id.check)

    private fun updateIcon(iconName: String, color: String) {
        val icon = icon
        icon.setImageResource(MaintenanceFormFactory.getVehicleIconRes(iconName))
        val shape = ShapeDrawable(OvalShape())
        // The avatar colour fills an oval ShapeDrawable set as the icon's background, so the icon
        // image sits inside a coloured circle.
        shape.paint.color = ColorParser.parseColorOrDefault(color)
        icon.background = shape
    }

    companion object Factory {

        /**
         * The row is inflated with attachToRoot false because the RecyclerView attaches it. The
         * listener is set once per holder and reused across every later bind.
         */
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: ContactsAdapter.SelectionListener): ContactViewHolder =
            inflater.inflate(R.layout.activity_contacts_li, parent, false).let { view ->
                ContactViewHolder(view).also { holder ->
                    holder.itemView.setOnClickListener { notifyItemClick(listener, holder, it) }
                }
            }

        private fun notifyItemClick(listener: ContactsAdapter.SelectionListener, holder: ContactViewHolder, v: View) {
            listener.onItemSelected(holder.contactId)
        }

        fun bind(holder: ContactViewHolder, contact: ContactItem?) {
            // A null item returns early and leaves whatever id, title, check and icon the holder
            // showed before.
            if (contact == null) return
            holder.contactId = contact.id
            holder.title.text = contact.title
            holder.check.visibility = if (contact.isSelected) View.VISIBLE else View.GONE
            holder.updateIcon(contact.avatarIcon, contact.avatarColor)
        }
    }
}
