/*
 * Kotlin function reference to ShuffleSource.iterator() that can be used as a one-argument
 * function. invoke casts its argument, rejects null and returns that source's iterator.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IteratorFunction3 extends FunctionReferenceBase implements Function1 {
    /**
     * Arity 1 matches the single ShuffleSource argument that invoke takes.
     */
    public static final IteratorFunction3 INSTANCE = new IteratorFunction3(1, ShuffleSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunction3(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ShuffleSource p0 = (ShuffleSource) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.iterator();
    }
}
