package ir.tapsell.plus;

/** Tab titles of SocialLatestAnalysisPagerAdapter (feed, latest analyses), one per page in page order. */
public final class SocialLatestAnalysisPagerTitles {
    public static final String[] titles = {"دنبال‌شده‌ها", "آخرین تحلیل‌ها"};
}
