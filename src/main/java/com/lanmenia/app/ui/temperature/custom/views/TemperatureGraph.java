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

import com.livegps.R;
import com.lanmenia.app.ui.temperature.domain.model.GraphData;
import com.lanmenia.app.ui.temperature.domain.model.GraphDataValue;
import com.lanmenia.app.utils.DateUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ZoomAnimator;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import unnamed.DeviceUtils;
import unnamed.DrawableUtils;
import unnamed.GestureHelper;
import unnamed.ScaleGestureHelper;

/**
 * Interactive temperature graph that can be scrolled, flung, pinch-zoomed along the X axis
 * and zoomed in by a double tap. Scrolling and zooming are animated.
 */
public class TemperatureGraph extends View {
    /** Number of samples taken across the viewport when drawing a series: a third of the screen width. */
    public static final int sampleCount = DeviceUtils.INSTANCE.getScreenWidth() / 3;
    /** Padding (in data units) on both sides of the timeline. This allows points to be plotted even before the actual
     * start of the timeline, as well as after the end. */
    public static float zoomFraction = 0.12f;
    /** Width of the data range plus the padding on both sides of the plot */
    public static float viewWidth = 1 + 2 * zoomFraction;
    /**
     * Static fields here are shared by every instance of the view; setData or a gesture on one
     * graph changes them for all.
     */
    public static float circleRadius;
    public static boolean isTodayMode;
    public static Calendar todayCalendar;
    /** ------------ Paints, diameters etc ------------ */
    public Paint backgroundPaint;
    public boolean hasLabels;
    public TimeZone timeZone;
    public Paint gridPaint;
    public Paint labelBackgroundPaint;
    public Paint labelPaint;
    /** What is shown when no data point for a step */
    public Paint gapPaint;
    public Paint vignettePaint;
    public Paint[] seriesPaints;
    public Paint supplyPaint;
    public Paint returnPaint;
    public Paint setpointPaint;
    public Paint cargoReturnPaint;
    /** Rectangle of the view that will be plotted */
    public RectF viewport = new RectF(0, 0, viewWidth, 1);
    /** Rectangle within the bounds of the view that represents where will the graph be plotted */
    public Rect plotBounds = new Rect();
    public static String degreeUnit;
    public static double degreeScale;
    public static double degreeOffset;
    /** Approximate label width, derived from the width of a formatted time */
    public int yLabelWidth = 1;
    public double[] seriesValues;
    public double[] previousTimes;
    public String[] seriesLabels;

    public int[] seriesColors = new int[]{
            R.color.primary_green,
            R.color.graph_data_2,
            R.color.graph_data_3,
            R.color.graph_data_4,
            R.color.graph_data_5,
            R.color.graph_data_6,
            R.color.graph_data_7,
    };
    public int[] seriesIconRes = new int[]{
            R.drawable.ic_graph_circle_1,
            R.drawable.ic_graph_circle_2,
            R.drawable.ic_graph_circle_3,
            R.drawable.ic_graph_circle_4,
            R.drawable.ic_graph_circle_5,
            R.drawable.ic_graph_circle_6,
            R.drawable.ic_graph_circle_7,
    };


    public float[] xPixels = new float[0];
    public float[] yPixels = new float[0];
    public float[] verticalLines = new float[0];
    public float[] horizontalLines = new float[0];
    /** Stores coordinates X0, Y0, X1, Y1 */
    public float[] seriesPath = new float[(sampleCount + 1) * 4];
    public int labelSpacing;
    /** Circle radius relative to the view width */
    public float pixelScale;
    /** Ticks of the time (X) axis */
    public final TickSet xTicks = new TickSet();
    /** Ticks of the degree (Y) axis */
    public final TickSet yTicks = new TickSet();
    public GestureHelper gestureHelper;
    public float gridThickness;

    public float labelTextSize;

    public TemperatureGraph(Context context) {
        super(context);
        init(context);
    }

    public TemperatureGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TemperatureGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Method formats degree with the correct mUnit
     * @param degree Degree to be formatted
     */
    public static String formatDegree(double degree) {
        // Inverse of the mapping in findDegree: viewport Y value y becomes y * degreeScale -
        // degreeOffset. With scale 50 and offset 25, y = 0.1 gives -20 and y = 0.5 gives 0.
        // computeDegreeRange never sets a negative offset, so the other branch only matters when
        // the offset is 0.
        double temp = degreeScale * degree;
        return ((int) Math.round(degreeOffset > 0 ? temp - degreeOffset : temp + degreeOffset)) + degreeUnit;
    }

    /**
     * Rounds the number to one significant digit:
     * roundSignificant(0.000464157) returns 0.0005
     *
     * @param value             - a value to round
     */

    public static float roundSignificant(double value) {
        float log = (float) Math.log10(value < 0 ? -value : value);
        // The shift moves the first significant digit just left of the point. For 0.63,
        // ceil(log10) is 0 and the shift is 10, so round(6.3) / 10 = 0.6. For 47, ceil is 2 and
        // the shift is 0.1, so round(4.7) / 0.1 = 50.
        float shift = (float) Math.pow(10, 1 - (int) (float) Math.ceil(log));
        return Math.round(value * shift) / shift;
    }
    public Point maxScroll = new Point();
    public Context context;
    /** Paint for the vertical indicator line in the middle of the plot */
    public Paint indicatorPaint;

