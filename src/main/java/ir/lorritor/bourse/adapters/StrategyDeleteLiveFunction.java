/*
 * Wraps a call to StrategyAdapter.onBindViewHolder$deleteLive as a two-argument function object.
 * The adapter and row position are fixed at construction.
 */
package ir.lorritor.bourse.adapters;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyDeleteLiveFunction extends FunctionReferenceImpl implements Function2 {

    @Override
    public final Object invoke(Object first, Object second) {
        // The casts run before the null checks, so a wrong type fails with ClassCastException. A
        // null fails inside checkNotNullParameter before the adapter is called.
        String name = (String) first;
        String sign = (String) second;
        Intrinsics.checkNotNullParameter(name, "p0");
        Intrinsics.checkNotNullParameter(sign, "p1");
        StrategyAdapter.onBindViewHolder$deleteLive(adapter, position, name, sign);
        return Unit.INSTANCE;
    }

    public StrategyDeleteLiveFunction(StrategyAdapter adapter, int position) {
        super(2, Intrinsics.Kotlin.class, "deleteLive", "onBindViewHolder$deleteLive(Lir/lorritor/bourse/adapters/StrategyAdapter;ILjava/lang/String;Ljava/lang/String;)V", 0);
        this.adapter = adapter;
        this.position = position;
    }

    public final StrategyAdapter adapter;
    public final int position;
}
