/*
 * Binder stub base whose asInterface turns an IBinder into a BundleService for the install
 * referrer service descriptor.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerStub2 extends BinderBase implements BundleService {

  protected InstallReferrerStub2() {
    super(null);
  }

  public static BundleService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // A null binder gives null; a local object that already implements BundleService is returned
    // directly; anything else is wrapped in a proxy using the same descriptor.
    IInterface iface =
        binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    if (iface instanceof BundleService) {
      return (BundleService) iface;
    }
    return new InstallReferrerProxy(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
  }
}
