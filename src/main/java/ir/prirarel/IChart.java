/*
 * Android chart view that adds user-drawn annotations and gesture handling on top of a combined
 * chart. Drawings live in one shared list and are painted over the chart in onDraw, clipped to the
 * content rectangle. A drawing is first created as the active drawing, which turns on two dashed
 * crosshair limit lines and blocks chart drag and x-scaling. Touches then move the crosshair and
 * the drawing, and short taps advance it until it reports it is finished. With no active drawing,
 * touches pan or rescale the right axis, select a drawing by a short tap, and time a long press
 * for the action listener.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import ir.mv.R;
import ir.tapsell.plus.AutoInterface;
import ir.tapsell.plus.ChartStyle2;
import ir.tapsell.plus.AnnotationType;
import ir.tapsell.plus.ArrowAnnotation;
import ir.tapsell.plus.ArrowSnapshot;
import ir.tapsell.plus.ChartAnimator;
import ir.tapsell.plus.ChannelDrawing;
import ir.tapsell.plus.CombinedChartRenderer;
import ir.tapsell.plus.CombinedData;
import ir.tapsell.plus.DefaultAutoInterface;
import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.DrawingHandler;
import ir.tapsell.plus.DrawingRenderer;
import ir.tapsell.plus.LabelledLine;
import ir.tapsell.plus.ExtendedLineDrawing;
import ir.tapsell.plus.FibExtensionDrawing;
import ir.tapsell.plus.FibRetracementDrawing;
import ir.tapsell.plus.HorizontalLineMarker;
import ir.tapsell.plus.LevelNames;
import ir.tapsell.plus.LimitLine;
import ir.tapsell.plus.LongPressRunnable;
import ir.tapsell.plus.PixelPoint;
import ir.tapsell.plus.PointD;
import ir.tapsell.plus.TimeFrame;
import ir.tapsell.plus.RectangleShape;
import ir.tapsell.plus.RulerOverlay;
import ir.tapsell.plus.ScrollingLineRenderer;
import ir.tapsell.plus.SeriesTypeBar;
import ir.tapsell.plus.SeriesTypeLevels;
import ir.tapsell.plus.SeriesTypeTwoLine;
import ir.tapsell.plus.LineChartSeries;
import ir.tapsell.plus.ViewBinder;
import ir.tapsell.plus.ChartSeries;
import ir.tapsell.plus.ValueFormatter;
import ir.tapsell.plus.VerticalLineMarker;
import ir.tapsell.plus.ChartTextLabel;
import ir.tapsell.plus.YAxis;
import ir.tapsell.plus.DefaultSizes;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * onTouch always returns false, so the chart's own touch handling still runs after this listener.
 */
public class IChart extends CombinedChart implements View.OnTouchListener {

    public static final int DEFAULT_LOG_MODE = 0;

    public final LimitLine xCrosshair;
    public final LimitLine yCrosshair;
    public final DrawingRenderer drawRenderer;
    public final ArrayList drawings = new ArrayList<>();
    /**
     * Hit radius for selecting a drawing by tap, 8dp converted to pixels.
     */
    public final float radiusTouch = DensityUtils.dpToPx(8.0F);
    public AutoInterface autoInterface;
    public ViewBinder chartActionListener;

    /**
     * Factors that turn a finger's pixel movement into chart value units; set on each ACTION_DOWN
     * while a drawing is active.
     */
    public float dragScaleX = 0, dragScaleY = 0;
    /**
     * lastTouchX/Y hold the position used for tap, move and long-press thresholds, while lastDragY
     * holds the last y seen during axis-area drags.
     */
    public float lastTouchX = 0, lastDragY = 0, lastTouchY = 0;
    /**
     * Right-axis top and bottom space values captured at the start of a gesture; drags compute new
     * spaces from them rather than adding up small steps.
     */
    public float savedAxisMin, savedAxisMax;
    /**
     * Cleared by a drag over the axis area; while false, a one-finger drag inside the content pans
     * the right axis vertically.
     */
    public boolean autoScaleEnabled = true;
    /**
     * Set after an axis-area drag, so that the next in-content pan re-anchors at the current
     * finger position and does not jump.
     */
    public boolean needsAnchorReset = false;
    public ChartSeries activeDrawing;
    public ValueMarker marker;
    public ValueFormatter valueFormatter;
    /**
     * Sub-bar x movement not yet applied to a drawing that snaps to whole bars.
     */
    public float accumulatedOffset;
    public DrawingHandler drawingHandler;
    /**
     * Last state returned by the active drawing's onTap; used to report editing start only when
     * the state changes to 2.
     */
    public int lastEditState;
    public long touchDownTime = 0L;
    /**
     * True once a gesture moves more than 5 pixels (|dx| + |dy|) from its start; a moved gesture
     * is never treated as a tap.
     */
    public boolean hasMoved = false;
    public boolean logView = false;
    /** Locked: touches neither move the axis nor start a long press. */
    public boolean freezing;

