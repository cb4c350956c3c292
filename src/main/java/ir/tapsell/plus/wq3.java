package ir.tapsell.plus;


/**
 * Broker server: the shares the user holds of one instrument (BrokerApi.q).
 */
public class wq3 {
    public Long e;
}
