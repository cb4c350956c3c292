package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

interface StockGroupApi {

    /**
     * Each property's JSON key is the string in its annotation, not the property name. Renaming a
     * property is harmless, but changing a key breaks parsing. The buy and sell queues are the
     * only nullable fields here.
     */
    data class GroupInstrument(
        @l34("_id") var objectId: String,
        @l34("bazar") var market: String,
        @l34("id") var stockId: String,
        @l34("name") var name: String,
        @l34("fName") var persianName: String,
        @l34("state") var state: Boolean,
        @l34("stateCode") var stateCode: Int,
        @l34("fp") var finalPrice: Int,
        @l34("hap") var highAdjPrice: Int,
        @l34("hp") var highPrice: Int,
        @l34("lap") var lowAdjPrice: Int,
        @l34("lp") var lowPrice: Int,
        @l34("ltp") var lastPrice: Int,
        @l34("p") var price: Int,
        @l34("op") var openPrice: Int,
        @l34("ttn") var tradeCount: Int,
        @l34("ttv") var tradeValue: Long,
        @l34("baseVolume") var baseVolume: Long,
        @l34("numberOfStock") var numberOfStock: Long,
        @l34("indBuyNum") var indBuyNum: Int,
        @l34("indBuyVolume") var indBuyVolume: Long,
        @l34("indSellNum") var indSellNum: Int,
        @l34("indSellVolume") var indSellVolume: Long,
        @l34("insBuyNum") var insBuyNum: Int,
        @l34("insBuyVolume") var insBuyVolume: Long,
        @l34("insSellNum") var insSellNum: Int,
        @l34("insSellVolume") var insSellVolume: Long,
        @l34("E2Y") var e2y: Float,
        @l34("E365") var e365: Float,
        @l34("E180") var e180: Float,
        @l34("E90") var e90: Float,
        @l34("E30") var e30: Float,
        @l34("avgVolume") var avgVolume: Double,
        @l34("avgVol1m") var avgVol1m: Double,
        @l34("eps") var eps: Float,
        @l34("pe") var pe: Float,
        @l34("gpe") var gpe: Float,
        @l34("psr") var psr: Float,
        @l34("floatPercent") var floatPercent: Float,
        @l34("fDate") var fDate: String,
        @l34("modified_date") var modifiedDate: Date,
        @l34("instrument_bq") var buyQueue: ArrayList<InstrumentService.DepthLevel>?,
        @l34("instrument_sq") var sellQueue: ArrayList<InstrumentService.DepthLevel>?,
        @l34("instrument_qmaxvol") var qmaxVolume: Long
    ) {

        // Only these three market codes get a Persian label; any other code yields an empty
        // string, so callers show a blank label rather than fail.
        val farsiBourseName: String
            get() = when (this.market) {
                "FaraBourseBase" -> "فرابورس پایه"
                "FaraBourseStock" -> "فرابورس"
                "ExchangeStock" -> "بورس"
                else -> ""
            }

        // Same timestamp as modifiedDateTimeText, with the time part dropped.
        val modifiedDateText: String
            get() = Helpers.Factory.formatDate(modifiedDate, "y/m/d")

        val modifiedDateTimeText: String
            get() = Helpers.Factory.formatDate(modifiedDate, "y/m/d H:i:s")
    }

    /**
     * The group list is never null, but limit and limitMessage may be absent.
     */
    data class GroupResult(
        @l34("group") var group: ArrayList<GroupInstrument>,
        @l34("limit") var limit: Int?,
        @l34("limitMessage") var limitMessage: String?
    )

    /**
     * Retrofit leaves a null query value out of the URL, so passing no sc sends only the i
     * parameter.
     */
    @GET("v2/stock/group")
    fun fetchGroups(@Query("i") id: String, @Query("sc") sc: String?): Call<GroupResult>
}
