/*
 * Sends one byte payload with a settable event code to a Clearcut log sink. withEventCode sets the
 * code and returns this for chaining. scheduleFlush hands send to the sink's executor. Under the
 * logger's lock, send does nothing if the sink is disabled; otherwise it sets the payload, zero
 * flags, the code and null extras on the sink's client, then logs.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzm;

public final class MeasurementEventLogger {
    public int eventCode;
    public final ClearcutLogSink sink;
    public final byte[] payload;

    public MeasurementEventLogger(ClearcutLogSink clearcutLogSink, byte[] bArr) {
        this.sink = clearcutLogSink;
        this.payload = bArr;
    }

    public static void send(MeasurementEventLogger measurementEventLogger) {
        synchronized (measurementEventLogger) {
            try {
                ClearcutLogSink clearcutLogSink = measurementEventLogger.sink;
                if (!clearcutLogSink.enabled) {
                    return;
                }
                clearcutLogSink.client.setPayload(measurementEventLogger.payload);
                measurementEventLogger.sink.client.setEventFlags(0);
                measurementEventLogger.sink.client.setEventCode(measurementEventLogger.eventCode);
                measurementEventLogger.sink.client.setExtras(null);
                measurementEventLogger.sink.client.log();
            } catch (RemoteException e) {
                // A RemoteException from the client is logged and swallowed, so callers never see
                // the failure.
                zzm.zzf("Clearcut log failed", e);
            }
        }
    }

    public final MeasurementEventLogger withEventCode(int i) {
        this.eventCode = i;
        return this;
    }

    public final synchronized void scheduleFlush() {
        this.sink.executor.execute(() -> send(this));
    }
}
