/*
 * Binder stub base for the content-ad-loaded listener. asInterface returns the local object when
 * the binder lives in this process and otherwise wraps the binder in a proxy under the same
 * descriptor.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ContentAdLoadedListenerStub extends RemoteStubBase implements ContentAdLoadedListener {
    public static ContentAdLoadedListener asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
        if (queryLocalInterface instanceof ContentAdLoadedListener) {
            return (ContentAdLoadedListener) queryLocalInterface;
        }
        return new ContentAdLoadedListenerProxy(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }

    protected ContentAdLoadedListenerStub() {
        super(null);
    }
}
