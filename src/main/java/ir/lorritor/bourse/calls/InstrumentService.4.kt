package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap

interface InstrumentService {


    /**
     * Model for one instrument record. toString, equals and formattedModifiedDate each read
     * lateinit properties, so every lateinit property must be assigned before they run; Kotlin
     * throws UninitializedPropertyAccessException on an unassigned one. Numeric fields default to
     * zero and booleans to false, so an unset value reads the same as a real zero or false.
     */
    class Instrument {
        @l34("_id")
        lateinit var recordId: String

        @l34("bazar")
        lateinit var market: String

        @l34("id")
        lateinit var instrumentId: String

        @l34("name")
        lateinit var symbolName: String

        @l34("fName")
        lateinit var fullName: String

        @l34("state")
        var state: Boolean = false

        @l34("fp")
        var firstPrice: Int = 0

        @l34("hap")
        var highAllowedPrice: Int = 0

        @l34("hp")
        var highPrice: Int = 0

        @l34("lap")
        var lowAllowedPrice: Int = 0

        @l34("lp")
        var lowPrice: Int = 0

        @l34("ltp")
        var lastTradePrice: Int = 0

        @l34("p")
        var price: Int = 0

        @l34("op")
        var openPrice: Int = 0

        @l34("ttn")
        var totalTradeNumber: Int = 0

        @l34("ttv")
        var totalTradeVolume: Long = 0

        @l34("baseVolume")
        var baseVolume: Long = 0

        @l34("numberOfStock")
        var numberOfShares: Long = 0

        /**
         * A TreeMap keeps its keys in ascending Int order, so iterating this queue walks levels
         * from lowest key to highest whatever order they were put in. sellQueue below behaves the
         * same.
         */
        @l34("buyQueue")
        lateinit var buyQueue: TreeMap<Int, DepthLevel>

        @l34("sellQueue")
        lateinit var sellQueue: TreeMap<Int, DepthLevel>

        @l34("indBuyNum")
        var individualBuyCount: Int = 0

        @l34("indBuyVolume")
        var individualBuyVolume: Long = 0

        @l34("indSellNum")
        var individualSellCount: Int = 0

        @l34("indSellVolume")
        var individualSellVolume: Long = 0

        @l34("insBuyNum")
        var institutionalBuyCount: Int = 0

        @l34("insBuyVolume")
        var institutionalBuyVolume: Long = 0

        @l34("insSellNum")
        var institutionalSellCount: Int = 0

        @l34("insSellVolume")
        var institutionalSellVolume: Long = 0

        @l34("totalBuyCount")
        var totalBuyCount: Int = 0

        @l34("totalSellCount")
        var totalSellCount: Int = 0

        @l34("totalBuyVolume")
        var totalBuyVolume: Long = 0

        @l34("totalSellVolume")
        var totalSellVolume: Long = 0

        /**
         * The float and double metrics below start at zero. equals compares them with compareTo
         * rather than ==.
         */
        @l34("E2Y")
        var e2y: Float = 0.toFloat()

        @l34("E365")
        var e365: Float = 0.toFloat()

        @l34("E180")
        var e180: Float = 0.toFloat()

        @l34("E90")
        var e90: Float = 0.toFloat()

        @l34("E30")
        var e30: Float = 0.toFloat()

        @l34("avgVolume")
        var avgVolume: Double = 0.0

        @l34("avgVol1m")
        var averageVolumeOneMonth: Double = 0.0

        @l34("eps")
        var eps: Float = 0.toFloat()

        @l34("pe")
        var pe: Float = 0.toFloat()

        @l34("gpe")
        var gpe: Float = 0.toFloat()

        @l34("psr")
        var priceToSalesRatio: Float = 0.toFloat()

        @l34("floatPercent")
        var floatPercent: Float = 0.toFloat()

        @l34("fDate")
        lateinit var fDate: String

        @l34("ic")
        lateinit var industryCode: String

        @l34("sc")
        lateinit var sectorCode: String

        @l34("stateCode")
        var stateCode: Int = 0

        @l34("nav")
        var nav: Int = 0

        @l34("navt")
        var navText: String? = null

        @l34("modified_date")
        lateinit var modifiedDate: Date

        @l34("chart6")
        lateinit var chart: ArrayList<ChartValue>


        /**
         * From here on the nullable properties keep null distinct from false or zero, and equals
         * treats null and a set value as unequal.
         */
        @l34("checkForNavasan")
        var checkForNavasan: Boolean? = null

        @l34("dayChart")
        var dayChart: DayChart? = null

        @l34("alarmCount")
        var alarmCount: Int? = null

        @l34("noteCount")
        var noteCount: Int? = null

        @l34("isMarketOpen")
        var isMarketOpen: Boolean? = null

        @l34("codal_name")
        var codalName: String? = null

        @l34("sectorName")
        var sectorName: String? = null


        @l34("signals")
        var signals: InstrumentSignals? = null


        @l34("d")
        var duplicated: UserApi.Block? = null


        @l34("news")
        var news: ArrayList<NewsApi.News>? = null

        @l34("notFound")
        var notFound: Boolean? = null


        @l34("P0W1")
        var p0w1: Int = 0

        @l34("P0M1")
        var p0m1: Int = 0

        @l34("P0M3")
        var p0m3: Int = 0

        @l34("P0M6")
        var p0m6: Int = 0

        @l34("P0Y1")
        var p0y1: Int = 0

        @l34("P0Y2")
        var p0y2: Int = 0

        @l34("P1W1")
        var oneWeekOneReturn: Int = 0

