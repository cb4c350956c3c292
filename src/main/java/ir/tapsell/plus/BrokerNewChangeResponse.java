package ir.tapsell.plus;


/**
 * Broker server: the answer to a new change request (BrokerApi.newChange).
 */
public class BrokerNewChangeResponse {
    public Boolean b;
}
