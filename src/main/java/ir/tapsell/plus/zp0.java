package ir.tapsell.plus;


/**
 * Broker server: the answer to a change-request delete (BrokerApi.b).
 */
public class zp0 {
    public Boolean b;
}
