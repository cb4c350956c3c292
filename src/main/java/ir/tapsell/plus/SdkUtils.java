/*
 * Static helpers shared across the SDK. They read the stored configuration, check whether a
 * Context can still be used, build a printable user agent, probe for classes on the classpath and
 * assemble an error report filled with device, SDK and app details. The class holds no state of
 * its own, so the helpers can be called in any order.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ir.tapsell.plus.model.ErrorReportModel;
import ir.tapsell.plus.model.SdkConfigurationModel;

public abstract class SdkUtils {

    public static SdkConfigurationModel getSdkConfiguration() {
        // Returns null instead of a partial model when the manager reports the configuration as
        // missing.
        return !SdkConfigurationManager.getInstance().isConfigurationMissing() ? SdkConfigurationManager.getInstance().getConfiguration() : null;
    }

    public static boolean isContextValid(Context context) {

        if (context == null)
            return false;


        // Only activities are checked for finishing or destroyed state; any other non-null context
        // counts as valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) { // Activity is about to be destroyed.
                return false;
            }

            return !activity.isDestroyed();
        }

        return true;
    }

    public static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        userAgent = stripInvalidUserAgentChars(userAgent);

        // When the system property is absent, or every character was stripped from it, the fixed
        // fallback agent is used instead.
        if (userAgent == null || userAgent.isEmpty()) {
            userAgent = "Android-Agent";
        }

        return userAgent;
    }

    /**
     * Removes every code point outside the printable ASCII range.
     */
    private static String stripInvalidUserAgentChars(String ua) {
        if (ua == null) {
            return null;
        }
        final int len = ua.length();
        int i = 0;
        while (i < len) {
            int codePoint = ua.codePointAt(i);
            if ((codePoint > 0x1f) && (codePoint < 0x7f)) {
                // Character.charCount steps over both halves of a surrogate pair, so a
                // supplementary character is handled as one code point.
                i += Character.charCount(codePoint);
                continue;
            }
            Utf8Buffer buffer = new Utf8Buffer(0);
            buffer.writeUtf8(ua, 0, i);
            for (; i < len; i += Character.charCount(codePoint)) {
                codePoint = ua.codePointAt(i);
                if ((codePoint > 0x1f) && (codePoint < 0x7f)) {
                    buffer.writeUtf8CodePoint(codePoint);
                }
            }
            ua = buffer.readUtf8();
            break;
        }
        return ua;
    }


    /**
     * Class.forName also initializes the class when it is found. Only ClassNotFoundException is
     * caught, so linkage or initializer errors propagate to the caller.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static ErrorReportModel buildErrorReport(Context context, String errorMessage, String errorType) {
        ErrorReportModel errorReport = new ErrorReportModel();
        errorReport.message = errorMessage;
        errorReport.errorType = errorType;

        errorReport.manufacturer = Build.MANUFACTURER;
        errorReport.model = Build.MODEL;
        errorReport.brand = Build.BRAND;
        errorReport.fingerPrint = Build.FINGERPRINT;
        errorReport.osSdkVersion = Build.VERSION.SDK_INT;

        errorReport.sdkVersionName = "2.3.2";
        errorReport.sdkVersionCode = 200300299;
        errorReport.sdkPluginVersion = "0.0.0";
        errorReport.sdkBuildType = "release";
        errorReport.sdkPlatform = "android";

        // With a null context the report carries only the device and SDK fields; the app package,
        // version and target SDK stay unset.
        if (context != null) {
            errorReport.appPackageName = context.getPackageName();
            try {

                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // API 28 and above expose the long version code; older releases use the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    errorReport.appVersionCode = packageInfo.getLongVersionCode();
                } else {
                    errorReport.appVersionCode = packageInfo.versionCode;
                }
                errorReport.appVersion = packageInfo.versionName;
                errorReport.appTargetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                AdLogger.logMessage(false, e.getMessage());
            }
        }
        return errorReport;
    }
}
