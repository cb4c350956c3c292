/*
 * Hands a binder and its descriptor string unchanged to BinderStubBase and adds no behaviour of
 * its own.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class AppSetCallbackProxy extends BinderStubBase {
    public AppSetCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
