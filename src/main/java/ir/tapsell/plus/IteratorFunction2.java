/*
 * Function-reference object for Iterable.iterator(). The shared ITERATOR_FUNCTION instance is
 * built with arity 1 and the method's name and descriptor.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class IteratorFunction2 extends MemberFunctionRef implements SingleArgFunction {
    public static final IteratorFunction2 ITERATOR_FUNCTION = new IteratorFunction2(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override
    public final Object invoke(Object value) {
        // A value that is not an Iterable fails this cast with ClassCastException. A null value
        // passes the cast but is rejected by the null check that follows.
        Iterable iterable = (Iterable) value;
        Intrinsics.checkNotNullParameter(iterable, "p0");
        return iterable.iterator();
    }

    public IteratorFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
