/*
 * Declares a Retrofit GET endpoint for an ETF list and the Gson-annotated data classes its JSON
 * response is parsed into. Calling fetchEtfList gives a Call whose body becomes an EtfResult: a
 * list of instruments, a list of volume records, and an optional limit with a message. Each
 * EtfInstrument holds raw market figures under renamed properties. Its helper methods derive
 * display values from those fields: a NAV premium ratio, a trimmed NAV range, a type label, dates
 * formatted through Helpers, and the name mapped character by character through Helpers.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import retrofit2.Call
import retrofit2.http.GET
import java.util.Date

interface EtfService {

    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance that
     * creates this service. The returned Call does nothing until the caller executes or enqueues
     * it.
     */
    @GET("v2/stock/etf")
    fun fetchEtfList(): Call<EtfResult>

    data class EtfResult(
        @SerializedName("etf") var etfs: ArrayList<EtfInstrument>,
        @SerializedName("volumes") var volumes: ArrayList<EtfVolume>,
        @SerializedName("limit") var limit: Int?,
        @SerializedName("limitMessage") var limitMessage: String?
    ) {
        // The labels use the JSON key names, so "etf" appears here rather than the property name
        // etfs.
        override fun toString(): String {
            return (""
                    + "ETFResult(etf=" + this.etfs + ", volumes=" + this.volumes
                    + ", limit=" + this.limit + ", limitMessage=" + this.limitMessage + ")")
        }
    }

    /**
     * Each entry has an Int type code plus three Long totals.
     */
    data class EtfVolume(
        @SerializedName("type") var type: Int,
        @SerializedName("volume") var volume: Long,
        @SerializedName("value") var value: Long,
        @SerializedName("money") var money: Long
    ) {
        override fun toString(): String {
            return (""
                    + "ETFVolume(type=" + this.type + ", volume=" + this.volume
                    + ", value=" + this.value + ", money=" + this.money + ")")
        }
    }

    /**
     * Most property names are expansions of short JSON keys. For example, "ltp" maps to
     * lastTradePrice and "nav" maps to navValue. Renaming a property is safe, but changing its
     * annotation breaks parsing.
     */
    data class EtfInstrument(
        @SerializedName("_id") var objectId: String,
        @SerializedName("bazar") var market: String,
        @SerializedName("id") var instrumentId: String,
        @SerializedName("name") var name: String,
        @SerializedName("fName") var farsiName: String,
        @SerializedName("state") var state: Boolean,
        @SerializedName("stateCode") var stateCode: Int,
        @SerializedName("fp") var finalPrice: Int,
        @SerializedName("hap") var highPermittedPrice: Int,
        @SerializedName("hp") var highPrice: Int,
        @SerializedName("lap") var lowPermittedPrice: Int,
        @SerializedName("lp") var lowPrice: Int,
        @SerializedName("ltp") var lastTradePrice: Int,
        @SerializedName("p") var price: Int,
        @SerializedName("op") var openingPrice: Int,
        @SerializedName("ttn") var tradeCount: Int,
        @SerializedName("ttv") var tradeValue: Long,
        @SerializedName("baseVolume") var baseVolume: Long,
        @SerializedName("numberOfStock") var numberOfStock: Long,
        @SerializedName("indBuyNum") var indBuyCount: Int,
        @SerializedName("indBuyVolume") var indBuyVolume: Long,
        @SerializedName("indSellNum") var indSellCount: Int,
        @SerializedName("indSellVolume") var indSellVolume: Long,
        @SerializedName("insBuyNum") var insBuyCount: Int,
        @SerializedName("insBuyVolume") var insBuyVolume: Long,
        @SerializedName("insSellNum") var insSellCount: Int,
        @SerializedName("insSellVolume") var insSellVolume: Long,
        @SerializedName("E2Y") var estimate2Y: Float,
        @SerializedName("E365") var estimate365: Float,
        @SerializedName("E180") var estimate180: Float,
        @SerializedName("E90") var estimate90: Float,
        @SerializedName("E30") var estimate30: Float,
        @SerializedName("avgVolume") var avgVolume: Double,
        @SerializedName("avgVol1m") var avgVolume1m: Double,
        @SerializedName("eps") var eps: Float,
        @SerializedName("pe") var pe: Float,
        @SerializedName("gpe") var gpe: Float,
        @SerializedName("floatPercent") var floatPercent: Float,
        @SerializedName("fDate") var persianDate: String,
        @SerializedName("modified_date") var modifiedDate: Date,
        @SerializedName("nav") var navValue: Int,
        @SerializedName("navt") var navText: String?,
        @SerializedName("type") var instrumentType: Int
    ) {

        // Gives the relative premium of the last trade price over NAV. With ltp 10500 and nav
        // 10000, the result is (10500 - 10000) / 10000 = 0.05. A trade below NAV gives a negative
        // value.
        fun calculateChangeRatio(): Float {
            // A zero NAV returns NEGATIVE_INFINITY instead of dividing by zero.
            if (this.navValue == 0) {
                return Float.NEGATIVE_INFINITY
            }
            // Both operands are converted to Float first; integer division would truncate 500 /
            // 10000 to 0.
            return (this.lastTradePrice.toFloat() - this.navValue.toFloat()) / this.navValue.toFloat()
        }

        // Splits navText on single spaces. It drops the first two characters of the first token
        // and the last three of the second token, then joins the two with " - ". For example,
        // "ab12 34xyz" becomes "12 - 34". Tokens after the second are ignored.
        fun formatNavRange(): String? {
            return try {
                val arr = this.navText!!.split(" ").toTypedArray()
                // Throws if navText is null or the first token is shorter than two characters. The
                // catch handles both cases.
                val firstHalf = arr[0].trim().substring(2, arr[0].trim().length)
                // Throws if there is no second token or it is shorter than three characters.
                val secondHalf = arr[1].trim().substring(0, arr[1].trim().length - 3)

                "$firstHalf - $secondHalf"
            } catch (e: Exception) {
                // Any failure falls back to the raw text, which is null when navText is null.
                this.navText
            }
        }

        // Codes 1, 2 and 3 each have a Persian label. Any other code, including 0 or a negative
        // value, gets the same label as 1.
        fun getTypeLabel(): String {
            return when (this.instrumentType) {
                1 -> "سهامی"
                2 -> "مختلط"
                3 -> "درآمد ثابت"
                else -> "سهامی"
            }
        }

        // Passes the parsed modifiedDate to Helpers.formatDate with a date-only pattern.
        fun formatModifiedDate(): String {
            return Helpers.formatDate(this.modifiedDate, "y/m/d")
        }

        // Uses the same date with a pattern that extends the one in formatModifiedDate with H:i:s
        // fields.
        fun formatModifiedDateTime(): String {
            return Helpers.formatDate(this.modifiedDate, "y/m/d H:i:s")
        }

        // Passes each character of name, not farsiName, through Helpers.mapPersianChar and
        // concatenates the results in order. An empty name returns "".
        fun spellName(): String {
            var spelledName = ""
            for (i in 0 until this.name.length) {
                spelledName += Helpers.mapPersianChar(this.name[i])
            }
            return spelledName
        }

        // Labels follow the JSON keys, such as fp and ltp, so logged output can be compared
        // directly with the raw response.
        override fun toString(): String {
            return (""
                    + "ETFInstrument(_id=" + this.objectId + ", bazar=" + this.market
                    + ", id=" + this.instrumentId + ", name=" + this.name
                    + ", fName=" + this.farsiName + ", state=" + this.state
                    + ", stateCode=" + this.stateCode + ", fp=" + this.finalPrice
                    + ", hap=" + this.highPermittedPrice + ", hp=" + this.highPrice
                    + ", lap=" + this.lowPermittedPrice + ", lp=" + this.lowPrice
                    + ", ltp=" + this.lastTradePrice + ", p=" + this.price
                    + ", op=" + this.openingPrice + ", ttn=" + this.tradeCount
                    + ", ttv=" + this.tradeValue + ", baseVolume=" + this.baseVolume
                    + ", numberOfStock=" + this.numberOfStock + ", indBuyNum=" + this.indBuyCount
                    + ", indBuyVolume=" + this.indBuyVolume + ", indSellNum=" + this.indSellCount
                    + ", indSellVolume=" + this.indSellVolume + ", insBuyNum=" + this.insBuyCount
                    + ", insBuyVolume=" + this.insBuyVolume + ", insSellNum=" + this.insSellCount
                    + ", insSellVolume=" + this.insSellVolume + ", E2Y=" + this.estimate2Y
                    + ", E365=" + this.estimate365 + ", E180=" + this.estimate180
                    + ", E90=" + this.estimate90 + ", E30=" + this.estimate30
                    + ", avgVolume=" + this.avgVolume + ", avgVol1m=" + this.avgVolume1m
                    + ", eps=" + this.eps + ", pe=" + this.pe + ", gpe=" + this.gpe
                    + ", floatPercent=" + this.floatPercent + ", fDate=" + this.persianDate
                    + ", modified_date=" + this.modifiedDate + ", nav=" + this.navValue
                    + ", navt=" + this.navText + ", type=" + this.instrumentType + ")")
        }
    }
}
