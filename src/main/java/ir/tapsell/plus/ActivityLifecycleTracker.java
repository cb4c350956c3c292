/*
 * Tracks whether the app process is in the foreground from activity lifecycle callbacks and
 * reports changes to a subclass hook and an optional listener. register hooks the tracker into an
 * Application. attach sets the attached flag and seeds the state from the process importance. Each
 * started activity can flip the state to foreground, while each stopped activity re-reads the
 * process importance. Notifications go out only while attached, and detach both silences them and
 * drops the listener.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    protected boolean foreground;
    public boolean attached;
    public ForegroundListener listener;

    public ActivityLifecycleTracker() {
    }

    public final void register(@NonNull Context context) {
        // Only an Application context can register the callbacks; any other Context is ignored
        // without error, so no lifecycle events will ever arrive.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void onForegroundChanged(boolean isForeground) {
    }

    /**
     * Subclasses can return true to count the process as foreground even when its importance is
     * not IMPORTANCE_FOREGROUND.
     */
    public boolean isImportanceOverridden() {
        return false;
    }

    public final void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    public final void attach() {
        attached = true;
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        // attach always calls onForegroundChanged with the seeded value, even if it did not
        // change, but it never calls the listener.
        boolean newForeground = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || isImportanceOverridden();
        foreground = newForeground;
        onForegroundChanged(foreground);
    }

    public final void detach() {
        attached = false;
        // Because the listener is cleared here, a later attach needs setListener again before
        // visibility events reach anyone.
        listener = null;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the switch from background sends a notice; starting a second activity while already
        // in the foreground does nothing.
        if (!foreground) {
            foreground = true;
            if (attached) {
                onForegroundChanged(true);
                // Reads the field once so the null check and the call use the same reference.
                ForegroundListener listener = this.listener;
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Stopping one activity does not mean the app left the foreground, so the process
        // importance is queried instead of assuming false.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        boolean newForeground = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || isImportanceOverridden();
        // Returns early when the state is unchanged, so the hook and the listener only see real
        // transitions.
        if (foreground == newForeground) {
            return;
        }

        // The new state is stored even while detached; only the notifications depend on attached.
        foreground = newForeground;
        if (attached) {
            onForegroundChanged(foreground);
            ForegroundListener listener = this.listener;
            if (listener != null) {
                listener.onVisibilityChanged(foreground);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    public ActivityLifecycleTracker(int i) {
    }
}
