/*
 * Forwards one result from the Adivery SDK to one of three static g1 handlers, chosen by the
 * stored kind. The result is cast to e1 and passed along with the stored callback, context, value
 * and g1 instance. The four-argument constructor fixes kind at 1 for an h0 callback; the
 * five-argument one takes any kind.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.g1$c;
import com.adivery.sdk.g1$e;
import com.adivery.sdk.g1$f;

public final class AdiveryCallbackDispatcher
      implements com.adivery.sdk.ac {
   public final int kind;
   public final AdiveryCallback callback;
   public final Context context;
   public final Long value;
   public final com.adivery.sdk.g1 adivery;

   public AdiveryCallbackDispatcher(
           final com.adivery.sdk.e0 callback, final Context context, final Long value, final com.adivery.sdk.g1 adivery, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.context = context;
      this.value = value;
      this.adivery = adivery;
   }

   public AdiveryCallbackDispatcher(final com.adivery.sdk.g1 adivery, final Context context, final com.adivery.sdk.h0 callback, final Long value) {
      this.kind = 1;
      this.adivery = adivery;
      this.context = context;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final void a(final Object result) {
      // Kind 0 goes to g1$c.a, kind 1 to g1$e.a with a different argument order, and any other
      // kind to g1$f.a; each cast throws ClassCastException on a callback or result of another
      // type.
      switch (kind) {
         case 0: {
            g1$c.a((com.adivery.sdk.f0) this.callback, this.context, this.value, this.adivery, (com.adivery.sdk.e1) result);
            break;
         }
         case 1: {
            g1$e.a(this.adivery, this.context, (com.adivery.sdk.h0) this.callback, this.value, (com.adivery.sdk.e1) result);
            break;
         }
         default: {
            g1$f.a((com.adivery.sdk.g0) this.callback, this.context, this.value, this.adivery, (com.adivery.sdk.e1) result);
            break;
         }
      }
   }
}
