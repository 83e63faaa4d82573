/*
 * Draws a zoomable, horizontally scrollable line chart of one day's values for several series,
 * with a fixed vertical indicator at the centre whose time and per-series values go to a
 * GraphDataListener. Data x runs over [0, contentWidth], with the day in [halfSpan, halfSpan + 1];
 * data y runs over [0, 1] as value divided by maxDegree. toPixelX, toPixelY and screenToData
 * convert between that space and contentRect pixels. setData must run before drawing, since it
 * sets the series, the static calendar, unit and maxDegree, and then resets or keeps the viewport.
 * Pinch, fling and double tap change the viewport through the OverScroller and ZoomAnimator, which
 * computeScroll advances; onDraw then paints the layers in a fixed order.
 */
package com.lanmenia.app.ui.fuel.fragments.graph.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.m_2;

import com.livegps.R;
import com.lanmenia.app.ui.temperature.domain.model.GraphData;
import com.lanmenia.app.ui.temperature.domain.model.GraphDataValue;
import com.lanmenia.app.ui.temperature.domain.model.GraphIcon;
import com.lanmenia.app.utils.BitmapUtil;
import com.lanmenia.app.utils.DateUtil;
import com.lanmenia.app.utils.MarkerIconGenerator;
import com.lanmenia.app.utils.SdkUtils;

