package ir.tapsell.plus;

/** Tab titles of BuyFilterModelChatPagerAdapter (top filter offers, all offers), one per page in page order. */
public final class ps {
    public static final String[] a = {"برترین\u200cها", "همه"};
}
