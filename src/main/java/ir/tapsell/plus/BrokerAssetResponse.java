package ir.tapsell.plus;


/**
 * Broker server: the shares the user holds of one instrument (BrokerApi.asset).
 */
public class BrokerAssetResponse {
    public Long e;
}
