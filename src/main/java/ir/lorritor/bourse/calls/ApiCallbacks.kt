package ir.lorritor.bourse.calls

import ir.lorritor.bourse.R
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The market-wide signals (general signals): their categories, counts and rows. */
interface ApiCallbacks {

    // One count per signal kind, in the order of GeneralSignalType.countIndex.
    @GET("v2/signals/general/count")
    fun getSignalCounts(@Query("date") date: Date): Call<ArrayList<SignalCount>>

    // type is the category's query code (GeneralSignalsFragment), id an instrument and date a day.
    @GET("v2/signals/general")
    fun fetchGeneralSignals(
        @Query("type") type: Int?,
        @Query("id") id: String?,
        @Query("date") date: Date?
    ): Call<GeneralSignalsResult>

    enum class SignalColor(val imgRight: Int) {
        GREEN(R.drawable.api_signal_green),
        RED(R.drawable.api_signal_red),
        BLUE(R.drawable.api_signal_blue),
        GOLD(R.drawable.api_signal_gold)
    }

    /** A category of the signals screen; countIndex is its place in getSignalCounts (-1: none). */
    enum class GeneralSignalType(val title: String, val desc: String, val color: SignalColor, val countIndex: Int) {
        MAX_DIFF_POSITIVE("بیشترین اختلاف مثبت", "آخرین معامله بالاتر از قیمت پایانی", SignalColor.GREEN, 0),
        MAX_DIFF_NEGATIVE("بیشترین اختلاف منفی", "آخرین معامله پایین\u200cتر از قیمت پایانی", SignalColor.RED, 1),
        QUEUE_GONE_POSITIVE("جمع شدن صف فروش", "صف\u200cهای فروش جمع شده", SignalColor.GREEN, 2),
        QUEUE_GONE_NEGATIVE("جمع شدن صف خرید", "صف\u200cهای خرید جمع شده", SignalColor.RED, 3),
        MAX_VOLUME_POSITIVE("حجم مشکوک", "حجم معاملات چند برابر میانگین", SignalColor.BLUE, 4),
        RESISTANCE_SUPPORT("حمایت و مقاومت", "نزدیک به سطوح حمایت و مقاومت", SignalColor.BLUE, 5),
        PULLBACK("پولبک", "بازگشت به خط شکسته شده", SignalColor.GREEN, 6),
        PULLBACK_HISTORY("سابقه پولبک", "پولبک\u200cهای گذشته", SignalColor.GREEN, -1),
        TECHNICAL("سیگنال\u200cهای تکنیکال", "اندیکاتورهای تکنیکال", SignalColor.BLUE, 7),
        HAMMER("الگوی چکش", "الگوهای شمعی چکش", SignalColor.GREEN, 8),
        CAPITAL("افزایش سرمایه", "افزایش سرمایه شرکت\u200cها", SignalColor.GOLD, -1),
        FILTER("فیلتر", "فیلترهای بازار", SignalColor.BLUE, -1),
        TOMORROW_QUEUES("صف\u200cهای فردا", "احتمال صف در روز بعد", SignalColor.GOLD, 10),
        WARRANT("اوراق تبعی", "اوراق اختیار فروش تبعی", SignalColor.GOLD, 12),
        PATTERNS("الگوها", "الگوهای قیمتی", SignalColor.BLUE, 13),
        ASSEMBLY("مجامع", "مجامع شرکت\u200cها", SignalColor.GOLD, 15),
        SHAREHOLDERS("سهامداران عمده", "خرید و فروش سهامداران عمده", SignalColor.GOLD, 17),
        ETF("صندوق\u200cها", "صندوق\u200cهای قابل معامله", SignalColor.BLUE, -1),
        CURRENCY("ارز و سکه", "قیمت ارز و سکه", SignalColor.GOLD, -1),
        NEWS("اخبار", "اخبار بازار", SignalColor.BLUE, -1),
        CRYPTOFOREX("رمزارز و فارکس", "قیمت رمزارزها و فارکس", SignalColor.GOLD, -1),
        OPTION("اختیار معامله", "بازار اختیار معامله", SignalColor.BLUE, -1),
        BUY_SIGNAL("سیگنال خرید", "سیگنال\u200cهای خرید", SignalColor.GREEN, -1),
        PUT_OPTION("اختیار فروش تبعی", "اوراق اختیار فروش تبعی", SignalColor.RED, -1)
    }

    data class SignalCount(
        @SerializedName("type") var type: Int,
        @SerializedName("count") var count: Int
    )

