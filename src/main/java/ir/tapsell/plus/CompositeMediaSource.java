/*
 * Base for a media source built from child sources, each kept in childSources under a
 * caller-chosen id. prepareSourceInternal must run first, since it sets the handler and transfer
 * listener that prepareChildSource relies on. prepareChildSource attaches a forwarding listener to
 * the child, prepares it, and disables it right away if this source is not enabled. enable,
 * disable and maybeThrowChildErrors each fan out over every child. releaseSourceInternal releases
 * and detaches each child, then empties the map.
 */
package ir.tapsell.plus;

import android.os.Handler;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class CompositeMediaSource extends MediaSourceBase {
    /**
     * Maps each child id to a ChildSourceHolder that holds the child source, its bound callback
     * and its event forwarder.
     */
    public final HashMap childSources = new HashMap();
    public qob mediaTransferListener;
    public Handler handler;

    /**
     * The default returns the time unchanged; subclasses can override it to shift times per child.
     */
    public long getAdjustedTime(Object obj, long mediaTimeMs, @Nullable PeriodPosition mediaPeriodId) {
        return mediaTimeMs;
    }

    public final void prepareChildSource(final Object id, final MediaSourceDelegate mediaSource) {
        final HashMap hashMap = this.childSources;
        // A repeated id fails this check, so each id can hold only one child until release clears
        // the map.
        Preconditions4.checkArgument(!hashMap.containsKey(id));
        BoundCallback boundCallback = new BoundCallback(this, id);
        final ChildEventForwarder listener = new ChildEventForwarder(this, id);
        hashMap.put(id, new ChildSourceHolder(mediaSource, boundCallback, listener));
        Handler handler = this.handler;
        // getClass() serves as a null check and throws NullPointerException if
        // prepareSourceInternal has not yet set the handler.
        handler.getClass();
        mediaSource.addListener(handler, listener);
        Handler handler2 = this.handler;
        handler2.getClass();
        mediaSource.addSecondaryListener(handler2, listener);
        PlayerContext playerContext = this.playerContext;
        // playerContext must already be set by the base class before any child is prepared.
        Preconditions4.checkNotNull(playerContext);
        mediaSource.prepare(boundCallback, this.mediaTransferListener, playerContext);
        // Keeps a child added while this source is disabled in the same disabled state as its
        // siblings.
        if (!isEnabled()) {
            mediaSource.disableChild(boundCallback);
        }
    }

    public abstract void onChildSourceInfoRefreshed(Object obj, MediaSourceDelegate mediaSourceDelegate, gg7 timeline);

    @Nullable
    public PeriodPosition getMediaPeriodForChild(Object id, PeriodPosition mediaPeriodId) {
        throw null;
    }

    /**
     * The default maps every window index to 0, whatever the child id.
     */
    public int getWindowIndexForChild(Object id, int windowIndex) {
        return 0;
    }

    @Override
    @CallSuper
    public final void enable() {
        Iterator it = this.childSources.values().iterator();
        while (it.hasNext()) {
            ChildSourceHolder holder = (ChildSourceHolder) it.next();
            holder.source.enableChild(holder.callback);
        }
    }

    @Override
    @CallSuper
    public final void disable() {
        Iterator it = this.childSources.values().iterator();
        while (it.hasNext()) {
            ChildSourceHolder holder = (ChildSourceHolder) it.next();
            holder.source.disableChild(holder.callback);
        }
    }

    @Override
    @CallSuper
    public void maybeThrowChildErrors() throws IOException {
        // Children are checked in map order, and the first one to throw stops the loop.
        for (ChildSourceHolder holder : (Collection<ChildSourceHolder>) this.childSources.values()) {
            holder.source.maybeThrowError();
        }
    }

    @Override
    @CallSuper
    public void prepareSourceInternal(@Nullable qob transferListener) {
        this.mediaTransferListener = transferListener;
        // A fresh handler is made on each prepare, and children prepared afterwards register their
        // listeners on it.
        this.handler = ImageUtils.createHandler(null);
    }

    @Override
    @CallSuper
    public void releaseSourceInternal() {
        HashMap hashMap = this.childSources;
        Iterator it = hashMap.values().iterator();
        while (it.hasNext()) {
            ChildSourceHolder next = (ChildSourceHolder) it.next();
            // Each child is released before its listeners are removed, so events raised during
            // release can still be forwarded.
            next.source.release(next.callback);
            ChildEventForwarder listener = next.listener;
            MediaSourceDelegate source = next.source;
            source.removeListener(listener);
            source.removeSecondaryListener(listener);
        }
        // Clearing the map lets the same ids be prepared again after a later prepare.
        hashMap.clear();
    }
}
