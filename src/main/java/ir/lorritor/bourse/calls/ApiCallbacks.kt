package ir.lorritor.bourse.calls

import ir.lorritor.bourse.R
import com.google.gson.annotations.SerializedName as l34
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
        @l34("type") var type: Int,
        @l34("count") var count: Int
    )

    data class GeneralSignalsResult(
        @l34("signals") var signals: ArrayList<GeneralSignal>,
        @l34("message") var message: String?,
        @l34("limit") var limit: Int?
    )

    data class GeneralSignal(
        @l34("id") var id: String,
        @l34("title") var title: String,
        @l34("name") var name: String,
        @l34("bazar") var bazar: String,
        @l34("type") var type: GeneralSignalType?,
        @l34("date") var date: Date,
        @l34("dateTime") var dateTime: Date,
        @l34("price") var price: Int,
        @l34("base") var base: Int,
        @l34("basePrice") var basePrice: Int,
        @l34("firstPrice") var firstPrice: Int,
        @l34("lastPrice") var lastPrice: Int,
        @l34("yesterdayPrice") var yesterdayPrice: Int,
        @l34("maxPrice") var maxPrice: Int,
        @l34("minPrice") var minPrice: Int,
        @l34("maxAllowedPrice") var maxAllowedPrice: Int,
        @l34("minAllowedPrice") var minAllowedPrice: Int,
        @l34("lastDate") var lastDate: Date,
        @l34("lastLtp") var lastLtp: Int,
        @l34("lastOp") var lastOp: Int,
        @l34("lastLp") var lastLp: Int,
        @l34("lastHp") var lastHp: Int,
        @l34("lastFp") var lastFp: Int,
        @l34("lastVol") var lastVol: Long,
        @l34("pattern") var pattern: Int,
        @l34("patternCode") var patternCode: Int?,
        @l34("levels") var levels: Levels?,
        @l34("pullback") var pullback: Pullback,
        @l34("maxDiff") var maxDiff: MaxDiff,
        @l34("maxVolume") var maxVolume: MaxVolume,
        @l34("queueGone") var queueGone: QueueGone,
        @l34("bigTrade") var bigTrade: BigTrade,
        @l34("queue") var queue: Queue,
        @l34("range") var range: Range,
        @l34("volumeInfo") var volumeInfo: VolumeInfo,
        @l34("technical") var technical: ArrayList<Int>,
        @l34("technicalSignals") var technicalSignals: TechnicalSignals?
    ) {
        // The signals screen reads the support and resistance levels under this name.
        val resSup: Levels
            get() = levels!!
    }

    data class Levels(
        @l34("days") var days: Int,
        @l34("support") var support: Int,
        @l34("resistance") var resistance: Int
    )

    data class Pullback(
        @l34("days") var days: Int,
        @l34("price") var price: Int,
        @l34("resi") var resi: PatternsApi.Line
    )

    data class MaxDiff(
        @l34("lastTrade") var lastTrade: Int,
        @l34("finalTrade") var finalTrade: Int
    )

    data class MaxVolume(
        @l34("volume") var volume: Long,
        @l34("avgVolume") var avgVolume: Long,
        @l34("multiplier") var multiplier: Float
    )

    // queueType 1 is a buy queue, anything else a sell queue.
    data class QueueGone(
        @l34("queueType") var queueType: Int,
        @l34("volume") var volume: Long
    )

    data class BigTrade(
        @l34("avg1") var avg1: Long,
        @l34("avg2") var avg2: Long,
        @l34("isPositive") var isPositive: Boolean
    )

    data class Queue(@l34("buy") var buy: Boolean)

    data class Range(
        @l34("low") var low: Int,
        @l34("high") var high: Int
    )

    data class VolumeInfo(@l34("value") var value: Long)

    // Each indicator's signal (positive or negative, 0 for none) and when it last turned.
    data class TechnicalSignals(
        @l34("macd") var macd: Int,
        @l34("macdDate") var macdDate: Date?,
        @l34("rsi") var rsi: Int,
        @l34("rsiDate") var rsiDate: Date?,
        @l34("stoch") var stoch: Int,
        @l34("stochDate") var stochDate: Date?,
        @l34("cci") var cci: Int,
        @l34("cciDate") var cciDate: Date?,
        @l34("mfi") var mfi: Int,
        @l34("mfiDate") var mfiDate: Date?,
        @l34("volume") var volume: Int,
        @l34("volumeDate") var volumeDate: Date?
    )
}
