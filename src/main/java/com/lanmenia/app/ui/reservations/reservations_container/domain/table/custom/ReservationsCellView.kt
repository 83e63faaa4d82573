/*
 * Renders one day of reservations as a horizontal timeline, where the view's width spans 86,400
 * seconds, and lets the user drag out a new time range on free space. setData stores the
 * reservations and a config holding the mode, base and current seconds and the time zone. onDraw
 * then paints the background, grid, reservation blocks, now marker and pending selection, and
 * rebuilds the hit rectangles that isFreeAt, onClick and findFreeX read, so those reflect the last
 * draw rather than the last setData. A drag runs startSelection, then updateSelection repeatedly,
 * then submitSelection or cancel, and each step reports to the CellListener.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import com.livegps.R
import androidx.core.content.ContextCompat
import unnamed.Reservation
import unnamed.ReservationsConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

class ReservationsCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the owner. onNewReservation gets absolute seconds with the base already added;
     * onSelectionChanged gets the top given to startSelection, a marker x shifted by the scroll
     * offset, and the formatted range.
     */
    interface CellListener {
        fun onNewReservation(from: Long, to: Long)
        fun onReservationTapped(id: Int)
        fun onSelectionChanged(markerPosition: Int, markerPositionX: Float, menuText: String)
        fun onSelectionCleared()
    }

    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    private val colorMaintenance = ContextCompat.getColor(context, R.color.white_maintenance)
    private val colorOtherFuture = ContextCompat.getColor(context, R.color.reservation_other_future)
    private val colorOtherPast = ContextCompat.getColor(context, R.color.reservation_other_past)
    private val colorPast = ContextCompat.getColor(context, R.color.reservation_past)
    private val colorFuture = ContextCompat.getColor(context, R.color.reservation_future)
    private val colorTitleOther = ContextCompat.getColor(context, R.color.reservation_title_other)
    private val colorTitlePast = ContextCompat.getColor(context, R.color.reservation_title_past)
    private val colorSubtitleOther = ContextCompat.getColor(context, R.color.reservation_subtitle_other)
    private val colorSubtitlePast = ContextCompat.getColor(context, R.color.reservation_subtitle_past)
    private val dp1 = resources.getDimension(R.dimen.dp_1)
    private val columnCount = 6
    private val secondsPerDay = 24 * 60 * 60

    private val gridPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider_gray)
        strokeWidth = resources.getDimension(R.dimen.dp_0_5)
        isAntiAlias = true
    }
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val nowPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.reservation_today)
        strokeWidth = resources.getDimension(R.dimen.dp_2)
        isAntiAlias = true
    }
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    /**
     * Pixel width of 15 minutes, fixed from the width at first use; at 1440 px wide this is 1440 /
     * 86400 * 900 = 15 px, and it is used to snap selections.
     */
    private val MINUTES_15: Float by lazy { (width.toFloat() / secondsPerDay.toFloat()) * (60 * 15) }
    /**
     * Pixels per second, also fixed on first access; reservation seconds times this give x, and
     * findFreeX uses it as a one-second gap.
     */
    private val MULTIPLIER: Float by lazy { width.toFloat() / secondsPerDay.toFloat() }
    private val shadowDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.shadow_left)
    val topMargin = dp1 * 30
    val marginLeft: Float = dp1 * 8
    val marginRight: Float = dp1 * 10
    val dp10 = dp1 * 10
    val dp12 = dp1 * 12

    private var listener: CellListener? = null

    /**
     * Pending selection in pixels, spanning the full height, or null when nothing is selected;
     * selectionAnchor is the snapped x where the drag began and stays fixed while the other edge
     * moves.
     */
    private var selection: RectF? = null
    private var selectionAnchor = 0f
    private var selectionTop = 0

    private val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val vibrationMs = 50L

    private val reservations = mutableListOf<Reservation>()
    /**
     * Rectangles of the reservations actually drawn, paired with their ids and rebuilt on each
     * onDraw; blocks whose type has no color never appear here and so count as free.
     */
    private val reservationRects = arrayListOf<Pair<RectF, Int>>()

    /**
     * Placeholder until setData, with zero base and now seconds and the device time zone.
     */
    private var config = ReservationsConfig(ReservationsConfig.Mode.defaultMode(), 0L, 0L, "", TimeZone.getDefault())
    /**
     * The pattern is picked once from the device's 24-hour setting; Locale.US keeps AM/PM markers
     * in English, and setData switches the zone to the config's.
     */
    private val timeFormat = SimpleDateFormat(
        if (DateFormat.is24HourFormat(context)) {
            "HH:mm"
        } else {
            "hh:mm a"
        }, Locale.US
    )

    /**
     * Maps the four known types to colors; any other type gives null, which makes drawReservation
     * skip the item.
     */
    fun getReservationColor(type: Int) = when {
        type == Reservation.Type.otherPast -> colorOtherPast
        type == Reservation.Type.otherFuture -> colorOtherFuture
        type == Reservation.Type.past -> colorPast
        type == Reservation.Type.future -> colorFuture
        else -> null
    }

    fun getTitleColor(type: Int) = when {
        type == Reservation.Type.otherPast -> colorTitleOther
        type == Reservation.Type.otherFuture -> colorTitleOther
        type == Reservation.Type.past -> colorTitlePast
        type == Reservation.Type.future -> colorWhite
        else -> null
    }

    fun getSubtitleColor(type: Int) = when {
        type == Reservation.Type.otherPast -> colorSubtitleOther
        type == Reservation.Type.otherFuture -> colorSubtitleOther
        type == Reservation.Type.past -> colorSubtitlePast
        type == Reservation.Type.future -> colorWhite
        else -> null
    }

    fun vibrate() {
        vibrator.vibrate(VibrationEffect.createOneShot(vibrationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun drawBackground(canvas: Canvas) {
        canvas.drawColor(if (config.mode == ReservationsConfig.Mode.editable()) colorWhite else colorMaintenance)
    }

    fun drawBottomLine(canvas: Canvas) {
        canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), gridPaint)
    }

    fun drawGrid(canvas: Canvas) {
        if (config.mode == ReservationsConfig.Mode.readOnly()) {
            return
        }
        // Integer step, so at width 1000 the lines fall at 0, 166, ..., 830; read-only mode has
        // returned before this point.
        val step = width / columnCount
        for (i in 0 until columnCount) {
            val position = step * i
            canvas.drawLine(position.toFloat(), 0f, position.toFloat(), height.toFloat(), gridPaint)
        }
    }

    fun drawSelection(canvas: Canvas) {
        val selection = selection ?: return
        // Converts pixels to seconds into the day: at 1440 px wide, right = 720 gives 43200, which
        // is midday. A selection whose end is already before now is painted in past colors.
        val end = selection.right / width * secondsPerDay
        val start = selection.left / width * secondsPerDay

        val backgroundColor: Int
        val textColor: Int

        if (config.nowSeconds > config.baseSeconds + end) {
            backgroundColor = colorPast
            textColor = colorSubtitlePast
        } else {
            backgroundColor = colorFuture
            textColor = colorWhite
        }

        fillPaint.color = backgroundColor
        canvas.drawRect(selection, fillPaint)

        textPaint.textSize = dp10
        textPaint.color = textColor
        canvas.drawText(
            ellipsizeText(
                text = "${formatTime(start.toLong())} - ${formatTime(end.toLong())}",
                startX = selection.left,
                endX = selection.right,
                textPaint = textPaint
            ).toString(), selection.left + marginLeft, topMargin, textPaint
        )
    }

    fun drawReservation(item: Reservation, canvas: Canvas) {
        // Unknown types return here, before any rect is recorded; startValue and endValue are
        // seconds into the day, scaled by MULTIPLIER.
        val backgroundColor = getReservationColor(item.type) ?: return
        val start = item.startValue * MULTIPLIER
        val end = item.endValue * MULTIPLIER
        fillPaint.color = backgroundColor
        val rect = RectF(start, 0f, end, height.toFloat())
        canvas.drawRect(rect, fillPaint)
        reservationRects.add(rect to item.id)

        textPaint.textSize = dp10
        (getSubtitleColor(item.type))?.let { textColor ->
            textPaint.color = textColor
            // Text appears only when the type has a subtitle color: first the title at 10dp on
            // topMargin, then, if a title color also exists, the subtitle at 12dp, 14dp lower.
            canvas.drawText(
                ellipsizeText(
                    text = item.title ?: "",
                    startX = start,
                    endX = end,
                    textPaint = textPaint
                ).toString(), start + marginLeft, topMargin, textPaint
            )

            textPaint.textSize = dp12
            (getTitleColor(item.type))?.let {
                textPaint.color = it
                canvas.drawText(
                    ellipsizeText(
                        text = item.subtitle ?: "",
                        startX = start,
                        endX = end,
                        textPaint = textPaint
                    ).toString(), start + marginLeft, topMargin + dp12 + (dp1 * 2), textPaint
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawGrid(canvas)
        // Hit rectangles are recomputed from scratch in the same pass that draws them, and the
        // order below keeps the selection on top of everything.
        reservationRects.clear()
        for (element in reservations) {
            drawReservation(element, canvas)
        }
        drawBottomLine(canvas)
        drawNowMarker(canvas)
        drawSelection(canvas)
    }

    fun drawNowMarker(canvas: Canvas) {

        // The marker is drawn only when now lies within [base, base + one day]; its x is the
        // elapsed seconds times MULTIPLIER, with a 6dp shadow drawn just left of the line.
        if (config.nowSeconds >= config.baseSeconds && config.nowSeconds <= config.baseSeconds + 24 * 60 * 60) {
            val now = (config.nowSeconds - config.baseSeconds) * MULTIPLIER
            val shadowRight = now- dp1*6
            shadowDrawable?.setBounds(shadowRight.toInt(), 0, now.toInt(), height)
            shadowDrawable?.draw(canvas)
            canvas.drawLine(now, 0f, now, height.toFloat(), nowPaint)
        }

    }

    /**
     * Seconds are an offset into the day; adding baseSeconds and converting to milliseconds gives
     * the absolute time, which is formatted in the config's time zone.
     */
    fun formatTime(seconds: Long): String = timeFormat.format(Date((seconds + config.baseSeconds) * 1000))

    fun ellipsizeText(text: String, startX: Float, endX: Float, textPaint: TextPaint): CharSequence {
        // Text must fit the block minus both margins, because drawing starts marginLeft inside the
        // left edge.
        val availableWidth = endX - startX
        val ellipsized =
            TextUtils.ellipsize(text, textPaint, availableWidth - marginLeft - marginRight, TextUtils.TruncateAt.END)
        return ellipsized
    }

    fun formatRange(start: Float, end: Float): String {
        return "${formatTime(start.toLong())} - ${formatTime(end.toLong())}"
    }

    fun formatSelection(rect: RectF?): String {
        return if (rect != null) {
            val to = rect.right / width * secondsPerDay
            val from = rect.left / width * secondsPerDay
            formatRange(from, to)
        } else {
            ""
        }
    }

    /**
     * Drops the selection, tells the listener and redraws; selectionAnchor and selectionTop are
     * left as they were.
     */
    fun cancel() {
        selection = null
        listener?.onSelectionCleared()
        invalidate()
    }

    /**
     * Reports the range as absolute seconds: at width 1440, left 360 and right 720 give base +
     * 21600 and base + 43200. The selection itself stays until cancel.
     */
    fun submitSelection() {
        val selection = selection ?: return
        val to = ((selection.right / width * secondsPerDay)).toLong() + config.baseSeconds
        val from = ((selection.left / width * secondsPerDay)).toLong() + config.baseSeconds

        listener?.onNewReservation(from, to)
    }

    /**
     * Only x is tested, since every rect starts at y 0. Outside editable mode isFreeAt is always
     * false, so taps look up reservations there too, and the first matching rect wins.
     */
    fun onClick(x: Float) {
        if (!isFreeAt(x)) {
            for ((rect, id) in reservationRects) {
                if (rect.contains(x, 0f)) {
                    listener?.onReservationTapped(id)
                    break
                }
            }
        }
    }

    /**
     * Clamps a dragged edge so the selection does not overlap a drawn reservation; it returns null
     * outside editable mode, which makes updateSelection keep the old selection.
     */
    fun findFreeX(toX: Float): Float? {
        if (config.mode != ReservationsConfig.Mode.editable()) {
            return null
        }
        val requestedSelection = RectF(
            min(selectionAnchor, toX),
            0f,
            max(selectionAnchor, toX),
            height.toFloat()
        )

        // check for collisions
        var maxX = toX
        for ((other, _) in reservationRects) {
            if (RectF.intersects(other, requestedSelection)) {

                // Dragging left across a block moves the edge to one second right of it, keeping
                // the largest such x. Example at width 1440: anchor 300, toX 100 and block
                // 150..200 give about 200.02.
                if (requestedSelection.left < other.right && selectionAnchor > toX) {
                    val newX = other.right + MULTIPLIER
                    if (newX > maxX) {
                        maxX = newX
                    }
                }
                // Dragging right keeps the smallest candidate, other.left minus one second's width.
                if (requestedSelection.right > other.left && selectionAnchor < toX) {
                    val newX = other.left - MULTIPLIER
                    if (newX < maxX) {
                        maxX = newX
                    }
                }
            }
        }

        // With no collision the edge is only kept from going below 0; the right side is not
        // bounded here.
        return if (maxX == toX) {
            if (toX < 0f) 0f else toX
        } else {
            maxX
        }
    }

    /**
     * reservationRects changes only when the redraw requested here runs, so hit tests made before
     * that still see the old blocks.
     */
    fun setData(data: List<Reservation>, config: ReservationsConfig) {
        reservations.clear()
        reservations.addAll(data)
        this.config = config
        timeFormat.timeZone = config.timeZone

        invalidate()
    }

    fun setNewReservationListener(newReservationListener: CellListener) {
        listener = newReservationListener
    }


    /**
     * Outside editable mode nothing counts as free, which also stops a selection from starting.
     */
    fun isFreeAt(startX: Float): Boolean {
        if (config.mode == ReservationsConfig.Mode.editable()) {
            for (i in 0 until reservationRects.size) {
                if (reservationRects[i].first.contains(startX, 0f)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Snaps the anchor down to a 15-minute boundary: at 15 px per 15 minutes, startX 37 gives div
     * 7 and anchor 30 (00:30). The selection starts with zero width, and true is returned only
     * when a drag began.
     */
    fun startSelection(startX: Float, top: Int, scrollOffset: Float): Boolean {
        if (isFreeAt(startX)) {
            vibrate()
            val div = startX % MINUTES_15
            selectionAnchor = startX - div
            selectionTop = top
            selection = RectF(selectionAnchor, 0f, selectionAnchor, height.toFloat())
            listener?.onSelectionChanged(selectionTop, selectionAnchor - scrollOffset, formatSelection(selection))
            invalidate()
            return true
        }
        return false
    }

    /**
     * Needs an earlier successful startSelection, because it relies on selectionAnchor and
     * selectionTop. Example at 15 px per 15 minutes: anchor 30 and endX 58 give offset 13 and to
     * 45, i.e. 00:30 to 00:45.
     */
    fun updateSelection(endX: Float, scrollOffset: Float) {
        var from = min(selectionAnchor, endX)
        var to = max(selectionAnchor, endX)

        //calculate offset
        val offset = (to - from) % MINUTES_15

        // snap the moving edge to whole 15-minute steps from the anchor
        if (from < selectionAnchor) {
            from += offset
        } else {
            to -= offset
        }

        // An edge left of the anchor is the moving one; whichever edge moved goes through
        // findFreeX, and a null result leaves the old selection unchanged.
        if (from < selectionAnchor) {
            from = findFreeX(from) ?: return
        } else {
            to = findFreeX(to) ?: return
        }

        selection = RectF(from, 0f, to, height.toFloat())
        // The marker is reported at the selection's midpoint, shifted by scrollOffset.
        listener?.onSelectionChanged(selectionTop, (to - from) / 2 + from - scrollOffset, formatSelection(selection))
        invalidate()
    }
}
