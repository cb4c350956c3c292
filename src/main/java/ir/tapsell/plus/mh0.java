package ir.tapsell.plus;


/**
 * Broker server: a new order (BrokerApi.a): instrument id, side code (65 buy, 86 sell), volume and price.
 */
public class mh0 {
    public final String a;
    public final String b;
    public final long c;
    public final long d;

    public mh0(String instrumentId, String side, long volume, long price) {
        this.a = instrumentId;
        this.b = side;
        this.c = volume;
        this.d = price;
    }
}
