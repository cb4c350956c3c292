/*
 * Opens Lightstreamer subscriptions through the MarketDataStreamManager singleton. One kind covers
 * a symbol's prices, trade totals and five-level order book; the other covers a user's private
 * order updates. Each call returns a Subscription handle, which callers later pass to unsubscribe.
 * Loading the companion installs the manager's listener before any subscription is made. An empty
 * id makes the subscribe methods return null, and unsubscribe ignores a null handle.
 */
package ir.lorritor.broker

import com.lightstreamer.client.Subscription
import ir.tapsell.plus.MarketDataStreamManager
import ir.tapsell.plus.MultiModeAdapter

class Streamer {
    companion object {
        @JvmField var primaryBuilder: MarketDataStreamManager.StatusListener? = null
        @JvmField var secondaryBuilder: MarketDataStreamManager.StatusListener? = null

        // Installs the stream manager's listener once when the class is loaded
        init {
            MarketDataStreamManager.getInstance().listener = MultiModeAdapter(5)
        }

        fun subscribePrices(stockId: String): Subscription? {
            // No subscription is opened for an empty id, so callers must allow for a null handle.
            if (stockId.isEmpty()) return null
            // 18 fields cover the symbol summary and the individual/institutional trade split.
            // Each of five book levels adds six fields: best buy and sell price, quantity and
            // order count. That makes 18 + 5 × 6 = 48 field names.
            val items = arrayOf("YesterdayPrice", "ClosingPrice", "LastTradedPrice", "LowPrice", "HighPrice", "TotalNumberOfTrades", "TotalNumberOfSharesTraded", "SymbolStateId",
                "TotalTradeValue", "TradeDate", "IndInstTrade_Individual_BuyVolume", "IndInstTrade_Individual_BuyNumber", "IndInstTrade_Individual_SellVolume",
                "IndInstTrade_Individual_SellNumber", "IndInstTrade_Institutional_BuyVolume", "IndInstTrade_Institutional_BuyNumber", "IndInstTrade_Institutional_SellVolume",
                "IndInstTrade_Institutional_SellNumber", "BestBuyLimitPrice_1", "BestBuyLimitQuantity_1", "NumberOfOrdersAtBestBuy_1",
                "BestSellLimitPrice_1", "BestSellLimitQuantity_1", "NumberOfOrdersAtBestSell_1", "BestBuyLimitPrice_2",
                "BestBuyLimitQuantity_2", "NumberOfOrdersAtBestBuy_2", "BestSellLimitPrice_2", "BestSellLimitQuantity_2", "NumberOfOrdersAtBestSell_2",
                "BestBuyLimitPrice_3", "BestBuyLimitQuantity_3", "NumberOfOrdersAtBestBuy_3", "BestSellLimitPrice_3", "BestSellLimitQuantity_3", "NumberOfOrdersAtBestSell_3",
                "BestBuyLimitPrice_4", "BestBuyLimitQuantity_4", "NumberOfOrdersAtBestBuy_4", "BestSellLimitPrice_4", "BestSellLimitQuantity_4", "NumberOfOrdersAtBestSell_4",
                "BestBuyLimitPrice_5", "BestBuyLimitQuantity_5", "NumberOfOrdersAtBestBuy_5", "BestSellLimitPrice_5", "BestSellLimitQuantity_5", "NumberOfOrdersAtBestSell_5")
            // The spread operator passes the array as the method's vararg field list.
            return MarketDataStreamManager.getInstance().subscribeLightRlc(stockId, *items)
        }

        fun subscribeOrders(userId: String): Subscription? {
            if (userId.isEmpty()) return null
            val items = arrayOf("orderstatev6", "text0")
            // The user id is the item key on the private gateway, with two fields requested.
            return MarketDataStreamManager.getInstance().subscribePrivateGateway(userId, *items)
        }

        fun unsubscribe(subscription: Subscription?) {
            if (subscription == null) return
            // Hands the handle back to the same manager singleton that created it.
            MarketDataStreamManager.getInstance().unsubscribe(subscription)
        }
    }
}
