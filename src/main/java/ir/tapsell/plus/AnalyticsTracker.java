/*
 * Defines a tracker that also receives activity lifecycle callbacks and event-channel
 * notifications, so one object can both watch screens and react to channel events. The initialize
 * and trackEvent methods are marked for worker threads and must not be called on the main thread.
 */
package ir.tapsell.plus;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Map;

public interface AnalyticsTracker extends Application.ActivityLifecycleCallbacks, EventChannel.Listener {

    /**
     * May return null when no configuration map is available, so callers must check before reading
     * entries.
     */
    @Nullable
    Map<String, ConfigEntry> getConfigs();

    String getSessionId();

    @WorkerThread
    void initialize(@NonNull Context context, @NonNull TrackerConfiguration configuration,
                    String sessionId, String appId, boolean useTestUrl);

    boolean isDebug();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setListener(@NonNull TrackerListener listener);

    @WorkerThread
    void trackEvent(String path, String parameters);
}
