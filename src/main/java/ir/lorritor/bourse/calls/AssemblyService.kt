/*
 * Declares a Retrofit GET for assemblies that yields an AssemblyResult, whose list holds
 * AssemblyInstrument records that Gson fills from the response JSON by their SerializedName keys.
 * Each instrument also offers two read-only derived values: a Persian market label chosen from
 * bazar, and modified_date turned into text by Helpers.Factory.formatDate.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import java.util.Date

interface AssemblyService {
    /**
     * The path resolves against the Retrofit base URL; the returned Call runs only when executed
     * or enqueued, and a Call can run once, so repeat requests need a new call or a clone.
     */
    @GET("v2/stock/assemblies")
    fun fetchAssemblies(): Call<AssemblyResult>

    /**
     * Every SerializedName key equals its property name; rename both together.
     */
    data class AssemblyInstrument(
        @field:SerializedName("_id") var _id: String,
        @field:SerializedName("bazar") var bazar: String,
        @field:SerializedName("id") var id: String,
        @field:SerializedName("instrument_id") var instrument_id: String,
        @field:SerializedName("name") var name: String,
        @field:SerializedName("fName") var fName: String,
        @field:SerializedName("state") var state: Boolean,
        @field:SerializedName("stateCode") var stateCode: Int,
        @field:SerializedName("fp") var fp: Int,
        @field:SerializedName("hap") var hap: Int,
        @field:SerializedName("hp") var hp: Int,
        @field:SerializedName("lap") var lap: Int,
        @field:SerializedName("lp") var lp: Int,
        @field:SerializedName("ltp") var ltp: Int,
        @field:SerializedName("p") var p: Int,
        @field:SerializedName("op") var op: Int,
        @field:SerializedName("ttn") var ttn: Int,
        @field:SerializedName("ttv") var ttv: Long,
        @field:SerializedName("baseVolume") var baseVolume: Long,
        @field:SerializedName("numberOfStock") var numberOfStock: Long,
        @field:SerializedName("E2Y") var E2Y: Float,
        @field:SerializedName("E365") var E365: Float,
        @field:SerializedName("E180") var E180: Float,
        @field:SerializedName("E90") var E90: Float,
        @field:SerializedName("E30") var E30: Float,
        @field:SerializedName("avgVolume") var avgVolume: Double,
        @field:SerializedName("avgVol1m") var avgVol1m: Double,
        @field:SerializedName("eps") var eps: Float,
        @field:SerializedName("pe") var pe: Float,
        @field:SerializedName("gpe") var gpe: Float,
        @field:SerializedName("floatPercent") var floatPercent: Float,
        @field:SerializedName("fDate") var fDate: String,
        @field:SerializedName("modified_date") var modified_date: Date,
        @field:SerializedName("date") var date: String,
        @field:SerializedName("type") var type: String,
        @field:SerializedName("agenda") var agenda: String,
    ) {

        // The value has no backing field, so it is recomputed from bazar on each read and is not
        // part of the Gson-mapped data.
        val marketName: String
            get() {
                // Matching is exact and case-sensitive: "ExchangeStock" gives "بورس", while any
                // code outside these three yields an empty string, which callers must handle as a
                // blank label.
                return when (bazar) {
                    "FaraBourseStock" -> "فرابورس"
                    "FaraBourseBase" -> "فرابورس پایه"
                    "ExchangeStock" -> "بورس"
                    else -> ""
                }
            }

        // The value is rebuilt on every access from the current modified_date, so it reflects
        // later changes to that field.
        val formattedModifiedDate: String get() {
            // The pattern string is handed over unchanged, so its tokens follow whatever syntax
            // Helpers.Factory.formatDate defines rather than a standard date-format syntax.
            return Helpers.Factory.formatDate(
                modified_date,
                "y/m/d H:i:s"
            )
        }

    }
}
