package ir.tapsell.plus;


/**
 * Broker server: the answer to a new order (BrokerApi.a).
 */
public class nh0 {
    public Boolean b;
}
