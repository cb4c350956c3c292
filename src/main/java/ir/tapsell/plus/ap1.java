package ir.tapsell.plus;


/**
 * Market data server: an instrument's information (a) with its order queue (b) (BrokerMarketDataApi.c).
 */
public class ap1 {
    public wj4 a;
    public xj4 b;
}
