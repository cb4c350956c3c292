/*
 * Keeps device, app and user identifiers in a lazily created process-wide instance. initialize
 * builds the user info, adds network data only when consent is given, then stores the user agent.
 * The id getters cache values in fields and fall back to values saved in preferences, so ids set
 * in an earlier run can be read back.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.UserInfoBody;

import java.util.Locale;

public class DeviceInfoProvider {
    /**
     * volatile lets threads that skip the lock in getInstance see a fully built instance.
     */
    public static volatile DeviceInfoProvider instance;
    public AdNetworksInfo adNetworksInfo = new AdNetworksInfo();
    public String operatorName;
    public int versionCode;
    public UserInfoBody userInfo;
    public String userAgent;
    public String userId;
    public String appId;
    public String advertisingId;

    public static DeviceInfoProvider getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    AdLogger.log(false, 3, AdLogger.tag("DataProvider"), "make instance", null);
                    instance = new DeviceInfoProvider();
                }
            }
        }
        return instance;
    }

    public AppSetIdInfo appSetId;

    public final AppSetIdInfo getAppSetId() {
        // Reloads from preferences when nothing is cached or the cached id is empty, with scope
        // defaulting to 0. If preferences hold no id either, a new object is built on every call.
        if (appSetId == null || StringUtils.isEmpty(appSetId.id)) {
            String id = PreferencesManager.getInstance().getStringOrDefault("app-set-id", null);
            int scope = PreferencesManager.getInstance().getInt("app-set-scope", 0);
            appSetId = new AppSetIdInfo(id, scope);
        }
        return appSetId;
    }

    public final String getOperatorName() {
        return operatorName;
    }

    public final void fillUserInfo(Context context) {
        // Built in a local object, and the field is replaced only after every value is set.
        UserInfoBody userInfo = new UserInfoBody();
        userInfo.deviceOs = "android";
        userInfo.developmentPlatform = "android";
        PackageInfo packageInfo = null;
        // If package info cannot be read, the version code and name are simply left unset.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable ignore) {
        }
        if (packageInfo != null) {
            userInfo.appVersionCode = packageInfo.versionCode;
            userInfo.appVersionName = packageInfo.versionName;
        }
        userInfo.deviceManufacturer = Build.MANUFACTURER;
        userInfo.deviceBrand = Build.BRAND;
        userInfo.deviceModel = Build.MODEL;
        userInfo.packageName = context.getPackageName();
        userInfo.deviceLanguage = Locale.getDefault().getDisplayLanguage();
        userInfo.deviceOsVersion = Build.VERSION.SDK_INT;
        this.userInfo = userInfo;
    }

    /**
     * Must run after fillUserInfo, because it writes androidId into the existing userInfo object
     * and would fail on a null one.
     */
    public final void fillNetworkInfo(Context context) {
        userInfo.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        IdentifierLoader.loadAdvertisingId(context);
        IdentifierLoader.loadAppSetId(context);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        operatorName = telephonyManager.getNetworkOperatorName();
        versionCode = DeviceUtils.getVersionCode(context);
    }

    public final String getInstallerPackage(Context context) {
        try {
            // From API 30, the installer comes from getInstallSourceInfo; older releases use
            // getInstallerPackageName. Any exception yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                return context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final String getUserAgent() {
        // Gives a fixed fallback until initialize has stored a user agent.
        return userAgent == null ? "Android-Agent" : userAgent;
    }

    public final void setUserId(String id) {
        this.userId = id;
        // Also saved to preferences, so getUserId can restore it when the field is null.
        PreferencesManager.getInstance().putString("PREF_USER_ID", id);
    }

    public final String getUserId() {
        // Only a null field triggers a reload here, whereas getAdvertisingId reloads whenever
        // StringUtils.isEmpty reports true.
        if (userId == null) {
            userId = PreferencesManager.getInstance().getString("PREF_USER_ID");
        }
        return userId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
        PreferencesManager.getInstance().putString("PREF_APP_ID", appId);
    }

    public final String getAppId() {
        if (appId == null) {
            appId = PreferencesManager.getInstance().getString("PREF_APP_ID");
        }
        return appId;
    }

    public final String getAdvertisingId() {
        if (StringUtils.isEmpty(advertisingId)) {
            advertisingId = PreferencesManager.getInstance().getStringOrDefault("advertising-client-id", null);
        }
        return advertisingId;
    }

    public final void initialize(Context context) {
        fillUserInfo(context);
        // Without consent, androidId, operatorName and versionCode keep their defaults.
        if (ConsentManager.getInstance().hasConsent()) {
            fillNetworkInfo(context);
        }
        // Read last, whether or not consent was given.
        userAgent = SdkUtils.getUserAgent();
    }
}
