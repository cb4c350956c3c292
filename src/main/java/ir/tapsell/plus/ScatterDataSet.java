/*
 * Holds scatter chart entries together with how each point is drawn: marker size, MarkerRenderer
 * shape, border width and color. The renderer reads these through getCircleRadius, getMode,
 * getLineWidth and getColor. copy builds a new list of copied entries, and copyTo then carries
 * over the base settings and these four drawing fields.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class ScatterDataSet extends BaseEntryDataSet<Entry> implements EntryDataSet {

    /**
     * Marker size, reported to callers as the circle radius.
     */
    public float scatterShapeSize = 15f;

    /**
     * Renderer used to draw each point; it defaults to squares.
     */
    protected MarkerRenderer shape = new SquareMarkerRenderer(0);

    /**
     * Border width, reported through getLineWidth.
     */
    public float shapeBorderWidth = 0f;

    /**
     * Color returned by getColor.
     */
    public int shapeColor = 1122867;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public final float getCircleRadius() {
        return scatterShapeSize;
    }

    @Override
    public final ChartDataSet<Entry> copy() {
        // Each entry's copy() goes into the new list rather than the original Entry objects.
        List<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < entries.size(); i++) {
            yVals.add(entries.get(i).copy());
        }

        ScatterDataSet copied = new ScatterDataSet(yVals, label);
        copyTo(copied);
        return copied;
    }

    /**
     * Returns a new renderer on each call, and null for any ScatterShape not listed;
     * setScatterShape stores that null as it is.
     */
    public static MarkerRenderer rendererForShape(ScatterChart.ScatterShape shape) {
        switch (shape) {
            case SQUARE:
                return new SquareMarkerRenderer(0);
            case CIRCLE:
                return new CircleMarkerRenderer(0);
            case TRIANGLE:
                return new TriangleMarkerRenderer();
            case CROSS:
                return new CrossMarkerRenderer(0);
            case X:
                return new XMarkerRenderer(0);
            case CHEVRON_UP:
                return new ArrowPointRenderer(0);
            case CHEVRON_DOWN:
                return new ChevronDownMarkerRenderer(0);
        }

        return null;
    }

    @Override
    public final int getColor() {
        return shapeColor;
    }

    @Override
    public final MarkerRenderer getMode() {
        return shape;
    }

    public final void copyTo(ScatterDataSet scatterDataSet) {
        super.copyBaseTo(scatterDataSet);
        scatterDataSet.scatterShapeSize = scatterShapeSize;
        // The renderer instance is shared between both data sets, not copied.
        scatterDataSet.shape = shape;
        scatterDataSet.shapeBorderWidth = shapeBorderWidth;
        scatterDataSet.shapeColor = shapeColor;
    }

    public final void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = rendererForShape(shape);
    }

    public final void setShapeColor(int shapeColor) {
        this.shapeColor = shapeColor;
    }

    /**
     * Sets the width of the border drawn around the shape. Default 0f.
     */
    public final void setShapeBorderWidth(float width) {
        shapeBorderWidth = width;
    }

    @Override
    public final float getLineWidth() {
        return shapeBorderWidth;
    }

    /**
     * Sets the size of the drawn shape. Default 15f.
     */
    public final void setScatterShapeSize(float size) {
        scatterShapeSize = size;
    }

    /**
     * Sets the MarkerRenderer that is used to draw the shape(s) of the ScatterChart. You can
     * create custom shapes by implementing MarkerRenderer and using an instance of that.
     */
    public final void setShape(MarkerRenderer shape) {
        this.shape = shape;
    }
}
