/*
 * Declares the Retrofit endpoints for per-instrument stock data and the Gson models their JSON
 * bodies are read into, each field bound to the key in its @SerializedName. A caller takes a Call
 * from an InstrumentService method and runs it. The result is an Instrument, ChartResponse,
 * ChartListResponse, TechnicalResult, CompareEfficiencyResult, InstrumentSignals or
 * InstrumentPredict. Instrument is the largest model: it nests DepthLevel order-book maps, an
 * Option, an InstrumentPredict, InstrumentSignals and a DayChart, and derives a state label, a
 * market title and change percentages from its own fields. The companion map function turns the
 * ChartListResponse from getChartTse into the ChartResponse type that the other chart endpoints
 * return.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignal
import ir.lorritor.bourse.calls.AssemblyService.AssemblyInstrument
import ir.lorritor.bourse.calls.PatternsApi.Line
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.PriceAdjustment
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each method only builds a retrofit2 Call; nothing is sent until the caller executes or enqueues
 * it, and a Call runs once unless cloned. In ressupHistory, m, st and et are optional: Retrofit
 * leaves a query parameter out of the URL when its value is null, so skipping them drops them from
 * the request. Callers that skip th and w still send them, as false. getCompareEfficiency takes an
 * sc code, not the i id the other methods use. Its CompareEfficiencyResult pairs result and
 * message with six CompareEfficiency snapshots that read the P0 to P2 keys as Long.
 */
interface InstrumentService {
    /**
     * Performance snapshot for a single instrument.
     */
    data class CompareEfficiency(
        @SerializedName("id")
        var id : String,
        @SerializedName("last")
        var last: Long,
        @SerializedName("P0W1")
        var P0W1: Long,
        @SerializedName("P0M1")
        var P0M1: Long,
        @SerializedName("P0M3")
        var P0M3: Long,
        @SerializedName("P0M6")
        var P0M6: Long,
        @SerializedName("P0Y1")
        var P0Y1: Long,
        @SerializedName("P0Y2")
        var P0Y2: Long,
        @SerializedName("P1W1")
        var P1W1: Long,
        @SerializedName("P1M1")
        var P1M1: Long,
        @SerializedName("P1M3")
        var P1M3: Long,
        @SerializedName("P1M6")
        var P1M6: Long,
        @SerializedName("P1Y1")
        var P1Y1: Long,
        @SerializedName("P1Y2")
        var P1Y2: Long,
        @SerializedName("P2W1")
        var P2W1: Long,
        @SerializedName("P2M1")
        var P2M1: Long,
        @SerializedName("P2M3")
        var P2M3: Long,
        @SerializedName("P2M6")
        var P2M6: Long,
        @SerializedName("P2Y1")
        var P2Y1: Long,
        @SerializedName("P2Y2")
        var P2Y2: Long)

    /**
     * Response for comparing efficiency across instruments.
     */
    data class CompareEfficiencyResult(
        @SerializedName("result")
        var result:Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("industry")
        var industry: CompareEfficiency,
        @SerializedName("bourse")
        var bourse: CompareEfficiency,
        @SerializedName("farabourse")
        var farabourse: CompareEfficiency,
        @SerializedName("dollar")
        var dollar: CompareEfficiency,
        @SerializedName("coinemam")
        var coinemam: CompareEfficiency,
        @SerializedName("goldons")
        var goldons: CompareEfficiency)

    /**
     * Latest resistance/support data for an instrument.
     */
    @GET("v2/stock/ressup")
    fun getRessup(@Query("i")insId:String): Call<ChartResponse>

    /**
     * Resistance/support history data.
     */
    @GET("v2/stock/ressup/history")
    fun ressupHistory(@Query("i") insId:String,
                      @Query("th") th:Boolean=false,
                      @Query("w") w:Boolean=false,
                      @Query("m") m:Int?=null,
                      @Query("st") st:Long?=null,
                      @Query("et") et:Long?=null
    ): Call<ChartResponse>

    /**
     * Day info payload.
     */
    @GET("v2/stock/dayinfo")
    fun getDayInfo(@Query("i")insId:String,
                   @Query("n")n:String,
                   @Query("s")s:Boolean,
                   @Query("f")f:Boolean): Call<Instrument>
    /**
     * Day prediction info.
     */
    @GET("v2/stock/dayinfo/predict")
    fun getDayInfoPredict(@Query("i")insId:String,
                   @Query("v")vote:Int): Call<InstrumentPredict>

    /**
     * Historical chart data by time range.
     */
    @GET("v2/stock/chart/history")
    fun getChartHistory(@Query("i")insId:String,
                      @Query("m")period:Int,
                      @Query("s")start:Long,
                      @Query("c")count:Int): Call<ChartResponse>


    /**
     * Chart data for TSE.
     */
    @GET("v2/stock/chart/tse")
    fun getChartTse(
        @Query("i") insId: String,
        @Query("m") period: Int,
        @Query("s") start: Long,
        @Query("e") end: Long
    ): Call<ChartListResponse>

    /**
     * Technical analysis data.
     */
    @GET("v2/stock/technical")
    fun getTechnical(
        @Query("i") insId: String
    ): Call<TechnicalResult>

    /**
     * Efficiency comparison data.
     */
    @GET("v2/stock/dayinfo/compeff")
    fun getCompareEfficiency(
        @Query("sc") insCode: String
    ): Call<CompareEfficiencyResult>


    /**
     * Signals for an instrument.
     */
    @GET("v2/stock/dayinfo/signals")
    fun getSignals(
        @Query("i") insId: String
    ): Call<InstrumentSignals>


    /**
     * Day chart series: times, closes, volumes, opens, lows and highs.
     */
    data class DayChart(
        @SerializedName("t")
        var t: ArrayList<Long>,
        @SerializedName("c")
        var c: ArrayList<Int>,
        @SerializedName("v")
        var v: ArrayList<Long>,
        @SerializedName("o")
        var o: ArrayList<Int>,
        @SerializedName("l")
        var l: ArrayList<Int>,
        @SerializedName("h")
        var h: ArrayList<Int>)

    /**
     * One point of the series in Instrument.indBuyerPowerChart. The class has no no-argument
     * constructor, so Gson creates it without running one. A missing time key leaves time null
     * despite its non-null type, and missing cumPower or change keys leave 0f. How the time value
     * is parsed depends on the date settings of the Gson instance in use.
     */
    data class IndBuyerPowerChart(
        @SerializedName("time")
        var time: Date,
        @SerializedName("cumPower")
        var cumPower: Float,
        @SerializedName("change")
        var change: Float,
    )

