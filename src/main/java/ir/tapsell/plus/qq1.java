package ir.tapsell.plus;

/** The gold history tabs' titles (GoldHistoryPagerAdapter): transactions, then orders. */
public final class qq1 {
    public static final String[] a = {"تراکنش‌ها", "سفارش‌ها"};

    private qq1() {
    }
}
