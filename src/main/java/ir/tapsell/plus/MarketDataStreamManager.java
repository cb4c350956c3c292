/*
 * Wraps one Lightstreamer client connection for streaming market and order data. The constructor
 * builds the client, attaches a connection listener, sets the credentials and connects at once,
 * and getInstance hands out a single shared manager. Each subscribe method builds a Subscription
 * with a lowercased item name and a chosen data adapter, attaches the shared item listener,
 * registers the subscription with the client and returns it so the caller can later pass it to
 * unsubscribe. The string constants are field names to request, and a StatusListener set by
 * callers is kept in the listener field.
 */
package ir.tapsell.plus;

import com.lightstreamer.client.LightstreamerClient;
import com.lightstreamer.client.Subscription;

import java.util.Map;

public final class MarketDataStreamManager {

    /**
     * Filled on the first getInstance call. The field is public, so it can also be assigned
     * directly.
     */
    public static MarketDataStreamManager instance;

    /**
     * The only client. Every subscription made by this class goes through it.
     */
    public final LightstreamerClient client;

    /**
     * One listener instance, built with this manager, is attached to every subscription created
     * here, so updates from all items reach the same object.
     */
    public final LightstreamerLogListener itemUpdateListener = new LightstreamerLogListener(this);

    /**
     * Set through setListener, or assigned directly as main does. It is not read anywhere in this
     * class.
     */
    public StatusListener listener;

    /**
     * Field names for price, trade totals, symbol state and the individual versus institutional
     * breakdown of buys and sells. They can be passed as the items arguments of the subscribe
     * methods.
     */
    public static final String YESTERDAY_PRICE = "YesterdayPrice";
    public static final String CLOSING_PRICE = "ClosingPrice";
    public static final String LAST_TRADED_PRICE = "LastTradedPrice";
    public static final String LOW_PRICE = "LowPrice";
    public static final String HIGH_PRICE = "HighPrice";
    public static final String TOTAL_NUMBER_OF_TRADES = "TotalNumberOfTrades";
    public static final String TOTAL_NUMBER_OF_SHARES_TRADED = "TotalNumberOfSharesTraded";
    public static final String SYMBOL_STATE_ID = "SymbolStateId";
    public static final String TOTAL_TRADE_VALUE = "TotalTradeValue";
    public static final String TRADE_DATE = "TradeDate";
    public static final String IND_INST_TRADE_INDIVIDUAL_BUY_VOLUME = "IndInstTrade_Individual_BuyVolume";
    public static final String IND_INST_TRADE_INDIVIDUAL_BUY_VALUE = "IndInstTrade_Individual_BuyValue";
    public static final String IND_INST_TRADE_INDIVIDUAL_BUY_NUMBER = "IndInstTrade_Individual_BuyNumber";
    public static final String IND_INST_TRADE_INDIVIDUAL_SELL_VOLUME = "IndInstTrade_Individual_SellVolume";
    public static final String IND_INST_TRADE_INDIVIDUAL_SELL_VALUE = "IndInstTrade_Individual_SellValue";
    public static final String IND_INST_TRADE_INDIVIDUAL_SELL_NUMBER = "IndInstTrade_Individual_SellNumber";
    public static final String IND_INST_TRADE_INSTITUTIONAL_BUY_VOLUME = "IndInstTrade_Institutional_BuyVolume";
    public static final String IND_INST_TRADE_INSTITUTIONAL_BUY_VALUE = "IndInstTrade_Institutional_BuyValue";
    public static final String IND_INST_TRADE_INSTITUTIONAL_BUY_NUMBER = "IndInstTrade_Institutional_BuyNumber";
    public static final String IND_INST_TRADE_INSTITUTIONAL_SELL_VOLUME = "IndInstTrade_Institutional_SellVolume";
    public static final String IND_INST_TRADE_INSTITUTIONAL_SELL_VALUE = "IndInstTrade_Institutional_SellValue";
    public static final String IND_INST_TRADE_INSTITUTIONAL_SELL_NUMBER = "IndInstTrade_Institutional_SellNumber";
    public static final String FP_CHECK = "FPCheck";
    public static final String CONDITIONAL_ALERT0 = "conditionalalert0";
    public static final String ORDER_STATE_V6 = "orderstatev6";
    public static final String TEXT0 = "text0";
    public static final String REFRESH = "refresh";
    public static final String GET_ORDERS = "getorders";
    public static final String GET_TODAY_ORDERS = "gettodayorders";
    public static final String GET_BOTH_ORDERS = "getbothorders";
    public static final String ONLY_GET_BOTH_ORDERS = "onlygetbothorders";
    public static final String GET_REMAIN = "getremain";
    public static final String LOGOUT = "logout";

