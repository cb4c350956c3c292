/*
 * Builds a new AdManager on each get() call by taking one value from each of eight injected
 * providers and casting it to the matching constructor parameter type. Field names do not match
 * what the fields supply: settingsProvider yields the Logger, configProvider the GeoResolver and
 * pingProvider the AdSettings.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class AdManagerFactory implements ValueSupplier2 {
    public final Provider contextProvider;
    public final Provider storageProvider;
    public final Provider adConfigProvider;
    public final Provider configProvider;
    public final Provider pingProvider;
    public final Provider stringProvider;
    public final Provider settingsProvider;
    public final Provider versionProvider;

    /**
     * Constructor argument order differs from field order, and this mapping decides which provider
     * feeds which AdManager parameter.
     */
    public AdManagerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.stringProvider = provider;
        this.settingsProvider = provider2;
        this.contextProvider = provider3;
        this.adConfigProvider = provider4;
        this.configProvider = provider5;
        this.versionProvider = provider6;
        this.pingProvider = provider7;
        this.storageProvider = provider8;
    }

    @Override
    public final Object get() {
        // versionProvider is not asked for get(). It is cast to VersionInfoProvider and asked for
        // getVersionInfo(), so it must implement that interface or a ClassCastException follows.
        return new AdManager((String) this.stringProvider.get(), (Logger) this.settingsProvider.get(), (Context) this.contextProvider.get(), (SettingsStore) this.adConfigProvider.get(), (GeoResolver) this.configProvider.get(), ((VersionInfoProvider) this.versionProvider).getVersionInfo(), (AdSettings) this.pingProvider.get(), (UserDataProvider) this.storageProvider.get());
    }
}
