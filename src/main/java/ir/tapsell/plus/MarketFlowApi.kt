package ir.tapsell.plus

import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface MarketFlowApi {
    /**
     * Retrofit resolves this path against its base URL and leaves t out of the query when it is
     * null.
     */
    @GET("v2/stock/market/flow")
    fun marketFlow(@Query("sc") sc: String, @Query("t") time: Long? = null): Call<MarketFlowResult>
    /**
     * JSON keys come from the l34 annotations, so renaming a property keeps the mapping.
     */
    data class MarketFlowResult(
        @field:l34("marketFlows") var marketFlows: ArrayList<MarketFlow>,
        @field:l34("result") var result: Boolean,
        @field:l34("membership") var membership: Boolean,
        @field:l34("message") var message: String?,
        @field:l34("isMarketOpen") var isMarketOpen: Boolean
    )
    data class MarketFlow(
        @field:l34("name") var name: String,
        @field:l34("time") var time: ArrayList<Long>,
        @field:l34("sellDir") var sellDir: ArrayList<Float>,
        @field:l34("buyDir") var buyDir: ArrayList<Float>,
        @field:l34("sqDir") var sqDir: ArrayList<Float>,
        @field:l34("bqDir") var bqDir: ArrayList<Float>,
        @field:l34("sellVal") var sellVal: ArrayList<Long>,
        @field:l34("buyVal") var buyVal: ArrayList<Long>,
        @field:l34("tradeVal") var tradeVal: ArrayList<Long>,
        @field:l34("positive") var positive: ArrayList<Int>,
        @field:l34("negative") var negative: ArrayList<Int>,
        @field:l34("stockCount") var stockCount: Int,
        @field:l34("sumSellVal") var sumSellVal: Long,
        @field:l34("sumBuyVal") var sumBuyVal: Long,
    )
}
