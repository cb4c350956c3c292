package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: a page of the supervisor-broker change requests (BrokerApi.changes).
 */
public class BrokerChangesResponse {
    public a e;

    public static class a {
        public ArrayList<BrokerChange> b;
    }
}
