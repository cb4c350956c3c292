/*
 * Obtains a signal generator by one of two overridden routes: fromClient asks a zzcp client, and
 * fromDynamite loads the creator class by name and calls createAdResponse. Both routes pass a new
 * ResultCallbackWrapper around the context, the stored adapter creator and the same constant
 * 243799000. fallback returns null.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;

public final class SignalGeneratorLoader extends AdLoaderBase {
    public final Context context;
    public final AdapterCreatorInterface request;

    public SignalGeneratorLoader(Context context, AdapterCreatorInterface adapterCreator) {
        this.context = context;
        this.request = adapterCreator;
    }

    @Override
    public final Object fallback() {
        return null;
    }

    @Override
    public final Object fromClient(zzcp client) throws RemoteException {
        return client.zzq(new ResultCallbackWrapper<>(this.context), this.request, 243799000);
    }

    @Override
    public final Object fromDynamite() {
        Context context = this.context;
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper<>(context);
        // Loads the signal generator creator from the dynamite module; any failure yields null
        try {
            // The lambda turns the raw binder into a RemoteAdService through the stub's
            // asInterface before createAdResponse is called.
            return ((RemoteAdService) zzq.zzb(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
                    binder -> RemoteAdServiceStub.asInterface((IBinder) binder))).createAdResponse(wrapper, this.request, 243799000);
        } catch (zzp | RemoteException | NullPointerException e) {
            return null;
        }
    }
}
