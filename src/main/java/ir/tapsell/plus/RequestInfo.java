/*
 * Value object for an ad request: ad unit, slot, signals, device id, the app's package name,
 * version code, version name and config. create fills the app fields from PackageManager and the
 * device id from the provider.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class RequestInfo {
    public final String adUnit;
    public final String slot;
    public final List<AdSignal> signals;
    public final String deviceId;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    public final RequestConfig config;

    public RequestInfo(String adUnit, String slot, List<AdSignal> signals, String deviceId, String packageName, String versionCode, String versionName, RequestConfig config) {
        this.adUnit = adUnit;
        this.slot = slot;
        // The list is stored as given, not copied.
        this.signals = signals;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.config = config;
    }

    public static RequestInfo create(Context context, DeviceIdProvider deviceIdProvider, String adUnit, String slot, List<AdSignal> list, RequestConfig config) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String deviceId = deviceIdProvider.getDeviceId();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        // On SDK 28 and later the long version code is used; earlier versions use the int
        // versionCode. Either way a code of 42 becomes "42".
        String longVersionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        // PackageInfo.versionName can be null, and then "0.0" is used.
        if (versionName == null) {
            versionName = "0.0";
        }
        return new RequestInfo(adUnit, slot, list, deviceId, packageName, longVersionCode, versionName, config);
    }
}
