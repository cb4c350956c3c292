/*
 * Supplies the battery signal, signal type 14, by running a BatteryFetchCallable on the background
 * executor and returning its future. readBatteryIntent reads the current battery state from the
 * sticky BATTERY_CHANGED broadcast. The route it takes depends on a runtime flag and the platform
 * version.
 */
package ir.tapsell.plus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class BatterySignalsProvider implements SignalsProvider {
    public final BackgroundExecutor executor;
    public final Context context;

    public BatterySignalsProvider(BackgroundExecutor backgroundExecutor, Context context2) {
        this.executor = backgroundExecutor;
        this.context = context2;
    }

    public final Intent readBatteryIntent() {
        // Registering for the sticky BATTERY_CHANGED action with no receiver just returns the last
        // broadcast intent. That intent may be null.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        AdFlag adFlag = AdFlags.BATTERY_INTENT_FLAG;
        boolean enabled = (Boolean) zzbe.zzc().get(adFlag);
        Context context = this.context;
        // Both conditions are needed to take the compat path. The flag must be on and the device
        // must run API 33 or later. Otherwise the plain registerReceiver call is used.
        if (enabled && Build.VERSION.SDK_INT >= 33) {
            return AndroidCompat.registerSticky(context, intentFilter);
        }
        return context.registerReceiver(null, intentFilter);
    }

    @Override
    public final int getSignalType() {
        return 14;
    }

    @Override
    @SuppressLint({"UnprotectedReceiver"})
    public final ListenableFuture collectSignals() {
        // The callable gets this provider, so the work runs on the executor's thread rather than
        // the caller's.
        BatteryFetchCallable callable = new BatteryFetchCallable(this);
        return this.executor.submit(callable);
    }
}
