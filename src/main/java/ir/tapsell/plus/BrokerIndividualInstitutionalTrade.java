package ir.tapsell.plus;


/**
 * Market data server: an instrument's individual (c, d, f, g) and institutional (i, j, l, m) buy/sell volumes and counts (BrokerMarketDataApi.indInst).
 */
public class BrokerIndividualInstitutionalTrade {
    public Double c;
    public Double d;
    public Double f;
    public Double g;
    public Double i;
    public Double j;
    public Double l;
    public Double m;
}