import gesture.ScaleGestureHelper;
import gesture.ZoomAnimator;
import palette.GraphPalette;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ScrollableGraph extends View {

    /**
     * Number of line segments drawn per series across the viewport, one per three screen pixels;
     * dataPoints is sized from it.
     */
    private static final int sampleCount = SdkUtils.INSTANCE.getScreenWidth() / 3;

    /**
     * Padding in data units before and after the day, so the centre indicator can reach time 0 and
     * time 1. Pinch and animated zoom set it to half the viewport width: with viewport.left at 0,
     * the centre is then exactly at day time 0.
     */
    private static float halfSpan = 0.12f;
    /**
     * Total scrollable data width, the day (1) plus padding on both sides; it is recomputed
     * whenever halfSpan changes.
     */
    private static float contentWidth = 1f + 2 * halfSpan;
    /**
     * Static, like maxDegree, unit, circleRadius and todayMode, so every instance of this view
     * shares and overwrites these values.
     */
    private static Calendar calendar;
    /**
     * Value that maps to data y = 1; series values are divided by it for plotting and tick values
     * are multiplied by it for labels.
     */
    private static double maxDegree;
    private static String unit;
    private static float circleRadius;

    private Context context;
    private int labelWidth = 1;
    private int lastLabelWidth = 1;
    private int labelSeparation;
    private int textHeight;
    private PointF focusPoint = new PointF();
    private RectF savedViewport = new RectF();
    /**
     * Ratio of circleRadius to the view width once onMeasure or onSizeChanged has run; it widens
     * the accepted range in interpolateDegree and interpolateValue slightly past the padded day.
     */
    private float scaleFactor;
    private float labelTextSize;
    private float gridThickness;
    private float dataThickness;
    private float indicatorThickness;
    private float[] labelX = new float[0];
    private float[] labelY = new float[0];
    private float[] gridLines = new float[0];
    private float[] gridPoints = new float[0];
    /**
     * Holds four floats per segment (x0, y0, x1, y1) for sampleCount + 1 slots; drawDataLines
     * writes at most index sampleCount * 4 + 3.
     */
    private float[] dataPoints = new float[(sampleCount + 1) * 4];
    private int triangleHeight;

    private ScaleGestureDetector scaleDetector;
    private OverScroller scroller;
    private GestureDetectorCompat gestureDetector;
    private Point scrollRange = new Point();
    private ZoomAnimator zoomAnimator;

    private static boolean todayMode;

    private final TickLabels xTicks = new TickLabels();
    private final TickLabels yTicks = new TickLabels();

    /**
     * Visible part of the data space in data units: left/right are x, and top/bottom are y, where
     * y increases upward on screen.
     */
    private RectF viewport = new RectF(0f, 0f, contentWidth, 1f);
    private Rect contentRect = new Rect();

    private Paint backgroundPaint;
    private Paint gridPaint;
    private Paint labelBgPaint;
    private Paint labelPaint;
    private Paint indicatorPaint;
    private Paint transparentPaint;
    private Paint outsidePaint;
    private Paint vignettePaint;
    private Paint[] dataPaints;

    private Bitmap[] markerBitmaps;
    /**
     * Series in drawing order; index k selects the paint and marker bitmap, wrapping by the
     * palette length.
     */
    private List<GraphData> dataList = null;
    private List<GraphIcon> icons;
    private boolean hideIcons;
    private MarkerIconGenerator iconGenerator;
    private GraphDataListener dataListener;
    /**
     * Copy of values from the previous draw, used so onDataChanged fires only when the centre
     * values change.
     */
    private double[] lastValues;

    /**
     * Per-series label and value at the centre indicator, filled on each draw by drawValueMarkers
     * and sized by setData.
     */
    String[] labels;
    double[] values;

    public ScrollableGraph(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.context = context;

        Resources res = getResources();

        gridThickness = res.getDimensionPixelSize(R.dimen.graph_grid_thickness);
        labelTextSize = res.getDimensionPixelSize(R.dimen.graph_label_textsize_fuel);
        dataThickness = res.getDimensionPixelSize(R.dimen.graph_data_thickness);
        indicatorThickness = res.getDimensionPixelSize(R.dimen.graph_indicator_thickness);

        circleRadius = res.getDimensionPixelSize(R.dimen.graph_circle_radius);
        // getWidth() is read before layout here; onMeasure and onSizeChanged replace this value
        // with circleRadius divided by the width.
        scaleFactor = (float) getWidth() / circleRadius;
        res.getDimensionPixelSize(R.dimen.graph_label_bg_padding);
        res.getDimensionPixelSize(R.dimen.graph_label_bg_padding_top);
        triangleHeight = res.getDimensionPixelSize(R.dimen.graph_triangle_height);
        res.getDimensionPixelOffset(R.dimen.graph_triangle_width);

        initPaints(context);

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        // With quick scale off, double-tap-and-drag is not read as a pinch, so double taps reach
        // onDoubleTap.
        scaleDetector.setQuickScaleEnabled(false);

        scroller = new OverScroller(context);
        zoomAnimator = new ZoomAnimator(context);
    }

    private void initPaints(Context context) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.graph_bg));

        gridPaint = new Paint();
        gridPaint.setColor(ContextCompat.getColor(context, R.color.graph_grid));
        gridPaint.setStrokeWidth(gridThickness);
        gridPaint.setStyle(Style.STROKE);

        labelBgPaint = new Paint();
        labelBgPaint.setColor(ContextCompat.getColor(context, R.color.graph_label_bg));
        labelBgPaint.setStrokeWidth(gridThickness * 2);

        labelPaint = new Paint();
        labelPaint.setColor(ContextCompat.getColor(context, R.color.graph_label));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Style.FILL);
        textHeight = (int) Math.abs(labelPaint.getFontMetrics().top);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.graph_indicator));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorThickness);

        transparentPaint = new Paint();
        transparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));

        outsidePaint = new Paint();
        outsidePaint.setDither(true);
        outsidePaint.setColor(ContextCompat.getColor(context, R.color.white));

        vignettePaint = new Paint();
        vignettePaint.setDither(true);

        // One stroke paint per palette colour. The same paints are switched to FILL by
        // drawValueMarkers and back to STROKE by drawDataLines, so each drawing step sets the
        // style it needs.
        dataPaints = new Paint[GraphPalette.INSTANCE.getColors().length];
        for (int i = 0; i < GraphPalette.INSTANCE.getColors().length; ++i) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, GraphPalette.INSTANCE.getColors()[i]));
            paint.setAntiAlias(true);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(dataThickness);
            paint.setStrokeCap(Cap.ROUND);
            dataPaints[i] = paint;
        }

        // Marker bitmaps follow the palette order, so series k gets the same colour and marker
        // index.
        markerBitmaps = new Bitmap[GraphPalette.INSTANCE.getMarkerIcons().length];
        for (int i = 0; i < GraphPalette.INSTANCE.getMarkerIcons().length; ++i) {
            BitmapUtil bitmap_util = BitmapUtil.INSTANCE;
            markerBitmaps[i] = bitmap_util.drawableToBitmap(
                    ContextCompat.getDrawable(context, GraphPalette.INSTANCE.getMarkerIcons()[i]));
        }
        labelSeparation = getResources().getDimensionPixelSize(R.dimen.graph_label_separation);
    }

    /**
     * Covers the area outside contentRect in white: the left strip up to the right-aligned y
     * labels (plus 15 px), the strip under the content on the left and the strip right of the
     * content. It then lays the radial vignette over the full-width content band.
     * measureLabelWidth runs first so the left strip matches the current label width.
     */
    private void drawBorder(Canvas canvas) {
        measureLabelWidth();

        canvas.drawRect(
                getLeft(),
                contentRect.top,
                getLeft() + contentRect.left + lastLabelWidth + 15,
                contentRect.bottom, outsidePaint
        );

        canvas.drawRect(
                getLeft(),
                contentRect.bottom,
                getLeft() + contentRect.left,
                canvas.getHeight(),
                outsidePaint
        );

        canvas.drawRect(
                contentRect.right,
                contentRect.top,
                getRight(),
                canvas.getHeight(),
                outsidePaint
        );

        canvas.drawRect(
                getLeft(),
                contentRect.top,
                getRight(),
                contentRect.bottom,
                vignettePaint
        );
    }

    /**
     * Draws only odd-indexed y ticks, so with 19 ticks there are 9 labels. Each is right-aligned
     * at contentRect.left + lastLabelWidth and centred vertically on its grid line by adding half
     * the text height to the baseline.
     */
    private void drawYLabels(Canvas canvas) {
        labelBgPaint.setStyle(Style.FILL);
        labelPaint.setTextAlign(Align.RIGHT);
        for (int i = 1; i < yTicks.count; i += 2) {
            canvas.drawText(yTicks.labels[i],
                    contentRect.left + lastLabelWidth,
                    labelY[i] + textHeight / 2,
                    labelPaint);
        }
    }

    /**
     * Maps the viewport into a virtual pixel canvas of size scrollRange, so OverScroller can fling
     * in pixels. Example: content width 600 px, contentWidth 1.24 and viewport width 0.5 give
     * scrollRange.x 1488; a viewport.left of 0.31 starts at 372, and the fling may run from 0 to
     * 888. Y is measured from the top, as 1 - bottom.
     */
    private void fling(int velocityX, int velocityY) {
        computeScrollRange(scrollRange);

        savedViewport.set(viewport);
        int startX = (int) (scrollRange.x * (savedViewport.left - 0) / (contentWidth - 0));
        int startY = (int) (scrollRange.y * (1 - savedViewport.bottom) / (1 - 0));

        // Stops any running fling so the new one starts from the current viewport instead of the
        // old scroller position.
        scroller.forceFinished(true);
        scroller.fling(
                startX,
                startY,
                velocityX,
                velocityY,
                0,
                scrollRange.x - contentRect.width(),
                0,
                scrollRange.y - contentRect.height(),
                contentRect.width() / 2,
                contentRect.height() / 2);
        ViewCompat.j0(this);
    }

    /**
     * Returns the normalised y (degree / maxDegree) of the newest sample strictly before the query
     * time, holding each value until the next sample; it returns -1 when the query falls outside
     * the padded range or past span. The query is in data x and is shifted by halfSpan into day
     * time. Example: samples at 0.1 (30) and 0.5 (45), maxDegree 90 and day time 0.3 give 30/90 =
     * 0.333.
     */
    private float interpolateDegree(float timePercentage, GraphDataValue[] values) {
        double minDiff = 1.0d;
        float percentage = -1;
        int length = values.length;
        if (length == 0) {
            return percentage;
        }

        // Accepts x up to halfSpan * scaleFactor outside the padded day on either side; anything
        // further out returns -1.
        if (timePercentage < halfSpan - (halfSpan * scaleFactor) ||
                timePercentage > (halfSpan * scaleFactor) + contentWidth - halfSpan) {
            return percentage;
        }


        timePercentage = timePercentage - halfSpan;
        float span;
        // In today mode the line stops at the current time of day instead of running to the end of
        // the padded width.
        if (todayMode) {
            span = getTodayFullPercentage();
        } else {
            span = (contentWidth - halfSpan * 2) + (halfSpan * scaleFactor);
        }
        if (timePercentage > span) {
            return percentage;
        }

        for (GraphDataValue graphDataValue : values) {
            if (timePercentage - graphDataValue.getTimePercentage() > 0 &&
                    (timePercentage - graphDataValue.getTimePercentage() < minDiff)) {
                percentage = (float) (graphDataValue.getDegree() / maxDegree);
                minDiff = timePercentage - graphDataValue.getTimePercentage();
            }
        }

        // No sample lies strictly before the query (the query is at or before the first sample).
        // Queries near the end of span, within 1 percent, take the last sample and all others take
        // the first.
        if (percentage == -1 && values.length > 0) {
            if (timePercentage >= span / 1.01f) {
                percentage = (float) (values[values.length - 1].getDegree() / maxDegree);
            } else {
                percentage = (float) (values[0].getDegree() / maxDegree);
            }
        }

        return percentage;
    }

    /**
     * Same lookup as interpolateDegree, but it returns the raw degree for the listener instead of
     * a normalised y. -1000 marks an out-of-range query and also triggers the first/last fallback.
     */
    private double interpolateValue(float timePercentage, GraphDataValue[] values) {
        double minDiff = 1.0d;
        double result = -1000;
        int length = values.length;
        if (length == 0) {
            return result;
        }

        if (timePercentage < halfSpan - (halfSpan * scaleFactor) ||
                timePercentage > (halfSpan * scaleFactor) + contentWidth - halfSpan) {
            return result;
        }

        timePercentage = timePercentage - halfSpan;
        float span;
        if (todayMode) {
            span = getTodayFullPercentage();
        } else {
            span = (contentWidth - halfSpan * 2) + (halfSpan * scaleFactor);
        }
        if (timePercentage > span) {
            return result;
        }

        for (GraphDataValue graphDataValue : values) {
            if (timePercentage - graphDataValue.getTimePercentage() > 0 &&
                    (timePercentage - graphDataValue.getTimePercentage() < minDiff)) {
                result = graphDataValue.getDegree();
                minDiff = timePercentage - graphDataValue.getTimePercentage();
            }
        }

        if (result == -1000 && values.length > 0) {
            if (timePercentage >= span / 1.01f) {
                result = values[values.length - 1].getDegree();
            } else {
                result = values[0].getDegree();
            }
        }

        return result;
    }

    /**
     * Data x to pixel x. Example: contentRect.left 40, width 600, viewport.left 0.2 and width 0.4
     * map x 0.4 to 40 + 600 * 0.2 / 0.4 = 340.
     */
    private float toPixelX(float x) {
        return contentRect.left + contentRect.width() * (x - viewport.left) / viewport.width();
    }

    /**
     * Data y to pixel y, flipped so viewport.top lands on contentRect.bottom and larger y values
     * are drawn higher.
     */
    private float toPixelY(float y) {
        return contentRect.bottom - contentRect.height() * (y - viewport.top) / viewport.height();
    }

    /**
     * Converts a data x into seconds since midnight for DateUtil. Example: x = halfSpan + 0.5
     * gives 720 minutes, then 43200 seconds. Ticks in the padding before or after the day get an
     * empty label.
     */
    private String formatTime(double x) {
        if (x < halfSpan || x > (contentWidth - halfSpan))
            return "";

        double backToMinutes = (x - halfSpan) * (24 * 60);
        long time = ((long) backToMinutes) * 60;
        return DateUtil.INSTANCE.formatTimeOfDay(time, context, null);
    }

    /**
     * Scales a normalised y back to a value and rounds it to a whole number followed by the unit;
     * y 0.5 with maxDegree 90 becomes "45 " plus the unit.
     */
    private static String formatDegree(double y) {
        return (int) ((double) Math.round(y * maxDegree)) +
                " " +
                unit;
    }

    /**
     * Inverse of toPixelX/toPixelY. It returns false and leaves out unchanged when the point is
     * outside contentRect, so callers act only on touches inside the chart.
     */
    private boolean screenToData(float x, float y, PointF out) {
        if (!contentRect.contains((int) x, (int) y))
            return false;

        out.set(
                viewport.left
                        + viewport.width()
                        * (x - contentRect.left)
                        / contentRect.width(),
                viewport.top
                        + viewport.height()
                        * (y - contentRect.bottom)
                        / -contentRect.height());

        return true;
    }

    private void notifyDataChanged() {
        if (dataListener != null) {
            dataListener.onDataChanged(labels, values, unit);
        }
    }

    /**
     * Pinch zoom changes only the viewport width and keeps the data point under the fingers fixed
     * on screen; the height stays the same.
     */
    private final SimpleOnScaleGestureListener scaleListener = new SimpleOnScaleGestureListener() {
        private PointF focalPoint = new PointF();
        private float lastSpan;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Stores the finger span at the start; each onScale step compares the new span with
            // the last accepted one.
            lastSpan = ScaleGestureHelper.getCurrentSpan(detector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float currentSpan = ScaleGestureHelper.getCurrentSpan(detector);
            float oldWidth = viewport.width();
            // Spreading fingers gives a larger currentSpan and a narrower viewport, which zooms
            // in. For example, a span going from 200 to 250 px turns width 0.5 into 0.4.
            float width = lastSpan / currentSpan * viewport.width();
            float height = viewport.height();

            // A rejected width returns before lastSpan is updated, so the next step is measured
            // from the last accepted span.
            if (isZoomOutOfRange(width)) {
                return true;
            }

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            screenToData(focusX, focusY, focalPoint);

            viewport.set(
                    focalPoint.x - (focusX - contentRect.left) * width / contentRect.width(),
                    focalPoint.y - (contentRect.bottom - focusY) * height / contentRect.height(),
                    0f,
                    0f
            );

            viewport.right = viewport.left + width;
            viewport.bottom = viewport.top + height;

            // The padding follows the new width so the centre indicator can still reach both ends
            // of the day. The shift by half the width change then keeps the view centred before
            // clamping.
            halfSpan = width / 2;

            contentWidth = halfSpan * 2 + 1f;
            gridLinesMove(viewport.left + ((width - oldWidth) / 2), 0);

            clampViewport();
            ViewCompat.j0(ScrollableGraph.this);

            lastSpan = currentSpan;
            return true;
        }
    };

    private final SimpleOnGestureListener gestureListener = new SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Stores the viewport at touch-down, because the zoom animation scales from
            // savedViewport; it also halts any fling in progress.
            savedViewport.set(viewport);

            scroller.forceFinished(true);
            ViewCompat.j0(ScrollableGraph.this);

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoomAnimator.forceFinished(true);
            if (screenToData(e.getX(), e.getY(), focusPoint)) {
                // Starts a zoom that, through computeScroll, narrows the viewport to three
                // quarters of savedViewport around the tapped data point. Taps outside contentRect
                // only stop the running zoom.
                zoomAnimator.startZoom(1f / 4);
            }
            ViewCompat.j0(ScrollableGraph.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocities are negated because the scroller offset grows as content moves left,
            // opposite to the finger direction.
            fling((int) -velocityX, (int) -velocityY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Converts the finger distance in pixels to data units. Example: 60 px across a 600 px
            // content width at viewport width 0.4 is 0.04. The y term is negated because data y
            // grows upward.
            float deltaX = distanceX * viewport.width() / contentRect.width();
            float deltaY = -distanceY * viewport.height() / contentRect.height();

            computeScrollRange(scrollRange);

            gridLinesMove(viewport.left + deltaX, viewport.bottom + deltaY);
            return true;
        }
    };

    /**
     * Rounds to one significant digit. Example: 0.037 gives log10 -1.43, ceil -1, scale 100,
     * round(3.7) = 4 and so 0.04; 0.37 gives scale 10 and so 0.4.
     */
    private float roundNice(double x) {
        float scale = (float) Math.pow(10, 1 - (int) (float) Math.ceil((float) Math.log10(x < 0 ? -x : x)));
        return Math.round(x * scale) / scale;
    }

    /**
     * Moves the viewport so x becomes its left edge and y its bottom edge, clamped into [0,
     * contentWidth - width] and [height, 1]. Passing 0 for y therefore pins the top to 0.
     */
    private void gridLinesMove(float x, float y) {
        float width = viewport.width();
        float height = viewport.height();

        x = Math.max(0f, Math.min(x, contentWidth - width));
        y = Math.max(0f + height, Math.min(y, 1f));

        viewport.set(x, y - height, x + width, y);
        ViewCompat.j0(this);
    }

    /**
     * With the reset today-mode width of 2 * halfSpan, putting the left edge at the current day
     * fraction places the centre indicator exactly on the current time.
     */
    private void scrollToToday() {
        if (values != null && values.length > 0) {
            float posX = getTodayFullPercentage();
            gridLinesMove(posX, 0);
        }
    }

    /**
     * Minutes since midnight in the stored calendar, divided by 1440; 18:00 gives 1080 / 1440 =
     * 0.75. calendar is set only by setData in today mode and holds the moment of that call, so
     * this may run only in today-mode paths.
     */
    private static float getTodayFullPercentage() {
        float hours = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        float posX = hours / (24 * 60);

        return posX;
    }

    /**
     * Finds the largest value across all series and adds 20 percent headroom before rounding.
     * Example: a maximum of 50 becomes 60, and the loop then raises it to 63.
     */
    private void computeMaxDegree() {
        double mn = 10000;
        double mx = -10000;
        for (GraphData data : dataList) {
            for (GraphDataValue dataValue : data.getGraphDataValues()) {
                if (dataValue.getDegree() > mx) {
                    mx = dataValue.getDegree();
                }
                if (dataValue.getDegree() < mn) {
                    mn = dataValue.getDegree();
                }
            }
        }

        double rounded = 0;

        // round the maximum up to a multiple of 9
        for (rounded = Math.round(mx + (mx * 0.2f)); (rounded / 9.0) % 1.0 != 0; rounded += 1.0) {
        }

        maxDegree = rounded;
    }

    /**
     * Measures the topmost y label that drawYLabels actually draws. With an odd count above 1, the
     * last index is even and not drawn, so the one before it is used. With no ticks, the x label
     * width is used.
     */
    private void measureLabelWidth() {
        if (yTicks.count > 0) {
            if (yTicks.count != 1 && yTicks.count % 2 != 0) {
                lastLabelWidth = (int) labelPaint.measureText(
                        yTicks.labels[yTicks.labels.length - 2]);
            } else {
                lastLabelWidth = (int) labelPaint.measureText(
                        yTicks.labels[yTicks.labels.length - 1]);
            }
        } else {
            lastLabelWidth = labelWidth;
        }
    }

    /**
     * Size in pixels of the whole data space at the current zoom, the virtual canvas the fling and
     * computeScroll work in.
     */
    private void computeScrollRange(Point out) {
        out.set((int) (contentRect.width() * (contentWidth - 0) / viewport.width()),
                (int) (contentRect.height() * (1 - 0) / viewport.height()));
    }

    /**
     * Returns the palette's series count whatever chartId is passed.
     */
    public int getSeriesCount(int chartId) {
        return GraphPalette.INSTANCE.getSeriesCount();
    }

    /**
     * Restores the default padding and the full-height viewport at time 0. Today mode shows a
     * width of 2 * halfSpan, so the indicator starts at day time 0. Other modes show width 1 and
     * then animate a zoom to a quarter of that width around the centre.
     */
    public void resetView() {
        halfSpan = 0.12f;
        contentWidth = 1f + 2 * halfSpan;
        float value = 0.12f * 2;

        if (!todayMode) {
            value = 1;
        } else {
            value = value * 1;
        }
        viewport.set(0, 0, value, 1f);

        clampViewport();
        ViewCompat.j0(this);

        if (!todayMode) {
            animateZoom(0.75f);
        }
    }

    /**
     * Replaces the series and settings, then either resets the view (today mode also scrolls to
     * now) or keeps the viewport and only redraws. values and labels are reallocated to the series
     * count; a count change makes the next draw differ from lastValues and notify the listener.
     */
    public void setData(List<GraphData> dataList, boolean todayMode, String metric, TimeZone timeZone,
                        List<GraphIcon> raw_icons, boolean hideIcons, boolean keepOldView, m_2 fragmentManager) {
        if (iconGenerator == null) {
            iconGenerator = new MarkerIconGenerator(context);
            iconGenerator.makeFuelStopIcon(false);
            iconGenerator.makeFuelStopIcon(true);
        }
        this.todayMode = todayMode;
        this.hideIcons = hideIcons;
        this.dataList = dataList;
        icons = raw_icons;
        // X-tick spacing uses 70 percent of the width of a formatted midnight label as the
        // per-label width.
        labelWidth = (int) (labelPaint.measureText(
                DateUtil.INSTANCE.formatTimeOfDay(0L, context, null)) * 0.7);

        scroller.forceFinished(true);
        if (todayMode) {
            calendar = Calendar.getInstance(timeZone);
        }
        values = new double[this.dataList.size()];
        labels = new String[this.dataList.size()];
        unit = metric;
        computeMaxDegree();
        if (!keepOldView) {
            resetView();
            if (todayMode) {
                scrollToToday();
            }
        } else {
            ViewCompat.j0(this);
        }
    }

    /**
     * Starts an animated zoom around the viewport centre; computeScroll sets the width to (1 -
     * current zoom) of savedViewport, so an argument of 0.75 aims at a quarter of the current
     * width.
     */
    public void animateZoom(float out) {
        savedViewport.set(viewport);
        zoomAnimator.forceFinished(true);
        zoomAnimator.startZoom(out);
        focusPoint.set((viewport.right + viewport.left) / 2, (viewport.bottom + viewport.top) / 2);
        ViewCompat.j0(this);
    }

    /**
     * Advances the fling and zoom animations one frame each; the view is invalidated again while
     * the zoom runs or a fling overshoots.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();

        boolean needsInvalidate = false;

        if (scroller.computeScrollOffset()) {
            computeScrollRange(scrollRange);
            int offsetX = scroller.getCurrX();
            int offsetY = scroller.getCurrY();
            // Overscroll only counts on an axis where the viewport does not already cover the
            // whole data range.
            boolean canScrollX = viewport.left > 0 || viewport.right < contentWidth;
            boolean canScrollY = viewport.top > 0 || viewport.bottom < 1;

            if (canScrollX && offsetX < 0 || canScrollX && offsetX > scrollRange.x -
                    contentRect.width()) {
                needsInvalidate = true;
            }
            if (canScrollY && offsetY < 0 || canScrollY && offsetY > scrollRange.y -
                    contentRect.height()) {
                needsInvalidate = true;
            }

            // Maps scroller pixel offsets back to data units: x becomes the left edge, and y,
            // counted from the top, becomes the bottom edge as 1 - offset / range.
            float viewportOffsetX = 0 + offsetX * (contentWidth - 0) / scrollRange.x;
            float viewportOffsetY = 1 - offsetY * (1f - 0) / scrollRange.y;
            gridLinesMove(viewportOffsetX, viewportOffsetY);
        }

        if (zoomAnimator.computeZoom()) {
            float p = 1 - zoomAnimator.getCurrZoom();
            float oldWidth = savedViewport.width();
            float width = p * savedViewport.width();
            // An out-of-range width ends this frame without moving the viewport or invalidating,
            // so the animation stops there.
            if (isZoomOutOfRange(width)) {
                return;
            }
            float height = savedViewport.height();
            // px and py are the focus point's relative position in the saved viewport, so the new
            // viewport keeps the focus at the same spot on screen.
            float px = (focusPoint.x - savedViewport.left) / savedViewport.width();
            float py = (focusPoint.y - savedViewport.top) / savedViewport.height();

            viewport.set(focusPoint.x - px * width,
                    focusPoint.y - py * height,
                    focusPoint.x + (1 - px) * width,
                    focusPoint.y + (1 - py) * height);

            halfSpan = width / 2;
            contentWidth = halfSpan * 2 + 1f;

            gridLinesMove(viewport.left + ((width - oldWidth) / 2), 0);
            clampViewport();
            needsInvalidate = true;
        }

        if (needsInvalidate) {
            ViewCompat.j0(this);
        }
    }

    /**
     * Allowed viewport widths are 0.027 to 1.2 data units, that is about 39 minutes up to 1.2 days
     * of a 1440-minute day.
     */
    private boolean isZoomOutOfRange(float width) {
        if (width < 0.027f || width > 1.2f) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the viewport inside [0, contentWidth] × [0, 1]. nextUp keeps right above left and
     * bottom above top, so divisions by viewport.width() and height() never see zero.
     */
    private void clampViewport() {
        viewport.left = Math.max(0, viewport.left);
        viewport.top = Math.max(0, viewport.top);
        viewport.bottom = Math.max(Math.nextUp(viewport.top), Math.min(1f, viewport.bottom));
        viewport.right = Math.max(Math.nextUp(viewport.left), Math.min(contentWidth, viewport.right));
    }

    /**
     * Builds x ticks at whole multiples of a rounded step between start and stop, with time
     * labels. Example: content width 600, labelWidth 50 and span 0.24 give maxTicks 6 minus 2 = 4
     * and step roundNice(0.06) = 0.06. Order is 10^(int)(-1.22) = 0.1, so the ratio 0.6 truncates
     * to 0 and the step stays. The arrays only grow and are reused, so count, not length, bounds
     * the valid entries.
     */
    private void computeXTicks(float start, float stop, int maxTicks, TickLabels out) {
        double span = stop - start;
        maxTicks -= span > 0.09 ? 2 : 0;
        if (maxTicks <= 0 || span <= 0) {
            out.values = new float[0];
            out.labels = new String[0];
            out.count = 0;
            return;
        }

        double step = roundNice(span / maxTicks);
        double order = Math.pow(10, (int) Math.log10(step));
        if ((int) (step / order) > 5) {
            step = Math.floor(10 * order);
        }

        // l is the first step multiple at or after start; h is the last one at or before stop,
        // nudged up by nextUp so float error cannot drop it from the counting loop.
        double l = Math.ceil(start / step) * step;
        double h = Math.nextUp(Math.floor(stop / step) * step);

        int count = 0;
        for (double x = l; x <= h; x += step) {
            ++count;
        }

        out.count = count;
        if (out.values.length < count) {
            out.values = new float[count];
            out.labels = new String[count];
        }

        double next = l;
        for (int i = 0; i < count; ++i, next += step) {
            out.values[i] = (float) next;
            out.labels[i] = formatTime(next);
        }

        int precision = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /**
     * Same step computation as computeXTicks, but the count is forced to 19 starting at l. For a
     * viewport of height 1, step roundNice(1/19) = 0.05 gives ticks 0, 0.05 … 0.9, labelled as
     * values.
     */
    private void computeYTicks(float start, float stop, int maxTicks, TickLabels out) {
        double span = stop - start;
        if (maxTicks == 0 || span <= 0) {
            out.values = new float[0];
            out.labels = new String[0];
            out.count = 0;
            return;
        }

        double step = roundNice(span / maxTicks);
        double order = Math.pow(10, (int) Math.log10(step));
        if ((int) (step / order) > 5) {
            step = Math.floor(10 * order);
        }

        double l = Math.ceil(start / step) * step;
        double h = Math.nextUp(Math.floor(stop / step) * step);

        int count = 0;
        for (double x = l; x <= h; x += step) {
            ++count;
        }
        count = 19;
        // the y axis always uses a fixed number of ticks
        out.count = count;
        if (out.values.length < count) {
            out.values = new float[count];
            out.labels = new String[count];
        }

        double next = l;
        for (int i = 0; i < count; ++i, next += step) {
            out.values[i] = (float) next;
            out.labels[i] = formatDegree(next);
        }

        int precision = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /**
     * Fills the background, computes both tick sets, converts them to pixels and draws horizontal
     * grid lines, the x-label band with its labels, and the centre indicator. The label and line
     * arrays only grow, so the tick counts bound their use.
     */
    private void drawGrid(Canvas canvas) {
        canvas.drawColor(backgroundPaint.getColor());

        computeXTicks(viewport.left, viewport.right, contentRect.width() / labelWidth / 2, xTicks);
        computeYTicks(viewport.top, viewport.bottom, 19, yTicks);

        if (labelX.length < xTicks.count) {
            labelX = new float[xTicks.count];
        }

        if (labelY.length < yTicks.count) {
            labelY = new float[yTicks.count];
        }

        if (gridLines.length < xTicks.count * 4) {
            gridLines = new float[xTicks.count * 4];
        }

        if (gridPoints.length < yTicks.count * 4) {
            gridPoints = new float[yTicks.count * 4];
        }

        for (int i = 0; i < xTicks.count; ++i) {
            labelX[i] = toPixelX(xTicks.values[i]);
        }

        for (int i = 0; i < yTicks.count; ++i) {
            labelY[i] = toPixelY(yTicks.values[i]);
        }

        int i;
        // Each grid line takes four floats (x0, y0, x1, y1) across the full content width; y is
        // floored to a whole pixel row.
        for (int k = 0; k < yTicks.count; k++) {
            gridPoints[k * 4] = contentRect.left;
            gridPoints[(k * 4) + 1] = (float) Math.floor(labelY[k]);
            gridPoints[(k * 4) + 2] = (float) contentRect.right;
            gridPoints[(k * 4) + 3] = (float) Math.floor(labelY[k]);
        }

        canvas.drawLines(gridPoints, 0, yTicks.count * 4, gridPaint);//for y

        labelBgPaint.setStyle(Style.FILL);
        canvas.drawRect(contentRect.left, contentRect.bottom + textHeight + labelSeparation,
                getWidth(), contentRect.bottom, labelBgPaint);
        labelPaint.setTextAlign(Align.CENTER);

        for (i = 0; i < xTicks.count; ++i) {
            canvas.drawText(xTicks.labels[i],
                    labelX[i],
                    contentRect.bottom + textHeight + labelSeparation / 2,
                    labelPaint);
        }

        indicatorPaint.setStrokeWidth(indicatorThickness);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // Equals contentRect.left + width / 2, the pixel of the viewport centre that
        // drawValueMarkers reads values at.
        float xPos = ((contentRect.width() + (contentRect.left * 2)) / 2);
        canvas.drawLine(xPos, contentRect.bottom, xPos, 0, indicatorPaint);
    }

    /**
     * Reads every series at the viewport centre, draws its marker there and records its label and
     * raw value. It reports the centre's day time (centre minus halfSpan) on every draw, but
     * reports values only when they differ from the previous draw.
     */
    private void drawValueMarkers(Canvas canvas) {
        if (dataList != null) {
            float posX = viewport.right - viewport.left;
            posX = posX / 2f;
            posX += viewport.left;

            for (Paint paint : dataPaints) {
                paint.setStyle(Paint.Style.FILL);
            }

            for (int k = 0; k < dataList.size(); k++) {
                Bitmap marker_bitmap;
                // Series beyond the palette reuse entry k minus the palette length.
                if (k > markerBitmaps.length - 1) {
                    marker_bitmap = markerBitmaps[k - markerBitmaps.length];
                } else {
                    marker_bitmap = markerBitmaps[k];
                }

                Paint dataPaint;
                if (k > dataPaints.length - 1) {
                    dataPaint = dataPaints[k - dataPaints.length];
                } else {
                    dataPaint = dataPaints[k];
                }

                float posY = interpolateDegree(posX, dataList.get(k).getGraphDataValues());
                canvas.drawBitmap(marker_bitmap, toPixelX(posX) - (float) (marker_bitmap.getWidth() / 2), toPixelY(posY) - (float) (marker_bitmap.getHeight() / 2), dataPaint);

                labels[k] = dataList.get(k).getLabel();
                values[k] = interpolateValue(posX, dataList.get(k).getGraphDataValues());
            }

            if (dataListener != null) {
                dataListener.onPositionChanged(posX - halfSpan);
            }

            if (!Arrays.equals(values, lastValues)) {
                notifyDataChanged();
                // Cloned because values is rewritten in place on the next draw; keeping the same
                // reference would make the comparison always equal.
                lastValues = values.clone();
            }
        }
    }

    /**
     * Draws each series as sampleCount short segments across the viewport, each joining the
     * previous end point to the next sample. A segment is painted transparent when its sample is
     * out of range (-1) or its start lies below the view's height.
     */
    private void drawDataLines(Canvas canvas) {
        if (dataList != null) {
            Paint dataPaint = null;

            for (Paint paint : dataPaints) {
                paint.setStyle(Style.STROKE);
            }
            for (int k = 0; k < dataList.size(); k++) {
                GraphDataValue[] graphDataValues = dataList.get(k).getGraphDataValues();
                int i;
                int j;
                dataPoints[0] = viewport.left;
                dataPoints[1] = toPixelY(
                        interpolateDegree(dataPoints[0], graphDataValues));
                dataPoints[2] = dataPoints[0];
                dataPoints[3] = dataPoints[1];

                for (i = 1; i <= sampleCount; ++i) {
                    float x = viewport.left + viewport.width() / sampleCount * i;
                    float y = interpolateDegree(x, graphDataValues);

                    j = i * 4;
                    dataPoints[j + 0] = dataPoints[j - 2];
                    dataPoints[j + 1] = dataPoints[j - 1];
                    dataPoints[j + 2] = toPixelX(x);
                    dataPoints[j + 3] = toPixelY(y);

                    // toPixelY(-1) places an out-of-range sample at contentRect.bottom plus one
                    // content height when viewport.top is 0, so the segment leaving it is also
                    // hidden whenever that lies below getHeight().
                    if (y == -1 || dataPoints[j + 1] > getHeight()) {
                        dataPaint = transparentPaint;
                    } else {
                        if (k > dataPaints.length - 1) {
                            dataPaint = dataPaints[k - dataPaints.length];
                        } else {
                            dataPaint = dataPaints[k];
                        }
                    }
                    canvas.drawLine(dataPoints[j + 0], dataPoints[j + 1], dataPoints[j + 2], dataPoints[j + 3],
                            dataPaint);
                }
            }
        }
    }

    /**
     * Places each fuel-stop icon on the first series at its time (shifted by halfSpan), with the
     * bitmap's bottom edge on the line; icons therefore need at least one series in dataList.
     */
    private void drawIcons(Canvas canvas) {
        if (icons != null && !hideIcons) {
            for (GraphIcon icon : icons) {
                float posX = halfSpan + icon.getTimePercentage();
                float posY = interpolateDegree(posX, dataList.get(0).getGraphDataValues());
                Bitmap bmpIcon;
                if (icon.getIconType() == GraphIcon.Companion.getTYPE_REFILL()) {
                    bmpIcon = iconGenerator.makeFuelStopIcon(true);
                } else {
                    bmpIcon = iconGenerator.makeFuelStopIcon(false);
                }
                canvas.drawBitmap(bmpIcon, toPixelX(posX) - bmpIcon.getWidth() / 2,
                        toPixelY(posY) - bmpIcon.getHeight(), dataPaints[0]);
            }
        }
    }

    /**
     * Grid first, then lines and icons clipped to contentRect, then the white border and vignette
     * over the edges. Markers and y labels come last so they stay visible on top of the border.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawGrid(canvas);
        int clipRestoreCount = canvas.save();
        canvas.clipRect(contentRect);
        drawDataLines(canvas);
        drawIcons(canvas);
        canvas.restoreToCount(clipRestoreCount);

        drawBorder(canvas);
        drawValueMarkers(canvas);

        drawYLabels(canvas);
    }

    /**
     * Requests the minimum chart size plus padding and the room reserved for labels and the
     * indicator triangle, within the limits of the measure specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Resources res = getResources();
        final int minChartSize = res.getDimensionPixelSize(R.dimen.graph_min_size);
        scaleFactor = circleRadius / (float) getWidth();
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(),
                        View.resolveSize(minChartSize
                                + getPaddingLeft()
                                + labelWidth + triangleHeight
                                + getPaddingRight(), widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(),
                        View.resolveSize(minChartSize
                                + getPaddingTop()
                                + textHeight + triangleHeight
                                + getPaddingBottom(), heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        scaleFactor = circleRadius / (float) w;
        // Vignette centred on the view with a radius of the full width, fading between the two
        // configured whites towards the edges.
        RadialGradient radialGradient = new RadialGradient(
                w / 2, h / 2, w,
                ContextCompat.getColor(context, R.color.white_transp),
                ContextCompat.getColor(context, R.color.white_95),
                Shader.TileMode.CLAMP);
        vignettePaint.setShader(radialGradient);

        // The bottom reserves textHeight plus triangleHeight below the content for the x labels.
        contentRect.set(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - textHeight - triangleHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean retVal = scaleDetector.onTouchEvent(ev);
        // The gesture detector is called before the || so it sees every event even when the scale
        // detector has already handled it.
        retVal = gestureDetector.onTouchEvent(ev) || retVal;
        return retVal || super.onTouchEvent(ev);
    }

    public void setDataListener(GraphDataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Receives the centre time on every draw and the per-series labels and values when they
     * change.
     */
    public interface GraphDataListener {
        void onPositionChanged(float currentTime);

        void onDataChanged(String[] labels, double[] values, String unit);
    }

    /**
     * Reusable tick buffers; only the first count entries of values and labels are valid, since
     * the arrays are not shrunk.
     */
    private static class TickLabels {

        int count;

        float[] values = new float[0];

        String[] labels = new String[0];
    }
}
