/*
 * Kotlin function reference to ShuffleSource.iterator(). The shared instance records arity 1, the
 * owner class, the method name and the JVM signature. invoke checks that the argument is non-null,
 * then returns its iterator.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IteratorFunction extends FunctionRef implements Function1 {

    public static final IteratorFunction ITERATOR_REFERENCE = new IteratorFunction(1, ShuffleSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override
    public final Object invoke(Object p1) {
        ShuffleSource group = (ShuffleSource) p1;
        Intrinsics.checkNotNullParameter(group, "p0");
        return group.iterator();
    }

    public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
