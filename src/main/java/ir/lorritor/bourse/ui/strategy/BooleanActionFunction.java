/*
 * A single shared Kotlin one-argument function that unboxes its Boolean argument, ignores it and
 * returns Unit, so it works as a no-op Boolean callback.
 */
package ir.lorritor.bourse.ui.strategy;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BooleanActionFunction extends Lambda implements Function1 {
    public static final BooleanActionFunction INSTANCE = new BooleanActionFunction(1);

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanActionFunction(int i) {
        super(i);
    }
}
