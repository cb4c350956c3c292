/*
 * Kotlin one-argument lambda that turns a numeric toggle value into the fragment's selectedAdjust
 * flag and then calls showResSup with the fragment's current ressup, selectedDays and
 * selectedChartType.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.ressup.ResSupFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdjustToggleListener extends Lambda implements Function1 {
    public AdjustToggleListener(ResSupFragment f) {
        super(1);
        this.fragment = f;
    }

    public final ResSupFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Any nonzero number counts as on; the argument must be a Number, or the cast throws
        // ClassCastException.
        boolean z = ((Number) obj).intValue() != 0;
        fragment.selectedAdjust = z;
        fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType);
        return Unit.INSTANCE;
    }
}
