package ir.tapsell.plus;


/**
 * Broker server: the transactions request (BrokerApi.transactions): from and to dates, two filter codes, page index and size.
 */
public class BrokerTransactionsRequest {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final int e;
    public final int f;

    public BrokerTransactionsRequest(String from, String to, String c, String d, int pageIndex, int pageSize) {
        this.a = from;
        this.b = to;
        this.c = c;
        this.d = d;
        this.e = pageIndex;
        this.f = pageSize;
    }
}
