/*
 * Draws a horizontal progress track as two round-capped lines: a gray one across the full width
 * and a colored one from the left inset up to the fraction held in currentProgress. setProgress
 * and setActiveColor change that state and call invalidate, so onDraw reads it on the next pass.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.domain.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.livegps.R
import androidx.core.content.ContextCompat

class MaintenanceProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var currentProgress = 0f
    val activePaint = Paint()
    val inactivePaint = Paint()
    val squareHeight = context.resources.getDimension(R.dimen.dp_8)
    val lineHeight = context.resources.getDimension(R.dimen.dp_6)
    /**
     * Inset of both line ends from the view edges; the lines are also drawn at height squareHeight
     * / 2.
     */
    val padding = squareHeight / 2

    init {
        activePaint.apply {
            color = ContextCompat.getColor(context, R.color.snack_green)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = lineHeight
            strokeCap = Paint.Cap.ROUND
        }

        inactivePaint.apply {
            color = ContextCompat.getColor(context, R.color.main_gray_inactive)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = lineHeight
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * The fraction is mapped onto the inset span. For example, with width 200, padding 4 and
     * progress 0.5, this gives (200 - 8) * 0.5 + 4 = 100.
     */
    val activeEnd: Float
        get() = (width - padding * 2) * currentProgress + padding

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Background line
        canvas.drawLine(
            padding + 0f,
            squareHeight / 2f,
            width * 1f - padding,
            squareHeight / 2f,
            inactivePaint
        )

        // Active line
        canvas.drawLine(padding + 0f, squareHeight / 2f, activeEnd, squareHeight / 2f, activePaint)
    }

    fun setActiveColor(newColor: Int) {
        activePaint.color = ContextCompat.getColor(context, newColor)
        invalidate()
    }

    /**
     * Clamps input to 0..1, so 1.3 draws as full and -0.2 as empty.
     */
    fun setProgress(newProgress: Float) {
        var progress = newProgress
        if (progress > 1f) progress = 1f
        if (progress < 0f) progress = 0f
        this.currentProgress = progress
        invalidate()
    }
}
