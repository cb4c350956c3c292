/*
 * Callback that casts each accepted object to ValueSink and hands it the current value field of
 * the stored ValueSource.
 */
package ir.tapsell.plus;

public final class ValueConsumer implements ValueCallback {
    public final ValueSource parentOrMedium;

    public ValueConsumer(ValueSource valueSource) {
        this.parentOrMedium = valueSource;
    }

    @Override
    public final void accept(Object obj) {
        ValueSink sink = (ValueSink) obj;
        int marker = CallbackRegistry.marker;
        sink.receive(this.parentOrMedium.value);
    }
}
