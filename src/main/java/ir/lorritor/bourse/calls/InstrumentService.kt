package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface InstrumentService {
    /**
     * Performance snapshot for a single instrument.
     */
    data class CompareEfficiency(
        @l34("id")
        var id : String,
        @l34("last")
        var last: Long,
        @l34("P0W1")
        var P0W1: Long,
        @l34("P0M1")
        var P0M1: Long,
        @l34("P0M3")
        var P0M3: Long,
        @l34("P0M6")
        var P0M6: Long,
        @l34("P0Y1")
        var P0Y1: Long,
        @l34("P0Y2")
        var P0Y2: Long,
        @l34("P1W1")
        var P1W1: Long,
        @l34("P1M1")
        var P1M1: Long,
        @l34("P1M3")
        var P1M3: Long,
        @l34("P1M6")
        var P1M6: Long,
        @l34("P1Y1")
        var P1Y1: Long,
        @l34("P1Y2")
        var P1Y2: Long,
        @l34("P2W1")
        var P2W1: Long,
        @l34("P2M1")
        var P2M1: Long,
        @l34("P2M3")
        var P2M3: Long,
        @l34("P2M6")
        var P2M6: Long,
        @l34("P2Y1")
        var P2Y1: Long,
        @l34("P2Y2")
        var P2Y2: Long)

    /**
     * Response for comparing efficiency across instruments.
     */
    data class CompareEfficiencyResult(
        @l34("result")
        var result:Boolean,
        @l34("message")
        var message: String,
        @l34("industry")
        var industry: CompareEfficiency,
        @l34("bourse")
        var bourse: CompareEfficiency,
        @l34("farabourse")
        var farabourse: CompareEfficiency,
        @l34("dollar")
        var dollar: CompareEfficiency,
        @l34("coinemam")
        var coinemam: CompareEfficiency,
        @l34("goldons")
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
        @l34("t")
        var t: ArrayList<Long>,
        @l34("c")
        var c: ArrayList<Int>,
        @l34("v")
        var v: ArrayList<Long>,
        @l34("o")
        var o: ArrayList<Int>,
        @l34("l")
        var l: ArrayList<Int>,
        @l34("h")
        var h: ArrayList<Int>)
}
