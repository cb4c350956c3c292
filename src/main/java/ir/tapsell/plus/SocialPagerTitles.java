package ir.tapsell.plus;

/** Tab titles of SocialPagerAdapter (analyses, selected, all), one per page in page order. */
public final class SocialPagerTitles {
    public static final String[] titles = {"تحلیل‌ها", "منتخب", "همه"};
}
