/*
 * Declares a Retrofit service with two GET endpoints for industry-level stock data, plus the
 * Gson-mapped classes their JSON bodies become. fetchIndustryMonies returns a money figure per
 * industry code sc, and that sc can then be passed to fetchIndustryGroups to list the instruments
 * in that industry. Each instrument carries prices, volumes, trader counts, ratios and two
 * order-book depth lists typed by InstrumentService.DepthLevel. Computed properties turn the
 * market code and modification date into display text. Both methods return an unexecuted Call,
 * which the caller must execute or enqueue.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

interface IndustryService {
    /**
     * Takes no parameters, so the result covers every industry the server reports in one response.
     */
    @GET("v2/stock/industries/monies")
    fun fetchIndustryMonies(): Call<IndustryMoneyResult>

    /**
     * The sc argument is sent as the query string parameter sc, matching the sc field of
     * IndustryMoney.
     */
    @GET("v2/stock/industries/group")
    fun fetchIndustryGroups(@Query("sc") sc: String): Call<IndustryGroupResult>

    /**
     * Besides the industry list, the body carries result and membership flags and an optional
     * message, which may be absent.
     */
    data class IndustryMoneyResult(
        @SerializedName("industries") var industries: ArrayList<IndustryMoney>,
        @SerializedName("result") var result: Boolean,
        @SerializedName("membership") var membership: Boolean,
        @SerializedName("message") var message: String?,
    )

    /**
     * The JSON key m is exposed as money and held as a Long.
     */
    data class IndustryMoney(
        @SerializedName("sc") var sc: String,
        @SerializedName("m") var money: Long,
    )

    /**
     * limit and limitMessage are nullable, so a response without them still deserializes.
     */
    data class IndustryGroupResult(
        @SerializedName("group") var group: ArrayList<IndustryInstrument>,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("limitMessage") var limitMessage: String?,
    )

    /**
     * Several JSON keys are renamed here, for example p becomes closingPrice; the two depth lists
     * are nullable and may be missing.
     */
    data class IndustryInstrument(
        @SerializedName("_id") var _id: String,
        @SerializedName("bazar") var bazar: String,
        @SerializedName("id") var id: String,
        @SerializedName("name") var name: String,
        @SerializedName("fName") var fName: String,
        @SerializedName("state") var state: Boolean,
        @SerializedName("stateCode") var stateCode: Int,
        @SerializedName("fp") var fp: Int,
        @SerializedName("hap") var hap: Int,
        @SerializedName("hp") var hp: Int,
        @SerializedName("lap") var lap: Int,
        @SerializedName("lp") var lp: Int,
        @SerializedName("ltp") var ltp: Int,
        @SerializedName("p") var closingPrice: Int,
        @SerializedName("op") var op: Int,
        @SerializedName("ttn") var ttn: Int,
        @SerializedName("ttv") var ttv: Long,
        @SerializedName("baseVolume") var baseVolume: Long,
        @SerializedName("numberOfStock") var numberOfStock: Long,
        @SerializedName("influence") var influence: Boolean,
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
        @SerializedName("floatPercent") var floatPercent: Float,
        @SerializedName("fDate") var fDate: String,
        @SerializedName("modified_date") var modifiedDate: Date,
        @SerializedName("instrument_bq") var instrumentBq: ArrayList<InstrumentService.DepthLevel>?,
        @SerializedName("instrument_sq") var instrumentSq: ArrayList<InstrumentService.DepthLevel>?,
        @SerializedName("instrument_qmaxvol") var instrumentQmaxVol: Long,
    ) {
        // Persian display name of the market the instrument is traded in
        val bazarLabel: String
            get() {
                // Any market code outside the three listed yields an empty string rather than an
                // error, so the label simply shows nothing.
                return when (this.bazar) {
                    "ExchangeStock" -> "بورس"
                    "FaraBourseStock" -> "فرابورس"
                    "FaraBourseBase" -> "فرابورس پایه"
                    else -> ""
                }
            }

        val modifiedDateFormatted: String
            get() {
                // Passes the pattern "y/m/d" to the shared helper, giving the date only.
                return Helpers.Factory.formatDate(this.modifiedDate, "y/m/d")
            }

        val modifiedDateTime: String
            get() {
                // Same date, with the pattern extended by "H:i:s" to include the time.
                return Helpers.Factory.formatDate(this.modifiedDate, "y/m/d H:i:s")
            }
    }
}
