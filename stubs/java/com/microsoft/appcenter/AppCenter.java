// Stand-in for App Center (com.microsoft.appcenter): remembers that it was started and sends nothing.
package com.microsoft.appcenter;

import android.app.Application;

public final class AppCenter {
    private static boolean started;

    private AppCenter() {
    }

    @SafeVarargs
    public static void start(Application application, String appSecret, Class<? extends AppCenterService>... services) {
        started = true;
    }
}
