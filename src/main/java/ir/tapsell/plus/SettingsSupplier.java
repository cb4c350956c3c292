/*
 * Returns whatever zzv.zzp yields each time get is called, with no caching here.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzv;

public final class SettingsSupplier implements ValueSupplier2 {
  public SettingsSupplier(SettingsModule module) {}

  @Override
  public final Object get() {
    return zzv.zzp();
  }

  public SettingsSupplier() {}
}
