/*
 * Builds a new ProviderBundle on each get from five held providers plus the static
 * CallbackExecutor.executor, which is checked to be non-null first.
 */
package ir.tapsell.plus;

public final class ProviderFactory implements ValueSupplier2
{
    public final Provider rootProvider;
    public final Provider adProvider;
    public final Provider settingsProvider;
    public final Provider configProvider;
    public final Provider clockProvider;

    /**
     * The second Provider argument is not kept; the third one is stored as adProvider.
     */
    public ProviderFactory(Provider rootProvider,  Provider adProvider, Provider adProvider2, Provider settingsProvider, Provider configProvider, Provider clockProvider) {
        this.rootProvider = rootProvider;
        this.adProvider = adProvider2;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        RootConfig root = (RootConfig) rootProvider.get();
        ListeningExecutorService executor = CallbackExecutor.executor;
        Checks.checkNotNull(executor);
        // adProvider must be a ZoneStateFactory, since it is cast and its get called directly.
        return new ProviderBundle(root, executor, ((ZoneStateFactory) adProvider).get(), (SettingsComponent) settingsProvider.get(), (ValueHolder) configProvider.get(), (ClockSource) clockProvider.get());
    }
}
