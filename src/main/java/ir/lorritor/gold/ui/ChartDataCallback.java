/*
 * Handles the reply to the history request that GoldChartActivity.onDataNeeded enqueues, and
 * updates that activity's views and chart. A failure hides the loading view, shows the error view
 * and reports the failed load to the chart's gesture listener. A reply hides loading and clears
 * showLoading. Then any non-empty bar list goes through removeZeroVolAndDuplicate,
 * append2TotalChartData and prepareForChart, and the result is appended to the chart view.
 */
package ir.lorritor.gold.ui;

import ir.tapsell.plus.GoldChartApi;
import ir.tapsell.plus.PriceBars;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChartDataCallback implements Callback {
    public final GoldChartActivity activity;

    public ChartDataCallback(GoldChartActivity goldChartActivity) {
        this.activity = goldChartActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.activity.loading.setVisibility(8);
        this.activity.error.setVisibility(0);
        this.activity.chartView.gestureListener.onLoadFailed();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ArrayList<GoldChartApi.Bar> data;
        this.activity.loading.setVisibility(8);
        this.activity.showLoading = Boolean.FALSE;
        GoldChartApi.HistoryResult daily = (GoldChartApi.HistoryResult)response.body();

        // A missing or empty body leaves the chart unchanged and shows no error; after an error
        // status the older bars may be asked for again.
        if (!response.isSuccessful()) this.activity.chartView.gestureListener.onLoadFailed();
        if (daily != null && daily.getBars() != null && !daily.getBars().isEmpty()) {
            data = daily.getBars();
            // This filter must run before append2TotalChartData, because its cutoff is the first
            // time of the bars loaded before this batch; once the batch is prepended, that first
            // time would be the batch's own.
            this.activity.removeZeroVolAndDuplicate(data);
            this.activity.append2TotalChartData(data);
            PriceBars chartData = this.activity.prepareForChart(data);
            this.activity.chartView.appendData(chartData);
        }
    }
}
