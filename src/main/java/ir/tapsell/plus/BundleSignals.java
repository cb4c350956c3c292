/*
 * Records signals as integer levels 1, 2 or 3 in a Bundle keyed by signal name. Recording the same
 * name again overwrites the earlier level. The start, finish and logSignal callbacks do nothing.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

public final class BundleSignals implements SignalRecorder {
    public final Bundle bundle;

    @VisibleForTesting
    public BundleSignals() {
        this.bundle = new Bundle();
    }

    /**
     * alphaName is ignored. Only the level 3 is stored.
     */
    @Override
    public final synchronized void recordThree(String signalName, String alphaName) {
        this.bundle.putInt(signalName, 3);
    }

    @Override
    public final synchronized void recordTwo(String signalName) {
        this.bundle.putInt(signalName, 2);
    }

    @Override
    public final synchronized void recordOne(String signalName) {
        this.bundle.putInt(signalName, 1);
    }

    /**
     * Returns a new Bundle built from the stored one under the same lock, so changes to the result
     * do not reach the recorded signals.
     */
    public final synchronized Bundle getBundleCopy() {
        return new Bundle(this.bundle);
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void logSignal(String errorCode) {
    }

    @Override
    public final void start() {
    }
}
