package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: a page of the account transactions (BrokerApi.e).
 */
public class po1 {
    public a e;

    public static class a {
        public ArrayList<vs4> b;
    }
}
