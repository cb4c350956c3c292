/*
 * Builds a new ConfigBundle on every get() call from four providers. It takes the info value of an
 * InfoProvider, ServiceComponents from the second provider, the value of a ValueHolderProvider,
 * and a Logger2 from the fourth.
 */
package ir.tapsell.plus;

public final class ConfigBundleProvider implements ValueSupplier2 {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider requestProvider;
    public final Provider settingsProvider;

    public ConfigBundleProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.requestProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        // The first and third providers must really be InfoProvider and ValueHolderProvider, or
        // these casts throw ClassCastException.
        return new ConfigBundle(((InfoProvider) this.contextProvider).info.value, (ServiceComponents) this.configProvider.get(), ((ValueHolderProvider) this.requestProvider).getValue(), (Logger2) this.settingsProvider.get());
    }
}
