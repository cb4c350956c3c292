package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET

/**
 * The justice shares (sahame edalat) basket: for each company, how many shares one basket holds,
 * the reference price the basket was valued at, and the current last-trade and final prices.
 * The path is relative, so the Retrofit base URL decides the host.
 */
interface SahameEdalatApi {
    @GET("v2/stock/sahameedalat")
    fun fetchSahameEdalat(): Call<SahameEdalatResult>

    data class SahameEdalatResult(
        @SerializedName("sahameEdalat") var sahameEdalat: ArrayList<SahameEdalatItem>
    )

    data class SahameEdalatItem(
        @SerializedName("id") var id: String,
        @SerializedName("name") var name: String,
        @SerializedName("fName") var title: String,
        @SerializedName("count") var count: Int,
        @SerializedName("price") var price: Int,
        @SerializedName("ltp") var lastTradePrice: Int,
        @SerializedName("fp") var finalPrice: Int
    )
}
