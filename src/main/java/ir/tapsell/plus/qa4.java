package ir.tapsell.plus;

/** Tab titles of SocialFollowersPagerAdapter (followings, followers), one per page in page order. */
public final class qa4 {
    public static final String[] a = {"دنبال‌شونده‌ها", "دنبال‌کننده‌ها"};
}
