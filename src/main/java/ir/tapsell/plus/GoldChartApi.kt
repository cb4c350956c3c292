package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Gold server: the gold chart's bars (GoldChartActivity, ChartDataCallback), written from its
 * callers: count bars of the given minutes each, between from and to (seconds).
 */
interface GoldChartApi {
    @GET("public/chart/history")
    fun getHistory(
        @Query("resolution") minutes: Int,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("count") count: Int
    ): Call<HistoryResult>

    /** One bar: time (seconds), open, close, high, low (rial per gram) and volume (grams). */
    class Bar(
        @field:SerializedName("a") var time: Long,
        @field:SerializedName("b") var open: Long,
        @field:SerializedName("c") var close: Long,
        @field:SerializedName("d") var high: Long,
        @field:SerializedName("e") var low: Long,
        @field:SerializedName("g") var volume: Float
    )

    class HistoryResult(@field:SerializedName("a") var bars: ArrayList<Bar>?)
}
