/*
 * Describes a callable reference by its bound receiver, owning class, name, signature, arity and
 * flags. It compares and hashes on all of these fields. getKotlinClass turns the owner into a
 * reflection descriptor through ReflectionHelper, in top-level or class form depending on the low
 * flag bit. toString hands the text to ReflectionHelper's factory.
 */
package ir.tapsell.plus;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@SinceVersion(version = "1.4")
public class ReflectedFunctionReference implements ArityAware, Serializable {
    /**
     * Holds ReceiverDefaults.NO_RECEIVER for unbound references made by the shorter constructor.
     */
    protected final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final int arity;
    public final int flags;

    public ReflectedFunctionReference(int arity, Class cls, String name, String signature, int flags) {
        // Used for references with no bound receiver; the NO_RECEIVER marker fills the receiver
        // slot.
        this(arity, ReceiverDefaults.NO_RECEIVER, cls, name, signature, flags);
    }

    public ReflectedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 marks a top-level function; the remaining bits are kept as flags
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // Flags 5 (binary 101) gives isTopLevel true and a stored value of 2, while flags 4 gives
        // false and also 2. So equal stored flags alone do not make two references equal.
        this.flags = flags >> 1;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final DependencyProvider getKotlinClass() {
        Class cls = this.owner;
        // With no owner class there is nothing to describe, so null is returned.
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            return ReflectionHelper.forTopLevel(cls);
        }
        return ReflectionHelper.forClass(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectedFunctionReference)) {
            return false;
        }
        ReflectedFunctionReference reflectedFunctionReference = (ReflectedFunctionReference) obj;
        // Name and signature are compared with equals, so both must be non-null or this throws
        // NullPointerException. Receiver and owner may be null.
        return this.isTopLevel == reflectedFunctionReference.isTopLevel && this.arity == reflectedFunctionReference.arity && this.flags == reflectedFunctionReference.flags && Intrinsics.areEqual(this.receiver, reflectedFunctionReference.receiver) && Intrinsics.areEqual(this.owner, reflectedFunctionReference.owner) && this.name.equals(reflectedFunctionReference.name) && this.signature.equals(reflectedFunctionReference.signature);
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        int hash = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        // Hashes the same fields that equals compares, so equal references get equal hashes. 1231
        // and 1237 are the values Boolean.hashCode gives for true and false.
        return ((((BundleHelper.combineHash(BundleHelper.combineHash((hash + (cls != null ? cls.hashCode() : 0)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public final String toString() {
        return ReflectionHelper.factory.describe(this);
    }
}