    /**
     * Day snapshot of one instrument, returned by getDayInfo. It has a no-argument constructor, so
     * Gson runs the property initializers first: a key absent from the JSON leaves a number at 0,
     * a Boolean at false and a nullable field at null. The lateinit properties get no default, and
     * reading one whose key was absent or null throws UninitializedPropertyAccessException.
     * toString, equals and hashCode read every lateinit property, so all three throw on an
     * instance that lacks any of those keys.
     */
    class Instrument {
        @SerializedName("_id")
        lateinit var recordId: String

        @SerializedName("bazar")
        lateinit var market: String

        @SerializedName("id")
        lateinit var instrumentId: String

        @SerializedName("name")
        lateinit var symbolName: String

        @SerializedName("fName")
        lateinit var fullName: String

        // Read from the state key as a flag on its own. stateText is derived only from stateCode,
        // so the two can disagree, and nothing here checks one against the other.
        @SerializedName("state")
        var state: Boolean = false

        // firstPrice, lowPrice, highPrice and lastTradePrice each feed one powerRate getter below,
        // which gives their change measured against price.
        @SerializedName("fp")
        var firstPrice: Int = 0

        // highAllowedPrice and lowAllowedPrice come straight from hap and lap; no getter in this
        // class derives anything from them.
        @SerializedName("hap")
        var highAllowedPrice: Int = 0

        @SerializedName("hp")
        var highPrice: Int = 0

        @SerializedName("lap")
        var lowAllowedPrice: Int = 0

        @SerializedName("lp")
        var lowPrice: Int = 0

        @SerializedName("ltp")
        var lastTradePrice: Int = 0

        // Closing price of the previous session (the option chain's change percentages).
        @SerializedName("py")
        var yesterdayPrice: Int = 0

        // Reference value for getChangePercent and so for all four powerRate getters. While it is
        // 0, which is also what a missing p key leaves, each of them returns 0f.
        @SerializedName("p")
        var price: Int = 0

        @SerializedName("op")
        var openPrice: Int = 0

        @SerializedName("ttn")
        var totalTradeNumber: Int = 0

        // Long, unlike the Int totalTradeNumber, so the volume can exceed the Int range; the buy
        // and sell fields below keep the same split of Int counts and Long volumes.
        @SerializedName("ttv")
        var totalTradeVolume: Long = 0

        @SerializedName("baseVolume")
        var baseVolume: Long = 0

        @SerializedName("numberOfStock")
        var numberOfShares: Long = 0

        // Buy side of the order book, keyed by an Int that Gson parses from each JSON object key.
        // A key that is not an integer, or one repeated in the same object, makes Gson fail the
        // whole parse. As a TreeMap it iterates in ascending key order, whatever order the server
        // sent.
        @SerializedName("buyQueue")
        lateinit var buyQueue: TreeMap<Int, DepthLevel>

        // Parsed the same way as buyQueue; here too the first entry is the one with the smallest
        // key.
        @SerializedName("sellQueue")
        lateinit var sellQueue: TreeMap<Int, DepthLevel>

        // The individual and institutional counts and volumes below are stored as received;
        // nothing in this class checks that they add up to totalBuyCount, totalSellCount or the
        // total volumes.
        @SerializedName("indBuyNum")
        var individualBuyCount: Int = 0

        @SerializedName("indBuyVolume")
        var individualBuyVolume: Long = 0

        @SerializedName("indSellNum")
        var individualSellCount: Int = 0

        @SerializedName("indSellVolume")
        var individualSellVolume: Long = 0

        @SerializedName("insBuyNum")
        var institutionalBuyCount: Int = 0

        @SerializedName("insBuyVolume")
        var institutionalBuyVolume: Long = 0

        @SerializedName("insSellNum")
        var institutionalSellCount: Int = 0

        @SerializedName("insSellVolume")
        var institutionalSellVolume: Long = 0

        @SerializedName("totalBuyCount")
        var totalBuyCount: Int = 0

        @SerializedName("totalSellCount")
        var totalSellCount: Int = 0

        @SerializedName("totalBuyVolume")
        var totalBuyVolume: Long = 0

        @SerializedName("totalSellVolume")
        var totalSellVolume: Long = 0

        @SerializedName("E2Y")
        var e2y: Float = 0.toFloat()

        @SerializedName("E365")
        var e365: Float = 0.toFloat()

        @SerializedName("E180")
        var e180: Float = 0.toFloat()

        @SerializedName("E90")
        var e90: Float = 0.toFloat()

        @SerializedName("E30")
        var e30: Float = 0.toFloat()

        @SerializedName("avgVolume")
        var avgVolume: Double = 0.0

        @SerializedName("avgVol1m")
        var averageVolumeOneMonth: Double = 0.0

        @SerializedName("eps")
        var eps: Float = 0.toFloat()

        @SerializedName("pe")
        var pe: Float = 0.toFloat()

        @SerializedName("gpe")
        var gpe: Float = 0.toFloat()

        @SerializedName("psr")
        var priceToSalesRatio: Float = 0.toFloat()

        @SerializedName("floatPercent")
        var floatPercent: Float = 0.toFloat()

        // Kept as the raw string from the payload; unlike modifiedDate it is not parsed into a
        // Date and has no formatted getter.
        @SerializedName("fDate")
        lateinit var fDate: String

        @SerializedName("ic")
        lateinit var industryCode: String

        @SerializedName("sc")
        lateinit var sectorCode: String

        // stateText turns 1 through 8 into a label; any other value, including the default 0,
        // gives an empty string.
        @SerializedName("stateCode")
        var stateCode: Int = 0

        @SerializedName("nav")
        var nav: Int = 0

        @SerializedName("navt")
        var navText: String? = null

        // Parsed by Gson according to its date settings. formattedModifiedDate reads it, so that
        // getter throws when the modified_date key was absent.
        @SerializedName("modified_date")
        lateinit var modifiedDate: Date

        // Read from the chart6 key. An empty JSON array gives an empty list, while an absent key
        // leaves the property uninitialized.
        @SerializedName("chart6")
        lateinit var chart: ArrayList<ChartService.ChartValue>


        // From here on the nullable fields default to null, so null means the key was absent or
        // null. Code reading them has to tell that apart from false or 0.
        @SerializedName("checkForNavasan")
        var checkForNavasan: Boolean? = null

        // When present, its t, c, v, o, l and h lists are parallel series; nothing here checks
        // that their lengths match.
        @SerializedName("dayChart")
        var dayChart: DayChart? = null

        @SerializedName("alarmCount")
        var alarmCount: Int? = null

        @SerializedName("noteCount")
        var noteCount: Int? = null

