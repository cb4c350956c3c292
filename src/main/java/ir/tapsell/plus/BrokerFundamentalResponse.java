package ir.tapsell.plus;


/**
 * Market data server: an instrument's fundamental figures (BrokerMarketDataApi.fundamental): c, d, e, k ratios, m and i returns, o the month's average volume, l the share count text.
 */
public class BrokerFundamentalResponse {
    public Double c;
    public Double d;
    public Double e;
    public Double i;
    public Double k;
    public String l;
    public Double m;
    public Double o;
}
