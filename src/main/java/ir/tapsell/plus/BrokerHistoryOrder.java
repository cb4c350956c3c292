package ir.tapsell.plus;


/**
 * Broker server: one order of the history: s instrument id, h title, d side text, l state text, j price, i volume, k remaining volume, c and b date and time.
 */
public class BrokerHistoryOrder {
    public String b;
    public String c;
    public String d;
    public String h;
    public long i;
    public double j;
    public long k;
    public String l;
    public String s;
}
