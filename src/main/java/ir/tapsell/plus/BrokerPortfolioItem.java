package ir.tapsell.plus;


/**
 * Broker server: one holding of the daily portfolio: instrument id and title, the share count and the average buy price per share.
 */
public class BrokerPortfolioItem {
    public String id;
    public String title;
    public Long runTimeShareCount;
    public Long unitSize;
}
