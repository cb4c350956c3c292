package ir.lorritor.bourse.calls

import ir.tapsell.plus.gx
import com.google.gson.annotations.SerializedName as l34

import java.util.ArrayList
import java.util.Date
import java.util.TreeMap

interface InstrumentService {

    data class IndBuyerPowerChart(
        @l34("time")
        var time: Date,
        @l34("cumPower")
        var cumPower: Float,
        @l34("change")
        var change: Float,
    )

    data class Instrument(
        @l34("_id")
        var _id: String,
        @l34("bazar")
        var bazar: String,
        @l34("id")
        var id: String,
        @l34("name")
        var name: String,
        @l34("fName")
        var fName: String,
        @l34("state")
        var state: Boolean,
        @l34("fp")
        var fp: Int,
        @l34("hap")
        var hap: Int,
        @l34("hp")
        var hp: Int,
        @l34("lap")
        var lap: Int,
        @l34("lp")
        var lp: Int,
        @l34("ltp")
        var ltp: Int,
        @l34("p")
        var price: Int,
        @l34("op")
        var op: Int,
        @l34("ttn")
        var ttn: Int,
        @l34("ttv")
        var ttv: Long,
        @l34("baseVolume")
        var baseVolume: Long,
        @l34("numberOfStock")
        var numberOfStock: Long,
        @l34("buyQueue")
        var buyQueue: TreeMap<Int, DepthLevel>,
        @l34("sellQueue")
        var sellQueue: TreeMap<Int, DepthLevel>,
        @l34("indBuyNum")
        var indBuyNum: Int,
        @l34("indBuyVolume")
        var indBuyVolume: Long,
        @l34("indSellNum")
        var indSellNum: Int,
        @l34("indSellVolume")
        var indSellVolume: Long,
        @l34("insBuyNum")
        var insBuyNum: Int,
        @l34("insBuyVolume")
        var insBuyVolume: Long,
        @l34("insSellNum")
        var insSellNum: Int,
        @l34("insSellVolume")
        var insSellVolume: Long,
        @l34("totalBuyCount")
        var totalBuyCount: Int,
        @l34("totalSellCount")
        var totalSellCount: Int,
        @l34("totalBuyVolume")
        var totalBuyVolume: Long,
        @l34("totalSellVolume")
        var totalSellVolume: Long,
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
        var avgVol1m: Double,
        @l34("eps")
        var eps: Float,
        @l34("pe")
        var pe: Float,
        @l34("gpe")
        var gpe: Float,
        @l34("psr")
        var psr: Float,
        @l34("floatPercent")
        var floatPercent: Float,
        @l34("fDate")
        var fDate: String,
        @l34("ic")
        var ic: String,
        @l34("sc")
        var sc: String,
        @l34("stateCode")
        var stateCode: Int,
        @l34("nav")
        var nav: Int,
        @l34("navt")
        var navt: String?,
        @l34("modified_date")
        var modified_date: Date,
        @l34("chart6")
        var chart: ArrayList<ChartService.ChartValue>,
        @l34("checkForNavasan")
        var checkForNavasan: Boolean?,
        @l34("dayChart")
        var dayChart: DayChart?,
        @l34("alarmCount")
        var alarmCount: Int?,
        @l34("noteCount")
        var noteCount: Int?,
        @l34("isMarketOpen")
        var isMarketOpen: Boolean?,
        @l34("codal_name")
        var codal_name: String?,
        @l34("sectorName")
        var sectorName: String?,
        @l34("signals")
        var signals: InstrumentSignals?,
        @l34("d")
        var duplicated: BlockService.Block?,
        @l34("news")
        var news: ArrayList<NewsService.News>?,
        @l34("notFound")
        var notFound: Boolean?,
        @l34("P0W1")
        var p0w1: Int,
        @l34("P0M1")
        var p0m1: Int,
        @l34("P0M3")
        var p0m3: Int,
        @l34("P0M6")
        var p0m6: Int,
        @l34("P0Y1")
        var p0y1: Int,
        @l34("P0Y2")
        var p0y2: Int,
        @l34("P1W1")
        var oneWeekOneReturn: Int,
        @l34("P1M1")
        var oneMonthOneReturn: Int,
        @l34("P1M3")
        var oneMonthThreeReturn: Int,
        @l34("P1M6")
        var oneMonthSixReturn: Int,
        @l34("P1Y1")
        var oneYearOneReturn: Int,
        @l34("P1Y2")
        var oneYearTwoReturn: Int,
        @l34("P2W1")
        var p2w1: Int,
        @l34("P2M1")
        var p2m1: Int,
        @l34("P2M3")
        var p2m3: Int,
        @l34("P2M6")
        var p2m6: Int,
        @l34("P2Y1")
        var p2y1: Int,
        @l34("P2Y2")
        var p2y2: Int,
        @l34("predict")
        var predict: Prediction?,
        @l34("option")
        var option: OptionInfo?,
        @l34("hasOption")
        var hasOption: Boolean,
        @l34("paramsOption")
        var paramsOption: Boolean,
        @l34("cid")
        var cid: Int,
        @l34("indBuyerPowerChart")
        var indBuyerPowerChart: ArrayList<IndBuyerPowerChart>?,
    ) {

        // The argument is the price being compared; this.price is the reference the change is
        // measured against.
        fun getChangePercent(price: Int): Float {
            // A zero stored price returns 0f straight away, so gx.b never gets zero as its second
            // argument. Otherwise the change is the argument minus the stored price, and gx.b's
            // result is divided by 100f.
            return if (this.price == 0) 0f else gx.b(
                price - this.price,
                this.price,
                10000f
            ) / 100f
        }
    }

    /**
     * The helpers here are called on the interface name, with no implementation instance needed.
     */
    companion object {
        // Builds a chart response from the TSE data, leaving every indicator value at zero.
        fun map(tseData: ChartListResponse): ChartResponse? {
            // One instance fills every indicator slot, so all of those slots refer to the same
            // object.
            val zero = Indicators.IndicatorValue(0.0, 0.0)
            // Arguments are positional, so their order must match ChartResponse's constructor
            // exactly. Null series become empty lists and a null map becomes an empty map. The
            // result is never null, even though the declared return type allows it.
            return ChartResponse(
                tseData.time,
                tseData.open,
                tseData.volume,
                tseData.close,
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
}
