package ir.tapsell.plus;

/** Tab titles of SocialLatestAnalysisPagerAdapter (feed, latest analyses), one per page in page order. */
public final class ab4 {
    public static final String[] a = {"دنبال‌شده‌ها", "آخرین تحلیل‌ها"};
}
