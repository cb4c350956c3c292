package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList
import java.util.Date

interface PatternsApi {

    /**
     * Only builds the request; nothing is sent until the caller executes or enqueues the Call. The
     * type argument goes out as the "type" query parameter.
     */
    @GET("v2/patterns")
    fun fetchPatterns(@Query("type") type: Int): Call<PatternsResult>

    /**
     * limit and limitMessage are nullable, so callers must handle a response that carries neither.
     */
    data class PatternsResult(
        @l34("patterns") var patterns: ArrayList<Pattern>,
        @l34("limit") var limit: Int?,
        @l34("limitMessage") var limitMessage: String?
    )

    data class Pattern(
        @l34("type") var type: Int, // mapped to a PatternType by getPatternType
        @l34("id") var id: String,
        @l34("flag") var flag: Flag,
        @l34("created_date") var createdDate: Date,
        @l34("instrument_name") var instrumentName: String,
        @l34("instrument_fName") var instrumentFName: String,
        @l34("instrument_fp") var instrumentFp: Int,
        @l34("instrument_hap") var instrumentHap: Int,
        @l34("instrument_hp") var instrumentHp: Int,
        @l34("instrument_lap") var instrumentLap: Int,
        @l34("instrument_lp") var instrumentLp: Int,
        @l34("instrument_ltp") var instrumentLtp: Int,
        @l34("instrument_p") var instrumentP: Int,
        @l34("instrument_modified_date") var instrumentModifiedDate: Date,
    ) {
        // Unknown type values fall back to TRIANGLE
        fun getPatternType(): PatternType {
            // Only 1 to 4 select distinct types; 0, negative values and anything above 4 all yield
            // TRIANGLE.
            return when (type) {
                1 ->
                    PatternType.FALLINGWEDGE
                2 ->
                    PatternType.RISINGWEDGE
                3 ->
                    PatternType.FLAG
                4 ->
                    PatternType.PENNANT
                else ->
                    PatternType.TRIANGLE
            }

        }

        fun getFormattedCreatedDate(): String {
            return Helpers.formatDate(
                createdDate,
                "Y/m/d"
            )
        }

    }

    data class Flag(
        @l34("chart") var chart: ArrayList<ChartService.ChartValue>,
        @l34("high") var high: Line,
        @l34("low") var low: Line
    )

    data class Line(
        @l34("a") var a: Double,
        @l34("b") var b: Double
    )

    /**
     * title holds a Persian label followed by the English name in parentheses.
     */
    enum class PatternType(val title: String, val type: Int) {
        PENNANT("پرچم مثلثی (Pennant)", 3),
        FLAG("پرچم مستطیلی (Flag)", 4),
        FALLINGWEDGE("کنج نزولی (Falling Wedge)", 1),
        RISINGWEDGE("کنج صعودی (Rising Wedge)", 2),
        TRIANGLE("مثلث (Triangle)", 0)
    }

}
