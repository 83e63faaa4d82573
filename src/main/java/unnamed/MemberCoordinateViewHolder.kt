/*
 * Chat row for a coordinate another member sent: the address text, a small map with one marker,
 * the sender avatar and the time. create inflates the shared member layout, fills its stub and
 * adds one click listener that reports whatever item is bound. The map arrives asynchronously
 * through getMapAsync while bind delivers the gps, so both paths call updateMarker, which acts
 * only when both are present. isFirst and isLast decide the avatar, the time and the margins, so a
 * run of messages reads as one group.
 */
package unnamed

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps
import java.text.DateFormat

class MemberCoordinateViewHolder(itemView: View) : MessageViewHolder(itemView) {

    private val context = itemView.context
    private val contentView: View = itemView.findViewById(R.id.content)
    private val nameView: TextView = itemView.findViewById(R.id.coordinateName)
    private val mapView: MapView = itemView.findViewById(R.id.coordinateMap)
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar)
    private val infoView: TextView = itemView.findViewById(R.id.info)
    /**
     * Taken from the context when the holder is made, not on each bind.
     */
    private val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)
    private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_2)
    private val largeSpacing = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    /**
     * Null until the getMapAsync callback; only onMapReady sets it, and updateMarker skips its
     * work while it is null.
     */
    var map: GoogleMap? = null
        private set
    /**
     * The currently bound message; the click handler reads it, so a recycled holder reports its
     * latest item.
     */
    private var item: ChatItem.MemberCoordinate? = null

    init {
        // Clipping to the rounded background keeps the map inside the rounded corners.
        contentView.background = ContextCompat.getDrawable(contentView.context, R.drawable.bg_round_20_gray)
        contentView.clipToOutline = true
        nameView.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
        // The MapView is initialised once per holder, and the map arrives asynchronously; a bind
        // can happen before it is ready.
        mapView.onCreate(null)
        mapView.getMapAsync { map ->
            onMapReady(map)
        }
    }

    /**
     * Each helper sets its view in both branches, so a recycled holder shows nothing from its
     * previous message.
     */
    fun bind(item: ChatItem.MemberCoordinate) {
        this.item = item
        bindGps(item.gps)
        bindAvatar(item.senderAvatarIcon, item.senderAvatarColor, item.isFirst)
        bindInfo(item, item.isLast)
        applyMargins(item.isFirst, item.isLast)
    }

    /**
     * The map and the bound gps can arrive in either order; updateMarker runs after both and
     * returns until both are present.
     */
    private fun onMapReady(mapItem: GoogleMap) {
        // Initialises the maps library with the application context before updateMarker builds the
        // marker's bitmap descriptor.
        MapsInitializer.initialize(App.instance.applicationContext)
        map = mapItem
        updateMarker()
    }

    private fun bindGps(gps: FieldGps) {
        nameView.text = gps.address
        // The gps is stored in the view tag so updateMarker can read it whichever event comes
        // last.
        mapView.tag = gps
        updateMarker()
    }

    private fun applyMargins(isFirst: Boolean, isLast: Boolean) {
        // Before the holder is attached, the params may not be RecyclerView params; the as? cast
        // then yields null and both margins are skipped.
        val params = itemView.layoutParams as? RecyclerView.LayoutParams
        // The first message in a group gets a large top gap, and the last one a large bottom gap.
        params?.topMargin = if (isFirst) largeSpacing else smallSpacing
        // Example: a run of three gets top margins large, small, small and bottom margins 0, 0,
        // large.
        params?.bottomMargin = if (isLast) largeSpacing else 0
    }

    private fun bindAvatar(avatarIcon: String, avatarColor: String, isFirst: Boolean) {
        // Only the first message of a run shows an avatar. INVISIBLE keeps its space so the
        // bubbles stay aligned.
        if (isFirst.not()) {
            avatarView.visibility = View.INVISIBLE
            return
        }
        // The avatar string is mapped to a drawable resource through MaintenanceFormFactory.
        avatarView.setImageResource(MaintenanceFormFactory.getVehicleIconRes(avatarIcon))
        // A new oval on each bind, so no paint colour is shared between holders.
        val circle24px = ShapeDrawable(OvalShape())
        circle24px.paint.color = ColorParser.parseColorOrDefault(avatarColor)
        avatarView.background = circle24px
        avatarView.visibility = View.VISIBLE
    }

    private fun bindInfo(item: ChatItem.MemberCoordinate, isLast: Boolean) {
        // Only the last message of a run shows the time.
        if (isLast.not()) {
            infoView.visibility = View.GONE
            return
        }
        // formatTime gets the holder's cached time format.
        infoView.text = item.formatTime(infoView.context, timeFormat)
        infoView.visibility = View.VISIBLE
    }

    private fun updateMarker() {
        val gps = mapView.tag as FieldGps? ?: return
        val map = this.map ?: return
        // The stored coordinates are converted to Double for LatLng.
        val point = LatLng(gps.point.lat.toDouble(), gps.point.lng.toDouble())
        // Centres the map on the point at zoom 14.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14f))
        // Turns off the map toolbar that a marker tap would otherwise bring up.
        map.uiSettings.setMapToolbarEnabled(false)
        val marker = MarkerOptions()
            .position(point)
            .icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_green_marker)
            )
        // Markers already on the map are cleared first, so a rebind of a recycled holder
        // shows only the current point.
        map.clear()
        map.addMarker(marker)
        // The normal map type is set again on every update.
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    companion object {
        /**
         * The listener is attached once here and reads the item when the click happens, not when
         * the holder is created.
         */
        fun create(parent: ViewGroup, inflater: LayoutInflater, listener: MessageListeners.CoordinateClickListener): MemberCoordinateViewHolder {
            // The shared member-message layout is inflated, then its stub is filled with the
            // coordinate content before the holder looks up its views.
            val view = inflater.inflate(R.layout.activity_conversation_member_message_li, parent, false)
            val stub = view.findViewById<ViewStub>(R.id.contentContainer)
            stub.layoutResource = R.layout.activity_conversation_message_coordinate
            // The stub is filled before the holder is built, because the constructor looks up
            // content, coordinateMap and the other children.
            stub.inflate()
            return MemberCoordinateViewHolder(view).also { holder ->
                view.setOnClickListener { handleClick(holder, listener, it) }
            }
        }

        /**
         * Clicks before the first bind find no item and are dropped; the clicked view is not used.
         */
        private fun handleClick(holder: MemberCoordinateViewHolder, listener: MessageListeners.CoordinateClickListener, view: View) {
            val item = holder.item ?: return
            listener.onItemClick(item)
        }
    }
}
