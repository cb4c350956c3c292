/*
 * Consumer that applies the request and listener held by its PrefetchState to each PrefetchTarget
 * it receives.
 */
package ir.tapsell.plus;

public final class PrefetchConsumer implements ResultConsumer {
    public final PrefetchState root;

    public PrefetchConsumer(PrefetchState prefetchState) {
        this.root = prefetchState;
    }

    @Override
    public final void accept(Object obj) {
        PrefetchTarget target = (PrefetchTarget) obj;
        int mode = PrefetchSettings.MODE;
        PrefetchState state = this.root;
        // Reads the state's fields at accept time, not at construction.
        target.applyPrefetch(state.request, state.listener);
    }
}
