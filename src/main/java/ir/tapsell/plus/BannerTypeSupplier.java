/*
 * Supplies the constant string "banner" through ValueSupplier2; getInstance hands back the shared
 * instance held in SharedInstances.
 */
package ir.tapsell.plus;

public final class BannerTypeSupplier implements ValueSupplier2 {
  public BannerTypeSupplier() {}

  public static BannerTypeSupplier getInstance() {
    return SharedInstances.BANNER_TYPE_SUPPLIER;
  }

  @Override
  public final Object get() {
    return "banner";
  }

  /**
   * The int argument is ignored, so this behaves like the no-argument constructor.
   */
  public BannerTypeSupplier(int i) {}
}
