/*
 * Draws modifier nodes against one shared ComposeDrawScope, delegating DrawScope members and
 * density to it. drawModifiers walks a node chain and hands each MediaControl to drawModifier.
 * drawModifier points the shared draw context at that node's coordinator, canvas, size and
 * graphics layer only while it draws, then puts the earlier values back, so a draw that starts
 * inside another draw leaves the outer state intact.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.NodeCoordinator

internal class DelegatingDrawScope(
    val drawScope: ComposeDrawScope = ComposeDrawScope()
) : DrawScope by drawScope, DensityProvider {
    /**
     * The [MediaControl] where drawing is currently happening; the previous one is restored once it has drawn.
     */
    var currentDrawModifier: MediaControl? = null

    override val drawContext: DrawContext
        get() = drawScope.drawContext

    override val size: Size
        get() = drawScope.size

    override val fontScale: Float
        get() = drawScope.fontScale
    override val density: Float
        get() = drawScope.density

    fun drawModifiers(
        canvas: Canvas2,
        size: Size,
        coordinator: NodeCoordinator,
        headModifier: Modifier.Node?,
        graphicsLayer: GraphicsLayer
    ) {
        NodeKindMask.of(4)
        // Starts at headModifier and takes each next node from NodeStack.pop(null) until that
        // yields null; MediaControl nodes are drawn, other nodes go to L().
        var modifier = headModifier
        while (modifier != null) {
            if (modifier is MediaControl) {
                drawModifier(canvas, size, coordinator, modifier, graphicsLayer)
            } else {
                modifier.L()
            }
            modifier = NodeStack.pop(null)
        }
    }

    fun drawModifier(
        canvas: Canvas2,
        size: Size,
        coordinator: NodeCoordinator,
        modifier: MediaControl,
        graphicsLayer: GraphicsLayer
    ) {
        // Saved so that a drawModifier call made from inside another node's draw puts the outer
        // node back when it returns.
        val previousModifierNode = currentDrawModifier
        currentDrawModifier = modifier
        with(drawScope) {
            val previousDensity = drawContext.density
            val previousLayoutDirection = drawContext.layoutDirection
            val previousCanvas = drawContext.canvas
            val previousSize = drawContext.size
            val previousLayer = drawContext.graphicsLayer

            // The coordinator itself serves as the Density here.
            drawContext.density = coordinator
            drawContext.layoutDirection = coordinator.layoutDirection
            drawContext.canvas = canvas
            drawContext.size = size
            drawContext.graphicsLayer = graphicsLayer
            // The save is matched by the restore in finally, so any transform or clip a node
            // applies ends with its draw, even when draw throws.
            canvas.save()
            try {
                modifier.draw(this@DelegatingDrawScope)
            } finally {
                canvas.restore()
                drawContext.density = previousDensity
                drawContext.layoutDirection = previousLayoutDirection
                drawContext.canvas = previousCanvas
                drawContext.size = previousSize
                drawContext.graphicsLayer = previousLayer
            }
        }
        currentDrawModifier = previousModifierNode
    }
}
