package ir.tapsell.plus;

/** Tab titles of ChatPagerAdapter (analyses, selected, all), one per page in page order. */
public final class ChatPagerTitles {
    public static final String[] titles = {"تحلیل‌ها", "منتخب", "همه"};
}
