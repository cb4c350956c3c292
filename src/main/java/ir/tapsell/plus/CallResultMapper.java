package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

public final class CallResultMapper extends LambdaBase implements OneArgFunction {
    public static final CallResultMapper INSTANCE = new CallResultMapper(1);

    public CallResultMapper(int argc) {
        super(argc);
    }

    @Override
    public final Object invoke(Object item) {
        OptionApi.OptionAssistantStrategySpread it = (OptionApi.OptionAssistantStrategySpread) item;
        Intrinsics.p(it, "it");
        return it.getMaxProfit();
    }
}
