package ir.tapsell.plus;


/**
 * Broker server: the order history request (BrokerApi.orderHistory): from and to dates (yyyy-MM-dd), page index and size.
 */
public class BrokerOrderHistoryRequest {
    public final String a;
    public final String b;
    public final int c;
    public final int d;

    public BrokerOrderHistoryRequest(String from, String to, int pageIndex, int pageSize) {
        this.a = from;
        this.b = to;
        this.c = pageIndex;
        this.d = pageSize;
    }
}
