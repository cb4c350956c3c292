/*
 * Fluent builder: add records an entry through addEntry and returns this for chaining, and build
 * wraps the gathered entries in a BuiltResult.
 */
package ir.tapsell.plus;

public final class ResultBuilder extends AbstractBuilder {
    public ResultBuilder(int i) {
        super(i);
    }

    public final ResultBuilder add(Object obj, Listener2 comparator) {
        addEntry(obj, comparator);
        return this;
    }

    public final BuiltResult build() {
        return new BuiltResult(this.entries);
    }
}
