package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

import java.util.ArrayList;

/**
 * A drawing on an IChart (line, level, channel, fibonacci tool, text ...): its lines in chart
 * values, the scale (linear or log) they are in, its colour, width and line style, and the entry a
 * touch is moving. IChart places it point by point through onTap, moves it through translate and
 * draws it when its scale matches the chart's or when it converts itself (scaleAware).
 */
public abstract class ChartSeries {
    public final AnnotationType type;
    public final IChart chart;
    /** The symbol the drawing belongs to. */
    public String symbol;
    /** Creation time, the drawing's id in a snapshot. */
    public long id;
    /** True while the entries hold log values. */
    public boolean logView;
    /** The drawing converts its entries when the chart changes scale, so it is drawn in both. */
    public boolean scaleAware;
    public TimeFrame timeFrame;
    public int lineColor;
    public float lineWidth;
    public int lineStyle;
    /** The entry the current touch moves. */
    public Entry anchorEntry;
    /** Fixed by the app (a live signal): the user does not edit it. */
    public boolean locked;
    /** All points placed: later taps end the editing. */
    public boolean finished;
    protected final ArrayList<LabelledLine> lines = new ArrayList<>();

    public ChartSeries(AnnotationType type, IChart chart, String symbol, boolean logView, TimeFrame timeFrame, int lineColor, float lineWidth) {
        this.type = type;
        this.chart = chart;
        this.symbol = symbol;
        this.logView = logView;
        this.timeFrame = timeFrame;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.id = System.currentTimeMillis();
    }

    /** A drawing restored from its snapshot: it is complete. */
    public ChartSeries(AnnotationType type, IChart chart, ArrowSnapshot snapshot, TimeFrame timeFrame) {
        this(type, chart, snapshot.tag, snapshot.isReversed, timeFrame, snapshot.lineCount, snapshot.lineLength);
        this.id = snapshot.startTime;
        this.finished = true;
    }

    public abstract void draw(Canvas canvas);

    public abstract void setLineColor(int color);

    public abstract void setLineWidth(float width);

    /** 0 solid, 1 dashed, 2 dotted, for every line. */
    public void setLineStyle(int style) {
        for (LabelledLine line : lines) {
            applyLineStyle(line, style);
        }
    }

    public abstract void enableHighlight();

    public abstract void removeHighlight();

    /** Adds a placed point; true while more points are needed. */
    public abstract boolean addPoint(float x, float y);

    public abstract Entry getLastEntry();

    public abstract Entry getEntryForTouch(MotionEvent event);

    public abstract ArrowSnapshot createSnapshot(ChartData data);

    /** Whether the pixel point (x, y) lies within threshold of the drawing. */
    public abstract boolean hitTest(float x, float y, float threshold);

