/*
 * A single-argument function, exposed as a shared INSTANCE, that maps an
 * OptionAssistantStrategyCovered to its option's strike.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyCovered;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallDetailValueMapper extends Lambda implements Function1 {
   public static final CallDetailValueMapper INSTANCE = new CallDetailValueMapper(1);

   public CallDetailValueMapper(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      OptionAssistantStrategyCovered strategy = (OptionAssistantStrategyCovered) value;
      // A null value fails here under the name "it"; a value of another type fails one line
      // earlier with ClassCastException.
      Intrinsics.checkNotNullParameter(strategy, "it");
      return strategy.getOption().getStrike();
   }
}
