/*
 * Chat list row for a location message that shows the address, a MapView with a green marker at
 * the point, the send time and a delivery-status check. create inflates the outer message layout,
 * fills its ViewStub with the coordinate layout, and routes row clicks to the listener with the
 * currently bound item. bind stores the item and pushes its GPS field, info and margins into the
 * views. The map loads asynchronously, so the GPS field is kept in mapView.tag. updateMarker runs
 * both on bind and in onMapReady.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.database.messaging.entity.Message
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps

class UserCoordinateViewHolder(itemView: View) : MessageViewHolder(itemView) {
    companion object {
        fun create(
                parent: ViewGroup,
                inflater: LayoutInflater,
                listener: MessageListeners.CoordinateClickListener
        ): UserCoordinateViewHolder {
            val itemView = inflater.inflate(R.layout.activity_conversation_user_message_li, parent, false)

            val contentContainer = itemView.findViewById<ViewStub>(R.id.contentContainer)
            contentContainer.layoutResource = R.layout.activity_conversation_message_coordinate
            // The stub gets its layoutResource before inflate. It is inflated before the holder is
            // built, because the constructor looks up coordinateName and coordinateMap by id.
            contentContainer.inflate()

            val holder = UserCoordinateViewHolder(itemView)

            // currentItem is read at click time, so the click follows whichever item was bound
            // last.
            itemView.setOnClickListener { onItemClick(holder, listener, it) }

            return holder
        }

        private fun onItemClick(holder: UserCoordinateViewHolder, listener: MessageListeners.CoordinateClickListener, it: View?) {
            // Clicks that arrive before the first bind are ignored.
            if (holder.currentItem == null) return
            listener.onItemClick(holder.currentItem!!)
        }
    }

    private val context = itemView.context
    private val contentView = itemView.findViewById<View>(R.id.content)
    private val nameView = itemView.findViewById<TextView>(R.id.coordinateName)
    private val mapView = itemView.findViewById<MapView>(R.id.coordinateMap)
    private val timeView = itemView.findViewById<TextView>(R.id.time)
    private val statusIcon = itemView.findViewById<ImageView>(R.id.messageStatus)
    private val errorIconView = itemView.findViewById<View>(R.id.errorIcon)
    private val errorMessageView = itemView.findViewById<View>(R.id.errorMessage)

    private val infoGroup = itemView.findViewById<Group>(R.id.infoViewsGroup)

    private val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
    private val greenCheckIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_green)
    private val greyCheckIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_grey)
    private val outlinedCheckIcon = ContextCompat.getDrawable(context, R.drawable.ic_colorful_check_grey_outlined)

    private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_2)
    private val largeSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    private var googleMap: GoogleMap? = null

    private var currentItem: ChatItem.UserCoordinate? = null

    init {
        contentView.background = ContextCompat.getDrawable(contentView.context, R.drawable.bg_round_20_primary)
        contentView.clipToOutline = true
        nameView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The MapView is created once per holder with no saved state. The map is requested right
        // away, so one GoogleMap serves every later rebind.
        mapView.onCreate(null)
        mapView.getMapAsync(::onMapReady)
    }

    fun bind(chatItem: ChatItem.UserCoordinate) {
        currentItem = chatItem
        bindGps(chatItem.gps)
        bindInfo(chatItem.createdAt, chatItem.status, chatItem.isLast)
        hideErrors(chatItem.isDeleted, chatItem.isLast)
        applyMargins(chatItem.isFirst, chatItem.isLast)
    }

    private fun bindGps(gps: FieldGps) {
        nameView.text = gps.address
        mapView.tag = gps
        updateMarker()
    }

    private fun applyMargins(first: Boolean, last: Boolean) {
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // A row that is both first and last gets dp_8 above and below. A middle row gets dp_2
            // above and nothing below.
            topMargin = if (first) largeSpacing else smallSpacing
            bottomMargin = if (last) largeSpacing else 0
        }
    }

    private fun updateMarker() {
        // Nothing is drawn until a FieldGps has been bound and the map is ready. Whichever of the
        // two happens later draws the marker.
        val gps = mapView.tag as FieldGps? ?: return
        googleMap?.apply {
            val position = gps.point.run {
                LatLng(lat.toDouble(), lng.toDouble())
            }
            moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))

            uiSettings.apply {
                setMapToolbarEnabled(false)
            }

            val marker = MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_green_marker))
            // Markers already on the map are cleared first, so a rebind of a recycled holder
            // shows only the current point.
            clear()
            addMarker(marker)
            setMapType(1)
        }
    }

    private fun onMapReady(map: GoogleMap) {
        // Initialization runs before updateMarker, which builds the marker icon with
        // BitmapDescriptorFactory.
        MapsInitializer.initialize(App.instance.applicationContext)
        googleMap = map
        updateMarker()
    }

    fun getMap() = googleMap

    fun hideErrors(deleted: Boolean, last: Boolean) {
        // Both error views are hidden for every item.
        errorMessageView.visibility = View.GONE
        errorIconView.visibility = View.GONE
    }

    fun showTime(time: Long) {
        timeView.text = timeFormat.format(time)
        timeView.visibility = View.VISIBLE
    }

    fun bindInfo(time: Long, status: Message.Status, last: Boolean) {
        showTime(time)
        setStatusIcon(status)
        // Time and status are set on every bind, but infoGroup is shown only on the last row.
        infoGroup.visibility = if (last) View.VISIBLE else View.GONE
    }

    fun setStatusIcon(status: Message.Status) {
        when (status) {
            Message.Status.READ -> statusIcon.setImageDrawable(greenCheckIcon)
            // Unread and delivered share the outlined check. Other statuses keep the previous
            // drawable, yet the icon is still made visible.
            Message.Status.UNREAD, Message.Status.DELIVERED -> statusIcon.setImageDrawable(outlinedCheckIcon)
            Message.Status.SENT -> statusIcon.setImageDrawable(greyCheckIcon)
            else -> {
            }
        }
        statusIcon.visibility = View.VISIBLE
    }
}
