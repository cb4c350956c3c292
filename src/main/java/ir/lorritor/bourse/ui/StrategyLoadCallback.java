/*
 * Handles the reply to a strategy chart request, whose body is a list-shaped response. Candles are
 * mapped to the normal chart response, filtered, stored and appended like any chart load, and when
 * a strategy start time is set a StrategyMarkerTask is queued. Failure only hides the spinner and
 * shows the error view.
 */
package ir.lorritor.bourse.ui;

import android.os.Handler;
import android.os.Looper;

import ir.lorritor.bourse.calls.InstrumentService;
import ir.tapsell.plus.PriceBars;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StrategyLoadCallback implements Callback {
    public final XChartActivity activity;
    /**
     * Passed on unchanged to StrategyMarkerTask, which uses it to pick the time-frame label.
     */
    public final int timeFrame;

    public StrategyLoadCallback(XChartActivity xChartActivity, int i) {
        this.activity = xChartActivity;
        this.timeFrame = i;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        XChartActivity xChartActivity = this.activity;
        xChartActivity.loading.setVisibility(8);
        xChartActivity.error.setVisibility(0);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        InstrumentService.ChartResponse chartResponse;
        XChartActivity xChartActivity = this.activity;
        xChartActivity.loading.setVisibility(8);
        xChartActivity.showLoading = Boolean.FALSE;
        InstrumentService.ChartListResponse chartListResponse = (InstrumentService.ChartListResponse) response.body();
        if (chartListResponse != null && chartListResponse.getTime() != null && !chartListResponse.getTime().isEmpty()) {
            chartResponse = InstrumentService.Companion.map(chartListResponse);
            xChartActivity.removeZeroVolAndDuplicate(chartResponse);
            xChartActivity.append2TotalChartData(chartResponse);
            PriceBars chartData = xChartActivity.prepareForChart(chartResponse, xChartActivity.adjustmentType);
            xChartActivity.chartView.appendData(chartData);
            // Strategy markers are added shortly after the data reaches the chart
            if (xChartActivity.strategyStartTime != null && xChartActivity.strategyStartTime.longValue() != -1) {
                // Posted on the main looper 100 ms later; each successful response posts its own
                // task, and the task's strategyAdded check keeps later ones from adding markers
                // twice.
                new Handler(Looper.getMainLooper()).postDelayed(new StrategyMarkerTask(this, this.timeFrame), 100);
            }
        }
    }
}
