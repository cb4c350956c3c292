/*
 * Kotlin two-argument lambda that adds one progress row for a holding to a LinearLayout in the
 * fundamental cards screen. The row's label, its fill ratio and its percent text all come from the
 * holding and the selector passed at construction.
 */
package ir.tapsell.plus;

import android.widget.LinearLayout;

import ir.lorritor.bourse.ui.fundamental.FundFormat;
import ir.lorritor.bourse.ui.fundamental.FundamentalCards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChartBoxAction extends Lambda implements Function2 {
    public final FundamentalCards fragment;
    public final DoubleSelector block;
    /**
     * Divisor for the bar's fill: the selected value divided by this gives the ratio handed to the
     * row factory.
     */
    public final double value;
    public final float width;

    public ChartBoxAction(FundamentalCards fundamentalCards, DoubleSelector doubleSelector, double d, float f) {
        super(2);
        this.fragment = fundamentalCards;
        this.block = doubleSelector;
        this.value = d;
        this.width = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinearLayout box = (LinearLayout) obj;
        FundamentalApi.Holding it = (FundamentalApi.Holding) obj2;
        Intrinsics.checkNotNullParameter(box, "box");
        Intrinsics.checkNotNullParameter(it, "");
        FundamentalCards fundamentalCards = this.fragment;
        // The label falls back from symbol to name, and then to an empty string, so the row never
        // gets a null label.
        String readSymbol = it.readSymbol();
        if (readSymbol == null) {
            readSymbol = it.readName();
            if (readSymbol == null) {
                readSymbol = "";
            }
        }
        // The selector is invoked twice, once for the ratio and once for the percent text. For
        // example, a selected 0.25 with value 0.5 gives a fill of 0.5 against a maximum of 1.0f. A
        // zero value gives an infinite or NaN ratio under double division rather than an
        // exception.
        box.addView(fundamentalCards.viewFactory.createProgressRow(readSymbol, (float) (((Number) this.block.invoke(it)).doubleValue() / this.value), 1.0f, FundFormat.INSTANCE.formatPercent((Double) this.block.invoke(it), 1), Float.valueOf(this.width)));
        return Unit.INSTANCE;
    }
}
