/*
 * Binder proxy for RemoteServiceInterface; it passes the binder and string to BinderProxy.
 */
package ir.tapsell.plus;

import android.os.IBinder;

public final class RemoteServiceProxy4 extends BinderProxy implements RemoteServiceInterface {
    public RemoteServiceProxy4(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
