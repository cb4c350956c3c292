/*
 * Reflection task that calls a static method with the previous counter state, a context and a
 * view, then records the returned view and click counts on the shared builder. The counter map
 * keeps that state between runs under the keys 1 and 2.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class CounterSyncTask extends ReflectionTask {
    public final Map counters;
    public final View view;
    public final Context context;


    public CounterSyncTask(ReflectionEnvironment uploader, String baseUrl, String path, SignalBuilder logger, int maxAttempts, int maxDurationMinutes, Map counters, View view, Context context) {
        super(uploader,
                "SSi9+bc4LjSDCw5XbM9a3o0KjM00NEx8AzpqWTmGrN6ZCy4DwzQ9YQ8F3uOviR+R",
                "vovSRMWoC6DyReNhMsLU/AHhR3bWlWI4SOQQixDW2Zg=", logger, maxAttempts,
                85);
        this.counters = counters;
        this.view = view;
        this.context = context;

    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // Keys not yet present start at Long.MIN_VALUE, so that is what the invoked method
        // receives on the first run.
        long previousVals = counters.containsKey(1) ? (long) counters.get(1) : Long.MIN_VALUE;
        long previousClks = counters.containsKey(2) ? (long) counters.get(2) : Long.MIN_VALUE;

        Context finalContext = context == null ? environment.context : context;
        // The null receiver makes this a static call, and an explicit context takes precedence
        // over the environment's context.
        long[] rst = (long[]) method.invoke(null, new long[]{previousVals, previousClks}, finalContext, view);
        // The result is read as four slots: slots 0 and 2 are the counts, and slots 1 and 3
        // replace the stored state for keys 1 and 2.
        long vals = rst[0];
        counters.put(1, rst[1]);
        long clks = rst[2];
        counters.put(2, rst[3]);
        // The builder is locked so that both counts are set together.
        synchronized (builder) {
            builder.setViewCount(vals);
            builder.setClickCount(clks);
        }

    }
}
