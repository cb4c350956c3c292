package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The fundamentals server: dollar value of an instrument or of the whole market. */
interface FundamentalApi {

    @GET("v2/fundamental/dollarvalue")
    fun fetchDollarValue(@Query("i") instrumentId: String): Call<DollarValueResult>

    @GET("v2/fundamental/dollarvalue/market")
    fun fetchMarketDollarValue(): Call<DollarValueResult>

    /** A membership-gated answer: without membership, result is false and isMembership true. */
    class DollarValueResult(
        @SerializedName("result") val result: Boolean = false,
        @SerializedName("isMembership") val isMembership: Boolean = false,
        @SerializedName("isUpgrade") val isUpgrade: Boolean = false,
        @SerializedName("message") val message: String? = null,
        @SerializedName("data") val data: DollarValue? = null,
    )

    /**
     * Daily series, oldest first: dates as YYYY/MM/DD, value in million dollars, value in billion
     * rials and the free-market dollar rate in rials.
     */
    class DollarValue(
        @SerializedName("chartTitle") val chartTitle: String? = null,
        @SerializedName("displaySymbol") val displaySymbol: String? = null,
        @SerializedName("count") val count: List<Int>? = null,
        @SerializedName("lastest") val lastest: Latest? = null,
        @SerializedName("byMarket") val byMarket: List<MarketValue>? = null,
        @SerializedName("chartDates") val chartDates: List<String>? = null,
        @SerializedName("chartUsd") val chartUsd: List<Double>? = null,
        @SerializedName("chartRial") val chartRial: List<Double>? = null,
        @SerializedName("chartRateRial") val chartRateRial: List<Double>? = null,
    )

    /** The latest day, with the all-time dollar peak and the distance from it in percent. */
    class Latest(
        @SerializedName("persianDate") val persianDate: String? = null,
        @SerializedName("usd") val usd: Double? = null,
        @SerializedName("rial") val rial: Double? = null,
        @SerializedName("usdRate") val usdRate: Double? = null,
        @SerializedName("peakUsd") val peakUsd: Double? = null,
        @SerializedName("peakDate") val peakDate: String? = null,
        @SerializedName("pctFromPeak") val pctFromPeak: Double? = null,
    )

    /** One market's share of the whole-market value, in million dollars. */
    class MarketValue(
        @SerializedName("market") val market: String? = null,
        @SerializedName("usd") val usd: Double? = null,
    )
}
