/*
 * A ClientCallback whose onResult casts the result to zzct and calls zzf, letting any
 * RemoteException propagate; both constructors do nothing.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzct;

public final class ReportingAdapter implements ClientCallback {
    public ReportingAdapter() {
    }

    @Override // ir.tapsell.plus.ClientCallback
    public final void onResult(Object obj) throws RemoteException {
        ((zzct) obj).zzf();
    }

    public ReportingAdapter(int i) {
    }
}
