/*
 * Supplier that builds a new AdRequestProcessor on every get from ten providers, which the
 * constructor stores in argument order. Three are cast to supplier types whose module fields
 * (session, result, requestInfo) are read directly, four are asked for values with get, and three
 * are asked with provide. Each cast throws ClassCastException if the provider at that position has
 * a different type.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class DependencyFactory implements Supplier2 {
    public final Provider5 sessionProvider;
    public final Provider5 adapterProvider;
    public final Provider5 requestProvider;
    public final Provider5 clockProvider;
    public final Provider5 settingsProvider;
    public final Provider5 storageProvider;
    public final Provider5 contextProvider;
    public final Provider5 versionProvider;
    public final Provider5 infoProvider;
    public final Provider5 configProvider;

    public DependencyFactory(Provider5 provider, Provider5 provider2, Provider5 provider3, Provider5 provider4, Provider5 provider5, Provider5 provider6, Provider5 provider7, Provider5 provider8, Provider5 provider9, Provider5 provider10) {
        this.sessionProvider = provider;
        this.adapterProvider = provider2;
        this.requestProvider = provider3;
        this.clockProvider = provider4;
        this.settingsProvider = provider5;
        this.storageProvider = provider6;
        this.contextProvider = provider7;
        this.versionProvider = provider8;
        this.infoProvider = provider9;
        this.configProvider = provider10;
    }

    @Override
    public final Object get() {
        Session session = ((SessionSupplier) this.sessionProvider).module.session;
        Result4 result = ((ResultSupplier) this.adapterProvider).module.result;
        RequestInfo request = ((RequestInfoSupplier) this.requestProvider).module.requestInfo;
        OneShotDispatcher dispatcher = (OneShotDispatcher) this.clockProvider.get();
        AdSettings settings = (AdSettings) this.settingsProvider.get();
        AdStorage storage = (AdStorage) this.storageProvider.get();
        // The context comes from contextProvider.get(). The values from versionProvider,
        // infoProvider and configProvider come from their provide() methods and are passed last,
        // in that order.
        return new AdRequestProcessor(session, result, request, dispatcher, settings, storage, (Context) this.contextProvider.get(), ((ContextHolder) this.versionProvider).provide(), ((VersionInfoSupplier) this.infoProvider).provide(), ((ContextHolder3) this.configProvider).provide());
    }
}
