/*
 * Binder callback stub that routes log, error and completion calls to the delegate's callback
 * target. Log messages go to handleMessage with code 0, errors go to handleError and completion
 * goes to handleComplete. The target is cast to AdCallbackHandler on every call, so a target of
 * another type throws ClassCastException inside the binder call.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class ServiceCallbackAdapter extends CallbackStub {
    public final ContextHolder2 delegate;

    public ServiceCallbackAdapter(ContextHolder2 contextHolder2) {
        this.delegate = contextHolder2;
    }

    @Override // ir.tapsell.plus.CallbackStub
    public final void onLog(String str) throws RemoteException {
        ((AdCallbackHandler) this.delegate.callbackTarget).handleMessage(0, str);
    }

    @Override // ir.tapsell.plus.CallbackStub
    public final void onError(zze error) throws RemoteException {
        ((AdCallbackHandler) this.delegate.callbackTarget).handleError(error);
    }

    @Override // ir.tapsell.plus.CallbackStub
    public final void onComplete() throws RemoteException {
        ((AdCallbackHandler) this.delegate.callbackTarget).handleComplete();
    }
}