    public final void setTemporary(boolean fixed) {
        locked = fixed;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Moves the touched entry by dx bars and dy (down is positive) in values. */
    public void translate(float dx, float dy) {
        Entry entry = anchorEntry;
        if (entry == null) {
            return;
        }
        moveEntry(entry, dx, dy);
        for (LabelledLine line : lines) {
            line.calcMinMax();
        }
    }

    /** Moves the entry by dx bars and dy (down is positive) in values. */
    public final void moveEntry(Entry entry, float dx, float dy) {
        entry.setX(entry.getX() + dx);
        entry.setY(entry.getY() - dy);
    }

    /** Moves every point of the line right by count bars. */
    public final void shiftLine(LabelledLine line, int count) {
        for (int i = 0; i < line.getEntryCount(); i++) {
            Entry e = line.getEntryForIndex(i);
            e.setX(e.getX() + count);
        }
        line.calcMinMax();
    }

    public static double distanceBetween(double x1, double y1, float x2, float y2) {
        return Math.hypot(x1 - x2, y1 - y2);
    }

    /** New bars were put before the old ones: every point moves right by count. */
    public void shift(int count) {
        ArrayList<Entry> moved = new ArrayList<>();
        for (LabelledLine line : lines) {
            for (int i = 0; i < line.getEntryCount(); i++) {
                Entry e = line.getEntryForIndex(i);
                // Lines may share entries; each moves once.
                if (!moved.contains(e)) {
                    moved.add(e);
                    e.setX(e.getX() + count);
                }
            }
            line.calcMinMax();
        }
    }

    /**
     * A touch went down: while points are being placed it moves the last point (a tool may have
     * none yet, or find none near the touch); on a complete drawing the touched entry follows it.
     */
    public final void onTouchDown(MotionEvent event) {
        anchorEntry = finished ? getEntryForTouch(event) : getLastEntry();
    }

    /**
     * A tap at (x, y) in chart values: 2 while more points are to be placed, 3 once the drawing
     * is complete (editing ends). Each placed point highlights the drawing, so one that a single
     * tap completes (a horizontal line) has a highlight to remove.
     */
    public final int onTap(float x, float y) {
        if (!finished) {
            boolean more = addPoint(x, y);
            enableHighlight();
            if (more) {
                anchorEntry = getLastEntry();
                return 2;
            }
        }
        finished = true;
        removeHighlight();
        anchorEntry = null;
        return 3;
    }

    /** A line of this drawing in its colour and width. */
    public final LabelledLine createLine(String name) {
        return createLine(name, lineColor, lineWidth);
    }

    /** A line of the drawing in the given colour (0: transparent, a line only to grab) and width. */
    public final LabelledLine createLine(String name, int color, float width) {
        LabelledLine line = new LabelledLine(new ArrayList<>(), name);
        line.setColor(color);
        line.setLineWidth(width);
        line.setDrawCircles(false);
        applyLineStyle(line, lineStyle);
        lines.add(line);
        return line;
    }

    /** 0 solid, 1 dashed, 2 dotted: the dash length the renderer draws the line with. */
    public final void applyLineStyle(LabelledLine line, int style) {
        lineStyle = style;
        line.setDashed(style != 0);
        line.dashLength = style == 1 ? 10 : style == 2 ? 3 : 0;
    }

    public final void drawLine(Canvas canvas, LabelledLine line) {
        if (line != null) {
            chart.drawRenderer.drawLine(canvas, line);
        }
    }

    /** The line's label at its first point. */
    public final void drawLabel(Canvas canvas, LabelledLine line) {
        chart.drawLabel(canvas, line, logView, line.label != null && !line.label.isEmpty());
    }

    /** Whether the pixel point lies within threshold of a segment of the line. */
    public final boolean isNear(LabelledLine line, float x, float y, float threshold) {
        int n = line.getEntryCount();
        if (n == 0) {
            return false;
        }
        PointD prev = toPixel(line.getEntryForIndex(0));
        if (n == 1) {
            return Math.hypot(prev.x - x, prev.y - y) <= threshold;
        }
        for (int i = 1; i < n; i++) {
            PointD p = toPixel(line.getEntryForIndex(i));
            if (distanceToSegment(x, y, prev, p) <= threshold) {
                return true;
            }
            prev = p;
        }
        return false;
    }

    /** The entry of the lines nearest the touch, however far (a caller may apply its own threshold); null if they have none. */
    public final Entry findTouchedEntry(MotionEvent event, LabelledLine... candidates) {
        Entry best = null;
        double bestDistance = Double.MAX_VALUE;
        for (LabelledLine line : candidates) {
            if (line == null) {
                continue;
            }
            for (int i = 0; i < line.getEntryCount(); i++) {
                Entry e = line.getEntryForIndex(i);
                PointD p = toPixel(e);
                double d = Math.hypot(p.x - event.getX(), p.y - event.getY());
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = e;
                }
            }
        }
        return best;
    }

    private PointD toPixel(Entry e) {
        return chart.getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.RIGHT);
    }

    private static double distanceToSegment(float x, float y, PointD a, PointD b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : ((x - a.x) * dx + (y - a.y) * dy) / len;
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(a.x + t * dx - x, a.y + t * dy - y);
    }

    /** Puts the line's values into log (base 2) or back into linear terms. */
    public static void convertScale(LabelledLine line, boolean toLog) {
        for (int i = 0; i < line.getEntryCount(); i++) {
            Entry e = line.getEntryForIndex(i);
            e.setY(toLog ? DensityUtils.toLogScale(e.getY()) : DensityUtils.fromLogScale(e.getY()));
        }
        line.calcMinMax();
    }
}
