/*
 * Draws each territory as a separate map marker whose pin icon is tinted with the territory's
 * color. A single inflated pin layout is reused: createMarkerIcon sets its tint, and
 * createBitmapFromView measures, lays out and draws it into a bitmap. An immutable copy of that
 * bitmap becomes the marker icon. Clustering is disabled and every pass re-renders, since
 * shouldRenderAsCluster and shouldRender return fixed values. On update the marker keeps its icon
 * and receives the territory as its tag.
 */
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
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.TerritoryClusterItem
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class TerritoriesMarkerRenderer(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<TerritoryClusterItem>,
    private val loginManager: LoginManager,
) : DefaultClusterRenderer<TerritoryClusterItem>(context, map, clusterManager) {

    /**
     * Inflated once without a parent and shared by every icon build, so each build overwrites the
     * tint left by the previous one.
     */
    private val pinView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.map_pin_custom_view, null)
    }

    override fun onBeforeClusterItemRendered(item: TerritoryClusterItem, markerOptions: MarkerOptions) {
        applyMarkerOptions(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<TerritoryClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun onClusterItemUpdated(item: TerritoryClusterItem, marker: Marker) {
        applyMarkerUpdate(item, marker)
    }

    override fun onClusterUpdated(cluster: Cluster<TerritoryClusterItem>, marker: Marker) {
        super.onClusterUpdated(cluster, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<TerritoryClusterItem>): Boolean {
        return false
    }

    override fun shouldRender(oldClusters: Set<Cluster<TerritoryClusterItem>>, newClusters: Set<Cluster<TerritoryClusterItem>>): Boolean {
        return true
    }

    private fun createBitmapFromView(view: View): Bitmap {
        // Layout params are set here because the view was inflated without a parent and so has
        // none of its own.
        view.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // An UNSPECIFIED spec with size 0 lets the view take its natural content size in both
        // directions.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)

        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight

        // Laying out at the origin gives the view its measured bounds; without this step it has
        // zero size and draws nothing.
        view.layout(0, 0, viewWidth, viewHeight)

        // Bitmap.createBitmap rejects a zero width or height, so the pin layout must measure to a
        // non-empty size.
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    private fun createMarkerIcon(color: String?): BitmapDescriptor {
        val image = pinView.findViewById<AppCompatImageView>(R.id.icon)
        // A null color falls back to the fixed default color code.
        val colorCode = color ?: "#1087D2"
        try {
            image.colorFilter = PorterDuffColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
            // Unparseable color: the current tint is kept
        }
        val bitmap = createBitmapFromView(pinView)
        // The descriptor is built from a separate immutable copy, so recycling the original
        // afterwards leaves the icon intact.
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        // The bitmap is recycled right after BitmapDescriptorFactory.fromBitmap returns and must not be used afterwards.
        bitmap.recycle()
        return bitmapDescriptor
    }

    private fun applyMarkerOptions(item: TerritoryClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)

        // A zIndex of 1 stacks these markers beneath any marker on the same map that has a higher
        // zIndex.
        markerOptions
            .zIndex(1F)
            .icon(createMarkerIcon(item.territory.color))
    }

    private fun applyMarkerUpdate(item: TerritoryClusterItem, marker: Marker) {
        super.onClusterItemUpdated(item, marker)

        // The territory is attached to the marker only when getClusterItem returns non-null. An
        // IllegalArgumentException is logged and skips this marker only.
        try {
            val markerFromManager = getClusterItem(marker)
            if (markerFromManager != null) {
                marker.setTag(item.territory)
            }
        } catch (e: IllegalArgumentException) {
            AppLog.logThrowable(e)
        }
    }

    companion object {

    }
}
