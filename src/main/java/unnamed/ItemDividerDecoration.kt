/*
 * Draws a divider strip under rows: getItemOffsets reserves the space, and onDraw paints the
 * strips beneath the item views.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of the given colour and height (px) under each row but the last, inset by the paddings.
 */
class ItemDividerDecoration(color: Int, private val height: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private var leftPadding = 0
    private var rightPadding = 0

    fun setLeftPadding(padding: Int) { leftPadding = padding }

    fun setRightPadding(padding: Int) { rightPadding = padding }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves the strip's height below every row, including the last one, which gets the
        // space but no line.
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Stops before the last attached child, so the bottom row on screen gets no line. With
        // height 2 and paddings of 16 in a 400 px wide list without its own padding, a strip runs
        // from x 16 to 384, from the row's bottom to 2 px below it.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect((parent.paddingLeft + leftPadding).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight - rightPadding).toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
