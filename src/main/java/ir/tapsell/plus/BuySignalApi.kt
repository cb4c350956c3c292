/*
 * Declares a Retrofit endpoint that fetches buy signals for an optional date range, plus the
 * Gson-mapped types its JSON response is read into. A call yields a BuySignalResult holding the
 * signal list, a countTrial number and an optional limitMessage. Each BuySignal carries prices,
 * instrument fields and an enterDate kept as a Long. Callers run the returned Call themselves.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BuySignalApi {

    @GET("v2/signals/buy")
    fun fetchBuySignals(
        @Query("startDate") startDate: Date?,
        @Query("endDate") endDate: Date?
    ): Call<BuySignalResult>

    data class BuySignalResult(

        @SerializedName("buySignals")
        var buySignals: ArrayList<BuySignal>,

        @SerializedName("countTrial")
        var countTrial: Int,

        @SerializedName("limitMessage")
        var limitMessage: String?

    ) {
        // Matches the shape of a data class's generated toString, listing every constructor
        // property.
        override fun toString(): String {
            return "BuySignalResult(buySignals=$buySignals, countTrial=$countTrial, limitMessage=$limitMessage)"
        }
    }

    /**
     * Gson fills these properties by reflection, so a missing JSON key can leave one null despite
     * its non-null Kotlin type.
     */
    data class BuySignal(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("enterDate")
        var enterDate: Long,
        @SerializedName("enterPrice")
        var enterPrice: Int,
        @SerializedName("maxPrice")
        var maxPrice: Int,
        @SerializedName("minPrice")
        var minPrice: Int,
        @SerializedName("type")
        var type: Int,
        @SerializedName("instrument_fp")
        var instrument_fp: Int,
        @SerializedName("instrument_hap")
        var instrument_hap: Int,
        @SerializedName("instrument_hp")
        var instrument_hp: Int,
        @SerializedName("instrument_lap")
        var instrument_lap: Int,
        @SerializedName("instrument_lp")
        var instrument_lp: Int,
        @SerializedName("instrument_ltp")
        var instrument_ltp: Int,
        @SerializedName("instrument_p")
        var instrument_p: Int,
        @SerializedName("instrument_fname")
        var instrument_fname: String
    ) {
        /**
         * Reads enterDate as milliseconds since the epoch, as Date(Long) does, and passes the
         * pattern string unchanged to Helpers.formatDate.
         */
        fun formatEnterDate(): String = Helpers.formatDate(Date(enterDate), "y/m/d H:i:s")

        override fun toString(): String {
            return "BuySignal(id=$id, name=$name, created_date=$created_date, enterDate=$enterDate, enterPrice=$enterPrice, maxPrice=$maxPrice, minPrice=$minPrice, type=$type, instrument_fp=$instrument_fp, instrument_hap=$instrument_hap, instrument_hp=$instrument_hp, instrument_lap=$instrument_lap, instrument_lp=$instrument_lp, instrument_ltp=$instrument_ltp, instrument_p=$instrument_p, instrument_fname=$instrument_fname)"
        }
    }
}
