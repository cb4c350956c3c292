package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Draws bar data: each entry as a filled bar from zero to its value, the bar data's width wide, in its set's colour
 * for its index; the values of the sets that draw them stand above their bars (below a bar under zero).
 */
public class BarChartRenderer extends DataRenderer {
    public BarChartRenderer(Chart<?> chart, AnimationPhases animator, MatrixZoomState viewPortHandler) {
        super(chart, animator, viewPortHandler);
        renderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = dataOf(BarData.class);
        float width = data == null ? 0f : data.j;
        for (DataSet<? extends Entry> set : setsOf(BarData.class)) {
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                renderPaint.setColor(set.getColor(j));
                float[] r = {e.getX() - width / 2f, e.getY() * b.getPhaseY(), e.getX() + width / 2f, 0f};
                transformerFor(set).pointValuesToPixel(r);
                canvas.drawRect(Math.min(r[0], r[2]), Math.min(r[1], r[3]), Math.max(r[0], r[2]), Math.max(r[1], r[3]), renderPaint);
            }
        }
    }

    /**
     * The library's default value formatter: its decimals come from the range of the data's values (their largest
     * size for fewer than two); the stand-in's bar range, which takes in zero, is not that range.
     */
    public static ValueFormatter defaultValueFormatter(ChartData<?> data) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                min = Math.min(min, set.getEntryForIndex(j).getY());
                max = Math.max(max, set.getEntryForIndex(j).getY());
            }
        }
        float reference = DensityUtils.roundValue(data.getEntryCount() < 2 ? Math.max(Math.abs(min), Math.abs(max)) : max - min);
        return new DefaultAxisValueFormatter(reference == 0f ? 0 : (int) Math.ceil(-Math.log10(reference)) + 2);
    }

    @Override
    public void drawValues(Canvas canvas) {
        Chart<?> chart = h.get();
        if (!(chart instanceof BarLineChartBase) || !isInBoundsX((BarLineChartBase<?>) chart)) {
            return;
        }
        List<DataSet<? extends Entry>> sets = setsOf(BarData.class);
        ValueFormatter fallback = null;
        for (int k = 0; k < sets.size(); k++) {
            DataSet<? extends Entry> set = sets.get(k);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueStyle(set);
            if (set.getValueFormatter() == null && fallback == null) {
                fallback = defaultValueFormatter(chart.getData());
            }
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : fallback;
            float gap = DensityUtils.dpToPx(4.5f);
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = {e.getX(), e.getY() * b.getPhaseY()};
                transformerFor(set).pointValuesToPixel(p);
                float y = e.getY() >= 0 ? p[1] - gap : p[1] + gap + valuePaint.getTextSize();
                drawValue(canvas, formatter, e.getY(), e, k, p[0], y, set.getValueTextColor());
            }
        }
    }
}
