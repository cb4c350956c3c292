/*
 * Pairs a ListenableFuture with an absolute deadline fixed once at construction.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class LoadResult {
    public final ListenableFuture future;
    public final Clock clock;
    public final long deadline;

    public LoadResult(ListenableFuture listenableFuture, long j, Clock clock) {
        this.future = listenableFuture;
        this.clock = clock;
        // E.g. clock.millis() of 1000 and j of 500 give a deadline of 1500.
        this.deadline = clock.millis() + j;
    }
}
