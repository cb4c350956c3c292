/*
 * Supplies an AdSession built from a context, version info and ad configuration taken from three
 * providers. get casts the version-info and config providers to VersionInfoFactory and
 * ContextHolder, so any other Provider5 implementation in those slots throws ClassCastException. A
 * new AdSessionListener is made on every call, so two sessions never share a listener.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzbye;

public final class AdSessionProvider implements ValueSupplier2 {
    public final Provider5 contextProvider;
    public final Provider5 versionInfoProvider;
    public final Provider5 configProvider;

    public AdSessionProvider(AdModule module, Provider5 contextProvider, Provider5 versionInfoProvider, Provider5 configProvider, Provider5 unused) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.configProvider = configProvider;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    @Nullable
    public final Object get() {
        Object obj;
        Context context = (Context) this.contextProvider.get();
        VersionInfoParcel versionInfo = ((VersionInfoFactory) this.versionInfoProvider).provide();
        ContextHolder contextHolder = (ContextHolder) this.configProvider;
        AdConfig config = contextHolder.provide();
        AdSessionListener listener = new AdSessionListener(0);
        zzbye requestInfo = config.requestInfo;
        // Without request info no session can be built, so get returns null, as its Nullable
        // annotation allows.
        if (requestInfo == null) {
            obj = null;
        } else {
            // The session is still created when no ad unit is set; its id is then null.
            obj = new AdSession(context, versionInfo, requestInfo, config.adUnit != null ? config.adUnit.adUnitId : null, listener);
        }
        return obj;
    }
}
