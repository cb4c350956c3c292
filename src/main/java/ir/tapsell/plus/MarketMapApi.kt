/*
 * Declares a Retrofit service for two market-map endpoints, plus the Gson-mapped types their
 * responses are read into. postMarketMap posts form-encoded price, size, groups and opt fields to
 * v2/marketmap/new. It yields a MarketMapResult of stocks, groups, optional colour and size filter
 * lists, and market-status flags. getMarketMapGroups fetches the industry group list. Both return
 * Retrofit Calls, so nothing is sent until the caller executes or enqueues them.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.ArrayList
import java.util.Date

interface MarketMapApi {

    @FormUrlEncoded
    @POST("v2/marketmap/new")
    fun postMarketMap(@Field("price") price: Int, @Field("size") size: Int, @Field("groups") groups: Array<String>, @Field("opt") option:Boolean): Call<MarketMapResult>

    @GET("v2/marketmap/groups")
    fun getMarketMapGroups(): Call<MarketMapGroupsResult>


    /**
     * colors, sizes, message and time are the only nullable properties here, so callers must allow
     * them to be absent.
     */
    data class MarketMapResult(@SerializedName("stocks") var stocks: ArrayList<MarketMapStock>,
                               @SerializedName("groups") var groups: ArrayList<MarketMapGroup>,
                               @SerializedName("colors") var colors: ArrayList<FilterType>?,
                               @SerializedName("sizes") var sizes: ArrayList<FilterType>?,
                               @SerializedName("result") var result: Boolean,
                               @SerializedName("membership") var membership: Boolean,
                               @SerializedName("message") var message: String?,
                               @SerializedName("isMarketOpening") var isMarketOpening: Boolean,
                               @SerializedName("isMarketOpen") var isMarketOpen: Boolean,
                               @SerializedName("time") var time: Date?)


    /**
     * Short JSON keys are mapped by SerializedName, so g fills sc and n fills name.
     */
    data class IndustryGroup(@SerializedName("g") var sc: String,
                             @SerializedName("n") var name: String)


    data class MarketMapGroupsResult(@SerializedName("groups") var groups: ArrayList<IndustryGroup>?,
                                     @SerializedName("result") var result: Boolean)


    data class MarketMapGroup(@SerializedName("n") var name: String,
                              @SerializedName("g") var sc: String,
                              @SerializedName("price") var price: Float,
                              @SerializedName("size") var size: Double)


    data class MarketMapStock(@SerializedName("i") var id: String,
                              @SerializedName("n") var name: String,
                              @SerializedName("g") var sc: String,
                              @SerializedName("p") var price: Float,
                              @SerializedName("s") var size: Double,
                              @SerializedName("c") var color: String,
                              @SerializedName("d") var displayPrice: Float,
                              @SerializedName("b") var bazarCode: Int) {

        // Maps bazarCode to a fixed label for 0, 1 and 2; any other code, such as 3 or -1, gives
        // an empty string.
        fun getStockType(): String {
            return when (bazarCode) {
                0 -> {
                    "ExchangeStock"
                }
                1 -> {
                    "FaraBourseStock"
                }
                2 -> {
                    "FaraBourseBase"
                }
                else -> ""
            }
        }

    }
    /**
     * Id and name pair used for the optional colors and sizes lists of MarketMapResult.
     */
    data class FilterType(@SerializedName("id") var id: Int,
                              @SerializedName("name") var name: String)
}
