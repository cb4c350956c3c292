package ir.tapsell.plus;


/**
 * Broker server: the answer to an order delete (BrokerApi.deleteOrder).
 */
public class BrokerDeleteOrderResponse {
    public Boolean b;
}
