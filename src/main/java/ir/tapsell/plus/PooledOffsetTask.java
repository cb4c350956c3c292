/*
 * Pooled chart job that, when run, post-scales a chart's viewport matrix by stored factors and
 * then translates it to the given x and y values shifted by half of the scaled axis spans. It then
 * recalculates and invalidates the chart view. obtain takes an instance from POOL and sets every
 * field, and run returns the instance to the pool as its last step, so an instance must not be
 * touched or run again afterwards.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class PooledOffsetTask extends ChartViewJob {
    protected YAxis.AxisDependency axisDependency;

    public static final RecyclingPool POOL;

    /**
     * Creates a blank entry with null and zero fields, which obtain fills in before use.
     */
    @Override
    public final RecyclingPool.Entry newInstance() {
        return new PooledOffsetTask(null,
                0f, 0f,
                0f, 0f,
                null, null, null);
    }

    public static PooledOffsetTask obtain(MatrixZoomState viewPortHandler, float scaleX, float scaleY,
                                           float xValue, float yValue, ChartAnimator animator, YAxis.AxisDependency axis, View v) {
        PooledOffsetTask result = (PooledOffsetTask) POOL.acquire();
        result.xValue = xValue;
        result.yValue = yValue;
        // The scale factors are stored in xOffset and yOffset, and run uses them as post-scale
        // values.
        result.xOffset = scaleX;
        result.yOffset = scaleY;
        result.zoomState = viewPortHandler;
        result.animator = animator;
        result.axisDependency = axis;
        result.view = v;

        return result;
    }

    public static void recycle(PooledOffsetTask instance) {
        POOL.release(instance);
    }

    protected float xOffset;
    protected float yOffset;
    /**
     * One scratch matrix per instance, reused for both the scale step and the translate step.
     */
    protected Matrix matrix = new Matrix();

    public PooledOffsetTask(MatrixZoomState viewPortHandler, float scaleX, float scaleY,
                            float xValue, float yValue, ChartAnimator animator, YAxis.AxisDependency axis, View v) {

        super(viewPortHandler, xValue, yValue, animator, v);
        this.xOffset = scaleX;
        this.yOffset = scaleY;
        this.axisDependency = axis;
    }

    @Override
    public final void run() {
        Matrix save = this.matrix;
        // The scale is applied before the spans below are read, so those spans reflect the new
        // zoom.
        zoomState.setPostScale(xOffset, yOffset, save);
        zoomState.applyMatrix(save, view, false);

        float yInView = ((BarLineChartBase<?>) view).e(axisDependency).I / zoomState.scaleY;
        float xInView = ((BarLineChartBase<?>) view).getXAxis().I / zoomState.scaleX;
        float[] pts = this.pts;
        // Shifts the point half a span left and half a span up in value space. With xValue 50 and
        // a span of 20, pts[0] becomes 40.
        pts[0] = xValue - xInView / 2f;
        pts[1] = yValue + yInView / 2f;
        animator.o(pts);
        zoomState.setTranslateMatrix(pts, save);
        zoomState.applyMatrix(save, view, false);
        ((BarLineChartBase<?>) view).p();
        view.postInvalidate();

        // Recycled only after every field has been read, because a later obtain may overwrite
        // these fields.
        PooledOffsetTask.recycle(this);
    }

    static {
        // The pool is built once when the class loads, with a size argument of 1 and a blank
        // prototype, and its replenish ratio is set to 0.5.
        POOL = RecyclingPool.create(1, new PooledOffsetTask(null, 0f, 0f, 0f, 0f, null, null, null));
        POOL.setReplenishRatio(0.5f);
    }
}
