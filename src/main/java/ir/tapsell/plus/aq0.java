package ir.tapsell.plus;


/**
 * Broker server: the answer to an order delete (BrokerApi.c).
 */
public class aq0 {
    public Boolean b;
}
