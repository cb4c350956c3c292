package ir.tapsell.plus;


/**
 * Broker server: the answer to an order edit (BrokerApi.d).
 */
public class hx0 {
    public Boolean b;
}
