package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Broker server: the daily portfolio (BrokerApi.portfolio), one BrokerPortfolioItem per holding.
 */
public class BrokerDailyPortfolioResponse {
    public ArrayList<BrokerPortfolioItem> e;
}
