/*
 * Creates and releases graphics layers for a view container, choosing the implementation by API
 * level: GraphicsLayerV29 on API 29 and up, otherwise GraphicsLayerV23 until it fails once, then a
 * view-based layer. View-based layers live in a single child container that is added to the
 * container when first needed. Creation and release share one lock, and the support flag is shared
 * by every instance through the companion.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl
import androidx.compose.ui.graphics.layer.GraphicsLayerV23
import androidx.compose.ui.graphics.layer.GraphicsLayerV29
import androidx.compose.ui.graphics.layer.GraphicsViewLayer
import androidx.compose.ui.graphics.layer.view.DrawChildContainer
import androidx.compose.ui.graphics.layer.view.ViewLayerContainer

internal class GraphicsLayerProvider(private val container: ViewGroup) : LayerProvider {
    /**
     * Guards layer creation and release, including the lazy creation of the child container.
     */
    private val lock = Any()

    private var drawChildContainer: DrawChildContainer? = null

    private val componentCallback: ComponentCallbacks2? = null

    override fun createLayer(): GraphicsLayer = synchronized(lock) {
        val drawingId = container.getDrawingId()
        val viewLayer: GraphicsLayerImpl = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                GraphicsLayerV29(drawingId)
            viewLayerSupported -> {
                try {
                    GraphicsLayerV23(container, drawingId)
                } catch (e: Throwable) {
                    // Any failure disables GraphicsLayerV23 for all providers, so this layer and
                    // all later ones use the view-based fallback.
                    viewLayerSupported = false
                    val layerContainer = container.drawChildContainer()
                    GraphicsViewLayer(layerContainer, drawingId)
                }
            }
            else -> {
                val layerContainer = container.drawChildContainer()
                GraphicsViewLayer(layerContainer, drawingId)
            }
        }

        // Every implementation is wrapped in the same GraphicsLayer type.
        GraphicsLayer(viewLayer)
    }

    override fun releaseLayer(layer: GraphicsLayer): Unit = synchronized(lock) {
        layer.H()
    }

    private fun View.getDrawingId(): Long {
        // Unique drawing ids exist from API 29 on; older versions use -1
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UniqueIdHelper.getUniqueDrawingId(this)
        } else {
            -1
        }
    }

    private fun ViewGroup.drawChildContainer(): DrawChildContainer {
        var layerContainer = drawChildContainer
        // Created and added once per provider, then reused for every view-based layer.
        if (layerContainer == null) {
            layerContainer = ViewLayerContainer(context)
            addView(layerContainer)
            drawChildContainer = layerContainer
        }
        return layerContainer
    }

    private companion object {
        // Cleared once creating a GraphicsLayerV23 fails, so later layers skip it
        var viewLayerSupported = true
    }

    private object UniqueIdHelper {
        // Wraps the API 29+ View.getUniqueDrawingId call
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.Q)
        fun getUniqueDrawingId(view: View): Long = view.uniqueDrawingId
    }
}
