/*
 * Binder callback stub that relays results to the binding's listener, always passing the binding's
 * request. zze and zzf both report onError, the latter taking its code from the error object's zza
 * field, and zzg reports onComplete.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class ForwardingCallback extends CallbackStub {
    public final CallbackBinding binding;

    public ForwardingCallback(CallbackBinding callbackBinding) {
        this.binding = callbackBinding;
    }

    @Override
    public final void zze(int i) throws RemoteException {
        CallbackBinding binding = this.binding;
        binding.listener.onError(binding.request, i);
    }

    @Override
    public final void zzf(zze error) throws RemoteException {
        CallbackBinding binding = this.binding;
        ResultListener listener = binding.listener;
        int code = error.zza;
        listener.onError(binding.request, code);
    }

    @Override
    public final void zzg() throws RemoteException {
        CallbackBinding binding = this.binding;
        binding.listener.onComplete(binding.request);
    }
}
