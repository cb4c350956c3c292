package ir.tapsell.plus;


/**
 * Broker server: a new supervisor-broker change request (BrokerApi.newChange): request type, instrument id and description.
 */
public class BrokerNewChangeRequest {
    public final int a;
    public final String b;
    public final String c;

    public BrokerNewChangeRequest(int type, String instrumentId, String description) {
        this.a = type;
        this.b = instrumentId;
        this.c = description;
    }
}
