/*
 * Function reference that takes one String argument and rejects null through the Kotlin parameter
 * check. Otherwise it returns the shared VoidResult instance.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class NullCheckFunction extends MemberFunctionRef implements SingleArgFunction {
    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "p0");
        return VoidResult.INSTANCE;
    }

    public NullCheckFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Passes 0 as the extra trailing constructor argument of the base class.
        super(arity, receiver, owner, name, signature, flags, 0);
    }
}
