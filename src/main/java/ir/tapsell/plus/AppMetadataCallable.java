/*
 * Defers creating a Module named "internal.appMetadata" until call runs, so each call returns a
 * new Module backed by a new MetadataHelper over the stored source and app id.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final com.google.android.gms.measurement.internal.h metadataSource;
    public final String appId;

    public AppMetadataCallable(com.google.android.gms.measurement.internal.h metadataSource, String appId) {
        this.metadataSource = metadataSource;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        return new Module("internal.appMetadata", new MetadataHelper(this.metadataSource, this.appId));
    }
}
