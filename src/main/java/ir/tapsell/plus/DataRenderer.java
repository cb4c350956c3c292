package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a chart's data. A renderer that holds sub-renderers in g (see CombinedChartRenderer, which
 * fills it in createRenderers) draws through them; the sub-renderers (BarChartRenderer bars,
 * BubbleChartRenderer bubbles, LineChartRenderer lines, CandleStickChartRenderer candles,
 * ScatterChartRenderer scatter) each draw one kind of data with plain strokes. The paints and the
 * value texts come from the library's renderer base ChartRenderer2 (its fill paint is the render
 * paint).
 */
public abstract class DataRenderer extends ChartRenderer2 {
    /** The chart's animation phases. */
    public final AnimationPhases b;
    /** The chart's content area and zoom. */
    public final MatrixZoomState a_4;
    public final List<DataRenderer> g = new ArrayList<>();
    public final WeakReference<Chart<?>> h;
    protected final Paint renderPaint;

    public DataRenderer(Chart<?> chart, AnimationPhases animator, MatrixZoomState viewPortHandler) {
        super(animator, viewPortHandler);
        this.h = new WeakReference<>(chart);
        this.b = animator;
        this.a_4 = viewPortHandler;
        this.renderPaint = fillPaint;
        highlightPaint.setStrokeWidth(DensityUtils.dpToPx(1f));
        createRenderers();
    }

    /** Builds the sub-renderers; a renderer that draws by itself has none. */
    public void createRenderers() {
    }

    /** Draws the data. */
    @Override
    public void drawData(Canvas canvas) {
        for (DataRenderer renderer : g) {
            renderer.drawData(canvas);
        }
    }

    /** Draws the value texts of the sets that show them; the sub-renderers' by default. */
    @Override
    public void drawValues(Canvas canvas) {
        for (DataRenderer renderer : g) {
            renderer.drawValues(canvas);
        }
    }

    @Override
    public void drawExtras(Canvas canvas) {
    }

    @Override
    public void initBuffers() {
    }

    /**
     * Draws a vertical line over the content area at the x of each highlight whose data set is
     * visible.
     */
    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        Chart<?> chart = h.get();
        if (indices == null || !(chart instanceof BarLineChartBase) || chart.getData() == null) {
            return;
        }
        for (Highlight hl : indices) {
            Entry e = chart.getData().getEntryForHighlight(hl);
            if (e == null) {
                continue;
            }
            PointD p = ((BarLineChartBase<?>) chart).getTransformer(hl.getAxis()).getPixelForValues(e.getX(), e.getY());
            hl.setDraw((float) p.x, (float) p.y);
            canvas.drawLine((float) p.x, a_4.getImageTop(), (float) p.x, a_4.getImageBottom(), highlightPaint);
        }
    }

    /**
     * The visible sets of the given kind: the chart's own data when it is of that kind, else that
     * part of combined data.
     */
    protected final <D extends ChartData<?>> List<DataSet<? extends Entry>> setsOf(Class<D> kind) {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        D data = dataOf(kind);
        if (data != null) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                if (set.isVisible()) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    /** The chart's data when it is of the given kind, else that part of combined data; null without it. */
    protected final <D extends ChartData<?>> D dataOf(Class<D> kind) {
        Chart<?> chart = h.get();
        ChartData<?> data = chart == null ? null : chart.getData();
        if (data instanceof CombinedData) {
            data = ((CombinedData) data).getDataOfKind(kind);
        }
        return kind.isInstance(data) ? kind.cast(data) : null;
    }

    /** The transformer of the set's axis. */
    protected final ChartAnimator transformerFor(DataSet<? extends Entry> set) {
        return ((BarLineChartBase<?>) h.get()).getTransformer(set.getAxisDependency());
    }

    /** How many entries of the set the x phase lets through. */
    protected final int visibleCount(DataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * b.getPhaseX());
    }
}
