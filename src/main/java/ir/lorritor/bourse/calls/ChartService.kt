/*
 * Declares a Retrofit endpoint that fetches market information for one bazar and index, along with
 * the Gson-mapped models it returns. Info carries the headline value, its change, trade counts and
 * a CHART series of ChartValue points. Two computed properties derive display text and open state
 * from raw strings.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

interface ChartService {

    /**
     * Each point pairs a Long time with a Float value, and Gson fills both from the annotated JSON
     * keys.
     */
    data class ChartValue(
        @field:SerializedName("time") var time: Long,
        @field:SerializedName("value") var value: Float,
    )

    /**
     * It has no SerializedName annotations, so Gson matches JSON keys to the property names
     * exactly. money and message default to null.
     */
    data class Industry(
        var name: String, var id: String, var sc: String, var money: Long? = null,
        var membership: Boolean = false, var message: String? = null
    )

    /**
     * The short JSON keys n, t and tseVal map to tradeCount, tradeValue and tseValue. marketStatus
     * and both membership messages may be null.
     */
    data class Info(
        @field:SerializedName("bazar") var bazar: String,
        @field:SerializedName("time") var time: String,
        @field:SerializedName("status") var status: String,
        @field:SerializedName("value") var value: Float,
        @field:SerializedName("diff") var diff: Float,
        @field:SerializedName("perDiff") var perDiff: Float,
        @field:SerializedName("CHART") var CHART: ArrayList<ChartValue>,
        @field:SerializedName("marketStatus") var marketStatus: ArrayList<ChartValue>?,
        @field:SerializedName("marketStatusMembership") var marketStatusMembership: Boolean,
        @field:SerializedName("marketStatusMembershipMessage1") var marketStatusMembershipMessage1: String?,
        @field:SerializedName("marketStatusMembershipMessage2") var marketStatusMembershipMessage2: String?,
        @field:SerializedName("holiday") var holiday: Boolean,
        @field:SerializedName("modified_date") var modified_date: Date,
        @field:SerializedName("volume") var volume: Long,
        @field:SerializedName("buyQueueCount") var buyQueueCount: Int,
        @field:SerializedName("sellQueueCount") var sellQueueCount: Int,
        @field:SerializedName("positiveCount") var positiveCount: Int,
        @field:SerializedName("negativeCount") var negativeCount: Int,
        @field:SerializedName("n") var tradeCount: Int,
        @field:SerializedName("t") var tradeValue: Long,
        @field:SerializedName("tseVal") var tseValue: Long,

        ) {
        /**
         * It replaces every space, so "a b" becomes "a - b" and two spaces give two separators.
         */
        val formattedTime get() = time.replace(" ", " - ")
        /**
         * The comparison is exact and case-sensitive, so "open" or any other value reads as
         * closed.
         */
        val isOpen get() = status == "OPEN"
    }

    /**
     * The path resolves against the Retrofit base URL, and bazar and index are sent as query
     * parameters i and o. The returned Call does nothing until it is executed or enqueued.
     */
    @GET("v2/stock/info")
    fun fetchStockInfo(
        @Query("i") bazar: String,
        @Query("o") index: Int
    ): Call<Info>

}
