/*
 * Receives a sign-in result and, if the client it was built for is still reachable, posts a
 * SignInResultRunnable for that client as message 1 on a handler reached through the client. The
 * client is held only through a WeakReference, so once it is collected the callback does nothing.
 */
package ir.tapsell.plus;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class ListenerRef extends ResultCallbacks {
    public final WeakReference listenerRef;

    public ListenerRef(com.google.android.gms.common.api.internal.o client) {
        super(0);
        this.listenerRef = new WeakReference<>(client);
    }

    @Override
    public final void onSignInComplete(zak response) {
        com.google.android.gms.common.api.internal.o client =
                (com.google.android.gms.common.api.internal.o) this.listenerRef.get();
        if (client == null) {
            return;
        }
        SignInResultRunnable runnable = new SignInResultRunnable(client, client, response);
        Handler handler = client.a_4.e;
        handler.sendMessage(handler.obtainMessage(1, runnable));
    }
}
