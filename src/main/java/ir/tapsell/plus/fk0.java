package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: today's orders (BrokerApi.l).
 */
public class fk0 {
    public ArrayList<dk0> e;
}
