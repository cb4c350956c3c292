package ir.tapsell.plus;

/** Tab titles of SocialFollowersPagerAdapter (followings, followers), one per page in page order. */
public final class SocialFollowersPagerTitles {
    public static final String[] titles = {"دنبال‌شونده‌ها", "دنبال‌کننده‌ها"};
}
