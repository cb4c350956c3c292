package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Draws candle data: for each entry a shadow line from low to high and a body from open to close,
 * 0.7 x units wide (a line across that width when open equals close), in the set's increasing
 * colour when close is at or above open, else its decreasing colour.
 */
public class CandleStickChartRenderer extends DataRenderer {
    public static final float BODY_WIDTH = 0.7f;

    public CandleStickChartRenderer(Chart<?> chart, AnimationPhases animator, MatrixZoomState viewPortHandler) {
        super(chart, animator, viewPortHandler);
        renderPaint.setStrokeWidth(DensityUtils.dpToPx(1f));
    }

    @Override
    public void drawData(Canvas canvas) {
        for (DataSet<? extends Entry> set : setsOf(CandleData.class)) {
            CandleDataSet candles = (CandleDataSet) set;
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                CandleEntry e = candles.getEntryForIndex(j);
                float phase = b.getPhaseY();
                float[] shadow = {e.getX(), e.getHigh() * phase, e.getX(), e.getLow() * phase};
                float[] body = {e.getX() - BODY_WIDTH / 2f, e.getOpen() * phase, e.getX() + BODY_WIDTH / 2f, e.getClose() * phase};
                ChartAnimator transformer = transformerFor(set);
                transformer.pointValuesToPixel(shadow);
                transformer.pointValuesToPixel(body);
                boolean rising = e.getClose() >= e.getOpen();
                renderPaint.setColor(rising ? candles.getIncreasingColor() : candles.getDecreasingColor());
                renderPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], renderPaint);
                renderPaint.setStyle(Paint.Style.FILL);
                if (e.getOpen() == e.getClose()) {
                    canvas.drawLine(body[0], body[1], body[2], body[3], renderPaint);
                } else {
                    canvas.drawRect(body[0], Math.min(body[1], body[3]), body[2], Math.max(body[1], body[3]), renderPaint);
                }
            }
        }
    }
}