    data class GeneralSignalsResult(
        @SerializedName("signals") var signals: ArrayList<GeneralSignal>,
        @SerializedName("message") var message: String?,
        @SerializedName("limit") var limit: Int?
    )

    data class GeneralSignal(
        @SerializedName("id") var id: String,
        @SerializedName("title") var title: String,
        @SerializedName("name") var name: String,
        @SerializedName("bazar") var bazar: String,
        @SerializedName("type") var type: GeneralSignalType?,
        @SerializedName("date") var date: Date,
        @SerializedName("dateTime") var dateTime: Date,
        @SerializedName("price") var price: Int,
        @SerializedName("base") var base: Int,
        @SerializedName("basePrice") var basePrice: Int,
        @SerializedName("firstPrice") var firstPrice: Int,
        @SerializedName("lastPrice") var lastPrice: Int,
        @SerializedName("yesterdayPrice") var yesterdayPrice: Int,
        @SerializedName("maxPrice") var maxPrice: Int,
        @SerializedName("minPrice") var minPrice: Int,
        @SerializedName("maxAllowedPrice") var maxAllowedPrice: Int,
        @SerializedName("minAllowedPrice") var minAllowedPrice: Int,
        @SerializedName("lastDate") var lastDate: Date,
        @SerializedName("lastLtp") var lastLtp: Int,
        @SerializedName("lastOp") var lastOp: Int,
        @SerializedName("lastLp") var lastLp: Int,
        @SerializedName("lastHp") var lastHp: Int,
        @SerializedName("lastFp") var lastFp: Int,
        @SerializedName("lastVol") var lastVol: Long,
        @SerializedName("pattern") var pattern: Int,
        @SerializedName("patternCode") var patternCode: Int?,
        @SerializedName("levels") var levels: Levels?,
        @SerializedName("pullback") var pullback: Pullback,
        @SerializedName("maxDiff") var maxDiff: MaxDiff,
        @SerializedName("maxVolume") var maxVolume: MaxVolume,
        @SerializedName("queueGone") var queueGone: QueueGone,
        @SerializedName("bigTrade") var bigTrade: BigTrade,
        @SerializedName("queue") var queue: Queue,
        @SerializedName("range") var range: Range,
        @SerializedName("volumeInfo") var volumeInfo: VolumeInfo,
        @SerializedName("technical") var technical: ArrayList<Int>,
        @SerializedName("technicalSignals") var technicalSignals: TechnicalSignals?
    ) {
        // The signals screen reads the support and resistance levels under this name.
        val resSup: Levels
            get() = levels!!
    }

    data class Levels(
        @SerializedName("days") var days: Int,
        @SerializedName("support") var support: Int,
        @SerializedName("resistance") var resistance: Int
    )

    data class Pullback(
        @SerializedName("days") var days: Int,
        @SerializedName("price") var price: Int,
        @SerializedName("resi") var resi: PatternsApi.Line
    )

    data class MaxDiff(
        @SerializedName("lastTrade") var lastTrade: Int,
        @SerializedName("finalTrade") var finalTrade: Int
    )

    data class MaxVolume(
        @SerializedName("volume") var volume: Long,
        @SerializedName("avgVolume") var avgVolume: Long,
        @SerializedName("multiplier") var multiplier: Float
    )

    // queueType 1 is a buy queue, anything else a sell queue.
    data class QueueGone(
        @SerializedName("queueType") var queueType: Int,
        @SerializedName("volume") var volume: Long
    )

    data class BigTrade(
        @SerializedName("avg1") var avg1: Long,
        @SerializedName("avg2") var avg2: Long,
        @SerializedName("isPositive") var isPositive: Boolean
    )

    data class Queue(@SerializedName("buy") var buy: Boolean)

    data class Range(
        @SerializedName("low") var low: Int,
        @SerializedName("high") var high: Int
    )

    data class VolumeInfo(@SerializedName("value") var value: Long)

    // Each indicator's signal (positive or negative, 0 for none) and when it last turned.
    data class TechnicalSignals(
        @SerializedName("macd") var macd: Int,
        @SerializedName("macdDate") var macdDate: Date?,
        @SerializedName("rsi") var rsi: Int,
        @SerializedName("rsiDate") var rsiDate: Date?,
        @SerializedName("stoch") var stoch: Int,
        @SerializedName("stochDate") var stochDate: Date?,
        @SerializedName("cci") var cci: Int,
        @SerializedName("cciDate") var cciDate: Date?,
        @SerializedName("mfi") var mfi: Int,
        @SerializedName("mfiDate") var mfiDate: Date?,
        @SerializedName("volume") var volume: Int,
        @SerializedName("volumeDate") var volumeDate: Date?
    )
}
