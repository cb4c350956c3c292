package ir.tapsell.plus;


/**
 * Broker server: the shares the user holds of one instrument (BrokerApi.q).
 */
public class BrokerAssetResponse {
    public Long e;
}
