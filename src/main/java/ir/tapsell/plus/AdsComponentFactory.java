/*
 * Builds an AdsComponent from four injected providers, and pulls each dependency again on every
 * provide() call. The settings and notification providers are read through provide(). The ad and
 * context providers are cast to ServiceHandleSource and ContextSource and read through handle()
 * and context(), so whatever is injected in those two slots must implement those interfaces, or
 * provide() fails with ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class AdsComponentFactory implements InstanceFactory {
    public final InstanceProvider settingsProvider;
    public final InstanceProvider adProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider notificationProvider;

    public AdsComponentFactory(InstanceProvider settingsProvider, InstanceProvider adProvider, InstanceProvider contextProvider, InstanceProvider notificationProvider) {
        this.settingsProvider = settingsProvider;
        this.adProvider = adProvider;
        this.contextProvider = contextProvider;
        this.notificationProvider = notificationProvider;
    }

    @Override
    public final AdsComponent provide() {
        Snapshot snapshot = (Snapshot) this.settingsProvider.provide();
        ServiceHandle serviceHandle = ((ServiceHandleSource) this.adProvider).handle();
        Context context = ((ContextSource) this.contextProvider).context();
        NotificationSettings notifications = (NotificationSettings) this.notificationProvider.provide();
        return new AdsComponent(snapshot, serviceHandle, context, notifications);
    }
}
