package ir.tapsell.plus;


/**
 * Broker server: the answer to a change-request delete (BrokerApi.deleteChange).
 */
public class BrokerDeleteChangeResponse {
    public Boolean b;
}
