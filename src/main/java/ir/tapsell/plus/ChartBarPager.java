package ir.tapsell.plus;

import ir.prirarel.XChartView;

/**
 * Pages an XChartView's bars from its host: requestLatest() asks for the latest bars (a new chart or time
 * frame), a scroll near the first bar asks for the bars before it, once per first bar unless that
 * load failed.
 */
public final class ChartBarPager implements SyncCallback {
    public final XChartView view;
    private long requestedBefore = -1;

    public ChartBarPager(XChartView view) {
        this.view = view;
    }

    public final void requestLatest() {
        requestedBefore = -1;
        if (view.settings != null) {
            view.settings.onDataNeeded(System.currentTimeMillis() / 1000, view.maxEntryCount, view.getTimeFrame(), true);
        }
    }

    @Override
    public void onNearStart() {
        if (view.settings == null || view.priceData == null || view.priceData.bars.size() == 0) {
            return;
        }
        long first = view.priceData.getBar(0).time;
        if (first == requestedBefore) {
            return;
        }
        requestedBefore = first;
        view.settings.onDataNeeded(first, view.maxEntryCount, view.getTimeFrame(), false);
    }

    /** Told by the host that a load failed: the next onNearStart asks for the same bars again. */
    public final void onLoadFailed() {
        requestedBefore = -1;
    }
}
