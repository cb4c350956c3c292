/*
 * Relays load and format events from a child media source to a registry, tagged with the holder's
 * period identity. Each callback first resolves the event's PeriodPosition through
 * resolveMediaPeriod. If that returns null the event is dropped. Otherwise a task carrying the
 * resolved pair and the event data is posted to the registry's eventHandler, and that handler then
 * performs the delivery.
 */
package ir.tapsell.plus;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventForwarder implements MediaSourceEventListener, DrmEventListener {
    /**
     * The registry whose eventHandler receives every posted task.
     */
    public final MediaSourceRegistry manager;
    /**
     * The holder that supplies the active period ids, the lock object and the retryCount used
     * during resolution.
     */
    public final SourceHolder mediaPeriodHolder;

    public MediaSourceEventForwarder(MediaSourceRegistry registry, SourceHolder holder) {
        this.manager = registry;
        this.mediaPeriodHolder = holder;
    }

    // Maps a child period to this holder's period id; returns null when the holder no longer tracks it.
    public final Pair resolveMediaPeriod(PeriodPosition periodPosition) {
        SourceHolder holder = this.mediaPeriodHolder;
        PeriodPosition resolved = null;
        // A null position skips the lookup and still yields a pair whose second element is null,
        // so events without a position are forwarded, not dropped.
        if (periodPosition != null) {
            int i = 0;
            while (true) {
                // This is a linear scan, so its cost grows with the number of active period ids.
                if (i < holder.activeMediaPeriodIds.size()) {
                    // Matching compares positionUs only, and the first active period id with an
                    // equal value wins.
                    if (((PeriodPosition) holder.activeMediaPeriodIds.get(i)).positionUs != periodPosition.positionUs) {
                        i++;
                        continue;
                    }
                    Object obj = periodPosition.periodUid;
                    // The new period uid pairs the holder's lock object with the original uid,
                    // which scopes it to this holder.
                    resolved = periodPosition.withPeriodUid(Pair.create(holder.lock, obj));
                } else {
                    resolved = null;
                }
                // No active period id matched, so every caller drops this event.
                if (resolved == null) {
                    return null;
                }
                break;
            }
        }
        // The retryCount is read here at resolve time, not later when the posted task runs.
        return Pair.create(holder.retryCount, resolved);
    }

    @Override // ir.tapsell.plus.MediaSourceEventListener
    public final void onLoadStarted(int i, PeriodPosition periodPosition, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(periodPosition);
        if (resolveMediaPeriod != null) {
            // Resolution has already happened, so changes to the holder made before the task runs
            // do not affect this event.
            this.manager.eventHandler.post(new DeliverTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData));
        }
    }

    @Override // ir.tapsell.plus.MediaSourceEventListener
    public final void onLoadCompleted(int i, PeriodPosition periodPosition, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(periodPosition);
        if (resolveMediaPeriod != null) {
            this.manager.eventHandler.post(new LoadCompletedTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData));
        }
    }

    @Override // ir.tapsell.plus.MediaSourceEventListener
    public final void onLoadError(int i, PeriodPosition periodPosition, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Pair resolveMediaPeriod = resolveMediaPeriod(periodPosition);
        if (resolveMediaPeriod != null) {
            // The IOException and the boolean flag are passed through unchanged.
            this.manager.eventHandler.post(new LoadErrorTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData, iOException, z));
        }
    }

    @Override // ir.tapsell.plus.MediaSourceEventListener
    public final void onLoadCanceled(int i, PeriodPosition periodPosition, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(periodPosition);
        if (resolveMediaPeriod != null) {
            this.manager.eventHandler.post(new LoadCanceledTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData));
        }
    }

    @Override // ir.tapsell.plus.MediaSourceEventListener
    public final void onDownstreamFormatChanged(int i, PeriodPosition periodPosition, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(periodPosition);
        if (resolveMediaPeriod != null) {
            // Format changes carry no LoadEventInfo, so only the media load data travels with the
            // resolved pair.
            this.manager.eventHandler.post(new FormatChangedTask(this, resolveMediaPeriod, mediaLoadData));
        }
    }
}
