/*
 * Implements a DrawScope whose draw context reads and writes one mutable DrawParams holder, so
 * size, density, layout direction and target canvas can be swapped without new objects. Drawing
 * calls turn their arguments into a shared Paint through configurePaint and send the geometry to
 * whichever canvas the context holds at that moment. The canvas starts as an EmptyCanvas, so it
 * has to be set through drawContext before drawing reaches real output.
 */
package unnamed

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.LayoutDirection

/**
 * Default implementation of the [DrawScope] which allows using a [Paint] and [Canvas] instances
 * to execute drawing commands.
 */
internal class ComposeDrawScope : DrawScope {
    private val params = DrawParams()

    /**
     * Each property delegates to params, so a write here is seen by density, fontScale and every
     * later draw call.
     */
    override val drawContext: DrawContext = object : DrawContext {
        override var size: Size
            get() = params.size
            set(value) {
                params.size = value
            }

        override var density: Density
            get() = params.density
            set(value) {
                params.density = value
            }

        override var layoutDirection: LayoutDirection
            get() = params.layoutDirection
            set(value) {
                params.layoutDirection = value
            }

        override var canvas: Canvas
            get() = params.canvas
            set(value) {
                params.canvas = value
            }

        private var graphicsLayer: GraphicsLayer? = null

        override fun getGraphicsLayer(): GraphicsLayer? {
            return graphicsLayer
        }

        override fun setGraphicsLayer(graphicsLayer: GraphicsLayer?) {
            this.graphicsLayer = graphicsLayer
        }

        override val transform: DrawTransform = asDrawTransform()
    }

    override val density: Float
        get() = drawContext.density.density

    override val fontScale: Float
        get() = drawContext.density.fontScale

    private var cachedPaint: Paint? = null
    /**
     * Creates the Paint on first use with Fill style and then returns the same instance, so every
     * fill draw reuses and mutates one object.
     */
    private val defaultPaint: Paint
        get() {
            if (cachedPaint == null) {
                cachedPaint = Paint().apply {
                    style = PaintingStyle.Fill
                }
            }
            return cachedPaint!!
        }

    /**
     * Each property is written only when it differs from the current value, and any shader is
     * cleared so that a solid color is painted.
     */
    fun configurePaint(
        color: Color,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    ): Paint {
        val p = getPaintFor(style)
        val targetColor = color.applyAlpha(alpha)
        if (p.color != targetColor) {
            p.color = targetColor
        }
        if (p.shader != null) {
            p.shader = null
        }
        if (colorFilter != p.colorFilter) {
            p.colorFilter = colorFilter
        }
        if (p.blendMode != blendMode) {
            p.blendMode = blendMode
        }
        if (p.filterQuality != filterQuality) {
            p.filterQuality = filterQuality
        }
        return p
    }

    override fun drawRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        // Converts origin plus size into edge coordinates: topLeft (10, 20) with size 30 by 40
        // gives left 10, top 20, right 40, bottom 60.
        drawContext.canvas.drawRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    /**
     * Multiplies rather than replaces alpha: a color at alpha 0.5 drawn with alpha 0.5 ends at
     * 0.25, and an alpha of exactly 1 returns the color as it is.
     */
    private fun Color.applyAlpha(alpha: Float): Color {
        return if (alpha == 1.0f) this else copy(alpha = this.alpha * alpha)
    }

    private fun getPaintFor(style: DrawStyle): Paint {
        return when (style) {
            Fill -> defaultPaint
        }
    }

    internal data class DrawParams(
        var density: Density = DefaultDensity,
        var layoutDirection: LayoutDirection = LayoutDirection.Ltr,
        var canvas: Canvas = EmptyCanvas(),
        var size: Size = Size.Zero
    )
}
