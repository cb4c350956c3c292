/*
 * Sends each accepted Long to analytics as its decimal string under the key "plaay_ts"; for
 * example, 1500 is sent as "1500".
 */
package ir.tapsell.plus;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class PlayTimestampConsumer implements Consumer {
    public final Analytics2 analytics;

    public PlayTimestampConsumer(Analytics2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void accept(Object value) {
        // A non-Long value throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        String string = Long.toString((Long) value);
        analytics.track("plaay_ts", string);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