    public final Handler longPressHandler = new Handler();
    public final LongPressRunnable longPressRunnable = new LongPressRunnable(this, 7);
    /**
     * Set on each ACTION_DOWN and cleared when the finger moves more than 10 pixels; if still set
     * on ACTION_UP, the listener's reset() is called.
     */
    public boolean pendingLongPress;


    public IChart(Context context) {
        this(context, null, 0);
    }

    public IChart(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * The crosshair lines start disabled and are attached to the right axis (horizontal line) and
     * the x axis (vertical line), so the chart draws them with its own limit lines once they are
     * enabled.
     */
    public IChart(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        setOnTouchListener(this);
        setRenderer(new CombinedChartRenderer(this, getAnimator(), getViewPortHandler(), 0));
        drawRenderer = new DrawingRenderer(this, getAnimator(), getViewPortHandler());
        xCrosshair = new LimitLine(0.0F);
        yCrosshair = new LimitLine(0.0F);
        xCrosshair.enableDashedLine(10.0F, 5.0F, 0.0F);
        yCrosshair.enableDashedLine(10.0F, 5.0F, 0.0F);
        xCrosshair.setLineWidth(1.0F);
        yCrosshair.setLineWidth(1.0F);
        xCrosshair.setEnabled(false);
        yCrosshair.setEnabled(false);
        xCrosshair.lineColor = Color.LTGRAY;
        yCrosshair.lineColor = Color.LTGRAY;
        getAxisRight().addLimitLine(yCrosshair);
        getXAxis().addLimitLine(xCrosshair);
        autoInterface = new DefaultAutoInterface(20);
    }

    /**
     * Switches drawing mode on or off: chart drag and x-scaling are off exactly while the
     * crosshair is shown.
     */
    private void setDrawingEnable(boolean newState) {
        setScaleXEnabled(!newState);
        setDragEnabled(!newState);
        xCrosshair.setEnabled(newState);
        yCrosshair.setEnabled(newState);
        if (newState) {
            // Place the crosshair at the center of the chart
            PixelPoint pixelPoint = getCenterOffsets();
            PointD pointD = getValuesByTouchPoint(pixelPoint.x, pixelPoint.y, YAxis.AxisDependency.RIGHT);
            xCrosshair.limit = Math.round(pointD.x);
            yCrosshair.limit = (float) pointD.y;
        }

        invalidate();
    }

    @Override
    public final void init() {
        super.init();
        h1 = new ScrollingLineRenderer(t, i, f1);
    }

    public final void addDrawing(ChartSeries drawing) {
        drawings.add(drawing);
    }

    /**
     * Rebuilds a drawing from a stored snapshot without making it active. xStart must hold two
     * values, or three for FIB_EXT and PITCHFORK; fewer throws ArrayIndexOutOfBoundsException.
     * Shapes with no case here, such as RULER, add nothing.
     */
    public final void addDrawingFromModel(ArrowSnapshot item, TimeFrame conv, int... xStart) {

        switch (item.shape) {
            case LINE:
                drawings.add(new LineChartSeries(this, item, xStart[0], xStart[1], conv));
                return;
            case HLINE:
                drawings.add(new HorizontalLineMarker(this, item, xStart[0], xStart[1], conv));
                return;
            case VLINE:
                drawings.add(new VerticalLineMarker(this, item, xStart[0], xStart[1], conv));
                return;
            case CHANNEL:
                drawings.add(new ChannelDrawing(this, item, xStart[0], xStart[1], conv));
                return;
            case FIB_RET:
                drawings.add(new FibRetracementDrawing(this, item, xStart[0], xStart[1], conv));
                return;
            case FIB_EXT:
                drawings.add(new FibExtensionDrawing(this, item, xStart[0], xStart[1], xStart[2], conv));
                return;
            case PITCHFORK:
                drawings.add(new SeriesTypeTwoLine(this, item, xStart[0], xStart[1], xStart[2], conv));
                return;
            case RECTANGLE:
                drawings.add(new RectangleShape(this, item, xStart[0], xStart[1], conv));
                return;

            case TEXT:
                drawings.add(new ChartTextLabel(this, item, xStart[0], xStart[1], conv));
                return;
            case ARROW:
                drawings.add(new ArrowAnnotation(this, item, xStart[0], xStart[1], conv));
                return;
            case ARROWMARKR:
            case ARROWMARKL:
            case ARROWMARKT:
            case ARROWMARKB:
                drawings.add(new SeriesTypeBar(this, item, xStart[0], xStart[1], conv));
                return;
            case EXTENDED_LINE:
                drawings.add(new ExtendedLineDrawing(this, item, xStart[0], xStart[1], conv));
                return;
            case FIB_TimeZone:
                drawings.add(new SeriesTypeLevels(this, item, xStart[0], xStart[1], conv));
                return;

        }

    }

    /**
     * The unfinished drawing was added to the list at creation, so it is removed here. Its editing
     * ends as a finished drawing's does, so the next drawing reports its own start.
     */
    public final void cancelActiveDrawing() {
        // Turning drawing mode off first restores drag and scaling before the drawing reference is
        // dropped.
        setDrawingEnable(false);
        removeDrawing(activeDrawing);
        activeDrawing = null;
        lastEditState = 3;
    }

    /**
     * Draws a two-point line group through the renderer. The renderer calls see the points in
     * ascending x order, and the group's own order is restored afterwards.
     */
    public final void drawHighlightedBars(Canvas canvas, LabelledLine entryGroup) {
        // Fewer than two entries cannot form a segment, so nothing is drawn.
        if (entryGroup.getEntryCount() < 2) {

            return;
        }


        boolean isReverse = entryGroup.getEntryForIndex(0).getX() > entryGroup.getEntryForIndex(1).getX();


        // Temporarily put the entries in x order for rendering
        if (isReverse) {
            // Removing the first entry and appending it swaps the two entries. For example, x =
            // 10, 5 becomes 5, 10; the same move after rendering restores 10, 5. With more than
            // two entries, this only rotates the first entry to the end.
            Entry temp = entryGroup.getEntryForIndex(0);
            entryGroup.removeEntry(0);
            entryGroup.addEntry(temp);
        }


        drawRenderer.t(canvas, entryGroup);


        drawRenderer.A(canvas, entryGroup);


        if (isReverse) {
            Entry temp = entryGroup.getEntryForIndex(0);
            entryGroup.removeEntry(0);
            entryGroup.addEntry(temp);
        }
    }

    /**
     * Draws the group's label at one end of its segment, at the height of the leftmost point.
     * onRight picks the right end with right-aligned text; otherwise the left end is used with
     * left-aligned text.
     */
    public final void drawValueLabelsAtEnds(Canvas canvas, LabelledLine entryGroup, boolean onRight, boolean isTop) {
        if (entryGroup.getEntryCount() < 2) {
            return;
        }

        Entry entry0 = entryGroup.getEntryForIndex(0);
        Entry entry1 = entryGroup.getEntryForIndex(1);


        // Swaps the local references so that entry0 is always the leftmost point; the data set
        // itself is not reordered.
        if (entry0.getX() > entry1.getX()) {
            Entry temp = entry0;
            entry0 = entry1;
            entry1 = temp;
        }

        Paint labelPaint = drawRenderer.getValuePaint();
        if (onRight) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            labelPaint.setTextAlign(Paint.Align.LEFT);
        }
        labelPaint.setColor(entryGroup.getColor());


        PointD pos0 = getPixelForValues(entry0.getX(), entry0.getY(), YAxis.AxisDependency.RIGHT);
        PointD pos1 = getPixelForValues(entry1.getX(), entry1.getY(), YAxis.AxisDependency.RIGHT);

        float xPos;
        if (onRight) {
            xPos = (float) pos1.x;
        } else {
            xPos = (float) pos0.x;
        }


        // Draws only when the left point is vertically visible and the segment overlaps the
        // content horizontally: its left end is not past the right edge and its right end is not
        // past the left edge.
        if (getViewPortHandler().isVerticalInBound((float) pos0.y) &&
                getViewPortHandler().isRightInBound((float) pos0.x) &&
                getViewPortHandler().isLeftInBound((float) pos1.x)) {

            // If the right end is off-screen to the right, the label is pinned to the content's
            // right edge so it stays visible.
            if (onRight && !getViewPortHandler().isRightInBound((float) pos1.x)) {
                xPos = getViewPortHandler().getImageRight();
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            }


            // Above the line, the baseline sits 4sp higher. Below it, the baseline moves down 1sp
            // plus the text height, so the glyphs clear the line.
            float margin = DensityUtils.spToPx(isTop ? 4f : 1f);
            if (isTop) {
                canvas.drawText(entryGroup.label, xPos, (float) pos0.y - margin, labelPaint);
            } else {
                canvas.drawText(entryGroup.label, xPos, (float) pos0.y + margin + DensityUtils.calcTextHeight(labelPaint, entryGroup.label), labelPaint);
            }
        }
    }

