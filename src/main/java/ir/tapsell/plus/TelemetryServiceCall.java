/*
 * Google Play services API call that sends one TelemetryData record. execute casts its first
 * argument to the telemetry client and logs the record through the client's service, then calls
 * c(null) on the second argument.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryServiceCall implements ApiCallback {
    public final TelemetryData telemetryData;

    public TelemetryServiceCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(Object obj, Object obj2) throws RemoteException {
        sk gmsClient = (TelemetryServiceClient) obj;
        jm4 completion = (jm4) obj2;
        t6 api = TelemetryClient.API;
        ((TelemetryService) gmsClient.getService()).logTelemetry(this.telemetryData);
        completion.c(null);
    }
}
