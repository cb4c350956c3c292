package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A combined chart given candles keeps them, draws them through a candle renderer and scales to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CombinedChartRendererTest {
    @Test
    public void candlesAreKeptRenderedAndScaled() {
        CombinedChart chart = new CombinedChart(ApplicationProvider.getApplicationContext());
        CombinedChartRenderer renderer = new CombinedChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), 0);
        chart.setRenderer(renderer);
        List<CandleEntry> candles = new ArrayList<>();
        candles.add(new CandleEntry(0, 110, 90, 95, 105));
        candles.add(new CandleEntry(1, 130, 100, 105, 125));
        candles.add(new CandleEntry(2, 128, 80, 125, 85));
        CandleDataSet set = new CandleDataSet(candles, "price");
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        CombinedData data = new CombinedData();
        data.setData(new CandleData(set));
        chart.setData(data);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));

        assertEquals(3, chart.getCandleData().getEntryCount());
        assertEquals(1, renderer.g.size());
        assertTrue(renderer.g.get(0) instanceof CandleStickChartRenderer);

        // The right axis spans the lowest low to the highest high, widened by 10% of that range.
        assertEquals(80 - 5f, chart.getAxisRight().getAxisMinimum(), 0.01f);
        assertEquals(130 + 5f, chart.getAxisRight().getAxisMaximum(), 0.01f);

        // The candles fill the content area: the highest high sits above the lowest low, both inside.
        MatrixZoomState content = chart.getViewPortHandler();
        PointD high = chart.getPixelForValues(1, 130, YAxis.AxisDependency.RIGHT);
        PointD low = chart.getPixelForValues(2, 80, YAxis.AxisDependency.RIGHT);
        assertTrue(high.y < low.y);
        assertTrue(high.y > content.getImageTop() && low.y < content.getImageBottom());
        assertTrue(high.x > content.getImageLeft() && low.x < content.getImageRight());
    }
}
