/*
 * Supplies device signals at signal version 46. The device info JSON is collected once, at
 * construction, from the given context. Each fetchSignals call submits a SkippedSignalsTask when
 * the AdFlags.SKIP_DEVICE_SIGNALS flag is true, and otherwise a DeviceSignalsTask holding this
 * provider.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;

public final class SignalsProvider3 implements SignalsProvider {
    public final JSONObject deviceInfo;

    public SignalsProvider3(Context context) {
        this.deviceInfo = DeviceSignals.collect(context, VersionInfoParcel.forPackage());
    }

    @Override
    public final int getSignalVersion() {
        return 46;
    }

    @Override
    public final ListenableFuture fetchSignals() {
        if (((Boolean) zzbe.zzc().a(AdFlags.SKIP_DEVICE_SIGNALS)).booleanValue()) {
            return FutureUtils.submit(new SkippedSignalsTask(0));
        }
        return FutureUtils.submit(new DeviceSignalsTask(this));
    }
}