    public ValueMarker getLastMarker() {
        return marker;
    }


    /**
     * Draws a three-line measurement box above the higher of two points. The box shows the value
     * change with its percent, the bar count with days elapsed, and the summed volume. It needs at
     * least one loaded bar and two entries in each line group.
     */
    public final void drawMeasurementBox(Canvas canvas, LabelledLine topLine, LabelledLine bottomLine, boolean useLogScale) {
        if (drawingHandler.bars.bars.size() < 1 || topLine.getEntryCount() < 2 || bottomLine.getEntryCount() < 2)
            return;


        // Both values are read from topLine's two entries, while the bar range is read from
        // bottomLine's x values.
        Entry topEntry = topLine.getEntryForIndex(0);
        Entry bottomEntry = topLine.getEntryForIndex(1);
        NumberFormat percentFormat = new DecimalFormat("0.00");


        float startBar = bottomLine.getEntryForIndex(0).getX();
        float endBar = bottomLine.getEntryForIndex(1).getX();


        // Orders the bar range so startBar is not after endBar.
        if (startBar > endBar) {
            startBar = bottomLine.getEntryForIndex(1).getX();
            endBar = bottomLine.getEntryForIndex(0).getX();
        }


        // Keep the bar range inside the loaded data
        if (endBar >= drawingHandler.bars.bars.size()) {
            endBar = drawingHandler.bars.bars.size() - 1;
        }


        if (startBar < 0) {
            startBar = 0;
        } else if (startBar >= drawingHandler.bars.bars.size()) {
            startBar = endBar;
        }


        long endTimestamp = drawingHandler.bars.getBar((int) endBar).time;
        // The time difference is divided by 86400, the number of seconds in a day, so bar times
        // are treated as seconds. The cast truncates to whole days.
        int durationDays = (int) ((endTimestamp - drawingHandler.bars.getBar((int) startBar).time) / 86400);


        float startValue = topEntry.getY();
        float endValue = bottomEntry.getY();
        // In log view, entry y values are stored in log form and are converted back before the
        // difference and percent are taken.
        if (useLogScale) {
            startValue = DensityUtils.fromLogScale(startValue);
        }
        if (useLogScale) {
            endValue = DensityUtils.fromLogScale(endValue);
        }
        float valueDiff = startValue - endValue;
        // Percent is relative to the second value. For example, 110 and 100 give a difference of
        // 10 and "10.00%".
        double percentDiff = valueDiff / endValue * 100f;


        Paint fillPaint = drawRenderer.getValuePaint();
        Paint textPaint = r.getValuePaint();

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.spToPx(10f));
        fillPaint.setColor(topLine.getColor());
        fillPaint.setStrokeWidth(2);


