/*
 * Tracks per-name counts and timings. startTiming stores a start time under a key. endTiming looks
 * that key up, stores the elapsed time under a result name and clears the start. incrementCount
 * bumps a counter. Reads return 0 for an unknown counter and -1 for an unknown duration.
 */
package ir.tapsell.plus;

import androidx.annotation.VisibleForTesting;

import j$.util.concurrent.ConcurrentHashMap;

public final class TimingTracker {
    public final Object lock = new Object();
    public final ConcurrentHashMap counts = new ConcurrentHashMap();
    public final ConcurrentHashMap startTimes = new ConcurrentHashMap();
    public final ConcurrentHashMap durations = new ConcurrentHashMap();

    @VisibleForTesting
    public TimingTracker() {
    }

    public final int getCount(String str) {
        Integer num = (Integer) this.counts.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    public final long getDuration(String str) {
        Long l = (Long) this.durations.get(str);
        return l == null ? -1L : l.longValue();
    }

    public final void incrementCount(String str) {
        Integer num;
        // The lock makes the read and put one step, so concurrent increments of the same name are
        // not lost.
        synchronized (this.lock) {
            Integer num2 = (Integer) this.counts.get(str);
            if (num2 == null) {
                num = 1;
            } else {
                num = Integer.valueOf(num2.intValue() + 1);
            }
            this.counts.put(str, num);
        }
    }

    /**
     * The start is looked up by str2 and the duration stored under str. A start of 1000 ended at
     * 1250 stores 250. Without a start this does nothing.
     */
    public final void endTiming(String str, String str2, long j) {
        Long l = (Long) this.startTimes.get(str2);
        if (l == null) {
            return;
        }
        // Clearing the start makes a second endTiming for the same key do nothing.
        this.startTimes.remove(str2);
        this.durations.put(str, Long.valueOf(j - l.longValue()));
    }

    public final void startTiming(String str, long j) {
        this.startTimes.put(str, Long.valueOf(j));
    }
}
