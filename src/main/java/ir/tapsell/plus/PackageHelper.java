/*
 * Thin wrapper around the stored Context and its PackageManager for permission checks, application
 * metadata lookups and caller checks. Lookup methods pass package names straight to the
 * PackageManager, and unknown packages raise NameNotFoundException to the caller.
 */
package ir.tapsell.plus;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@SdkInternal
public class PackageHelper {

    @NonNull
    protected final Context context;

    public PackageHelper(@NonNull Context context) {
        this.context = context;
    }

    @SdkInternal
    public final int checkPermission2(@NonNull String str) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling process
        // or, outside an IPC call, for this app itself.
        return this.context.checkCallingOrSelfPermission(str);
    }

    @ResultIgnorabilityUnspecified
    @SdkInternal
    public final int checkPackagePermission(@NonNull String str, @NonNull String str2) {
        // The permission name comes first and the package name second, matching
        // PackageManager.checkPermission.
        return this.context.getPackageManager().checkPermission(str, str2);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @SdkInternal
    public final ApplicationInfo getAppInfo(@NonNull String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    @NonNull
    @SdkInternal
    public final CharSequence getAppLabel(@NonNull String str) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        // ApplicationInfo is fetched with flags 0, so only the default metadata is loaded before
        // the label is read.
        return context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(str, 0));
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @SdkInternal
    public final Pair<CharSequence, Drawable> getAppLabelAndIcon(@NonNull String str) throws PackageManager.NameNotFoundException {
        // A single ApplicationInfo lookup serves both the label and the icon.
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(str, 0);
        return Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo), this.context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @SdkInternal
    public final PackageInfo getPackageInfo2(@NonNull String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    @SdkInternal
    public final boolean isInstantApp2() {
        // A call from this app's own uid is answered for its own context; any other caller's uid
        // is resolved to a package name.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(this.context);
        }
        // The per-package instant-app query is used only when the platform supports instant apps.
        // An unsupported platform or a uid with no package name yields false.
        if (PlatformVersion.supportsInstantApps()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @TargetApi(19)
    public final boolean checkAppOp(int i, @NonNull String str) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
            if (appOpsManager != null) {
                // checkPackage throws SecurityException when the package does not belong to the
                // uid, and that becomes false. A null AppOpsManager instead escapes as a
                // NullPointerException.
                appOpsManager.checkPackage(i, str);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }
}
