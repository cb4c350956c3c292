package ir.tapsell.plus;


/**
 * Broker server: an order edit (BrokerApi.editOrder): the order id, instrument id, side code, new volume and price.
 */
public class BrokerEditOrderRequest {
    public final Long a;
    public final String b;
    public final String c;
    public final long d;
    public final long e;

    public BrokerEditOrderRequest(Long orderId, String instrumentId, String side, long volume, long price) {
        this.a = orderId;
        this.b = instrumentId;
        this.c = side;
        this.d = volume;
        this.e = price;
    }
}
