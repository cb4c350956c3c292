package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

/**
 * Retrofit builds the implementation; each method returns an unexecuted Call, so nothing is sent
 * until execute() or enqueue() is called on it.
 */
interface IndustryService {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @GET("v2/stock/industries/monies")
    fun fetchIndustryMonies(): Call<IndustryMoneyResult>

    /**
     * The sc value is sent unchanged as a query parameter.
     */
    @GET("v2/stock/industries/group")
    fun fetchIndustryGroups(@Query("sc") sc: String): Call<IndustryGroupResult>

    data class IndustryMoneyResult(
        @l34("industries") var industries: ArrayList<IndustryMoney>,
        @l34("result") var result: Boolean,
        @l34("membership") var membership: Boolean,
        @l34("message") var message: String?,
    )

    data class IndustryMoney(
        @l34("sc") var sc: String,
        @l34("m") var money: Long,
    )

    /**
     * limit and limitMessage are nullable, so a reply may omit them.
     */
    data class IndustryGroupResult(
        @l34("group") var group: ArrayList<IndustryInstrument>,
        @l34("limit") var limit: Int?,
        @l34("limitMessage") var limitMessage: String?,
    )

    /**
     * Only the two depth lists are nullable; every other field is declared non-null.
     */
    data class IndustryInstrument(
        @l34("_id") var _id: String,
        @l34("bazar") var bazar: String,
        @l34("id") var id: String,
        @l34("name") var name: String,
        @l34("fName") var fName: String,
        @l34("state") var state: Boolean,
        @l34("stateCode") var stateCode: Int,
        @l34("fp") var fp: Int,
        @l34("hap") var hap: Int,
        @l34("hp") var hp: Int,
        @l34("lap") var lap: Int,
        @l34("lp") var lp: Int,
        @l34("ltp") var ltp: Int,
        @l34("p") var closingPrice: Int,
        @l34("op") var op: Int,
        @l34("ttn") var ttn: Int,
        @l34("ttv") var ttv: Long,
        @l34("baseVolume") var baseVolume: Long,
        @l34("numberOfStock") var numberOfStock: Long,
        @l34("influence") var influence: Boolean,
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
        @l34("floatPercent") var floatPercent: Float,
        @l34("fDate") var fDate: String,
        @l34("modified_date") var modifiedDate: Date,
        @l34("instrument_bq") var instrumentBq: ArrayList<InstrumentService.DepthLevel>?,
        @l34("instrument_sq") var instrumentSq: ArrayList<InstrumentService.DepthLevel>?,
        @l34("instrument_qmaxvol") var instrumentQmaxVol: Long,
    ) {
        // Persian display name of the market the instrument is traded in
        val bazarLabel: String
            get() {
                // Matching is exact and case-sensitive, and any other value gives an empty label
                // rather than null.
                return when (this.bazar) {
                    "ExchangeStock" -> "بورس"
                    "FaraBourseStock" -> "فرابورس"
                    "FaraBourseBase" -> "فرابورس پایه"
                    else -> ""
                }
            }

        // Both date getters recompute on each access, so a new modifiedDate shows up at once.
        val modifiedDateFormatted: String
            get() {
                return Helpers.Factory.formatDate(this.modifiedDate, "y/m/d")
            }

        val modifiedDateTime: String
            get() {
                return Helpers.Factory.formatDate(this.modifiedDate, "y/m/d H:i:s")
            }
    }
}
