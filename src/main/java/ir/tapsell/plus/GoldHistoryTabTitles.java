package ir.tapsell.plus;

/** The gold history tabs' titles (GoldHistoryPagerAdapter): transactions, then orders. */
public final class GoldHistoryTabTitles {
    public static final String[] a = {"تراکنش‌ها", "سفارش‌ها"};

    private GoldHistoryTabTitles() {
    }
}
