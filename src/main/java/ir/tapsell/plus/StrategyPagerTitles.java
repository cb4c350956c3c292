package ir.tapsell.plus;

/** Tab titles of StrategyPagerAdapter (store, my strategies), one per page in page order. */
public final class StrategyPagerTitles {
    public static final String[] titles = {"فروشگاه", "استراتژی‌های من"};
}
