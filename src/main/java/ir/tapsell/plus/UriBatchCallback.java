/*
 * Handles a finished batch of URIs: it passes them to a callback and may dispatch each one through
 * the signal generator's handle. The kind field picks which pair of matching fields and which gate
 * flag apply. Failures are reported to the callback as an "Internal error" message.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UriBatchCallback implements ResultListener {
   /**
    * 0 matches against fields y and z and is gated by m. Any other value matches against w and x,
    * is gated by n, and also updates counter s.
    */
   public final int kind;
   public final UpdateUrlsCallback callback;
   public final boolean alwaysPing;
   public final zzap signalGenerator;

   public UriBatchCallback(zzap signalGenerator, UpdateUrlsCallback callback, boolean alwaysPing, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.alwaysPing = alwaysPing;
      this.signalGenerator = signalGenerator;
   }

   @Override
   public final void onResult(Object value) {
      boolean alwaysPing = this.alwaysPing;
      UpdateUrlsCallback callback = this.callback;
      zzap signalGenerator = this.signalGenerator;
      switch(this.kind) {
      case 0: {
         // For kind 0 the result must be an ArrayList; otherwise this throws ClassCastException.
         ArrayList list = (ArrayList) value;
         try {
            callback.updateUrls(list);
            // updateUrls always runs first. Dispatching happens only when the gate field or
            // alwaysPing is true.
            if (!signalGenerator.m && !alwaysPing) {
               return;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
               Uri uri = (Uri) iterator.next();
               // URIs for which E4 returns true are dispatched as F4's output with "1". Others are
               // dispatched unchanged only while AdFlags.logEnabled is true, and that flag is read
               // again for each URI.
               boolean matches = zzap.E4(uri, signalGenerator.y, signalGenerator.z);
               ClockHandle handle = signalGenerator.l;
               if (matches) {
                  handle.dispatch(zzap.F4(uri, signalGenerator.v, "1").toString(), null);
                  continue;
               }
               if ((Boolean) zzbe.zzc().a(AdFlags.logEnabled)) {
                  handle.dispatch(uri.toString(), null);
               }
            }
         } catch (RemoteException e) {
            zzm.zzh("", e);
         }
         return;
      }
      default: {
         List list = (List) value;
         try {
            int unused = zzap.zze;
            // The counter rises by at most one per batch, on the first matching URI. This happens
            // before updateUrls, so the count stands even if that call throws.
            for (Uri uri : (List<Uri>) list) {
               if (zzap.E4(uri, signalGenerator.w, signalGenerator.x)) {
                  signalGenerator.s.getAndIncrement();
                  break;
               }
            }
            callback.updateUrls(list);
            // Same gate and dispatch rules as kind 0, but using n and the w and x pair.
            if (!signalGenerator.n && !alwaysPing) {
               return;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
               Uri uri = (Uri) iterator.next();
               boolean matches = zzap.E4(uri, signalGenerator.w, signalGenerator.x);
               ClockHandle handle = signalGenerator.l;
               if (matches) {
                  handle.dispatch(zzap.F4(uri, signalGenerator.v, "1").toString(), null);
                  continue;
               }
               if ((Boolean) zzbe.zzc().a(AdFlags.logEnabled)) {
                  handle.dispatch(uri.toString(), null);
               }
            }
         } catch (RemoteException e) {
            zzm.zzh("", e);
         }
         return;
      }
      }
   }

   @Override
   public final void onFailure(Throwable error) {
      switch(this.kind) {
      case 0:
         try {
            // Both kinds send the same text. For example, a null exception message gives "Internal
            // error: null".
            this.callback.onError("Internal error: " + error.getMessage());
         } catch (RemoteException e) {
            zzm.zzh("", e);
         }
         return;
      default:
         try {
            this.callback.onError("Internal error: " + error.getMessage());
         } catch (RemoteException e) {
            zzm.zzh("", e);
         }
         return;
      }
   }
}
