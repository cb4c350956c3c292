/*
 * Function object that maps an OptionAssistantStrategyCovered to its premium value; it captures
 * nothing, so the one shared INSTANCE serves every caller.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionAssistantStrategyCovered;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallResultLambda extends Lambda implements Function1 {
    public static final CallResultLambda INSTANCE = new CallResultLambda(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OptionAssistantStrategyCovered it = (OptionAssistantStrategyCovered) obj;
        // A null item fails here, before getPremiumValue is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPremiumValue();
    }

    public CallResultLambda(int i) {
        super(i);
    }
}
