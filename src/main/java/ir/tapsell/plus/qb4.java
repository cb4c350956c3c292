package ir.tapsell.plus;

/** Tab titles of SocialProfilePagerAdapter (analyses, posts, personal analyses), one per page in page order. */
public final class qb4 {
    public static final String[] a = {"تحلیل‌ها", "پست‌ها", "تحلیل‌های شخصی"};
}
