/*
 * Provides a single shared function of arity 3 that forwards to
 * SelectChannel.processResultSelectReceiveOrNull. The first argument is cast to SelectChannel, and
 * the other two are passed through unchanged.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProcessResultFunction
  extends FunctionReferenceImpl
  implements Function3 {
    public static final ProcessResultFunction INSTANCE;

    static {
        // The arguments record the arity, the owner class, the name and the JVM signature that the
        // Kotlin function reference reports.
        INSTANCE = new ProcessResultFunction(3, SelectChannel.class, "processResultSelectReceiveOrNull", "processResultSelectReceiveOrNull(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // If the first argument is not a SelectChannel, a ClassCastException is thrown.
        return SelectChannel.processResultSelectReceiveOrNull((SelectChannel)o, o2, o3);
    }

    public ProcessResultFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
