package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap

interface InstrumentService {

    data class Instrument(
        @l34("_id")
        var recordId : String,

        @l34("bazar")
        var market : String,

        @l34("id")
        var instrumentId : String,

        @l34("name")
        var symbolName : String,

        @l34("fName")
        var fullName : String,

        @l34("state")
        var state : Boolean,

        @l34("fp")
        var firstPrice : Int,

        @l34("hap")
        var highAllowedPrice : Int,

        @l34("hp")
        var highPrice : Int,

        @l34("lap")
        var lowAllowedPrice : Int,

        @l34("lp")
        var lowPrice : Int,

        @l34("ltp")
        var lastTradePrice : Int,

        @l34("p")
        var price : Int,

        @l34("op")
        var openPrice : Int,

        @l34("ttn")
        var totalTradeNumber : Int,

        @l34("ttv")
        var totalTradeVolume : Long,

        @l34("baseVolume")
        var baseVolume : Long,

        @l34("numberOfStock")
        var numberOfShares : Long,

        @l34("buyQueue")
        var buyQueue : TreeMap<Int, InstrumentService.DepthLevel>,

        @l34("sellQueue")
        var sellQueue : TreeMap<Int, InstrumentService.DepthLevel>,

        @l34("indBuyNum")
        var individualBuyCount : Int,

        @l34("indBuyVolume")
        var individualBuyVolume : Long,

        @l34("indSellNum")
        var individualSellCount : Int,

        @l34("indSellVolume")
        var individualSellVolume : Long,

        @l34("insBuyNum")
        var institutionalBuyCount : Int,

        @l34("insBuyVolume")
        var institutionalBuyVolume : Long,

        @l34("insSellNum")
        var institutionalSellCount : Int,

        @l34("insSellVolume")
        var institutionalSellVolume : Long,

        @l34("totalBuyCount")
        var totalBuyCount : Int,

        @l34("totalSellCount")
        var totalSellCount : Int,

        @l34("totalBuyVolume")
        var totalBuyVolume : Long,

        @l34("totalSellVolume")
        var totalSellVolume : Long,

        @l34("E2Y")
        var e2y: Float,

        @l34("E365")
        var e365: Float,

        @l34("E180")
        var e180: Float,

        @l34("E90")
        var e90: Float,

        @l34("E30")
        var e30: Float,

        @l34("avgVolume")
        var avgVolume: Double,

        @l34("avgVol1m")
        var averageVolumeOneMonth: Double,

        @l34("eps")
        var eps: Float,

        @l34("pe")
        var pe: Float,

        @l34("gpe")
        var gpe: Float,

        @l34("psr")
        var priceToSalesRatio: Float,

        @l34("floatPercent")
        var floatPercent: Float,

        @l34("fDate")
        var fDate: String,

        @l34("ic")
        var industryCode: String,

        @l34("sc")
        var sectorCode: String,

        @l34("stateCode")
        var stateCode: Int,

        @l34("nav")
        var nav: Int,

        @l34("navt")
        var navText: String?,

        @l34("modified_date")
        var modifiedDate: Date,

        @l34("chart6")
        var chart: ArrayList<ChartService.ChartValue>,

        @l34("checkForNavasan")
        var checkForNavasan: Boolean?,

        @l34("dayChart")
        var dayChart: InstrumentService.DayChart?,

        @l34("alarmCount")
        var alarmCount: Int?,

        @l34("noteCount")
        var noteCount: Int?,

        @l34("isMarketOpen")
        var isMarketOpen: Boolean?,

        @l34("codal_name")
        var codalName: String?,

        @l34("sectorName")
        var sectorName: String?,

        @l34("signals")
        var signals: InstrumentService.InstrumentSignals?,


        @l34("d")
        var duplicated: BlockService.Block?,

        @l34("news")
        var news: ArrayList<NewsService.News>?,

        @l34("notFound")
        var notFound: Boolean?,

        @l34("P0W1")
        var p0w1 : Int,

        @l34("P0M1")
        var p0m1 : Int,

        @l34("P0M3")
        var p0m3 : Int,

        @l34("P0M6")
        var p0m6 : Int,

        @l34("P0Y1")
        var p0y1 : Int,

        @l34("P0Y2")
        var p0y2 : Int,

        @l34("P1W1")
        var p1w1 : Int,

        @l34("P1M1")
        var p1m1 : Int,

        @l34("P1M3")
        var p1m3 : Int,

        @l34("P1M6")
        var p1m6 : Int,

        @l34("P1Y1")
        var p1y1 : Int,

        @l34("P1Y2")
        var p1y2 : Int,

        @l34("P2W1")
        var p2w1 : Int,

        @l34("P2M1")
        var p2m1 : Int,

        @l34("P2M3")
        var p2m3 : Int,

        @l34("P2M6")
        var p2m6 : Int,

        @l34("P2Y1")
        var p2y1 : Int,

        @l34("P2Y2")
        var p2y2 : Int,

        @l34("predict")
        var predict: InstrumentService.InstrumentPredict?,

        @l34("option")
        var option: InstrumentService.InstrumentPriceLevels?,

        @l34("hasOption")
        var hasOption: Boolean,

        @l34("paramsOption")
        var paramsOption: Boolean,

        @l34("cid")
        var cid: Int,

        @l34("indBuyerPowerChart")
        var indBuyerPowerChart : ArrayList<InstrumentService.PriceSample>?,

    ) {

        // Persian display title of the market code
        fun getBazarTitle(): String {
            // Codes must match exactly and case-sensitively. Any other code, like an empty one,
            // falls through to the empty title.
            if (market.isNotEmpty()) {
                when (market) {
                    "FaraBourseBase"  -> return "فرابورس پایه"
                    "FaraBourseStock" -> return "فرابورس"
                    "ExchangeStock"   -> return "بورس"
                }
            }
            // An empty result means the market code is empty or not one of the three known codes.
            // Callers need to handle a blank title.
            return ""
        }

        // Each power rate is recomputed on every read from the current price field. Each rate uses
        // a different price field with the same helper.
        val powerRateFp : Float
            get() = getChangePercent(firstPrice)

        val powerRateLp : Float
            get() = getChangePercent(lowPrice)

        val powerRateHp : Float
            get() = getChangePercent(highPrice)

        val powerRateLtp : Float
            get() = getChangePercent(lastTradePrice)

        // Every constructor property is mixed in, in declaration order, so two instances equal
        // under the generated equals always hash alike. A new constructor property belongs here
        // too: leaving it out keeps that rule, but instances that differ only in that property
        // would collide. Properties declared in the class body, like the power rates, take no part
        // in equals or hashCode.
        override fun hashCode(): Int {
            // All properties are vars, so the hash changes whenever any of them is set. An
            // instance changed while it is a key in a HashMap or HashSet can no longer be found
            // there.
            var result = recordId.hashCode()
            // Each step is result = 31 * result + field hash, and Int overflow simply wraps. For
            // example, with a running result of 2 and a field hash of 5, the next result is 31 * 2
            // + 5 = 67.
            result = 31 * result + market.hashCode()
            result = 31 * result + instrumentId.hashCode()
            result = 31 * result + symbolName.hashCode()
            result = 31 * result + fullName.hashCode()
            result = 31 * result + state.hashCode()
            // An Int hashes to itself, so Int fields are added directly. Long, Float and Double
            // fields go through hashCode().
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
            // The queue hashes depend on their current entries, so filling or clearing a queue in
            // place also changes this hash.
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
            // A Float hash follows its bit pattern, so 0.0f and -0.0f hash differently. This
            // agrees with the data class equals, which compares Float properties with compare
            // rather than ==.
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
            // A null nullable property adds 0, the same as a present value whose hash is 0.
            result = 31 * result + (navText?.hashCode() ?: 0)
            // Date can be changed in place, so changing the time of modifiedDate shifts this hash
            // even though the reference stays the same.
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
            result = 31 * result + p1w1
            result = 31 * result + p1m1
            result = 31 * result + p1m3
            result = 31 * result + p1m6
            result = 31 * result + p1y1
            result = 31 * result + p1y2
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
    }

}
