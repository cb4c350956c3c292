package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import java.util.Date
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OptionApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so endDate and type are sent only
     * when set.
     */
    @GET("v2/option/chain")
    fun getOptionChain(@Query("i") id: String,
                     @Query("e") endDate: Long? = null,
                     @Query("t") type: Int? = null
                ): Call<OptionChainResult>

    data class OptionChainResult (
        @l34("stock") var stock: InstrumentService.Instrument,
        @l34("options") var options: ArrayList<InstrumentService.Instrument>,
        @l34("dates") var dates: ArrayList<OptionDate>,
        @l34("sp") var sumPositions: Long,
        @l34("rp") var remainPositions: Long,
        @l34("st") var status: Boolean,
        @l34("result") var result: Boolean,
        @l34("message") var message: String?
    )

    data class OptionDate(@l34("end_date") var endDate: Long)

    /**
     * For multi-word entries the title has an underscore and the name does not (buyput vs
     * "buy_put"), so name and title are not interchangeable.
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

    data class OptionStock (
        @l34("id") var id: String,
        @l34("name") var name: String,
        @l34("fName") var fName: String,
        @l34("ltp") var ltp: Int,
        @l34("fp") var fp: Int
    ) {
        var selected: Boolean = false
    }

    /**
     * Retrofit sends each list element as its own repeated form field, so an empty list sends no
     * field with that key.
     */
    @FormUrlEncoded
    @POST("v2/option/assistant")
    fun postAssistant(@Field("stocks") stocks: ArrayList<String>,
                      @Field("strategies") strategies: ArrayList<String>
                      ): Call<OptionAssistantResult>

    data class OptionAssistantResult(
        @l34("bearCall") var bearCall: List<OptionAssistantStrategySpread>?,
        @l34("bearPut") var bearPut: List<OptionAssistantStrategySpread>?,
        @l34("bullCall") var bullCall: List<OptionAssistantStrategySpread>?,
        @l34("bullPut") var bullPut: List<OptionAssistantStrategySpread>?,
        @l34("marriedPut") var marriedPut: List<OptionAssistantStrategyCovered>?,
        @l34("coveredCall") var coveredCall: List<OptionAssistantStrategyCovered>?,
        @l34("longStraddle") var longStraddle: List<OptionAssistantStrategyStraddle>?,
        @l34("shortStraddle") var shortStraddle: List<OptionAssistantStrategyStraddle>?,
        @l34("longStrangle") var longStrangle: List<OptionAssistantStrategyStrangle>?,
        @l34("shortStrangle") var shortStrangle: List<OptionAssistantStrategyStrangle>?,
        @l34("insurance") var insurance: List<OptionAssistantStrategyInsurance>?,
        @l34("singleBearCall") var singleBearCall: List<OptionAssistantStrategyBuyPut>?,
        @l34("singleBullCall") var singleBullCall: List<OptionAssistantStrategyBuyPut>?,
        @l34("singleBullCallLast") var singleBullCallLast: List<OptionAssistantStrategyBuyPut>?,
        @l34("leverages") var leverages: List<OptionAssistantStrategyBuyPut>?,
        @l34("doubleProfit") var doubleProfit: List<OptionAssistantStrategyInsurance>?,
        @l34("result") var result: Boolean,
        @l34("message") var message: String?
    ) {
        // These body properties start null and are ignored by equals, hashCode and copy.
        var spreads: List<OptionAssistantStrategySpread>? = null
        var straddles: List<OptionAssistantStrategyStraddle>? = null
        var strangles: List<OptionAssistantStrategyStrangle>? = null
    }

    /**
     * This type reads its volume from the "vol" key, unlike the other strategy types, which use
     * "volume".
     */
    data class OptionAssistantStrategyStrangle(
        @l34("call") var call: OptionAssistantStrategyOption,
        @l34("put") var put: OptionAssistantStrategyOption,
        @l34("vol") var volume: Int,
        @l34("lowerBE") var lowerBE: Int,
        @l34("upperBE") var upperBE: Int,
        @l34("spotPrice") var spotPrice: Int,
        @l34("isShort") var isShort: Boolean,
        @l34("cost1") var cost: Int,
        @l34("leverage") var leverage: Float,
        @l34("gain") var gain: Int,
        @l34("risk") var risk: Int,
        @l34("gainSide") var gainSide: Int
    ) {
        /**
         * Body properties keep their defaults through copy() and are not part of equality.
         */
        var extra: Int = 0
        var label: String = ""
    }

    data class OptionAssistantStrategyStraddle(
        @l34("c1") var c1: OptionAssistantStrategyOption,
        @l34("c2") var c2: OptionAssistantStrategyOption,
        @l34("volume") var volume: Int,
        @l34("lowerBE") var lowerBE: Int,
        @l34("upperBE") var upperBE: Int,
        @l34("spotPrice") var spotPrice: Int,
        @l34("isShort") var isShort: Boolean,
        @l34("cost1") var cost: Int,
        @l34("leverage") var leverage: Float,
        @l34("gain") var gain: Int,
        @l34("risk") var risk: Int,
        @l34("gainSide") var gainSide: Int
    ) {
        var extra: Int = 0
        var label: String = ""
    }

    data class OptionAssistantStrategyCovered(
        @l34("option") var option: OptionAssistantStrategyOption,
        @l34("priceBreakEven") var priceBreakEven: Int,
        @l34("priceSpot") var priceSpot: Int,
        @l34("volume") var volume: Int,
        @l34("premium") var premium: Int,
        @l34("strategyType") var strategyType: Int,
        @l34("cost1") var cost: Int,
        @l34("leverage") var leverage: Float,
        @l34("risk") var risk: Int,
        @l34("gainSide") var gainSide: Int
    ) {
        var label: String = ""

        /**
         * Example: priceSpot 1000 and premium 50 give 950.
         */
        fun getSpotPremiumDiff(): Int {
            return priceSpot - premium
        }

        /**
         * Example: strike 1200, priceSpot 1000 and premium 50 give 1200 - 950 = 250.
         */
        fun getBreakEvenGap(): Int {
            return option.strike - getSpotPremiumDiff()
        }
    }

    data class OptionAssistantStrategyInsurance(
        @l34("option") var option: OptionAssistantStrategyOption,
        @l34("volume") var volume: Int,
        @l34("score") var score: Float,
        @l34("type") var type: Int,
        @l34("cost1") var cost: Int,
        @l34("leverage") var leverage: Float,
        @l34("risk") var risk: Int,
        @l34("gainSide") var gainSide: Int,
        @l34("gain") var gain: Int
    ) {
        var extra: Int = 0

        /**
         * Only type 1 subtracts gain; every other type value adds it. Example: strike 1000 and
         * gain 50 give 950 for type 1 and 1050 otherwise.
         */
        fun getTargetPrice(): Int {
            return when(type) {
                1 -> option.strike - gain
                else -> option.strike + gain
            }
        }

        /**
         * Throws NullPointerException when the option has no buy queue, so call it only when buy
         * is present. Example: buy price 50 and spotPrice 1000 give 5.0. A zero spotPrice yields
         * Infinity or NaN, not an exception.
         */
        fun getMarginRatio(): Double {
            return option.buy!!.price * 100f / option.spotPrice
        }

        /**
         * The factor is -100, so a negative cost gives a positive ratio. Example: cost -200 and
         * spotPrice 1000 give 20.0.
         */
        fun getCostRatio(): Double {
            return cost * -100f / option.spotPrice
        }

        /**
         * Int minus Double makes this floating-point division. Example: strike 1100 and spotPrice
         * 1000 give 10.0.
         */
        fun getStrikeDiffPercent(): Double {
            return (option.strike - option.spotPrice) * 100 / option.spotPrice
        }
    }

    data class OptionAssistantStrategySpread (
        @l34("buyOption") var buyOption: OptionAssistantStrategyOption,
        @l34("sellOption") var sellOption: OptionAssistantStrategyOption,
        @l34("priceMaxProfit") var priceMaxProfit: Int,
        @l34("priceMaxLoss") var priceMaxLoss: Int,
        @l34("priceBreakEven") var priceBreakEven: Int,
        @l34("priceSpot") var priceSpot: Int,
        @l34("maxProfit") var maxProfit: Int,
        @l34("maxLoss") var maxLoss: Int,
        @l34("volume") var volume: Int,
        @l34("cost1") var cost: Int,
        @l34("leverage") var leverage: Float,
        @l34("risk") var risk: Int,
        @l34("gainSide") var gainSide: Int,
        @l34("score") var score: Float
    ) {
        var extra: Int = 0
        var label: String = ""
    }

    data class OptionAssistantStrategyOption(
        @l34("type") var type: Int,
        @l34("symbol") var symbol: String,
        @l34("baseStockId") var baseStockId: String,
        @l34("strike") var strike: Int,
        @l34("spotPrice") var spotPrice: Double,
        @l34("margin") var margin: Int,
        @l34("endDate") var endDate: Long,
        @l34("size") var size: String,
        @l34("buy") var buy: OptionAssistantStrategyQueue?,
        @l34("sell") var sell: OptionAssistantStrategyQueue?
    )

    data class OptionAssistantStrategyBuyPut(
        @l34("contract") var option: OptionAssistantStrategyOption,
        @l34("action") var action: Int,
        @l34("priceBreakEven") var priceBreakEven: Int,
        @l34("volume") var volume: Int,
        @l34("score") var score: Float,
        @l34("type") var type: Int,
        @l34("cost1") var cost: Int,
        @l34("leverage") var leverage: Float,
        @l34("risk") var risk: Int,
        @l34("gainSide") var gainSide: Int,
        @l34("gain") var gain: Int
    ) {
        fun getCostRatio(): Double {
            return cost * -100f / option.spotPrice
        }

        /**
         * Floating-point because spotPrice is Double. Example: priceBreakEven 1100 and spotPrice
         * 1000 give 10.0. A zero spotPrice yields Infinity or NaN.
         */
        fun getPriceBreakEvenRatio(): Double {
            return (priceBreakEven - option.spotPrice)* 100 / option.spotPrice
        }

        fun getPriceBreakEvenRatioValue(): Double {
            return (priceBreakEven - option.spotPrice)* 100 / option.spotPrice
        }
    }

    /**
     * The wire keys are single letters; the property names give their meaning.
     */
    data class OptionAssistantStrategyQueue(
        @l34("a") var price: Int,
        @l34("b") var volume: Int,
        @l34("c") var count: Int
    )

    data class OptionStocksResult(
        @l34("stocks") var stocks: ArrayList<OptionStock>,
        @l34("result") var result: Boolean,
        @l34("message") var message: String?
    )

    @GET("v2/option/stocks")
    fun getStocks(): Call<OptionStocksResult>

    @GET("v2/option/history")
    fun getOptionHistory(@Query("i") id: Int): Call<InstrumentService.ChartResponse>

    /**
     * membership is nullable, so callers must handle a response that has no membership date.
     */
    data class OptionMembershipResult(
        @l34("membership") var membership: Date?,
        @l34("trial_days") var trialDays: Int,
        @l34("renew") var renew: Boolean
    )

    @GET("v2/option/membership")
    fun getMembership(): Call<OptionMembershipResult>

    data class OptionTrialMembershipResult(
        @l34("result") var result: Boolean,
        @l34("used") var used: Boolean
    )

    @POST("v2/option/trial")
    fun postTrial(): Call<OptionTrialMembershipResult>
}
