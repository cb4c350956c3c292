package ir.lorritor.bourse.calls

import ir.lorritor.bourse.calls.ChartLines.Line
import ir.tapsell.plus.k4
import com.google.gson.annotations.SerializedName as l34
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import retrofit2.Call
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime from its annotations, which supply the path and
 * query layout.
 */
interface InstrumentService {

    fun ressupHistory(
        @Query("i") id: String,
        @Query("th") th: Boolean = false,
        @Query("w") w: Boolean = false,
        @Query("m") m: Int? = null,
        @Query("st") st: Long? = null,
        @Query("et") et: Long? = null
    ): Call<ChartResponse>

    // Price series with their support and resistance lines, as returned by ressupHistory.
    class ChartResponse(
        @l34("time")
        var times: ArrayList<Long>,

        @l34("price")
        var prices: ArrayList<Float>,

        @l34("vol")
        var volumes: ArrayList<Long>,

        @l34("open")
        var opens: ArrayList<Float>,

        @l34("min")
        var mins: ArrayList<Float>,

        @l34("max")
        var maxes: ArrayList<Float>,

        @l34("sLine30")
        var sLine30: Line,

        @l34("rLine30")
        var rLine30: Line,

        @l34("sLine60")
        var sLine60: Line,

        @l34("rLine60")
        var rLine60: Line,

        @l34("sLine90")
        var sLine90: Line,

        @l34("rLine90")
        var rLine90: Line,

        @l34("sLine180")
        var sLine180: Line,

        @l34("rLine180")
        var rLine180: Line,

        @l34("sLine270")
        var sLine270: Line,

        @l34("rLine270")
        var rLine270: Line,

        @l34("sLine360")
        var sLine360: Line,

        @l34("rLine360")
        var rLine360: Line,

        @l34("sLine720")
        var sLine720: Line,

        @l34("rLine720")
        var rLine720: Line,

        @l34("limit")
        var limit: Int? = null,

        @l34("limitOption")
        var limitOption: String? = null,

        @l34("finalPrice")
        var finalPrices: ArrayList<Float>,

        @l34("value")
        var values: ArrayList<Double>,

        @l34("number")
        var numbers: ArrayList<Int>,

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
        var m2: TreeMap<Long, k4>? = null,

        @l34("sLine30Log")
        var sLine30Log: Line,

        @l34("rLine30Log")
        var rLine30Log: Line,

        @l34("sLine60Log")
        var sLine60Log: Line,

        @l34("rLine60Log")
        var rLine60Log: Line,

        @l34("sLine90Log")
        var sLine90Log: Line,

        @l34("rLine90Log")
        var rLine90Log: Line,

        @l34("sLine180Log")
        var sLine180Log: Line,

        @l34("rLine180Log")
        var rLine180Log: Line,

        @l34("sLine270Log")
        var sLine270Log: Line,

        @l34("rLine270Log")
        var rLine270Log: Line,

        @l34("sLine360Log")
        var sLine360Log: Line,

        @l34("rLine360Log")
        var rLine360Log: Line,

        @l34("sLine720Log")
        var sLine720Log: Line,

        @l34("rLine720Log")
        var rLine720Log: Line
    ) {

        // Fields are compared by value in declaration order, and the first mismatch returns false.
        // The lists use ArrayList.equals, which compares element by element, so order and length
        // both count.
        override fun equals(other: Any?): Boolean {
            // This identity shortcut skips comparing every list when both references are the same
            // object.
            if (this === other) return true
            // Kotlin classes are final unless marked open, so this accepts only a ChartResponse
            // and equality stays symmetric.
            if (other !is ChartResponse) return false
            if (times != other.times) return false
            // Boxed Float equality compares bit patterns, so NaN equals NaN but 0.0f differs from
            // -0.0f. The same applies to the other Float and Double lists.
            if (prices != other.prices) return false
            if (volumes != other.volumes) return false
            if (opens != other.opens) return false
            if (mins != other.mins) return false
            if (maxes != other.maxes) return false
            // Whether two Line values match depends entirely on Line's own equals.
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
            // The == on nullable values treats two nulls as equal, and a null is never equal to a
            // set value.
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
            // Map equality compares entry sets, so insertion order is ignored.
            if (map != other.map) return false
            // Two null m2 values are equal. Otherwise entries are matched by key, and the values
            // rely on k4's equals.
            if (m2 != other.m2) return false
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

        // The output prints every element of every list, so its length grows with the series
        // length.
        override fun toString(): String {
            // The labels follow the serialized key names (time, price, vol, finalPrice and so on),
            // not the property names, and the prefix is "ResSup".
            return "ResSup(time=$times, " +
                    "price=$prices, " +
                    "vol=$volumes, " +
                    "open=$opens, " +
                    "min=$mins, " +
                    "max=$maxes, " +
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
                    "map=$map, " +
                    "m2=$m2, " +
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
     * An empty companion still lets extension members be declared on InstrumentService.Companion.
     */
    companion object
}
