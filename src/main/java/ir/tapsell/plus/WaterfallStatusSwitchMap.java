/*
 * Assigns each WaterfallItemStatus constant a fixed case number by ordinal: ShowError 1, Show 2,
 * RequestError 3, Filled 4, Timeout 5, Requested 6.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.WaterfallItemStatus;

public abstract class WaterfallStatusSwitchMap {
    /**
     * Holds one slot per constant, sized from values().length; constants that are not listed read
     * 0.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus = new int[WaterfallItemStatus.values().length];

    static {
        // Each assignment is guarded by its own NoSuchFieldError catch, so a constant missing at
        // runtime leaves only its own slot at 0.
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.ShowError.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Show.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.RequestError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Filled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Timeout.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$model$WaterfallItemStatus[WaterfallItemStatus.Requested.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
