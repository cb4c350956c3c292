package ir.tapsell.plus;

import java.util.List;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.fundamental.FundamentalCards;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/** Green for a column whose value is zero or more, red for a negative one. */
public final class SignColor extends Lambda implements Function1 {
    public final List values;
    public final FundamentalCards cards;

    public SignColor(List values, FundamentalCards cards) {
        super(1);
        this.values = values;
        this.cards = cards;
    }

    @Override
    public final Object invoke(Object index) {
        Double value = (Double) CollectionsKt.getOrNull(this.values, ((Number) index).intValue());
        boolean negative = value != null && value < 0.0;
        return this.cards.viewFactory.getColor(negative ? R.color.fundNegative : R.color.fundPositive);
    }
}
