package ir.tapsell.plus;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * {@link LifecycleCallback} that allows tasks to be aware of when their parent
 * {@link android.app.Activity activity} is stopped.
 *
 */
public final class TaskOnStopCallback extends LifecycleCallback {

    /**
     * Weak references keep registered listeners from being held alive by the fragment. Cleared
     * entries are skipped.
     */
    public final ArrayList<WeakReference<TaskListener>> pendingCallbacks = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        // Registering under this key is what lets getOrCreate find the instance on later calls.
        fragment.addCallback("TaskOnStopCallback", this);
    }

    /**
     * Gets the cached instance of {@link TaskOnStopCallback} or creates it if the cache hasn't been
     * created yet.
     *
     * @param activity the activity whose cached instance to get.
     */
    public static TaskOnStopCallback getOrCreate(Activity activity) {
        LifecycleFragment fragment = LifecycleCallback.c(activity);

        // Holding the fragment's lock means two callers cannot both create and register an
        // instance.
        synchronized (fragment) {
            TaskOnStopCallback callback = fragment.getCallbackOrNull(
                    "TaskOnStopCallback", TaskOnStopCallback.class);

            if (callback == null) {
                callback = new TaskOnStopCallback(fragment);
            }
            return callback;
        }

    }

    /**
     * This cancels every listener still reachable, once, and then empties the list. It shares the
     * list lock with addCallback, so no addition is lost in between.
     */
    @Override
    public void l() {
        synchronized (pendingCallbacks) {
            for (WeakReference<TaskListener> callbackWeakReference : pendingCallbacks) {
                TaskListener callback = callbackWeakReference.get();
                if (callback != null) {
                    callback.cancel();
                }
            }
            pendingCallbacks.clear();
        }

    }

    public final void addCallback(TaskListener callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.add(new WeakReference<>(callback));
        }
    }
}
