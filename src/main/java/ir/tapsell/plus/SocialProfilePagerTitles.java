package ir.tapsell.plus;

/** Tab titles of SocialProfilePagerAdapter (analyses, posts, personal analyses), one per page in page order. */
public final class SocialProfilePagerTitles {
    public static final String[] titles = {"تحلیل‌ها", "پست‌ها", "تحلیل‌های شخصی"};
}
