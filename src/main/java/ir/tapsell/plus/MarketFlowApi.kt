/*
 * Declares a Retrofit GET endpoint for market flow data and the Gson-mapped classes its JSON body
 * is parsed into. A call takes a required sc query value and an optional t time; when t is null,
 * Retrofit leaves that query parameter out. The result wraps MarketFlow entries and status flags.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface MarketFlowApi {
    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance; the Call
     * does nothing until executed or enqueued.
     */
    @GET("v2/stock/market/flow")
    fun marketFlow(@Query("sc") sc: String, @Query("t") time: Long? = null): Call<MarketFlowResult>
    /**
     * JSON keys come from the SerializedName annotations, so renaming a property keeps the mapping.
     */
    data class MarketFlowResult(
        @field:SerializedName("marketFlows") var marketFlows: ArrayList<MarketFlow>,
        @field:SerializedName("result") var result: Boolean,
        @field:SerializedName("membership") var membership: Boolean,
        @field:SerializedName("message") var message: String?,
        @field:SerializedName("isMarketOpen") var isMarketOpen: Boolean
    )
    /**
     * Gson sets fields reflectively, not through the constructor, so a key missing from the JSON
     * can leave a non-null property null.
     */
    data class MarketFlow(
        @field:SerializedName("name") var name: String,
        @field:SerializedName("time") var time: ArrayList<Long>,
        @field:SerializedName("sellDir") var sellDir: ArrayList<Float>,
        @field:SerializedName("buyDir") var buyDir: ArrayList<Float>,
        @field:SerializedName("sqDir") var sqDir: ArrayList<Float>,
        @field:SerializedName("bqDir") var bqDir: ArrayList<Float>,
        @field:SerializedName("sellVal") var sellVal: ArrayList<Long>,
        @field:SerializedName("buyVal") var buyVal: ArrayList<Long>,
        @field:SerializedName("tradeVal") var tradeVal: ArrayList<Long>,
        @field:SerializedName("positive") var positive: ArrayList<Int>,
        @field:SerializedName("negative") var negative: ArrayList<Int>,
        @field:SerializedName("stockCount") var stockCount: Int,
        @field:SerializedName("sumSellVal") var sumSellVal: Long,
        @field:SerializedName("sumBuyVal") var sumBuyVal: Long,
    )
}