        @SerializedName("isMarketOpen")
        var isMarketOpen: Boolean? = null

        @SerializedName("codal_name")
        var codalName: String? = null

        @SerializedName("sectorName")
        var sectorName: String? = null


        @SerializedName("signals")
        var signals: InstrumentSignals? = null


        // Read from the d key.
        @SerializedName("d")
        var duplicated: UserApi.Block? = null


        // Null when the news key is absent, an empty list when it is an empty array.
        @SerializedName("news")
        var news: ArrayList<NewsApi.News>? = null

        @SerializedName("notFound")
        var notFound: Boolean? = null


        // The eighteen P0 to P2 keys are read here as Int, while CompareEfficiency reads the same
        // keys as Long. The P1 group carries different Kotlin names, but toString prints all
        // eighteen under their JSON keys.
        @SerializedName("P0W1")
        var p0w1: Int = 0

        @SerializedName("P0M1")
        var p0m1: Int = 0

        @SerializedName("P0M3")
        var p0m3: Int = 0

        @SerializedName("P0M6")
        var p0m6: Int = 0

        @SerializedName("P0Y1")
        var p0y1: Int = 0

        @SerializedName("P0Y2")
        var p0y2: Int = 0

        @SerializedName("P1W1")
        var oneWeekOneReturn: Int = 0

        @SerializedName("P1M1")
        var oneMonthOneReturn: Int = 0

        @SerializedName("P1M3")
        var oneMonthThreeReturn: Int = 0

        @SerializedName("P1M6")
        var oneMonthSixReturn: Int = 0

        @SerializedName("P1Y1")
        var oneYearOneReturn: Int = 0

        @SerializedName("P1Y2")
        var oneYearTwoReturn: Int = 0

        @SerializedName("P2W1")
        var p2w1: Int = 0

        @SerializedName("P2M1")
        var p2m1: Int = 0

        @SerializedName("P2M3")
        var p2m3: Int = 0

        @SerializedName("P2M6")
        var p2m6: Int = 0

        @SerializedName("P2Y1")
        var p2y1: Int = 0

        @SerializedName("P2Y2")
        var p2y2: Int = 0


        // Same InstrumentPredict shape that getDayInfoPredict returns at the top level, nested
        // here inside the day info.
        @SerializedName("predict")
        var predict: InstrumentPredict? = null

        // Null when the option key is absent. hasOption is a separate flag that defaults to false,
        // and nothing in this class ties it to whether option is set.
        @SerializedName("option")
        var option: Option? = null

        @SerializedName("hasOption")
        var hasOption: Boolean = false

        @SerializedName("paramsOption")
        var paramsOption: Boolean = false

        @SerializedName("cid")
        var cid: Int = 0

        @SerializedName("indBuyerPowerChart")
        var indBuyerPowerChart: ArrayList<IndBuyerPowerChart>? = null

        // Computed from stateCode on every read. Codes 1 to 4 share one leading word and codes 5
        // to 8 another; 1 and 5 are that word alone. The others add a second word after a comma: 2
        // and 6 share the same second word, as do 3 and 7, and 4 and 8. For example, stateCode 6
        // gives the code-5 word followed by the suffix of code 2.
        val stateText: String
            get() = when (stateCode) {
                1 -> "مجاز"
                2 -> "مجاز،مسدود"
                3 -> "مجاز،متوقف"
                4 -> "مجاز،محفوظ"
                5 -> "ممنوع"
                6 -> "ممنوع،مسدود"
                7 -> "ممنوع،متوقف"
                8 -> "ممنوع،محفوظ"
                else -> ""
            }


        // The pattern is interpreted by Helpers.Factory.formatDate. The value is recomputed on
        // every read, and the getter throws while modifiedDate is uninitialized.
        val formattedModifiedDate: String
            get() = Helpers.Factory.formatDate(modifiedDate, "y/m/d H:i:s")

        // Labels each value with its JSON key, not its Kotlin name, for example ltp for
        // lastTradePrice and P1W1 for oneWeekOneReturn, so the text lines up with the raw payload.
        // yesterdayPrice is not printed.
        override fun toString(): String {
            return "Instrument(_id=$recordId, bazar=$market, id=$instrumentId, name=$symbolName, fName=$fullName, state=$state, fp=$firstPrice, hap=$highAllowedPrice, hp=$highPrice, lap=$lowAllowedPrice, lp=$lowPrice, ltp=$lastTradePrice, p=$price, op=$openPrice, ttn=$totalTradeNumber, ttv=$totalTradeVolume, baseVolume=$baseVolume, numberOfStock=$numberOfShares, buyQueue=$buyQueue, sellQueue=$sellQueue, indBuyNum=$individualBuyCount, indBuyVolume=$individualBuyVolume, indSellNum=$individualSellCount, indSellVolume=$individualSellVolume, insBuyNum=$institutionalBuyCount, insBuyVolume=$institutionalBuyVolume, insSellNum=$institutionalSellCount, insSellVolume=$institutionalSellVolume, totalBuyCount=$totalBuyCount, totalSellCount=$totalSellCount, totalBuyVolume=$totalBuyVolume, totalSellVolume=$totalSellVolume, E2Y=$e2y, E365=$e365, E180=$e180, E90=$e90, E30=$e30, avgVolume=$avgVolume, avgVol1m=$averageVolumeOneMonth, eps=$eps, pe=$pe, gpe=$gpe, psr=$priceToSalesRatio, floatPercent=$floatPercent, fDate=$fDate, ic=$industryCode, sc=$sectorCode, stateCode=$stateCode, nav=$nav, navt=$navText, modified_date=$modifiedDate, chart=$chart, checkForNavasan=$checkForNavasan, dayChart=$dayChart, alarmCount=$alarmCount, noteCount=$noteCount, isMarketOpen=$isMarketOpen, codal_name=$codalName, sectorName=$sectorName, signals=$signals, duplicated=$duplicated, news=$news, notFound=$notFound, P0W1=$p0w1, P0M1=$p0m1, P0M3=$p0m3, P0M6=$p0m6, P0Y1=$p0y1, P0Y2=$p0y2, P1W1=$oneWeekOneReturn, P1M1=$oneMonthOneReturn, P1M3=$oneMonthThreeReturn, P1M6=$oneMonthSixReturn, P1Y1=$oneYearOneReturn, P1Y2=$oneYearTwoReturn, P2W1=$p2w1, P2M1=$p2m1, P2M3=$p2m3, P2M6=$p2m6, P2Y1=$p2y1, P2Y2=$p2y2, predict=$predict, option=$option, hasOption=$hasOption, paramsOption=$paramsOption, cid=$cid, indBuyerPowerChart=$indBuyerPowerChart)"
        }

