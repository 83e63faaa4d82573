/*
 * Shows a shared location as a chat row, left or right aligned by isRight. getViewHolder makes the
 * matching holder, and update then fills it with coordinates and a name, and loads a static map
 * image into the thumbnail with Glide. Tapping the thumbnail opens a map using the lat, lon and
 * name the holder stored during update, so clicks before update pass empty strings.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.livegps.R
import com.lanmenia.app.app.App

/**
 * The item id is MESSAGE_ID_PREFIX followed by the raw id, and isRight picks which row layout is
 * used.
 */
class LocationMessage(
    id: String,
    val lat: String,
    val lon: String,
    val name: String,
    val sender: String,
    val isRight: Boolean
) : BaseListItem(if (!isRight) R.layout.row_message_location else R.layout.row_message_location_right, MESSAGE_ID_PREFIX + id) {

    companion object {
        val MESSAGE_ID_PREFIX = "MESSAGE_LOCATION_"
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val binding_r = ItemMessageLocationRightBinding.inflate(
            LayoutInflater.from(App.component.applicationContext),
            parent,
            false);
        val binding = ItemMessageLocationBinding.inflate(
            LayoutInflater.from(App.component.applicationContext),
            parent,
            false);

        // The holder type returned here decides which branch update takes later.
        return if (isRight) LocationRightViewHolder(binding_r)
        else LocationViewHolder(binding)
    }

    override fun stringRepresentation(): String = "LocationMessage"

    override fun update(holder: RecyclerView.ViewHolder) {
        // The left holder binds itself; the right holder has no bind, so its fields and views are
        // set here.
        if (holder is LocationViewHolder) {
            holder.bind(lat, lon, name, sender, isRight)
        } else if (holder is LocationRightViewHolder) {
            holder.lat = lat
            holder.lon = lon
            holder.name = name
            holder.nameView.text = name
            Glide.with(holder.thumbnail.context)
                    .load(mapUrl(holder, holder.IMAGE_WIDTH))
                    .into(holder.thumbnail)
        }
    }

    /**
     * For example, if dp_1 resolves to 3 px on a 1080 px screen, then aspectRatio = (1080 - 414) /
     * 390 ≈ 1.708 and the height is round(640 / 1.708) = 375, giving a size of 640x375.
     */
    private fun mapUrl(holder: RecyclerView.ViewHolder, imageWidth: Int): String {
        val margin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_1)
        val aspectRatio = (DeviceUtils.getScreenWidth() - margin * (30 + 48 + 60)).toFloat() / (130 * margin)
        return ("https://maps.googleapis.com/maps/api/staticmap?zoom=16&size=" + imageWidth
                + "x" + Math.round(imageWidth / aspectRatio) + "&markers=color:red%7Clabel:.%7C" + lat + "," + lon)
    }
}


/**
 * Holds a left-aligned location row. bind stores the coordinates that onClick later passes to the
 * map.
 */
class LocationViewHolder(val binding: ItemMessageLocationBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    val thumbnail = binding.ivMessageThumb
    val nameView = binding.tvImageName
    var lat = ""
    var lon = ""
    var name = ""
    /**
     * Pixel width requested from the static map service; the height is derived from it in bind.
     */
    val IMAGE_WIDTH = 640

    init {
        thumbnail.setOnClickListener(this)
    }

    fun bind(lat: String, lon: String, name: String, sender: String, isRight: Boolean) {
        this.lat = lat
        this.lon = lon
        this.name = name

        val screenWidth = DeviceUtils.getScreenWidth()

        // Derive the map height from the thumbnail's on-screen proportions
        val context = itemView.context
        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_1);
        val smallWidth = margin * (30 + 48 + 60)
        // Thumbnail width is the screen minus 138 units of dp_1, and its height is 130 units.
        val aspectRatio = (screenWidth - smallWidth).toFloat() / (130 * margin)
        val imageHeight = Math.round(IMAGE_WIDTH / aspectRatio)
        val url: String = ("https://maps.googleapis.com/maps/api/staticmap?zoom=16&size=" + IMAGE_WIDTH
                + "x" + imageHeight + "&markers=color:red%7Clabel:.%7C" + lat + "," + lon)
        Glide.with(thumbnail.context)
                .load(url)
                .into(thumbnail)
        // Only left-side rows fill the sender label.
        if (!isRight) {
            binding.tvSender.text = sender + " + :"
        }

        // The text is set in both branches because a recycled holder would otherwise keep the
        // previous row's name.
        if (!TextUtils.isEmpty(name)) {
            nameView.text = name
        } else {
            nameView.text = ""
        }
    }

    override fun onClick(view: View) {
        val context = itemView.context
        DeviceUtils.openMap(context, lat, lon, name)
    }

}

/**
 * Holds a right-aligned location row. It has no bind of its own: LocationMessage.update writes its
 * fields and loads its thumbnail.
 */
class LocationRightViewHolder(val binding: ItemMessageLocationRightBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    val thumbnail = binding.ivMessageThumb
    val nameView = binding.tvImageName
    var lat = ""
    var lon = ""
    var name = ""
    val IMAGE_WIDTH = 640

    init {
        thumbnail.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val context = itemView.context
        DeviceUtils.openMap(context, lat, lon, name)
    }

}
