/*
 * Supplies an H5 ads manager through three AdLoaderBase hooks: a default instance, one made by a
 * remote creator, and one loaded by class name through zzq.zzb. The two non-default paths both
 * wrap the context in RemoteObjectWrapper, pass config and the same constant 243799000, and wrap
 * the listener in H5AdsEventListenerWrapper.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;

public final class H5AdsManagerFactory extends AdLoaderBase {
    public final Context context;
    public final AdapterCreatorInterface config;
    public final OnH5AdsEventListener listener;

    public H5AdsManagerFactory(Context context, AdapterCreatorInterface config, OnH5AdsEventListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final Object createDefault() {
        return new DefaultH5AdsManager(0);
    }

    @Override
    public final Object createRemote(zzcp remoteCreator) throws RemoteException {
        // A RemoteException thrown here propagates to the caller, unlike in createLocal.
        return remoteCreator.zzl(new RemoteObjectWrapper<>(context), config, 243799000, new H5AdsEventListenerWrapper(listener));
    }

    @Override
    public final Object createLocal() {
        RemoteH5AdsManager remoteH5AdsManager;
        Object h5AdsManager = null;
        RemoteObjectWrapper ow = new RemoteObjectWrapper<>(context);
        // If loading or creation throws zzp, RemoteException or NullPointerException, the
        // exception is swallowed and createLocal returns null.
        try {
            // Create a local instance of the H5AdsManager.
            remoteH5AdsManager =
                    (RemoteH5AdsManager) zzq.zzb(
                            context,
                            "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl",
                            binder -> H5AdsManagerCreator.fromBinder((IBinder) binder));
            h5AdsManager =
                    remoteH5AdsManager.createManager(
                            ow, config, 243799000, new H5AdsEventListenerWrapper(listener));
        } catch (zzp
                | RemoteException
                | NullPointerException ignore) {
        }
        return h5AdsManager;
    }
}
