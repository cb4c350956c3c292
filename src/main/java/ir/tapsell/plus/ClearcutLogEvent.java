/*
 * Carries one payload plus an event code and delay, set through chained setters, and copies them
 * into the logger's shared log client when log is called.
 */
package ir.tapsell.plus;

import android.os.RemoteException;
import android.util.Log;

public final class ClearcutLogEvent {
    public int eventCode;
    public int eventDelay;
    public final ClearcutLogger logger;
    public final byte[] payload;

    public ClearcutLogEvent(ClearcutLogger clearcutLogger, byte[] bArr) {
        this.logger = clearcutLogger;
        this.payload = bArr;
    }

    public final ClearcutLogEvent setEventDelay(int i) {
        this.eventDelay = i;
        return this;
    }

    public final ClearcutLogEvent setEventCode(int i) {
        this.eventCode = i;
        return this;
    }

    /**
     * The lock is this event object, so it only orders log calls on the same event. Nothing is
     * sent while the logger is disabled, and a RemoteException from the client is logged at debug
     * level instead of thrown.
     */
    public final synchronized void log() {
        try {
            if (this.logger.enabled) {
                this.logger.logClient.setPayload(this.payload);
                this.logger.logClient.setEventCode(this.eventCode);
                this.logger.logClient.setEventDelay(this.eventDelay);
                this.logger.logClient.setExtension(null);
                this.logger.logClient.send();
            }
        } catch (RemoteException e) {
            Log.d("GASS", "Clearcut log failed", e);
        }
    }
}
