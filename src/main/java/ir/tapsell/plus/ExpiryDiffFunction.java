/*
 * Singleton function that maps a covered-call strategy entry to its strike minus its premium. A
 * null entry fails the parameter check.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryDiffFunction extends Lambda implements Function1 {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final ExpiryDiffFunction INSTANCE = new ExpiryDiffFunction(1);

    public ExpiryDiffFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategyCovered it = (OptionApi.OptionAssistantStrategyCovered) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Strike minus premium. E.g. strike 1200 and premium 300 give 900.
        return it.getOption().getStrike() - it.getPremium();
    }
}
