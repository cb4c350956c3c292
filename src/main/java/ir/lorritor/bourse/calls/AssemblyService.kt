package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import java.util.Date

interface AssemblyService {
    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's path.
     */
    @GET("v2/stock/assemblies")
    fun fetchAssemblies(): Call<AssemblyResult>

    /**
     * Every l34 key equals its property name; rename both together.
     */
    data class AssemblyInstrument(
        @field:l34("_id") var _id: String,
        @field:l34("bazar") var bazar: String,
        @field:l34("id") var id: String,
        @field:l34("instrument_id") var instrument_id: String,
        @field:l34("name") var name: String,
        @field:l34("fName") var fName: String,
        @field:l34("state") var state: Boolean,
        @field:l34("stateCode") var stateCode: Int,
        @field:l34("fp") var fp: Int,
        @field:l34("hap") var hap: Int,
        @field:l34("hp") var hp: Int,
        @field:l34("lap") var lap: Int,
        @field:l34("lp") var lp: Int,
        @field:l34("ltp") var ltp: Int,
        @field:l34("p") var p: Int,
        @field:l34("op") var op: Int,
        @field:l34("ttn") var ttn: Int,
        @field:l34("ttv") var ttv: Long,
        @field:l34("baseVolume") var baseVolume: Long,
        @field:l34("numberOfStock") var numberOfStock: Long,
        @field:l34("E2Y") var E2Y: Float,
        @field:l34("E365") var E365: Float,
        @field:l34("E180") var E180: Float,
        @field:l34("E90") var E90: Float,
        @field:l34("E30") var E30: Float,
        @field:l34("avgVolume") var avgVolume: Double,
        @field:l34("avgVol1m") var avgVol1m: Double,
        @field:l34("eps") var eps: Float,
        @field:l34("pe") var pe: Float,
        @field:l34("gpe") var gpe: Float,
        @field:l34("floatPercent") var floatPercent: Float,
        @field:l34("fDate") var fDate: String,
        @field:l34("modified_date") var modified_date: Date,
        @field:l34("date") var date: String,
        @field:l34("type") var type: String,
        @field:l34("agenda") var agenda: String,
    ) {

        val marketName: String
            get() {
                // Unknown bazar codes yield an empty label, so callers may show a blank market
                // name.
                return when (bazar) {
                    "FaraBourseStock" -> "فرابورس"
                    "FaraBourseBase" -> "فرابورس پایه"
                    "ExchangeStock" -> "بورس"
                    else -> ""
                }
            }

        // Recomputed on each read from modified_date; the pattern string is passed to Helpers
        // unchanged.
        val formattedModifiedDate: String get() {
            return Helpers.Factory.formatDate(
                modified_date,
                "y/m/d H:i:s"
            )
        }

    }
}
