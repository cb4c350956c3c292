/*
 * Signal task that invokes the inherited reflected method with a context, caches the list it
 * returns, and copies the list's two Long values into the shared signals.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class ValueLoadTask extends SignalTask {
    public List cachedList = null;
    public final Context context;

    public ValueLoadTask(SignalProvider signalProvider, String str, String str2, SignalRecord signalRecord, int i, int i2, Context context2) {
        super(
                signalProvider,
                "p2B6bhXfJZNgZ0+I4L4c9cLXJrfGeKZvoxHbzoRookWEJhhW5Gvimq5QvTg4oqLM",
                "wcFaDbS//5pJ1R+WEpFF/o7BDXsIcxPrCZPKL326+18=",
                signalRecord,
                i,
                31
        );
        this.context = context2;
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        // Both values are reset to -1 first, so they stay -1 when no usable list comes back.
        this.signals.setContextValue(-1L);
        this.signals.setContextSecondValue(-1L);
        Context context2 = this.context;
        if (context2 == null) {
            // Falls back to the provider's context when none was given.
            context2 = signalProvider.context;
        }
        // The method runs once per task and later calls reuse the cached list; a null result
        // leaves the cache empty, so the call is tried again.
        if (this.cachedList == null) {
            this.cachedList = (List) this.method.invoke(null, context2);
        }
        List list = this.cachedList;
        // Only a list with exactly two entries is used; index 0 fills the first value and index 1
        // the second.
        if (list != null && list.size() == 2) {
            // Locking on signals makes both values get written together with respect to other
            // holders of that lock.
            synchronized (this.signals) {
                this.signals.setContextValue((Long) this.cachedList.get(0));
                this.signals.setContextSecondValue((Long) this.cachedList.get(1));
            }
        }
    }
}
