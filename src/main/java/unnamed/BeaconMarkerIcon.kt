/*
 * Renders the inflated marker layout into a bitmap and wraps it as a Google Maps marker icon. The
 * layout is inflated once, when the object is built. Each createIcon call measures, lays out and
 * draws that same view into a new bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.livegps.R

class BeaconMarkerIcon(
        private val context: Context
) {

    private val markerView: View = LayoutInflater.from(context).inflate(R.layout.beacon_marker_view, null)



    fun renderToBitmap(view: View): Bitmap {
        view.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // An UNSPECIFIED spec puts no limit on the view, so it measures to its natural
        // wrap-content size.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        // The view must be laid out before draw, or it has no bounds to paint into.
        view.layout(0, 0, measuredWidth, measuredHeight)
        // Bitmap.createBitmap throws if the measured width or height is zero.
        val createdBitmap: Bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(createdBitmap))
        return createdBitmap
    }

    fun createIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(renderToBitmap(markerView))
    }
}
