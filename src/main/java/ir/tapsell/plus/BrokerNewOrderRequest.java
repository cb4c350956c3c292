package ir.tapsell.plus;


/**
 * Broker server: a new order (BrokerApi.sendOrder): instrument id, side code (65 buy, 86 sell), volume and price.
 */
public class BrokerNewOrderRequest {
    public final String a;
    public final String b;
    public final long c;
    public final long d;

    public BrokerNewOrderRequest(String instrumentId, String side, long volume, long price) {
        this.a = instrumentId;
        this.b = side;
        this.c = volume;
        this.d = price;
    }
}
