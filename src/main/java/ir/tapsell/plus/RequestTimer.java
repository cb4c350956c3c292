/*
 * Holds failure, retry and success counters, a window statistics object and a creation timestamp
 * from the clock source; lastActivityMillis starts equal to that timestamp.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzv;

public final class RequestTimer {
    public final WindowStats windowStats = new WindowStats(0);
    public int failureCount = 0;
    public int retryCount = 0;
    public int successCount = 0;
    public final long createdAtMillis = zzv.zzC().currentTimeMillis();
    public long lastActivityMillis = this.createdAtMillis;
}
