package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: today's orders (BrokerApi.todayOrders).
 */
public class BrokerTodayOrdersResponse {
    public ArrayList<BrokerTodayOrder> e;
}
