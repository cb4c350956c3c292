/*
 * One-argument Kotlin lambda for a scale choice on a ResSupFragment: selection 0 turns log scale
 * on and any other value turns it off. It saves the choice under "ressup_show_log" and redraws
 * with the fragment's current data, days and chart type.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;

import ir.lorritor.bourse.ui.ressup.ResSupFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogScaleToggleListener extends Lambda implements Function1 {
    public final ResSupFragment fragment;

    public LogScaleToggleListener(ResSupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // from Function1
    public final Object invoke(Object p1) {
        boolean logScale = ((Number) p1).intValue() == 0;
        ResSupFragment fragment = this.fragment;
        // The flag is set before prefs is checked, so the fragment field changes even when the
        // call then throws.
        fragment.showLogScale = logScale;
        SharedPreferences prefs = fragment.prefs;
        if (prefs != null) {
            prefs.edit().putBoolean("ressup_show_log", fragment.showLogScale).apply();
            fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType);
            return Unit.INSTANCE;
        }
        // Reached only when prefs is null; it throws Kotlin's uninitialized-property exception, so
        // the throw after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }
}
