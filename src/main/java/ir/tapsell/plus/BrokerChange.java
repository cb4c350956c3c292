package ir.tapsell.plus;


/**
 * Broker server: one supervisor-broker change request: requestedId, b time, c symbol, e date, g state, h description.
 */
public class BrokerChange {
    public long requestedId;
    public String b;
    public String c;
    public String e;
    public String g;
    public String h;
}
