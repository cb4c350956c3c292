/*
 * Single-argument Kotlin function that takes an OptionApi.OptionAssistantStrategyCovered and
 * returns its gain side.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CallDetailsMapper2 extends Lambda implements Function1 {
   public static final CallDetailsMapper2 INSTANCE = new CallDetailsMapper2(1);

   public CallDetailsMapper2(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      // A null argument passes this cast and is then rejected by checkNotNullParameter. Any other
      // type throws ClassCastException.
      OptionApi.OptionAssistantStrategyCovered it = (OptionApi.OptionAssistantStrategyCovered) value;
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getGainSide();
   }
}
