package ir.tapsell.plus;

/** Tab titles of ChatPersonalPagerAdapter (the user's messages, personal analyses), one per page in page order. */
public final class ChatPersonalPagerTitles {
    public static final String[] titles = {"پیام‌ها", "تحلیل‌های شخصی"};
}
