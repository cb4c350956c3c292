/*
 * Zero-argument function object whose invoke returns a new random UUID on every call; INSTANCE is
 * the shared instance.
 */
package ir.tapsell.plus;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Function reference to {@link UUID#randomUUID()}. */
public final class RandomUuidFunction extends FunctionReferenceBase implements Function0 {
    /**
     * The arguments describe the referenced method to the base class: owner class, name and JVM
     * signature.
     */
    public static final RandomUuidFunction INSTANCE = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public RandomUuidFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
