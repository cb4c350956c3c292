// Stands for kotlin.jvm.internal.FunctionReferenceImpl.
package ir.tapsell.plus;

public abstract class bl1 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public bl1(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // The last argument is passed as 0 by every caller and carries nothing.
    public bl1(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
