/*
 * Maps each CombinedChart.DrawOrder constant to a fixed case number from 1 to 5, through an array
 * indexed by ordinal. A switch over draw orders keyed on this table therefore keeps those numbers
 * even if the enum's declared order changes.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.charts.CombinedChart;

public abstract class CombinedChartSwitchMap {
    /**
     * The array is sized from the enum at load time, and any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder =
            new int[CombinedChart.DrawOrder.values().length];

    static {
        // Each assignment has its own guard, so a constant missing at runtime throws
        // NoSuchFieldError, is skipped, and the remaining constants are still mapped.
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.BAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.BUBBLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.LINE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.CANDLE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.SCATTER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
