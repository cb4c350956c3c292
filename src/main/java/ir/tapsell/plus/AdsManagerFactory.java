package ir.tapsell.plus;

import android.content.Context;

public final class AdsManagerFactory implements ValueSupplier2 {
    /**
     * Passes every argument unchanged to the AdsManager constructor. get always throws, so
     * instances come only from here.
     */
    public static AdsManager create(ManagerConfig managerConfig, Context context, WebView2 webView2, int i, ManagerOptions managerOptions, Initializer initializer, ManagerState managerState, InitCallback initCallback, ManagerListener managerListener) {
        return new AdsManager(managerConfig, context, webView2, i, managerOptions, initializer, managerState, initCallback, managerListener);
    }

    @Override
    public final Object get() {
        throw null;
    }
}
