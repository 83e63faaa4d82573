/*
 * Builds a map marker icon for a cluster of Detail items. It counts the items by their state
 * string and turns each non-zero count into a coloured slice sized by its share of the total. The
 * slices and the total count go into one inflated layout, which is then measured, laid out and
 * drawn into a bitmap. That single view is created once and changed on every call, so each call
 * overwrites what the previous call drew.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.custom.ClusterIcon
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

class ClusterIconRenderer(
    private val ctx: Context
) {

    /**
     * Inflated once without a parent, so it has no layout params until renderBitmap assigns them.
     */
    private val view = LayoutInflater.from(ctx).inflate(R.layout.layout_custom_cluster, null)

    private fun renderBitmap(): Bitmap {
        view.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // UNSPECIFIED in both directions lets the view report its natural wrap-content size, which
        // then becomes the bitmap size.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(measureSpec, measureSpec)
        val width = view.measuredWidth
        val height = view.measuredHeight
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun createDescriptor(data: List<Detail>): BitmapDescriptor {
        val totalItems = data.size
        view.findViewById<TextView>(R.id.tvItemCount).text = totalItems.toString()
        var driving: Int = 0
        var standing: Int = 0
        var ignition: Int = 0
        var service: Int = 0
        var nostate: Int = 0
        data.forEach {
            // Any value other than the four known strings, including null, is counted as nostate.
            when (it.state) {
                "driving" -> driving++
                "standing" -> standing++
                "ignition" -> ignition++
                "service" -> service++
                else -> nostate++
            }
        }
        // Each slice is its count divided by the total, e.g. 3 driving out of 4 gives 0.75. Zero
        // counts are skipped, so the fractions always add up to 1. Empty data yields no slices and
        // a count of "0".
        val slices = mutableListOf<ClusterIcon.Slice>()
        slices.apply {
            if (driving > 0)
                add(
                    ClusterIcon.Slice(
                        driving / totalItems.toFloat(),
                        ContextCompat.getColor(ctx, R.color.car_state_driving)
                    )
                )
            if (standing > 0)
                add(
                    ClusterIcon.Slice(
                        standing / totalItems.toFloat(),
                        ContextCompat.getColor(ctx, R.color.car_state_standing)
                    )
                )
            if (ignition > 0)
                add(
                    ClusterIcon.Slice(
                        ignition / totalItems.toFloat(),
                        ContextCompat.getColor(ctx, R.color.car_state_ignition)
                    )
                )
            if (service > 0)
                add(
                    ClusterIcon.Slice(
                        service / totalItems.toFloat(),
                        ContextCompat.getColor(ctx, R.color.car_state_service)
                    )
                )
            if (nostate > 0)
                add(
                    ClusterIcon.Slice(
                        nostate / totalItems.toFloat(),
                        ContextCompat.getColor(ctx, R.color.car_state_no_state)
                    )
                )
        }
        view.findViewById<ClusterIcon>(R.id.clusterIcon).setData(slices.toList())
        // The descriptor is made from an immutable copy, and the drawn bitmap is recycled straight
        // away once the descriptor exists.
        renderBitmap().let { bitmap ->
            val res = BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false)).also {
                bitmap.recycle()
            }
            return res
        }
    }
}
