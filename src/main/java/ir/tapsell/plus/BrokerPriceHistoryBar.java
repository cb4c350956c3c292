package ir.tapsell.plus;

import java.util.List;

/**
 * Market data server: one bar of an instrument's intraday history (BrokerMarketDataApi.history): a time in ms, b open, high, low, close, c volume.
 */
public class BrokerPriceHistoryBar {
    public Long a;
    public List<Double> b;
    public List<Double> c;
}
