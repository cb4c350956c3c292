package ir.tapsell.plus;


/**
 * Broker server: the delete request for a change request (BrokerApi.deleteChange).
 */
public class BrokerDeleteChangeRequest {
    public final long a;

    public BrokerDeleteChangeRequest(long id) {
        this.a = id;
    }
}
