package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import ir.tapsell.plus.k4
import java.util.TreeMap

interface InstrumentService {

    /**
     * bullish and bearish are the only nullable fields here, so readers must handle them being
     * absent. Every property is a var and feeds the generated equals and hashCode, so changing one
     * after the object is used as a hash key makes it unreachable there.
     */
    data class PredictResult (

        @l34("result")
        var result : Boolean,

        @l34("message")
        var message : String,

        @l34("bullish")
        var bullish : Int?,

        @l34("bearish")
        var bearish : Int?,

        @l34("me")
        var me : Int,

        @l34("day")
        var day : String,

        @l34("close")
        var close : Boolean,

        @l34("hide")
        var hide : Boolean

    )

    /**
     * Each series is a separate list, and nothing here checks that their sizes match. m2 is a
     * TreeMap, so it iterates in ascending Long key order, while map is a HashMap with no set
     * order. Support and resistance lines come for seven windows, 30 to 720, each both plain and
     * with the Log suffix. Only limit, limitOption and m2 may be null.
     */
    data class ChartResponse(

        @l34("time")
        var time: ArrayList<Long>,

        @l34("price")
        var price: ArrayList<Float>,

        @l34("vol")
        var vol: ArrayList<Long>,

        @l34("open")
        var open: ArrayList<Float>,

        @l34("min")
        var min: ArrayList<Float>,

        @l34("max")
        var max: ArrayList<Float>,

        @l34("sLine30")
        var sLine30: PatternsApi.Line,

        @l34("rLine30")
        var rLine30: PatternsApi.Line,

        @l34("sLine60")
        var sLine60: PatternsApi.Line,

        @l34("rLine60")
        var rLine60: PatternsApi.Line,

        @l34("sLine90")
        var sLine90: PatternsApi.Line,

        @l34("rLine90")
        var rLine90: PatternsApi.Line,

        @l34("sLine180")
        var sLine180: PatternsApi.Line,

        @l34("rLine180")
        var rLine180: PatternsApi.Line,

        @l34("sLine270")
        var sLine270: PatternsApi.Line,

        @l34("rLine270")
        var rLine270: PatternsApi.Line,

        @l34("sLine360")
        var sLine360: PatternsApi.Line,

        @l34("rLine360")
        var rLine360: PatternsApi.Line,

        @l34("sLine720")
        var sLine720: PatternsApi.Line,

        @l34("rLine720")
        var rLine720: PatternsApi.Line,

        @l34("limit")
        var limit: Int?,

        @l34("limitOption")
        var limitOption: String?,

        @l34("finalPrice")
        var finalPrice: ArrayList<Float>,

        @l34("value")
        var value: ArrayList<Double>,

        @l34("number")
        var number: ArrayList<Int>,

        @l34("indSellNumber")
        var indSellNumber: ArrayList<Int>,

        @l34("indBuyNumber")
        var indBuyNumber: ArrayList<Int>,

        @l34("indSellVolume")
        var indSellVolume: ArrayList<Long>,

        @l34("indBuyVolume")
        var indBuyVolume: ArrayList<Long>,

        @l34("indSellValue")
        var indSellValue: ArrayList<Double>,

        @l34("indBuyValue")
        var indBuyValue: ArrayList<Double>,

        @l34("insSellNumber")
        var insSellNumber: ArrayList<Int>,

        @l34("insBuyNumber")
        var insBuyNumber: ArrayList<Int>,

        @l34("insSellVolume")
        var insSellVolume: ArrayList<Long>,

        @l34("insBuyVolume")
        var insBuyVolume: ArrayList<Long>,

        @l34("insSellValue")
        var insSellValue: ArrayList<Double>,

        @l34("insBuyValue")
        var insBuyValue: ArrayList<Double>,

        @l34("map")
        var map: HashMap<Int, Float>,

        @l34("m2")
        var m2: TreeMap<Long, k4>?,

        @l34("sLine30Log")
        var sLine30Log: PatternsApi.Line,

        @l34("rLine30Log")
        var rLine30Log: PatternsApi.Line,

        @l34("sLine60Log")
        var sLine60Log: PatternsApi.Line,

        @l34("rLine60Log")
        var rLine60Log: PatternsApi.Line,

        @l34("sLine90Log")
        var sLine90Log: PatternsApi.Line,

        @l34("rLine90Log")
        var rLine90Log: PatternsApi.Line,

        @l34("sLine180Log")
        var sLine180Log: PatternsApi.Line,

        @l34("rLine180Log")
        var rLine180Log: PatternsApi.Line,

        @l34("sLine270Log")
        var sLine270Log: PatternsApi.Line,

        @l34("rLine270Log")
        var rLine270Log: PatternsApi.Line,

        @l34("sLine360Log")
        var sLine360Log: PatternsApi.Line,

        @l34("rLine360Log")
        var rLine360Log: PatternsApi.Line,

        @l34("sLine720Log")
        var sLine720Log: PatternsApi.Line,

        @l34("rLine720Log")
        var rLine720Log: PatternsApi.Line,
    )

    /**
     * volume is a Long, while num and value are Int, so value tops out at Int.MAX_VALUE
     * (2,147,483,647).
     */
    data class Queue(

        @l34("num")
        var num: Int,

        @l34("value")
        var value: Int,

        @l34("volume")
        var volume: Long
    )
}
