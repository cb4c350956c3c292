/*
 * Keeps a record per ad response, in insertion order, and measures elapsed time for the whole
 * request. register stamps the start time and seeds an entry with major Integer.MAX_VALUE for each
 * response with a source id. track replaces that entry with major 9 and attaches a
 * TrackingCallback to the response's future. markAborted sets major 8 until complete marks the
 * tracker finished. All methods that change state synchronize on the tracker.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestTracker2 {
    /**
     * Keyed by AdResponse. LinkedHashMap keeps first-insertion order, which is the order
     * describeStates joins entries in; putting an existing key again replaces its value without
     * moving it.
     */
    public final LinkedHashMap entries;
    public final TrackerStore store;
    public final Clock clock;
    public final EntryListener listener;
    public final ClockHandle executor;
    /**
     * Read once at construction, so later changes to the flag do not reach this tracker.
     */
    public final boolean enabled;
    public boolean finished;
    public long startTime;

    public long elapsedTime;

    public RequestTracker2(Clock clock, TrackerStore store, EntryListener listener, ClockHandle executor) {
        LinkedHashMap map = new LinkedHashMap();
        this.entries = map;
        this.clock = clock;
        this.store = store;
        FlagDefinition flag = AdFlags.REQUEST_TRACKER_ENABLED;
        this.enabled = (Boolean) zzbe.zzc().a(flag);
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * Static, but locks the tracker itself, the same monitor as the synchronized instance methods.
     * True only for an entry whose major is 8, as markAborted sets; a response never registered or
     * tracked gives false.
     */
    public static boolean hasState(RequestTracker2 tracker, AdResponse response) {
        synchronized (tracker) {
            VersionInfo entry = (VersionInfo) tracker.entries.get(response);
            if (entry == null) {
                return false;
            }
            int status = entry.major;
            return status == 8;
        }
    }

    public synchronized long getElapsedTime() {
        return elapsedTime;
    }

    public synchronized void track(AdLoadResult result, AdResponse response, ListenableFuture future, EventLogger logger) {
        AdRequestInfo requestInfo = result.details.requestInfo;
        long startMillis = this.clock.now();
        String sourceId = response.sourceId;
        // A null sourceId means no entry and no callback. An empty but non-null id is still
        // recorded here, whereas register skips it.
        if (sourceId != null) {
            this.entries.put(response, new VersionInfo(sourceId, response.sourceInfo, 9, 0L, null));
            FutureUtils.addCallback(future, new TrackingCallback(this, startMillis, requestInfo, response, sourceId, logger, result), CallbackExecutor.DEFAULT);
        }
    }

    public synchronized String describeStates() {
        ArrayList states = new ArrayList();
        Iterator iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            VersionInfo entry = (VersionInfo) ((Map.Entry) iterator.next()).getValue();
            // Entries still at Integer.MAX_VALUE were only registered and are left out. The rest
            // are joined with underscores: two entries give "a_b", and none give an empty string.
            if (entry.major != Integer.MAX_VALUE) {
                states.add(entry.toString());
            }
        }

        return TextUtils.join("_", states);
    }

    public synchronized void complete(@Nullable AdResponse response) {
        // Measured from the last register or markStart; if neither ran, startTime is 0 and the
        // result is the raw clock value.
        this.elapsedTime = this.clock.now() - this.startTime;
        if (response != null) {
            this.listener.onEntryCompleted(response);
        }

        // Once set, markAborted no longer changes any entry.
        this.finished = true;
    }

    public synchronized void updateElapsed() {
        this.elapsedTime = this.clock.now() - this.startTime;
    }

    public synchronized void register(List responses) {
        // Restarts the timer on each call, so elapsed time counts from the latest register.
        this.startTime = this.clock.now();
        Iterator iterator = responses.iterator();

        while (iterator.hasNext()) {
            AdResponse response = (AdResponse) iterator.next();
            // TextUtils.isEmpty skips both null and empty source ids.
            if (!TextUtils.isEmpty(response.sourceId)) {
                this.entries.put(response, new VersionInfo(response.sourceId, response.sourceInfo, Integer.MAX_VALUE, 0L, null));
            }
        }
    }

    public synchronized void markStart() {
        this.startTime = this.clock.now();
    }

    public synchronized void markAborted(AdResponse response) {
        VersionInfo entry = (VersionInfo) this.entries.get(response);
        // Unknown responses are ignored, as is every call after complete has run.
        if (entry != null && !this.finished) {
            entry.major = 8;
        }

    }
}
