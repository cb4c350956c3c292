package ir.tapsell.plus;

/** Tab titles of FilterModelPagerAdapter (store, my filter models), one per page in page order. */
public final class u81 {
    public static final String[] a = {"فروشگاه", "فیلترهای من"};
}
