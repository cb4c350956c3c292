package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Market data server: an instrument's order queue, five rows of best buy and sell.
 */
public class BrokerOrderQueue {
    public ArrayList<a> a;

    /** One queue row: a buy price, b sell price, c sell volume, d buy volume, e buy count, f sell count. */
    public static class a {
        public Long a;
        public Long b;
        public Long c;
        public Long d;
        public Long e;
        public Long f;
    }
}
