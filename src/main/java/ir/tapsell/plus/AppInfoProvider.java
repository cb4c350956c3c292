/*
 * On each get() call, builds a new AppInfoHolder2 from four providers. They are read in order:
 * application info, package info, context, then the settings holder.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class AppInfoProvider implements ValueSupplier2 {
    public final Provider5 applicationInfoProvider;
    public final Provider5 packageInfoProvider;
    public final Provider5 contextProvider;
    public final Provider5 settingsProvider;

    public AppInfoProvider(Provider5 applicationInfoProvider, Provider5 packageInfoProvider, Provider5 context, Provider5 settings) {
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.contextProvider = context;
        this.settingsProvider = settings;
    }

    @Override
    public final Object get() {
        // The application-info and context providers are cast to PackageSource and ContextSource,
        // so they must implement those types or get() throws ClassCastException.
        ApplicationInfo applicationInfo = ((PackageSource) this.applicationInfoProvider).get();
        PackageInfo componentInfos = (PackageInfo) this.packageInfoProvider.get();
        Context context = ((ContextSource) this.contextProvider).getContext();
        SettingsHolder2 packageSettingsHolder = (SettingsHolder2) this.settingsProvider.get();
        return new AppInfoHolder2(applicationInfo, componentInfos, context, packageSettingsHolder);
    }
}
