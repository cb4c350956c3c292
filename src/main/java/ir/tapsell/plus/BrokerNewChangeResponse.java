package ir.tapsell.plus;


/**
 * Broker server: the answer to a new change request (BrokerApi.v).
 */
public class BrokerNewChangeResponse {
    public Boolean b;
}
