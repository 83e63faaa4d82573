/*
 * Draws an interactive chart of one day of temperature readings for each data set, with time
 * labels along the bottom, degree labels on the left and a vertical indicator fixed at the plot
 * centre. Samples live in a data space where X is the fraction of the day shifted right by
 * zoomBase and Y is the degree normalised by degreeOffset and degreeScale. viewport holds the
 * visible part of that space, and dataXToScreen and dataYToScreen map it onto plotRect. setData
 * converts units, computes the degree range and resets the viewport. onDraw then recomputes ticks
 * and draws axes, fades, curves and centre markers on every frame. Pinch, drag, fling and double
 * tap move viewport through the gesture listeners and computeScroll, and drawDataPoints reports
 * the centre position and values to a DataListener.
 */
package com.lanmenia.app.ui.temperature.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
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

import unnamed.DeviceUtils;
import unnamed.ScaleGestureHelper;
import unnamed.IconGenerator;
import unnamed.ZoomAnimator;
import androidx.core.view.ViewCompat;
import unnamed.GestureHelper;
import androidx.core.content.ContextCompat;
import unnamed.DrawableUtils;

public class Temperature2Graph extends View {
    /**
     * Horizontal padding in data units on each side of the day. Zoom code keeps it at half the
     * viewport width, so scaleWidth is 1 plus the visible width and viewport.left runs from 0 to
     * 1. The day fraction at the viewport centre, left + width/2 - zoomBase, then equals left.
     * These fields are static, so every instance of the view shares them.
     */
    public static float zoomBase = 0.12f;
    /**
     * Total data width of the X axis, one day plus padding on both sides: 1.24 with the default
     * zoomBase of 0.12.
     */
    public static float scaleWidth = 1f + 2f * zoomBase;
    public static float circleRadius;
    /**
     * A degree d is stored on the Y axis as (d + degreeOffset) / degreeScale, and
     * formatDegreeLabel reverses this for the labels.
     */
    public static double degreeScale;
    public static double degreeOffset;
    public static boolean showToday;
    /**
     * Taken once in setData when showToday is set. getTodayFullPercentage reads this snapshot,
     * which is not refreshed while drawing.
     */
    public static Calendar nowCalendar;
    public static String unitSuffix;
    /**
     * Number of line segments each curve is split into, one for every three pixels of screen
     * width. segmentBuffer holds four floats per segment plus the seed point.
     */
    public static final int segmentCount = DeviceUtils.INSTANCE.getScreenWidth() / 3;
    /**
     * Minutes in a day, used to turn day fractions into minutes and back.
     */
    private static float fullMins = 60f * 24f;
    public Context context;
    public Paint gridPaint;
    /**
     * Circle radius divided by the view width once the size is known. interpolateDegree and
     * getDegreeAt use it as a small margin past both ends of the day.
     */
    public float scaleRatio;
    public float gridThickness;
    public float labelTextSize;
    public float dataThickness;
    public float indicatorThickness;
    public Paint labelBgPaint;
    public float labelBgPadding;
    public float labelBgPaddingTop;
    public int labelSeparation;
    public Paint supplyPaint;
    public Paint returnPaint;
    public Paint setpointPaint;
    public Paint cargoReturnPaint;
    public Paint indicatorPaint;
    public int triangleHeight;
    public int triangleWidth;
    /**
     * Screen area of the chart itself, without the padding and without the bottom band for time
     * labels and the triangle.
     */
    public Rect plotRect = new Rect();
    /**
     * Minimum width reserved for one time label.
     */
    public int minLabelWidth = 1;
    /**
     * Measured width of the Y labels.
     */
    public int labelWidth = 1;
    public Paint backgroundPaint;
    public Paint labelPaint;
    public int labelHeight;
    public TimeZone timeZone;
    public Paint fadePaint;
    public Paint gradientPaint;
    /**
     * Visible part of data space. Left and right are in X data units from 0 to scaleWidth; top and
     * bottom are normalised degrees from 0 to 1. top is the lower degree and maps to
     * plotRect.bottom.
     */
    public RectF viewport = new RectF(0, 0, scaleWidth, 1f);
    /**
     * Screen positions of the current ticks. These and the line buffers only grow, so their length
     * can exceed the tick counts, and the counts decide how much is read.
     */
    public float[] xPositions = new float[0];
    public float[] yPositions = new float[0];
    public float[] lineBuffer = new float[0];
    public float[] gridLineBuffer = new float[0];
    public float[] segmentBuffer = new float[(segmentCount + 1) * 4];
    public final AxisTicks xTicks = new AxisTicks();
    public final AxisTicks yTicks = new AxisTicks();
    /**
     * Pixel size that the whole data space would take at the current zoom. updateViewSize fills
     * it, and the fling code uses it to convert between scroller pixels and viewport units.
     */
    public Point viewSizePoint = new Point();
    public OverScroller scroller;
    public ZoomAnimator zoomScroller;
    /**
     * Viewport copied when a touch starts or a zoom animation begins. computeScroll scales the
     * zoom from this snapshot rather than from the changing viewport.
     */
    public RectF startViewport = new RectF();
    public PointF focusPoint = new PointF();
    public ScaleGestureDetector scaleDetector;
    public GestureHelper flingDetector;
    /**
     * Set by setData. The curves and markers are skipped while it is null.
     */
    public List<GraphData> graphDataList = null;
    /**
     * Colours and icons are picked by data set index. An index past the end uses the index minus
     * the array length.
     */
    public int[] colorIds = {R.color.primary_green, R.color.beacon_area_stroke, R.color.graph_data_3, R.color.graph_data_4,
            R.color.graph_data_5, R.color.graph_data_6, R.color.graph_data_7};
    public int[] iconIds = {R.drawable.ic_graph_circle_1, R.drawable.ic_graph_circle_2, R.drawable.ic_graph_circle_3,
            R.drawable.ic_graph_circle_4, R.drawable.ic_graph_circle_5,
            R.drawable.ic_graph_circle_6, R.drawable.ic_graph_circle_7};
    public Paint whitePaint;
    public Paint[] dataPaints;
    public Paint emptyPaint;
    public Bitmap[] dataBitmaps;
    public DataListener dataListener;
    /**
     * Raw degrees at the viewport centre for each data set, rewritten in place every frame.
     * lastDegrees holds a copy used to detect changes.
     */
    public double[] degrees;
    public double[] lastDegrees;
    public String[] labels;
    public boolean showLegend;
    /**
     * Makes only the first portrait load with showToday jump to the current time. Later loads just
     * reset the viewport.
     */
    public boolean todayLoaded = false;
    public Bitmap bitmapFalse, bitmapTrue;
    public IconGenerator iconCache;
    /**
     * Zooms horizontally around the pinch focus. Only the X span of the fingers is used, and the
     * viewport height is kept.
     */
    public final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private PointF dataPoint = new PointF();
        private float lastSpan;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Span at the start of the gesture. Each onScale compares the new span with the last
            // one, so the zoom steps compound.
            lastSpan = ScaleGestureHelper.getCurrentSpanX(detector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float span = ScaleGestureHelper.getCurrentSpanX(detector);
            float oldWidth = viewport.width();
            // The visible width scales by the inverse of the span change. Fingers moving from 200
            // px to 400 px apart halve the width, which zooms in.
            float width = lastSpan / span * viewport.width();
            float height = viewport.height();
            // Widths outside 0.027 to 1.2 data units drop the step. lastSpan is not updated here,
            // so the next step is measured from the same span.
            if (isZoomInvalid(width)) {
                return true;
            }
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            // Places the viewport so that the data point under the focus stays at the same screen
            // position after the width change.
            screenToDataPoint(focusX, focusY, dataPoint);
            viewport.set(dataPoint.x - width * (focusX - plotRect.left) / plotRect.width(),
                    dataPoint.y - height * (plotRect.bottom - focusY) / plotRect.height(), 0, 0);
            viewport.right = viewport.left + width;
            viewport.bottom = viewport.top + height;
            // Ties the padding to the new width, so the day can still be scrolled until either end
            // sits under the centre indicator.
            zoomBase = width / 2f;
            scaleWidth = 1 + 2 * zoomBase;
            // Changing zoomBase moves every sample's data X by half the width change, so left is
            // shifted by the same amount to keep the content in place. An origin Y of 0 is clamped
            // up to the viewport height, which pins the vertical view to start at 0.
            clampOriginTo(viewport.left + (width - oldWidth) / 2, 0);
            clampViewport();
            ViewCompat.postInvalidateOnAnimation(Temperature2Graph.this);
            lastSpan = span;
            return true;
        }


    };
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Snapshot for a double-tap zoom that may follow. Stopping the scroller lets a touch
            // halt a moving chart.
            startViewport.set(viewport);
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(Temperature2Graph.this);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoomScroller.forceFinished(true);
            // Zooms only when the tap falls inside plotRect, centred on the tapped data point
            // stored in focusPoint.
            if (screenToDataPoint(e.getX(), e.getY(), focusPoint)) {
                zoomScroller.startZoom(0.25f);
            }
            ViewCompat.postInvalidateOnAnimation(Temperature2Graph.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocities are negated because the content moves opposite to the scroller offset.
            flingViewportBy((int) -velocityX, (int) -velocityY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
            // Converts the pixel scroll distance to data units. Y is negated because screen Y
            // grows downward while data Y grows upward. Example: 50 px on a 1000 px plot showing
            // 0.24 units moves left by 0.012.
            float deltaX = dX * viewport.width() / plotRect.width();
            float deltaY = -dY * viewport.height() / plotRect.height();
            updateViewSize(viewSizePoint);
            clampOriginTo(viewport.left + deltaX, viewport.bottom + deltaY);
            return true;
        }
    };

    public Temperature2Graph(Context context) {
        super(context);
        init(context);
    }

    public Temperature2Graph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Temperature2Graph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rounds to one significant digit. Example: 0.0345 has log10 -1.46 and ceil -1, so power is 2
     * and the result is round(3.45) / 100 = 0.03. For 7.4 the power is 0 and the result is 7.
     */
    public static float roundToSignificant(double d) {
        final int power = 1 - (int) (float) Math.ceil((float) Math.log10(d < 0 ? -d : d));
        final float magnitude = (float) Math.pow(10, power);
        return Math.round(d * magnitude) / magnitude;
    }

    /**
     * Inverts the Y normalisation. With degreeScale 72 and degreeOffset 36, tick 0.75 gives 54 -
     * 36 = 18, shown as 18 plus the unit suffix. With an offset of 0, both branches give the same
     * number.
     */
    public static String formatDegreeLabel(double degree) {
        final double number = degree * degreeScale;
        final double roundNumber = degreeOffset > 0 ? number - degreeOffset : number + degreeOffset;
        return (int) (double) Math.round(roundNumber) + unitSuffix;
    }

    /**
     * Reads dimensions, builds paints, and creates the gesture detectors and animators. Every
     * constructor calls it, so all of these exist before setData.
     */
    public final void init(Context context) {
        this.context = context;
        gridThickness = getResources().getDimensionPixelSize(R.dimen.graph_grid_thickness);
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.graph_label_textsize_fuel);
        dataThickness = getResources().getDimensionPixelSize(R.dimen.graph_data_thickness);
        indicatorThickness = getResources().getDimensionPixelSize(R.dimen.graph_indicator_thickness);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.graph_circle_radius);
        // onSizeChanged later replaces this with circleRadius divided by the real width.
        scaleRatio = getWidth() / circleRadius;
        labelBgPadding = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding);
        labelBgPaddingTop = getResources().getDimensionPixelSize(R.dimen.graph_label_bg_padding_top);
        triangleHeight = getResources().getDimensionPixelSize(R.dimen.graph_triangle_height);
        triangleWidth = getResources().getDimensionPixelOffset(R.dimen.graph_triangle_width);
        edgePadding = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        initPaints(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        flingDetector = new GestureHelper(context, gestureListener);
        scaleDetector.setQuickScaleEnabled(false);
        scroller = new OverScroller(context);
        zoomScroller = new ZoomAnimator(context);
    }

    public int edgePadding;

    public final void initPaints(Context context) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.graph_bg));

        gridPaint = new Paint();
        gridPaint.setColor(ContextCompat.getColor(context, R.color.graph_grid));
        gridPaint.setStrokeWidth(gridThickness);
        gridPaint.setStyle(Paint.Style.STROKE);

        labelBgPaint = new Paint();
        labelBgPaint.setColor(ContextCompat.getColor(context, R.color.graph_label_bg));
        labelBgPaint.setStrokeWidth(gridThickness * 2);

        labelPaint = new Paint();
        labelPaint.setColor(ContextCompat.getColor(context, R.color.graph_label));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);
        // Height of text above the baseline. It reserves space below the plot and centres the Y
        // labels on their grid lines.
        labelHeight = (int) Math.abs(labelPaint.getFontMetrics().top);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.graph_indicator));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(indicatorThickness);

        emptyPaint = new Paint();
        emptyPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));

        whitePaint = new Paint();
        whitePaint.setDither(true);
        whitePaint.setColor(ContextCompat.getColor(context, R.color.white));

        fadePaint = new Paint();
        fadePaint.setDither(true);

        // One stroke paint per palette colour. drawDataPoints switches these paints to FILL, and
        // drawDataCurves switches them back every frame.
        dataPaints = new Paint[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, colorIds[i]));
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dataThickness);
            paint.setStrokeCap(Paint.Cap.ROUND);
            dataPaints[i] = paint;
        }

        dataBitmaps = new Bitmap[iconIds.length];
        for (int i = 0; i < iconIds.length; i++) {
            // Marker bitmaps drawn at the centre, picked with the same index rule as dataPaints.
            Bitmap bitmap = DrawableUtils.INSTANCE.toBitmap(ContextCompat.getDrawable(context, iconIds[i]));
            dataBitmaps[i] = bitmap;
        }
        labelSeparation = getResources().getDimensionPixelSize(R.dimen.graph_label_separation);

        supplyPaint = new Paint();
        supplyPaint.setColor(ContextCompat.getColor(context, R.color.graph_color_supply));
        supplyPaint.setAntiAlias(true);
        supplyPaint.setStyle(Paint.Style.STROKE);
        supplyPaint.setStrokeWidth(dataThickness);
        supplyPaint.setStrokeCap(Paint.Cap.ROUND);

        returnPaint = new Paint();
        returnPaint.setColor(ContextCompat.getColor(context, R.color.primary_green));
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

        gradientPaint = new Paint();

    }

    /**
     * Loads new data sets and prepares the view. The unit conversion rewrites the samples before
     * computeDegreeRange reads them. The label and degree arrays are sized to the list before any
     * frame draws markers. In landscape the current viewport is kept. In portrait it is reset, and
     * the first portrait load with showToday also scrolls so that the current time sits under the
     * centre indicator.
     */
    public void setData(List<GraphData> graphDataList, boolean showToday, boolean convertToFar, boolean showLegend, TimeZone timeZone, boolean isLandscape) {
        // The fuel stop icons are created on the first call only and reused afterwards.
        if(iconCache == null) {
            iconCache = new IconGenerator(context);
            bitmapFalse = iconCache.createFuelStopIcon(false);
            bitmapTrue = iconCache.createFuelStopIcon(true);
        }
        // showToday is static, so this assignment affects every instance.
        this.showToday = showToday;
        this.timeZone = timeZone;
        this.graphDataList = graphDataList;
        // Time label width estimated from the label for time 0, scaled by 0.7. computeXTicks
        // divides the plot width by it to decide how many time ticks fit.
        minLabelWidth = (int) (labelPaint.measureText(DateUtil.Companion.formatTime(0L, context, null)) * 0.7);
        scroller.forceFinished(true);
        if (showToday) {
            nowCalendar = Calendar.getInstance(timeZone);
        }
        degrees = new double[this.graphDataList.size()];
        labels = new String[this.graphDataList.size()];
        this.showLegend = showLegend;
        // The conversion changes the sample objects in place, so passing the same list again with
        // convertToFar set converts it a second time.
        updateUnit(convertToFar);
        computeDegreeRange(convertToFar);
        if (!isLandscape) resetViewport();
        if (!isLandscape && showToday && !todayLoaded) {
            resetViewport();
            focusToday();
            todayLoaded = true;
        } else {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Compares exact strings, so other spellings or cases return false, and a null type throws
     * NullPointerException.
     */
    public boolean isKnownType(String sensorType) {
        return sensorType.equals("return") || sensorType.equals("supply") || sensorType.equals("setpoint") || sensorType.equals("cargowatch_return");
    }

    /**
     * Builds a degree range that is symmetric around zero from the largest absolute sample, adds
     * 20 per cent, rounds it and raises it to a multiple of 9. Example: largest 23 gives 27.6,
     * rounded to 28, raised to 36, so degreeScale is 72 and degreeOffset 36, mapping -36 to 0 and
     * 36 to 1. For Fahrenheit degreeScale grows by 64 while degreeOffset stays, so the top label
     * rises from 36 to 100.
     */
    public final void computeDegreeRange(boolean convertFar) {
        // The starting values lie beyond normal readings so the first sample replaces both. With
        // no samples they remain, and the range is built from 10000.
        double maxDegree = -10000;
        double minDegree = 10000;
        for (GraphData graphData : graphDataList) {
            GraphDataValue[] values = graphData.getGraphDataValues();
            for (GraphDataValue value : values) {
                if (value.getDegree() > maxDegree) {
                    maxDegree = value.getDegree();
                }
                if (value.getDegree() < minDegree) {
                    minDegree = value.getDegree();
                }
            }
        }
        // Only magnitudes count, because the range is mirrored around zero.
        if (minDegree < 0) {
            minDegree = -minDegree;
        }
        if (maxDegree < 0) {
            maxDegree = -maxDegree;
        }
        double degreeRange = Math.max(minDegree, maxDegree);
        degreeRange += 0.2f * degreeRange;
        degreeRange = Math.round(degreeRange);
        // Steps up one degree at a time until the range divides by 9. For 28 that takes eight
        // steps, to 36.
        while (degreeRange / 9 % 1 != 0) {
            degreeRange++;
        }
        degreeScale = 2 * degreeRange;
        if (convertFar) {
            degreeScale += 64;
        }
        degreeOffset = degreeRange;
    }

    public final void updateUnit(boolean far) {
        if (far) {
            convertToFahrenheit();
            unitSuffix = "° F";
        } else {
            unitSuffix = "° C";
        }
    }

    /**
     * Replaces each sample's degree with its Fahrenheit value, rounded half up to one decimal. UK
     * symbols make the decimal separator a dot, which Double.parseDouble reads back. Example: 21.3
     * °C gives 70.34, formatted as 70.3.
     */
    public final void convertToFahrenheit() {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(1);
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.UK);
        df.setDecimalFormatSymbols(dfs);
        df.setRoundingMode(RoundingMode.HALF_UP);
        for (GraphData graphData : graphDataList) {
            GraphDataValue[] values = graphData.getGraphDataValues();
            for (GraphDataValue value : values) {
                double dComma = Double.parseDouble(df.format(value.getDegree() * 9 / 5 + 32));
                value.setDegree(dComma);
            }
        }
    }

    /**
     * Time of the snapshot as a fraction of the day. Example: 18:30 gives (18 * 60 + 30) / 1440 =
     * 0.771.
     */
    private static float getTodayFullPercentage() {
        return (nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 + nowCalendar.get(Calendar.MINUTE)) / fullMins;
    }

    /**
     * Turns a data X into a time label. Values in the padding outside [zoomBase, scaleWidth -
     * zoomBase] get an empty label, so only ticks within the day show text. Example with zoomBase
     * 0.12: 0.62 becomes day fraction 0.5, which is 720 minutes, and DateUtil receives 43200
     * seconds.
     */
    public final String formatTimeLabel(double value) {
        if (value < zoomBase || value > scaleWidth - zoomBase)
            return "";
        value = value - zoomBase;
        long minutes = (long) (value * fullMins);
        return DateUtil.Companion.formatTime(minutes * 60, context, null);
    }

    /**
     * Returns the normalised Y of data set i at data X, or -1 where nothing should be drawn. It
     * holds the value of the latest sample strictly before x, up to one day back. Example: samples
     * at 0.25 (10°) and 0.5 (20°), offset 36 and scale 72. Data X 0.52 with zoomBase 0.12 becomes
     * 0.4, picks the 0.25 sample and returns 46 / 72 = 0.639.
     */
    public final float interpolateDegree(float x, GraphDataValue[] values, int i) {
        float delta = 1f;
        float degree = -1f;
        if (values.length == 0) {
            return degree;
        }
        if (x < zoomBase - zoomBase * scaleRatio)
            return degree;
        if (x > zoomBase * scaleRatio + scaleWidth - zoomBase)
            return degree;
        x = x - zoomBase;
        // Right limit in day fractions. With showToday it is the last sample of this set;
        // otherwise it is the end of the day plus the margin, since scaleWidth - 2 * zoomBase is
        // 1.
        float edge = showToday ? getLastTimePercentage(i) : scaleWidth - 2 * zoomBase + zoomBase * scaleRatio;
        if (x > edge)
            return degree;

        for (GraphDataValue value : values) {
            if (x - value.getTimePercentage() > 0 && x - value.getTimePercentage() < delta) {
                degree = (float) ((value.getDegree() + degreeOffset) / degreeScale);
                delta = x - value.getTimePercentage();
            }
        }
        // Reached when no sample lies before x, such as before the first reading or exactly at its
        // time. The first sample is used in the left half of the range and the last sample in the
        // right half.
        if (degree == -1 && values.length > 0) {
            if (x >= edge / 2) {
                degree = (float) ((values[values.length - 1].getDegree() + degreeOffset) / degreeScale);
            } else {
                degree = (float) ((values[0].getDegree() + degreeOffset) / degreeScale);
            }
        }
        return degree;
    }

    /**
     * Same lookup as interpolateDegree, but returns the raw degree for the listener, with -1000
     * meaning no value. With showToday the limit is the current time of day rather than the last
     * sample. The fallback switches to the last sample from edge / 1.01 onward.
     */
    public final double getDegreeAt(float x, GraphDataValue[] values) {
        float delta = 1;
        double degree = -1000;
        if (values.length == 0) {
            return degree;
        }
        if (x < zoomBase - zoomBase * scaleRatio)
            return degree;
        if (x > zoomBase * scaleRatio + scaleWidth - zoomBase)
            return degree;

        x = x - zoomBase;
        float edgePercentage = showToday ? getTodayFullPercentage() : scaleWidth - 2 * zoomBase + zoomBase * scaleRatio;
        if (x > edgePercentage)
            return degree;

        for (GraphDataValue value : values) {
            if (x - value.getTimePercentage() > 0 && x - value.getTimePercentage() < delta) {
                degree = value.getDegree();
                delta = (x - value.getTimePercentage());
            }
        }
        if (degree == -1000 && values.length > 0) {
            if (x >= edgePercentage / 1.01f) {
                degree = values[values.length - 1].getDegree();
            } else {
                degree = values[0].getDegree();
            }
        }

        return degree;
    }

    /**
     * Time of the last sample in a set. The caller has already returned for an empty set.
     */
    public final float getLastTimePercentage(int graphDataIndex) {
        return ((GraphData) graphDataList.get(graphDataIndex)).getGraphDataValues()[((GraphData) graphDataList.get(graphDataIndex)).getGraphDataValues().length - 1].getTimePercentage();
    }

    /**
     * Asks for at least the minimum chart size plus one time label and the triangle in width, and
     * plus the label height and the triangle in height. It never goes below the suggested minimum.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minChartSize = getResources().getDimensionPixelSize(R.dimen.graph_min_size);
        scaleRatio = circleRadius / getWidth();
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), View.resolveSize(getPaddingLeft() + minChartSize
                        + minLabelWidth + triangleHeight + getPaddingRight(), widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), View.resolveSize(minChartSize + getPaddingTop() + labelHeight + triangleHeight
                        + getPaddingBottom(), heightMeasureSpec)));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleRatio = circleRadius / w;
        // Radial fade from white_transp at the centre to white_95 at half the width.
        // drawGridBorders lays it over the chart.
        Shader shader = new RadialGradient(w / 2, h / 2, w / 2, ContextCompat.getColor(context, R.color.white_transp),
                ContextCompat.getColor(context, R.color.white_95), Shader.TileMode.CLAMP);
        fadePaint.setShader(shader);

        // plotRect leaves the bottom band for time labels and the triangle. All mapping between
        // data and screen goes through this rectangle.
        plotRect.set(getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - labelHeight - triangleHeight);

        // Vertical gradient from the start colour at the top to transparent white at 90 per cent
        // of the height.
        Shader shaderGradientPaint = new LinearGradient(0, 0,
                0, h * 0.9f, ContextCompat.getColor(context, R.color.temperature_graph_gradient_start),
                ContextCompat.getColor(context, R.color.white_transp), Shader.TileMode.CLAMP);
        gradientPaint.setShader(shaderGradientPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are drawn back to front. drawAxes must run first, because it computes the ticks
        // and positions that the label and border steps read.
        drawAxes(canvas);
        drawGridBorders(canvas);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xTicks.count; i++) {
            canvas.drawText(xTicks.labels[i], xPositions[i],
                    plotRect.bottom + labelHeight + labelSeparation / 2, labelPaint);
        }

        // The clip keeps the curves inside the plot. Restoring it lets the centre markers and
        // degree labels overlap the plot edges.
        int dataClipRestoreCount = canvas.save();
        canvas.clipRect(plotRect);
        drawDataCurves(canvas);
        canvas.restoreToCount(dataClipRestoreCount);
        drawDataPoints(canvas);
        drawYLabels(canvas);
    }

    /**
     * Covers the left label column, the lower left corner and the right margin in white, then lays
     * the radial fade and the lower-half gradient over the plot. The left cover is as wide as the
     * measured label plus 15 pixels.
     */
    public final void drawGridBorders(Canvas canvas) {
        measureLabelWidth();
        canvas.drawRect(getLeft(), plotRect.top, getLeft() + plotRect.left + labelWidth + 15, plotRect.bottom, whitePaint);
        canvas.drawRect(getLeft(), plotRect.bottom, getLeft() + plotRect.left, canvas.getHeight(), whitePaint);
        canvas.drawRect(plotRect.right, plotRect.top, getRight(), canvas.getHeight(), whitePaint);
        canvas.drawRect(getLeft(), plotRect.top, getRight(), getBottom() - labelHeight, fadePaint);
        canvas.drawRect(getLeft(), plotRect.bottom / 2, getRight(), plotRect.bottom - labelHeight, gradientPaint);
    }

    /**
     * Measures the Y label at the highest odd index, which is the last one drawYLabels draws when
     * labels.length equals count. With the fixed 19 ticks that is index 17. Without ticks, the
     * time label estimate is used instead.
     */
    public final void measureLabelWidth() {
        if (yTicks.count > 0) {
            if (yTicks.count == 1 || ((yTicks.count % 2) == 0)) {
                labelWidth = (int) labelPaint.measureText(yTicks.labels[yTicks.labels.length - 1]);
            } else {
                labelWidth = (int) labelPaint.measureText(yTicks.labels[yTicks.labels.length - 2]);
            }
        } else {
            labelWidth = minLabelWidth;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector is called first and unconditionally, so it sees every event even when
        // the fling detector consumes it.
        boolean scaleDetectorValue = scaleDetector.onTouchEvent(event);
        return flingDetector.onTouch(event) || scaleDetectorValue || super.onTouchEvent(event);
    }

    /**
     * Draw the curve of each data set.
     */
    public final void drawDataCurves(Canvas canvas) {
        if (graphDataList != null) {
            // The markers of the previous frame left these paints in FILL, so the stroke style is
            // restored before drawing lines.
            for (Paint p : dataPaints) {
                p.setStyle(Paint.Style.STROKE);
            }

            for (int graphDataIndex = 0; graphDataIndex < graphDataList.size(); graphDataIndex++) {
                GraphData graphData = graphDataList.get(graphDataIndex);
                GraphDataValue[] values = graphData.getGraphDataValues();

                // Seed point for the first segment. Each later segment starts where the previous
                // one ended, copied from the buffer.
                segmentBuffer[0] = viewport.left;
                segmentBuffer[1] = dataYToScreen(interpolateDegree(segmentBuffer[0], values, graphDataIndex));
                segmentBuffer[2] = segmentBuffer[0];
                segmentBuffer[3] = segmentBuffer[1];
                for (int seg = 1; seg <= segmentCount; seg++) {
                    // Samples the viewport at segmentCount even steps. On a 1080-pixel-wide screen
                    // that is 360 samples per curve per frame.
                    float nextX = viewport.left + viewport.width() / segmentCount * seg;
                    float nextY = interpolateDegree(nextX, values, graphDataIndex);
                    segmentBuffer[seg * 4] = segmentBuffer[(seg - 1) * 4 + 2];
                    segmentBuffer[seg * 4 + 1] = segmentBuffer[(seg - 1) * 4 + 3];
                    segmentBuffer[seg * 4 + 2] = dataXToScreen(nextX);
                    segmentBuffer[seg * 4 + 3] = dataYToScreen(nextY);

                    Paint currentPaint;
                    // A segment gets the data set's colour only when its end has data and its
                    // start lies within the view height. The no-data value -1 maps below the plot,
                    // so a start past the view height marks a gap, which is drawn with the
                    // transparent paint.
                    if (nextY != -1 && !(segmentBuffer[seg * 4 + 1] > getHeight())) {
                        currentPaint = graphDataIndex > dataPaints.length - 1 ? dataPaints[graphDataIndex - dataPaints.length] : dataPaints[graphDataIndex];
                    } else {
                        currentPaint = emptyPaint;
                    }

                    canvas.drawLine(segmentBuffer[seg * 4], segmentBuffer[seg * 4 + 1], segmentBuffer[seg * 4 + 2],
                            segmentBuffer[seg * 4 + 3], currentPaint);
                }
            }
        }
    }

    /**
     * Draw the Y labels (degrees) next to the Y axis.
     */
    public final void drawYLabels(Canvas canvas) {
        labelBgPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        // Draws every second tick from index 1, right-aligned at the measured label width plus
        // edgePadding and vertically centred on its grid line.
        for (int i = 1; i < yTicks.count; i += 2) {
            canvas.drawText(yTicks.labels[i],
                    plotRect.left + labelWidth + edgePadding, yPositions[i] + labelHeight / 2, labelPaint);
        }
    }

    /**
     * Draw the background, the horizontal grid lines, the label background and the center indicator.
     */
    public final void drawAxes(Canvas canvas) {
        canvas.drawColor(backgroundPaint.getColor());
        // The time tick count is half the number of label widths that fit in the plot, using
        // integer division. A 1000 px plot with 50 px labels asks for 10 ticks. The Y axis always
        // asks for 19.
        computeXTicks(viewport.left, viewport.right, plotRect.width() / minLabelWidth / 2, xTicks);
        computeYTicks(viewport.top, viewport.bottom, 19, yTicks);
        // Buffers are replaced only when too small, so later frames reuse them.
        if (xPositions.length < xTicks.count) {
            xPositions = new float[xTicks.count];
        }
        if (yPositions.length < yTicks.count) {
            yPositions = new float[yTicks.count];
        }
        if (lineBuffer.length < xTicks.count * 2 * 2) {
            lineBuffer = new float[xTicks.count * 2 * 2];
        }
        if (gridLineBuffer.length < yTicks.count * 2 * 2) {
            gridLineBuffer = new float[yTicks.count * 2 * 2];
        }
        // Compute positions
        for (int i = 0; i < xTicks.count; ++i) {
            xPositions[i] = dataXToScreen(xTicks.values[i]);
        }
        for (int i = 0; i < yTicks.count; ++i) {
            yPositions[i] = dataYToScreen(yTicks.values[i]);
        }
        // Horizontal grid line for every Y tick
        for (int i = 0; i < yTicks.count; ++i) {
            gridLineBuffer[i * 4] = plotRect.left;
            // Flooring puts each grid line on a whole pixel row.
            gridLineBuffer[i * 4 + 1] = (float) Math.floor(yPositions[i]);
            gridLineBuffer[i * 4 + 2] = plotRect.right;
            gridLineBuffer[i * 4 + 3] = (float) Math.floor(yPositions[i]);
        }
        canvas.drawLines(gridLineBuffer, 0, yTicks.count * 4, gridPaint);

        labelBgPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(plotRect.left, plotRect.bottom + labelHeight + labelSeparation,
                getWidth(), plotRect.bottom, labelBgPaint);

        indicatorPaint.setStrokeWidth(indicatorThickness);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // Equals plotRect.left plus half its width, which is the screen X of the viewport centre
        // where drawDataPoints places its markers.
        float indicatorX = (plotRect.width() + plotRect.left * 2) / 2;
        canvas.drawLine(indicatorX, plotRect.bottom, indicatorX, 0, indicatorPaint);
    }

    /**
     * Draw a marker for each data set at the viewport center and report the values there.
     */
    public final void drawDataPoints(Canvas canvas) {
        // Places each set's marker at the viewport centre and collects the label, raw degree and
        // tank for each set. Listeners are then told the centre position on every frame, and the
        // values only when they change.
        if (graphDataList != null) {
            float middle = (viewport.right - viewport.left) / 2 + viewport.left;
            for (Paint paint : dataPaints) {
                paint.setStyle(Paint.Style.FILL);
            }
            String[] tanks = new String[graphDataList.size()];
            for (int i = 0; i < graphDataList.size(); i++) {
                Bitmap bitmap = i > dataBitmaps.length - 1 ? dataBitmaps[i - dataBitmaps.length] : dataBitmaps[i];
                Paint currentPaint = i > dataPaints.length - 1 ? dataPaints[i - dataPaints.length] : dataPaints[i];

                float middleDegree = interpolateDegree(middle, graphDataList.get(i).getGraphDataValues(), i);
                canvas.drawBitmap(bitmap, dataXToScreen(middle) - bitmap.getWidth() / 2, dataYToScreen(middleDegree) - bitmap.getHeight() / 2, currentPaint);

                labels[i] = graphDataList.get(i).getLabel();
                degrees[i] = getDegreeAt(middle, graphDataList.get(i).getGraphDataValues());
                tanks[i] = graphDataList.get(i).getTank();
            }
            if (dataListener != null) {
                // While zoomBase is half the viewport width, this equals viewport.left, the day
                // fraction under the indicator.
                dataListener.onPositionChanged(middle - zoomBase);
            }
            // The clone is needed because degrees is rewritten in place every frame. A shared
            // array would always compare equal.
            if (!Arrays.equals(degrees, lastDegrees)) {
                notifyListener(tanks);
                lastDegrees = degrees.clone();
            }
        }
    }

    public final void notifyListener(String[] tanks) {
        if (dataListener != null) {
            dataListener.onValuesChanged(labels, degrees, showLegend, unitSuffix, tanks);
        }
    }

    /**
     * Linear map: viewport.left lands on plotRect.left and viewport.right on plotRect.right.
     */
    public final float dataXToScreen(float dataX) {
        return plotRect.left + plotRect.width() * (dataX - viewport.left) / viewport.width();
    }

    /**
     * Flips Y, so viewport.top lands on plotRect.bottom. Example: viewport 0 to 1, plot bottom 800
     * and height 700, so data 0.5 gives 800 - 350 = 450.
     */
    public final float dataYToScreen(float dataY) {
        return plotRect.bottom + plotRect.height() * (dataY - viewport.top) / -viewport.height();
    }

    /**
     * Clamp scrolling to the scaleWidth and scale limits.
     */
    public final void clampViewport() {
        // Left
        viewport.left = Math.max(0, viewport.left);
        // Top
        viewport.top = Math.max(0, viewport.top);
        // Bottom
        viewport.bottom = Math.max(Math.nextUp(viewport.top), Math.min(1, viewport.bottom));
        //Right
        viewport.right = Math.max(Math.nextUp(viewport.left), Math.min(scaleWidth, viewport.right));
    }

    public final boolean isZoomInvalid(float scaleWidth) {
        // The parameter shadows the static field. Both bounds are visible widths in data units.
        return scaleWidth < 0.027f || scaleWidth > 1.2f;
    }

    /**
     * Starts a fling in pixel space. Viewport left and bottom become scroll offsets within the
     * content size from updateViewSize, and the scroll range is the content size minus the plot
     * size. computeScroll reverses the same mapping. Example: a 1000 px plot with scaleWidth 1.24
     * and width 0.24 gives a content width of 5166 px, and left 0.5 starts at 2083.
     */
    public final void flingViewportBy(int velocityX, int velocityY) {
        updateViewSize(viewSizePoint);
        startViewport.set(viewport);
        int startX = (int) (viewSizePoint.x * (startViewport.left - 0f) / (scaleWidth - 0));
        int startY = (int) (viewSizePoint.y * (1 - startViewport.bottom) / 1);
        scroller.forceFinished(true);
        scroller.fling(startX, startY,
                velocityX, velocityY,
                0, viewSizePoint.x - plotRect.width(),
                0, viewSizePoint.y - plotRect.height(),
                plotRect.width() / 2, plotRect.height() / 2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void updateViewSize(Point viewSize) {
        // Plot size times the total range over the visible range. X spans 0 to scaleWidth and Y
        // spans 0 to 1.
        viewSize.set((int) (plotRect.width() * (1f * scaleWidth - 1f * 0) / viewport.width()),
                (int) (plotRect.height() * (1f * 1 - 1f * 0) / viewport.height()));
    }

    /**
     * Advances the running fling and zoom once per frame. The fling position is mapped back to a
     * viewport origin. The zoom scales startViewport's width by one minus the animator's current
     * zoom around focusPoint, then applies the same padding update as pinch zoom.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean needsInvalidate = false;
        if (scroller.computeScrollOffset()) {

            updateViewSize(viewSizePoint);
            final int currX = scroller.getCurrX();
            final int currY = scroller.getCurrY();
            final boolean canScrollX = viewport.left > 0 || viewport.right < scaleWidth;
            final boolean canScrollY = viewport.top > 0 || viewport.bottom < 1;
            // Counts as overscrolled when the scroller has left the valid pixel range on an axis
            // the viewport can still move along.
            boolean overScrolled = (canScrollX
                    && (currX < 0 || currX > (viewSizePoint.x - plotRect.width())))
                    || (canScrollY
                    && (currY < 0 || currY > (viewSizePoint.y - plotRect.height())));
            float viewportOffsetX = currX * (scaleWidth - 0) / viewSizePoint.x + 0;
            float viewportOffsetY = 1 - currY * 1f / viewSizePoint.y;
            clampOriginTo(viewportOffsetX, viewportOffsetY);
            needsInvalidate = overScrolled;
        }
        if (zoomScroller.computeZoom()) {
            final float newWidth = (1f - zoomScroller.getCurrZoom()) * startViewport.width();
            // An out-of-range width returns before another frame is requested for the zoom.
            if (isZoomInvalid(newWidth)) {
                return;
            }
            final float newHeight = startViewport.height();
            final float relX = (focusPoint.x - startViewport.left) / startViewport.width();
            final float relY = (focusPoint.y - startViewport.top) / startViewport.height();
            viewport.set(focusPoint.x - newWidth * relX, focusPoint.y - newHeight * relY,
                    focusPoint.x + newWidth * (1f - relX), focusPoint.y + newHeight * (1f - relY));
            zoomBase = newWidth / 2f;
            scaleWidth = 1 + 2 * zoomBase;
            clampOriginTo(viewport.left + (newWidth - startViewport.width()) / 2, 0);
            clampViewport();
            needsInvalidate = true;
        }
        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Moves the viewport without changing its size. originX becomes left, limited to 0 through
     * scaleWidth minus the width. originY becomes bottom, limited to the height through 1.
     * Example: width 0.24, scaleWidth 1.24 and originX 1.3 give left 1.0.
     */
    public final void clampOriginTo(float originX, float originY) {
        float x = viewport.width();
        float y = viewport.height();
        originX = Math.max(0, Math.min(originX, scaleWidth - x));
        originY = Math.max(0 + y, Math.min(originY, 1));
        viewport.set(originX, originY - y, originX + x, originY);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Inverse of the two data-to-screen maps. It returns false and leaves dataPoint unchanged for
     * points outside plotRect.
     */
    public final boolean screenToDataPoint(float screenX, float screenY, PointF dataPoint) {
        if (!plotRect.contains((int) screenX, (int) screenY)) {
            return false;
        }
        float dataX = viewport.left + viewport.width() * (screenX - plotRect.left) / plotRect.width();
        float dataY = viewport.top + viewport.height() * (screenY - plotRect.bottom) / -plotRect.height();
        dataPoint.set(dataX, dataY);
        return true;
    }

    /**
     * Compute X tick positions and labels for the given range and amount of ticks.
     */
    public final void computeXTicks(float start, float stop, int ticks, AxisTicks result) {
        // With more than 0.09 units visible, two ticks are dropped. The step is the range over the
        // tick count, rounded to one significant digit. Example: range 0.5 with 8 ticks gives
        // 0.0625, rounded to 0.06. The cast truncates log10 toward zero, so the magnitude is 0.1,
        // the ratio is 0, and the step is kept.
        double range = stop - start;
        if (range > 0.09) {
            ticks -= 2;
        }
        if (ticks <= 0 || range <= 0) {
            result.values = new float[0];
            result.labels = new String[0];
            result.count = 0;
            return;
        }
        double step = roundToSignificant(range / ticks);
        // Compute the power of 10 for the step size
        final double magnitude = Math.pow(10d, (int) Math.log10(step));
        // Steps above 5 in their magnitude are raised to the next power of 10
        if ((int) (step / magnitude) > 5) {
            // A step of 7 with magnitude 1 becomes 10.
            step = Math.floor(magnitude * 10);
        }
        double firstStep = Math.ceil(start / step) * step;
        // nextUp lets the loop include a last tick that falls exactly on the floored multiple
        // despite floating-point error.
        double lastStep = Math.nextUp(Math.floor(stop / step) * step);
        int tickCount = 0;
        for (double v = firstStep; v <= lastStep; v += step) {
            ++tickCount;
        }
        result.count = tickCount;
        if (result.values.length < tickCount) {
            result.values = new float[tickCount];
            result.labels = new String[tickCount];
        }

        // Compute tick positions and text labels
        double value = firstStep;
        for (int i = 0; i < tickCount; ++i) {
            result.values[i] = (float) value;
            result.labels[i] = formatTimeLabel(value);
            value += step;
        }
        if (step < 1) {
            // Fraction digits needed for the step: 0.05 needs ceil(1.3) = 2.
            result.decimals = (int) Math.ceil(-Math.log10(step));
        } else {
            result.decimals = 0;
        }
    }

    /**
     * Compute degree tick positions and labels for the given range and amount of ticks.
     */
    public final void computeYTicks(float start, float stop, int ticks, AxisTicks result) {
        // Uses the same step rule as computeXTicks, but always produces 19 ticks from firstStep
        // whatever the range. For the full range 0 to 1, the step is 1 / 19 rounded to 0.05,
        // giving values 0 to 0.9.
        double range = stop - start;
        if (ticks == 0 || range <= 0) {
            result.values = new float[0];
            result.labels = new String[0];
            result.count = 0;
            return;
        }
        double step = roundToSignificant(range / ticks);
        // Compute the power of 10 for the step size
        final double magnitude = Math.pow(10d, (int) Math.log10(step));
        // Steps above 5 in their magnitude are raised to the next power of 10
        if ((int) (step / magnitude) > 5) {
            step = Math.floor(magnitude * 10);
        }
        double firstStep = Math.ceil(start / step) * step;
        double lastStep = Math.nextUp(Math.floor(stop / step) * step);
        for (double v = firstStep; v <= lastStep; v += step) {
        }
        int tickCount = 19;
        result.count = tickCount;
        if (result.values.length < tickCount) {
            result.values = new float[tickCount];
            result.labels = new String[tickCount];
        }
        // Compute tick positions and text labels
        double value = firstStep;
        for (int i = 0; i < tickCount; ++i) {
            result.values[i] = (float) value;
            result.labels[i] = formatDegreeLabel(value);
            value += step;
        }
        if (step < 1) {
            result.decimals = (int) Math.ceil(-Math.log10(step));
        } else {
            result.decimals = 0;
        }
    }

    /**
     * Icon for a data set index, wrapped like the colour arrays.
     */
    public int getIconRes(int index) {
        return index > iconIds.length - 1 ? iconIds[index - iconIds.length] : iconIds[index];
    }

    /** Whether the sensor type has an icon of its own. */
    public boolean hasTankIcon(String type) {
        // True only for the four sensor types that have icons of their own. Any other type maps to
        // the first generic icon.
        return getIconForType(type) != iconIds[0];
    }

    /**
     * Exact string match. Unknown types fall back to the first generic circle icon.
     */
    public int getIconForType(String type) {
        if (type.equals("return")) {
            return R.drawable.ic_graph_circle_return;
        } else if (type.equals("supply")) {
            return R.drawable.ic_graph_circle_supply;
        } else if (type.equals("setpoint")) {
            return R.drawable.ic_graph_circle_setpoint;
        } else if (type.equals("cargowatch_return")) {
            return R.drawable.ic_graph_circle_cargo_return;
        } else {
            return iconIds[0];
        }
    }

    /**
     * Restores the default padding of 0.12. With showToday the viewport is 0.24 wide, twice
     * zoomBase, so the centre shows the day fraction given by left. Otherwise the full day width
     * of 1 is shown, followed by an animated zoom of 0.75 around the centre. Each frame of that
     * zoom in computeScroll sets zoomBase from the new width.
     */
    public void resetViewport() {
        zoomBase = 0.12f;
        scaleWidth = 1f + 2f * zoomBase;
        float scaleWidthInner = showToday ? zoomBase * 2f * 1f : 1f;
        viewport.set(0, 0, scaleWidthInner, 1f);
        clampViewport();
        ViewCompat.postInvalidateOnAnimation(this);
        if (!showToday) {
            animateZoom(0.75f);
        }
    }

    public final void focusToday() {
        // Puts the snapshot time under the centre indicator, because the centre's day fraction
        // equals viewport.left. It is skipped while no data set has been loaded.
        if (degrees != null && degrees.length > 0) {
            float x = getTodayFullPercentage();
            clampOriginTo(x, 0f);
        }
    }

    public void animateZoom(float scaleAmount) {
        // The snapshot must come first, because computeScroll scales from startViewport. The zoom
        // then centres on the current viewport middle.
        startViewport.set(viewport);
        zoomScroller.forceFinished(true);
        zoomScroller.startZoom(scaleAmount);
        focusPoint.set((viewport.right + viewport.left) / 2, (viewport.bottom + viewport.top) / 2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * onValuesChanged receives the same labels and degrees arrays that drawDataPoints rewrites on
     * the next frame. onPositionChanged gets the day fraction under the centre on every frame that
     * has data.
     */
    public interface DataListener {
        void onValuesChanged(String[] labels, double[] values, Boolean showLegend, String unit, String[] tanks);

        void onPositionChanged(float position);
    }

    /**
     * Tick values in data units with their labels. count says how many entries are valid, since
     * reused arrays may be longer.
     */
    public static class AxisTicks {
        public float[] values = new float[0];
        public String[] labels = new String[0];
        public int count;
        public int decimals;
    }
}
