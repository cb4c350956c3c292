/*
 * Kotlin one-argument callback that turns a selected position into a number of days, calls
 * showResSup on the fragment with its ressup data, that day count and its selected chart type,
 * then stores the count in selectedDays.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.ressup.ResSupFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResSupDaysSelectionListener extends Lambda implements Function1 {
    public ResSupDaysSelectionListener(ResSupFragment resSupFragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.fragment = resSupFragment;
    }

    /**
     * Maps the selected position to a number of days; unknown positions give 0.
     */
    @Override
    public final Object invoke(Object selectedPosition) {
        int days = 0;
        // Positions run from the longest span down: 0 gives 720, 1 gives 360, 2 gives 270, 3 gives
        // 180, 4 gives 90, 5 gives 60 and 6 gives 30.
        switch (((Number) selectedPosition).intValue()) {
            case 6:
                days = 30;
                break;
            case 4:
                days = 90;
                break;
            case 3:
                days = 180;
                break;
            case 2:
                days = 270;
                break;
            case 1:
                days = 360;
                break;
            case 0:
                days = 720;
                break;
            case 5:
                days = 60;
                break;
        }
        this.fragment.showResSup(this.fragment.ressup, days, this.fragment.selectedChartType);
        // Stored after showResSup, so during that call selectedDays still holds the previous
        // count.
        this.fragment.selectedDays = days;

        return Unit.INSTANCE;
    }

    public final ResSupFragment fragment;
}
