/*
 * A one-argument Kotlin lambda that handles a chart range selection on the shareholders history
 * fragment: it turns the chosen index into a day count, redraws with that count and then stores
 * it.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.instrument.ShareholdersHistoryChartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartRangeListener extends Lambda implements Function1 {
    public final ShareholdersHistoryChartFragment fragment;

    public ChartRangeListener(ShareholdersHistoryChartFragment shareholdersHistoryChartFragment) {
        super(1);
        this.fragment = shareholdersHistoryChartFragment;
    }

    // Maps the selected range index to a number of days.
    @Override
    public final Object invoke(Object obj) {
        int i;
        // The argument must be a Number or the cast throws. Indices 0 to 6 run from 720 days down
        // to 30, and any other index gives 0; for example, index 4 gives 90.
        switch (((Number) obj).intValue()) {
            case 0:
                i = 720;
                break;
            case 1:
                i = 360;
                break;
            case 2:
                i = 270;
                break;
            case 3:
                i = 180;
                break;
            case 4:
                i = 90;
                break;
            case 5:
                i = 60;
                break;
            case 6:
                i = 30;
                break;
            default:
                i = 0;
                break;
        }
        ShareholdersHistoryChartFragment shareholdersHistoryChartFragment = this.fragment;
        // The day count is passed in directly, with the fragment's current data and chart type,
        // before it is stored below.
        shareholdersHistoryChartFragment.showResSup(shareholdersHistoryChartFragment.getRessup(), i, shareholdersHistoryChartFragment.getSelectedChartType());
        shareholdersHistoryChartFragment.setSelectedDays(i);
        return Unit.INSTANCE;
    }
}
