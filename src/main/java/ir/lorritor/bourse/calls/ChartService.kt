package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

interface ChartService {

    data class ChartValue(
        @field:l34("time") var time: Long,
        @field:l34("value") var value: Float,
    )

    data class Industry(
        var name: String, var id: String, var sc: String, var money: Long? = null,
        var membership: Boolean = false, var message: String? = null
    )

    /**
     * The annotation keys are the wire names, so "n", "t" and "tseVal" must stay even though the
     * Kotlin properties are renamed.
     */
    data class Info(
        @field:l34("bazar") var bazar: String,
        @field:l34("time") var time: String,
        @field:l34("status") var status: String,
        @field:l34("value") var value: Float,
        @field:l34("diff") var diff: Float,
        @field:l34("perDiff") var perDiff: Float,
        @field:l34("CHART") var CHART: ArrayList<ChartValue>,
        @field:l34("marketStatus") var marketStatus: ArrayList<ChartValue>?,
        @field:l34("marketStatusMembership") var marketStatusMembership: Boolean,
        @field:l34("marketStatusMembershipMessage1") var marketStatusMembershipMessage1: String?,
        @field:l34("marketStatusMembershipMessage2") var marketStatusMembershipMessage2: String?,
        @field:l34("holiday") var holiday: Boolean,
        @field:l34("modified_date") var modified_date: Date,
        @field:l34("volume") var volume: Long,
        @field:l34("buyQueueCount") var buyQueueCount: Int,
        @field:l34("sellQueueCount") var sellQueueCount: Int,
        @field:l34("positiveCount") var positiveCount: Int,
        @field:l34("negativeCount") var negativeCount: Int,
        @field:l34("n") var tradeCount: Int,
        @field:l34("t") var tradeValue: Long,
        @field:l34("tseVal") var tseValue: Long,

        ) {
        // Every space is replaced, not only the first, so "a b c" becomes "a - b - c".
        val formattedTime get() = time.replace(" ", " - ")
        // Exact, case-sensitive match: any other status, including "open", reads as closed.
        val isOpen get() = status == "OPEN"
    }

    /**
     * Sends bazar as "i" and index as "o". The returned Call does nothing until executed or
     * enqueued.
     */
    @GET("v2/stock/info")
    fun fetchStockInfo(
        @Query("i") bazar: String,
        @Query("o") index: Int
    ): Call<Info>

}
