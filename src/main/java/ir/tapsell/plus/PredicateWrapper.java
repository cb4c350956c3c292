/*
 * Predicate that casts each input to Dimensions and tests it with ResultValidator.accepts against
 * the owning validator.
 */
package ir.tapsell.plus;

public final class PredicateWrapper implements Predicate2 {
    public final ResultValidator owner;

    public PredicateWrapper(final ResultValidator owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(final Object o) {
        return ResultValidator.accepts(this.owner, (Dimensions)o);
    }
}
