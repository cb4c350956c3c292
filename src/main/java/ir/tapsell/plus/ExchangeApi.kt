/*
 * Retrofit interface for the public endpoints of an exchange board: the order book, an init
 * payload, the latest trades, the chart choices and the chart bars. Each method returns a Retrofit
 * Call, so the caller decides whether to run it with execute or with enqueue. Gson maps response
 * bodies through one-letter SerializedName keys, so the JSON field names differ from the Kotlin
 * property names. Each list response wraps its items under key a.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ExchangeApi {

    @GET("public/order")
    fun fetchOrders(): Call<GoldOrdersResult>

    @GET("public/init")
    fun fetchInit(): Call<OrderApi.GeneralResult>

    @GET("public/trade/last")
    fun getLastTrades(): Call<LastTrades>

    @GET("public/chart/params")
    fun getChartParams(): Call<ChartParams>

    /**
     * The query keys resolution, from and to line up with a ChartParam, which holds a bar
     * resolution and a start time in seconds.
     */
    @GET("public/chart")
    fun getChart(
        @Query("resolution") resolution: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Call<TradeStatsList>

    /** One trade of the board's last-trades list (time in seconds). */
    data class LastTrade(
        @SerializedName("a") var id: Long,
        @SerializedName("b") var time: Long,
        @SerializedName("c") var price: Long,
        @SerializedName("d") var volume: Double,
    )

    /**
     * Wrapper holding the list of LastTrade entries returned by getLastTrades.
     */
    data class LastTrades(
        @SerializedName("a") var items: ArrayList<LastTrade>,
    )

    /** A chart the board offers in its spinner: its title, bar resolution and start (seconds). */
    data class ChartParam(
        @SerializedName("a") var title: String,
        @SerializedName("b") var resolution: String,
        @SerializedName("c") var fromTime: Long,
    )

    /**
     * Wrapper holding the chart choices returned by getChartParams.
     */
    data class ChartParams(
        @SerializedName("a") var items: ArrayList<ChartParam>,
    )

    /** One bar of the day chart (time in seconds). */
    data class TradeStat(
        @SerializedName("a") var time: Long,
        @SerializedName("b") var open: Long,
        @SerializedName("c") var high: Long,
        @SerializedName("d") var low: Long,
        @SerializedName("e") var close: Long,
        @SerializedName("f") var volume: Double,
    )

    /**
     * Wrapper holding the bars returned by getChart for the requested range.
     */
    data class TradeStatsList(
        @SerializedName("a") var items: ArrayList<TradeStat>,
    )

    /**
     * The two sides of the order book arrive under keys a and b, and each side is a list of
     * OrderQueue rows.
     */
    data class GoldOrdersResult(
        @SerializedName("a") var buy: ArrayList<OrderQueue>,
        @SerializedName("b") var sell: ArrayList<OrderQueue>,
    )

    /**
     * One row of either side: a price, a volume and a count, read from keys a, b and c.
     */
    data class OrderQueue(
        @SerializedName("a") var price: Long,
        @SerializedName("b") var volume: Float,
        @SerializedName("c") var count: Long,
    )
}
