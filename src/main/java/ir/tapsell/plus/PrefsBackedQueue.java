package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in one preference: the entries, each followed by the separator.
 * Changes are written on the executor (DispatchRunnable4 task 3).
 */
public final class PrefsBackedQueue {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final Executor executor;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    private PrefsBackedQueue(SharedPreferences prefs, String key, String separator, Executor executor) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
    }

    public static PrefsBackedQueue create(SharedPreferences prefs, Executor executor) {
        PrefsBackedQueue store = new PrefsBackedQueue(prefs, "token_queue", ",", executor);
        synchronized (store.queue) {
            store.queue.clear();
            String saved = prefs.getString(store.key, "");
            if (!TextUtils.isEmpty(saved) && saved.contains(store.separator)) {
                for (String entry : saved.split(store.separator, -1)) {
                    if (!TextUtils.isEmpty(entry)) {
                        store.queue.add(entry);
                    }
                }
            }
        }
        return store;
    }

    public String peek() {
        synchronized (queue) {
            return queue.peek();
        }
    }

    public boolean remove(Object entry) {
        synchronized (queue) {
            boolean removed = queue.remove(entry);
            if (removed) {
                executor.execute(new DispatchRunnable4(this, 3));
            }
            return removed;
        }
    }
}
