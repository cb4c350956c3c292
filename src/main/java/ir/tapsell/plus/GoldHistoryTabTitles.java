package ir.tapsell.plus;

/** The gold history tabs' titles (GoldHistoryPagerAdapter): transactions, then orders. */
public final class GoldHistoryTabTitles {
    public static final String[] TITLES = {"تراکنش‌ها", "سفارش‌ها"};

    private GoldHistoryTabTitles() {
    }
}
