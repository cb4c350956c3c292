/*
 * Declares a Retrofit endpoint and the Gson-mapped classes for its chart-pattern response. Calling
 * fetchPatterns gives a PatternsResult that holds a list of Pattern objects. Each Pattern has
 * instrument fields and a Flag made of chart values and two Line records. Pattern turns its
 * numeric type into a PatternType and formats its creation date through Helpers.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList
import java.util.Date

interface PatternsApi {

    /**
     * Returns an unexecuted Retrofit Call, so no request is sent until the caller executes or
     * enqueues it.
     */
    @GET("v2/patterns")
    fun fetchPatterns(@Query("type") type: Int): Call<PatternsResult>

    /**
     * The limit and limitMessage fields are declared nullable, unlike the patterns list.
     */
    data class PatternsResult(
        @SerializedName("patterns") var patterns: ArrayList<Pattern>,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("limitMessage") var limitMessage: String?
    )

    data class Pattern(
        @SerializedName("type") var type: Int, // mapped to a PatternType by getPatternType
        @SerializedName("id") var id: String,
        @SerializedName("flag") var flag: Flag,
        @SerializedName("created_date") var createdDate: Date,
        @SerializedName("instrument_name") var instrumentName: String,
        @SerializedName("instrument_fName") var instrumentFName: String,
        @SerializedName("instrument_fp") var instrumentFp: Int,
        @SerializedName("instrument_hap") var instrumentHap: Int,
        @SerializedName("instrument_hp") var instrumentHp: Int,
        @SerializedName("instrument_lap") var instrumentLap: Int,
        @SerializedName("instrument_lp") var instrumentLp: Int,
        @SerializedName("instrument_ltp") var instrumentLtp: Int,
        @SerializedName("instrument_p") var instrumentP: Int,
        @SerializedName("instrument_modified_date") var instrumentModifiedDate: Date,
    ) {
        // Unknown type values fall back to TRIANGLE
        fun getPatternType(): PatternType {
            // Codes 1 to 4 match the type values in PatternType, so TRIANGLE's own code 0 is
            // reached only through the else branch.
            return when (type) {
                1 ->
                    PatternType.FALLINGWEDGE
                2 ->
                    PatternType.RISINGWEDGE
                3 ->
                    PatternType.PENNANT
                4 ->
                    PatternType.FLAG
                else ->
                    PatternType.TRIANGLE
            }

        }

        // Passes the date and the literal pattern string to Helpers.formatDate and returns its
        // result unchanged.
        fun getFormattedCreatedDate(): String {
            return Helpers.formatDate(
                createdDate,
                "Y/m/d"
            )
        }

    }

    data class Flag(
        @SerializedName("chart") var chart: ArrayList<ChartService.ChartValue>,
        @SerializedName("high") var high: Line,
        @SerializedName("low") var low: Line
    )

    data class Line(
        @SerializedName("a") var a: Double,
        @SerializedName("b") var b: Double
    )

    /**
     * The title is the display text, and type is the numeric code that getPatternType maps back to
     * each entry.
     */
    enum class PatternType(val title: String, val type: Int) {
        PENNANT("پرچم مثلثی (Pennant)", 3),
        FLAG("پرچم مستطیلی (Flag)", 4),
        FALLINGWEDGE("کنج نزولی (Falling Wedge)", 1),
        RISINGWEDGE("کنج صعودی (Rising Wedge)", 2),
        TRIANGLE("مثلث (Triangle)", 0)
    }

}
