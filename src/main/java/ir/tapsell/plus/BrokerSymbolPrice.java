package ir.tapsell.plus;


/**
 * Market data server: prices of one instrument (BrokerMarketDataApi.prices): last traded price, previous close, closing price and the trading state (1 open, 2 opening).
 */
public class BrokerSymbolPrice {
    public double ltp;
    public double pcp;
    public double price;
    public double ss;
}
