/*
 * Produces randomized retry delays that double on each increase up to a cap. shouldStop decides
 * when to give up by checking a configured attempt limit. reset restores the initial delay and
 * clears the attempt count, and the constructor calls it to set the starting state.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.Random;

public final class JitteredBackoff {
    public final long initialValue;
    public final long maxValue;
    public final Random random = new Random();
    public long currentValue;
    public long attempts;

    public JitteredBackoff(long initialValue, double multiplier, long maxValue, double jitter) {
        this.initialValue = initialValue;
        this.maxValue = maxValue;
        this.attempts = 0L;
        reset();
    }

    // Random delay within 20% around the current value.
    public final long nextDelay() {
        double current = this.currentValue;
        double spread = 0.2 * current;
        long low = (long) (current - spread);
        // The delay is drawn uniformly within plus or minus 20 percent of the current value, both
        // ends included. For example, a current value of 1000 gives low 800 and a range of 401, so
        // results fall in 800 to 1200.
        return low + (long) (this.random.nextDouble() * ((long) (current + spread) - low + 1L));
    }

    public final void increase() {
        double current = this.currentValue;
        // Doubles the current value, capped at maxValue; for example, 1000 with a cap of 1500
        // becomes 1500.
        this.currentValue = Math.min((long) (current + current), this.maxValue);
        this.attempts++;
    }

    public final void reset() {
        this.currentValue = this.initialValue;
        this.attempts = 0L;
    }

    public final boolean shouldStop() {
        // Stops only when the attempt count exceeds the configured maximum and the delay has also
        // reached the cap; either condition alone keeps retrying.
        return this.attempts > ((Integer) zzbe.zzc().getValue(AdFlags.backoffMaxAttempts)).intValue() && this.currentValue >= this.maxValue;
    }
}
