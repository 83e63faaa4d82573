/*
 * Draws one or more fuel series as lines on a pannable, zoomable time chart with a fixed centre
 * cursor, and reports the series values under that cursor. Data lives in a normalized space: x
 * runs from 0 to contentWidth, which is the 0..1 time span padded by startOffset on each side, and
 * y runs from 0 to 1 as a fraction of maxValue. viewport is the visible window of that space, and
 * toScreenX/toScreenY map it into plotRect. setData must run first, because it stores the series,
 * computes maxValue and resets the viewport; gestures, the OverScroller fling and the ZoomAnimator
 * then edit viewport, with computeScroll applying animated steps. Each onDraw recomputes ticks,
 * draws clipped lines and markers, then borders, cursor icons and value labels, and notifies the
 * GraphListener when the cursor values change. Several fields, including maxValue, startOffset,
 * contentWidth and showToday, are static and so shared by every instance.
 */
package com.lanmenia.app.ui.fuel.fragments.graph.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.livegps.R;
import com.lanmenia.app.ui.temperature.domain.model.GraphIcon;
import com.lanmenia.app.utils.DateUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;
import unnamed.DeviceUtils;
import unnamed.DrawableUtils;
import unnamed.FuelTypeMapper;
import unnamed.GestureHelper;
import unnamed.IconGenerator;
import unnamed.PointScale;
import unnamed.ScaleGestureHelper;
import unnamed.TankGraphData;
import androidx.core.view.ViewCompat;
import unnamed.ZoomAnimator;

public class FuelGraph extends View {

    public static double minValue;

    /**
     * Divisor that turns raw readings into the 0..1 vertical data space; computeRange sets it and
     * formatValue multiplies tick fractions back by it.
     */
    public static double maxValue;

    /**
     * Horizontal padding in data units before and after the 0..1 time span. The zoom code keeps it
     * at half the viewport width, so the centre cursor reaches time 0 when viewport.left is 0 and
     * time 1 when viewport.left is at its maximum of contentWidth - width = 1.
     */
    public static float startOffset = 0.12f;

    /**
     * Total horizontal extent of the data space; with the initial padding 0.12 it is 1.24.
     */
    public static float contentWidth = 1 + 2 * startOffset;

    public Context context;

    public float gridThickness;

    public float labelTextSize;

    public float dataStrokeWidth;

    public float indicatorStrokeWidth;

    public int labelSpacing;

    public int textHeight;

    public int labelWidth = 1;

    public int axisLabelWidth = 1;

    public Paint gridPaint;

    public Paint labelPaint;

    public Paint labelBackgroundPaint;

    public Paint backgroundPaint;

    public Paint indicatorPaint;

    public Paint transparentPaint;

    public Paint[] seriesPaints;

    public Paint shadowPaint;

    public Paint whitePaint;

    public Bitmap[] seriesIcons;

    public static float circleRadius;

    public Bitmap normalBitmap;

    public Bitmap refillBitmap;

    /**
     * Visible window in data space. Its top field holds the smaller y, which toScreenY draws at
     * plotRect.bottom, so values grow upward on screen.
     */
    public RectF viewport = new RectF(0f, 0f, contentWidth, 1f);

    public Rect plotRect = new Rect();

    public float labelPadding;

    public float labelPaddingTop;

    /**
     * Four floats per line segment, one segment per grid division plus a slot at index 0 that
     * seeds the chain of segments.
     */
    public float[] segmentBuffer = new float[4 * (gridDivisions + 1)];

    public float[] xPositions = new float[0];

    public float[] yPositions = new float[0];

    public float[] verticalGridBuffer = new float[0];

    public float[] horizontalGridBuffer = new float[0];

    /**
     * circleRadius divided by the view width; findValueAt uses it to let lookups run that fraction
     * of startOffset past either end of the data.
     */
    public float scaleRatio;

    public final AxisTicks xTicks = new AxisTicks();

    public final AxisTicks yTicks = new AxisTicks();

    /**
     * Data point held still during an animated zoom, set by a double tap or by animateZoom.
     */
    public PointF focusPoint = new PointF();

    /**
     * Viewport captured when a gesture, fling or zoom starts; the zoom animation scales from it
     * rather than from the changing viewport.
     */
    public RectF startViewport = new RectF();

    /**
     * Size in pixels the whole content would have at the current zoom, used to convert between
     * viewport positions and OverScroller coordinates.
     */
    public Point viewSize = new Point();

    public int triangleWidth;

    public int triangleHeight;

    public List<TankGraphData> series = null;

    public List<GraphIcon> markers;

    public int dayScale = 1;

    public TimeZone timeZone;

    /**
     * Seconds added to every computed x-axis time before formatting.
     */
    public long timeOffset;

    public static Calendar nowCalendar;

    public IconGenerator iconFactory;

    public GraphListener dataListener;

    /**
     * Copy of the values array from the last notification; starts null, so Arrays.equals fails on
     * the first draw and the listener is notified once.
     */
    public double[] lastValues;

    public double[] values;

    public String[] labels;

    public static String unitLabel;

    /**
     * One sampled line segment per three pixels of screen width, so lines keep the same sampling
     * density at any zoom.
     */
    public static final int gridDivisions = DeviceUtils.INSTANCE.getScreenWidth() / 3;

    public static boolean showToday;

