/*
 * Signals provider that reports version 54. On request, it submits an AdServicesVersionCallable
 * built from itself to its listening executor and returns the future of that task.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

public final class VersionedRequestSource implements SignalsProvider {

    public final VersionInfoParcel versionInfo;

    public final ListeningExecutorService executor;

    public VersionedRequestSource(VersionInfoParcel versionInfoParcel, ListeningExecutorService listeningExecutorService) {
        this.versionInfo = versionInfoParcel;
        this.executor = listeningExecutorService;
    }

    @Override
    public final int getVersion() {
        // A fixed value, not read from the stored version info.
        return 54;
    }

    @Override
    public final ListenableFuture getVersionFuture() {
        return this.executor.submit(new AdServicesVersionCallable(this));
    }
}
