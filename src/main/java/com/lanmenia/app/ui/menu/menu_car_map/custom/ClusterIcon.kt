/*
 * Draws a pie of colored wedges inside a circle of fixed radius centered in the view. setData
 * replaces the slices, picks the gap and requests a redraw. onSizeChanged recenters the drawing
 * bounds whenever the view is measured. onDraw walks the slices in list order from angle 0, giving
 * each its fraction of 360 degrees. Fractions are not normalized, so a closed circle appears only
 * when they add up to 1.
 */
package com.lanmenia.app.ui.menu.menu_car_map.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.livegps.R
import androidx.core.content.ContextCompat

class ClusterIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val items = mutableListOf<Slice>()
    private val radius = resources.getDimensionPixelSize(R.dimen.dp_21)
    private var bounds = RectF()
    private val paint = Paint()
    private var gapAngle = 0f

    /**
     * Width and height are still zero during construction, so these bounds sit around the origin
     * until onSizeChanged replaces them.
     */
    init {
        bounds = RectF(
            (width / 2).toFloat() - radius,
            (height / 2).toFloat() - radius,
            (width / 2).toFloat() + radius,
            (height / 2).toFloat() + radius
        )
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    // Slices are separated by a small gap only when there is more than one
    private fun updateGap() {
        gapAngle = if (items.size < 2) 0f else 7.2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var prevSweep = 0f
        canvas.drawColor(ContextCompat.getColor(context, android.R.color.transparent))
        items.forEach {
            val value = it.fraction * 360
            paint.color = it.color
            // Each wedge starts gap/2 later and is gap/2 shorter, so its end angle is unchanged.
            // With two slices of 0.5 and a gap of 7.2, the first wedge runs from 3.6 to 180 and
            // the second from 183.6 to 360, leaving 3.6 degrees clear before each wedge.
            canvas.drawArc(bounds, prevSweep + (gapAngle/2), value - (gapAngle/2), true, paint)
            prevSweep += value
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(
            (width / 2).toFloat() - radius,
            (height / 2).toFloat() - radius,
            (width / 2).toFloat() + radius,
            (height / 2).toFloat() + radius
        )
        invalidate()
    }

    fun setData(data: List<Slice>) {
        items.clear()
        items.addAll(data)
        updateGap()
        invalidate()
    }

    class Slice(val fraction: Float, val color: Int)
}
