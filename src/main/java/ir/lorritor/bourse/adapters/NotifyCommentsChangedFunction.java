/*
 * A one-argument function object that takes a number and calls notifyCommentsChanged with its int
 * value on the bound receiver. That receiver must be a ChatAdapter.
 */
package ir.lorritor.bourse.adapters;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyCommentsChangedFunction extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object value) {
        // A non-Number argument throws ClassCastException. A Long or Double is narrowed by
        // intValue, so 3.9 becomes index 3.
        int index = ((Number) value).intValue();
        ((ChatAdapter) this.receiver).notifyCommentsChanged(index);
        return Unit.INSTANCE;
    }

    public NotifyCommentsChangedFunction(int arity, Object boundReceiver, Class owner, String name, String sign, int vararg) {
        super(arity, boundReceiver, owner, name, sign, vararg);
    }
}
