package ir.lorritor.bourse.calls

import ir.lorritor.bourse.calls.ResSup.Line
import ir.tapsell.plus.k4
import com.google.gson.annotations.SerializedName as l34

import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

import retrofit2.Call
import retrofit2.http.Query

interface InstrumentService {

    companion object

    /**
     * Retrofit leaves out any query parameter whose value is null, so m, st and et are sent only
     * when given, while th and w are always sent, as false by default.
     */
    fun ressupHistory(
        @Query("i") id: String,
        @Query("th") th: Boolean = false,
        @Query("w") w: Boolean = false,
        @Query("m") m: Int? = null,
        @Query("st") st: Long? = null,
        @Query("et") et: Long? = null
    ): Call<ChartResponse>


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

        //Log Line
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
        var rLine720Log: Line,
    ) {
        // Overrides the generated hash but still covers every constructor property, so objects
        // equal under the generated equals always get equal hashes. A property added to the
        // constructor should be added here too; leaving it out keeps the contract but makes more
        // instances collide. All properties are vars, so reassigning one or changing a list or map
        // changes the hash, and an instance used as a key in a hash-based collection must not
        // change while it is stored there.
        override fun hashCode(): Int {
            // Each step multiplies the running value by 31 and adds the next hash, wrapping
            // silently on Int overflow. With a time hash of 1 and a price hash of 2, result is 31
            // * 1 + 2 = 33 after the next line.
            var result = time.hashCode()
            result = 31 * result + price.hashCode()
            result = 31 * result + vol.hashCode()
            result = 31 * result + open.hashCode()
            result = 31 * result + min.hashCode()
            result = 31 * result + max.hashCode()
            result = 31 * result + sLine30.hashCode()
            result = 31 * result + rLine30.hashCode()
            result = 31 * result + sLine60.hashCode()
            result = 31 * result + rLine60.hashCode()
            result = 31 * result + sLine90.hashCode()
            result = 31 * result + rLine90.hashCode()
            result = 31 * result + sLine180.hashCode()
            result = 31 * result + rLine180.hashCode()
            result = 31 * result + sLine270.hashCode()
            result = 31 * result + rLine270.hashCode()
            result = 31 * result + sLine360.hashCode()
            result = 31 * result + rLine360.hashCode()
            result = 31 * result + sLine720.hashCode()
            result = 31 * result + rLine720.hashCode()
            // An Int hashes to its own value, so a null limit and a limit of 0 contribute the
            // same.
            result = 31 * result + (limit ?: 0)
            result = 31 * result + (limitOption?.hashCode() ?: 0)
            result = 31 * result + finalPrice.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + number.hashCode()
            result = 31 * result + indSellNumber.hashCode()
            result = 31 * result + indBuyNumber.hashCode()
            result = 31 * result + indSellVolume.hashCode()
            result = 31 * result + indBuyVolume.hashCode()
            result = 31 * result + indSellValue.hashCode()
            result = 31 * result + indBuyValue.hashCode()
            result = 31 * result + insSellNumber.hashCode()
            result = 31 * result + insBuyNumber.hashCode()
            result = 31 * result + insSellVolume.hashCode()
            result = 31 * result + insBuyVolume.hashCode()
            result = 31 * result + insSellValue.hashCode()
            result = 31 * result + insBuyValue.hashCode()
            // A map's hash is the sum of its entry hashes, so entry order does not matter here,
            // while the list hashes above depend on element order.
            result = 31 * result + map.hashCode()
            // A missing m2 contributes 0, the same as an empty map.
            result = 31 * result + (m2?.hashCode() ?: 0)
            result = 31 * result + sLine30Log.hashCode()
            result = 31 * result + rLine30Log.hashCode()
            result = 31 * result + sLine60Log.hashCode()
            result = 31 * result + rLine60Log.hashCode()
            result = 31 * result + sLine90Log.hashCode()
            result = 31 * result + rLine90Log.hashCode()
            result = 31 * result + sLine180Log.hashCode()
            result = 31 * result + rLine180Log.hashCode()
            result = 31 * result + sLine270Log.hashCode()
            result = 31 * result + rLine270Log.hashCode()
            result = 31 * result + sLine360Log.hashCode()
            result = 31 * result + rLine360Log.hashCode()
            result = 31 * result + sLine720Log.hashCode()
            result = 31 * result + rLine720Log.hashCode()
            return result
        }
    }
}
