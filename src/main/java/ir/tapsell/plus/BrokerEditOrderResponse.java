package ir.tapsell.plus;


/**
 * Broker server: the answer to an order edit (BrokerApi.editOrder).
 */
public class BrokerEditOrderResponse {
    public Boolean b;
}
