/*
 * Creates TrackedDataSource instances for a fixed source string, using the config's connect
 * timeout, read timeout and keep-alive settings. Each new source is recorded in the config's
 * openDataSources list through a weak reference.
 */
package ir.tapsell.plus;

import java.lang.ref.WeakReference;

public final class ExtractorDataSourceFactory implements DataSourceFactory {
    public final ExtractorConfig config;
    public final String source;
    public final boolean isNetwork;

    public ExtractorDataSourceFactory(ExtractorConfig extractorConfig,
                                      String str, boolean z) {
        this.config = extractorConfig;
        this.source = str;
        this.isNetwork = z;
    }

    @Override
    public final DataSource2 createDataSource() {
        ExtractorConfig config = this.config;
        String source = this.source;
        boolean isNetwork = this.isNetwork;
        // The config is passed as the listener only for network sources. Otherwise the data source
        // gets null.
        ExtractorConfig listener = true != isNetwork ? null : config;
        DataSourceSettings settings;
        TrackedDataSource dataSource = new TrackedDataSource(source, listener,
                (settings = config.settings).connectTimeoutMillis, settings.readTimeoutMillis, settings.keepAlive);
        // Keep a weak handle so the config can reach data sources it has opened
        WeakReference reference = new WeakReference<>(dataSource);
        config.openDataSources.add(reference);
        return dataSource;
    }
}
