/*
 * As a Callable, reads an ad-services extension version and returns it wrapped in a VersionResult,
 * using the owner's VersionInfoParcel for the fallback check. When adServicesVersionEnabled is
 * off, the result wraps null instead of a number.
 */
package ir.tapsell.plus;

import android.os.Build;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.Callable;

public final class AdServicesVersionCallable implements Callable {
    public final VersionedRequestSource owner;

    public AdServicesVersionCallable(VersionedRequestSource versionedRequestSource) {
        owner = versionedRequestSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VersionInfoParcel versionInfoParcel = owner.versionInfo;
        int version = 0;
        if (((Boolean) zzbe.zzc().get(AdFlags.adServicesVersionEnabled)).booleanValue()) {
            zzv.zzq();
            try {
                // The primary source needs API 30 or above and an SDK extension version above 3.
                // The fallback needs its own flag, a client jar version at least the configured
                // minimum, API 31 or above, and an extension version of 9 or more. Otherwise the
                // version stays 0.
                if (Build.VERSION.SDK_INT >= 30 && AdServicesSdk.getSdkExtensionVersion() > 3) {
                    version = AdServicesSdk.getAdServicesVersion();
                } else if (((Boolean) zzbe.zzc().get(AdFlags.extensionFallbackEnabled)).booleanValue() && versionInfoParcel.clientJarVersion >= ((Integer) zzbe.zzc().get(AdFlags.fallbackMinClientJarVersion)).intValue() && Build.VERSION.SDK_INT >= 31 && ExtensionVersions.getVersion() >= 9) {
                    version = ExtensionVersions.getVersion();
                }
            } catch (Exception e) {
                // On any exception the version keeps the value it had, 0 unless already set, and
                // is still returned.
                zzv.zzp().reportError(e, "AdUtil.getAdServicesExtensionVersion");
            }
            return new VersionResult(version);
        }
        return new VersionResult(null);
    }
}
