package ir.tapsell.plus;


/**
 * Market data server: an instrument's day: w name, C market, y sector, n trade date, u yesterday price, e and d allowed min and max, t and s low and high, b last, c closing price, j traded volume, k trade count, l trade value, v base volume, f state (1 open, 2 opening).
 */
public class BrokerSymbolInfo {
    public Long b;
    public Long c;
    public Long d;
    public Long e;
    public Long f;
    public Long j;
    public Long k;
    public Long l;
    public String n;
    public Long s;
    public Long t;
    public Long u;
    public Long v;
    public String w;
    public String y;
    public String C;
}
