/*
 * Turns ad load callbacks into notifications for a set of listeners. Each callback wraps its
 * argument, or nothing on success, in a notifier object and passes it to the inherited dispatch,
 * which applies it to the listeners held by the superclass.
 */
package ir.tapsell.plus;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

@VisibleForTesting
public final class AdEventDispatcher extends ListenerDispatcher implements AdLoadCallback3 {
   @VisibleForTesting
   public AdEventDispatcher(Set listeners) {
      super(listeners);
   }

   @Override
   public final void onException(InitException exception) {
      this.dispatch(new ExceptionNotifier(exception));
   }

   @Override
   public final void onError(zze error) {
      this.dispatch(new ZzeForwardingCallback(error));
   }

   @Override
   public final void onSuccess() {
      this.dispatch(new SuccessNotifier(0));
   }

   public AdEventDispatcher(Set listeners, int mode) {
      super(listeners);
   }
}