    public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        public float lastSpan;
        public PointF focusData = new PointF();

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Only the horizontal finger span is tracked, because pinching zooms the time axis
            // alone.
            lastSpan = ScaleGestureHelper.getCurrentSpanX(scaleGestureDetector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float span = ScaleGestureHelper.getCurrentSpanX(scaleGestureDetector);

            float oldWidth = viewport.width();
            // Spreading fingers widens span and narrows the viewport. Example: lastSpan 200, span
            // 250 and width 0.5 give 200 / 250 * 0.5 = 0.4.
            float newWidth = lastSpan / span * viewport.width();

            float oldHeight = viewport.height();
            float newHeight = oldHeight;

            // A width outside the allowed range ignores this step, and lastSpan is not updated, so
            // the next step compares against the same starting span.
            if (isScaleOutOfRange(newWidth)) {
                return true;
            }

            float focusX = scaleGestureDetector.getFocusX();
            float focusY = scaleGestureDetector.getFocusY();
            screenToData(focusX, focusY, focusData);

            // Places the viewport so the data point under the fingers stays under the same screen
            // pixel at the new width; height does not change.
            viewport.set(
                    focusData.x - (focusX - plotRect.left) * newWidth / plotRect.width(),
                    focusData.y - (plotRect.bottom - focusY) * newHeight / plotRect.height(),
                    0, 0);
            viewport.right = viewport.left + newWidth;
            viewport.bottom = viewport.top + newHeight;

            // Keeps the padding at half the new width so the cursor can still reach both ends of
            // the time span.
            startOffset = newWidth / 2f;
            contentWidth = 1 + 2 * startOffset;

            // Growing startOffset by (newWidth - oldWidth) / 2 shifts every data x by the same
            // amount, so moving left by it keeps the same times in view. Passing bottom 0 clamps
            // to the viewport height, pinning the window to the bottom of the data.
            moveViewport(viewport.left + (newWidth - oldWidth) / 2f, 0f);
            clampViewport();

            ViewCompat.postInvalidateOnAnimation(FuelGraph.this);
            lastSpan = span;
            return true;
        }
    };

    public ScaleGestureDetector scaleDetector;

    public GestureHelper gestureDetector;

    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent event) {
            // Stores the viewport as the base for this gesture and stops a running fling so a
            // touch halts movement at once.
            startViewport.set(viewport);
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(FuelGraph.this);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            zoomAnimator.forceFinished(true);
            // Zooms only when the tap falls inside plotRect; focusPoint receives the tapped data
            // position used by computeScroll.
            if (screenToData(event.getX(), event.getY(), focusPoint)) {
                zoomAnimator.startZoom(0.25f);
            }
            ViewCompat.postInvalidateOnAnimation(FuelGraph.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Converts pixel drag distances into data units. A leftward drag gives a positive
            // distanceX, which moves the window to later times; Y is negated because screen Y
            // grows downward while data y grows upward.
            float viewportOffsetX = distanceX * viewport.width() / plotRect.width();
            float viewportOffsetY = -distanceY * viewport.height() / plotRect.height();
            computeViewSize(viewSize);
            moveViewport(viewport.left + viewportOffsetX, viewport.bottom + viewportOffsetY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocities are negated because the scroller moves a content offset, which runs
            // opposite to the finger.
            flingViewport((int) -velocityX, (int) -velocityY);
            return true;
        }
    };

    public OverScroller scroller;

    public ZoomAnimator zoomAnimator;

    /**
     * Keeps viewport inside [0, contentWidth] by [0, 1]; Math.nextUp keeps right above left and
     * bottom above top so width and height stay positive.
     */
    public final void clampViewport() {
        viewport.left = Math.max(0, viewport.left);
        viewport.top = Math.max(0, viewport.top);
        viewport.bottom = Math.max(Math.nextUp(viewport.top), Math.min(1, viewport.bottom));
        viewport.right = Math.max(Math.nextUp(viewport.left), Math.min(contentWidth, viewport.right));
    }

    public final void flingViewport(int velocityX, int velocityY) {
        computeViewSize(viewSize);
        startViewport.set(viewport);

        // Expresses the viewport as a pixel offset into the full content. Example: viewSize.x
        // 1600, contentWidth 1.24 and left 0.31 give 400; Y counts down from the top of the data,
        // so it uses 1 - bottom.
        int startX = (int) (viewSize.x * (startViewport.left - 0) / (contentWidth - 0));
        int startY = (int) (viewSize.y * (1 - startViewport.bottom) / (1 - 0));

        scroller.forceFinished(true);
        // Scroll bounds span the content minus one visible plot, and overscroll is allowed up to
        // half the plot in each direction.
        scroller.fling(startX, startY, velocityX, velocityY,
                0,
                viewSize.x - plotRect.width(),
                0,
                viewSize.y - plotRect.height(),
                plotRect.width() / 2,
                plotRect.height() / 2);

        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Limits the viewport width to between 0.027 and 1.2 data units, bounding zoom in and zoom
     * out.
     */
    public final boolean isScaleOutOfRange(float width) {
        return width < 0.027f || width > 1.2f;
    }

    /**
     * onValuesChanged receives the view's own labels and values arrays, which later draws
     * overwrite; onCursorMoved receives the cursor's position on the 0..1 time span.
     */
    public interface GraphListener {

        void onValuesChanged(String[] labels, double[] values, String units);

        void onCursorMoved(float graphPos);
    }

    public FuelGraph(Context context) {
        super(context);
        init(context);
    }

    public FuelGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FuelGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Loads dimensions before initPaints, because the paints read gridThickness, labelTextSize and
     * the stroke widths set here.
     */
    public final void init(Context context) {
        this.context = context;

        gridThickness = getResources().getDimensionPixelSize(R.dimen.graph_grid_thickness);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.graph_label_textsize_fuel);
        dataStrokeWidth = getResources().getDimensionPixelSize(R.dimen.graph_data_thickness);
        indicatorStrokeWidth = getResources().getDimensionPixelSize(R.dimen.graph_indicator_thickness);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.graph_circle_radius);

        // Before layout getWidth() is 0, so this is 0 until onMeasure or onSizeChanged sets it to
        // circleRadius divided by the width.
        scaleRatio = getWidth() / circleRadius;

        labelPadding = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding);
        labelPaddingTop = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding_top);

        triangleHeight = getResources().getDimensionPixelSize(R.dimen.graph_triangle_height);
        triangleWidth = getResources().getDimensionPixelOffset(R.dimen.graph_triangle_width);

        initPaints(context);

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureHelper(context, gestureListener);
        // Turns off the detector's double-tap-and-drag scaling, leaving double taps to the gesture
        // listener's zoom.
        scaleDetector.setQuickScaleEnabled(false);
        scroller = new OverScroller(context);
        zoomAnimator = new ZoomAnimator(context);
    }

    public final void initPaints(Context context) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.graph_bg));

        gridPaint = new Paint();
        gridPaint.setColor(ContextCompat.getColor(context, R.color.graph_grid));
        gridPaint.setStrokeWidth(gridThickness);
        gridPaint.setStyle(Paint.Style.STROKE);
        labelBackgroundPaint = new Paint();
        labelBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.graph_label_bg));
        labelBackgroundPaint.setStrokeWidth(gridThickness * 2);

        labelPaint = new Paint();
        labelPaint.setColor(ContextCompat.getColor(context, R.color.graph_label));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        // Height above the baseline of the tallest glyph; it sizes the bottom label band and
        // centres y labels on their grid lines.
        textHeight = (int) Math.abs(fontMetrics.top);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.graph_indicator));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorStrokeWidth);

        transparentPaint = new Paint();
        transparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));

        whitePaint = new Paint();
        whitePaint.setDither(true);
        whitePaint.setColor(ContextCompat.getColor(context, R.color.white));

        shadowPaint = new Paint();
        shadowPaint.setDither(true);

        // One stroke paint per colour from FuelTypeMapper; drawing code reuses these for series
        // beyond that count by subtracting the array length.
        seriesPaints = new Paint[FuelTypeMapper.INSTANCE.getPrimaryColors().length];
        for (int colorIndex = 0; colorIndex < FuelTypeMapper.INSTANCE.getPrimaryColors().length; colorIndex++) {
            Paint seriesPaint = new Paint();
            seriesPaint.setColor(ContextCompat.getColor(context, FuelTypeMapper.INSTANCE.getPrimaryColors()[colorIndex]));
            seriesPaint.setAntiAlias(true);
            seriesPaint.setStyle(Paint.Style.STROKE);
            seriesPaint.setStrokeWidth(dataStrokeWidth);
            seriesPaint.setStrokeCap(Paint.Cap.ROUND);
            seriesPaints[colorIndex] = seriesPaint;
        }

        seriesIcons = new Bitmap[FuelTypeMapper.INSTANCE.getFirstCircleIcons().length];
        for (int iconIndex = 0; iconIndex < FuelTypeMapper.INSTANCE.getFirstCircleIcons().length; iconIndex++) {
            seriesIcons[iconIndex] = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, FuelTypeMapper.INSTANCE.getFirstCircleIcons()[iconIndex]));
        }

        labelSpacing = getResources().getDimensionPixelSize(R.dimen.graph_label_separation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minChartSize = getResources().getDimensionPixelSize(R.dimen.graph_min_size);

        scaleRatio = circleRadius / getWidth();
        // The minimum size leaves room for the plot, one x label and the triangle area beside it;
        // the height adds the text and triangle below.
        int width = Math.max(
                getSuggestedMinimumWidth(),
                resolveSize(getPaddingLeft() + minChartSize + labelWidth + triangleHeight +
                        getPaddingRight(), widthMeasureSpec));
        int height = Math.max(
                getSuggestedMinimumHeight(),
                resolveSize(getPaddingTop() + minChartSize + textHeight + triangleHeight +
                        getPaddingBottom(), heightMeasureSpec));

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleRatio = circleRadius / getWidth();

        // Centred radial gradient with radius equal to the view width, clamped past the edge;
        // drawBorders lays it over the plot area.
        Shader shader = new RadialGradient(w / 2, h / 2, w, ContextCompat.getColor(context, R.color.white_transp), ContextCompat.getColor(context, R.color.white_95), Shader.TileMode.CLAMP);
        shadowPaint.setShader(shader);

        // The bottom strip of textHeight + triangleHeight stays outside the plot for the x labels.
        plotRect.set(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - textHeight - triangleHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors are called before the OR, so each sees every event even when the other
        // consumes it.
        boolean gotScale = scaleDetector.onTouchEvent(event);
        boolean gotDrag = gestureDetector.onTouch(event);
        return gotDrag || gotScale || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        boolean needsInvalidate = false;

        // While a fling runs, the scroller's pixel position becomes the new viewport.
        if (scroller.computeScrollOffset()) {
            computeViewSize(viewSize);
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();

            boolean canScrollX = (viewport.left > 0 || viewport.right < contentWidth);
            boolean canScrollY = (viewport.top > 0 || viewport.bottom < 1);

            // Overscroll beyond the content counts only on an axis that is zoomed in enough to
            // scroll.
            boolean exceededX = (canScrollX && currX < 0) ||
                    (canScrollX && currX > (viewSize.x - plotRect.width()));
            boolean exceededY = (canScrollY && currY < 0) ||
                    (canScrollY && currY > (viewSize.y - plotRect.height()));

            needsInvalidate = exceededX || exceededY;

            // Inverse of the conversion in flingViewport. Example: currX 400, viewSize.x 1600 and
            // contentWidth 1.24 put left back at 0.31.
            moveViewport(
                    0 + (contentWidth - 0) * currX / viewSize.x,
                    1 - (1f - 0) * currY / viewSize.y);
        }

        // The width is the starting width reduced by the animator's current fraction; if
        // getCurrZoom() is 0.25, the width is 75% of startViewport's.
        if (zoomAnimator.computeZoom()) {
            float oldViewportWidth = startViewport.width();
            float currentViewportWidth = oldViewportWidth * (1 - zoomAnimator.getCurrZoom());

            if (isScaleOutOfRange(currentViewportWidth)) {
                // Returning here also skips the redraw request, so the zoom stops advancing once
                // it leaves the allowed width range.
                return;
            }

            float currentViewportHeight = startViewport.height();
            // Relative position of focusPoint in the starting window; reusing it at the new width
            // keeps that point at the same screen spot.
            float percentX = (focusPoint.x - startViewport.left) / startViewport.width();
            float percentY = (focusPoint.y - startViewport.top) / startViewport.height();
            viewport.set(
                    focusPoint.x - currentViewportWidth * percentX,
                    focusPoint.y - currentViewportHeight * percentY,
                    focusPoint.x + currentViewportWidth * (1 - percentX),
                    focusPoint.y + currentViewportHeight * (1 - percentY));
            // Same padding rule and shift as in the pinch handler, so the cursor keeps reaching
            // both ends and the same times stay in view.
            startOffset = currentViewportWidth / 2f;
            contentWidth = 1 + 2 * startOffset;
            moveViewport(viewport.left + (currentViewportWidth - oldViewportWidth) / 2f, 0f);
            clampViewport();
            needsInvalidate = true;
        }

        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawGrid must run first because it fills yTicks and yPositions, which drawBorders and
        // drawYLabels read later in the same frame. Lines and markers are clipped to plotRect,
        // while borders, icons and y labels are drawn over the margins.
        drawGrid(canvas);

        int clipRestoreCount = canvas.save();
        canvas.clipRect(plotRect);

        drawSeriesLines(canvas);
        drawMarkers(canvas);

        canvas.restoreToCount(clipRestoreCount);

        drawBorders(canvas);

        drawSeriesIcons(canvas);

        drawYLabels(canvas);
    }

    public final void drawGrid(Canvas canvas) {
        canvas.drawColor(backgroundPaint.getColor());
        // Asks for roughly one x label per two label widths of plot; the integer division rounds
        // down.
        computeXTicks(viewport.left, viewport.right, plotRect.width() / labelWidth / 2, xTicks);
        computeYStops(viewport.top, viewport.bottom, 19, yTicks);

        // Buffers only grow, so repeated frames at a stable zoom allocate nothing.
        if (xPositions.length < xTicks.count) {
            xPositions = new float[xTicks.count];
        }
        if (yPositions.length < yTicks.count) {
            yPositions = new float[yTicks.count];
        }
        if (verticalGridBuffer.length < xTicks.count * 4) {
            verticalGridBuffer = new float[xTicks.count * 4];
        }
        if (horizontalGridBuffer.length < yTicks.count * 4) {
            horizontalGridBuffer = new float[yTicks.count * 4];
        }

        for (int i = 0; i < xTicks.count; i++) {
            xPositions[i] = toScreenX(xTicks.positions[i]);
        }

        for (int i = 0; i < yTicks.count; i++) {
            yPositions[i] = toScreenY(yTicks.positions[i]);
        }

        for (int i = 0; i < yTicks.count; i++) {
            horizontalGridBuffer[i * 4] = plotRect.left;
            horizontalGridBuffer[i * 4 + 1] = (float) Math.floor(yPositions[i]);
            horizontalGridBuffer[i * 4 + 2] = plotRect.right;
            horizontalGridBuffer[i * 4 + 3] = (float) Math.floor(yPositions[i]);
        }

        canvas.drawLines(horizontalGridBuffer, 0, yTicks.count * 4, gridPaint);

        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        // Fills the band under the plot behind the x labels, stretching to the view's right edge.
        canvas.drawRect(plotRect.left, plotRect.bottom + textHeight + labelSpacing, getWidth(), plotRect.bottom, labelBackgroundPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int stopIndex = 0; stopIndex < xTicks.count; stopIndex++) {
            canvas.drawText(xTicks.labels[stopIndex], xPositions[stopIndex], plotRect.bottom + textHeight + labelSpacing / 2, labelPaint);
        }

        indicatorPaint.setStrokeWidth(indicatorStrokeWidth);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // Equals plotRect.left + plotRect.width() / 2: the fixed cursor line through the middle of
        // the plot, drawn from the plot bottom to the view top.
        float centerScreenX = (plotRect.width() + plotRect.left * 2) / 2;
        canvas.drawLine(centerScreenX, plotRect.bottom, centerScreenX, 0, indicatorPaint);
    }

    /**
     * Reused output of the tick calculators. The arrays may be longer than count, and only the
     * first count entries are valid.
     */
    public static class AxisTicks {
        public float[] positions = new float[0];
        public String[] labels = new String[0];
        public int count;
        public int decimals;
    }

    public final void drawSeriesIcons(Canvas canvas) {
        if (series == null) {
            return;
        }
        // Data x at the viewport centre, the same position as the cursor line.
        float valueStop = (viewport.right - viewport.left) / 2 + viewport.left;

        for (Paint paintGraph : seriesPaints) {
            paintGraph.setStyle(Paint.Style.FILL);
        }
        for (int index = 0; index < series.size(); index++) {
            Bitmap bitmap = null;
            // Series past the icon count reuse icons from the start; this wraps only once, so
            // index must stay below twice the array length.
            if (index > seriesIcons.length - 1) {
                bitmap = seriesIcons[index - seriesIcons.length];
            } else {
                bitmap = seriesIcons[index];
            }
            Paint paintGraph = null;
            if (index > seriesPaints.length - 1) {
                paintGraph = seriesPaints[index - seriesPaints.length];
            } else {
                paintGraph = seriesPaints[index];
            }

            // The icon is centred on the series line at the cursor, using the normalized value;
            // the listener gets the raw reading from findRawValueAt.
            float firstVal = findValueAt(valueStop, series.get(index).getGraphDataValues());
            canvas.drawBitmap(bitmap, toScreenX(valueStop) - bitmap.getWidth() / 2, toScreenY(firstVal) - bitmap.getHeight() / 2, paintGraph);

            labels[index] = series.get(index).getLabel();
            values[index] = findRawValueAt(valueStop, series.get(index).getGraphDataValues());

        }

        // Subtracting startOffset turns the data x into the 0..1 time fraction.
        if (dataListener != null) {
            dataListener.onCursorMoved(valueStop - startOffset);
        }
        // Notifies only when a cursor value changed, then stores a copy, because later draws
        // overwrite values in place.
        if (!Arrays.equals(values, lastValues)) {

            notifyDataListener();
            lastValues = values.clone();
        }
    }

    /**
     * Draws each series as gridDivisions straight segments. Each segment starts at the end of the
     * previous one and ends at the sampled value of the next evenly spaced point across the
     * viewport.
     */
    public final void drawSeriesLines(Canvas canvas) {

        if (series == null) {
            return;
        }
        Paint newPaint = null;
        for (Paint paintGraph : seriesPaints) {
            paintGraph.setStyle(Paint.Style.STROKE);
        }
        for (int valueIndex = 0; valueIndex < series.size(); valueIndex++) {
            PointScale[] dataValues = series.get(valueIndex).getGraphDataValues();
            // The seed slot at index 0 is never drawn; it only supplies the starting point read by
            // segment 1.
            segmentBuffer[0] = viewport.left;
            segmentBuffer[1] = toScreenY(findValueAt(segmentBuffer[0], dataValues));
            segmentBuffer[2] = segmentBuffer[0];
            segmentBuffer[3] = segmentBuffer[1];

            for (int x = 1; x <= gridDivisions; x++) {
                float valueX = viewport.left + viewport.width() / gridDivisions * x;
                float valueY = findValueAt(valueX, dataValues);

                // Copies the previous end point so consecutive segments join without gaps.
                segmentBuffer[4 * x] = segmentBuffer[4 * (x - 1) + 2];
                segmentBuffer[4 * x + 1] = segmentBuffer[4 * (x - 1) + 3];
                segmentBuffer[4 * x + 2] = toScreenX(valueX);
                segmentBuffer[4 * x + 3] = toScreenY(valueY);
                // A segment is hidden when its end sample is -1, or when its start lies below the
                // view; a -1 sample maps below plotRect.bottom, so the segment after a gap is
                // hidden too.
                if (valueY != -1 && !(segmentBuffer[4 * x + 1] > getHeight())) {
                    if (valueIndex > seriesPaints.length - 1) {
                        newPaint = seriesPaints[valueIndex - seriesPaints.length];
                    } else {
                        newPaint = seriesPaints[valueIndex];
                    }
                } else {
                    newPaint = transparentPaint;
                }
                canvas.drawLine(segmentBuffer[4 * x], segmentBuffer[4 * x + 1], segmentBuffer[4 * x + 2], segmentBuffer[4 * x + 3],
                        newPaint);
            }

        }

    }

    /**
     * Marker heights come from the first series, so markers expect at least one series.
     */
    public final void drawMarkers(Canvas canvas) {
        if (markers == null) {
            return;
        }
        for (GraphIcon marker : markers) {
            // getTimePercentage is a 0..1 time fraction, so adding startOffset places it in data
            // x.
            float seconds = startOffset + marker.getTimePercentage();
            float found = findValueAt(seconds, series.get(0).getGraphDataValues());
            Bitmap icon;
            if (marker.getIconType() == GraphIcon.Companion.getTYPE_REFILL()) {
                icon = iconFactory.createFuelStopIcon(true);
            } else {
                icon = iconFactory.createFuelStopIcon(false);
            }
            // The icon is centred horizontally and its bottom edge rests on the line, so it sits
            // above the reading.
            canvas.drawBitmap(icon, toScreenX(seconds) - icon.getWidth() / 2, toScreenY(found) - icon.getHeight(), seriesPaints[0]);
        }
    }

    /**
     * Linear map from viewport x to plot pixels; viewport.left lands on plotRect.left.
     */
    public final float toScreenX(float x) {
        return plotRect.left + plotRect.width() * (x - viewport.left) / viewport.width();
    }

    /**
     * Inverted map: viewport.top lands on plotRect.bottom, so larger values are higher on screen.
     */
    public final float toScreenY(float y) {
        return plotRect.bottom - plotRect.height() * (y - viewport.top) / viewport.height();
    }

    /**
     * Returns the value, divided by maxValue, of the latest point at or before the given data x,
     * which produces a stepped reading. It returns -1 for an empty segment or a position outside
     * the allowed range.
     */
    public final float findValueAt(float seconds, PointScale[] segment) {
        if (segment.length == 0) {
            return -1;
        }
        // Allowed range is the padded time span plus startOffset * scaleRatio on each side, so
        // lookups can run slightly past either end of the data.
        if (seconds < startOffset - (startOffset * scaleRatio) || seconds > contentWidth + startOffset * scaleRatio - startOffset) {
            return -1;
        }
        float start = 0;
        float end = 1;
        seconds = seconds - startOffset;
        // With showToday the data ends at the current time of day, so positions after now return
        // -1 and the line stops there.
        float maxWidthSeconds = showToday ? getTodayFullPercentage() : contentWidth + startOffset * scaleRatio - startOffset * 2;
        if (seconds <= maxWidthSeconds) {
            float minVal = 1;
            end = -1;
            // Among points no later than the position and less than one full span before it, the
            // smallest gap wins, which is the most recent earlier point.
            for (PointScale scaledPoint : segment) {
                if (seconds - scaledPoint.getScaledValue() >= start && seconds - scaledPoint.getScaledValue() < minVal) {
                    end = (float) (scaledPoint.getValue() / maxValue);
                    minVal = (float) (seconds - scaledPoint.getScaledValue());
                }
            }
            // When no point precedes the position, a position near the right limit uses the last
            // point and any other uses the first; the 1.01 divisor widens "near" by about 1%.
            if (end == -1 && segment.length > 0) {

                if (seconds >= maxWidthSeconds / 1.01f) {
                    end = (float) (segment[segment.length - 1].getValue() / maxValue);
                } else {
                    end = (float) (segment[0].getValue() / maxValue);
                }
            }
            return end;
        }
        return -1;
    }

    /**
     * Same lookup as findValueAt, but returns the raw reading with -1000 as the no-value mark; the
     * comparison is strict, so a point exactly at the position is not chosen.
     */
    public final double findRawValueAt(float seconds, PointScale[] segment) {
        if (segment.length == 0) {
            return -1000;
        }
        if (seconds < startOffset - (startOffset * scaleRatio) || seconds > contentWidth + startOffset * scaleRatio - startOffset) {
            return -1000;
        }

        double start = 0;
        double end = -1000;
        seconds = seconds - startOffset;
        float maxWidthSeconds = showToday ? getTodayFullPercentage() : contentWidth + startOffset * scaleRatio - startOffset * 2;
        if (seconds <= maxWidthSeconds) {

            float minVal = 1;
            for (PointScale scaledPoint : segment) {
                if (seconds - scaledPoint.getScaledValue() > start && seconds - scaledPoint.getScaledValue() < minVal) {
                    end = scaledPoint.getValue();
                    minVal = (float) (seconds - scaledPoint.getScaledValue());
                }
            }
            if (end == -1000 && segment.length > 0) {

                if (seconds >= maxWidthSeconds / 1.01f) {
                    end = (segment[segment.length - 1].getValue());
                } else {
                    end = (segment[0].getValue());
                }
            }
            return end;
        }
        return -1000;
    }

    /**
     * Returns the same FuelTypeMapper value for any seriesIndex.
     */
    public int getSeriesStyle(int seriesIndex) {
        return FuelTypeMapper.INSTANCE.firstCircleIcon();
    }

    /**
     * Measures the y labels first because the left white strip must cover them plus 15 pixels.
     */
    public final void drawBorders(Canvas canvas) {
        updateLabelWidth();

        // The white strips cover the left margin with its labels, the lower-left corner and the
        // right margin; lines are already clipped to plotRect.
        canvas.drawRect(getLeft(), plotRect.top, getLeft() + plotRect.left + axisLabelWidth + 15, plotRect.bottom, whitePaint);
        canvas.drawRect(getLeft(), plotRect.bottom, getLeft() + plotRect.left, canvas.getHeight(), whitePaint);
        canvas.drawRect(plotRect.right, plotRect.top, getRight(), canvas.getHeight(), whitePaint);
        // Lays the gradient over the whole plot height across the full view width.
        canvas.drawRect(getLeft(), plotRect.top, getRight(), plotRect.bottom, shadowPaint);

    }

    /**
     * Labels every second stop, starting at index 1, right-aligned to the label column; adding
     * textHeight / 2 centres the text on the grid line.
     */
    public final void drawYLabels(Canvas canvas) {
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int stopIndex = 1; stopIndex < yTicks.count; stopIndex += 2) {
            canvas.drawText(yTicks.labels[stopIndex], plotRect.left + axisLabelWidth, yPositions[stopIndex] + textHeight / 2, labelPaint);
        }
    }

    /**
     * Picks evenly spaced x ticks at a rounded interval and formats each as a time. When the
     * window is empty or idealCount is not positive, it empties outStops.
     */
    public final void computeXTicks(float start, float end, int idealCount, FuelGraph.AxisTicks outStops) {
        double range = end - start;
        // Windows wider than 0.09 data units get two fewer ticks than asked, leaving wider gaps
        // between time labels.
        if (range > 0.09) {
            idealCount = idealCount - 2;
        }
        if (idealCount <= 0 || range <= 0) {
            outStops.positions = new float[0];
            outStops.labels = new String[0];
            outStops.count = 0;
            return;
        }
        // Example: range 0.5 with idealCount 8 gives 0.0625, which roundSignificant makes 0.06.
        double rawInterval = range / idealCount;
        rawInterval = roundSignificant(rawInterval);
        double intervalMag = Math.pow(10, (int) Math.log10(rawInterval));
        int intervalSig = (int) (rawInterval / intervalMag);
        if (intervalSig > 5) {
            rawInterval = Math.floor(10 * intervalMag);
        }
        // First and last multiples of the interval inside the window; nextUp on the last one keeps
        // it in the count despite floating-point rounding in the loop.
        double firstStop = Math.ceil(start / rawInterval) * rawInterval;
        double lastStop = Math.nextUp(Math.floor(end / rawInterval) * rawInterval);

        int count = 0;
        // Counts stops with the same accumulating additions as the fill loop below, so both loops
        // produce the same positions.
        for (double stop = firstStop; stop <= lastStop; stop += rawInterval) {
            count++;
        }

        outStops.count = count;

        if (outStops.positions.length < count) {
            outStops.positions = new float[count];
            outStops.labels = new String[count];
        }
        double stop = firstStop;
        for (int i = 0; i < count; i++) {
            outStops.positions[i] = (float) stop;
            outStops.labels[i] = formatTimeLabel(stop);
            stop += rawInterval;
        }

        // Decimal places the interval needs: 0.06 gives ceil(1.22) = 2.
        if (rawInterval < 1) {
            outStops.decimals = (int) Math.ceil(-Math.log10(rawInterval));
        } else {
            outStops.decimals = 0;
        }
    }

    // Always produces 19 value stops starting at the first rounded stop.
    public final void computeYStops(float start, float end, int idealCount, FuelGraph.AxisTicks outStops) {
        double range = end - start;
        if (idealCount == 0 || range <= 0) {
            outStops.positions = new float[0];
            outStops.labels = new String[0];
            outStops.count = 0;
            return;
        }
        // Example: a window from 0 to 1 gives 1 / 19, about 0.0526, which rounds to 0.05, so stops
        // run 0, 0.05 up to 0.90.
        double rawInterval = range / idealCount;
        rawInterval = roundSignificant(rawInterval);
        double intervalMag = Math.pow(10, (int) Math.log10(rawInterval));
        int intervalSig = (int) (rawInterval / intervalMag);
        if (intervalSig > 5) {
            rawInterval = Math.floor(10 * intervalMag);
        }
        double firstStop = Math.ceil(start / rawInterval) * rawInterval;
        double lastStop = Math.nextUp(Math.floor(end / rawInterval) * rawInterval);

        for (double stop = firstStop; stop <= lastStop; stop += rawInterval) {
        }

        outStops.count = 19;

        if (outStops.positions.length < 19) {
            outStops.positions = new float[19];
            outStops.labels = new String[19];
        }
        double stop = firstStop;
        for (int i = 0; i < 19; i++) {
            outStops.positions[i] = (float) stop;
            outStops.labels[i] = formatValue(stop);
            stop += rawInterval;
        }

        if (rawInterval < 1) {
            outStops.decimals = (int) Math.ceil(-Math.log10(rawInterval));
        } else {
            outStops.decimals = 0;
        }
    }

    /**
     * With an odd count above 1, it measures the second-to-last label; with 19 stops that is index
     * 17, the highest label drawYLabels draws. With no stops it falls back to labelWidth.
     */
    public final void updateLabelWidth() {
        if (yTicks.count > 0) {
            if (yTicks.count != 1 && yTicks.count % 2 != 0) {
                axisLabelWidth = (int) labelPaint.measureText(yTicks.labels[yTicks.labels.length - 2]);
            } else {
                axisLabelWidth = (int) labelPaint.measureText(yTicks.labels[yTicks.labels.length - 1]);
            }
        } else {
            axisLabelWidth = labelWidth;
        }
    }

    /**
     * The full content in pixels at the current zoom. Example: a plot 800 px wide, contentWidth
     * 1.24 and viewport width 0.62 give 1600 px.
     */
    public final void computeViewSize(Point out) {
        out.set(
                (int) (plotRect.width() * (contentWidth - 0) / viewport.width()),
                (int) (plotRect.height() * (1f - 0) / viewport.height()));
    }

    /**
     * Converts a data x into a clock label. Positions in the padding return an empty string, so
     * ticks before the start or after the end stay unlabelled.
     */
    public final String formatTimeLabel(double value) {
        if (value < startOffset || value > contentWidth - startOffset) {
            return "";
        }
        // The time span covers dayScale days of minutes. Example: dayScale 1 and value startOffset
        // + 0.5 give 720 minutes, which become 43200 seconds plus timeOffset.
        int minutes = dayScale * 1440;
        value = value - startOffset;
        Double valMinutes = minutes * value;
        long seconds = valMinutes.longValue();
        seconds = seconds * 60 + timeOffset;
        return DateUtil.Companion.formatTime(seconds, context, timeZone);
    }

    /**
     * Turns a 0..1 tick fraction back into a reading. Example: 0.5 with maxValue 90 gives "45 "
     * followed by the unit.
     */
    public static String formatValue(double value) {
        int roundVal = (int) Math.round((value) * maxValue);
        return roundVal + " " + unitLabel;
    }

    // Rounds to one significant digit.
    public static float roundSignificant(double value) {
        // Example: 0.0625 has log10 about -1.2, ceil -1, so magnitude is 100 and round(6.25) / 100
        // gives 0.06.
        float magnitude = (float) Math.pow(10, 1 - (int) (float) Math.ceil((float) Math.log10(value < 0 ? -value : value)));
        return Math.round(value * magnitude) / magnitude;
    }

    /**
     * Inverse of toScreenX/toScreenY. It returns false and leaves outPoint unchanged for points
     * outside plotRect.
     */
    public final boolean screenToData(float screenX, float screenY, PointF outPoint) {
        if (!plotRect.contains((int) screenX, (int) screenY)) {
            return false;
        }
        outPoint.set(
                viewport.left + viewport.width() * (screenX - plotRect.left) / plotRect.width(),
                viewport.top + viewport.height() * (screenY - plotRect.bottom) / -plotRect.height());
        return true;
    }

    /**
     * Order matters: values and labels are sized to the series count that drawSeriesIcons writes
     * into, computeRange must set maxValue before the viewport is drawn, and nowCalendar must be
     * set before scrollToToday reads it.
     */
    public void setData(List<TankGraphData> data, boolean showToday, String unit, TimeZone timeZone, List<GraphIcon> markers, Integer dayScale, Integer timeOffset) {
        // The icon generator is created once, on the first call, because it needs the context.
        if (iconFactory == null) {
            iconFactory = new IconGenerator(context);
            normalBitmap = iconFactory.createFuelStopIcon(false);
            refillBitmap = iconFactory.createFuelStopIcon(true);
        }
        FuelGraph.showToday = showToday;
        this.dayScale = dayScale;
        this.timeZone = timeZone;
        // Unboxes the Integer, so a null timeOffset throws a NullPointerException.
        this.timeOffset = timeOffset.intValue();
        this.series = data;
        this.markers = markers;

        // Bases the x label spacing on 65% of the width of a formatted time.
        labelWidth = (int) (labelPaint.measureText(DateUtil.Companion.formatTime(0L, context, null)) * 0.65);
        scroller.forceFinished(true);

        if (showToday) {
            nowCalendar = Calendar.getInstance(timeZone);
        }
        this.values = new double[this.series.size()];
        this.labels = new String[this.series.size()];
        FuelGraph.unitLabel = unit;

        computeRange();
        resetViewport();
        if (showToday) {
            scrollToToday();
        }
    }

    public final void notifyDataListener() {
        if (dataListener != null) {
            dataListener.onValuesChanged(labels, values, unitLabel);
        }
    }

    public void setDataListener(GraphListener dataListener) {
        this.dataListener = dataListener;
    }

    // Finds the value range; the maximum gets 20% headroom and is raised to a multiple of 9.
    public final void computeRange() {
        // Starting extremes are replaced by the first reading; every point of every series is
        // scanned.
        double max = -10000;
        double min = 10000;
        for (TankGraphData tankGraphData : series) {
            for (PointScale scalePoint : tankGraphData.getGraphDataValues()) {
                if (scalePoint.getValue() > max) {
                    max = scalePoint.getValue();
                }
                if (scalePoint.getValue() < min) {
                    min = scalePoint.getValue();
                }
            }
        }
        // Example: a maximum of 50 gives 60 with headroom, then 61, 62 and 63, stopping at 63
        // because 63 / 9 is whole.
        max = Math.round(max + max * 0.2f);
        while (max / 9 % 1 != 0) {
            max++;
        }
        maxValue = max;
        minValue = min;

    }

    /**
     * Resets the padding to 0.12. With showToday the window is 0.24 wide, twice the padding, as
     * the cursor rule needs; otherwise it starts at full width and animates in.
     */
    public void resetViewport() {
        startOffset = 0.12f;
        contentWidth = 1 + 2 * startOffset;
        if (showToday)
            viewport.set(0f, 0f, startOffset * 2, 1);
        else
            viewport.set(0f, 0f, 1, 1);
        clampViewport();

        ViewCompat.postInvalidateOnAnimation(this);

        // A 0.75 zoom request starts from the full-width window set just above.
        if (!showToday)
            animateZoom(0.75f);
    }

    /**
     * Keeps the window's size and clamps its position so it never leaves [0, contentWidth]
     * horizontally or [0, 1] vertically; a bottom of 0 therefore becomes the window height.
     */
    public final void moveViewport(float left, float bottom) {
        float width = viewport.width();
        float height = viewport.height();
        left = Math.max(0, Math.min(left, contentWidth - width));
        bottom = Math.max(0 + height, Math.min(bottom, 1));
        viewport.set(left, bottom - height, width + left, bottom);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Because the window is twice startOffset wide, setting left to today's fraction puts the
     * centre cursor on the current time. Example: 18:30 with dayScale 1 gives left 0.77.
     */
    public final void scrollToToday() {
        if (values != null && values.length > 0)
            moveViewport(getTodayFullPercentage(), 0f);
    }

    /**
     * Reads hour and minute from nowCalendar, so it needs setData to have run with showToday true.
     */
    private float getTodayFullPercentage() {
        float minutesInDay = 1440;
        int hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = nowCalendar.get(Calendar.MINUTE);

        // Today is the span's last day. Example with dayScale 1: 18:30 gives 1110 / 1440, about
        // 0.77; with dayScale 2 it gives (1440 + 1110) / 2880, about 0.89.
        return (float) (((dayScale - 1) * minutesInDay) + (hour * 60) + minute) / (minutesInDay * dayScale);
    }

    /**
     * Captures startViewport before starting, because computeScroll scales from it, and fixes the
     * zoom on the current window centre.
     */
    public void animateZoom(float scale) {
        startViewport.set(viewport);
        zoomAnimator.forceFinished(true);
        zoomAnimator.startZoom(scale);
        focusPoint.set(
                (viewport.right + viewport.left) / 2,
                (viewport.bottom + viewport.top) / 2);

        ViewCompat.postInvalidateOnAnimation(this);
    }
}
