package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;
import ir.prirarel.XChartView;

public class ExtendedLineDrawing extends AnnotationBase {
    public final EntryGroup lineSeries = createDataSet("line");
    public final EntryGroup extendedLineSeries = createDataSet("ex_line");
    public EntryGroup highlightSeries;

    public ExtendedLineDrawing(IChart chart, String name, boolean visible, RatioUtils ratio, DrawingStyle style) {
        super(AnnotationType.EXTENDED_LINE, chart, name, visible, ratio, style.color, style.width);
    }

    public ExtendedLineDrawing(IChart chart, ArrowSnapshot snapshot, int clickedX,
                               int clickedY, RatioUtils ratio) {
        super(AnnotationType.EXTENDED_LINE, chart, snapshot, ratio);
        final float finalRatio = RatioUtils.getRatio(snapshot.style, ratio);
        lineSeries.addEntry(new Entry(Math.round(snapshot.startOffset * finalRatio + clickedX), snapshot.startX));
        lineSeries.addEntry(new Entry(Math.round(snapshot.endOffset * finalRatio + clickedY), snapshot.startY));
        extendedLineSeries.addEntry(new Entry(Math.round(snapshot.startOffset * finalRatio + clickedX), snapshot.startX));
        extendedLineSeries.addEntry(new Entry(Math.round(snapshot.endOffset * finalRatio + clickedY), snapshot.startY));
        extendedLineSeries.addEntry(new Entry(Math.round(snapshot.endOffset * finalRatio + clickedY), snapshot.startY));
    }

    @Override
    public final void dragPoint(float x, float y) {
        if (activeEntry != null) {
            if (activeEntry == lineSeries.entryAt(0) || activeEntry == lineSeries.entryAt(1)) {
                super.dragPoint(x, y);
            } else {
                moveEntry(lineSeries.entryAt(0), x, y);
                moveEntry(lineSeries.entryAt(1), x, y);
                if (activeEntry != extendedLineSeries.entryAt(1)) {
                    activeEntry = extendedLineSeries.entryAt(1);
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (extendedLineSeries.entryCount() > 0) {
            Entry ext0 = extendedLineSeries.entryAt(0);
            Entry ext1 = extendedLineSeries.entryAt(1);
            Entry ext2 = extendedLineSeries.entryAt(2);
            Entry line0 = lineSeries.entryAt(0);
            Entry line1 = lineSeries.entryAt(1);

            float minValue = chart.getYChartMin();
            float maxValue = chart.getYChartMax();
            float xLow = chart.getLowestVisibleX();
            float xHigh = chart.getHighestVisibleX();
            // Extend the line across the visible x range; a vertical line keeps the full y range
            if (line1.i() != line0.i()) {
                final float slope = (line1.c() - line0.c()) / (line1.i() - line0.i());
                final float b = line0.c() - slope * line0.i();
                maxValue = b + slope * xHigh;
                minValue = b + slope * xLow;
            } else {
                xLow = xHigh = line0.i();
            }
            // Adjust extended line
            ext0.j(xLow);
            ext0.a = (minValue);

            ext1.j((line0.i() + line1.i()) / 2.0f);
            ext1.a = ((line0.c() + line1.c()) / 2.0f);

            ext2.j(xHigh);
            ext2.a = (maxValue);

            if (ext1.i() < ext0.i()) {
                extendedLineSeries.removeEntryAt(1);
                extendedLineSeries.getEntries().add(0, ext1);
            } else if (ext1.i() > ext2.i()) {
                extendedLineSeries.removeEntryAt(1);
                extendedLineSeries.addEntry(ext1);
            }
        }
        drawDataSet(canvas, extendedLineSeries);
        drawDataSet(canvas, lineSeries);
        if (highlightSeries != null) {
            highlightSeries.clear();
            updateHighlight();
            drawDataSet(canvas, highlightSeries);
        }
    }

    @Override
    public final void setColor(int color) {
        this.color = color;
        lineSeries.setColor(color);
        extendedLineSeries.setColor(color);
    }

    @Override
    public final void setStrokeWidth(float w) {
        lineWidth = w;
        lineSeries.setLineWidth(w);
        extendedLineSeries.setLineWidth(w);
        if (highlightSeries != null) {
            highlightSeries.setLineWidth(PaintUtils.pxToDp(w) + 1);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        setDataSetAlpha(lineSeries, alpha);
        if (highlightSeries != null) {
            setDataSetAlpha(highlightSeries, alpha);
        }
    }

    @Override
    public final void select() {
        updateHighlight();
        lineSeries.selected = true;
    }

    public final void updateHighlight() {
        highlightSeries = ((EntryGroup) extendedLineSeries.copy());
        highlightSeries.setColor(XChartView.getDarkColor() & 0xa0ffffff);
        highlightSeries.setLineWidth(PaintUtils.pxToDp(extendedLineSeries.lineWidth) + 1);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        if (lineSeries.entryCount() < 2) {
            CollectionJoiner.appendPoint(x, y, lineSeries);
            CollectionJoiner.appendPoint(x, y, lineSeries);
            CollectionJoiner.appendPoint(x, y, extendedLineSeries);
            CollectionJoiner.appendPoint(x, y, extendedLineSeries);
            CollectionJoiner.appendPoint(x, y, extendedLineSeries);
            return true;
        }
        return false;
    }

    @Override
    public final void deselect() {
        highlightSeries.clear();
        highlightSeries = null;
        lineSeries.selected = false;
    }

    @Override
    public final boolean isHit(float x, float y, float threshold) {
        return hitsDataSet(extendedLineSeries, x, y, threshold) ||
                hitsDataSet(lineSeries, x, y, threshold);
    }


    @Override
    public final Entry getLastEntry() {
        if (lineSeries.entryCount() > 0) {
            return lineSeries.entryAt(lineSeries.entryCount() - 1);
        }
        return null;
    }

    @Override
    public final Entry getNearestEntry(final MotionEvent e) {
        final float threshold = PaintUtils.dpToPx(16.0f);
        Entry entry = findTouchedEntry(e, lineSeries);
        final PointD point = chart.getPixelForValues(entry.i(), entry.c(), ValueAxis.Side.RIGHT);
        final double distance = distanceBetween(point.x, point.y, e.getX(), e.getY());
        if (distance > threshold) {
            entry = extendedLineSeries.entryAt(1);
        }
        return entry;
    }

    @Override
    public final ArrowSnapshot createState(DrawingData data) {
        return new ArrowSnapshot(lineSeries, null, this, data);
    }
}
