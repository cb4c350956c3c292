/*
 * Describes a Retrofit GET endpoint for put option listings, with Gson-mapped classes for one
 * option and for the whole response. PutOption adds derived values: a character-mapped instrument
 * name, plus a price gap and a profit percent computed from end_price, instrument_ltp and
 * buy_price. calcProfitPercent passes its flag to calcPriceGap, so the numerator and the
 * denominator agree on whether buy_price is counted.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import retrofit2.Call
import retrofit2.http.GET
import java.util.Date

interface PutOptionService {

    /**
     * Gson fills each field from its SerializedName key. Only profit and profit_percent are
     * declared nullable.
     */
    data class PutOption(
            @SerializedName("_id")
            var _id: String,

            @SerializedName("name")
            var name: String,

            @SerializedName("start_date")
            var start_date: String,

            @SerializedName("end_date")
            var end_date: String,

            @SerializedName("end_price")
            var end_price: Int,

            @SerializedName("buy_price")
            var buy_price: Int,

            @SerializedName("volume")
            var volume: Long,

            @SerializedName("daily_volume")
            var daily_volume: Long,

            @SerializedName("max_buy_volume")
            var max_buy_volume: Long,

            @SerializedName("profit")
            var profit: Int?,

            @SerializedName("profit_percent")
            var profit_percent: Float?,


            @SerializedName("instrument_id")
            var instrument_id: String,

            @SerializedName("instrument_name")
            var instrument_name: String,

            @SerializedName("instrument_fName")
            var instrument_fName: String,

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

            @SerializedName("instrument_state")
            var instrument_state: Boolean,

            @SerializedName("instrument_stateCode")
            var instrument_stateCode: Int,

            @SerializedName("instrument_modified_date")
            var instrument_modified_date: Date
            ) {
        // Instrument name with every character passed through the app's character mapping
        val formattedInstrumentName: String
            get() {
                var result = ""

                // A blank name yields an empty string instead of mapped whitespace.
                if (!instrument_name.isNullOrBlank()) {
                    for (c in instrument_name) {
                        val mappedChar = Helpers.mapPersianChar(c)
                        result += mappedChar
                    }
                }

                return result
            }

        // The result is the value from ScreenHelpers.roundScaled for the gap over the denominator
        // at scale 10000, divided by 100.
        fun calcProfitPercent(denyBuyPrice: Boolean = false): Float {
            // A zero or negative last price returns 0 before any division is attempted.
            if (instrument_ltp <= 0) {
                return 0F
            }

            val priceGap = calcPriceGap(denyBuyPrice).toFloat()
            // The denominator counts buy_price only when the gap does. For example, with
            // instrument_ltp 1000 and buy_price 50 it is 1050, or 1000 with denyBuyPrice.
            val denominator = if (denyBuyPrice) instrument_ltp else instrument_ltp + buy_price

            return ScreenHelpers.roundScaled(
                    priceGap,
                    denominator.toFloat(),
                    100F * 100F
            ) / 100F
        }

        // Example: end_price 1200, instrument_ltp 1000 and buy_price 50 give 150, or 200 with
        // denyBuyPrice. The result can be negative.
        fun calcPriceGap(denyBuyPrice: Boolean = false): Int {
            if (denyBuyPrice) {
                return end_price - instrument_ltp
            }

            return end_price - instrument_ltp - buy_price
        }
    }



    /**
     * limit and limitMessage are nullable, so responses that lack them deserialize with null.
     */
    data class PutOptionResult(
            @SerializedName("putOptions")
            var putOptions: ArrayList<PutOption>,

            @SerializedName("limit")
            var limit: Int?,

            @SerializedName("limitMessage")
            var limitMessage: String?
            )



    /**
     * The path is relative to the Retrofit base URL, and the request takes no parameters.
     */
    @GET("v2/stock/putoptions")
    fun fetchPutOptions(): Call<PutOptionResult>
}
