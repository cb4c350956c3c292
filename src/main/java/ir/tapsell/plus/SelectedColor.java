package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundamentalCards;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Column colour: the primary colour for the selected column, a faded one for the others. */
public final class SelectedColor extends Lambda implements Function1 {
    public final Ref.IntRef selection;
    public final FundamentalCards cards;

    public SelectedColor(Ref.IntRef selection, FundamentalCards cards) {
        super(1);
        this.selection = selection;
        this.cards = cards;
    }

    @Override
    public final Object invoke(Object index) {
        return this.cards.columnColor(((Number) index).intValue() == this.selection.element, false);
    }
}
