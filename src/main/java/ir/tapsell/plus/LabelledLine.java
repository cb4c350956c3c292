package ir.tapsell.plus;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of a chart drawing (trend line, level, handle, arrow leg ...): its entries plus the state
 * the drawing renderer reads: label, selection, editing and lock flags, handle and dash settings,
 * and the line it is paired with.
 */
public class LabelledLine extends LineDataSet {
    public boolean showLabel;
    public boolean drawLabel;
    public boolean drawEnabled = true;
    public boolean selected;
    public boolean editing;
    public boolean locked;
    public boolean active;
    public boolean highlighted;
    /** Set on the top and bottom edges of a rectangle, whose handles sit on the corners. */
    public boolean cornered;
    /** The other edge of a rectangle. */
    public LabelledLine partner;
    /** The other side of a ruler. */
    public LabelledLine pairedLine;
    public int dashLength;
    public int dashColor = Color.GRAY;
    /** Run after recalculate, e.g. to recalculate a dependent line. */
    public Runnable callback;
    private boolean dashed;
    private int labelColor = Color.BLACK;
    private float scale = 1f;
    private int xOffset;
    private int sizeWidth, sizeHeight, sizePadding;
    private float handleRadius;
    private int handleWidth;
    private float highlightLineWidth = 1f;
    private DashPathEffect highlightDashPathEffect;

    public LabelledLine(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Entry getEntry(int index) {
        return getEntryForIndex(index);
    }

    public Entry entryAt(int index) {
        return getEntryForIndex(index);
    }

    public void add(Entry e) {
        addEntry(e);
    }

    public int count() {
        return getEntryCount();
    }

    public int size() {
        return getEntryCount();
    }

    public boolean contains(Entry e) {
        return entries.contains(e);
    }

    public void clear() {
        entries.clear();
        calcMinMax();
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public List<Entry> getEntryList() {
        return entries;
    }

    /** Entries' min and max again, then the callback. */
    public void recalculate() {
        calcMinMax();
        if (callback != null) {
            callback.run();
        }
    }

    /** A copy with copies of the entries and the same settings. */
    public LabelledLine copy() {
        List<Entry> copied = new ArrayList<>();
        for (Entry e : entries) {
            copied.add(new Entry(e.getX(), e.getY()));
        }
        LabelledLine line = new LabelledLine(copied, label);
        line.setColors(getColors());
        line.setLineWidth(getLineWidth());
        line.setAxisDependency(getAxisDependency());
        line.showLabel = showLabel;
        line.drawLabel = drawLabel;
        line.drawEnabled = drawEnabled;
        line.cornered = cornered;
        line.dashLength = dashLength;
        line.dashColor = dashColor;
        line.dashed = dashed;
        line.labelColor = labelColor;
        line.scale = scale;
        line.xOffset = xOffset;
        line.handleRadius = handleRadius;
        line.handleWidth = handleWidth;
        return line;
    }

    /** The far end of the line: its largest x. */
    public float getX() {
        return getXMax();
    }

    /** The far end of the line: its largest y. */
    public float getY() {
        return getYMax();
    }

    public boolean getDrawCircles() {
        return isDrawCirclesEnabled();
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }


    public void setLabelColor(int color) {
        labelColor = color;
    }

    /** Alpha (0..255) of the line colour. */
    public void setAlpha(int alpha) {
        setColor((getColor() & 0x00ffffff) | ((alpha & 0xff) << 24));
    }

    public void setStrokeWidth(int width) {
        setLineWidth(width);
    }

    public void setWidth(float width) {
        setLineWidth(width);
    }


    public void setScale(float scale) {
        this.scale = scale;
    }


    public void setXOffset(int offset) {
        xOffset = offset;
    }

    public void setSize(int width, int height, int padding) {
        sizeWidth = width;
        sizeHeight = height;
        sizePadding = padding;
    }





    public void setHandleRadius(float radius) {
        handleRadius = radius;
    }


    public void setHandleWidth(int width) {
        handleWidth = width;
    }


    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

}
