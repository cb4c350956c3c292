/*
 * Retrofit interface that fetches currencies, each with a price series, plus market-hours data,
 * along with the Gson-mapped classes for the response. Each Currency keeps parallel lists: index i
 * of time, volume, open, close, high and low describes one bar. Its type decides whether a trading
 * symbol or the raw id is shown.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CurrencyService {

    @GET("v2/stock/currencies")
    fun fetchCurrencies(@Query("f") f: Boolean? = false): Call<CurrencyResult>

    data class MarketHours(
        @SerializedName("name") var name: String,
        @SerializedName("start") var start: Long,
        @SerializedName("end") var end: Long,
        @SerializedName("open") var open: Boolean
    )

    data class MarketHoursResult(
        @SerializedName("marketHours") var marketHours: ArrayList<MarketHours>?,
        @SerializedName("open") var open: Boolean,
        @SerializedName("openTime") var openTime: Long?,
        @SerializedName("closeTime") var closeTime: Long?
    )

    data class Currency(
        @SerializedName("name") var name: String,
        @SerializedName("id") var id: String,
        @SerializedName("type") var type: Int,
        @SerializedName("time") var time: ArrayList<Long>,
        @SerializedName("volume") var volume: ArrayList<Long>,
        @SerializedName("open") var open: ArrayList<Float>,
        @SerializedName("close") var close: ArrayList<Float>,
        @SerializedName("high") var high: ArrayList<Float>,
        @SerializedName("low") var low: ArrayList<Float>,
        @SerializedName("modified_date") var modified_date: Date,
        @SerializedName("old") var old: Boolean
    ) {
        // It is declared outside the primary constructor, so equals, hashCode, copy and toString
        // ignore it.
        var rate: Float = 0f

        // Market-prefixed symbol for types 4 and 5; empty for every other type
        fun getTradingSymbol() = when (type) {
            // For type 4 with name BTC, this gives BINANCE_BTCUSDT.
            4 -> "BINANCE_${name}USDT"
            5 -> "FX_$name"
            else -> ""
        }

        fun getDisplayId() = when (type) {
            // The id is blanked for exactly the types that get a trading symbol.
            4, 5 -> ""
            else -> id
        }

        fun getModifiedDateText() = Helpers.Factory.formatDate(modified_date, "y/m/d H:i:s")
    }

    data class CurrencyResult(
        @SerializedName("currencies") var currencies: ArrayList<Currency>,
        @SerializedName("result") var result: Boolean,
        @SerializedName("message") var message: String?,
        @SerializedName("marketHours") var marketHours: MarketHoursResult?
    )
}
