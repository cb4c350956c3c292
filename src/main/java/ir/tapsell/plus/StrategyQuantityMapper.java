/*
 * Kotlin single-argument lambda that takes a price from the C1 leg of a straddle. It uses the sell
 * queue when the fragment's isLong flag is set and the buy queue otherwise, and returns 0 when
 * that queue is null.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;
import ir.lorritor.bourse.ui.option.OptionStrategyFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StrategyQuantityMapper extends Lambda implements Function1 {
    public final OptionStrategyFragment fragment;

    public StrategyQuantityMapper(OptionStrategyFragment optionStrategyFragment) {
        super(1);
        this.fragment = optionStrategyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategyStraddle optionAssistantStrategyStraddle = (OptionApi.OptionAssistantStrategyStraddle) obj;
        // isLong is read from the fragment on every call, so changing it affects later results.
        if (this.fragment.isLong) {
            OptionApi.OptionAssistantStrategyQueue sellValue = optionAssistantStrategyStraddle.getC1().getSell();
            return sellValue != null ? Integer.valueOf(sellValue.getPrice()) : 0;
        }
        OptionApi.OptionAssistantStrategyQueue buyValue = optionAssistantStrategyStraddle.getC1().getBuy();
        return buyValue != null ? Integer.valueOf(buyValue.getPrice()) : 0;
    }
}
