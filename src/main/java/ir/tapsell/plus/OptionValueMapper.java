/*
 * Maps an OptionAssistantStrategyStrangle to a number chosen by the fragment's isLong flag:
 * leverage when the flag is true, otherwise gain converted to float.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.option.OptionStrategyFragment;
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStrangle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionValueMapper extends Lambda implements Function1 {
   public final OptionStrategyFragment fragment;

   public OptionValueMapper(OptionStrategyFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      OptionAssistantStrategyStrangle strategy = (OptionAssistantStrategyStrangle) value;
      Intrinsics.checkNotNullParameter(strategy, "it");
      // isLong is read on every invoke rather than once at construction, so changing it on the
      // fragment changes later results.
      return this.fragment.isLong ? strategy.getLeverage() : (float) strategy.getGain();
   }
}
