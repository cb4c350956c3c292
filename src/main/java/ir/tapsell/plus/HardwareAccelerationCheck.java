/*
 * Works out whether an ad request's target is hardware accelerated and wraps the answer in an
 * AccelerationResult, where null means unknown. The banner check runs first when its flag, read
 * through zzbe.zzc().a, is on, the request has a view and its formats include "banner". Otherwise
 * the native check needs its own flag, the "native" format and an Activity context.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.Window;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.Callable;

public final class HardwareAccelerationCheck implements Callable {
    public final AdRequestInfo source;

    public HardwareAccelerationCheck(AdRequestInfo adRequestInfo) {
        this.source = adRequestInfo;
    }

    @Override
    public final Object call() {
        final AdRequestInfo adRequestInfo = this.source;

        Boolean bool;

        if (((Boolean) zzbe.zzc().a(AdFlags.bannerHardwareAcceleration)).booleanValue() &&
                adRequestInfo.view != null &&
                adRequestInfo.adFormats.contains("banner")) {

            bool = adRequestInfo.view.isHardwareAccelerated();

        } else if (((Boolean) zzbe.zzc().a(AdFlags.nativeHardwareAcceleration)).booleanValue() &&
                adRequestInfo.adFormats.contains("native") &&
                adRequestInfo.context instanceof Activity) {

            Activity activity = (Activity) adRequestInfo.context;

            Window window = activity.getWindow();
            // A missing window, or a clear bit in the window's flags, falls back to the activity's
            // ActivityInfo flags, while a set bit answers TRUE at once. A NameNotFoundException
            // leaves the answer null.
            if (window == null || (window.getAttributes().flags & 16777216) == 0) {

                try {
                    if ((activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).
                            flags & 512) != 0) {
                        bool = Boolean.TRUE;
                    } else {
                        bool = Boolean.FALSE;
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    bool = null;
                }
            } else bool = Boolean.TRUE;

        } else bool = null;

        return new AccelerationResult(bool);
    }
}
