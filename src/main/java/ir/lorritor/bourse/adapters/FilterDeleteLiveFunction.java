/*
 * Wraps a call to FilterModelAdapter.onBindViewHolder$deleteLive as a two-argument function
 * object. The adapter and row position are captured at construction, so invoke only has to supply
 * the two strings.
 */
package ir.lorritor.bourse.adapters;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDeleteLiveFunction extends FunctionReferenceImpl implements Function2 {

    @Override
    public final Object invoke(Object first, Object second) {
        // Each argument is cast to String first, so a non-String argument throws
        // ClassCastException. A null argument fails in checkNotNullParameter, so the adapter
        // method never receives null.
        String name = (String) first;
        String sign = (String) second;
        Intrinsics.checkNotNullParameter(name, "p0");
        Intrinsics.checkNotNullParameter(sign, "p1");
        FilterModelAdapter.onBindViewHolder$deleteLive(adapter, position, name, sign);
        return Unit.INSTANCE;
    }

    public FilterDeleteLiveFunction(FilterModelAdapter adapter , int position) {
        super(2, Intrinsics.Kotlin.class, "deleteLive", "onBindViewHolder$deleteLive(Lir/lorritor/bourse/adapters/FilterModelAdapter;ILjava/lang/String;Ljava/lang/String;)V", 0);
        this.adapter = adapter;
        this.position = position;
    }

    public final FilterModelAdapter adapter;
    public final int position;
}
