package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: the daily portfolio (BrokerApi.n), one t42 per holding.
 */
public class tk0 {
    public ArrayList<t42> e;
}
