package ir.tapsell.plus;

import java.util.List;

/**
 * Market data server: a fund's NAV answer (BrokerMarketDataApi.nav).
 */
public class BrokerFundNavResponse {
    public List<BrokerFundNav> a;
}
