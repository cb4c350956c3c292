/*
 * Enables or disables five buttons of a binding from one check on the chart. The first button is
 * usable only while the chart has an active drawing, and the four tool buttons only while it has
 * none, so acting on the current drawing and starting a new one never both apply. It is a
 * zero-argument Kotlin function that returns Unit.
 */
package ir.lorritor.bourse.ui.ressup;

import android.view.View;

import ir.jalrorio.DrawableChart;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ButtonStateUpdater extends Lambda implements Function0
{
    public final ResSupFragment.ResSupBinding holder;
    public final DrawableChart chart;

    @Override
    public final Object invoke()
    {
        // Enable/disable main buttons based on whether a drawing is active
        View v = holder.activeDrawingButton;
        // Each view is null-checked because the binding field may be unset; a missing button is
        // skipped without error, and the others are still updated.
        if (v != null) {
            v.setEnabled(chart.getActiveDrawing() != null);
        }
        View v1 = holder.firstToolButton;
        if (v1 != null) {
            v1.setEnabled(chart.getActiveDrawing() == null);
        }
        View v2 = holder.secondToolButton;
        if (v2 != null) {
            v2.setEnabled(chart.getActiveDrawing() == null);
        }
        View v3 = holder.thirdToolButton;
        if (v3 != null) {
            v3.setEnabled(chart.getActiveDrawing() == null);
        }
        View v4 = holder.fourthToolButton;
        if (v4 != null) {
            v4.setEnabled(chart.getActiveDrawing() == null);
        }
        return Unit.INSTANCE;
    }

    public ButtonStateUpdater(ResSupFragment.ResSupBinding holder, DrawableChart chart)
    {
        super(0);
        this.holder = holder;
        this.chart = chart;
    }
}
