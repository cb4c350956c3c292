/*
 * A shared, stateless one-argument function that unboxes its Boolean argument and returns Unit. A
 * null argument throws NullPointerException and a non-Boolean one throws ClassCastException.
 */
package ir.lorritor.bourse.ui.filtermodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FilterModelBooleanAction extends Lambda implements Function1 {
    public static final FilterModelBooleanAction INSTANCE = new FilterModelBooleanAction(1);

    public FilterModelBooleanAction(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
