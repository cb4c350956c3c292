/*
 * Wraps a media source delegate, exposes the wrapped source's timeline as the result, and returns
 * a private lock object as the value.
 */
package ir.tapsell.plus;

import java.util.ArrayList;

public final class RequestTracker implements ResultProvider {
    public final WrappedMediaSource request;
    public int retryCount;
    public boolean started;

    public RequestTracker(MediaSourceDelegate delegate, boolean unused) {
        // The boolean is passed to WrappedMediaSource unchanged.
        WrappedMediaSource delegateCast = new WrappedMediaSource(delegate, unused);
        this.request = delegateCast;
        this.entries = new ArrayList<>();
        this.lock = new Object();
    }

    @Override
    public final Timeline getResult() {
        // Reads the wrapped source's timeline field on every call instead of caching it.
        return request.timeline;
    }

    @Override
    public final Object getValue() {
        return lock;
    }

    public final Object lock;
    public final ArrayList entries;
}