        // Compares every property except yesterdayPrice, the same set hashCode folds in, and stops
        // at the first difference. Nested values use their own equals: TreeMap and ArrayList
        // compare entry by entry, the data classes by their constructor properties, and
        // ChartService.ChartValue, UserApi.Block and NewsApi.News by whatever their equals does.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null and any value that is not an Instrument return false; the class is final, so no
            // subclass can reach this check.
            if (other !is Instrument) return false

            // Reads lateinit properties on both sides, so comparing with an instance that lacks
            // _id throws instead of returning false.
            if (recordId != other.recordId) return false
            if (market != other.market) return false
            if (instrumentId != other.instrumentId) return false
            if (symbolName != other.symbolName) return false
            if (fullName != other.fullName) return false
            if (state != other.state) return false
            if (firstPrice != other.firstPrice) return false
            if (highAllowedPrice != other.highAllowedPrice) return false
            if (highPrice != other.highPrice) return false
            if (lowAllowedPrice != other.lowAllowedPrice) return false
            if (lowPrice != other.lowPrice) return false
            if (lastTradePrice != other.lastTradePrice) return false
            if (price != other.price) return false
            if (openPrice != other.openPrice) return false
            if (totalTradeNumber != other.totalTradeNumber) return false
            if (totalTradeVolume != other.totalTradeVolume) return false
            if (baseVolume != other.baseVolume) return false
            if (numberOfShares != other.numberOfShares) return false
            // TreeMap equality follows the Map contract: the same key set with equal DepthLevel
            // values under each key.
            if (buyQueue != other.buyQueue) return false
            if (sellQueue != other.sellQueue) return false
            if (individualBuyCount != other.individualBuyCount) return false
            if (individualBuyVolume != other.individualBuyVolume) return false
            if (individualSellCount != other.individualSellCount) return false
            if (individualSellVolume != other.individualSellVolume) return false
            if (institutionalBuyCount != other.institutionalBuyCount) return false
            if (institutionalBuyVolume != other.institutionalBuyVolume) return false
            if (institutionalSellCount != other.institutionalSellCount) return false
            if (institutionalSellVolume != other.institutionalSellVolume) return false
            if (totalBuyCount != other.totalBuyCount) return false
            if (totalSellCount != other.totalSellCount) return false
            if (totalBuyVolume != other.totalBuyVolume) return false
            if (totalSellVolume != other.totalSellVolume) return false
            // Floats and Doubles are compared with compareTo, which follows Float.compare: NaN
            // equals NaN, and 0.0f is not equal to -0.0f. hashCode uses the same bit-level view of
            // these values, so the two stay consistent.
            if (e2y.compareTo(other.e2y) != 0) return false
            if (e365.compareTo(other.e365) != 0) return false
            if (e180.compareTo(other.e180) != 0) return false
            if (e90.compareTo(other.e90) != 0) return false
            if (e30.compareTo(other.e30) != 0) return false
            if (avgVolume.compareTo(other.avgVolume) != 0) return false
            if (averageVolumeOneMonth.compareTo(other.averageVolumeOneMonth) != 0) return false
            if (eps.compareTo(other.eps) != 0) return false
            if (pe.compareTo(other.pe) != 0) return false
            if (gpe.compareTo(other.gpe) != 0) return false
            if (priceToSalesRatio.compareTo(other.priceToSalesRatio) != 0) return false
            if (floatPercent.compareTo(other.floatPercent) != 0) return false
            if (fDate != other.fDate) return false
            if (industryCode != other.industryCode) return false
            if (sectorCode != other.sectorCode) return false
            if (stateCode != other.stateCode) return false
            if (nav != other.nav) return false
            if (navText != other.navText) return false
            // Date equality compares the millisecond instant.
            if (modifiedDate != other.modifiedDate) return false
            // Element by element in list order, so the same points in a different order are
            // unequal.
            if (chart != other.chart) return false
            if (checkForNavasan != other.checkForNavasan) return false
            if (dayChart != other.dayChart) return false
            if (alarmCount != other.alarmCount) return false
            if (noteCount != other.noteCount) return false
            if (isMarketOpen != other.isMarketOpen) return false
            if (codalName != other.codalName) return false
            if (sectorName != other.sectorName) return false
            if (signals != other.signals) return false
            if (duplicated != other.duplicated) return false
            if (news != other.news) return false
            if (notFound != other.notFound) return false
            if (p0w1 != other.p0w1) return false
            if (p0m1 != other.p0m1) return false
            if (p0m3 != other.p0m3) return false
            if (p0m6 != other.p0m6) return false
            if (p0y1 != other.p0y1) return false
            if (p0y2 != other.p0y2) return false
            if (oneWeekOneReturn != other.oneWeekOneReturn) return false
            if (oneMonthOneReturn != other.oneMonthOneReturn) return false
            if (oneMonthThreeReturn != other.oneMonthThreeReturn) return false
            if (oneMonthSixReturn != other.oneMonthSixReturn) return false
            if (oneYearOneReturn != other.oneYearOneReturn) return false
            if (oneYearTwoReturn != other.oneYearTwoReturn) return false
            if (p2w1 != other.p2w1) return false
            if (p2m1 != other.p2m1) return false
            if (p2m3 != other.p2m3) return false
            if (p2m6 != other.p2m6) return false
            if (p2y1 != other.p2y1) return false
            if (p2y2 != other.p2y2) return false
            // A null on both sides counts as equal here, as for every nullable field in this
            // method.
            if (predict != other.predict) return false
            if (option != other.option) return false
            if (hasOption != other.hasOption) return false
            if (paramsOption != other.paramsOption) return false
            if (cid != other.cid) return false
            if (indBuyerPowerChart != other.indBuyerPowerChart) return false

            // Reached only when every compared field matched.
            return true
        }


        // Persian display title of the market code
        fun getBazarTitle(): String {
            // An empty market skips the lookup. A code other than the three listed also falls
            // through to the empty string, so this result cannot tell an unknown market from an
            // empty one.
            if (market.isNotEmpty()) {
                when (market) {
                    "FaraBourseBase"  -> return "فرابورس پایه"
                    "FaraBourseStock" -> return "فرابورس"
                    "ExchangeStock"   -> return "بورس"
                }
            }
            return ""
        }

        // With price 1000 and firstPrice 1050, the call becomes ScreenHelpers.roundScaled(50,
        // 1000, 10000f) / 100f; with price 0 it is 0f.
        val powerRateFp : Float
            get() = getChangePercent(firstPrice)

