package ir.tapsell.plus;

/** Tab titles of BuyFilterModelChatPagerAdapter (top filter offers, all offers), one per page in page order. */
public final class BuyFilterModelChatPagerTitles {
    public static final String[] titles = {"برترین\u200cها", "همه"};
}