        DecimalFormat volFormat = new DecimalFormat("0.0");
        double totalVol = 0;

        // Sums volume from startBar up to, but not including, endBar. This matches the bar count
        // shown: bars 10 to 15 give "5 bars" and add bars 10 to 14.
        for (int i = (int) startBar; i < (int) endBar; i++) {
            totalVol += drawingHandler.bars.getBar(i).volume;


        }

        String volStr;
        // Below 1, the volume's text is cut after its first nonzero digit: 0.0042 becomes "0.004"
        // and 0.0 stays "0.0". From 1 up to 10 it gets one decimal (5.23 becomes "5.2"); from 10
        // up it is truncated to an integer (1234.5 becomes "1234").
        if (totalVol < 1) {
            // Keep the digits up to the first significant one
            char[] digits = String.valueOf(totalVol).toCharArray();
            volStr = "";
            for (char d : digits) {
                volStr += d;
                if (d >= '1') break;
            }
        } else {
            volStr = totalVol < 10 ? volFormat.format(totalVol) : String.valueOf((int) totalVol);
        }


        Locale locale = Locale.ENGLISH;
        String valueStr = formatValue(valueDiff) + " (" + percentFormat.format(percentDiff) + "%)";
        String barStr = ((int) endBar - (int) startBar) + " bars, " + durationDays + "d";
        String volStr2 = "Vol " + volStr;


        PointD topPos = getPixelForValues(topEntry.getX(), topEntry.getY(), YAxis.AxisDependency.RIGHT);
        PointD bottomPos = getPixelForValues(bottomEntry.getX(), bottomEntry.getY(), YAxis.AxisDependency.RIGHT);

        float xPos = (float) topPos.x;
        float boxTop;
        if (bottomPos.y < topPos.y) {
            boxTop = (float) bottomPos.y;
        } else {
            boxTop = (float) topPos.y;
        }

        // Nothing is drawn when the first point is outside the content horizontally or above its
        // top, or when the second point is below its bottom.
        if (!getViewPortHandler().isHorizontalInBound((float) topPos.x) ||
                !getViewPortHandler().isTopInBound((float) topPos.y) ||
                !getViewPortHandler().isBottomInBound((float) bottomPos.y)) {
            return;
        }

        // If the second point is above the content, the box is anchored to the content's top edge
        // instead.
        if (!getViewPortHandler().isTopInBound((float) bottomPos.y)) {
            boxTop = getViewPortHandler().getImageTop();
            textPaint.setTextAlign(Paint.Align.CENTER);
        }


        String longestStr;
        // The widest line is chosen by character count, not measured pixel width. When valueStr
        // ties with another line, the comparison falls to barStr versus volStr2.
        if (valueStr.length() > barStr.length() && valueStr.length() > volStr2.length()) {
            longestStr = valueStr;
        } else if (barStr.length() > volStr2.length()) {
            longestStr = barStr;
        } else {
            longestStr = volStr2;
        }


        DisplayMetrics displayMetrics = DensityUtils.metrics;
        int textWidth = (int) textPaint.measureText(longestStr) / 2;
        int textHeight = DensityUtils.calcTextHeight(textPaint, longestStr);
        float padding = DensityUtils.dpToPx(2f);
        float spacing = padding * 2f;
        float lineHeight = DensityUtils.getLineHeight(textPaint);


        // The box spans from boxTop - (4.5 line heights + 3 text heights) to boxTop - 1 line
        // height. For example, with a line height of 10 and a text height of 12, it runs from
        // boxTop - 81 to boxTop - 10.
        float bgLeft = xPos - textWidth - spacing;
        float bgTop = boxTop - (lineHeight * 4.5f + textHeight * 3);
        float bgRight = xPos + textWidth + spacing;
        float bgBottom = boxTop - lineHeight;
        canvas.drawRoundRect(new RectF(bgLeft, bgTop, bgRight, bgBottom), padding, padding, fillPaint);


