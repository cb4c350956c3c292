/*
 * Builds a new LoadTracker on each get. It pairs the RequestSource from the stored provider with
 * the default ConfigProvider, which must be non-null.
 */
package ir.tapsell.plus;

public final class AdSignalSupplier implements ValueFactory {
    public final ValueProvider provider;

    public AdSignalSupplier(ValueProvider provider, ValueProvider secondProvider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        RequestSource source = (RequestSource) this.provider.get();
        ConfigProvider configProvider = ConfigProviders.defaultProvider;
        Checks.checkNotNull(configProvider);
        return new LoadTracker(source, configProvider);
    }
}
