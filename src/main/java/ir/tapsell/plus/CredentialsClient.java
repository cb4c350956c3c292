/*
 * Client for the Google Play services credentials service. It supplies the start action and the
 * interface descriptor through o() and n(), turns the bound IBinder into a kt5 proxy in g(), and
 * exposes the options as a Bundle through k(). The constructor rebuilds the options passed in, so
 * the stored copy carries the value this client adds.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsClient extends rp1 {
   public final sa.a options;

   public CredentialsClient(Context context, Looper looper, z40 settings, sa.a options, ir1.b connectionCallbacks, ir1.c connectionFailedListener) {
      super(context, looper, 68, settings, (ec0)connectionCallbacks, (n43)connectionFailedListener);
      // A null options falls back to sa.a.c. After the caller's (or the default) options are
      // copied, builder.b is applied with or5.a(), so this client sets that value regardless of
      // what was passed in.
      sa.a.a_2 builder = new sa.a.a_2(options == null ? sa.a.c : options);
      builder.b(or5.a());
      this.options = new sa.a(builder);
   }

   @Override
   public final int getMinApkVersion() {
      return 12800000;
   }

   @Override
   public final String o() {
      return "com.google.android.gms.auth.api.credentials.service.START";
   }

   @Override
   public final String n() {
      return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
   }

   @Override
   public final IInterface g(IBinder service) {
      // A null binder yields null rather than a proxy.
      if (service == null) {
         return null;
      } else {
         String interfaceName = "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
         IInterface iInterface = service.queryLocalInterface(interfaceName);
         // queryLocalInterface returns a local implementation when the service lives in the same
         // process. That object is used directly if it is already a kt5; otherwise the remote
         // binder is wrapped in a new kt5 proxy.
         return iInterface instanceof kt5 ? (kt5)iInterface : new kt5(service, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
      }
   }

   @Override
   public final Bundle k() {
      return this.options.a();
   }
}
