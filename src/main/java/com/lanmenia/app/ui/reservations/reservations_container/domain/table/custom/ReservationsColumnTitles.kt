/*
 * Draws a header row for the reservation table: a white background, thin gray divider lines, and
 * titles centered in equal slots across the width. setData replaces the titles and asks for a
 * redraw, and onDraw paints the background, then the lines, then the text. The column count is
 * half the number of titles, so each column holds two titles, with a line at its start and another
 * at its middle.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.livegps.R
import androidx.core.content.ContextCompat

class ReservationsColumnTitles @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val backgroundColor = ContextCompat.getColor(context, R.color.white)

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider_gray)
        strokeWidth = resources.getDimension(R.dimen.dp_0_5)
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = resources.getDimension(R.dimen.sp_12)
    }
    /**
     * Same value as the paint's text size; half of it is added to the vertical center to set the
     * baseline near mid-height.
     */
    private val textSize = resources.getDimension(R.dimen.sp_12)

    private val titles = mutableListOf<String>()

    fun drawColumnLines(canvas: Canvas) {
        // Needs at least two titles; with fewer, no lines are drawn. Example: 12 titles at a
        // width of 1200 give 6 columns of 200 px, with a line every 100 px.
        if (titles.size < 2) return
        val step = width / (titles.size / 2)
        for (i in 0 until (titles.size / 2)) {
            val position = step * i
            canvas.drawLine(position.toFloat(), 0f, position.toFloat(), height.toFloat(), paint)
        }
        for (i in 0 until (titles.size / 2)) {
            val position = step * i + (step / 2)
            canvas.drawLine(position.toFloat(), 0f, position.toFloat(), height.toFloat(), paint)
        }
    }

    fun drawTitles(canvas: Canvas) {
        if (titles.isEmpty()) return
        // Each title is centered in a slot width / titles.size wide (integer division), so 12
        // titles at 1200 px sit at 50, 150, ..., 1150, halfway between the divider lines.
        val step = width / titles.size
        for (i in titles.indices) {
            val position = step * i + (step / 2)
            val title = titles[i]
            canvas.drawText(title, position.toFloat(), (height / 2f) + (textSize / 2f), paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        drawColumnLines(canvas)
        drawTitles(canvas)
    }

    fun setData(data: List<String>) {
        titles.clear()
        titles.addAll(data)
        invalidate()
    }
}
