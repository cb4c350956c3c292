package ir.tapsell.plus;


/**
 * Broker server: the answer to an order delete (BrokerApi.c).
 */
public class BrokerDeleteOrderResponse {
    public Boolean b;
}
