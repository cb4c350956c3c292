package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionAssistantStrategyCovered;

/**
 * Stateless, so the single INSTANCE can be shared. It maps an item to its premium value and
 * rejects null.
 */
public final class CallResultLambda extends LambdaBase implements OneArgFunction {
    public static final CallResultLambda INSTANCE = new CallResultLambda(1);

    @Override // ir.tapsell.plus.OneArgFunction
    public final Object invoke(Object obj) {
        OptionAssistantStrategyCovered it = (OptionAssistantStrategyCovered) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPremiumValue();
    }

    public CallResultLambda(int i) {
        super(i);
    }
}
