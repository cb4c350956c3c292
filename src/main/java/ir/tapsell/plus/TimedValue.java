/*
 * Pairs a time with a value. Depending on the constructor, the value is a TimedPayload, a non-null
 * ValueSource, or a new empty ArrayList, and time stays 0 unless the first constructor sets it.
 */
package ir.tapsell.plus;

import java.util.ArrayList;

public final class TimedValue {
    public long time;
    public final Object value;

    public TimedValue(long time, TimedPayload payload) {
        this.time = time;
        this.value = payload;
    }

    public TimedValue(ValueSource source) {
        Preconditions2.checkNotNull(source);
        this.value = source;
    }

    public TimedValue() {
        this.value = new ArrayList();
    }
}
