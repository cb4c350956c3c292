/*
 * Builds a new CompositeValue on every get from five providers: a state, the identity config
 * value, settings, the device factory's output and a token string.
 */
package ir.tapsell.plus;

public final class CompositeSupplier implements ValueSupplier2 {
    public final Provider5 deviceProvider;
    public final Provider5 identityProvider;
    public final Provider5 settingsProvider;
    public final Provider5 stateProvider;
    public final Provider5 tokenProvider;

    public CompositeSupplier(Provider5 stateProvider, Provider5 identityProvider, Provider5 settingsProvider, Provider5 deviceProvider, Provider5 tokenProvider) {
        this.stateProvider = stateProvider;
        this.identityProvider = identityProvider;
        this.settingsProvider = settingsProvider;
        this.deviceProvider = deviceProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final CompositeValue get() {
        // The casts require the state, identity and device providers to be StateModule,
        // IdentityModule and DeviceModule. Any other Provider5 type throws ClassCastException only
        // when get runs, not at construction.
        return new CompositeValue(((StateModule) this.stateProvider).create(), ((IdentityModule) this.identityProvider).config.value, (SettingsInfo) this.settingsProvider.get(), ((DeviceModule) this.deviceProvider).factory.create(), (String) this.tokenProvider.get());
    }
}
