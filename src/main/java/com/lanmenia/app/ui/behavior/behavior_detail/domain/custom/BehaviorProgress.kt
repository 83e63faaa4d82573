/*
 * Draws one vertical bar rising from the bottom of a white view, sized as a percentage, with a
 * grade label centred above it. setData stores the grade and percentage, recolors the fill from
 * the grade and invalidates, and onDraw then paints from those stored values.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.livegps.R
import unnamed.GradeMapper
import androidx.core.content.ContextCompat

class BehaviorProgress : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers run before this body, so both paints and the custom typeface already
     * exist here; the active paint is used for both the bar fill and the label text.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activePaint.apply {
            color = ContextCompat.getColor(this@BehaviorProgress.context, R.color.behavior_A)
            style = Paint.Style.FILL
            isAntiAlias = true
            textSize = this@BehaviorProgress.context.resources.getDimension(R.dimen.dp_22)
            textAlign = Paint.Align.CENTER
            typeface = this@BehaviorProgress.typeface
        }
        inactivePaint.apply {
            color = ContextCompat.getColor(this@BehaviorProgress.context, R.color.main_gray_inactive)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    var progressValue = 0.0
    var grade = ""
    private val activePaint = Paint()
    private val inactivePaint = Paint()
    private val padding = context.resources.getDimension(R.dimen.dp_8)
    private val typeface = Typeface.createFromAsset(context.assets, "fonts/roboto_medium.ttf")

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        // Without a value a short placeholder bar (20% of the available height) is drawn
        val topProgress = if (progressValue > 0) progressMaxHeight * (progressValue / 100).toFloat() else progressMaxHeight * 0.2f
        // The bar always reaches the bottom edge and spans the full width; a value of 100 fills
        // exactly progressMaxHeight, and zero or negative values get the gray placeholder.
        canvas.drawRect(0f, height - topProgress, 1.0f * width, 1.0f * height, if (progressValue > 0) activePaint else inactivePaint)
        if (progressValue > 0) {
            // The label is drawn only for a positive value, with its baseline one padding above
            // the bar top: with the example below and value 50, the bar top is at 115 and the
            // baseline at 107.
            canvas.drawText(grade, width / 2f, height - topProgress - padding, activePaint)
        }
    }


    /**
     * Height left for the bar after reserving one padding and one text size above it for the
     * label; height 200, padding 8 and text size 22 give 170.
     */
    private val progressMaxHeight get() = height - padding.toInt() - activePaint.textSize.toInt()

    fun setData(grade: String, value: Double) {
        this.grade = grade
        this.progressValue = value
        // A null color from GradeMapper keeps whatever color the previous grade set.
        GradeMapper.getGradeColor(grade)?.let {
            activePaint.color = ContextCompat.getColor(context, it)
        }

        invalidate()
    }

}
