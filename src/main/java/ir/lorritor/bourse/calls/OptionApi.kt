/*
 * Declares the Retrofit endpoints for option data, and the Gson-mapped classes that their JSON
 * responses fill. The stock list from getStocks carries a client-side selected flag, and
 * postAssistant takes lists of plain strings. The assistant result holds one nullable list per
 * strategy. Each strategy class pairs its option legs with server-computed figures and a few
 * helper ratios, and those helpers read the nested OptionAssistantStrategyOption. Every method
 * returns an unexecuted Call, so nothing is sent until the caller executes or enqueues it.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import java.util.Date
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OptionApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so calling this with only an id
     * sends just "i". The e and t parameters appear only when endDate or type is passed.
     */
    @GET("v2/option/chain")
    fun getOptionChain(@Query("i") id: String,
                     @Query("e") endDate: Long? = null,
                     @Query("t") type: Int? = null
                ): Call<OptionChainResult>

    /**
     * Response of getOptionChain: the underlying stock, its option instruments, the available end
     * dates, and the position counts from the "sp" and "rp" keys.
     */
    data class OptionChainResult (
        @SerializedName("stock") var stock: InstrumentService.Instrument,
        @SerializedName("options") var options: ArrayList<InstrumentService.Instrument>,
        @SerializedName("dates") var dates: ArrayList<OptionDate>,
        @SerializedName("sp") var sumPositions: Long,
        @SerializedName("rp") var remainPositions: Long,
        @SerializedName("st") var status: Boolean,
        @SerializedName("result") var result: Boolean,
        @SerializedName("message") var message: String?
    )

    /**
     * endDate is a Long, the same type as the endDate parameter of getOptionChain.
     */
    data class OptionDate(@SerializedName("end_date") var endDate: Long)

    /**
     * title differs from the constant name for four entries, for example buyput.title is
     * "buy_put". The constant names are lowercase, so valueOf needs the lowercase name, not the
     * title.
     */
    enum class OptionStrategyType(val title: String) {
        spread("spread"),
        straddle("straddle"),
        strangle("strangle"),
        covered("covered"),
        married("married"),
        insurance("insurance"),
        buyput("buy_put"),
        leverage("leverage"),
        doubleprofit("double_profit"),
        deferredcall("deferred_call"),
        lastday("last_day"),
    }

    /**
     * selected is declared in the class body rather than the constructor. It is therefore left out
     * of equals, hashCode, toString and copy, so two stocks that differ only in selection compare
     * equal.
     */
    data class OptionStock (
        @SerializedName("id") var id: String,
        @SerializedName("name") var name: String,
        @SerializedName("fName") var fName: String,
        @SerializedName("ltp") var ltp: Int,
        @SerializedName("fp") var fp: Int
    ) {
        var selected: Boolean = false
    }

    @FormUrlEncoded
    @POST("v2/option/assistant")
    fun postAssistant(@Field("stocks") stocks: ArrayList<String>,
                      @Field("strategies") strategies: ArrayList<String>
                      ): Call<OptionAssistantResult>

    /**
     * Each strategy list is nullable and stays null when its key is missing from the response. The
     * long and short variants of a strategy share one element type.
     */
    data class OptionAssistantResult(
        @SerializedName("bearCall") var bearCall: List<OptionAssistantStrategySpread>?,
        @SerializedName("bearPut") var bearPut: List<OptionAssistantStrategySpread>?,
        @SerializedName("bullCall") var bullCall: List<OptionAssistantStrategySpread>?,
        @SerializedName("bullPut") var bullPut: List<OptionAssistantStrategySpread>?,
        @SerializedName("marriedPut") var marriedPut: List<OptionAssistantStrategyCovered>?,
        @SerializedName("coveredCall") var coveredCall: List<OptionAssistantStrategyCovered>?,
        @SerializedName("longStraddle") var longStraddle: List<OptionAssistantStrategyStraddle>?,
        @SerializedName("shortStraddle") var shortStraddle: List<OptionAssistantStrategyStraddle>?,
        @SerializedName("longStrangle") var longStrangle: List<OptionAssistantStrategyStrangle>?,
        @SerializedName("shortStrangle") var shortStrangle: List<OptionAssistantStrategyStrangle>?,
        @SerializedName("insurance") var insurance: List<OptionAssistantStrategyInsurance>?,
        @SerializedName("singleBearCall") var singleBearCall: List<OptionAssistantStrategyBuyPut>?,
        @SerializedName("singleBullCall") var singleBullCall: List<OptionAssistantStrategyBuyPut>?,
        @SerializedName("singleBullCallLast") var singleBullCallLast: List<OptionAssistantStrategyBuyPut>?,
        @SerializedName("leverages") var leverages: List<OptionAssistantStrategyBuyPut>?,
        @SerializedName("doubleProfit") var doubleProfit: List<OptionAssistantStrategyInsurance>?,
        @SerializedName("result") var result: Boolean,
        @SerializedName("message") var message: String?
    ) {
        // These three lists have no @SerializedName and sit outside the constructor, so they start
        // null and are not part of equals or copy. Their element types match the spread, straddle
        // and strangle lists above.
        var spreads: List<OptionAssistantStrategySpread>? = null
        var straddles: List<OptionAssistantStrategyStraddle>? = null
        var strangles: List<OptionAssistantStrategyStrangle>? = null
    }

    /**
     * The volume property reads the JSON key "vol", while the straddle class reads "volume". In
     * both classes, cost is read from "cost1".
     */
    data class OptionAssistantStrategyStrangle(
        @SerializedName("call") var call: OptionAssistantStrategyOption,
        @SerializedName("put") var put: OptionAssistantStrategyOption,
        @SerializedName("vol") var volume: Int,
        @SerializedName("lowerBE") var lowerBE: Int,
        @SerializedName("upperBE") var upperBE: Int,
        @SerializedName("spotPrice") var spotPrice: Int,
        @SerializedName("isShort") var isShort: Boolean,
        @SerializedName("cost1") var cost: Int,
        @SerializedName("leverage") var leverage: Float,
        @SerializedName("gain") var gain: Int,
        @SerializedName("risk") var risk: Int,
        @SerializedName("gainSide") var gainSide: Int
    ) {
        /**
         * extra and label live outside the constructor and start at 0 and "". They take no part in
         * equals or copy.
         */
        var extra: Int = 0
        var label: String = ""
    }

    /**
     * The two legs come from the keys "c1" and "c2", unlike the call and put keys of the strangle
     * class.
     */
    data class OptionAssistantStrategyStraddle(
        @SerializedName("c1") var c1: OptionAssistantStrategyOption,
        @SerializedName("c2") var c2: OptionAssistantStrategyOption,
        @SerializedName("volume") var volume: Int,
        @SerializedName("lowerBE") var lowerBE: Int,
        @SerializedName("upperBE") var upperBE: Int,
        @SerializedName("spotPrice") var spotPrice: Int,
        @SerializedName("isShort") var isShort: Boolean,
        @SerializedName("cost1") var cost: Int,
        @SerializedName("leverage") var leverage: Float,
        @SerializedName("gain") var gain: Int,
        @SerializedName("risk") var risk: Int,
        @SerializedName("gainSide") var gainSide: Int
    ) {
        var extra: Int = 0
        var label: String = ""
    }

    data class OptionAssistantStrategyCovered(
        @SerializedName("option") var option: OptionAssistantStrategyOption,
        @SerializedName("priceBreakEven") var priceBreakEven: Int,
        @SerializedName("priceSpot") var priceSpot: Int,
        @SerializedName("volume") var volume: Int,
        @SerializedName("premium") var premium: Int,
        @SerializedName("strategyType") var strategyType: Int,
        @SerializedName("cost1") var cost: Int,
        @SerializedName("leverage") var leverage: Float,
        @SerializedName("risk") var risk: Int,
        @SerializedName("gainSide") var gainSide: Int
    ) {
        var label: String = ""

        /**
         * Integer difference: with priceSpot 10000 and premium 800, this returns 9200.
         */
        fun getSpotPremiumDiff(): Int {
            return priceSpot - premium
        }

        /**
         * Builds on getSpotPremiumDiff: with strike 9500 and a diff of 9200, the gap is 300. The
         * gap is negative when the strike is below that diff.
         */
        fun getBreakEvenGap(): Int {
            return option.strike - getSpotPremiumDiff()
        }
    }

    data class OptionAssistantStrategyInsurance(
        @SerializedName("option") var option: OptionAssistantStrategyOption,
        @SerializedName("volume") var volume: Int,
        @SerializedName("score") var score: Float,
        @SerializedName("type") var type: Int,
        @SerializedName("cost1") var cost: Int,
        @SerializedName("leverage") var leverage: Float,
        @SerializedName("risk") var risk: Int,
        @SerializedName("gainSide") var gainSide: Int,
        @SerializedName("gain") var gain: Int
    ) {
        var extra: Int = 0

        /**
         * type 1 subtracts gain from the strike and every other type adds it. With strike 5000 and
         * gain 300, type 1 gives 4700 and type 2 gives 5300.
         */
        fun getTargetPrice(): Int {
            return when(type) {
                1 -> option.strike - gain
                else -> option.strike + gain
            }
        }

        /**
         * The !! throws a NullPointerException when the buy queue is absent. Int times Float
         * divided by the Double spotPrice yields a Double, so a price of 250 against a spot of
         * 5000 gives 5.0.
         */
        fun getMarginRatio(): Double {
            return option.buy!!.price * 100f / option.spotPrice
        }

        /**
         * cost is negated before scaling, so a cost of -400 against a spot of 8000 gives 5.0. A
         * spotPrice of 0 gives Infinity or NaN rather than throwing.
         */
        fun getCostRatio(): Double {
            return cost * -100f / option.spotPrice
        }

        /**
         * The Int strike minus the Double spot is floating-point, so a strike of 5500 and a spot
         * of 5000 give 10.0. A strike below the spot gives a negative percentage.
         */
        fun getStrikeDiffPercent(): Double {
            return (option.strike - option.spotPrice) * 100 / option.spotPrice
        }
    }

    /**
     * A spread has a buy leg and a sell leg. The price* fields are price levels and maxProfit and
     * maxLoss are amounts, all supplied by the server.
     */
    data class OptionAssistantStrategySpread (
        @SerializedName("buyOption") var buyOption: OptionAssistantStrategyOption,
        @SerializedName("sellOption") var sellOption: OptionAssistantStrategyOption,
        @SerializedName("priceMaxProfit") var priceMaxProfit: Int,
        @SerializedName("priceMaxLoss") var priceMaxLoss: Int,
        @SerializedName("priceBreakEven") var priceBreakEven: Int,
        @SerializedName("priceSpot") var priceSpot: Int,
        @SerializedName("maxProfit") var maxProfit: Int,
        @SerializedName("maxLoss") var maxLoss: Int,
        @SerializedName("volume") var volume: Int,
        @SerializedName("cost1") var cost: Int,
        @SerializedName("leverage") var leverage: Float,
        @SerializedName("risk") var risk: Int,
        @SerializedName("gainSide") var gainSide: Int,
        @SerializedName("score") var score: Float
    ) {
        var extra: Int = 0
        var label: String = ""
    }

    /**
     * spotPrice is a Double, while strike and margin are Ints. The helper ratios rely on that
     * Double to avoid integer division. buy and sell are nullable order-queue snapshots.
     */
    data class OptionAssistantStrategyOption(
        @SerializedName("type") var type: Int,
        @SerializedName("symbol") var symbol: String,
        @SerializedName("baseStockId") var baseStockId: String,
        @SerializedName("strike") var strike: Int,
        @SerializedName("spotPrice") var spotPrice: Double,
        @SerializedName("margin") var margin: Int,
        @SerializedName("endDate") var endDate: Long,
        @SerializedName("size") var size: String,
        @SerializedName("buy") var buy: OptionAssistantStrategyQueue?,
        @SerializedName("sell") var sell: OptionAssistantStrategyQueue?
    )

    /**
     * The JSON key "contract" is mapped to the property option.
     */
    data class OptionAssistantStrategyBuyPut(
        @SerializedName("contract") var option: OptionAssistantStrategyOption,
        @SerializedName("action") var action: Int,
        @SerializedName("priceBreakEven") var priceBreakEven: Int,
        @SerializedName("volume") var volume: Int,
        @SerializedName("score") var score: Float,
        @SerializedName("type") var type: Int,
        @SerializedName("cost1") var cost: Int,
        @SerializedName("leverage") var leverage: Float,
        @SerializedName("risk") var risk: Int,
        @SerializedName("gainSide") var gainSide: Int,
        @SerializedName("gain") var gain: Int
    ) {
        fun getCostRatio(): Double {
            return cost * -100f / option.spotPrice
        }

        /**
         * Percentage gap of break-even over spot: a break-even of 5200 and a spot of 5000 give
         * 4.0. getPriceBreakEvenRatioValue below uses the identical formula and returns the same
         * value.
         */
        fun getPriceBreakEvenRatio(): Double {
            return (priceBreakEven - option.spotPrice)* 100 / option.spotPrice
        }

        fun getPriceBreakEvenRatioValue(): Double {
            return (priceBreakEven - option.spotPrice)* 100 / option.spotPrice
        }
    }

    /**
     * The short keys "a", "b" and "c" map to price, volume and count.
     */
    data class OptionAssistantStrategyQueue(
        @SerializedName("a") var price: Int,
        @SerializedName("b") var volume: Int,
        @SerializedName("c") var count: Int
    )

    /**
     * Response of getStocks. Each OptionStock in it starts with selected set to false.
     */
    data class OptionStocksResult(
        @SerializedName("stocks") var stocks: ArrayList<OptionStock>,
        @SerializedName("result") var result: Boolean,
        @SerializedName("message") var message: String?
    )

    @GET("v2/option/stocks")
    fun getStocks(): Call<OptionStocksResult>

    /**
     * The id here is an Int, whereas getOptionChain takes its id as a String.
     */
    @GET("v2/option/history")
    fun getOptionHistory(@Query("i") id: Int): Call<InstrumentService.ChartResponse>

    /**
     * membership is nullable and stays null when the key is missing. trial_days maps to trialDays.
     */
    data class OptionMembershipResult(
        @SerializedName("membership") var membership: Date?,
        @SerializedName("trial_days") var trialDays: Int,
        @SerializedName("renew") var renew: Boolean
    )

    @GET("v2/option/membership")
    fun getMembership(): Call<OptionMembershipResult>

    data class OptionTrialMembershipResult(
        @SerializedName("result") var result: Boolean,
        @SerializedName("used") var used: Boolean
    )

    @POST("v2/option/trial")
    fun postTrial(): Call<OptionTrialMembershipResult>
}
