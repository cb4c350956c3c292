/*
 * Describes one paged "filters" REST call and the objects Gson builds from its JSON reply.
 * fetchFilters returns a Retrofit Call that yields a FiltersResult, which holds a list of Filter
 * rows. Each Filter row carries one instrument's figures, its buy and sell queue entries, and
 * derived display text for its market and modification date. FilterType pairs each Persian title
 * with an integer code, and the code is the same type as the Int that fetchFilters takes for its
 * type query.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.InstrumentService.DepthLevel as WatcherQueueEntry
import java.util.Date
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface at runtime, so its methods carry only
 * annotations and signatures, and there is no code body to change here.
 */
interface FilterService {

    /**
     * The filters list is declared non-null, while limit and limitMessage are nullable, so a reply
     * may leave those two keys out.
     */
    data class FiltersResult(
        @SerializedName("filters")
        var filters: ArrayList<Filter>,
        @SerializedName("limit")
        var limit: Int?,
        @SerializedName("limitMessage")
        var limitMessage: String?
    )

    /**
     * Each SerializedName string is the JSON key Gson reads into the property below it, so
     * renaming a property is safe but changing the string breaks parsing. Both queue lists use
     * InstrumentService.DepthLevel under the import alias WatcherQueueEntry, and they are
     * nullable, unlike the scalar fields.
     */
    data class Filter(
        @SerializedName("_id")
        var _id: String,
        @SerializedName("bazar")
        var bazar: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("fName")
        var fName: String,
        @SerializedName("state")
        var state: Boolean,
        @SerializedName("fp")
        var fp: Int,
        @SerializedName("hap")
        var hap: Int,
        @SerializedName("hp")
        var hp: Int,
        @SerializedName("lap")
        var lap: Int,
        @SerializedName("lp")
        var lp: Int,
        @SerializedName("ltp")
        var ltp: Int,
        @SerializedName("p")
        var p: Int,
        @SerializedName("op")
        var op: Int,
        @SerializedName("ttn") //total trade number
        var ttn: Int,
        @SerializedName("ttv") //total trade value
        var ttv: Long,
        @SerializedName("baseVolume") //base volume
        var baseVolume: Long,
        @SerializedName("numberOfStock") //number of stocks on market
        var numberOfStock: Long,
        @SerializedName("indBuyNum")
        var indBuyNum: Int,
        @SerializedName("indBuyVolume")
        var indBuyVolume: Long,
        @SerializedName("indSellNum")
        var indSellNum: Int,
        @SerializedName("indSellVolume")
        var indSellVolume: Long,
        @SerializedName("insBuyNum")
        var insBuyNum: Int,
        @SerializedName("insBuyVolume")
        var insBuyVolume: Long,
        @SerializedName("insSellNum")
        var insSellNum: Int,
        @SerializedName("insSellVolume")
        var insSellVolume: Long,
        @SerializedName("E2Y")
        var E2Y: Float,
        @SerializedName("E365")
        var E365: Float,
        @SerializedName("E180")
        var E180: Float,
        @SerializedName("E90")
        var E90: Float,
        @SerializedName("E30")
        var E30: Float,
        @SerializedName("E7")
        var E7: Float,
        @SerializedName("avgVolume")
        var avgVolume: Double,
        @SerializedName("avgVol1m")
        var avgVol1m: Double,
        @SerializedName("eps")
        var eps: Float,
        @SerializedName("pe")
        var pe: Float,
        @SerializedName("gpe")
        var gpe: Float,
        @SerializedName("psr")
        var psr: Float,
        @SerializedName("pegpe")
        var pegpe: Float,
        @SerializedName("floatPercent")
        var floatPercent: Float,
        @SerializedName("fDate")
        var fDate: String,
        @SerializedName("modified_date")
        var modified_date: Date,
        @SerializedName("instrument_bq")
        var instrument_bq: ArrayList<WatcherQueueEntry>?,
        @SerializedName("instrument_sq")
        var instrument_sq: ArrayList<WatcherQueueEntry>?,
        @SerializedName("instrument_qmaxvol")
        var instrument_qmaxvol: Long,
        @SerializedName("buyQueueVol")
        var buyQueueVol: Long,
        @SerializedName("sellQueueVol")
        var sellQueueVol: Long,
        @SerializedName("buyQueueVal")
        var buyQueueVal: Long,
        @SerializedName("sellQueueVal")
        var sellQueueVal: Long,
        @SerializedName("tradeValue")
        var tradeValue: Long,
        @SerializedName("indBuyValue")
        var indBuyValue: Long,
        @SerializedName("indSellValue")
        var indSellValue: Long,
        @SerializedName("insBuyValue")
        var insBuyValue: Long,
        @SerializedName("insSellValue")
        var insSellValue: Long,
        @SerializedName("indBuyPower")
        var indBuyPower: Float,
        @SerializedName("indSellPower")
        var indSellPower: Float,
        @SerializedName("indBuyPerCapita")
        var indBuyPerCapita: Long,
        @SerializedName("indSellPerCapita")
        var indSellPerCapita: Long,
        @SerializedName("indEnterMoney")
        var indEnterMoney: Long,
        @SerializedName("indExitMoney")
        var indExitMoney: Long,
    ) {
        // Persian display name of the market the instrument is traded on
        val marketTitle: String
            get() {
                // An empty bazar returns "" before any matching is done, and any value not listed
                // in the when also falls to "". For example, "FaraBourseBase" maps to the third
                // title, while "ExchangeStockX" gives "".
                if (bazar.isNullOrEmpty()) return ""
                // The matching is exact and case-sensitive, so "exchangestock" gets no title.
                return when (bazar) {
                    "ExchangeStock" -> "بورس"
                    "FaraBourseStock" -> "فرابورس"
                    "FaraBourseBase" -> "فرابورس پایه"
                    else -> ""
                }
            }
        // The getter runs again on every read, so it always reflects the current value of the
        // mutable modified_date. How the "y/m/d" pattern is interpreted is decided by
        // Helpers.formatDate.
        val formattedModifiedDate: String
            get() = Helpers.formatDate(modified_date, "y/m/d")
        // This works the same way as formattedModifiedDate, but it passes a pattern that adds the
        // time of day.
        val formattedModifiedDateTime: String
            get() = Helpers.formatDate(modified_date, "y/m/d H:i:s")
    }

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so either
     * argument may be null. The caller must execute or enqueue the returned Call before any
     * request is sent.
     */
    @GET("v2/filters")
    fun fetchFilters(@Query("type") type: Int?, @Query("page") page: Int?): retrofit2.Call<FiltersResult>
 
