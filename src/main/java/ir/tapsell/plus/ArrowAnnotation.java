/*
 * Draws an arrow annotation on a chart as a shaft series plus six short tip series whose points
 * share Entry objects, so moving one point moves every segment that uses it. addArrowPoints lays
 * down all seven series with their points collapsed. Each draw converts the shaft ends to pixels,
 * computes four side points on lines perpendicular to the shaft, writes them back as chart values
 * and rescales the tip width before drawing every series. Style setters act mostly on the tips,
 * while touch lookup and snapshots use the shaft. The snapshot constructor rebuilds the shaft ends
 * from bar offsets scaled to the current time frame.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

public class ArrowAnnotation extends ChartSeries {

    /**
     * Shaft: entry 0 is the origin O and entry 1 is the target T; draw and getLastEntry read these
     * two indexes.
     */
    public LabelledLine lineSeries;
    /**
     * tip1 runs from T to side point T2, tip2 from T to O2, tip3 from O to T3 and tip4 from O to
     * O3; entry 1 of each is the point updateTipPositions moves.
     */
    public LabelledLine tip1Series;
    public LabelledLine tip2Series;
    public LabelledLine tip3Series;
    public LabelledLine tip4Series;
    /**
     * tip5 joins T2 to T3 and tip6 joins O2 to O3 through the same Entry objects, so they follow
     * the moved side points without being updated themselves.
     */
    public LabelledLine tip5Series;
    public LabelledLine tip6Series;

    /**
     * initSeries runs right after super so the tip series exist before any setter or draw
     * dereferences them.
     */
    public ArrowAnnotation(IChart chart, String symbol, boolean visible, TimeFrame resolution, ChartStyle2 style) {
        super(AnnotationType.ARROW, chart, symbol, visible, resolution, style.f, style.g);
        initSeries();
        scaleAware = true;
    }

    /**
     * Intersects the line y = m * x + b with the circle of radius r around (x0, y0) and returns
     * the x of the root picked by {@code sign}; x0 when they do not meet.
     */
    public static float solveQuadratic(float m, float b, float x0, float y0, float r, boolean sign) {
        // Substituting y = m*x + b into (x - x0)^2 + (y - y0)^2 = r^2 gives a*x^2 + bq*x + cq = 0
        // with these coefficients; a is at least 1, so the division below never divides by zero.
        float a = (m * m) + 1;
        float bq = 2 * ((m * b) - (m * y0) - x0);
        float cq = ((y0 - b) * (y0 - b)) + (x0 * x0) - (r * r);
        float determinant = (bq * bq) - (4 * a * cq);

        // A negative discriminant means the line misses the circle, and the caller's point falls
        // back to the centre's x.
        if (determinant < 0) {
            return x0;
        } else {
            // Because a is positive, sign true yields the larger root and false the smaller; e.g.
            // m = 0, b = 20, x0 = 0, y0 = 20, r = 5 gives a = 1, bq = 0, cq = -25, discriminant
            // 100 and roots 5 and -5.
            double t1 = (-bq + (sign ? 1 : -1) * Math.sqrt(determinant)) / (2 * a);
            return (float) t1;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // When the chart's log mode differs from the one last seen, only the shaft series is
        // converted, and logView is updated so the conversion happens once per switch.
        boolean logged = chart.logView;
        if (logged != logView) {
            ChartSeries.convertScale(lineSeries, logged);
            logView = chart.logView;
        }
        // Entries 0 and 1 are read unguarded; addArrowPoints always adds both together, so a
        // non-empty shaft holds at least two.
        if (lineSeries.getEntryCount() > 0) {
            Entry first = lineSeries.getEntryForIndex(0);
            Entry second = lineSeries.getEntryForIndex(1);
            YAxis.AxisDependency right = YAxis.AxisDependency.RIGHT;
            PointD p0 = chart.getPixelForValues(first.getX(), first.getY(), right);
            PointD p1 = chart.getPixelForValues(second.getX(), second.getY(), right);

            // Equal pixel y values would make the perpendicular slope in updateTipPositions divide
            // by zero, so the origin is nudged by 0.1 px.
            if (p0.y == p1.y)
                p0.y += 0.1;
            // Inner pair sits two thirds of the way from O to T (k = 2) with half the centre-to-T
            // distance as offset; the outer pair sits 5/7 of the way (k = 2.5) with a quarter of
            // it.
            updateTipPositions(2f, 2, p0, p1, tip1Series, tip2Series);
            updateTipPositions(2.5f, 4, p0, p1, tip3Series, tip4Series);

            double lineLength = Math.sqrt(((p0.x - p1.x) * (p0.x - p1.x)) + ((p0.y - p1.y) * (p0.y - p1.y)));
            // Tip width grows with on-screen shaft length relative to the larger canvas side, plus
            // 1: a 540 px shaft on a 1080 px wide canvas gives 540 * 3 / 1080 + 1 = 2.5.
            setLineWidth((float) (lineLength * 3 / Math.max(canvas.getWidth(), canvas.getHeight())) + 1);
        }

        // All seven series are drawn even when they hold no entries.
        drawLine(canvas, lineSeries);
        drawLine(canvas, tip1Series);
        drawLine(canvas, tip2Series);
        drawLine(canvas, tip3Series);
        drawLine(canvas, tip4Series);
        drawLine(canvas, tip5Series);
        drawLine(canvas, tip6Series);
    }

    @Override
    public final void setLineColor(int alpha) {
        this.lineColor = alpha;
        tip1Series.setAlpha(alpha);
        tip2Series.setAlpha(alpha);
        tip3Series.setAlpha(alpha);
        tip4Series.setAlpha(alpha);
        tip5Series.setAlpha(alpha);
        tip6Series.setAlpha(alpha);
    }

    @Override
    public final void setLineWidth(float width) {
        tip1Series.setLineWidth(width);
        tip2Series.setLineWidth(width);
        tip3Series.setLineWidth(width);
        tip4Series.setLineWidth(width);
        tip5Series.setLineWidth(width);
        tip6Series.setLineWidth(width);
    }

    @Override
    public final void setLineStyle(int lineWidthDifference) {
        applyLineStyle(lineSeries, lineWidthDifference);
    }

    @Override
    public final void enableHighlight() {
        // Highlighting toggles drawEnabled on the shaft only; removeHighlight clears the same
        // flag.
        lineSeries.drawEnabled = true;
    }

    public final void initSeries() {
        // The shaft gets color 0 and the current lineWidth, the tips lineColor and width 3; each
        // call replaces all seven series, dropping any entries they held.
        lineSeries = createLine("line", 0, lineWidth);
        tip1Series = createLine("t1", lineColor, 3);
        tip2Series = createLine("t2", lineColor, 3);
        tip3Series = createLine("t3", lineColor, 3);
        tip4Series = createLine("t4", lineColor, 3);
        tip5Series = createLine("t5", lineColor, 3);
        tip6Series = createLine("t6", lineColor, 3);
    }

    /**
     * Shared Entry instances link the series: T and O start tip1 to tip4, T2 is in tip1 and tip5,
     * O2 in tip2 and tip6, T3 in tip3 and tip5, O3 in tip4 and tip6.
     */
    public final void addArrowPoints(float xO, float yO, float xT, float yT) {
        Entry entryO = new Entry(xO, yO);
        Entry entryT = new Entry(xT, yT);
        // The four side points all start at O; draw repositions them once the shaft has pixel
        // positions.
        Entry entryT2 = new Entry(xO, yO);
        Entry entryO2 = new Entry(xO, yO);
        Entry entryT3 = new Entry(xO, yO);
        Entry entryO3 = new Entry(xO, yO);

        lineSeries.addEntry(entryO);
        lineSeries.addEntry(entryT);

        tip1Series.addEntry(entryT);
        tip1Series.addEntry(entryT2);
        tip2Series.addEntry(entryT);
        tip2Series.addEntry(entryO2);

        tip3Series.addEntry(entryO);
        tip3Series.addEntry(entryT3);
        tip4Series.addEntry(entryO);
        tip4Series.addEntry(entryO3);

        tip5Series.addEntry(entryT2);
        tip5Series.addEntry(entryT3);
        tip6Series.addEntry(entryO2);
        tip6Series.addEntry(entryO3);
    }

    /**
     * Works in pixel space: finds the point dividing O to T in the ratio k : 1, takes the line
     * through it perpendicular to the shaft and places two points rx away on either side. With O =
     * (0, 0), T = (0, 30), k = 2, divisor 2: centre (0, 20), rx = 5, slope 0, b = 20, points (5,
     * 20) and (-5, 20).
     */
    public final void updateTipPositions(float k, float divisor, PointD p0, PointD p1, LabelledLine tipSeries1, LabelledLine tipSeries2) {
        float xO = (float) p0.x;
        float yO = (float) p0.y;
        float xT = (float) p1.x;
        float yT = (float) p1.y;

        float center_x = ((k * xT) + xO) / (k + 1);
        float center_y = ((k * yT) + yO) / (k + 1);
        float rx = (float) Math.sqrt(Math.pow(center_x - xT, 2) + Math.pow(center_y - yT, 2)) / divisor;
        // Negative reciprocal of the shaft slope; yO equal to yT would divide by zero, which draw
        // prevents with its 0.1 px nudge.
        float yAxis_slope = (xT - xO) / (yO - yT);
        float equationOfACircle_yAxis_b = center_y - yAxis_slope * center_x;
        YAxis.AxisDependency right = YAxis.AxisDependency.RIGHT;
        float tip1_YAxis_x = solveQuadratic(yAxis_slope, equationOfACircle_yAxis_b, center_x, center_y, rx, true);
        float tip1_YAxis_y;
        // For a nearly horizontal shaft (rise under 5 px) the perpendicular is nearly vertical and
        // its slope huge, so y is set directly to centre_y plus rx instead of through the line
        // equation.
        if (Math.abs(yO - yT) < 5)
            tip1_YAxis_y = center_y + rx;
        else
            tip1_YAxis_y = tip1_YAxis_x * yAxis_slope + equationOfACircle_yAxis_b;
        // The pixel point is mapped back to chart values on the right axis and stored into entry 1
        // through setX and the a field.
        PointD tip1_Graphics = chart.getValuesByTouchPoint(tip1_YAxis_x, tip1_YAxis_y, right);
        tipSeries1.getEntryForIndex(1).setX((float) tip1_Graphics.x);
        tipSeries1.getEntryForIndex(1).a = (float) tip1_Graphics.y;
        float tip2_YAxis_x = solveQuadratic(yAxis_slope, equationOfACircle_yAxis_b, center_x, center_y, rx, false);
        float tip2_YAxis_y;
        // Same near-horizontal fallback, on the other side of the centre.
        if (Math.abs(yO - yT) < 5)
            tip2_YAxis_y = center_y - rx;
        else
            tip2_YAxis_y = tip2_YAxis_x * yAxis_slope + equationOfACircle_yAxis_b;
        PointD tip2_Graphics = chart.getValuesByTouchPoint(tip2_YAxis_x, tip2_YAxis_y, right);
        tipSeries2.getEntryForIndex(1).setX((float) tip2_Graphics.x);
        tipSeries2.getEntryForIndex(1).a = (float) tip2_Graphics.y;
    }

    @Override
    public final boolean addPoint(float x, float y) {
        // An arrow takes one point: the first call adds both shaft entries, so every later call
        // returns false.
        if (lineSeries.getEntryCount() >= 2) {
            return false;
        }
        // Origin and target both start at the touch point.
        addArrowPoints(x, y, x, y);
        return true;
    }

    @Override
    public final void removeHighlight() {
        lineSeries.drawEnabled = false;
    }

    @Override
    public final Entry getLastEntry() {
        // Returns the target T once points exist, or null before the first addPoint.
        if (lineSeries.getEntryCount() > 0) {
            return lineSeries.getEntryForIndex(lineSeries.getEntryCount() - 1);
        }
        return null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent e) {
        return findTouchedEntry(e, lineSeries);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        // Only the shaft is stored; the null second series makes it a two-point snapshot.
        return new ArrowSnapshot(lineSeries, null, this, data);
    }

    @Override
    public final boolean hitTest(float x, float y, float tolerance) {
        // Only the six tip series are tested, stopping at the first within tolerance.
        return isNear(tip1Series, x, y, tolerance) ||
                isNear(tip2Series, x, y, tolerance) ||
                isNear(tip3Series, x, y, tolerance) ||
                isNear(tip4Series, x, y, tolerance) ||
                isNear(tip5Series, x, y, tolerance) ||
                isNear(tip6Series, x, y, tolerance);
    }

    public ArrowAnnotation(IChart chart, ArrowSnapshot snapshot, int startMatch, int endMatch, TimeFrame timeFrame) {
        super(AnnotationType.ARROW, chart, snapshot, timeFrame);
        initSeries();
        scaleAware = true;
        // mul rescales bar offsets from the saved time frame to the current one; e.g. startOffset
        // 0.5, mul 2 and startMatch 10 give x = round(11.0) = 11.
        float mul = TimeFrame.getRatio(snapshot.style, timeFrame);
        // The snapshot's startX and startY hold the y values of the saved shaft's entries 0 and 1,
        // so they become the y of O and T here.
        addArrowPoints(Math.round(snapshot.startOffset * mul + startMatch), snapshot.startX, Math.round(snapshot.endOffset * mul + endMatch), snapshot.startY);
    }
}
