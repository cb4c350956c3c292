package ir.tapsell.plus;


/**
 * Broker server: a symbol search result (BrokerApi.search): a name, c instrument id, e market code; d marks entries kept in the search history.
 */
public class BrokerSymbolSearchResult {
    public String a;
    public String c;
    public String d;
    public String e;
}
