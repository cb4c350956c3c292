/*
 * Present case of NullableOptional that wraps one reference and answers each operation from it.
 */
package ir.tapsell.plus;

/**
 * An {@link NullableOptional} that holds a non-null reference.
 */
public final class PresentOptional extends NullableOptional {
    public final Object reference;

    public PresentOptional(Object obj) {
        this.reference = obj;
    }

    /**
     * The transformer result goes through ensureNotNull with the given message and is then wrapped
     * in a new PresentOptional.
     */
    @Override
    public final NullableOptional flatMap(Transformer transformer) {
        Object apply = transformer.apply(this.reference);
        ValueChecks.ensureNotNull(apply, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(apply);
    }

    /**
     * The default is ignored because a value is present.
     */
    @Override
    public final Object or(Object obj) {
        return this.reference;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another PresentOptional with an equal reference; any other object gives
        // false.
        if (obj instanceof PresentOptional) {
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the reference's hash.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return TextJoin.concat("Optional.of(", this.reference.toString(), ")");
    }
}
