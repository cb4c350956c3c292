/*
 * Click handler that opens the settings dialog for one chart indicator, chosen by the integer
 * given at construction, and passes along the stored context and callback. Every branch first
 * checks that the context and the callback are non-null and throws before any dialog opens if
 * either is null. It then calls ResSupSettings.Factory.showIndicatorSettingsDialog. Most
 * indicators are reached from two neighbouring indices, and any index outside 0 to 28 falls back
 * to the BB dialog, the same one index 0 opens.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import ir.lorritor.bourse.ui.ressup.ResSupSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorClickListener implements View.OnClickListener {

    /**
     * Selects the indicator in onClick; values 0 to 28 have their own branch, and any other value,
     * negative ones included, opens the BB dialog.
     */
    public final int which;

    /**
     * Context the dialog is shown in; it is checked for null on each click, not at construction.
     */
    public final Context context;

    /**
     * Callback handed unchanged to the dialog; the listener itself never invokes it.
     */
    public final Function0<Unit> action;

    /**
     * The index comes last among the arguments although it is stored first; no argument is
     * validated here, so a null only fails on the first click.
     */
    public IndicatorClickListener(Context context, Function0<Unit> action, int which) {
        this.which = which;
        this.context = context;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Branches differ only in the indicator passed; the two null checks come first so a null
        // context or callback fails before the dialog code runs.
        switch (this.which) {
            // Index 0 opens the BB settings, exactly as the default branch does for unknown
            // indices.
            case 0: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.BB, action);
                return;
            }
            // Index 1 opens the SMA settings, the same dialog index 2 opens.
            case 1: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.SMA, action);
                return;
            }
            // Index 2 repeats index 1, so both open the SMA dialog.
            case 2: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.SMA, action);
                return;
            }
            // Index 3 opens the EMA settings, shared with index 4.
            case 3: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.EMA, action);
                return;
            }
            // Index 4 gives the same EMA dialog as index 3.
            case 4: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.EMA, action);
                return;
            }
            // Index 5 opens the MACD settings; index 24 opens the same dialog, not a neighbour.
            case 5: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.MACD, action);
                return;
            }
            // Index 6 opens the Ichimoku settings, shared with index 7.
            case 6: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.Ichimoku, action);
                return;
            }
            // Index 7 gives the same Ichimoku dialog as index 6.
            case 7: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.Ichimoku, action);
                return;
            }
            // Index 8 opens the TEMA settings, shared with index 9.
            case 8: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.TEMA, action);
                return;
            }
            // Index 9 gives the same TEMA dialog as index 8.
            case 9: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.TEMA, action);
                return;
            }
            // Index 10 opens the Williams settings, shared with index 11.
            case 10: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.Williams, action);
                return;
            }
            // Index 11 gives the same Williams dialog as index 10.
            case 11: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.Williams, action);
                return;
            }
            // Index 12 opens the PSAR settings, shared with index 13.
            case 12: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.PSAR, action);
                return;
            }
            // Index 13 gives the same PSAR dialog as index 12.
            case 13: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.PSAR, action);
                return;
            }
            // Index 14 opens the Stochastic settings, shared with index 15.
            case 14: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.Stochastic, action);
                return;
            }
            // Index 15 gives the same Stochastic dialog as index 14.
            case 15: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.Stochastic, action);
                return;
            }
            // Index 16 opens the RSI settings, shared with index 17.
            case 16: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.RSI, action);
                return;
            }
            // Index 17 gives the same RSI dialog as index 16.
            case 17: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.RSI, action);
                return;
            }
            // Index 18 opens the CCI settings, shared with index 19.
            case 18: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.CCI, action);
                return;
            }
            // Index 19 gives the same CCI dialog as index 18.
            case 19: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.CCI, action);
                return;
            }
            // Index 20 opens the StochRSI settings, shared with index 21.
            case 20: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.StochRSI, action);
                return;
            }
            // Index 21 gives the same StochRSI dialog as index 20.
            case 21: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.StochRSI, action);
                return;
            }
            // Index 22 opens the MFI settings, shared with index 23.
            case 22: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.MFI, action);
                return;
            }
            // Index 23 gives the same MFI dialog as index 22.
            case 23: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.MFI, action);
                return;
            }
            // Index 24 opens the MACD settings, the same dialog as index 5.
            case 24: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.MACD, action);
                return;
            }
            // Index 25 opens the ADX settings, shared with index 26.
            case 25: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.ADX, action);
                return;
            }
            // Index 26 gives the same ADX dialog as index 25.
            case 26: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.ADX, action);
                return;
            }
            // Index 27 opens the MOM settings, shared with index 28.
            case 27: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.MOM, action);
                return;
            }
            // Index 28 gives the same MOM dialog as index 27 and is the highest explicit index.
            case 28: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.MOM, action);
                return;
            }
            // Any index outside 0 to 28, for example -1 or 29, opens the BB dialog, the same as
            // index 0.
            default: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Function0<Unit> action = this.action;
                Intrinsics.checkNotNullParameter(action, "$kFunction0");
                ResSupSettings.Factory.showIndicatorSettingsDialog(context, ResSupIndicator.BB, action);
                return;
            }
        }
    }
}
