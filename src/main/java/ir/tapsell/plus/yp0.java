package ir.tapsell.plus;


/**
 * Broker server: the delete request for a change request (BrokerApi.b).
 */
public class yp0 {
    public final long a;

    public yp0(long id) {
        this.a = id;
    }
}
