package ir.tapsell.plus;

/** Tab titles of ChatPersonalPagerAdapter (the user's messages, personal analyses), one per page in page order. */
public final class b30 {
    public static final String[] a = {"پیام‌ها", "تحلیل‌های شخصی"};
}