    /** Corresponds with {@link #seriesIconRes} */
    public Bitmap[] seriesIcons;
    public Bitmap supplyIcon;
    public Bitmap returnIcon;
    public Bitmap setpointIcon;
    public Bitmap cargoReturnIcon;
    /** Stroke width of the middle indicator line */
    public float indicatorWidth;
    public float labelPaddingH;
    public float labelPaddingTop;
    public float lineWidth;
    public int triangleHeight;
    public int triangleWidth;
    public int labelHeight;
    public OverScroller scroller;
    public boolean initialized = false;

    private static float getTodayFullPercentage() {
        int minutes = todayCalendar.get(Calendar.HOUR_OF_DAY) * 60 + todayCalendar.get(Calendar.MINUTE);
        return minutes / 1440f;
    }

    public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        public PointF focusPoint = new PointF();
        public float previousSpan;
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            previousSpan = ScaleGestureHelper.getCurrentSpanX(detector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float span = ScaleGestureHelper.getCurrentSpanX(detector);
            float oldWidth = viewport.width();
            // Ratio of spans: spreading the fingers from 200 to 400 px halves the width, which
            // zooms in.
            float newWidth = previousSpan / span * viewport.width();
            float newHeight = viewport.height();
            // Rejected steps still consume the event, and previousSpan stays at the last accepted
            // span.
            if (isZoomOutOfRange(newWidth))
                return true;

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            // Get the x,y point on screen and map it to the data point
            screenToData(focusX, focusY, focusPoint);

            // Recompute the viewport bounds
            viewport.set(
                    focusPoint.x - (focusX - plotBounds.left) * newWidth / plotBounds.width(),
                    focusPoint.y - (plotBounds.bottom - focusY) * newHeight / plotBounds.height(), 0, 0);
            viewport.right = viewport.left + newWidth;
            viewport.bottom = viewport.top + newHeight;

            // Padding is kept at half the viewport width, so the viewport centre, where the
            // indicator line and icons sit, can reach both the start and the end of the day. The
            // field is static, so every instance of the view shares it.
            zoomFraction = newWidth / 2;
            viewWidth = 1 + zoomFraction * 2;
            // Passing 0 makes setViewportOrigin pin the viewport's Y range to start at 0.
            setViewportOrigin(viewport.left + (newWidth - oldWidth) / 2, 0);

            // Then clamp the viewport
            clampViewport();
            ViewCompat.postInvalidateOnAnimation(TemperatureGraph.this);
            previousSpan = span;
            return true;
        }
    };

    public final float findDegree(float time, GraphDataValue[] values, int index) {
        // Must stay before the range test, which calls lastTimeOf and reads the last element.
        if (values.length == 0)
            return -1;

        // Range of times for which we plot the points. Last point is the last item of the data series.
        if (time < zoomFraction - zoomFraction * pixelScale || time > viewWidth + zoomFraction * pixelScale - zoomFraction || time - zoomFraction > (isTodayMode ? lastTimeOf(index) : (viewWidth - 2 * zoomFraction + zoomFraction * pixelScale)))
            return -1;

        // -1 marks "no value"; drawSeriesLines paints such samples with the transparent gapPaint.
        // The range test above draws only from slightly before the day's start to slightly after
        // its end. The slack is zoomFraction * pixelScale: a 12 px radius on a 1080 px view gives
        // about 0.011, times 0.12 about 0.0013 of a day, roughly two minutes. In today mode
        // drawing stops at the series' last sample.
        float degree = -1;
        float distance = 1;
        // Viewport X has zoomFraction of padding before the day, so this turns it into a fraction
        // of the day comparable with getTimePercentage().
        time -= zoomFraction;
        // Picks the latest sample strictly before time. distance starts at 1, a full day, so any
        // earlier sample qualifies, and a sample exactly at time is skipped.
        for (GraphDataValue value : values) {
            float difference = time - value.getTimePercentage();
            if (difference > 0 && difference < distance) {
                // Stored as viewport Y, (degree + offset) / scale, so the symmetric degree range
                // maps to 0..1.
                degree = (float) ((value.getDegree() + degreeOffset) / degreeScale);
                distance = time - value.getTimePercentage();
            }
        }
        // No sample precedes time: in the first half of the plotted span the first value is used,
        // in the second half the last.
        if (degree == -1 && values.length > 0) {
            degree = (float) ((time < (isTodayMode ? lastTimeOf(index) : (viewWidth - 2 * zoomFraction + zoomFraction * pixelScale)) / 2 ? values[0].getDegree() + degreeOffset : values[values.length - 1].getDegree() + degreeOffset) / degreeScale);
        }
        return degree;
    }

    public final double findDegreeValue(float time, GraphDataValue[] values, int index) {
        if (values.length == 0)
            return -1000;

        // Range of times for which we plot the points. Last point is the last item of the data series.
        if (time < zoomFraction - zoomFraction * pixelScale || time > viewWidth + zoomFraction * pixelScale - zoomFraction || time - zoomFraction > (isTodayMode ? lastTimeOf(index) : (viewWidth - 2 * zoomFraction + zoomFraction * pixelScale)))
            return -1000;

        // Same lookup as findDegree, but it yields the degree in the display unit and uses -1000
        // as the no-value mark. These values feed seriesValues for the legend.
        double degree = -1000;
        float distance = 1;
        time -= zoomFraction;
        for (GraphDataValue value : values) {
            float difference = time - value.getTimePercentage();
            if (difference > 0 && difference < distance) {
                degree = value.getDegree();
                distance = time - value.getTimePercentage();
            }
        }
        if (degree == -1000 && values.length > 0) {
            degree = time < (isTodayMode ? lastTimeOf(index) : (viewWidth - 2 * zoomFraction + zoomFraction * pixelScale)) / 2 ? values[0].getDegree() : values[values.length - 1].getDegree();
        }
        return degree;
    }

    public final float timeToX(float time) {
        return plotBounds.left + plotBounds.width() * (time - viewport.left) / viewport.width();
    }

    public final float degreeToY(float degree) {
        // Y is flipped: the viewport top, the lowest degree, lands on plotBounds.bottom.
        return plotBounds.bottom - plotBounds.height() * (degree - viewport.top) / viewport.height();
    }

    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            savedViewport.set(viewport);
            // Stop any animation
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(TemperatureGraph.this);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            autoZoomAnimator.forceFinished(true);
            if (screenToData(e.getX(), e.getY(), touchPoint)) {
                autoZoomAnimator.startZoom(0.25f);
            }
            ViewCompat.postInvalidateOnAnimation(TemperatureGraph.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Negated because the scroller position grows opposite to the finger direction.
            fling((int) -velocityX, (int) -velocityY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Pixel distances are converted into viewport (data) units.
            float pixelToDraw = distanceX * viewport.width() / plotBounds.width();
            // Screen Y grows downwards and viewport Y upwards, hence the sign flip. The result
            // moves the viewport bottom.
            float deltaY = -distanceY * viewport.height() / plotBounds.height();

            computeMaxScroll(maxScroll);

            // distanceX is positive when the finger moves left, which moves the viewport later in
            // time.
            setViewportOrigin(viewport.left + pixelToDraw, viewport.bottom + deltaY);
            return true;
        }
    };

    public final void drawYLabels(Canvas canvas) {
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Draws y labels on the left according to degrees
        for (int i = 1; i < yTicks.count; i+=2) {
            // Only odd ticks are labelled: 0.1, 0.3 ... 0.9, which with scale 50 and offset 25
            // read -20, -10, 0, 10, 20. yTicks and yPixels come from drawGrid.
            canvas.drawText(yTicks.labels[i], plotBounds.left + yLabelWidth, yPixels[i] + labelHeight / 2, labelPaint);
        }
    }

    public final void drawVignette(Canvas canvas) {
        canvas.drawRect(getLeft(), plotBounds.top, getRight(), plotBounds.bottom, vignettePaint);
    }

    public void setData(List<GraphData> series, boolean isTodayInternal, boolean isFahrenheit, boolean hasLabels,
                        TimeZone timeZone, boolean isInit) {
        isTodayMode = isTodayInternal;
        this.timeZone = timeZone;
        seriesData = series;
        // 0.7 of a formatted time's width. drawGrid divides the plot width by twice this to get
        // the number of X intervals; it is 1 until the first call.
        yLabelWidth = (int) ((labelPaint.measureText(DateUtil.Companion.formatTime(0L, context, null)) * 0.7));
        // A running fling would otherwise keep moving the viewport after the new data is set.
        scroller.forceFinished(true);
        if (isTodayMode) {
            todayCalendar = Calendar.getInstance(timeZone);
        }

        seriesValues = new double[seriesData.size()];
        seriesLabels = new String[seriesData.size()];
        this.hasLabels = hasLabels;
        // Degree unit changes accordingly (C to F and vice versa)
        updateUnit(isFahrenheit);
        computeDegreeRange(isFahrenheit);
        // In today mode, the first call that is not an init call resets the zoom and moves to the
        // latest sample, once. Later calls only redraw.
        if (isInit || !isTodayMode || initialized) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            resetZoom();
            scrollToStart();
            initialized = true;
        }
    }

    public void setDataListener(DataListener listener) {

    }

    public final void onSeriesChanged(String[] tanks) {

    }

    /**
     * Computes the exact x ticks along with labels.
     * @param start The start of the interval
     * @param end The end of the interval
     * @param intervals How many intervals would fit in the interval. If 0, then no ticks are computed.
     */
    public final void computeXTicks(float start, float end, int intervals, TickSet ticks) {
        double dataDistance = end - start;
        if (intervals == 0 || dataDistance <= 0) {
            ticks.count = 0;
            ticks.positions = new float[0];
            ticks.labels = new String[0];
            return;
        }

        // Rounds 1.2546456E-12 to 0.000000000001
        double tickIncrement = roundSignificant((dataDistance / intervals));

        // Power of ten of the increment
        double targetIncrement = Math.pow(10, (int) Math.log10(tickIncrement));
        // Leading digits above 5 are raised to the next power of ten, so an increment of 7 becomes
        // 10.
        if ((int) (tickIncrement / targetIncrement) > 5) {
            tickIncrement = Math.floor(10 * targetIncrement);
        }
        ////////////////////////////////////////////////////////////////////////
        // Compute min/initial tick (beyond start bounds)
        double tick = Math.ceil(start / tickIncrement) * tickIncrement;
        // Need to nextUp to ensure fencepost "end" is included (floating point error) if end is exact.
        // Compute max/end tick
        double end1 = Math.nextUp(Math.floor(end / tickIncrement) * tickIncrement);

        int countTicks = 0;
        for (double count = tick; count <= end1; count += tickIncrement) {
            countTicks++;
        }
        // count, not positions.length, tells how many entries are valid, since the arrays only
        // grow.
        ticks.count = countTicks;

        // Position array is reallocated if it's not large enough.
        if (ticks.positions.length < countTicks) {
            ticks.positions = new float[countTicks];
            ticks.labels = new String[countTicks];
        }
        // Compute ticks and labels!
        for (int i = 0; i < countTicks; i++) {
            ticks.positions[i] = (float) tick;
            ticks.labels[i] = formatTime(tick);
            tick += tickIncrement;
        }

        // Cache decimals
        if (tickIncrement < 1) {
            ticks.decimals = (int) Math.ceil(-Math.log10(tickIncrement));
        } else {
            ticks.decimals = 0;
        }
    }

    public static class TickSet {
        /** List positions, provided as data units. Display label is stored in parallel in {@link #labels}. */
        public float[] positions = new float[0];
        /** Labels to display along the axis */
        public String[] labels = new String[0];
        /** Number of ticks actually computed and available for display */
        public int count;
        /** The number of decimals to which to round the value when converting to string */
        public int decimals;
    }

    /**
     * Computes the y ticks along with labels. Always ten ticks are produced.
     * @param start The start of the interval
     * @param end The end of the interval
     * @param intervals How many intervals would fit in the interval. If 0, then no ticks are computed.
     */
    public final void computeYTicks(float start, float end, int intervals, TickSet ticks) {
        double dataDistance = end - start;
        if (intervals == 0 || dataDistance <= 0) {
            ticks.count = 0;
            ticks.positions = new float[0];
            ticks.labels = new String[0];
            return;
        }

        // Rounds 0.63 to 0.6
        double tickIncrement = roundSignificant(dataDistance / intervals);

        // Power of ten of the increment
        double targetIncrement = Math.pow(10, (int) Math.log10(tickIncrement));

        if ((int) (tickIncrement / targetIncrement) > 5) {
            tickIncrement = Math.floor(10 * targetIncrement);
        }
        ////////////////////////////////////////////////////////////////////////
        // Compute min/initial tick (beyond start bounds)
        double tick = Math.ceil(start / tickIncrement) * tickIncrement;
        // Need to nextUp to ensure fencepost "end" is included (floating point error) if end is exact.
        // Compute max/end tick
        double end1 = Math.nextUp(Math.floor(end / tickIncrement) * tickIncrement);
        // Y always gets ten ticks, starting at the first multiple at or above start, whatever the
        // range. For 0..1 with 10 intervals the increment is 0.1 and the ticks run from 0 to 0.9.
        int volume = 10;
        for (double count = tick; count <= end1; count += tickIncrement);

        // Position array is reallocated if it's not large enough.
        ticks.count = volume;
        if (ticks.positions.length < volume) {
            ticks.positions = new float[volume];
            ticks.labels = new String[volume];
        }
        // Compute ticks and labels!
        for (int i = 0; i < volume; i++) {
            ticks.positions[i] = (float) tick;
            ticks.labels[i] = formatDegree(tick);
            tick += tickIncrement;
        }

        // Cache decimals
        if (tickIncrement < 1) {
            ticks.decimals = (int) Math.ceil(-Math.log10(tickIncrement));
        } else {
            ticks.decimals = 0;
        }
    }

    /** Ensure the bounds are valid (not exceeding the data range) and correctly ordered */
    public final void clampViewport() {
        // Left and right bounds
        viewport.left = Math.max(0, viewport.left);
        viewport.top = Math.max(0, viewport.top);
        viewport.bottom = Math.max(Math.nextUp(viewport.top), Math.min(1, viewport.bottom));
        // Bottom and right stay at least one ulp above top and left, so width and height are never
        // zero in the divisions of timeToX, degreeToY and onScroll.
        viewport.right = Math.max(Math.nextUp(viewport.left), Math.min(viewWidth, viewport.right));
    }

    public final void updateUnit(boolean isFahrenheit) {
        degreeUnit = "";
        if (isFahrenheit) {
            convertToFahrenheit();
            degreeUnit += "° F";
            return;
        }
        degreeUnit += "° C";
    }

    public final void computeDegreeRange(boolean isFahrenheit) {
        // With no values at all these starting values remain, and the range becomes 12000 on each
        // side.
        double yMin = 10000;
        double yMax = -10000;
        for (GraphData data : seriesData) {
            GraphDataValue[] dataValues = data.getGraphDataValues();
            for (GraphDataValue graphData : dataValues) {
                // Get the highest degree from our data
                if (graphData.getDegree() > yMax) {
                    yMax = graphData.getDegree();
                }
                // Get the lowest degree from our data
                if (graphData.getDegree() < yMin) {
                    yMin = graphData.getDegree();
                }
            }
        }
        // The range is made symmetric around zero: the larger magnitude plus 20% headroom,
        // rounded, then raised to a multiple of five. For readings from -3 to 18 this gives 18,
        // 21.6, 22, 25. Scale 50 and offset 25 then put -25 at the bottom, 0 in the middle and 25
        // at the top.
        yMax = Math.max(Math.abs(yMin), Math.abs(yMax));
        yMax = Math.round(yMax + ((float) 20 / 100) * yMax);
        // yMax is whole after Math.round, so at most four increments are needed.
        while (yMax / 5 % 1 != 0) {
            yMax++;
        }
        degreeScale = yMax * 2;
        degreeScale = isFahrenheit ? degreeScale + 64 : degreeScale;
        degreeOffset = yMax;
    }

    public List<GraphData> seriesData = null;

    public final float lastTimeOf(int i) {
        // Reads the last element as the end of the series, so the series must not be empty.
        GraphDataValue v[] = seriesData.get(i).getGraphDataValues();
        return (v[v.length-1].getTimePercentage());
    }

    public final void drawSeriesIcons(Canvas canvas) {
        if (seriesData == null)
            return;

        // Draw the series icon at the value under the center of the viewport
        float time = (float) (viewport.right - viewport.left) / 2 + viewport.left;

        // Set style to fill for the dots
        Paint dotPaint;
        for (Paint p : seriesPaints) {
            p.setStyle(Paint.Style.FILL);
        }
        String [] tanks = new String[seriesData.size()];
        for (int i=0; i<seriesData.size(); i++) {
            Bitmap icon;
            // Known tanks get their own icon. Other series take the palette icon by index,
            // wrapping once like the paints.
            if(!isIconTank(seriesData.get(i).getTank()))
                icon = i > seriesIcons.length - 1 ? seriesIcons[i - seriesIcons.length] : seriesIcons[i];
            else icon = getIconForTank(seriesData.get(i).getTank());
            dotPaint = i > seriesPaints.length - 1 ? seriesPaints[i - seriesPaints.length] : seriesPaints[i];
            float degree = findDegree(time, seriesData.get(i).getGraphDataValues(), i);
            canvas.drawBitmap(icon, timeToX(time) - icon.getWidth() / 2, degreeToY(degree) - icon.getHeight() / 2, dotPaint);
            seriesLabels[i] = seriesData.get(i).getLabel();
            seriesValues[i] = findDegreeValue(time, seriesData.get(i).getGraphDataValues(), i);
            tanks[i] = seriesData.get(i).getTank();
        }
        // Compared with a clone of the previous values, so onSeriesChanged runs only when a value
        // under the centre changes, and later in-place writes do not alter the snapshot.
        if (!Arrays.equals(seriesValues, previousTimes)) {
            //notify of change (in order to redraw legend)
            onSeriesChanged(tanks);
            previousTimes = seriesValues.clone();
        }
    }

    public final Bitmap getIconForTank(String tank) {
        // tank must not be null. Unknown tanks fall back to the first palette icon.
        if(tank.equals("return")) return returnIcon;
        if(tank.equals("supply")) return supplyIcon;
        if(tank.equals("setpoint")) return setpointIcon;
        if(tank.equals("cargowatch_return")) return cargoReturnIcon;
        return seriesIcons[0];
    }

    public final boolean hasIcon(GraphData graphData) {
        return (isIconTank(graphData.getTank()));

    }

    public boolean isIconTank(String tank) {
        return tank.equals("return") || tank.equals("supply") || tank.equals("setpoint") || tank.equals("cargowatch_return");
    }

    public final Paint getPaintForTank(GraphData graphData) {
        String tank = graphData.getTank();
        if(tank.equals("return")) return returnPaint;
        if(tank.equals("supply")) return supplyPaint;
        if(tank.equals("setpoint")) return setpointPaint;
        if(tank.equals("cargowatch_return")) return cargoReturnPaint;
        return seriesPaints[0];
    }
    public final void drawSeriesLines(Canvas canvas) {
        if (seriesData == null)
            return;
        Paint[] p = seriesPaints;
        // Set style to stroke for the charted line
        for (Paint paint : p) {
            paint.setStyle(Paint.Style.STROKE);
        }
        Paint paint;

        for (int i = 0; i < seriesData.size(); i++) {
            GraphDataValue[] graphData = seriesData.get(i).getGraphDataValues();
            seriesPath[0] = viewport.left;
            seriesPath[1] = degreeToY(findDegree(seriesPath[0], graphData, i));
            // This element will get caught by the loop below so don't increment the x coordinate
            seriesPath[2] = seriesPath[0];
            seriesPath[3] = seriesPath[1];
            // Step line
            for (int j = 1; j <= sampleCount; ++j) {
                float time = viewport.left + (viewport.width() / sampleCount) * j;
                float degree = findDegree(time, graphData, i);
                // Create a segment starting from the endpoint of the previous segment
                seriesPath[j * 4] = seriesPath[(j - 1) * 4 + 2];
                seriesPath[j * 4 + 1] = seriesPath[(j - 1) * 4 + 3];
                seriesPath[j * 4 + 2] = timeToX(time);
                seriesPath[j * 4 + 3] = degreeToY(degree);
                //Set paint to gap if there is no data point at this time
                if (degree == -1 || seriesPath[j * 4 + 1] > getHeight()) {
                    paint = gapPaint;
                } else {
                    // The palette wraps only once: from the eighth series on, index i uses i - 7,
                    // so at most 14 series have a paint.
                    paint = !isTodayMode ? p[i > p.length-1 ? i-p.length : i] : p[i > p.length-1 ? i-p.length : i];
                    if(hasIcon(seriesData.get(i)))
                        paint = getPaintForTank(seriesData.get(i));
                }
                canvas.drawLine(seriesPath[j * 4], seriesPath[j * 4 + 1], seriesPath[j * 4 + 2], seriesPath[j * 4 + 3], paint);
            }
        }
    }

    public interface DataListener {
    }

    /**
     * Converts a time position of the viewport to a time label
     * @param time Time that has to be formatted
     */
    public final String formatTime(double time) {
        // Ticks in the padding before and after the day get empty labels.
        if ((time < zoomFraction || time > viewWidth - zoomFraction))
            return "";

        // Minutes of the day
        double localTimeMargin = (time - zoomFraction) * 1440;
        // With zoomFraction 0.12, time 0.62 is half the day: 720 minutes, or 43200 seconds.
        // Minutes are truncated to whole numbers.
        long timeSeconds = Double.valueOf(localTimeMargin).longValue() * 60;
        return DateUtil.Companion.formatTime(timeSeconds, context, null);
    }

    /**
     * Returns false and leaves result unchanged for points outside the plot. onDoubleTap then sets
     * no target scale and touchPoint keeps its previous value.
     */
    public final boolean screenToData(float screenX, float screenY, PointF result) {
        // First, make sure the screen point is within the plot bounds
        if (!plotBounds.contains((int) screenX, (int) screenY)) {
            return false;
        }
        // Next, map the point to the coordinates of viewport
        result.set(viewport.left + viewport.width() * (screenX - plotBounds.left) / plotBounds.width(),
                viewport.top + viewport.height() * (screenY - plotBounds.bottom) / -plotBounds.height());
        return true;
    }

    public final void init(Context context) {
        this.context = context;
        gridThickness = getResources().getDimensionPixelSize(R.dimen.graph_grid_thickness);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.graph_label_textsize);
        lineWidth = getResources().getDimensionPixelSize(R.dimen.graph_data_thickness);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.graph_indicator_thickness);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.graph_circle_radius);
        // getWidth() is 0 during construction, so this is 0 until onSizeChanged sets it to
        // circleRadius / w.
        pixelScale = (float) getWidth() / circleRadius;
        labelPaddingH = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding);
        labelPaddingTop = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding_top);
        triangleHeight = getResources().getDimensionPixelSize(R.dimen.graph_triangle_height);
        triangleWidth = getResources().getDimensionPixelOffset(R.dimen.graph_triangle_width);
        initPaints(context);
        // Initialize scale detector and scrolling detector
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureHelper = new GestureHelper(context, gestureListener);
        // A double tap followed by a drag is not read as a scale, so double taps reach
        // onDoubleTap.
        scaleDetector.setQuickScaleEnabled(false);
        scroller = new OverScroller(context);
        autoZoomAnimator = new ZoomAnimator(context);
    }

    public final void initPaints(Context context) {
        // Adjust our paints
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
        labelHeight = (int) Math.abs(labelPaint.getFontMetrics().top);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.graph_indicator));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorWidth);

        gapPaint = new Paint();
        gapPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));

        vignettePaint = new Paint();
        vignettePaint.setDither(true);

        seriesPaints = new Paint[seriesColors.length];
        for (int i = 0; i < seriesColors.length; ++i) {
            Paint seriesPaint = new Paint();
            seriesPaint.setColor(ContextCompat.getColor(context, seriesColors[i]));
            seriesPaint.setAntiAlias(true);
            seriesPaint.setStyle(Paint.Style.STROKE);
            seriesPaint.setStrokeWidth(lineWidth);
            seriesPaint.setStrokeCap(Paint.Cap.ROUND);
            seriesPaints[i] = seriesPaint;
        }

        seriesIcons = new Bitmap[seriesIconRes.length];
        //region RETURN PAINTS
        supplyPaint = new Paint();
        supplyPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_supply));
        supplyPaint.setAntiAlias(true);
        supplyPaint.setStyle(Paint.Style.STROKE);
        supplyPaint.setStrokeWidth(lineWidth);
        supplyPaint.setStrokeCap(Paint.Cap.ROUND);

        returnPaint = new Paint();
        returnPaint.setColor(ContextCompat.getColor(context, R.color.primary_green));
        returnPaint.setAntiAlias(true);
        returnPaint.setStyle(Paint.Style.STROKE);
        returnPaint.setStrokeWidth(lineWidth);
        returnPaint.setStrokeCap(Paint.Cap.ROUND);

        setpointPaint = new Paint();
        setpointPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_setpoint));
        setpointPaint.setAntiAlias(true);
        setpointPaint.setStyle(Paint.Style.STROKE);
        setpointPaint.setStrokeWidth(lineWidth);
        setpointPaint.setStrokeCap(Paint.Cap.ROUND);

        cargoReturnPaint = new Paint();
        cargoReturnPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_cargo_return));
        cargoReturnPaint.setAntiAlias(true);
        cargoReturnPaint.setStyle(Paint.Style.STROKE);
        cargoReturnPaint.setStrokeWidth(lineWidth);
        cargoReturnPaint.setStrokeCap(Paint.Cap.ROUND);
        //endregion

        for (int i = 0; i < seriesIconRes.length; i++) {
            seriesIcons[i] = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, (seriesIconRes[i])));
        }
        supplyIcon = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, (R.drawable.ic_graph_circle_supply)));
        setpointIcon = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, (R.drawable.ic_graph_circle_setpoint)));
        returnIcon = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, (R.drawable.ic_graph_circle_return)));
        cargoReturnIcon = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, (R.drawable.ic_graph_circle_cargo_return)));

        labelSpacing = getResources().getDimensionPixelSize(R.dimen.graph_label_separation);
    }

    public void resetZoom() {
        zoomFraction = 0.12f;
        viewWidth = 1 + zoomFraction * 2;
        // Today mode starts 2 * zoomFraction wide, 0.24 or about 5.8 hours of the day. Otherwise
        // the full width is shown and then animated in.
        float zo = isTodayMode ? (1 * zoomFraction * 2) : 1;
        viewport.set(0, 0, zo, 1);
        clampViewport();
        ViewCompat.postInvalidateOnAnimation(this);
        if (!isTodayMode) {
            animateZoom(0.75f);
        }
    }

    public final void convertToFahrenheit() {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(1);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.UK);
        df.setDecimalFormatSymbols(symbols);
        df.setRoundingMode(RoundingMode.HALF_UP);
        for (GraphData data : seriesData) {
            GraphDataValue[] values = data.getGraphDataValues();
            for (GraphDataValue graphData : values) {
                // Map degree Celsius to Fahrenheit
                graphData.setDegree(Double.parseDouble(df.format((graphData.getDegree() * 9 / 5 + 32))));
            }
        }
    }

    // Computes the scrollable content size in pixels for the current zoom
    public final void computeMaxScroll(Point maxScroll) {
        // Content size in pixels if the whole padded range were laid out at the current zoom. A
        // 1000 px plot with viewWidth 1.24 and viewport width 0.62 gives 2000 px.
        maxScroll.set((int) (plotBounds.width() * (viewWidth - 0) / viewport.width()),
                (int) (plotBounds.height() * 1f / viewport.height()));
    }

    public final void scrollToStart() {
        if (seriesValues != null && seriesValues.length > 0 && seriesData.get(0).getGraphDataValues().length > 0) {
            double mMaxLabelValue = lastTimeOf(0);
            // Left is clamped to viewWidth - width. With a viewport 2 * zoomFraction wide, the
            // centre lands on the last sample's time.
            setViewportOrigin((float) mMaxLabelValue, 0);
        }
    }

    public final void fling(int velocityX, int velocityY) {
        computeMaxScroll(maxScroll);
        // cache the viewport instead of the using the current x and y, because the animation could be disrupted
        savedViewport.set(viewport);
        // Viewport left in pixels within that content: left 0.31 in the example gives 500 px. Y
        // counts from the top, hence 1 - bottom.
        int currentX = (int) (maxScroll.x * (savedViewport.left - 0) / (viewWidth - 0));
        int currentY = (int) (maxScroll.y * (1 - savedViewport.bottom) / 1);
        // The scroll range is 0 to content minus plot width, with half the plot allowed as
        // overscroll.
        scroller.forceFinished(true);
        // Fling both axes in one animation
        scroller.fling(currentX, currentY, velocityX, velocityY,
                0, maxScroll.x - plotBounds.width(), 0, maxScroll.y - plotBounds.height(),
                plotBounds.width() / 2, plotBounds.height() / 2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Checks whether the given viewport width is outside of the allowed zoom limits.
     * @return true if the width is too small or too large.
     */
    public final boolean isZoomOutOfRange(float newWidth) {
        return newWidth < .027f || newWidth > 1.2f;
    }

    // -------------------- Touching members ------------------------

    /**
     * Focus point of the zoom, in data units.
     */
    public PointF touchPoint = new PointF();

    /** Viewport at the start of a gesture or zoom animation */
    public RectF savedViewport = new RectF();

    public ScaleGestureDetector scaleDetector;
    public ZoomAnimator autoZoomAnimator;

    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean invalidate = false;
        if (scroller.computeScrollOffset()) {
            computeMaxScroll(maxScroll);
            int currentX = scroller.getCurrX();
            int currentY = scroller.getCurrY();
            // compute the start and maxScroll edge effect
            boolean canScrollX = false;
            boolean _canScrollX = false;
            if (viewport.left > 0 || viewport.right < viewWidth) {
                canScrollX = true;
            }
            boolean canScrollY = false;
            boolean _canScrollY = false;
            if (viewport.top > 0 || viewport.bottom < 1) {
                canScrollY = true;
            }
            if ((canScrollX && (currentX < 0)) || (canScrollX && (currentX > maxScroll.x - plotBounds.width()))) {
                _canScrollX = true;
            }
            if ((canScrollY && (currentY < 0)) || (canScrollY && (currentY > maxScroll.y - plotBounds.height()))) {
                _canScrollY = true;
            }

            // Inverse of the mapping in fling: pixels back to viewport units, with Y as the
            // viewport bottom.
            float currentXRange = 0 + (viewWidth- 0) * currentX / maxScroll.x;
            float currentYRange = currentY * 1f / maxScroll.y;
            setViewportOrigin(currentXRange, 1 - currentYRange);
            // setViewportOrigin already invalidates on each step. These flags only add a redraw
            // while the scroller is past an edge.
            invalidate = _canScrollX || _canScrollY;
        }

        // Keep zooming until the object is no longer animating
        if (autoZoomAnimator.computeZoom()) {
            float oldWidth = savedViewport.width();

            // The width shrinks with the animator's scale from the width saved at the start: scale
            // 0.25 on a width of 0.62 gives 0.465.
            float drZoomFraction = (1 - autoZoomAnimator.getCurrZoom()) * savedViewport.width();

            if (isZoomOutOfRange(drZoomFraction))
                return;

            float newHeight = savedViewport.height();
            // Split ratio
            float splitXRatio = (touchPoint.x - savedViewport.left) / savedViewport.width();
            float splitYRatio = (touchPoint.y - savedViewport.top) / savedViewport.height();

            viewport.set(touchPoint.x - splitXRatio * drZoomFraction,
                    touchPoint.y - splitYRatio * newHeight,
                    touchPoint.x + (1 - splitXRatio) * drZoomFraction,
                    touchPoint.y + (1 - splitYRatio) * newHeight);

            float xdrZoomFraction = drZoomFraction / 2;
            // Same padding rule as in onScale: half the new width.
            zoomFraction = xdrZoomFraction;
            viewWidth = 1 + xdrZoomFraction * 2;


            setViewportOrigin(viewport.left + (drZoomFraction - oldWidth) / 2, 0);
            clampViewport();
            invalidate = true;
        }
        if (invalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public final void setViewportOrigin(float left, float top) {
        // Limit to a valid range. Clamp the point to within range, based on the current viewport width and height.
        float width = viewport.width();
        float height = viewport.height();
        // Left is clamped to 0..viewWidth - width, so a viewport 0.24 wide in a 1.24 range starts
        // at most at 1.0. The second argument is the bottom, clamped to height..1.
        left = Math.max(0, Math.min(left, viewWidth - width));

        // The second coordinate is the bottom of the viewport
        top = Math.max(0 + height, Math.min(top, 1));

        viewport.set(left, top - height, left + width, top);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void animateZoom(float percentage) {
        savedViewport.set(viewport);
        autoZoomAnimator.forceFinished(true);
        autoZoomAnimator.startZoom(percentage);
        touchPoint.set((viewport.right + viewport.left) / 2, (viewport.bottom + viewport.top) / 2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawGrid computes the ticks and yPixels that drawYLabels reads, so it must run first.
        // Icons are drawn after the vignette so it does not fade them.
        drawGrid(canvas);
        // Clip plot area, so points aren't drawn outside of it.
        int saved = canvas.save();
        canvas.clipRect(plotBounds);
        drawSeriesLines(canvas);
        canvas.restoreToCount(saved);
        drawVignette(canvas);
        drawSeriesIcons(canvas);
        drawYLabels(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int abswidth = 0;
        int absheight = 0;
        int defaultSize = getResources().getDimensionPixelSize(R.dimen.graph_min_size);
        pixelScale = circleRadius / getWidth();

        // Compute dimensions based on the padding, triangle height, etc
        int requestedWidth = getPaddingLeft() +  defaultSize + yLabelWidth + triangleHeight + getPaddingRight();
        int requestedHeight = getPaddingTop() + defaultSize + labelHeight + triangleHeight + getPaddingBottom();
        abswidth = View.resolveSize(requestedWidth, widthMeasureSpec);
        absheight = View.resolveSize(requestedHeight, heightMeasureSpec);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), abswidth),
                Math.max(getSuggestedMinimumHeight(), absheight));

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // update the pixel scale
        pixelScale = circleRadius / w;

        // Just set a new shader to force a size update
        Shader vignetteShader = new RadialGradient(w / 2, h / 2, w / 2,
                ContextCompat.getColor(context, R.color.white_transp),
                ContextCompat.getColor(context, R.color.white_95), Shader.TileMode.CLAMP);
        vignettePaint.setShader(vignetteShader);

        // Plot area leaves room for the X labels and the triangle below it
        plotBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() -
                getPaddingRight(), getHeight() - getPaddingBottom() -
                labelHeight - triangleHeight);
    }

    /**
     * Passes the event to the scale detector and the {@link #gestureHelper}.
     * @param event The touch event.
     * @return true if any of the detectors or the view handled the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors are called before the results are combined, so || short-circuiting cannot
        // keep either one from seeing the event.
        boolean vertical = scaleDetector.onTouchEvent(event);
        boolean vertical1 = gestureHelper.onTouch(event);
        return (vertical1 || vertical || super.onTouchEvent(event));
    }

    public final void drawGrid(Canvas canvas) {
        canvas.drawColor(backgroundPaint.getColor());
        // Compute ticks based on highest and lowest gridlines. Then scale the spacing of the grid lines to match the
        // bounds of the viewport.
        computeXTicks(viewport.left, viewport.right, plotBounds.width() / yLabelWidth/2, xTicks);
        computeYTicks(viewport.top, viewport.bottom, 10, yTicks);

        if (xPixels.length < xTicks.count) {
            xPixels = new float[xTicks.count];
        }

        if (yPixels.length < yTicks.count) {
            yPixels = new float[yTicks.count];
        }

        // Every line has a start and end point, so four coordinates per tick.
        if (verticalLines.length < xTicks.count * 4) {
            verticalLines = new float[xTicks.count * 4];
        }
        // Every line has a start and end point, so four coordinates per tick.
        if (horizontalLines.length < yTicks.count * 4) {
            horizontalLines = new float[yTicks.count * 4];
        }
        // Draw vertical-lines
        for (int i = 0; i < xTicks.count; ++i) {
            xPixels[i] = timeToX(xTicks.positions[i]);
        }

        for (int i = 0; i < yTicks.count; ++i) {
            yPixels[i] = degreeToY(yTicks.positions[i]);
        }

        int numIntervals = xTicks.count;

        for (int i = 0; i < numIntervals; ++i) {
            verticalLines[i * 4] = (float) Math.floor(xPixels[i]);
            verticalLines[i * 4 + 1] = plotBounds.top;
            verticalLines[i * 4 + 2] = (float) Math.floor(xPixels[i]);
            verticalLines[i * 4 + 3] = plotBounds.bottom;
        }
        canvas.drawLines(verticalLines, 0, numIntervals * 4, gridPaint);


        numIntervals = yTicks.count;
        for (int i = 0; i < numIntervals; ++i) {
            horizontalLines[i * 4] = plotBounds.left;
            horizontalLines[i * 4 + 1] = (float) Math.floor(yPixels[i]);
            horizontalLines[i * 4 + 2] = plotBounds.right;
            horizontalLines[i * 4 + 3] = (float) Math.floor(yPixels[i]);
        }
        canvas.drawLines(horizontalLines, 0, numIntervals * 4, gridPaint);

        labelBackgroundPaint.setStyle(Paint.Style.FILL);


        canvas.drawRect(plotBounds.left, plotBounds.bottom + labelHeight + labelSpacing, getWidth(), plotBounds.bottom, labelBackgroundPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // Labels
        for (int i = 0; i < xTicks.count; ++i) {
            canvas.drawText(xTicks.labels[i], xPixels[i], plotBounds.bottom + labelHeight + labelSpacing / 2, labelPaint);
        }

        labelBackgroundPaint.setStyle(Paint.Style.STROKE);

        // Middle line and vertical indicator line
        canvas.drawLine(plotBounds.left, plotBounds.bottom / 2, plotBounds.right, plotBounds.bottom / 2, gridPaint);
        indicatorPaint.setStrokeWidth(indicatorWidth);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // Horizontal centre of the plot, the same point as the viewport centre used by
        // drawSeriesIcons, so the icons sit on this line.
        float timeCertain = (plotBounds.width() + 2 * plotBounds.left) / 2;
        canvas.drawLine(timeCertain, plotBounds.bottom, timeCertain, 0, indicatorPaint);
    }

}
