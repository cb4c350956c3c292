package ir.tapsell.plus;


/**
 * Market data server: a fund's NAV (a) and its date text (c).
 */
public class BrokerFundNav {
    public Double a;
    public String c;
}
