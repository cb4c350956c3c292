package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: a page of the order history (BrokerApi.orderHistory).
 */
public class BrokerOrderHistoryResponse {
    public a e;

    public static class a {
        public ArrayList<BrokerHistoryOrder> b;
    }
}
