/*
 * Declares a Retrofit endpoint that fetches stock group data and the Gson-mapped types its JSON
 * response is read into. A call to fetchGroups returns a Call of GroupResult, which holds a list
 * of GroupInstrument rows. Each row maps short JSON keys to readable fields through
 * @SerializedName. It also derives display text: a Persian market label and modification dates
 * formatted through Helpers.Factory.formatDate. The caller must execute or enqueue the returned
 * Call to get a result.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

/**
 * Retrofit builds the implementation at runtime from these annotations, so the method and
 * parameter annotations define the whole request.
 */
interface StockGroupApi {

    /**
     * One instrument in a group, filled by Gson. Buy and sell queues are the only list fields
     * declared nullable, so code reading them must handle null.
     */
    data class GroupInstrument(
        @SerializedName("_id") var objectId: String,
        @SerializedName("bazar") var market: String,
        @SerializedName("id") var stockId: String,
        @SerializedName("name") var name: String,
        @SerializedName("fName") var persianName: String,
        @SerializedName("state") var state: Boolean,
        @SerializedName("stateCode") var stateCode: Int,
        @SerializedName("fp") var finalPrice: Int,
        @SerializedName("hap") var highAdjPrice: Int,
        @SerializedName("hp") var highPrice: Int,
        @SerializedName("lap") var lowAdjPrice: Int,
        @SerializedName("lp") var lowPrice: Int,
        @SerializedName("ltp") var lastPrice: Int,
        @SerializedName("p") var price: Int,
        @SerializedName("op") var openPrice: Int,
        @SerializedName("ttn") var tradeCount: Int,
        @SerializedName("ttv") var tradeValue: Long,
        @SerializedName("baseVolume") var baseVolume: Long,
        @SerializedName("numberOfStock") var numberOfStock: Long,
        @SerializedName("indBuyNum") var indBuyNum: Int,
        @SerializedName("indBuyVolume") var indBuyVolume: Long,
        @SerializedName("indSellNum") var indSellNum: Int,
        @SerializedName("indSellVolume") var indSellVolume: Long,
        @SerializedName("insBuyNum") var insBuyNum: Int,
        @SerializedName("insBuyVolume") var insBuyVolume: Long,
        @SerializedName("insSellNum") var insSellNum: Int,
        @SerializedName("insSellVolume") var insSellVolume: Long,
        @SerializedName("E2Y") var e2y: Float,
        @SerializedName("E365") var e365: Float,
        @SerializedName("E180") var e180: Float,
        @SerializedName("E90") var e90: Float,
        @SerializedName("E30") var e30: Float,
        @SerializedName("avgVolume") var avgVolume: Double,
        @SerializedName("avgVol1m") var avgVol1m: Double,
        @SerializedName("eps") var eps: Float,
        @SerializedName("pe") var pe: Float,
        @SerializedName("gpe") var gpe: Float,
        @SerializedName("psr") var psr: Float,
        @SerializedName("floatPercent") var floatPercent: Float,
        @SerializedName("fDate") var fDate: String,
        @SerializedName("modified_date") var modifiedDate: Date,
        @SerializedName("instrument_bq") var buyQueue: ArrayList<InstrumentService.DepthLevel>?,
        @SerializedName("instrument_sq") var sellQueue: ArrayList<InstrumentService.DepthLevel>?,
        @SerializedName("instrument_qmaxvol") var qmaxVolume: Long
    ) {

        // Only the three listed market codes get a label; any other value, including a new code
        // from the server, gives an empty string rather than an error.
        val farsiBourseName: String
            get() = when (this.market) {
                "FaraBourseBase" -> "فرابورس پایه"
                "FaraBourseStock" -> "فرابورس"
                "ExchangeStock" -> "بورس"
                else -> ""
            }

        // Recomputed on each access from modifiedDate, so it follows any later change to that var.
        val modifiedDateText: String
            get() = Helpers.Factory.formatDate(modifiedDate, "y/m/d")

        val modifiedDateTimeText: String
            get() = Helpers.Factory.formatDate(modifiedDate, "y/m/d H:i:s")
    }

    /**
     * limit and limitMessage are nullable, so a response may omit them and leave them null.
     */
    data class GroupResult(
        @SerializedName("group") var group: ArrayList<GroupInstrument>,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("limitMessage") var limitMessage: String?
    )

    /**
     * The path is resolved against the Retrofit base URL. Because sc is nullable, passing null
     * makes Retrofit leave the sc query parameter out of the URL.
     */
    @GET("v2/stock/group")
    fun fetchGroups(@Query("i") id: String, @Query("sc") sc: String?): Call<GroupResult>
}