        @l34("P1M1")
        var oneMonthOneReturn: Int = 0

        @l34("P1M3")
        var oneMonthThreeReturn: Int = 0

        @l34("P1M6")
        var oneMonthSixReturn: Int = 0

        @l34("P1Y1")
        var oneYearOneReturn: Int = 0

        @l34("P1Y2")
        var oneYearTwoReturn: Int = 0

        @l34("P2W1")
        var p2w1: Int = 0

        @l34("P2M1")
        var p2m1: Int = 0

        @l34("P2M3")
        var p2m3: Int = 0

        @l34("P2M6")
        var p2m6: Int = 0

        @l34("P2Y1")
        var p2y1: Int = 0

        @l34("P2Y2")
        var p2y2: Int = 0


        @l34("predict")
        var predict: InstrumentPredict? = null

        @l34("option")
        var option: InstrumentPriceLevels? = null

        @l34("hasOption")
        var hasOption: Boolean = false

        @l34("paramsOption")
        var paramsOption: Boolean = false

        @l34("indBuyerPowerChart")
        var indBuyerPowerChart: ArrayList<PriceSample>? = null

        /**
         * Codes 1 to 4 share one leading word and 5 to 8 another. Within each group the second
         * word follows the same order, and codes 1 and 5 have none. Any other code, including the
         * default 0, yields an empty string rather than an error.
         */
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


        /**
         * Throws if modifiedDate was never assigned. The pattern string is passed unchanged to
         * Helpers.Factory.formatDate.
         */
        val formattedModifiedDate: String
            get() = Helpers.Factory.formatDate(modifiedDate, "y/m/d H:i:s")

        /**
         * Labels reuse the annotation strings instead of the Kotlin property names, so they can be
         * matched against the keys above. Printing a record with any lateinit property unset
         * throws instead of returning a partial string.
         */
        override fun toString(): String {
            return "Instrument(_id=$recordId, bazar=$market, id=$instrumentId, name=$symbolName, fName=$fullName, state=$state, fp=$firstPrice, hap=$highAllowedPrice, hp=$highPrice, lap=$lowAllowedPrice, lp=$lowPrice, ltp=$lastTradePrice, p=$price, op=$openPrice, ttn=$totalTradeNumber, ttv=$totalTradeVolume, baseVolume=$baseVolume, numberOfStock=$numberOfShares, buyQueue=$buyQueue, sellQueue=$sellQueue, indBuyNum=$individualBuyCount, indBuyVolume=$individualBuyVolume, indSellNum=$individualSellCount, indSellVolume=$individualSellVolume, insBuyNum=$institutionalBuyCount, insBuyVolume=$institutionalBuyVolume, insSellNum=$institutionalSellCount, insSellVolume=$institutionalSellVolume, totalBuyCount=$totalBuyCount, totalSellCount=$totalSellCount, totalBuyVolume=$totalBuyVolume, totalSellVolume=$totalSellVolume, E2Y=$e2y, E365=$e365, E180=$e180, E90=$e90, E30=$e30, avgVolume=$avgVolume, avgVol1m=$averageVolumeOneMonth, eps=$eps, pe=$pe, gpe=$gpe, psr=$priceToSalesRatio, floatPercent=$floatPercent, fDate=$fDate, ic=$industryCode, sc=$sectorCode, stateCode=$stateCode, nav=$nav, navt=$navText, modified_date=$modifiedDate, chart=$chart, checkForNavasan=$checkForNavasan, dayChart=$dayChart, alarmCount=$alarmCount, noteCount=$noteCount, isMarketOpen=$isMarketOpen, codal_name=$codalName, sectorName=$sectorName, signals=$signals, duplicated=$duplicated, news=$news, notFound=$notFound, P0W1=$p0w1, P0M1=$p0m1, P0M3=$p0m3, P0M6=$p0m6, P0Y1=$p0y1, P0Y2=$p0y2, P1W1=$oneWeekOneReturn, P1M1=$oneMonthOneReturn, P1M3=$oneMonthThreeReturn, P1M6=$oneMonthSixReturn, P1Y1=$oneYearOneReturn, P1Y2=$oneYearTwoReturn, P2W1=$p2w1, P2M1=$p2m1, P2M3=$p2m3, P2M6=$p2m6, P2Y1=$p2y1, P2Y2=$p2y2, predict=$predict, option=$option, hasOption=$hasOption, paramsOption=$paramsOption, cid=$cid, indBuyerPowerChart=$indBuyerPowerChart)"
        }

        /**
         * Equality is field by field over every property. Two records with the same instrumentId
         * still differ as soon as any price, count or nested object differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Instrument) return false

            // The identity check above lets an instance equal itself even when half-built. For two
            // distinct instances, reading an unassigned lateinit here throws instead of returning
            // false.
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
            // TreeMap equality compares entries, so two queues holding the same levels are equal
            // regardless of insertion order.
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
            // compareTo imposes a total order on floats, unlike ==. Here NaN equals NaN, while 0.0
            // and -0.0 count as different.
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
            // Date equality compares the millisecond instant, so two dates that format identically
            // can still differ by milliseconds.
            if (modifiedDate != other.modifiedDate) return false
            // List equality depends on order, so the same chart points in another order make the
            // records unequal.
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
            if (predict != other.predict) return false
            if (option != other.option) return false
            if (hasOption != other.hasOption) return false
            if (paramsOption != other.paramsOption) return false
            if (cid != other.cid) return false
            if (indBuyerPowerChart != other.indBuyerPowerChart) return false

            return true
        }

    }
}
