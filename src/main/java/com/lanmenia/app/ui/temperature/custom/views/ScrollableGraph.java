/*
 * Draws one or more temperature series across a day as a line graph that can be panned sideways
 * and zoomed by pinch or double tap. A fixed vertical indicator in the centre of the plot reads
 * off every series at that time. In data coordinates the day runs on x from leftMargin to
 * leftMargin + 1, and normalized degrees run on y from 0 to 1; toPixelX and toPixelY map them into
 * plotBounds through the current viewport. setData must run first: it stores the series, converts
 * units, derives scaleMax and degreeOffset, and sizes the labels and values arrays that
 * drawMarkers fills. Touch input moves the viewport directly, or through the OverScroller and
 * ZoomAnimator, which computeScroll advances each frame; each onDraw reports the sampled values to
 * a DataListener.
 */
package com.lanmenia.app.ui.temperature.custom.views;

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

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.livegps.R;
import com.lanmenia.app.ui.temperature.domain.model.GraphData;
import com.lanmenia.app.ui.temperature.domain.model.GraphDataValue;
import com.lanmenia.app.utils.DateUtil;

import unnamed.DeviceUtils;
import unnamed.DrawableUtils;
import unnamed.ScaleGestureHelper;
import unnamed.ZoomAnimator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fields marked static, among them leftMargin, contentWidth, scaleMax, degreeOffset, fullDay,
 * degreeUnit and calendar, belong to the class, so every instance of the view reads and writes the
 * same values.
 */
public class ScrollableGraph extends View {
    private Context context;
    private int labelHeight;
    private float gridThickness;
    private float dataThickness;
    private float indicatorThickness;
    /**
     * Number of segments each series is cut into across the viewport, a third of the screen width
     * in pixels, so a full-width graph gets about one sample every three pixels; a 1080 px screen
     * gives 360.
     */
    private static final int gridColumns = DeviceUtils.INSTANCE.getScreenWidth() / 3;
    private Paint backgroundPaint;
    private Paint indicatorPaint;
    private Paint gridPaint;
    private Paint labelBackgroundPaint;
    private Paint labelPaint;
    private Paint transparentPaint;
    private Paint vignettePaint;
    private Paint[] dataPaints;
    private Paint returnPaint;
    private Paint supplyPaint;
    private Paint setpointPaint;
    private Paint cargoReturnPaint;
    private float labelTextSize;
    /**
     * Pixel width used to space the x tick labels; it starts at 1, and setData replaces it with 70
     * % of a formatted time label's width.
     */
    private int labelOffset = 1;
    private int labelSeparation;
    private int triangleHeight;
    private static double degreeOffset;
    private static float leftMargin = 0.12f;
    private static float circleRadius;
    /**
     * Total data width of the x axis: the day spans 1 unit with a margin of leftMargin on each
     * side, so a margin of 0.12 gives 1.24. Zoom code keeps leftMargin at half the viewport width,
     * so the centre indicator can reach both the start and the end of the day.
     */
    private static float contentWidth = 1 + 2 * 0.12f;
    /**
     * Palette for series whose tank is not one of the named kinds; series i takes entry i, and
     * larger indexes wrap by subtracting the length once.
     */
    public int[] colorResIds = {R.color.graph_data_1, R.color.graph_data_2, R.color.graph_data_3, R.color.graph_data_4, R.color.graph_data_5, R.color.graph_data_6, R.color.graph_data_7};
    public int[] iconResIds = {R.drawable.ic_graph_circle_1, R.drawable.ic_graph_circle_2, R.drawable.ic_graph_circle_3, R.drawable.ic_graph_circle_4, R.drawable.ic_graph_circle_5, R.drawable.ic_graph_circle_6, R.drawable.ic_graph_circle_7};
    private Bitmap returnBitmap;
    private Bitmap supplyBitmap;
    private Bitmap setpointBitmap;
    private Bitmap cargoReturnBitmap;
    private Bitmap[] dataBitmaps;
    /**
     * Degree span mapped onto y 0..1; computeScaleBounds sets it together with degreeOffset, so
     * that y = (degree + degreeOffset) / scaleMax.
     */
    private static double scaleMax;
    /**
     * Marker radius as a fraction of the view width; valueAt and rawDegreeAt use pixelScale *
     * leftMargin to widen the sampled range slightly past both ends of the day.
     */
    private float pixelScale;
    /**
     * Visible window in data coordinates, with y growing upward from plotBounds.bottom. Its height
     * stays 1, and setViewportOrigin pins it to 0..1, so in practice only x and width change.
     */
    private RectF viewport = new RectF(0, 0, contentWidth, 1);
    private Rect plotBounds = new Rect();
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;
    private OverScroller scroller;
    private ZoomAnimator zoomAnimator;
    private PointF focusPoint = new PointF();
    private RectF savedViewport = new RectF();
    private float[] xPositions = new float[0];
    private float[] yPositions = new float[0];
    private float[] gridVertices = new float[0];
    private float[] gridHorizontalVertices = new float[0];
    /**
     * Scratch buffer of segment endpoints, four floats per column plus the seed point, reused for
     * every series on every frame.
     */
    private float[] lineVertices = new float[4 * (gridColumns + 1)];
    private final Ticks xTicks = new Ticks();
    private final Ticks yTicks = new Ticks();
    private Point contentSize = new Point();
    private List<GraphData> graphData = null;
    private boolean initialized = false;
    private static boolean fullDay;
    private static String degreeUnit;
    private static Calendar calendar;
    private boolean showTime;
    /**
     * labels and values hold one entry per series; setData sizes them and drawMarkers overwrites
     * them with the reading under the indicator. lastValues keeps the previous frame's copy so
     * that changes can be detected.
     */
    String[] labels;
    double[] values;
    private double[] lastValues;

    private DataListener dataListener;

    /**
     * onScrolled arrives on every frame that has data, carrying the day fraction under the
     * indicator; onGraphUpdated arrives only when the sampled degrees differ from the previous
     * frame.
     */
    public interface DataListener {
        void onScrolled(float diff);
        void onGraphUpdated(String[] labels, double[] values, boolean showTime, String degreeUnit, String[] tanks);
    }

