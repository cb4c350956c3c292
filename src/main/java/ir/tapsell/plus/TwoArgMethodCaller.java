/*
 * Two-argument property reference that gets its value by calling the reflected getter with both
 * arguments.
 */
package ir.tapsell.plus;

public class TwoArgMethodCaller extends PropertyRef2Base {
    public TwoArgMethodCaller(ContainerOwner owner, String name, String signature) {
        // The last flag is 1 unless the owner is a ClassOwner. The cast throws ClassCastException
        // for owners that are not ClassBackedOwner.
        super(((ClassBackedOwner) owner).getJavaClass(), name, signature, !(owner instanceof ClassOwner) ? 1 : 0);
    }

    @Override
    public final Object get(Object obj, Object obj2) {
        // Both arguments go to the reflected getter's call in the order given.
        return reflectedGetter().call(obj, obj2);
    }

    @AvailableSince(version = "1.4")
    public TwoArgMethodCaller(Class owner, String name, String signature, int i) {
        super(owner, name, signature, i);
    }

    public TwoArgMethodCaller(Class owner, String name, String signature, int i, int i2) {
        super(owner, name, signature, i);
    }
}
