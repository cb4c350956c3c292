package ir.tapsell.plus;

import com.github.mikephil.charting.components.AxisBase;

/**
 * A chart's value axis, on the left or right side. Its range comes from the data of its side,
 * widened by spaceTop and spaceBottom (percent of the range) unless a bound is set.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency dependency;
    public YAxisLabelPosition V = YAxisLabelPosition.OUTSIDE_CHART;
    /** Whether the top label is drawn. */
    public boolean M = true;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean inverted = false;
    private float minWidth = 0f;
    private float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        yOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public YAxisLabelPosition getLabelPosition() {
        return V;
    }

    public void setPosition(YAxisLabelPosition position) {
        V = position;
    }

    public void setMinWidth(float width) {
        minWidth = width;
    }

    public void setMaxWidth(float width) {
        maxWidth = width;
    }

    /** The range grows by the space settings on the sides that have no set bound. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? H : dataMin;
        float max = customMax ? G : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        H = customMin ? min : min - range / 100f * spaceBottom;
        G = customMax ? max : max + range / 100f * spaceTop;
        I = Math.abs(G - H);
    }

    /** The wider of the top and bottom labels plus the x offsets (pixels). */
    public float getRequiredWidthSpace(android.graphics.Paint paint) {
        paint.setTextSize(textSize);
        String top = y != null ? y.getFormattedValue(G) : String.valueOf(G);
        String bottom = y != null ? y.getFormattedValue(H) : String.valueOf(H);
        float width = Math.max(paint.measureText(top), paint.measureText(bottom)) + xOffset * 2f;
        return Math.max(minWidth, Math.min(width, maxWidth));
    }
}
