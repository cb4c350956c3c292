/*
 * A Kotlin one-argument function that maps an OptionAssistantStrategyBuyPut to the value of its
 * getGainSide. INSTANCE is a shared instance with arity 1.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallDataLambda extends Lambda implements Function1 {
   public static final CallDataLambda INSTANCE = new CallDataLambda(1);

   public CallDataLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object o) {
      OptionApi.OptionAssistantStrategyBuyPut it = (OptionApi.OptionAssistantStrategyBuyPut) o;
      // Keeps Kotlin's non-null contract: a null argument throws NullPointerException before
      // getGainSide is reached.
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getGainSide();
   }
}