    /**
     * Order book field names for the five best buy and sell levels: price, quantity and order
     * count at each level, plus the order volume and place fields that subscribeOrderDepth
     * requests.
     */
    public static final String BEST_BUY_LIMIT_PRICE_1 = "BestBuyLimitPrice_1";
    public static final String BEST_BUY_LIMIT_QUANTITY_1 = "BestBuyLimitQuantity_1";
    public static final String ORDER_VOLUME = "OrderVolume";
    public static final String ORDER_PLACE = "OrderPlace";
    public static final String NUMBER_OF_ORDERS_AT_BEST_BUY_1 = "NumberOfOrdersAtBestBuy_1";
    public static final String BEST_SELL_LIMIT_PRICE_1 = "BestSellLimitPrice_1";
    public static final String BEST_SELL_LIMIT_QUANTITY_1 = "BestSellLimitQuantity_1";
    public static final String NUMBER_OF_ORDERS_AT_BEST_SELL_1 = "NumberOfOrdersAtBestSell_1";
    public static final String BEST_BUY_LIMIT_PRICE_2 = "BestBuyLimitPrice_2";
    public static final String BEST_BUY_LIMIT_QUANTITY_2 = "BestBuyLimitQuantity_2";
    public static final String NUMBER_OF_ORDERS_AT_BEST_BUY_2 = "NumberOfOrdersAtBestBuy_2";
    public static final String BEST_SELL_LIMIT_PRICE_2 = "BestSellLimitPrice_2";
    public static final String BEST_SELL_LIMIT_QUANTITY_2 = "BestSellLimitQuantity_2";
    public static final String NUMBER_OF_ORDERS_AT_BEST_SELL_2 = "NumberOfOrdersAtBestSell_2";
    public static final String BEST_BUY_LIMIT_PRICE_3 = "BestBuyLimitPrice_3";
    public static final String BEST_BUY_LIMIT_QUANTITY_3 = "BestBuyLimitQuantity_3";
    public static final String NUMBER_OF_ORDERS_AT_BEST_BUY_3 = "NumberOfOrdersAtBestBuy_3";
    public static final String BEST_SELL_LIMIT_PRICE_3 = "BestSellLimitPrice_3";
    public static final String BEST_SELL_LIMIT_QUANTITY_3 = "BestSellLimitQuantity_3";
    public static final String NUMBER_OF_ORDERS_AT_BEST_SELL_3 = "NumberOfOrdersAtBestSell_3";
    public static final String BEST_BUY_LIMIT_PRICE_4 = "BestBuyLimitPrice_4";
    public static final String BEST_BUY_LIMIT_QUANTITY_4 = "BestBuyLimitQuantity_4";
    public static final String NUMBER_OF_ORDERS_AT_BEST_BUY_4 = "NumberOfOrdersAtBestBuy_4";
    public static final String BEST_SELL_LIMIT_PRICE_4 = "BestSellLimitPrice_4";
    public static final String BEST_SELL_LIMIT_QUANTITY_4 = "BestSellLimitQuantity_4";
    public static final String NUMBER_OF_ORDERS_AT_BEST_SELL_4 = "NumberOfOrdersAtBestSell_4";
    public static final String BEST_BUY_LIMIT_PRICE_5 = "BestBuyLimitPrice_5";
    public static final String BEST_BUY_LIMIT_QUANTITY_5 = "BestBuyLimitQuantity_5";
    public static final String NUMBER_OF_ORDERS_AT_BEST_BUY_5 = "NumberOfOrdersAtBestBuy_5";
    public static final String BEST_SELL_LIMIT_PRICE_5 = "BestSellLimitPrice_5";
    public static final String BEST_SELL_LIMIT_QUANTITY_5 = "BestSellLimitQuantity_5";
    public static final String NUMBER_OF_ORDERS_AT_BEST_SELL_5 = "NumberOfOrdersAtBestSell_5";

