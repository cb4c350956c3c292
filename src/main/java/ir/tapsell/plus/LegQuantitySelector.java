/*
 * Maps a strangle strategy entry to the price of its put leg. It takes the sell queue when the
 * fragment is in long mode and the buy queue otherwise. A missing queue gives 0.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;
import ir.lorritor.bourse.ui.option.OptionStrategyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LegQuantitySelector extends Lambda implements Function1 {
    public final OptionStrategyFragment fragment;

    public LegQuantitySelector(OptionStrategyFragment optionStrategyFragment) {
        super(1);
        this.fragment = optionStrategyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategyStrangle it = (OptionApi.OptionAssistantStrategyStrangle) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // isLong is read on each call, so a change to the fragment's flag applies to the next
        // entry mapped.
        boolean z = this.fragment.isLong;
        int price = 0;
        // The put leg is used without a null check; only the chosen queue may be null.
        OptionApi.OptionAssistantStrategyOption put = it.getPut();
        OptionApi.OptionAssistantStrategyQueue quote;
        if (z) {
            quote = put.getSell();
            if (quote != null) {
                price = quote.getPrice();
            }
        } else {
            quote = put.getBuy();
            if (quote != null) {
                price = quote.getPrice();
            }
        }
        return Integer.valueOf(price);
    }
}
