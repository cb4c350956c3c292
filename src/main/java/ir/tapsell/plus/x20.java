package ir.tapsell.plus;

/** Tab titles of ChatPagerAdapter (analyses, selected, all), one per page in page order. */
public final class x20 {
    public static final String[] a = {"تحلیل‌ها", "منتخب", "همه"};
}
