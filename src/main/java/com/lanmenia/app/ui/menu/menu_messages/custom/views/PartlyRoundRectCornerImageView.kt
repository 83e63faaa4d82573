/*
 * Shows an image with its top two corners curved and its bottom corners square, by clipping the
 * canvas to a custom path before the image is drawn. onSizeChanged keeps bounds in step with the
 * view's size, and onDraw builds a new path from bounds and cornerRadius on every draw, so the
 * clip follows any resize.
 */
package com.lanmenia.app.ui.menu.menu_messages.custom.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.livegps.R

class PartlyRoundRectCornerImageView : AppCompatImageView {
    private val cornerRadius: Float = resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
    private var clipPath = Path()
    private var bounds = RectF()

    constructor(context: Context) : super(context) { initShape() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initShape() }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { initShape() }

    private fun initShape() {
        clipPath = Path()
        // Width and height are still 0 while a constructor runs, so bounds stays empty until
        // onSizeChanged sets the real size.
        bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * Each corner value is how far from that corner, along both edges, the curve starts; quadTo
     * uses the corner itself as control point. For rect 0,0,100,50 with top values 8, the path
     * starts at (8,0), runs to (92,0), then curves through (100,0) to (100,8).
     */
    fun createPartlyRoundRectPath(rect: RectF, topLeftDiameter: Float, topRightDiameter: Float, bottomRightDiameter: Float, bottomLeftDiameter: Float): Path = Path().apply {
        moveTo(rect.left + topLeftDiameter, rect.top)
        lineTo(rect.right - topRightDiameter, rect.top)
        quadTo(rect.right, rect.top, rect.right, rect.top + topRightDiameter)
        lineTo(rect.right, rect.bottom - bottomRightDiameter)
        quadTo(rect.right, rect.bottom, rect.right - bottomRightDiameter, rect.bottom)
        lineTo(rect.left + bottomLeftDiameter, rect.bottom)
        quadTo(rect.left, rect.bottom, rect.left, rect.bottom - bottomLeftDiameter / 2)
        lineTo(rect.left, rect.top + topLeftDiameter)
        quadTo(rect.left, rect.top, rect.left + topLeftDiameter, rect.top)
        close()
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // Passing 0 for the two bottom corners makes those curves collapse onto the corner point,
        // which leaves the bottom edge square.
        clipPath = createPartlyRoundRectPath(bounds, cornerRadius, cornerRadius, 0f, 0f)
        // The clip must be in place before super.onDraw so that the image drawing is confined to
        // the path.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }
}
