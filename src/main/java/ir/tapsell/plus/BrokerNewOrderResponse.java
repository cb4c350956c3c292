package ir.tapsell.plus;


/**
 * Broker server: the answer to a new order (BrokerApi.sendOrder).
 */
public class BrokerNewOrderResponse {
    public Boolean b;
}
