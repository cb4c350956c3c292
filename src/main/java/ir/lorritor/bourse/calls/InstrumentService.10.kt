package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34

import java.util.ArrayList
import java.util.HashMap

interface InstrumentService {

    /**
     * Every property is a non-null var with no default, so construction needs all 23 values. The
     * shown code does not check that the lists have equal lengths.
     */
    data class TseData(
        @l34("time")
        var time: ArrayList<Long>,
        @l34("close")
        var close: ArrayList<Float>,
        @l34("volume")
        var volume: ArrayList<Long>,
        @l34("open")
        var open: ArrayList<Float>,
        @l34("low")
        var low: ArrayList<Float>,
        @l34("high")
        var high: ArrayList<Float>,
        @l34("finalP")
        var finalP: ArrayList<Float>,
        @l34("yesterdayP")
        var yesterdayP: ArrayList<Float>,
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
        var map: HashMap<Int, Float>
    )
}