    public ScrollableGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        gridThickness = getResources().getDimensionPixelSize(R.dimen.graph_grid_thickness);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.graph_label_textsize);
        dataThickness = getResources().getDimensionPixelSize(R.dimen.graph_data_thickness);
        indicatorThickness = getResources().getDimensionPixelSize(R.dimen.graph_indicator_thickness);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.graph_circle_radius);
        // The view has not been laid out yet, so getWidth() is 0 and this yields 0 for a non-zero
        // radius; onSizeChanged later sets the real ratio, radius / width.
        pixelScale = getWidth() / circleRadius;
        int padding = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding_top);
        triangleHeight = getResources().getDimensionPixelSize(R.dimen.graph_triangle_height);
        final int triangleWidth = getResources().getDimensionPixelOffset(R.dimen.graph_triangle_width);

        initPaints(context);

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        // With quick scale off, only two-finger gestures reach onScale.
        scaleDetector.setQuickScaleEnabled(false);
        scroller = new OverScroller(context);
        zoomAnimator = new ZoomAnimator(context);
    }

    /**
     * The data paints are shared by drawLines, which switches them to STROKE, and drawMarkers,
     * which switches them to FILL, so each drawing step sets the style it needs. The icons are
     * turned into bitmaps once here rather than on every frame.
     */
    private void initPaints(Context context) {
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
        labelPaint.setStyle(Paint.Style.STROKE);
        // Font metrics top is negative, a distance above the baseline, so its absolute value is
        // the label height reserved under the plot.
        labelHeight = (int) Math.abs(labelPaint.getFontMetrics().top);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.graph_indicator));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorThickness);

        transparentPaint = new Paint();
        transparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));

        vignettePaint = new Paint();
        vignettePaint.setDither(true);

        dataPaints = new Paint[this.colorResIds.length];

        for (int i = 0; i < this.colorResIds.length; i++) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, this.colorResIds[i]));
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dataThickness);
            paint.setStrokeCap(Paint.Cap.ROUND);
            dataPaints[i] = paint;
        }

        dataBitmaps = new Bitmap[this.iconResIds.length];

        supplyPaint = new Paint();
        supplyPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_supply));
        supplyPaint.setAntiAlias(true);
        supplyPaint.setStyle(Paint.Style.STROKE);
        supplyPaint.setStrokeWidth(dataThickness);
        supplyPaint.setStrokeCap(Paint.Cap.ROUND);

        returnPaint = new Paint();
        returnPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_return));
        returnPaint.setAntiAlias(true);
        returnPaint.setStyle(Paint.Style.STROKE);
        returnPaint.setStrokeWidth(dataThickness);
        returnPaint.setStrokeCap(Paint.Cap.ROUND);

        setpointPaint = new Paint();
        setpointPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_setpoint));
        setpointPaint.setAntiAlias(true);
        setpointPaint.setStyle(Paint.Style.STROKE);
        setpointPaint.setStrokeWidth(dataThickness);
        setpointPaint.setStrokeCap(Paint.Cap.ROUND);

        cargoReturnPaint = new Paint();
        cargoReturnPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_cargo_return));
        cargoReturnPaint.setAntiAlias(true);
        cargoReturnPaint.setStyle(Paint.Style.STROKE);
        cargoReturnPaint.setStrokeWidth(dataThickness);
        cargoReturnPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < iconResIds.length; i++) {
            dataBitmaps[i] = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, iconResIds[i]));
        }

        supplyBitmap = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_graph_circle_supply));
        setpointBitmap = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_graph_circle_setpoint));
        returnBitmap = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_graph_circle_return));
        cargoReturnBitmap = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_graph_circle_cargo_return));

        labelSeparation = getResources().getDimensionPixelSize(R.dimen.graph_label_separation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentSize = getResources().getDimensionPixelSize(R.dimen.graph_min_size);

        pixelScale = circleRadius / getWidth();

        // The minimum size covers padding, the graph_min_size content, and the label and triangle
        // space. resolveSize honours the parent's spec, and the suggested minimum wins when it is
        // larger.
        int minw = getPaddingLeft() + contentSize + labelOffset + triangleHeight + getPaddingRight();
        int w = Math.max(getSuggestedMinimumWidth(), View.resolveSize(minw, widthMeasureSpec));

        int minh = getPaddingTop() + contentSize + labelHeight + triangleHeight + getPaddingBottom();
        int h = Math.max(getSuggestedMinimumHeight(), View.resolveSize(minh, heightMeasureSpec));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        pixelScale = circleRadius / w;

        // The vignette is a radial gradient centred on the view with a radius of half its width,
        // going from white_transp at the centre to white_95 at the rim and clamped beyond. It
        // depends on w and h, so it is rebuilt on every size change.
        float radius = w / 2;
        RadialGradient gradient = new RadialGradient(radius, h / 2, radius,
                ContextCompat.getColor(context, R.color.white_transp),
                ContextCompat.getColor(context, R.color.white_95), Shader.TileMode.CLAMP);
        vignettePaint.setShader(gradient);

        // The plot area leaves a strip at the bottom for the time labels and the triangle height;
        // all data is mapped into this rectangle.
        plotBounds.set(getPaddingLeft(), getPaddingTop(),
                w - getPaddingRight(),
                h - getPaddingBottom() - labelHeight - triangleHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters. The grid goes first, and the lines are clipped to plotBounds so they
        // cannot spill into the label strip. The vignette then fades lines and grid, and the
        // markers and y labels are drawn last so they sit unfaded on top.
        drawGrid(canvas);

        int saveCount = canvas.save();
        canvas.clipRect(plotBounds);
        drawLines(canvas);
        canvas.restoreToCount(saveCount);
        drawVignette(canvas);
        drawMarkers(canvas);
        drawYLabels(canvas);
    }

    private void drawGrid(Canvas canvas) {
        canvas.drawColor(backgroundPaint.getColor());

        // Tick density follows the label width: a 1000 px plot with labelOffset 70 asks for 1000 /
        // 70 / 2 = 7 intervals. The y axis always asks for 10.
        computeXTicks(viewport.left, viewport.right, plotBounds.width() / labelOffset / 2, xTicks);
        computeYTicks(viewport.top, viewport.bottom, 10, yTicks);

        // Position and vertex buffers only grow, so zooming back out reuses the larger arrays; the
        // tick counts, not the array lengths, bound the loops below.
        if (xPositions.length < xTicks.count) xPositions = new float[xTicks.count];
        if (yPositions.length < yTicks.count) yPositions = new float[yTicks.count];
        if (gridVertices.length < xTicks.count * 4) gridVertices = new float[xTicks.count * 4];
        if (gridHorizontalVertices.length < yTicks.count * 4) {
            gridHorizontalVertices = new float[yTicks.count * 4];
        }

        for (int i = 0; i < xTicks.count; i++) {
            xPositions[i] = toPixelX(xTicks.values[i]);
        }

        for (int i = 0; i < yTicks.count; i++) {
            yPositions[i] = toPixelY(yTicks.values[i]);
        }

        for (int i = 0; i < xTicks.count; i++) {
            gridVertices[i * 4] = (float) Math.floor(xPositions[i]);
            gridVertices[i * 4 + 1] = plotBounds.top;
            gridVertices[i * 4 + 2] = (float) Math.floor(xPositions[i]);
            gridVertices[i * 4 + 3] = plotBounds.bottom;
        }

        canvas.drawLines(gridVertices, 0, xTicks.count * 4, gridPaint);

        for (int i = 0; i < yTicks.count; i++) {
            gridHorizontalVertices[i * 4] = plotBounds.left;
            gridHorizontalVertices[i * 4 + 1] = (float) Math.floor(yPositions[i]);
            gridHorizontalVertices[i * 4 + 2] = plotBounds.right;
            gridHorizontalVertices[i * 4 + 3] = (float) Math.floor(yPositions[i]);
        }

        canvas.drawLines(gridHorizontalVertices, 0, yTicks.count * 4, gridPaint);

        //draw bellow graph labels
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        // Fills the strip under the plot, labelHeight + labelSeparation tall, behind the time
        // labels; each label is centred on its grid line, and ticks inside the margins get an
        // empty string from formatTime.
        canvas.drawRect(plotBounds.left, plotBounds.bottom + labelHeight + labelSeparation, getWidth(), plotBounds.bottom, labelBackgroundPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < xTicks.count; i++) {
            canvas.drawText(xTicks.labels[i], xPositions[i], plotBounds.bottom + labelHeight + labelSeparation / 2, labelPaint);
        }

        //draw graph middle line
        labelBackgroundPaint.setStyle(Paint.Style.STROKE);
        // Horizontal line at half of plotBounds.bottom. With no top padding this is data y 0.5,
        // which is where computeScaleBounds puts zero degrees for Celsius.
        canvas.drawLine(plotBounds.left, plotBounds.bottom / 2, plotBounds.right, plotBounds.bottom / 2, gridPaint);

        //draw indicator
        indicatorPaint.setStrokeWidth(indicatorThickness);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // This equals plotBounds.left + width / 2, the plot's horizontal centre, the same x that
        // drawMarkers samples at the viewport's centre.
        final int line_x = (plotBounds.width() + plotBounds.left * 2) / 2;
        canvas.drawLine(line_x, plotBounds.bottom, line_x, 0, indicatorPaint);
    }

    private void drawLines(Canvas canvas) {
        if (graphData != null) {
            for (Paint paint : dataPaints) {
                paint.setStyle(Paint.Style.STROKE);
            }

            // Each series is sampled at gridColumns + 1 evenly spaced x positions across the
            // viewport and drawn as a chain of segments, each one starting where the previous one
            // ended.
            for (int index = 0; index < graphData.size(); index++) {
                GraphData data = graphData.get(index);
                GraphDataValue[] dataValues = data.getGraphDataValues();
                float startX = viewport.left;
                lineVertices[0] = startX;
                // Seeds the first point from the value at viewport.left, so that the first segment
                // has a start point to copy.
                lineVertices[1] = toPixelY(valueAt(startX, dataValues, index));
                lineVertices[2] = lineVertices[0];
                lineVertices[3] = lineVertices[1];

                for (int i = 1; i <= gridColumns; i++) {
                    float x = viewport.left + viewport.width() / gridColumns * i;
                    float degree = valueAt(x, dataValues, index);
                    lineVertices[i * 4] = lineVertices[(i - 1) * 4 + 2];
                    lineVertices[i * 4 + 1] = lineVertices[(i - 1) * 4 + 3];
                    lineVertices[i * 4 + 2] = toPixelX(x);
                    lineVertices[i * 4 + 3] = toPixelY(degree);
                    Paint paint = null;

                    //hide cutted lines
                    if (degree != -1.0f && !(lineVertices[i * 4 + 1] > getHeight())) {
                        //more items than possible colors: wrap around
                        paint = dataPaints[index > dataPaints.length - 1 ? index - dataPaints.length : index];
                        if (isNamedTank(data)) {
                            paint = paintForData(data);
                        }
                    } else {
                        paint = transparentPaint;
                    }

                    canvas.drawLine(lineVertices[i * 4], lineVertices[i * 4 + 1],
                            lineVertices[i * 4 + 2], lineVertices[i * 4 + 3], paint);

                }
            }
        }
    }

    private void drawVignette(Canvas canvas) {
        canvas.drawRect(getLeft(), plotBounds.top, getRight(), plotBounds.bottom, vignettePaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (graphData != null) {
            // Every series is sampled at the viewport's centre, the data x under the indicator,
            // and diff turns that x into a fraction of the day. Example: viewport 0.5..0.74 with
            // margin 0.12 gives x = 0.62 and diff = 0.5, half the day.
            float x = viewport.left + viewport.width() / 2;

            float diff = x - leftMargin;

            for (Paint paint : dataPaints) {
                paint.setStyle(Paint.Style.FILL);
            }

            Bitmap bitmap;
            // tanks is rebuilt on each frame because the listener receives it along with labels
            // and values.
            String[] tanks = new String[graphData.size()];
            for (int index = 0; index < graphData.size(); index++) {
                // Series whose tank is not one of the four named kinds take the palette icon for
                // their position; named tanks get their own icon.
                if (!isKnownTank(graphData.get(index).getTank())) {
                    //more items than possible colors: wrap around
                    bitmap = dataBitmaps[index > dataBitmaps.length - 1 ? index - dataBitmaps.length : index];
                } else {
                    bitmap = bitmapForTank(graphData.get(index).getTank());
                }

                //more items than possible colors: wrap around
                Paint paint = dataPaints[index > dataPaints.length - 1 ? index - dataPaints.length : index];
                GraphData data = graphData.get(index);
                float degree = valueAt(x, data.getGraphDataValues(), index);

                float pixelX = toPixelX(x);
                float pixelY = toPixelY(degree);
                canvas.drawBitmap(bitmap, pixelX - bitmap.getWidth() / 2, pixelY - bitmap.getHeight() / 2, paint);
                // These writes need labels and values to have at least graphData.size() entries,
                // which setData ensures when it stores the list. values gets the degree in the
                // display unit, not the normalized y.
                labels[index] = data.getLabel();
                values[index] = rawDegreeAt(x, data.getGraphDataValues(), index);
                tanks[index] = data.getTank();
            }

            if (dataListener != null) {
                dataListener.onScrolled(diff);
            }

            // Arrays.equals compares element by element, so onGraphUpdated fires only when some
            // sampled degree changes, for example when the indicator crosses into another sample.
            // lastValues gets a clone so that later writes into values cannot alter it.
            if (!Arrays.equals(values, lastValues)) {
                notifyDataListener(tanks);
                lastValues = values.clone();
            }
        }
    }

    private void drawYLabels(Canvas canvas) {
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // Only odd y ticks are labelled. With the usual ticks 0, 0.1 … 0.9, these are 0.1, 0.3,
        // 0.5, 0.7 and 0.9, drawn just inside the plot's left edge and roughly centred on their
        // grid lines.
        for (int i = 1; i < yTicks.count; i += 2) {
            canvas.drawText(yTicks.labels[i], plotBounds.left + labelOffset, yPositions[i] + labelHeight / 2, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors are fed before their results are combined, so the gesture detector still
        // sees events the scale detector handles; a short-circuit || would skip it.
        final boolean scaleEvent = scaleDetector.onTouchEvent(event);
        final boolean gestureEvent = gestureDetector.onTouchEvent(event);

        return gestureEvent || scaleEvent || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean needInvalidate = false;

        if (scroller.computeScrollOffset()) {
            getContentSize(contentSize);
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();

            boolean canScrollX = viewport.left > 0 || viewport.right < contentWidth;
            boolean canScrollY = viewport.top > 0 || viewport.bottom < 1;

            // needInvalidate requests another frame only when the scroll position lies past the
            // content edges, in the overscroll zone; setViewportOrigin below posts its own
            // invalidation in any case.
            if (canScrollX && currX < 0
                    || canScrollX && currX > contentSize.x - plotBounds.width()) {
                needInvalidate = true;
            }

            if (canScrollY && currY < 0
                    || canScrollY && currY > contentSize.y - plotBounds.height()) {
                needInvalidate = true;
            }

            // Maps pixels back to data: x = contentWidth * currX / contentSize.x. Pixel y is
            // measured downward, so it becomes 1 − currY / contentSize.y, which is used as the
            // viewport bottom. Example: currX 2583 of 5166 with contentWidth 1.24 gives 0.62.
            float currXRange = 0 + (contentWidth - 0) * (currX / (float) contentSize.x);
            float currYRange = 1 - 1 * (currY / (float) contentSize.y);
            setViewportOrigin(currXRange, currYRange);
        }

        if (zoomAnimator.computeZoom()) {
            // Each frame scales the width saved in savedViewport by 1 − current zoom, so the zoom
            // is computed from one fixed base rather than compounding. An out-of-range width
            // returns before anything changes or is invalidated.
            float targetWidth = savedViewport.width() * (1 - zoomAnimator.getCurrZoom());
            if (isZoomOutOfRange(targetWidth)) return;
            float currentWidth = savedViewport.width();
            float currentHeight = savedViewport.height();

            // The focus point keeps its relative place in the viewport, so a focus 40 % across
            // stays 40 % across the new width; the height is kept.
            float pointWithinViewportX = (focusPoint.x - savedViewport.left) / savedViewport.width();
            float pointWithinViewportY = (focusPoint.y - savedViewport.top) / savedViewport.height();

            viewport.set(
                    focusPoint.x - targetWidth * pointWithinViewportX,
                    focusPoint.y - currentHeight * pointWithinViewportY,
                    focusPoint.x + targetWidth * (1 - pointWithinViewportX),
                    focusPoint.y + currentHeight * (1 - pointWithinViewportY));

            // The margin becomes half the new width so the indicator can still reach both ends of
            // the day. The origin then shifts by half the width change, because every day fraction
            // t sits at x = leftMargin + t and has moved by that much. Example: width 0.24 → 0.18
            // changes the margin from 0.12 to 0.09 and shifts the origin by −0.03.
            leftMargin = targetWidth / 2;
            contentWidth = 1 + 2 * leftMargin;

            setViewportOrigin(viewport.left + (targetWidth - currentWidth) / 2, 0);
            clampViewport();
            needInvalidate = true;
        }

        if (needInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener
            = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // lastSpan holds the span of the last accepted event, so each onScale applies only the
        // change since then; the height never changes.
        private float lastSpan;

        private PointF tmpPoint = new PointF();

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            lastSpan = ScaleGestureHelper.getCurrentSpanX(detector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float span = ScaleGestureHelper.getCurrentSpanX(detector);

            float currentWidth = viewport.width();
            // Spreading the fingers narrows the visible width: lastSpan 200 and span 250 turn a
            // width of 0.24 into 0.24 * 200 / 250 = 0.192.
            float targetWidth = lastSpan / span * viewport.width();

            float currentHeight = viewport.height();
            float targetHeight = currentHeight;

            // A refused width still returns true so the gesture continues, but lastSpan is not
            // updated, so the next event is measured against the last accepted span.
            if (isZoomOutOfRange(targetWidth)) return true;

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            // The data point under the fingers is found with the old viewport, and the new
            // viewport is placed so that the same point stays under the same pixel.
            toDataPoint(focusX, focusY, tmpPoint);

            viewport.set(
                    tmpPoint.x - (focusX - plotBounds.left) * targetWidth / plotBounds.width(),
                    tmpPoint.y - (plotBounds.bottom - focusY) * targetHeight / plotBounds.height(),
                    0, 0);

            viewport.right = viewport.left + targetWidth;
            viewport.bottom = viewport.top + targetHeight;

            // Same margin and origin adjustment as the animated zoom in computeScroll.
            leftMargin = targetWidth / 2;
            contentWidth = 1 + 2 * leftMargin;

            setViewportOrigin(viewport.left + (targetWidth - currentWidth) / 2, 0);
            clampViewport();
            ViewCompat.postInvalidateOnAnimation(ScrollableGraph.this);

            lastSpan = span;
            return true;
        }
    };

    private boolean isZoomOutOfRange(float targetWidth) {
        // The allowed viewport width is 0.027 to 1.2 day units, which is about 39 minutes to 28.8
        // hours of the day axis.
        return targetWidth < 0.027f || targetWidth > 1.2f;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Saves the viewport as the base for a following double-tap zoom and stops any fling
            // so that a touch halts motion. It returns true because GestureDetector needs that to
            // deliver the rest of the gesture.
            savedViewport.set(viewport);
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(ScrollableGraph.this);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoomAnimator.forceFinished(true);
            // The zoom starts only for a tap inside plotBounds, because toDataPoint returns false
            // and leaves focusPoint untouched otherwise. computeScroll applies the zoom as width ×
            // (1 − getCurrZoom()).
            if (toDataPoint(e.getX(), e.getY(), focusPoint)) {
                zoomAnimator.startZoom(0.25f);
            }
            ViewCompat.postInvalidateOnAnimation(ScrollableGraph.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Pixel distances become data distances through the viewport-to-plot ratio; a positive
            // distanceX means the finger moved left, so the viewport moves later in the day.
            // distanceY is negated because data y grows upward, and it is added to viewport.bottom
            // because setViewportOrigin takes y as the bottom edge.
            final float offsetX = distanceX * viewport.width() / plotBounds.width();
            final float offsetY = -distanceY * viewport.height() / plotBounds.height();

            getContentSize(contentSize);
            setViewportOrigin(viewport.left + offsetX, viewport.bottom + offsetY);

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocities are negated because the scroller tracks the content position, which moves
            // opposite to the finger.
            flingBy((int) -velocityX, (int) -velocityY);
            return true;
        }
    };

    private void flingBy(int velocityX, int velocityY) {
        getContentSize(contentSize);
        savedViewport.set(viewport);
        // Maps the data origin to a pixel scroll position, the inverse of computeScroll. Example:
        // a 1000 px plot, viewport width 0.24 and contentWidth 1.24 give 5166 px of content, and
        // viewport.left 0.5 starts at 2083. The last two arguments allow overscroll of half the
        // plot in each direction.
        int startX = (int) (contentSize.x * ((savedViewport.left - 0) / (contentWidth - 0)));
        int startY = (int) (contentSize.y * ((1 - savedViewport.bottom) / (1 - 0)));
        scroller.forceFinished(true);
        scroller.fling(startX, startY, velocityX, velocityY,
                0, contentSize.x - plotBounds.width(),
                0, contentSize.y - plotBounds.height(),
                plotBounds.width() / 2, plotBounds.height() / 2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Gets the total content size in pixel units. This size depends on the content's absolute size
     * on screen and its current zoom, as {(ContentRight - ContentLeft) / ViewportWidth} times the
     * width in pixels. The same concept applies to the height.
     */
    private void getContentSize(Point out) {
        out.set(
                (int) (plotBounds.width() * (contentWidth - 0) / viewport.width()),
                (int) (plotBounds.height() * (1 - 0) / viewport.height()));
    }

    /**
     * Sets the current viewport's "origin", which is the top-left corner of of the rect.
     * <p/>
     * Note that the origin of the viewport is defined as the top-left corner of the rect because in
     * pixel coordinates, the origin is the top left corner (and increasing Y means moving down).
     * Although not super-intuitive, it does make the drawing logic easier.
     * <p/>
     * Also note this method operates purely in "data coordinates".
     */
    private void setViewportOrigin(float x, float y) {
        float viewportWidth = viewport.width();
        float viewportHeight = viewport.height();

        // x is clamped so the viewport stays within 0..contentWidth. y is used as the bottom edge
        // and clamped to viewportHeight..1; callers pass 0 to pin the viewport down, which with
        // height 1 gives top 0 and bottom 1.
        x = Math.max(0, Math.min(x, contentWidth - viewportWidth));
        y = Math.max(0 + viewportHeight, Math.min(y, 1));

        viewport.set(x, y - viewportHeight, x + viewportWidth, y);
        ViewCompat.postInvalidateOnAnimation(ScrollableGraph.this);
    }

    /**
     * Convenience method for converting a pixel coordinate within the viewport to the equivalent
     * data coordinate.
     */
    private boolean toDataPoint(float pixelX, float pixelY, PointF out) {
        // Pixels outside the plot return false and leave out unchanged. Inside, y is flipped
        // because pixel y grows downward while data y grows upward.
        if (!plotBounds.contains((int) pixelX, (int) pixelY)) {
            return false;
        }

        out.set(
                viewport.left + viewport.width() * (pixelX - plotBounds.left) / plotBounds.width(),
                viewport.top + viewport.height() * (pixelY - plotBounds.bottom)
                        / -plotBounds.height());

        return true;
    }

    /**
     * Tick positions and labels of one axis.
     */
    private static class Ticks {
        float[] values = new float[0];
        String[] labels = new String[0];
        int count;
    }

    /**
     * Computes the current X ticks based on the scale and zoom. This method operates purely on data
     * units (no pixel coordinates involved).
     */
    private void computeXTicks(float axisOrigin, float axisStart, int intervalCount, Ticks out) {
        // Worked case: viewport 0.5..0.74 with 7 intervals gives a raw step of 0.0343, rounded to
        // 0.03. Ticks then run from ceil(0.5 / 0.03) * 0.03 = 0.51 to floor(0.74 / 0.03) * 0.03 =
        // 0.72, which makes 8 ticks.
        double range = axisStart - axisOrigin;

        // A zero interval count or an empty range yields no ticks, and fresh empty arrays replace
        // the buffers.
        if (intervalCount == 0 || range <= 0) {
            out.values = new float[0];
            out.labels = new String[0];
            out.count = 0;
            return;
        }

        double rawInterval = range / intervalCount;

        double interval = roundStep(rawInterval);

        double intervalMag = Math.pow(10, (int) Math.log10(interval));

        int intervalSig = (int) (interval / intervalMag);
        // A step whose leading digit is above 5 becomes the next power of ten, so 70 becomes 100.
        if (intervalSig > 5) {
            interval = Math.floor(10 * intervalMag);
        }

        double first = Math.ceil(axisOrigin / interval) * interval;

        // nextUp raises the last tick by one ulp so that the summed floating steps in the loop
        // below still reach it despite rounding.
        double last = Math.nextUp(Math.floor(axisStart / interval) * interval);

        double f;
        int i;
        // This pass only counts the ticks; the next loop starts again from first and fills them
        // in.
        for (f = first, i = 0; f <= last; f += interval) {
            ++i;
        }

        out.count = i;

        if (out.values.length < out.count) {
            out.values = new float[out.count];
            out.labels = new String[out.count];
        }

        for (f = first, i = 0; i < out.count; f += interval, ++i) {
            out.values[i] = (float) f;
            out.labels[i] = formatTime(f);
        }

        int bigScaleFracCount = (interval < 1) ? (int) (Math.ceil(-Math.log10(interval))) : 0;
    }

    /**
     * Computes the current Y ticks based on the scale and zoom. This method operates purely on data
     * units (no pixel coordinates involved).
     */
    private void computeYTicks(float axisOrigin, float axisStart, int intervalCount, Ticks out) {
        double range = axisStart - axisOrigin;

        if (intervalCount == 0 || range <= 0) {
            out.values = new float[0];
            out.labels = new String[0];
            out.count = 0;
            return;
        }

        double rawInterval = range / intervalCount;

        double interval = roundStep(rawInterval);

        double intervalMag = Math.pow(10, (int) Math.log10(interval));

        int intervalSig = (int) (interval / intervalMag);
        if (intervalSig > 5) {
            interval = Math.floor(10 * intervalMag);
        }

        double first = Math.ceil(axisOrigin / interval) * interval;

        double last = Math.nextUp(Math.floor(axisStart / interval) * interval);

        double f;
        int i;
        for (f = first, i = 0; f <= last; f += interval) {
            ++i;
        }

        // The y axis always gets ten ticks, whatever the counting loop found; with the full 0..1
        // height the step is 0.1 and the ticks are 0, 0.1 … 0.9.
        out.count = 10;

        if (out.values.length < out.count) {
            out.values = new float[out.count];
            out.labels = new String[out.count];
        }

        for (f = first, i = 0; i < out.count; f += interval, ++i) {
            out.values[i] = (float) f;
            out.labels[i] = formatDegree(f);
        }

        int bigScaleFracCount = (interval < 1) ? (int) (Math.ceil(-Math.log10(interval))) : 0;
    }

    /**
     * Rounds n to one significant figure, to be used as a scale step.
     */
    private static float roundStep(double n) {
        // Scales n so that one digit sits left of the decimal point, rounds it, and scales back.
        // For 0.0343 the magnitude is 100, round(3.43) = 3 and the result is 0.03. n must be
        // non-zero, which the callers' range check ensures.
        float magnitude = (float) Math.pow(10, 1 - (int) Math.ceil((float) Math.log10(n < 0 ? -n : n)));
        return Math.round(n * magnitude) / magnitude;
    }

    /**
     * Makes sure that the current viewport rectangle is valid: that it is within the allowed range,
     * and that it has non-zero width and height.
     * <p/>
     * Note that the pixel height must translate into a non-zero height in data units.
     */
    private void clampViewport() {
        viewport.left = Math.max(0, viewport.left);
        viewport.top = Math.max(0, viewport.top);

        // nextUp keeps the width and height above zero even when a rect has collapsed.
        viewport.bottom = Math.max(Math.nextUp(viewport.top),
                Math.min(1, viewport.bottom));

        viewport.right = Math.max(Math.nextUp(viewport.left),
                Math.min(contentWidth, viewport.right));
    }

    /**
     * Returns the normalized y of the sample in effect at data x time, or -1 when there is nothing
     * to show. A sample holds from its own time until the next one, like a step function.
     */
    private float valueAt(float time, GraphDataValue[] dataValues, int index) {
        int length = dataValues.length;
        if (length == 0) {
            return -1.0f;
        }
        final float returnValue = -1.0f;

        float diff = time - leftMargin;
        // Times outside the day, widened on each side by pixelScale * leftMargin, give no value.
        if ((time < leftMargin - pixelScale * leftMargin)
                || time > (contentWidth - leftMargin + pixelScale * leftMargin)) {
            return returnValue;
        }

        float closestDistance = 1.0f;
        // In full-day mode a series ends at its last sample's time, so nothing is shown past the
        // latest reading; otherwise the cut-off is 1 + pixelScale * leftMargin, just past the
        // day's end.
        float lastTimePercentage = fullDay ? lastTimePercentage(index) : contentWidth - leftMargin * 2 + pixelScale * leftMargin;

        float result = returnValue;
        if (diff > lastTimePercentage) {
            //hide values in the right safe area
            return result;
        }

        // Picks the latest sample strictly before diff, within one day unit. With samples at 0.2
        // (10°) and 0.4 (12°), diff 0.3 picks 10°; with degreeOffset 30 and scaleMax 60 that
        // becomes (10 + 30) / 60 ≈ 0.667.
        for (GraphDataValue dataValue : dataValues) {
            float distance = diff - dataValue.getTimePercentage();
            if (distance > 0 && distance < closestDistance) {
                result = (float) ((dataValue.getDegree() + degreeOffset) / scaleMax);
                closestDistance = diff - dataValue.getTimePercentage();
            }
        }

        // When no sample comes before diff, the result is the last sample if diff is in the second
        // half of the range up to lastTimePercentage, and the first sample otherwise.
        if (result == -1.0f && dataValues.length > 0) {
            result = (float) (diff >= lastTimePercentage / 2
                    ? ((dataValues[dataValues.length - 1].getDegree() + degreeOffset) / scaleMax)
                    : ((dataValues[0].getDegree() + degreeOffset) / scaleMax));
        }

        return result;
    }

    /**
     * Uses the same selection as valueAt but returns the stored degree in the unit chosen by
     * setUnit, with -1000 meaning no value; drawMarkers reports these readings to the listener.
     */
    private double rawDegreeAt(float time, GraphDataValue[] dataValues, int index) {
        int length = dataValues.length;
        if (length == 0) {
            return -1000.0f;
        }
        final double returnValue = -1000.0f;

        float diff = time - leftMargin;

        if ((time < leftMargin - pixelScale * leftMargin)
                || time > (contentWidth - leftMargin + pixelScale * leftMargin)) {
            return returnValue;
        }

        float closestDistance = 1.0f;
        float lastTimePercentage = fullDay ? lastTimePercentage(index) : contentWidth - leftMargin * 2 + pixelScale * leftMargin;

        double result = returnValue;
        if (diff > lastTimePercentage) {
            //hide values in the right safe area
            return result;
        }

        for (GraphDataValue dataValue : dataValues) {
            float distance = diff - dataValue.getTimePercentage();
            if (distance > 0 && distance < closestDistance) {
                result = dataValue.getDegree();
                closestDistance = diff - dataValue.getTimePercentage();
            }
        }

        if (result == -1000.f && dataValues.length > 0) {
            result = diff >= lastTimePercentage / 2
                    ? dataValues[dataValues.length - 1].getDegree()
                    : dataValues[0].getDegree();
        }

        return result;
    }

    /**
     * Expects the series to hold at least one sample; valueAt and rawDegreeAt return early for
     * empty series, and resetViewport checks series 0 first.
     */
    private float lastTimePercentage(int index) {
        GraphData data = graphData.get(index);
        GraphDataValue[] dataValues = data.getGraphDataValues();

        return dataValues[dataValues.length - 1].getTimePercentage();
    }

    /**
     * Example: a plot from 0 to 1000 px and a viewport of 0.5..0.74 map x = 0.62 to pixel 500, the
     * plot's centre.
     */
    private float toPixelX(float x) {
        return (plotBounds.left + (plotBounds.width()
                * (x - viewport.left) / viewport.width()));
    }

    /**
     * With the viewport spanning 0..1, data y 0 lands on plotBounds.bottom and y 1 on
     * plotBounds.top.
     */
    private float toPixelY(float y) {
        return (plotBounds.bottom - (plotBounds.height()
                * (y - viewport.top) / viewport.height()));
    }

    /**
     * Formats a percentage of the day as a time of day.
     */
    private String formatTime(double dateTimePercentage) {
        // Ticks inside the margins get an empty label. Otherwise the fraction becomes minutes of
        // the day, multiplied by 60 for DateUtil: x = 0.62 with margin 0.12 gives 0.5 × 1440 = 720
        // minutes, passed as 43200.
        if (dateTimePercentage < leftMargin || dateTimePercentage > contentWidth - leftMargin) {
            return "";
        }

        Long dateTimePercentageLong = Double.valueOf((dateTimePercentage - leftMargin) * 1440).longValue();

        return DateUtil.Companion.formatTime(dateTimePercentageLong * 60, context, null);
    }

    /**
     * Formats a fraction of the degree scale as a whole-degree label.
     */
    private static String formatDegree(double dateTimePercentage) {
        // Reverses the normalization used by valueAt; the parameter is a y fraction, not a time.
        // With scaleMax 60 and degreeOffset 30, 0.1 gives 6 − 30 = −24, shown as −24 followed by
        // degreeUnit.
        double degrees = dateTimePercentage * scaleMax;

        return (int) Math.round(degreeOffset > 0 ? degrees - degreeOffset : degrees + degreeOffset) + degreeUnit;
    }

    private void convertToFahrenheit() {
        // Rounds each converted value to one decimal, half up, with UK symbols so the decimal
        // separator is a dot that parseDouble reads. The values are changed in place on the given
        // GraphDataValue objects: 20 °C becomes 68.0, and 21.3 °C becomes 70.34, stored as 70.3.
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(1);
        df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.UK));
        df.setRoundingMode(RoundingMode.HALF_UP);

        for (GraphData graphDatum : graphData) {
            for (GraphDataValue dataValue : graphDatum.getGraphDataValues()) {
                double degree = dataValue.getDegree();
                double degreesF = 32 + (degree * 9 / 5);

                double value = Double.parseDouble(df.format(degreesF));
                dataValue.setDegree(value);
            }
        }
    }

    /**
     * setData calls this before computeScaleBounds, so the scale is built from degrees already in
     * the display unit.
     */
    private void setUnit(boolean imperial) {
        if (imperial) {
            convertToFahrenheit();
            degreeUnit = "° F";
        } else {
            degreeUnit = "° C";
        }
    }

    /**
     * Builds a scale that is symmetric around zero. The largest absolute degree gets 20 %
     * headroom, is rounded, then raised to a multiple of 5; scaleMax is twice that bound and
     * degreeOffset is the bound, so zero maps to y 0.5. Example: max 22.4 and min −3 give 22.4 →
     * 26.88 → 27 → 30, then scaleMax 60 and degreeOffset 30. With no samples at all, the starting
     * values give a bound of 12000.
     */
    private void computeScaleBounds(boolean imperial) {
        double minDegree = 10000;
        double maxDegree = -10000;

        for (GraphData graphDatum : graphData) {
            final GraphDataValue[] graphDataValues = graphDatum.getGraphDataValues();
            for (int j = 0; j < graphDataValues.length; j++) {
                GraphDataValue dataValue = graphDataValues[j];
                double degree = dataValue.getDegree();

                if (degree > maxDegree) {
                    maxDegree = degree;
                }

                if (degree < minDegree) {
                    minDegree = degree;
                }
            }
        }

        minDegree = Math.abs(minDegree);
        double degreeBound = Math.max(Math.abs(maxDegree), minDegree);
        degreeBound = Math.round(degreeBound + degreeBound * .2f);

        while (degreeBound / 5f % 1 != 0) {
            degreeBound += 1;
        }

        scaleMax = 2 * degreeBound;

        if (imperial) {
            scaleMax += 64;
        }

        degreeOffset = degreeBound;
    }

    /**
     * Minutes since midnight in calendar's time zone, as a fraction of the day: 18:00 gives 1080 /
     * 1440 = 0.75. setData sets calendar only in full-day mode.
     */
    private static float getTodayFullPercentage() {
        int hh = calendar.get(Calendar.HOUR_OF_DAY);
        int mm = calendar.get(Calendar.MINUTE);
        return (hh * 60 + mm) / 1440f;
    }

    private boolean isNamedTank(GraphData graphData) {
        return isKnownTank(graphData.getTank());
    }

    /**
     * Unknown tank names fall back to the first palette icon; the names matched here are the same
     * four that isKnownTank accepts.
     */
    private Bitmap bitmapForTank(String tank) {
        if (tank.equals("return")) {
            return returnBitmap;
        }

        if (tank.equals("supply")) {
            return supplyBitmap;
        }

        if (tank.equals("setpoint")) {
            return setpointBitmap;
        }

        if (tank.equals("cargowatch_return")) {
            return cargoReturnBitmap;
        }

        return dataBitmaps[0];
    }

    private Paint paintForData(GraphData graphData) {
        String tank = graphData.getTank();

        if (tank.equals("return")) {
            return returnPaint;
        }

        if (tank.equals("supply")) {
            return supplyPaint;
        }

        if (tank.equals("setpoint")) {
            return setpointPaint;
        }

        if (tank.equals("cargowatch_return")) {
            return cargoReturnPaint;
        }

        return dataPaints[0];
    }

    /**
     * Wraps once like the palette, so index 8 with seven icons returns entry 1.
     */
    public int iconResForIndex(int index) {
        return index > iconResIds.length - 1 ? iconResIds[index - iconResIds.length] : iconResIds[index];
    }

    /**
     * Gives the resource id of the same icon that bitmapForTank draws for each name, with the
     * first palette icon as fallback.
     */
    public int iconResForTank(String tank) {
        if (tank.equals("return")) {
            return R.drawable.ic_graph_circle_return;
        }

        if (tank.equals("supply")) {
            return R.drawable.ic_graph_circle_supply;
        }

        if (tank.equals("setpoint")) {
            return R.drawable.ic_graph_circle_setpoint;
        }

        if (tank.equals("cargowatch_return")) {
            return R.drawable.ic_graph_circle_cargo_return;
        }

        return iconResIds[0];
    }

    /**
     * The list must be non-null. labelOffset comes from the width of the label DateUtil produces
     * for 0, which sets how many x ticks fit. The viewport is reset only on the first full-day
     * call without keepViewport; later calls keep the zoom and position and just redraw.
     */
    public void setData(List<GraphData> data, boolean fullDay, boolean imperialUnit, boolean showTime, TimeZone timeZone,
                        boolean keepViewport) {
        ScrollableGraph.fullDay = fullDay;
        this.graphData = data;
        labelOffset = (int)(labelPaint.measureText(DateUtil.Companion.formatTime(0, context, null)) * 0.7);

        scroller.forceFinished(true);

        if (fullDay) {
            // calendar is created only in full-day mode and captures the current time in the given
            // zone.
            calendar = Calendar.getInstance(timeZone);
        }

        // values and labels are re-created on each call so their length matches the new series
        // count before drawMarkers writes into them.
        values = new double[graphData.size()];
        labels = new String[graphData.size()];
        this.showTime = showTime;

        setUnit(imperialUnit);
        computeScaleBounds(imperialUnit);

        if (!keepViewport && fullDay && !initialized) {
            resetZoom();
            resetViewport();
            initialized = true;
        } else {
            ViewCompat.postInvalidateOnAnimation(ScrollableGraph.this);
        }
    }

    /**
     * In full-day mode the viewport is 0.24 wide, exactly twice the margin, so its centre sits at
     * left + 0.12 and the indicator reads day fraction viewport.left. Otherwise the viewport is 1
     * wide, and an animated zoom of 0.75 starts, which computeScroll applies as width × (1 −
     * zoom).
     */
    public void resetZoom() {
        leftMargin = 0.12f;
        contentWidth = 1 + 2 * leftMargin;
        float viewportWidth = fullDay ? leftMargin * 2 * 1 : 1;
        viewport.set(0, 0, viewportWidth, 1);
        clampViewport();
        ViewCompat.postInvalidateOnAnimation(this);
        if (!fullDay) {
            animateZoomTo(0.75f);
        }
    }

    /**
     * Passes the labels and values fields themselves, which drawMarkers overwrites on later
     * frames.
     */
    private void notifyDataListener(String[] tanks) {
        if (dataListener != null) {
            dataListener.onGraphUpdated(labels, values, showTime, degreeUnit, tanks);
        }
    }

    /**
     * Moves viewport.left to the time of the first series' last sample. With the width of twice
     * the margin set by resetZoom, this puts the indicator on that latest reading.
     */
    private void resetViewport() {
        if (values != null && values.length > 0 && graphData.get(0).getGraphDataValues().length > 0) {
            setViewportOrigin(lastTimePercentage(0), 0);
        }
    }

    public boolean isKnownTank(String tank) {
        return tank.equals("return") || tank.equals("supply") || tank.equals("setpoint") || tank.equals("cargowatch_return");
    }

    /**
     * The argument goes to ZoomAnimator as the zoom amount, which computeScroll turns into a width
     * of savedViewport width × (1 − zoom). The focus is the viewport centre, so the zoom is
     * centred on the indicator.
     */
    public void animateZoomTo(float targetWidth) {
        savedViewport.set(viewport);
        zoomAnimator.forceFinished(true);
        zoomAnimator.startZoom(targetWidth);
        focusPoint.set((viewport.right + viewport.left) / 2,
                (viewport.bottom + viewport.top) / 2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * A null listener is allowed; drawMarkers and notifyDataListener then skip the callbacks.
     */
    public void setDataListener(DataListener listener) {
        dataListener = listener;
    }
}
