/*
 * Provides a signal with type code 31 whose future holds a new StringSignal built from the stored
 * payload.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class SignalProvider3 implements SignalsProvider {
    public final String payload;

    public SignalProvider3(String payload) {
        this.payload = payload;
    }

    @Override
    public final int getTypeCode() {
        return 31;
    }

    @Override
    public final ListenableFuture getFutureSignal() {
        return FutureUtils.immediateFuture(new StringSignal(this.payload));
    }
}
