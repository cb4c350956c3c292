/*
 * Handles the reply to a chart-data request. A failure hides the spinner, shows the error view and
 * tells the gesture listener. A reply with candles is filtered, added to the activity's total
 * data, converted with the current adjustment type and appended to the chart view.
 */
package ir.lorritor.bourse.ui;

import ir.lorritor.bourse.calls.InstrumentService;
import ir.tapsell.plus.PriceBars;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChartLoadCallback implements Callback {
    public final XChartActivity activity;

    public ChartLoadCallback(XChartActivity xChartActivity) {
        this.activity = xChartActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        XChartActivity xChartActivity = this.activity;
        xChartActivity.loading.setVisibility(8);
        xChartActivity.error.setVisibility(0);
        xChartActivity.chartView.gestureListener.onLoadFailed();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        XChartActivity xChartActivity = this.activity;
        xChartActivity.loading.setVisibility(8);
        // showLoading is reset only on this path; onFailure leaves it as it was.
        xChartActivity.showLoading = Boolean.FALSE;
        InstrumentService.ChartResponse chartResponse = (InstrumentService.ChartResponse) response.body();
        // body() is null for non-2xx replies, after which the older bars may be asked for again; a
        // null or empty candle list appends nothing and shows no error.
        if (!response.isSuccessful()) xChartActivity.chartView.gestureListener.onLoadFailed();
        if (chartResponse != null && chartResponse.getTimes() != null && !chartResponse.getTimes().isEmpty()) {
            // Runs on chartResponse before it is stored and drawn, so anything it changes in the
            // response reaches both the total data and the chart.
            xChartActivity.removeZeroVolAndDuplicate(chartResponse);
            xChartActivity.append2TotalChartData(chartResponse);
            PriceBars chartData = xChartActivity.prepareForChart(chartResponse, xChartActivity.adjustmentType);
            xChartActivity.chartView.appendData(chartData);
        }
    }
}
