package ir.tapsell.plus;


/**
 * Broker server: the change requests query (BrokerApi.changes): from and to dates, a state filter, page index and size.
 */
public class BrokerChangesRequest {
    public final String a;
    public final String b;
    public final String c;
    public final int d;
    public final int e;

    public BrokerChangesRequest(String from, String to, String state, int pageIndex, int pageSize) {
        this.a = from;
        this.b = to;
        this.c = state;
        this.d = pageIndex;
        this.e = pageSize;
    }
}