    /**
     * Connects during construction, so the first getInstance call is when the network session
     * starts.
     */
    public MarketDataStreamManager() {
        LightstreamerConnectionListener connectionListener = new LightstreamerConnectionListener();

        client = new LightstreamerClient("https://push.example", "STOCKLISTDEMO_REMOTE");
        // The connection listener is added before connect() so it sees the status changes of the
        // first connection attempt.
        client.addListener(connectionListener);

        // Credentials must be on connectionDetails before connect() is called, or the first
        // session opens without them.
        client.connectionDetails.setUser("YOUR_USERNAME");
        client.connectionDetails.setPassword("YOUR_PASSWORD");

        client.connect();
    }

    /**
     * Creates the manager on the first call and returns that same instance afterwards. There is no
     * locking here.
     */
    public static MarketDataStreamManager getInstance() {
        if (instance == null) {
            instance = new MarketDataStreamManager();
        }
        return instance;
    }

    public final void setListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * Subscribes to the order volume and order place fields of one order-depth item. For example,
     * isin "ABC", bid 1, ask 2 and route "X" give the item "abc_1_2_x_orderplace".
     */
    public final Subscription subscribeOrderDepth(String isin, int bid, int ask, String route) {
        // MERGE mode has the server merge updates per item, so the listener sees each field's
        // latest value.
        Subscription subscription = new Subscription(
                "MERGE",
                (isin + "_" + bid + "_" + ask + "_" + route + "_orderplace").toLowerCase(),
                new String[]{ORDER_VOLUME, ORDER_PLACE}
        );
        // Requests a snapshot so the current state arrives first, before later updates.
        subscription.setRequestedSnapshot("yes");
        subscription.setDataAdapter("MarketDepthAdapter");
        subscription.addListener(itemUpdateListener);
        client.subscribe(subscription);
        return subscription;
    }

    /**
     * Subscribes in MERGE mode with a snapshot to the given fields of the item isin plus
     * "_lightrlc", lowercased, served by the TadbirLightRLC adapter.
     */
    public final Subscription subscribeLightRlc(String isin, String ... items) {
        Subscription subscription = new Subscription(
                "MERGE",
                (isin + "_lightrlc").toLowerCase(),
                items
        );
        subscription.setRequestedSnapshot("yes");
        subscription.setDataAdapter("TadbirLightRLC");
        subscription.addListener(itemUpdateListener);
        client.subscribe(subscription);
        return subscription;
    }

    /**
     * Subscribes in RAW mode to the given fields of a private-gateway item. The item name is a
     * fixed numeric prefix, the isin and "_lightrlc", all lowercased.
     */
    public final Subscription subscribePrivateGateway(String isin, String ... items) {
        // RAW mode delivers every update unmerged. Lightstreamer does not allow snapshots in RAW
        // mode, which is why none is requested here.
        Subscription subscription = new Subscription(
                "RAW",
                ("181_" + isin + "_lightrlc").toLowerCase(),
                items
        );
        subscription.setDataAdapter("TadbirLightPrivateGatewayAdapter");
        subscription.addListener(itemUpdateListener);
        client.subscribe(subscription);
        return subscription;
    }

    /**
     * Takes the Subscription returned by one of the subscribe methods.
     */
    public final void unsubscribe(Subscription subscription) {
        client.unsubscribe(subscription);
    }

    /**
     * Receives an update as a JSON string together with the raw field-to-value map.
     */
    public interface StatusListener {
        void onUpdate(String jsonUpdate, Map<String, String> rawData);
    }

    public static void main(String[] args) throws InterruptedException {
        MarketDataStreamManager manager = MarketDataStreamManager.getInstance();

        // The field is assigned directly instead of through setListener, which has the same
        // effect.
        manager.listener = new MultiModeAdapter(6);

        // Subscribes to the order state and text fields through the private-gateway adapter. main
        // returns right after this call, without waiting for updates.
        manager.subscribePrivateGateway("", ORDER_STATE_V6, TEXT0);
    }
}
