/*
 * Holds one value and passes it to the ResultSink completion when deliver is called. of is a plain
 * factory.
 */
package ir.tapsell.plus;

public final class ValueHolder3 extends ResultSink {
    public final Object value;

    public ValueHolder3(Object obj) {
        this.value = obj;
    }

    public static ValueHolder3 of(Object obj) {
        return new ValueHolder3(obj);
    }

    public final void deliver() {
        complete(this.value);
    }
}
