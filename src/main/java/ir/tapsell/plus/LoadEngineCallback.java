/*
 * Records engine-load latency when the engine reports loaded, logs it, and schedules the follow-up
 * EngineLoadTask after a delay configured by a flag.
 */
package ir.tapsell.plus;

import android.os.Handler;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;

import java.util.ArrayList;

public final class LoadEngineCallback implements EngineLoadListener {
    public final LoadEngineState state;

    public LoadEngineCallback(LoadEngineState loadEngineState) {
        this.state = loadEngineState;
    }

    @Override
    public final void onEngineLoaded() {
        long now = zzv.zzC().a();
        LoadEngineState loadEngineState = this.state;
        // Latency is the current reading minus state.startTime, so both must come from the same
        // clock.
        long latency = now - loadEngineState.startTime;
        // The value is appended to the shared latencies list, which is also handed to the
        // scheduled task below.
        loadEngineState.latencies.add(Long.valueOf(latency));
        StringBuilder sb = new StringBuilder("LoadNewJavascriptEngine(onEngLoaded) latency is ");
        // The message reports the first entry in the list. This is the latency just added only
        // when the list was empty before.
        sb.append(loadEngineState.latencies.get(0));
        sb.append(" ms.");
        zze.zza(sb.toString());
        // The delay is AdFlags.engineLoadDelay, unboxed from Integer and used as milliseconds by
        // postDelayed. The task gets the same config, listener, engine, list and start time.
        zzs.zza.postDelayed(new EngineLoadTask(loadEngineState.engineConfig, loadEngineState.listener, loadEngineState.jsEngine, loadEngineState.latencies, loadEngineState.startTime), ((Integer) zzbe.zzc().a(AdFlags.engineLoadDelay)).intValue());
    }
}