    /**
     * The type codes are neither contiguous nor in declaration order, so an entry's ordinal
     * differs from its type. For example, TRADE_VALUE has ordinal 3 but type 23, so code must send
     * type and never ordinal. No two entries share a code, so a lookup by type matches at most one
     * entry. Declaration order sets the order that values() returns.
     */
    enum class FilterType(val title: String, val type: Int) {
        // For codes 3 through 9, each volume entry has a value counterpart whose code is 20
        // higher. For example, TRADE_VOLUME 3 pairs with TRADE_VALUE 23, and SELL_QUEUE_VOLUME 9
        // pairs with SELL_QUEUE_VALUE 29.
        PRICE_INCREASE("بیشترین درصد افزایش", 1),
        PRICE_DECREASE("بیشترین درصد کاهش", 2),
        TRADE_VOLUME("بیشترین حجم معاملات", 3),
        TRADE_VALUE("بیشترین ارزش معاملات", 23),
        IND_BUY_VOLUME("بیشترین حجم خرید حقیقی", 4),
        IND_BUY_VALUE("بیشترین ارزش خرید حقیقی", 24),
        IND_SELL_VOLUME("بیشترین حجم فروش حقیقی", 5),
        IND_SELL_VALUE("بیشترین ارزش فروش حقیقی", 25),
        INS_BUY_VOLUME("بیشترین حجم خرید حقوقی", 6),
        INS_BUY_VALUE("بیشترین ارزش خرید حقوقی", 26),
        INS_SELL_VOLUME("بیشترین حجم فروش حقوقی", 7),
        INS_SELL_VALUE("بیشترین ارزش فروش حقوقی", 27),
        BUY_QUEUE_VOLUME("بیشترین حجم صف خرید", 8),
        BUY_QUEUE_VALUE("بیشترین ارزش صف خرید", 28),
        SELL_QUEUE_VOLUME("بیشترین حجم صف فروش", 9),
        SELL_QUEUE_VALUE("بیشترین ارزش صف فروش", 29),
        IND_BUY_POWER("بیشترین قدرت خریدار به فروشنده حقیقی", 30),
        IND_SELL_POWER("بیشترین قدرت فروشنده به خریدار حقیقی", 31),
        IND_BUY_PERCAPITA("بیشترین سرانه خرید حقیقی", 32),
        IND_SELL_PERCAPITA("بیشترین سرانه فروش حقیقی", 33),
        IND_ENTER_MONEY("بیشترین ورود پول حقیقی", 34),
        IND_EXIT_MONEY("بیشترین خروج پول حقیقی", 35),
        EPS_INCREASE("بیشترین EPS", 40),
        EPS_DECREASE("کمترین EPS", 41),
        PE_INCREASE("بیشترین P/E", 42),
        PE_DECREASE("کمترین P/E", 43),
        PE_GPE_INCREASE("بیشترین نسبت P/E به Group P/E", 44),
        PE_GPE_DECREASE("کمترین نسبت P/E به Group P/E", 45),
        PS_INCREASE("بیشترین P/S", 46),
        PS_DECREASE("کمترین P/S", 47),
        EFFICIENCY_1_INCREASE("بیشترین بازده یک ماهه", 10),
        EFFICIENCY_1_DECREASE("کمترین بازده یک ماهه", 11),
        EFFICIENCY_3_INCREASE("بیشترین بازده سه ماهه", 12),
        EFFICIENCY_3_DECREASE("کمترین بازده سه ماهه", 13),
        EFFICIENCY_6_INCREASE("بیشترین بازده شش ماهه", 14),
        EFFICIENCY_6_DECREASE("کمترین بازده شش ماهه", 15),
        EFFICIENCY_12_INCREASE("بیشترین بازده یک ساله", 16),
        EFFICIENCY_12_DECREASE("کمترین بازده یک ساله", 17),
        EFFICIENCY_24_INCREASE("بیشترین بازده دو ساله", 18),
        EFFICIENCY_24_DECREASE("کمترین بازده دو ساله", 19),
        EFFICIENCY_1W_INCREASE("بیشترین بازده یک هفته", 20),
        EFFICIENCY_1W_DECREASE("کمترین بازده یک هفته", 21);
    }
}
