/*
 * Supplies a native ad view delegate for a container frame and an overlay frame through three
 * AdLoaderBase hooks: a fallback object, a call on a zzcp remote interface, and a direct creation
 * path. The direct path reads a flag after AdFlags.init. When the flag is set, it loads a creator
 * by class name and asks it for a delegate; otherwise it calls through clientApi.d. Each frame is
 * wrapped in a ResultCallbackWrapper before it crosses a remote interface.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfn;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;

public final class NativeAdViewDelegateFactory extends AdLoaderBase {
    public final FrameLayout containerView;
    public final Context context;
    public final zzba clientApi;
    public final FrameLayout overlayView;

    public NativeAdViewDelegateFactory(zzba zzbaVar, FrameLayout frameLayout, FrameLayout frameLayout2, Context context) {
        this.containerView = frameLayout;
        this.overlayView = frameLayout2;
        this.context = context;
        this.clientApi = zzbaVar;
    }

    @Override // ir.tapsell.plus.AdLoaderBase
    public final Object createFallbackView() {
        zzba.a(this.context, "native_ad_view_delegate");
        return new zzfn();
    }

    @Override // ir.tapsell.plus.AdLoaderBase
    public final Object createRemoteView(zzcp zzcpVar) throws RemoteException {
        return zzcpVar.zzj(new ResultCallbackWrapper(this.containerView), new ResultCallbackWrapper(this.overlayView));
    }

    @Override // ir.tapsell.plus.AdLoaderBase
    public final Object createDelegate() {
        Context context = this.context;
        // Initialisation with the context comes before the lookup of AdFlags.NATIVE_DELEGATE_FLAG
        // below.
        AdFlags.init(context);
        if (((Boolean) zzbe.zzc().a(AdFlags.NATIVE_DELEGATE_FLAG)).booleanValue()) {
            try {
                ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(context);
                ResultCallbackWrapper resultCallbackWrapper2 = new ResultCallbackWrapper(this.containerView);
                ResultCallbackWrapper resultCallbackWrapper3 = new ResultCallbackWrapper(this.overlayView);
                // The creator is loaded by class name, and its binder is converted with
                // NativeAdViewDelegateCreatorStub.asInterface. The returned delegate binder is
                // then wrapped with NativeAdViewDelegateStub.asInterface.
                return NativeAdViewDelegateStub.asInterface(((NativeAdViewDelegateCreator) zzq.zzb(context,
                        "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl",
                        binder -> NativeAdViewDelegateCreatorStub.asInterface((IBinder) binder)))
                        .newNativeAdViewDelegate(resultCallbackWrapper, resultCallbackWrapper2, resultCallbackWrapper3, 243799000));
            } catch (RemoteException | NullPointerException | zzp e) {
                // On failure, the error and the call-site name go to an AdErrorReporter stored on
                // clientApi. Null is returned instead of falling through to the path below.
                zzba zzbaVar = this.clientApi;
                zzbaVar.g = AdErrorReporter.getInstance(context);
                zzbaVar.g.b(e, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        }
        // Reached only when the flag is off.
        return this.clientApi.d.c(context, this.containerView, this.overlayView);
    }
}
