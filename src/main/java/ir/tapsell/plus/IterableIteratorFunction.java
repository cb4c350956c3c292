/*
 * Kotlin function reference to Iterable.iterator(), shared through INSTANCE. invoke casts its
 * argument to Iterable, rejects null through checkNotNullParameter, and returns that iterable's
 * iterator.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IterableIteratorFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity is 1 because the iterable receiver is the only argument. The last string is the JVM
     * signature of the referenced method.
     */
    public static final IterableIteratorFunction INSTANCE = new IterableIteratorFunction(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IterableIteratorFunction(int arity, Class cls, String str, String str2, int flags) {
        super(arity, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable = (Iterable) obj;
        Intrinsics.checkNotNullParameter(iterable, "p0");
        return iterable.iterator();
    }
}
