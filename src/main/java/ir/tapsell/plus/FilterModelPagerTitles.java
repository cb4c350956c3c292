package ir.tapsell.plus;

/** Tab titles of FilterModelPagerAdapter (store, my filter models), one per page in page order. */
public final class FilterModelPagerTitles {
    public static final String[] titles = {"فروشگاه", "فیلترهای من"};
}
