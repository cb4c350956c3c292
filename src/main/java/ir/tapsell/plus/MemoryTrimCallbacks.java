/*
 * Forwards system memory pressure signals to Crashes.z. onTrimMemory passes the trim level through
 * unchanged, onLowMemory passes the fixed level 80, and configuration changes are ignored.
 */
package ir.tapsell.plus;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.microsoft.appcenter.crashes.Crashes;

public final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        // 80 equals ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is reported as the
        // most severe trim level.
        Crashes.z(80);
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        Crashes.z(i);
    }
}
