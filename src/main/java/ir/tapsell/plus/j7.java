package ir.tapsell.plus;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.AppCenterService;

/** Starts App Center with the app secret and the services MainActivity names. */
public final class j7 {
    private j7() {
    }

    @SafeVarargs
    public static void y(Application application, String appSecret, Class<? extends AppCenterService>... services) {
        AppCenter.start(application, appSecret, services);
    }
}