        // For a low below the reference the difference is negative: lowPrice 980 against price
        // 1000 passes -20.
        val powerRateLp : Float
            get() = getChangePercent(lowPrice)

        // Same calculation with highPrice in place of firstPrice.
        val powerRateHp : Float
            get() = getChangePercent(highPrice)

        // Like the other three getters, recomputed through ScreenHelpers.roundScaled on every
        // read, with nothing cached.
        val powerRateLtp : Float
            get() = getChangePercent(lastTradePrice)

        // Folds the same fields that equals compares, in the same order, with the multiplier 31.
        // Int fields are added as they are; Long, Boolean, Float and Double fields go through
        // hashCode; a null nullable field adds 0. Equal instances therefore hash alike. Int
        // arithmetic wraps on overflow, so any Int, negative ones included, can result.
        override fun hashCode(): Int {
            // Throws if recordId was never set, as every lateinit read below does.
            var result = recordId.hashCode()
            result = 31 * result + market.hashCode()
            result = 31 * result + instrumentId.hashCode()
            result = 31 * result + symbolName.hashCode()
            result = 31 * result + fullName.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + firstPrice
            result = 31 * result + highAllowedPrice
            result = 31 * result + highPrice
            result = 31 * result + lowAllowedPrice
            result = 31 * result + lowPrice
            result = 31 * result + lastTradePrice
            result = 31 * result + price
            result = 31 * result + openPrice
            result = 31 * result + totalTradeNumber
            result = 31 * result + totalTradeVolume.hashCode()
            result = 31 * result + baseVolume.hashCode()
            result = 31 * result + numberOfShares.hashCode()
            result = 31 * result + buyQueue.hashCode()
            result = 31 * result + sellQueue.hashCode()
            result = 31 * result + individualBuyCount
            result = 31 * result + individualBuyVolume.hashCode()
            result = 31 * result + individualSellCount
            result = 31 * result + individualSellVolume.hashCode()
            result = 31 * result + institutionalBuyCount
            result = 31 * result + institutionalBuyVolume.hashCode()
            result = 31 * result + institutionalSellCount
            result = 31 * result + institutionalSellVolume.hashCode()
            result = 31 * result + totalBuyCount
            result = 31 * result + totalSellCount
            result = 31 * result + totalBuyVolume.hashCode()
            result = 31 * result + totalSellVolume.hashCode()
            result = 31 * result + e2y.hashCode()
            result = 31 * result + e365.hashCode()
            result = 31 * result + e180.hashCode()
            result = 31 * result + e90.hashCode()
            result = 31 * result + e30.hashCode()
            result = 31 * result + avgVolume.hashCode()
            result = 31 * result + averageVolumeOneMonth.hashCode()
            result = 31 * result + eps.hashCode()
            result = 31 * result + pe.hashCode()
            result = 31 * result + gpe.hashCode()
            result = 31 * result + priceToSalesRatio.hashCode()
            result = 31 * result + floatPercent.hashCode()
            result = 31 * result + fDate.hashCode()
            result = 31 * result + industryCode.hashCode()
            result = 31 * result + sectorCode.hashCode()
            result = 31 * result + stateCode
            result = 31 * result + nav
            // A null navText adds 0, and so does an empty one, because the hash of an empty string
            // is 0; equals still tells the two apart.
            result = 31 * result + (navText?.hashCode() ?: 0)
            result = 31 * result + modifiedDate.hashCode()
            result = 31 * result + chart.hashCode()
            result = 31 * result + (checkForNavasan?.hashCode() ?: 0)
            result = 31 * result + (dayChart?.hashCode() ?: 0)
            result = 31 * result + (alarmCount?.hashCode() ?: 0)
            result = 31 * result + (noteCount?.hashCode() ?: 0)
            result = 31 * result + (isMarketOpen?.hashCode() ?: 0)
            result = 31 * result + (codalName?.hashCode() ?: 0)
            result = 31 * result + (sectorName?.hashCode() ?: 0)
            result = 31 * result + (signals?.hashCode() ?: 0)
            result = 31 * result + (duplicated?.hashCode() ?: 0)
            result = 31 * result + (news?.hashCode() ?: 0)
            result = 31 * result + (notFound?.hashCode() ?: 0)
            result = 31 * result + p0w1
            result = 31 * result + p0m1
            result = 31 * result + p0m3
            result = 31 * result + p0m6
            result = 31 * result + p0y1
            result = 31 * result + p0y2
            result = 31 * result + oneWeekOneReturn
            result = 31 * result + oneMonthOneReturn
            result = 31 * result + oneMonthThreeReturn
            result = 31 * result + oneMonthSixReturn
            result = 31 * result + oneYearOneReturn
            result = 31 * result + oneYearTwoReturn
            result = 31 * result + p2w1
            result = 31 * result + p2m1
            result = 31 * result + p2m3
            result = 31 * result + p2m6
            result = 31 * result + p2y1
            result = 31 * result + p2y2
            result = 31 * result + (predict?.hashCode() ?: 0)
            result = 31 * result + (option?.hashCode() ?: 0)
            result = 31 * result + hasOption.hashCode()
            result = 31 * result + paramsOption.hashCode()
            result = 31 * result + cid
            result = 31 * result + (indBuyerPowerChart?.hashCode() ?: 0)
            return result
        }

