/*
 * Calls the base class's reflected method with the app context and copies the first three ints of
 * its int[] result into progress.
 */
package ir.tapsell.plus;

import java.lang.reflect.InvocationTargetException;

public final class CpuStatsTask extends BaseStatsTask {


    public CpuStatsTask(ReporterConfig info, String className, String methodName, MeasurementSource stats, int superInterval, int scheduledTimeout) {
        super(info, "GvR+eAwGnG9v3CGqMDhazUVumHdJLt60TSBx5Df5j9bg+ZMppmesgixP833S80RN",
                "cPmD560wQtvtgfdpMZNJUfXZwJNhRKcjeHNf5LBrqDo=", stats, superInterval, 5);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Reset to -1 first so a failed invoke leaves -1 rather than stale values.
        progress.setFirst(-1L);
        progress.setSecond(-1L);
        int[] stats = (int[]) method.invoke(null, config.appContext);
        synchronized (progress) {
            progress.setFirst(stats[0]);
            progress.setSecond(stats[1]);
            // Integer.MIN_VALUE marks an absent third value, which then keeps its previous value.
            if (stats[2] != Integer.MIN_VALUE) {
                progress.setThird(stats[2]);
            }
        }
    }
}
