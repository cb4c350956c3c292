/*
 * Serves a load request from prefetched content already held in memory. prefetch casts its input
 * to KeysetPair, records an in-memory result entry on the tracker of the request's context, and
 * then hands the key data and cached content to the fetcher. A request with no key data or no
 * metadata fails with a LoadException.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class PrefetchLoader implements ContentLoader {
    public final PrefetchFetcher fetcher;

    public PrefetchLoader(PrefetchFetcher delegate) {
        this.fetcher = delegate;
    }

    @Override
    public final ListenableFuture prefetch(Object input) throws LoadException {
        ListenableFuture async = this.createResultListenableFuture(this.fetcher, (KeysetPair) input);
        return async;
    }

    private ListenableFuture createResultListenableFuture(PrefetchFetcher delegate, KeysetPair request) throws LoadException {
        if (request != null) {
            if (request.keyData != null) {
                PrefetchInfo tickMessage = request.keyMetadata;
                if (tickMessage != null) {
                    // The metadata must be a CachedPrefetchInfo; any other PrefetchInfo type
                    // throws ClassCastException.
                    CachedPrefetchInfo cast = (CachedPrefetchInfo) tickMessage;

                    ItemListMessage2Builder item = ItemListMessage2.newBuilder();
                    EntryMessageBuilder entry = EntryMessage.newBuilder();
                    entry.setCode(ErrorCodes.IN_MEMORY);
                    entry.setFlags(FlagAndCountMessage.getDefaultInstance2());
                    item.addEntry(entry);
                    ItemListMessage2 resultFlag = (ItemListMessage2) item.build();
                    // The in-memory entry is recorded before fetch runs, so it is present even if
                    // fetch throws.
                    request.keyData.context
                            .getState()
                            .tracker
                            .record(resultFlag);
                    return delegate.fetch(request.keyData, cast.content);
                }
            }
        }

        // Reached for a null request, null key data or null metadata, and all three cases use code
        // 1.
        throw new LoadException(1, "Empty prefetch");
    }
}