        // The parameter named price shadows the property, so price is the argument here and
        // this.price the stored reference. For example, a stored 2000 and an argument of 1900 pass
        // -100 and 2000 to ScreenHelpers.roundScaled, with 10000f as the third argument.
        fun getChangePercent(price: Int): Float {
            // A zero stored price returns 0f straight away, so ScreenHelpers.roundScaled never gets zero as its second
            // argument. Otherwise the change is the argument minus the stored price, and ScreenHelpers.roundScaled's
            // result is divided by 100f.
            return if (this.price == 0) 0f else ScreenHelpers.roundScaled(
                price - this.price,
                this.price,
                10000f
            ) / 100f
        }
    }

    /**
     * Holds map, which converts the ChartListResponse from getChartTse into the ChartResponse that
     * getRessup, ressupHistory and getChartHistory return.
     */
    companion object {
        // Builds a chart response from the TSE data, leaving every indicator value at zero.
        fun map(tseData: ChartListResponse): ChartResponse? {
            // One Line with both values 0.0 fills every plain and Log support and resistance slot,
            // so all of them are the same object. time, close, volume, open, low, high, finalP,
            // value and number pass through unchanged, so a null there stays null despite the
            // non-null types. yesterdayP is not carried over.
            val zero = Line(0.0, 0.0)
            // Arguments are positional, so their order must match ChartResponse's constructor
            // exactly: the closes second, the opens fourth. Null series become empty lists and a
            // null map becomes an empty map. The result is never null, even though the declared
            // return type allows it.
            return ChartResponse(
                tseData.time,
                tseData.close,
                tseData.volume,
                tseData.open,
                tseData.low,
                tseData.high,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                null,
                null,
                tseData.finalP,
                tseData.value,
                tseData.number,
                tseData.indSellNumber ?: arrayListOf(),
                tseData.indBuyNumber ?: arrayListOf(),
                tseData.indSellVolume ?: arrayListOf(),
                tseData.indBuyVolume ?: arrayListOf(),
                tseData.indSellValue ?: arrayListOf(),
                tseData.indBuyValue ?: arrayListOf(),
                tseData.insSellNumber ?: arrayListOf(),
                tseData.insBuyNumber ?: arrayListOf(),
                tseData.insSellVolume ?: arrayListOf(),
                tseData.insBuyVolume ?: arrayListOf(),
                tseData.insSellValue ?: arrayListOf(),
                tseData.insBuyValue ?: arrayListOf(),
                tseData.map ?: hashMapOf(),
                null,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
                zero,
            )
        }
    }
    /**
     * Signals for one instrument, returned by getSignals and also nested in Instrument.signals.
     * Each signal field is nullable and is null when its key is absent. Gson creates this class
     * without its constructor, so result and message can still end up false and null when their
     * keys are absent.
     */
    data class InstrumentSignals(
        @SerializedName("result") var result: Boolean,
        @SerializedName("message") var message: String,
        @SerializedName("ressup") var ressup: GeneralSignal?,
        @SerializedName("technical") var technical: Technical?,
        @SerializedName("patterns") var patterns: ArrayList<PatternsApi.Pattern>?,
        @SerializedName("pullback") var pullback: GeneralSignal?,
        @SerializedName("hammer") var hammer: GeneralSignal?,
        @SerializedName("maxVolume") var maxVolume: GeneralSignal?,
        @SerializedName("queueGone") var queueGone: GeneralSignal?,
        @SerializedName("tomorrowQueue") var tomorrowQueue: GeneralSignal?,
        @SerializedName("assembly") var assembly: AssemblyInstrument?,
    )

    /**
     * Contract terms of an option, plus a snapshot of its base instrument under the base_ keys.
     * Gson creates it without its constructor: absent numeric keys read as 0, an absent coc as
     * false, and absent strings as null despite the non-null types. startDate and endDate stay the
     * Longs that were sent; nothing here turns them into dates.
     */
    data class Option(
        @SerializedName("sp") var strikePrice: Int,
        @SerializedName("bs") var baseStockID: String,
        @SerializedName("cs") var contractSize: Int,
        @SerializedName("im") var initMargin: Int,
        @SerializedName("moc") var maxOpenContract: Long,
        @SerializedName("loc") var lowOpenContract: Long,
        @SerializedName("coc") var canOpenContract: Boolean,
        @SerializedName("moh") var maxOpenHaghighi: Long,
        @SerializedName("moi") var maxOpenHoghughi: Long,
        @SerializedName("t") var type: Int,
        @SerializedName("sd") var startDate: Long,
        @SerializedName("ed") var endDate: Long,
        @SerializedName("oi") var openInterest: Long,
        @SerializedName("base_name") var baseName: String,
        @SerializedName("base_p") var baseP: Int,
        @SerializedName("base_fp") var baseFp: Int,
        @SerializedName("base_ltp") var baseLtp: Int,
        @SerializedName("base_ttn") var baseTtn: Long,
        @SerializedName("base_ttv") var baseTtv: Long,
    ){

        // Type 1 is a buy option, anything else a sell option
        fun getTypeLabel():String{
            // An absent t key leaves type at 0, which also gets the sell label.
            if (type == 1){
                return "خرید"
            }
            return "فروش"
        }
    }

    /**
     * Vote tally from getDayInfoPredict, which sends the caller's vote as v; the same shape is
     * nested in Instrument.predict. bullish and bearish are nullable, so an absent count is null,
     * not 0.
     */
    data class InstrumentPredict (

        @SerializedName("result")
        var result : Boolean,

        @SerializedName("message")
        var message : String,

        @SerializedName("bullish")
        var bullish : Int?,

        @SerializedName("bearish")
        var bearish : Int?,

        @SerializedName("me")
        var me : Int,

        @SerializedName("day")
        var day : String,

        @SerializedName("close")
        var close : Boolean,

        @SerializedName("hide")
        var hide : Boolean

    )

    /**
     * One price level stored in buyQueue or sellQueue. Its Int key in the map is held apart from
     * these fields, and nothing here checks that the key and the fields agree.
     */
    data class DepthLevel(

        @SerializedName("num")
        var num: Int,

        @SerializedName("value")
        var value: Int,

        @SerializedName("volume")
        var volume: Long
    )

    // Price series with their support and resistance lines, as returned by ressupHistory.
    class ChartResponse(
        @SerializedName("time")
        var times: ArrayList<Long>,

        @SerializedName("price")
        var closes: ArrayList<Float>,

        @SerializedName("vol")
        var volumes: ArrayList<Long>,

        @SerializedName("open")
        var opens: ArrayList<Float>,

        @SerializedName("min")
        var lows: ArrayList<Float>,

        @SerializedName("max")
        var highs: ArrayList<Float>,

        @SerializedName("sLine30")
        var sLine30: Line,

        @SerializedName("rLine30")
        var rLine30: Line,

        @SerializedName("sLine60")
        var sLine60: Line,

        @SerializedName("rLine60")
        var rLine60: Line,

        @SerializedName("sLine90")
        var sLine90: Line,

        @SerializedName("rLine90")
        var rLine90: Line,

        @SerializedName("sLine180")
        var sLine180: Line,

        @SerializedName("rLine180")
        var rLine180: Line,

        @SerializedName("sLine270")
        var sLine270: Line,

        @SerializedName("rLine270")
        var rLine270: Line,

        @SerializedName("sLine360")
        var sLine360: Line,

        @SerializedName("rLine360")
        var rLine360: Line,

        @SerializedName("sLine720")
        var sLine720: Line,

        @SerializedName("rLine720")
        var rLine720: Line,

        @SerializedName("limit")
        var limit: Int? = null,

        @SerializedName("limitOption")
        var limitOption: String? = null,

        @SerializedName("finalPrice")
        var finalPrices: ArrayList<Float>,

        @SerializedName("value")
        var values: ArrayList<Double>,

        @SerializedName("number")
        var numbers: ArrayList<Int>,

        @SerializedName("indSellNumber")
        var indSellNumber: ArrayList<Int>,

        @SerializedName("indBuyNumber")
        var indBuyNumber: ArrayList<Int>,

        @SerializedName("indSellVolume")
        var indSellVolume: ArrayList<Long>,

        @SerializedName("indBuyVolume")
        var indBuyVolume: ArrayList<Long>,

        @SerializedName("indSellValue")
        var indSellValue: ArrayList<Double>,

        @SerializedName("indBuyValue")
        var indBuyValue: ArrayList<Double>,

        @SerializedName("insSellNumber")
        var insSellNumber: ArrayList<Int>,

        @SerializedName("insBuyNumber")
        var insBuyNumber: ArrayList<Int>,

        @SerializedName("insSellVolume")
        var insSellVolume: ArrayList<Long>,

        @SerializedName("insBuyVolume")
        var insBuyVolume: ArrayList<Long>,

        @SerializedName("insSellValue")
        var insSellValue: ArrayList<Double>,

        @SerializedName("insBuyValue")
        var insBuyValue: ArrayList<Double>,

        @SerializedName("map")
        var adjustments: HashMap<Int, Float>,

        @SerializedName("m2")
        var priceRanges: TreeMap<Long, PriceAdjustment>? = null,

        @SerializedName("sLine30Log")
        var sLine30Log: Line,

        @SerializedName("rLine30Log")
        var rLine30Log: Line,

        @SerializedName("sLine60Log")
        var sLine60Log: Line,

        @SerializedName("rLine60Log")
        var rLine60Log: Line,

        @SerializedName("sLine90Log")
        var sLine90Log: Line,

        @SerializedName("rLine90Log")
        var rLine90Log: Line,

        @SerializedName("sLine180Log")
        var sLine180Log: Line,

        @SerializedName("rLine180Log")
        var rLine180Log: Line,

        @SerializedName("sLine270Log")
        var sLine270Log: Line,

        @SerializedName("rLine270Log")
        var rLine270Log: Line,

        @SerializedName("sLine360Log")
        var sLine360Log: Line,

        @SerializedName("rLine360Log")
        var rLine360Log: Line,

        @SerializedName("sLine720Log")
        var sLine720Log: Line,

        @SerializedName("rLine720Log")
        var rLine720Log: Line
    ) {

        // Needed because ChartResponse is a plain class: without this override, two responses
        // would be equal only when they are the same object. ArrayLists compare element by element
        // in order, and Line values use Line's equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null and any other type return false.
            if (other !is ChartResponse) return false
            if (times != other.times) return false
            if (closes != other.closes) return false
            if (volumes != other.volumes) return false
            if (opens != other.opens) return false
            if (lows != other.lows) return false
            if (highs != other.highs) return false
            if (sLine30 != other.sLine30) return false
            if (rLine30 != other.rLine30) return false
            if (sLine60 != other.sLine60) return false
            if (rLine60 != other.rLine60) return false
            if (sLine90 != other.sLine90) return false
            if (rLine90 != other.rLine90) return false
            if (sLine180 != other.sLine180) return false
            if (rLine180 != other.rLine180) return false
            if (sLine270 != other.sLine270) return false
            if (rLine270 != other.rLine270) return false
            if (sLine360 != other.sLine360) return false
            if (rLine360 != other.rLine360) return false
            if (sLine720 != other.sLine720) return false
            if (rLine720 != other.rLine720) return false
            // limit and limitOption are nullable; null on both sides counts as equal.
            if (limit != other.limit) return false
            if (limitOption != other.limitOption) return false
            if (finalPrices != other.finalPrices) return false
            if (values != other.values) return false
            if (numbers != other.numbers) return false
            if (indSellNumber != other.indSellNumber) return false
            if (indBuyNumber != other.indBuyNumber) return false
            if (indSellVolume != other.indSellVolume) return false
            if (indBuyVolume != other.indBuyVolume) return false
            if (indSellValue != other.indSellValue) return false
            if (indBuyValue != other.indBuyValue) return false
            if (insSellNumber != other.insSellNumber) return false
            if (insBuyNumber != other.insBuyNumber) return false
            if (insSellVolume != other.insSellVolume) return false
            if (insBuyVolume != other.insBuyVolume) return false
            if (insSellValue != other.insSellValue) return false
            if (insBuyValue != other.insBuyValue) return false
            // HashMap equality ignores iteration order and needs the same keys with equal Float
            // values. A boxed Float's equals treats NaN as equal to NaN and 0.0f as different from
            // -0.0f.
            if (adjustments != other.adjustments) return false
            // Two null priceRanges values are equal. Otherwise entries are matched by key, and the values
            // rely on PriceAdjustment's equals.
            if (priceRanges != other.priceRanges) return false
            if (sLine30Log != other.sLine30Log) return false
            if (rLine30Log != other.rLine30Log) return false
            if (sLine60Log != other.sLine60Log) return false
            if (rLine60Log != other.rLine60Log) return false
            if (sLine90Log != other.sLine90Log) return false
            if (rLine90Log != other.rLine90Log) return false
            if (sLine180Log != other.sLine180Log) return false
            if (rLine180Log != other.rLine180Log) return false
            if (sLine270Log != other.sLine270Log) return false
            if (rLine270Log != other.rLine270Log) return false
            if (sLine360Log != other.sLine360Log) return false
            if (rLine360Log != other.rLine360Log) return false
            if (sLine720Log != other.sLine720Log) return false
            if (rLine720Log != other.rLine720Log) return false

            return true
        }

        // Hashes the same fields that equals compares, so equal responses hash alike.
        override fun hashCode(): Int {
            // contentHashCode folds the elements with 31 in array order and counts a null element
            // as 0. Reordering the list changes the hash values, but equal responses still hash
            // alike as long as every field equals checks stays listed.
            return arrayOf<Any?>(
                times, closes, volumes, opens, lows, highs,
                sLine30, rLine30, sLine60, rLine60, sLine90, rLine90, sLine180, rLine180,
                sLine270, rLine270, sLine360, rLine360, sLine720, rLine720,
                limit, limitOption, finalPrices, values, numbers,
                indSellNumber, indBuyNumber, indSellVolume, indBuyVolume, indSellValue, indBuyValue,
                insSellNumber, insBuyNumber, insSellVolume, insBuyVolume, insSellValue, insBuyValue,
                adjustments, priceRanges,
                sLine30Log, rLine30Log, sLine60Log, rLine60Log, sLine90Log, rLine90Log,
                sLine180Log, rLine180Log, sLine270Log, rLine270Log, sLine360Log, rLine360Log,
                sLine720Log, rLine720Log
            ).contentHashCode()
        }

        // Labelled ResSup and keyed by JSON names, for example price for closes, map for
        // adjustments and m2 for priceRanges, so the output matches the payload and not the
        // property names.
        override fun toString(): String {
            return "ResSup(time=$times, " +
                    "price=$closes, " +
                    "vol=$volumes, " +
                    "open=$opens, " +
                    "min=$lows, " +
                    "max=$highs, " +
                    "sLine30=$sLine30, " +
                    "rLine30=$rLine30, " +
                    "sLine60=$sLine60, " +
                    "rLine60=$rLine60, " +
                    "sLine90=$sLine90, " +
                    "rLine90=$rLine90, " +
                    "sLine180=$sLine180, " +
                    "rLine180=$rLine180, " +
                    "sLine270=$sLine270, " +
                    "rLine270=$rLine270, " +
                    "sLine360=$sLine360, " +
                    "rLine360=$rLine360, " +
                    "sLine720=$sLine720, " +
                    "rLine720=$rLine720, " +
                    "limit=$limit, " +
                    "limitOption=$limitOption, " +
                    "finalPrice=$finalPrices, " +
                    "value=$values, " +
                    "number=$numbers, " +
                    "indSellNumber=$indSellNumber, " +
                    "indBuyNumber=$indBuyNumber, " +
                    "indSellVolume=$indSellVolume, " +
                    "indBuyVolume=$indBuyVolume, " +
                    "indSellValue=$indSellValue, " +
                    "indBuyValue=$indBuyValue, " +
                    "insSellNumber=$insSellNumber, " +
                    "insBuyNumber=$insBuyNumber, " +
                    "insSellVolume=$insSellVolume, " +
                    "insBuyVolume=$insBuyVolume, " +
                    "insSellValue=$insSellValue, " +
                    "insBuyValue=$insBuyValue, " +
                    "map=$adjustments, " +
                    "m2=$priceRanges, " +
                    "sLine30Log=$sLine30Log, " +
                    "rLine30Log=$rLine30Log, " +
                    "sLine60Log=$sLine60Log, " +
                    "rLine60Log=$rLine60Log, " +
                    "sLine90Log=$sLine90Log, " +
                    "rLine90Log=$rLine90Log, " +
                    "sLine180Log=$sLine180Log, " +
                    "rLine180Log=$rLine180Log, " +
                    "sLine270Log=$sLine270Log, " +
                    "rLine270Log=$rLine270Log, " +
                    "sLine360Log=$sLine360Log, " +
                    "rLine360Log=$rLine360Log, " +
                    "sLine720Log=$sLine720Log, " +
                    "rLine720Log=$rLine720Log)"
        }
    }

    /**
     * Readings of several indicators, each Int paired with a Date field of the same name plus
     * _date. Gson creates it without its constructor, so an absent date stays null despite the
     * non-null type, and an absent Int reads as 0.
     */
    data class Technical(
        @SerializedName("id") var id: String,
        @SerializedName("macd") var macd: Int,
        @SerializedName("rsi") var rsi: Int,
        @SerializedName("volume") var volume: Int,
        @SerializedName("stoch") var stoch: Int,
        @SerializedName("hasRisingMin") var hasRisingMin: Int,
        @SerializedName("hasRisingMax") var hasRisingMax: Int,
        @SerializedName("cci") var cci: Int,
        @SerializedName("mfi") var mfi: Int,
        @SerializedName("created_date") var created_date: Date,
        @SerializedName("macd_date") var macd_date: Date,
        @SerializedName("rsi_date") var rsi_date: Date,
        @SerializedName("volume_date") var volume_date: Date,
        @SerializedName("stoch_date") var stoch_date: Date,
        @SerializedName("hasRisingMin_date") var hasRisingMin_date: Date,
        @SerializedName("hasRisingMax_date") var hasRisingMax_date: Date,
        @SerializedName("cci_date") var cci_date: Date,
        @SerializedName("mfi_date") var mfi_date: Date,
        @SerializedName("valid") var valid: Boolean
    )

    /**
     * Body of getTechnical: the Technical reading plus limit and limitMessage, both null when
     * their keys are absent.
     */
    data class TechnicalResult(
        @SerializedName("technical") var technical: Technical,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("limitMessage") var limitMessage: String?
    )

    /**
     * Raw TSE chart series from getChartTse, one list per key. Gson skips Kotlin's null checks
     * here, so any list or the map can be null after parsing. The companion map function
     * substitutes empty values for the ind and ins lists and for map, and passes the other lists
     * on unchanged. yesterdayP is parsed here, but map does not copy it.
     */
    data class ChartListResponse(
        @SerializedName("time")
        var time: ArrayList<Long>,
        @SerializedName("close")
        var close: ArrayList<Float>,
        @SerializedName("volume")
        var volume: ArrayList<Long>,
        @SerializedName("open")
        var open: ArrayList<Float>,
        @SerializedName("low")
        var low: ArrayList<Float>,
        @SerializedName("high")
        var high: ArrayList<Float>,
        @SerializedName("finalP")
        var finalP: ArrayList<Float>,
        @SerializedName("yesterdayP")
        var yesterdayP: ArrayList<Float>,
        @SerializedName("value")
        var value: ArrayList<Double>,
        @SerializedName("number")
        var number: ArrayList<Int>,
        @SerializedName("indSellNumber")
        var indSellNumber: ArrayList<Int>,
        @SerializedName("indBuyNumber")
        var indBuyNumber: ArrayList<Int>,
        @SerializedName("indSellVolume")
        var indSellVolume: ArrayList<Long>,
        @SerializedName("indBuyVolume")
        var indBuyVolume: ArrayList<Long>,
        @SerializedName("indSellValue")
        var indSellValue: ArrayList<Double>,
        @SerializedName("indBuyValue")
        var indBuyValue: ArrayList<Double>,
        @SerializedName("insSellNumber")
        var insSellNumber: ArrayList<Int>,
        @SerializedName("insBuyNumber")
        var insBuyNumber: ArrayList<Int>,
        @SerializedName("insSellVolume")
        var insSellVolume: ArrayList<Long>,
        @SerializedName("insBuyVolume")
        var insBuyVolume: ArrayList<Long>,
        @SerializedName("insSellValue")
        var insSellValue: ArrayList<Double>,
        @SerializedName("insBuyValue")
        var insBuyValue: ArrayList<Double>,
        @SerializedName("map")
        var map: HashMap<Int, Float>
    )
}
