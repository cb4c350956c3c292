/*
 * Kotlin function reference bound to a ChartTemplateManager.Factory. Invoking it with a non-null
 * String deletes the chart template of that name and returns Unit.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StringCallbackFunction extends FunctionReferenceImpl implements Function1 {
    public StringCallbackFunction(int arity, Object owner, Class ownerClass, String str, String name, int kind) {
        super(arity, owner, ownerClass, str, name, kind);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ChartTemplateManager.Factory) this.receiver).deleteChartTemplate(p0);
        return Unit.INSTANCE;
    }
}
