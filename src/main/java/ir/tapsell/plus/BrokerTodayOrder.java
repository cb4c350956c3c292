package ir.tapsell.plus;


/**
 * Broker server: one of today's orders: a title, b instrument id, k order id, q side text, r side code (65 buy, 86 sell), E state, v state text, g price, s volume, u remaining volume, e and f time and date.
 */
public class BrokerTodayOrder {
    public String a;
    public String b;
    public String e;
    public String f;
    public double g;
    public String k;
    public String q;
    public Long r;
    public long s;
    public long u;
    public String v;
    public String E;
}