        xPos = (float) topPos.x;
        // Baselines are spaced one row (text height plus line height) apart, ending 2 line heights
        // above boxTop. With the numbers above, they fall at boxTop - 64, - 42 and - 20, inside
        // the box.
        float yOffset = boxTop - lineHeight * 2f;
        float rowHeight = textHeight + lineHeight;
        canvas.drawText(valueStr, xPos, yOffset - 2f * rowHeight, textPaint);
        canvas.drawText(barStr, xPos, yOffset - rowHeight, textPaint);
        canvas.drawText(volStr2, xPos, yOffset, textPaint);
    }

    /**
     * Draws text centered on the group's leftmost point, over a rounded box filled with the
     * group's color.
     */
    public final void drawLabelBox(String text, int textColor, float textSize, Canvas canvas, LabelledLine lineGroup) {
        if (lineGroup.getEntryCount() < 2)
            return;


        Entry start = lineGroup.getEntryForIndex(0);
        Entry end = lineGroup.getEntryForIndex(1);


        if (start.getX() > end.getX()) {
            Entry temp = start;
            start = end;
            end = temp;
        }

        Paint textPaint = r.getValuePaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtils.spToPx(textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint bgPaint = drawRenderer.getValuePaint();
        bgPaint.setStrokeWidth(2f);
        bgPaint.setColor(lineGroup.getColor());


        PointD startPos = getPixelForValues(start.getX(), start.getY(), YAxis.AxisDependency.RIGHT);
        PointD endPos = getPixelForValues(end.getX(), end.getY(), YAxis.AxisDependency.RIGHT);


        DisplayMetrics displayMetrics = DensityUtils.metrics;
        float halfWidth = (int) textPaint.measureText(text) / 2f;
        float halfHeight = DensityUtils.calcTextHeight(textPaint, text) / 2f;
        float cornerRadius = DensityUtils.dpToPx(4f);
        float lineHeight = DensityUtils.getLineHeight(textPaint);


        // The box extends two corner radii past the text on each side, and one line height beyond
        // half the text height above and below the point.
        canvas.drawRoundRect(new RectF(
                        (float) startPos.x - halfWidth - cornerRadius * 2,
                        (float) startPos.y - halfHeight - lineHeight,
                        (float) startPos.x + halfWidth + cornerRadius * 2,
                        (float) startPos.y + halfHeight + lineHeight),
                cornerRadius, cornerRadius, bgPaint);


        float textX = (float) startPos.x;
        // The baseline sits half the text height below the point, so the text is vertically
        // centered on it.
        float textY = (float) startPos.y + halfHeight;
        canvas.drawText(text, textX, textY, textPaint);
    }

    /**
     * Writes the group's label just right of its first entry. It is placed near the view's bottom
     * when hasLabel is true and near its top otherwise; only the label's x comes from the data.
     */
    public final void drawLabel(Canvas canvas, LabelledLine lineGroup, boolean useLogScale, boolean hasLabel) {
        if (lineGroup.getEntryCount() < 2)
            return;


        Entry start = lineGroup.getEntryForIndex(0);


        Paint textPaint = drawRenderer.getValuePaint();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(lineGroup.getColor());


        float yValue = start.getY();
        // In log view, the y value is converted back before mapping to pixels; only the pixel x is
        // used for placement.
        if (useLogScale) {
            yValue = DensityUtils.fromLogScale(yValue);
        }
        PointD yPos = getPixelForValues(start.getX(), yValue, YAxis.AxisDependency.RIGHT);

        float offset = DensityUtils.spToPx(4f);
        float textX = (float) yPos.x + offset;
        float textY;
        if (hasLabel) {
            textY = (float) (getBottom() - offset);
        } else {
            textY = (float) (getTop() + offset * 3f);
        }

        canvas.drawText(lineGroup.label, textX, textY, textPaint);
    }

    /**
     * Starts a new drawing of the given shape, using the current log view and a style loaded from
     * the context. It is ignored while another drawing is active. An unhandled shape returns
     * without adding anything or entering drawing mode.
     */
    public final void createDrawing(AnnotationType shape, String id, TimeFrame conv) {
        if (activeDrawing != null)
            return;
        Context ctx = getContext();
        int defColor = DefaultSizes.h;
        ChartStyle2 annotationSize = LevelNames.loadStyle(ctx, defColor, defColor, defColor);
        if (shape == AnnotationType.LINE) {
            activeDrawing = new LineChartSeries(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.HLINE) {
            activeDrawing = new HorizontalLineMarker(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.VLINE) {
            activeDrawing = new VerticalLineMarker(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.CHANNEL) {
            activeDrawing = new ChannelDrawing(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.FIB_RET) {
            activeDrawing = new FibRetracementDrawing(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.FIB_EXT) {
            activeDrawing = new FibExtensionDrawing(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.PITCHFORK) {
            activeDrawing = new SeriesTypeTwoLine(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.RECTANGLE) {
            activeDrawing = new RectangleShape(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.RULER) {
            activeDrawing = new RulerOverlay(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.TEXT) {
            activeDrawing = new ChartTextLabel(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.ARROW) {
            activeDrawing = new ArrowAnnotation(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.ARROWMARKL || shape == AnnotationType.ARROWMARKR || shape == AnnotationType.ARROWMARKT || shape == AnnotationType.ARROWMARKB) {
            activeDrawing = new SeriesTypeBar(this, id, logView, conv, annotationSize, shape);
        } else if (shape == AnnotationType.EXTENDED_LINE) {
            activeDrawing = new ExtendedLineDrawing(this, id, logView, conv, annotationSize);
        } else if (shape == AnnotationType.FIB_TimeZone) {
            activeDrawing = new SeriesTypeLevels(this, id, logView, conv, annotationSize);
        } else {
            return;
        }
        // The drawing joins the list before it is finished, so it is painted while being placed;
        // cancelActiveDrawing removes it again.
        drawings.add(activeDrawing);
        setDrawingEnable(true);
    }


    public final void initMarker(Context context, ValueFormatter markerFormatter) {
        marker = new ValueMarker(context, R.layout.marker, false);
        marker.setValueFormatter(markerFormatter);
    }

    /**
     * Without a formatter, the value is shown with Float.toString.
     */
    public final String formatValue(float value) {
        if (valueFormatter == null)
            return Float.toString(value);
        return valueFormatter.format(value);
    }

    public final boolean isLogView() {
        return logView;
    }

    public final void clearDrawings() {
        drawings.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int restoreCount = canvas.save();
        canvas.clipRect(getViewPortHandler().getImageRect());
        Bitmap snapshot = drawRenderer.D();
        for (ChartSeries gv : (ArrayList<ChartSeries>) drawings) {
            // Only drawings made in the current log mode are drawn, unless a drawing is marked
            // scaleAware.
            if (gv.logView == logView || gv.scaleAware) {
                gv.draw(canvas);
            }
        }
        drawRenderer.C(canvas, snapshot);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (activeDrawing == null) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (!freezing) {

                if (action == MotionEvent.ACTION_DOWN) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    lastDragY = event.getY();
                    // Snapshots the right axis spaces so the coming drag measures from the
                    // gesture's start.
                    savedAxisMin = getAxisRight().getSpaceBottom();
                    savedAxisMax = getAxisRight().getSpaceTop();
                } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    lastDragY = event.getY(1);
                    savedAxisMin = getAxisRight().getSpaceBottom();
                    savedAxisMax = getAxisRight().getSpaceTop();
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    savedAxisMin = getAxisRight().getSpaceBottom();
                    savedAxisMax = getAxisRight().getSpaceTop();
                    // With two fingers, this picks the finger that stays: if pointer 0 lifts,
                    // index 1 is used, and the reverse. The remaining finger becomes the new
                    // anchor.
                    int index = (event.getActionIndex() + 1) % 2;
                    lastTouchX = event.getX(index);
                    lastTouchY = event.getY(index);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {


                    // A move inside the content pans the right axis only when auto scaling has
                    // been turned off; otherwise this branch does nothing here.
                    if (getViewPortHandler().isRightInBound(event.getX())) {
                        if (!autoScaleEnabled) {
                            if (needsAnchorReset) {
                                lastTouchX = event.getX();
                                lastTouchY = event.getY();
                                needsAnchorReset = false;
                            }
                            float deltaPixels = getViewPortHandler().getImageHeight();
                            float deltaY = event.getY() - lastTouchY;
                            lastDragY = event.getY();

                            float axisMinOffset = getAxisRight().getSpaceBottom();
                            // Pixel movement is converted to axis-space units by scaling with (top
                            // + bottom + 100) over the content height. Max(..., 1) keeps the span
                            // positive. For example, 1000 pixels tall with spaces 10 and 10 gives
                            // a span of 120, and a 50-pixel drag gives a delta of 6.
                            float axisSpan = Math.max(getAxisRight().getSpaceTop() + axisMinOffset + 100f, 1f);


                            float valueDelta = deltaY * axisSpan / deltaPixels;

                            // Opposite signs on the two spaces move the visible range up or down
                            // without changing its size. deltaY is measured from the anchor, not
                            // the last event, so the pan follows the finger.
                            getAxisRight().setSpaceBottom(savedAxisMin - valueDelta);
                            getAxisRight().setSpaceTop(savedAxisMax + valueDelta);

                        }
                    } else {
                        // Dragging outside the content area shifts the right axis
                        if (getViewPortHandler().isVerticalInBound(event.getY())) {
                            // Here the delta is taken from the previous move event, and both
                            // spaces grow or shrink together, which stretches or compresses the
                            // axis.
                            float deltaY = event.getY() - lastDragY;
                            lastDragY = event.getY();
                            float deltaPixels = getViewPortHandler().getImageHeight();


                            savedAxisMax = getAxisRight().getSpaceTop();
                            savedAxisMin = getAxisRight().getSpaceBottom();


                            float axisMinOffset = getAxisRight().getSpaceBottom();
                            float axisSpan = Math.max(getAxisRight().getSpaceTop() + axisMinOffset + 100f, 1f);


                            float valueDelta = deltaY * axisSpan / deltaPixels;

                            float appliedDelta = 0f;
                            // Shrinking stops once top plus bottom reaches -99 or less; growing is
                            // still allowed. For example, spaces -50 and -49 block a negative
                            // delta.
                            if (!(savedAxisMax + savedAxisMin <= -99 && valueDelta < 0)) {
                                appliedDelta = valueDelta;
                            }
                            getAxisRight().setSpaceTop(savedAxisMax + appliedDelta);
                            getAxisRight().setSpaceBottom(savedAxisMin + appliedDelta);
                            autoScaleEnabled = false;
                            needsAnchorReset = true;
                        }
                        autoInterface.k();
                    }


                }
            }
            ArrayList activeDrawings = drawings;
            // Tap detection for selecting a drawing runs for every gesture, even while frozen.
            if (!activeDrawings.isEmpty()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownTime = System.currentTimeMillis();
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    hasMoved = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float deltaX = event.getX() - lastTouchX;
                    float deltaY = event.getY() - lastTouchY;

                    if ((Math.abs(deltaX) + Math.abs(deltaY)) > 5f) {
                        hasMoved = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    long touchPeriod = System.currentTimeMillis() - touchDownTime;
                    // A tap is shorter than 250 ms and moves no more than 5 pixels.
                    if (touchPeriod < 250 && !hasMoved) {

                        // A short tap on a drawing starts editing it
                        ArrayList gvs = new ArrayList(activeDrawings);
                        for (Object obj : gvs) {
                            ChartSeries gv = (ChartSeries) obj;
                            if (gv.hitTest(event.getX(), event.getY(), radiusTouch)) {


                                drawingHandler.onEditingStarted(gv);


                                gv.enableHighlight();
                                setScaleXEnabled(false);
                                setDragEnabled(false);
                                activeDrawing = gv;
                                invalidate();

                                break;
                            } else if (gv.type == AnnotationType.RULER) {
                                drawingHandler.removeRuler(gv);
                            }
                        }
                    }
                }
            }

            if (chartActionListener != null) {
                // A second finger cancels any pending long press.
                if (event.getPointerCount() > 1) {
                    longPressHandler.removeCallbacks(longPressRunnable);
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!freezing) {
                        // While frozen, no long press is scheduled, but pendingLongPress is still
                        // set, so a release still calls reset().
                        longPressHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                    }
                    pendingLongPress = true;
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    longPressHandler.removeCallbacks(longPressRunnable);
                    if (pendingLongPress) {
                        chartActionListener.reset();
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Movement of more than 10 pixels (|dx| + |dy|) from the down position cancels
                    // the long press and prevents reset() on release.
                    if (Math.abs(event.getX() - lastTouchX) + Math.abs(event.getY() - lastTouchY) > 10f) {
                        pendingLongPress = false;
                        longPressHandler.removeCallbacks(longPressRunnable);
                        return false;
                    }
                }
            }
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The finger delta is taken from the previous event and scaled into value units by the
            // factors from ACTION_DOWN; the anchor then moves to the current position.
            float deltaX = event.getX() - lastTouchX;
            float deltaY = event.getY() - lastTouchY;

            if ((Math.abs(deltaX) + Math.abs(deltaY)) > 5f) {
                hasMoved = true;
            }

            float scaledDeltaX = deltaX * dragScaleX;
            float scaledDeltaY = deltaY * dragScaleY;

            lastTouchX = event.getX();
            lastTouchY = event.getY();

            PointD referencePoint;
            // Finds where the moved point would land in pixels, using the drawing's anchor entry
            // when it has one and the crosshair otherwise. Y is subtracted because pixel y grows
            // downward.
            if (activeDrawing.anchorEntry != null) {
                referencePoint = getPixelForValues(
                        activeDrawing.anchorEntry.getX() + scaledDeltaX,
                        activeDrawing.anchorEntry.getY() - scaledDeltaY,
                        YAxis.AxisDependency.RIGHT);
            } else {
                referencePoint = getPixelForValues(
                        xCrosshair.limit + scaledDeltaX,
                        yCrosshair.limit - scaledDeltaY,
                        YAxis.AxisDependency.RIGHT);
            }

            float refX = (float) referencePoint.x;
            float refY = (float) referencePoint.y;

            // Stop moving further out of the visible area
            if (!getViewPortHandler().isHorizontalInBound(refX) && refX * scaledDeltaX > 0) {
                scaledDeltaX = 0;
            }
            if (!getViewPortHandler().isVerticalInBound(refY) && refY * scaledDeltaY > 0) {
                scaledDeltaY = 0;
            }

            float previousX = xCrosshair.limit;
            accumulatedOffset += scaledDeltaX;

            // Non-text drawings snap to whole bars; the remainder is carried over
            if (activeDrawing.type != AnnotationType.TEXT) {
                xCrosshair.limit = Math.round(previousX + accumulatedOffset);
            } else {
                xCrosshair.limit = previousX + scaledDeltaX;
            }

            float consumedDeltaX = xCrosshair.limit - previousX;
            accumulatedOffset -= consumedDeltaX;

            // The drawing moves by the whole-bar x actually applied to the crosshair and by the
            // full y delta, so it stays aligned with the crosshair.
            activeDrawing.translate(consumedDeltaX, scaledDeltaY);

            yCrosshair.limit -= scaledDeltaY;
            invalidate();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The drag scale factors are recomputed at each touch start, so they follow the
            // current zoom through getScaleX and getScaleY.
            float usedWidth = getXAxis().I;
            float chartWidth = getViewPortHandler().getImageWidth();
            dragScaleX = usedWidth / (getScaleX() * chartWidth);
            dragScaleY = getAxisRight().I / getViewPortHandler().getImageHeight() / getScaleY();


            hasMoved = false;

            touchDownTime = System.currentTimeMillis();

            lastTouchX = event.getX();
            lastTouchY = event.getY();
            activeDrawing.onTouchDown(event);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long releaseTime = System.currentTimeMillis();
            long touchPeriod = releaseTime - touchDownTime;
            if (touchPeriod < 250 && !hasMoved) {
                // A tap passes the crosshair position to the drawing. A result of 3 ends drawing
                // mode, reports the drawing as finished, and clears it. A result of 2 hides the
                // crosshair and reports editing start only when the previous state was not 2.
                int state = activeDrawing.onTap(xCrosshair.limit, yCrosshair.limit);
                if (state == 3) {
                    setDrawingEnable(false);


                    drawingHandler.onDrawingFinished(activeDrawing);


                    activeDrawing = null;


                } else if (state == 2) {
                    if (lastEditState != state) {
                        drawingHandler.onEditingStarted(activeDrawing);
                    }
                    xCrosshair.setEnabled(false);
                    yCrosshair.setEnabled(false);
                }
                lastEditState = state;
            }
            invalidate();
        }
        return false;
    }

    /**
     * Removing a drawing that is not in the list, or null, leaves the list unchanged.
     */
    public final void removeDrawing(ChartSeries drawing) {
        drawings.remove(drawing);
    }

    /**
     * Any drawing in progress is cancelled and removed before every stored drawing is shifted by
     * the index.
     */
    public final void updateDrawingsForIndex(int index) {
        if (activeDrawing != null) {
            cancelActiveDrawing();
        }
        for (Object gv : drawings) {
            ((ChartSeries) gv).shift(index);
        }
    }

    /**
     * Does nothing until initMarker has created the marker.
     */
    public final void setMarkerValue(float value) {
        ValueMarker marker1 = marker;
        if (marker1 != null) {
            marker1.showValue(value);
        }
    }

    public void setAutoInterface(AutoInterface autoInterface) {
        this.autoInterface = autoInterface;
    }

    public void setAutoScaleEnable(boolean autoScaleEnabled) {
        this.autoScaleEnabled = autoScaleEnabled;
    }

    public void setChartActionListener(ViewBinder chartActionListener) {
        this.chartActionListener = chartActionListener;
    }

    public void setDrawingHandler(DrawingHandler drawingHandler) {
        this.drawingHandler = drawingHandler;
    }

    public void setDrawingTargetLinesColor(int targetLinesColor) {
        this.yCrosshair.lineColor = targetLinesColor;
        this.xCrosshair.lineColor = targetLinesColor;
    }

    public void setFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setFreezing(boolean lock) {
        this.freezing = lock;
    }

    public void setLogView(boolean chartVerticalLog) {
        this.logView = chartVerticalLog;
    }

    @Override
    public void drawMarkers(Canvas canvas) {

        if (marker != null) {
            ChartAnimator animator = getTransformer(YAxis.AxisDependency.RIGHT);
            float value = marker.getLastValue();
            PointD localPoint = animator.getPixelForValues(0f, value * u.getPhaseY());
            marker.draw(canvas, t.getImageRight(), (float) localPoint.y);
        }

        if (D != null && isDrawMarkersEnabled() && valuesToHighlight()) {
            for (int i = 0; i < A.length; i++) {
                Highlight gv = A[i];
                DataSet d = ((CombinedData) b).V(gv);
                Entry e = b.getEntryForHighlight(gv);
                // Skips highlights with no entry or on a hidden data set, and those whose entry
                // index is past the entry count times getPhaseX().
                if (e == null || !d.isVisible())
                    continue;
                float pos = d.getEntryIndex(e);
                float max = d.getEntryCount();
                if (pos > max * u.getPhaseX())
                    continue;
                float[] fixedPosition = getMarkerPosition(gv);
                // Each highlight marker keeps its computed y, but its x is replaced, so all of
                // them line up at the same horizontal position.
                fixedPosition[0] = t.getImageRight();
                D.refreshContent(e, gv);
                D.draw(canvas, fixedPosition[0], fixedPosition[1]);
            }
        }
    }
}
