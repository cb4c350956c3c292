package ir.tapsell.plus;

/** Tab titles of StrategyPagerAdapter (store, my strategies), one per page in page order. */
public final class fg4 {
    public static final String[] a = {"فروشگاه", "استراتژی‌های من"};
}
