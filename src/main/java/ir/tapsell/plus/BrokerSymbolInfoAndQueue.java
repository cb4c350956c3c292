package ir.tapsell.plus;


/**
 * Market data server: an instrument's information (a) with its order queue (b) (BrokerMarketDataApi.symbol).
 */
public class BrokerSymbolInfoAndQueue {
    public BrokerSymbolInfo a;
    public BrokerOrderQueue b;
}
