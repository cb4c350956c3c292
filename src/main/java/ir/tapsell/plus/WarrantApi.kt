/*
 * Declares the Retrofit GET endpoint for warrants and the Gson-mapped reply, which holds the
 * warrant list plus an optional limit and message. Each Warrant derives display values from its
 * own fields: profit against the instrument's last price, that profit as a percent, a name with
 * its characters remapped, and a market title.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import retrofit2.Call
import retrofit2.http.GET
import java.util.Date

interface WarrantApi {
    @GET("v2/stock/warrants")
    fun fetchWarrants(): Call<WarrantResult>

    data class WarrantResult(
        @SerializedName("warrants") var warrants: ArrayList<Warrant>,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("limitMessage") var limitMessage: String?)

    data class Warrant(
        @SerializedName("_id") var _id: String,
        @SerializedName("id") var id: String,
        @SerializedName("name") var name: String,
        @SerializedName("fName") var fName: String,
        @SerializedName("fp") var fp: Int,
        @SerializedName("ltp") var ltp: Int,
        @SerializedName("p") var p: Int,
        @SerializedName("start_date") var start_date: String,
        @SerializedName("end_date") var end_date: String,
        @SerializedName("increase_percent") var increase_percent: Int,
        @SerializedName("type") var type: String,
        @SerializedName("state") var state: Boolean,
        @SerializedName("stateCode") var stateCode: Int,
        @SerializedName("cost") var cost: Int,
        @SerializedName("instrument_id") var instrument_id: String,
        @SerializedName("instrument_name") var instrument_name: String,
        @SerializedName("instrument_fName") var instrument_fName: String,
        @SerializedName("instrument_fp") var instrument_fp: Int,
        @SerializedName("instrument_hap") var instrument_hap: Int,
        @SerializedName("instrument_hp") var instrument_hp: Int,
        @SerializedName("instrument_lap") var instrument_lap: Int,
        @SerializedName("instrument_lp") var instrument_lp: Int,
        @SerializedName("instrument_ltp") var instrument_ltp: Int,
        @SerializedName("instrument_p") var instrument_p: Int,
        @SerializedName("instrument_bazar") var instrument_bazar: String,
        @SerializedName("instrument_modified_date") var instrument_modified_date: Date) {

        // Subtracts both ltp and cost from the instrument's price. For example, instrument_ltp
        // 1500, ltp 1000 and cost 200 give 300.
        fun getProfit(): Int {
            return instrument_ltp - ltp - cost
        }

        fun getProfitPercent(): Float {
            // Takes profit over the outlay (ltp + cost), scales by 10000, rounds, then divides by
            // 100 to keep two decimals. For example, 300 / 1200 = 0.25, which becomes 2500 and
            // then 25.0.
            return (Math.round(getProfit().toFloat() / (ltp + cost) * 10000f) / 100f)
        }

        fun getFormattedName(): String {
            var newName = ""
            // Passes each character of name through Helpers.mapPersianChar and concatenates the
            // resulting strings in order.
            for (character in name) newName += Helpers.mapPersianChar(character)
            return newName
        }

        fun getMarketTitle(): String {
            // Compares instrument_bazar exactly and case-sensitively against three market codes.
            // Any other value yields an empty title.
            val result = if (instrument_bazar == "FaraBourseBase") "فرابورس پایه"
            else if (instrument_bazar == "FaraBourseStock") "فرابورس"
            else if (instrument_bazar == "ExchangeStock") "بورس"
            else ""
            return result
        }
    }

}
