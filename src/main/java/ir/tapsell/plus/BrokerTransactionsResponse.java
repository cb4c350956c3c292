package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: a page of the account transactions (BrokerApi.transactions).
 */
public class BrokerTransactionsResponse {
    public a e;

    public static class a {
        public ArrayList<BrokerTransaction> b;
    }
}
