/*
 * Supplier that always returns the object it was built with. of rejects null, while ofNullable
 * maps null to the shared ABSENT holder, whose get returns null.
 */
package ir.tapsell.plus;

public final class OptionalHolder implements Supplier2, LazyValue {
    public static final OptionalHolder ABSENT = new OptionalHolder((Object) null);
    public final Object reference;

    public OptionalHolder(Object obj) {
        this.reference = obj;
    }

    public static Supplier2 of(Object obj) {
        Checks.checkNotNull(obj, "instance cannot be null");
        return new OptionalHolder(obj);
    }

    public static Supplier2 ofNullable(Object obj) {
        if (obj == null) {
            return ABSENT;
        }
        return new OptionalHolder(obj);
    }

    @Override
    public final Object get() {
        return this.reference;
    }
}
