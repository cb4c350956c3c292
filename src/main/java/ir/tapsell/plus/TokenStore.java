/*
 * Synchronized access to tokens kept in a PrefsBackedQueue, which is built from the shared
 * preferences and executor. initialize must run before loadToken or removeToken, because store is
 * null until then.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class TokenStore {
    public static WeakReference instanceRef;
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences prefs;
    public PrefsBackedQueue store;

    public TokenStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
        this.prefs = sharedPreferences;
    }

    public final synchronized TokenEntry loadToken() {
        String token = this.store.peek();
        Pattern pattern = TokenEntry.PATTERN;
        if (!TextUtils.isEmpty(token)) {
            // A limit of -1 keeps trailing empty parts. For example, "abc!def" becomes entry (abc,
            // def), "abc!" becomes (abc, empty), and "a!b!c" has three parts and yields null.
            String[] strArrSplit = token.split("!", -1);
            if (strArrSplit.length == 2) {
                return new TokenEntry(strArrSplit[0], strArrSplit[1]);
            }
        }
        return null;
    }

    public final synchronized void initialize() {
        this.store = PrefsBackedQueue.create(this.prefs, this.executor);
    }

    public final synchronized void removeToken(TokenEntry entry) {
        // Removes the entry by its serialized string.
        this.store.remove(entry.serialized);
    }
}
