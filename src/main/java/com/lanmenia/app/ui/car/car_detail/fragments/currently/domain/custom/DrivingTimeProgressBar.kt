/*
 * Draws a thin horizontal bar filled from the left in proportion to a fraction from 0 to 1, with
 * the rest drawn in a second colour. The constructors give both paints a default green and grey
 * and a stroke width of dp_3. setProgress clamps the value, swaps both colours from colour
 * resource ids and requests a redraw. onDraw then draws two lines that meet at currentProgress
 * times the width.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.livegps.R

import androidx.core.content.ContextCompat

class DrivingTimeProgressBar : View {
    /**
     * Writing this directly skips both the clamping and the invalidate that setProgress performs.
     */
    var currentProgress = 0f
    /**
     * Property initialisers run before the constructor body, so this value is ready when the
     * paints copy it.
     */
    private val strokeWidth = context.resources.getDimension(R.dimen.dp_3)
    private val activePaint = Paint()
    private val inactivePaint = Paint()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activePaint.apply {
            color = ContextCompat.getColor(context, R.color.snack_green)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = this@DrivingTimeProgressBar.strokeWidth
        }

        inactivePaint.apply {
            color = ContextCompat.getColor(context, R.color.divider_gray)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = this@DrivingTimeProgressBar.strokeWidth
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on y, so half the width keeps it flush with the top edge. With
        // width 200 and progress 0.25, green spans 0 to 50 and grey spans 50 to 200.
        canvas.drawLine(0f, strokeWidth / 2, currentProgress * width, strokeWidth / 2, activePaint)
        canvas.drawLine(currentProgress * width, strokeWidth / 2, 1.toFloat() * width, strokeWidth / 2, inactivePaint)
    }

    /**
     * Both colour arguments are resource ids resolved through ContextCompat, not ARGB values. A
     * progress of 1.4 becomes 1 and -0.2 becomes 0.
     */
    fun setProgress(newProgress: Float, statusColor: Int, inActiveColor: Int) {
        var newProgressTmp = newProgress
        if (newProgressTmp > 1.0f) {
            newProgressTmp = 1.0f
        }

        activePaint.color = ContextCompat.getColor(context, statusColor)
        inactivePaint.color = ContextCompat.getColor(context, inActiveColor)
        currentProgress = if (newProgressTmp < 0.0f) 0.0f else newProgressTmp
        invalidate()
    }
}
