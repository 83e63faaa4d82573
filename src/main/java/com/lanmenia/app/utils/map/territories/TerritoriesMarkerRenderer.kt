package com.lanmenia.app.utils.map.territories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import unnamed.AppLog
import unnamed.Bb0
import unnamed.Cf
import unnamed.Df
import unnamed.EW
import unnamed.Gb0
import unnamed.TerritoryItem
import unnamed.Zn
import unnamed.co
import unnamed.zz

class TerritoriesMarkerRenderer(
    private val context: Context,
    private val map: EW,
    private val clusterManager: co<TerritoryItem>,
    private val loginManager: LoginManager,
) : zz<TerritoryItem>(context, map, clusterManager) {

    /**
     * One inflated view is shared by all territory icons and re-tinted for each one, so icon
     * creation calls must not overlap.
     */
    private val pinView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.map_pin_custom_view, null)
    }

    override fun W(item: TerritoryItem, markerOptions: Gb0) {
        applyMarkerOptions(item, markerOptions)
    }

    override fun X(cluster: Zn<TerritoryItem>, markerOptions: Gb0) {
        super.X(cluster, markerOptions)
    }

    override fun Z(item: TerritoryItem, marker: Bb0) {
        applyMarkerUpdate(item, marker)
    }

    override fun b0(cluster: Zn<TerritoryItem>, marker: Bb0) {
        super.b0(cluster, marker)
    }

    /**
     * False for every cluster, whatever its contents.
     */
    override fun d0(cluster: Zn<TerritoryItem>): Boolean {
        return false
    }

    /**
     * True whatever the old and new cluster sets are.
     */
    override fun c0(oldClusters: Set<Zn<TerritoryItem>>, newClusters: Set<Zn<TerritoryItem>>): Boolean {
        return true
    }

    private fun createBitmapFromView(view: View): Bitmap {
        view.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // UNSPECIFIED lets the view take its wrap_content size. Measure and layout must come
        // before draw.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)

        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight

        view.layout(0, 0, viewWidth, viewHeight)

        // A zero measured width or height makes createBitmap throw. ARGB_8888 keeps the
        // transparent area around the pin.
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    private fun createMarkerIcon(color: String?): Cf {
        val image = pinView.findViewById<AppCompatImageView>(R.id.icon)
        // A null territory color falls back to this default. If parsing fails, the tint left from
        // the previous icon stays.
        val colorCode = color ?: "#1087D2"
        try {
            image.colorFilter = PorterDuffColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
            // Unparseable color: the current tint is kept
        }
        val bitmap = createBitmapFromView(pinView)
        val bitmapDescriptor = Df.a(bitmap)
        // The bitmap is recycled right after Df.a returns and must not be used afterwards.
        bitmap.recycle()
        return bitmapDescriptor
    }

    private fun applyMarkerOptions(item: TerritoryItem, markerOptions: Gb0) {
        super.W(item, markerOptions)

        // Applied after super.W, so these values replace the base ones. The icon color comes from
        // item.territory.color.
        markerOptions
            .O(1F)
            .H(createMarkerIcon(item.territory.color))
    }

    private fun applyMarkerUpdate(item: TerritoryItem, marker: Bb0) {
        super.Z(item, marker)

        // The territory is attached to the marker only when J returns non-null. An
        // IllegalArgumentException is logged and skips this marker only.
        try {
            val markerFromManager = J(marker)
            if (markerFromManager != null) {
                marker.k(item.territory)
            }
        } catch (e: IllegalArgumentException) {
            AppLog.logThrowable(e)
        }
    }

    companion object {

    }
}
