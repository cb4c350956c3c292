/*
 * Declares the Retrofit HTTP contract for creating, running, searching, sharing and deleting
 * trading strategies, plus the model classes its requests carry and its responses are parsed into.
 * Each interface method only describes a request: Retrofit builds the Call, and the caller must
 * enqueue or execute it. Form-encoded endpoints send flat fields, where an array parameter becomes
 * one repeated field per element and a null optional field is dropped; createStrategy instead
 * sends a whole Strategy as the body. Strategy and StrategyLive can also move between Android
 * components through a Parcel, so each one's read order and write order must stay in step. The
 * remaining classes are response shapes mapped by their @SerializedName keys.
 */
package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import java.util.Date
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface CallStrategy {
    @POST("v2/strategy")
    fun createStrategy(
        @Body strategy: Strategy
    ): Call<Result>

    /**
     * Every field here is required and always appears in the form body; p and hideCondition are
     * sent as the text forms of the Int and Boolean.
     */
    @FormUrlEncoded
    @POST("v2/strategy/share/code")
    fun createShareCode(
        @Field("id") id: String,
        @Field("un") un: String,
        @Field("def") def: String,
        @Field("p") p: Int,
        @Field("hc") hideCondition: Boolean
    ): Call<VerifyCodeResult>

    /**
     * un is nullable, and when it is null Retrofit leaves the un field out of the form entirely
     * rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("v2/strategy/share/changes")
    fun getShareChanges(
        @Field("id") id: String,
        @Field("un") un: String?
    ): Call<VerifyCodeResult>

    /**
     * insList becomes one ins entry per element, so ["a","b"] is sent as ins=a&ins=b, and an empty
     * array sends no ins entry at all; timeFrame is omitted while it keeps its null default.
     */
    @FormUrlEncoded
    @POST("v2/strategylive")
    fun liveStrategy(
        @Field("id") id: String,
        @Field("ins") insList: Array<String>,
        @Field("tf") timeFrame: Int? = null
    ): Call<Result>

    /**
     * A null date leaves the query parameter off, so the request is plain v2/strategy; a non-null
     * Date is turned into text by Retrofit's default string conversion.
     */
    @GET("v2/strategy")
    fun getStrategies(@Query("date") date: Date?): Call<StrategyResult>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/strategy", hasBody = true)
    fun deleteStrategy(@Field("strategyId") strategyId: String): Call<Result>

    @GET("v2/strategylive/history")
    fun getLiveHistory(@Query("page") page: Int?): Call<LiveStrategyHistoryResult>

    /**
     * Both ids are required and go out as two separate form fields in the DELETE body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/strategylive", hasBody = true)
    fun deleteStrategyLive(
        @Field("strategyId") strategyId: String,
        @Field("strategyLiveId") liveStrategyId: String
    ): Call<Result>

    /**
     * Only id, insList and the four time values are required; the trailing defaults let callers
     * pass just what they need. Null ints are left out of the form, but a false Boolean is still
     * sent as false.
     */
    @FormUrlEncoded
    @POST("v2/strategy/search")
    fun searchStrategy(
        @Field("id") id: String,
        @Field("ins") insList: Array<String>,
        @Field("st") st: Long, // start time
        @Field("et") et: Long, // end time
        @Field("vst") vst: Long,
        @Field("vet") vet: Long,
        @Field("vtf") vtf: Int? = null,
        @Field("w") withGrouping: Boolean = false,
        @Field("wtf") wtf: Int? = null,
        @Field("xch") xch: Boolean = false,
        @Field("xchtf") xchtf: Int? = null
    ): Call<StrategySearchResult>
    /**
     * The reply reuses InstrumentService.ChartResponse, so strategy history for the st to et range
     * is parsed with the same shape as chart data.
     */
    @FormUrlEncoded
    @POST("v2/strategy/history")
    fun getStrategyHistory(
        @Field("id") strategyId: String,
        @Field("st") st: Long,
        @Field("et") et: Long
    ): Call<InstrumentService.ChartResponse>

    /**
     * Same null rule as getStrategies: a null date drops the query parameter.
     */
    @GET("v2/strategy/share")
    fun getStrategyShares(@Query("date") date: Date?): Call<StrategyShareResult>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/strategy/share", hasBody = true)
    fun deleteStrategyShare(@Field("strategyShareId") id: String): Call<Result>

    @FormUrlEncoded
    @POST("v2/strategy/share")
    fun createStrategyShare(
        @Field("strategyShareId") strategyLiveId: String,
        @Field("name") username: String,
        @Field("def") shareDef: String,
        @Field("p") price: Int,
        @Field("hc") hideCondition: Boolean
    ): Call<Result>

    /**
     * info and name default to null and are then left out, so a bare call sends only the code
     * field.
     */
    @FormUrlEncoded
    @POST("v2/strategy/share/verify")
    fun verifyStrategyCode(
        @Field("code") code: String,
        @Field("info") info: Boolean? = null,
        @Field("name") name: String? = null
    ): Call<VerifyCodeResult>

    /**
     * Mutable model shared by the JSON body of createStrategy, the getStrategies reply and Parcel
     * transfer; nullable properties are the ones the secondary constructor or parcel round trip
     * may leave empty.
     */
    data class Strategy(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("name")
        var name: String,
        @SerializedName("buy_filters")
        var buy_filters: ArrayList<CallFilterModel.FilterModel>,
        @SerializedName("sell_filters")
        var sell_filters: ArrayList<CallFilterModel.FilterModel>,
        @SerializedName("stock_id")
        var stock_id: String?,
        @SerializedName("start_time")
        var start_time: Long,
        @SerializedName("end_time")
        var end_time: Long,
        @SerializedName("buy_exp")
        var buy_exp: String?,
        @SerializedName("sell_exp")
        var sell_exp: String?,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("share_code")
        var share_code: String?,
        @SerializedName("share")
        var share: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("hide_conditions")
        var hide_conditions: Boolean,
        @SerializedName("tf")
        var timeFrame: Int?,
        @SerializedName("lives")
        var lives: ArrayList<StrategyLive>?,
        @SerializedName("username")
        var username: String?,
        @SerializedName("change_condition_date")
        var change_condition_date: Date?
    ) : Parcelable {
        // Builds a strategy from the rule fields alone and fills the rest: empty strings for
        // stock_id, share_code and username, the current time for both dates, share and
        // hide_conditions false, price 0 and lives null.
        constructor(
            _id: String?,
            name: String,
            buyFilters: ArrayList<CallFilterModel.FilterModel>,
            sellFilters: ArrayList<CallFilterModel.FilterModel>,
            startTime: Long,
            endTime: Long,
            buyExp: String,
            sellExp: String,
            timeFrame: Int? = null
        ) : this(
            _id,
            name,
            buyFilters,
            sellFilters,
            "",
            startTime,
            endTime,
            buyExp,
            sellExp,
            Date(),
            "",
            false,
            0,
            false,
            timeFrame,
            null,
            "",
            Date()
        )

        // Reads values in exactly the order writeToParcel writes them, so any change to one must
        // be mirrored in the other. Nulls written earlier come back changed: timeFrame as 0, lives
        // as an empty list, username as "", and change_condition_date as the time it was written.
        // name must be non-null or readString()!! throws.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readArrayList(CallFilterModel.FilterModel::class.java.classLoader) as ArrayList<CallFilterModel.FilterModel>,
            parcel.readArrayList(CallFilterModel.FilterModel::class.java.classLoader) as ArrayList<CallFilterModel.FilterModel>,
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            Date(parcel.readLong()),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readArrayList(StrategyLive::class.java.classLoader) as ArrayList<StrategyLive>,
            parcel.readString(),
            Date(parcel.readLong())
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            parcel.writeList(buy_filters)
            parcel.writeList(sell_filters)
            parcel.writeString(stock_id)
            parcel.writeLong(start_time)
            parcel.writeLong(end_time)
            parcel.writeString(buy_exp)
            parcel.writeString(sell_exp)
            // Dates are written as epoch milliseconds and rebuilt with Date(long) when read.
            parcel.writeLong(created_date.time)
            parcel.writeString(share_code)
            // Booleans are stored as 1 or 0 and decoded by comparing the int with 1.
            parcel.writeInt(if (share) 1 else 0)
            parcel.writeInt(price)
            parcel.writeInt(if (hide_conditions) 1 else 0)
            // A null timeFrame is written as 0, so after a round trip null and 0 can no longer be
            // told apart.
            parcel.writeInt(timeFrame ?: 0)
            // Writing an empty list instead of null gives the reader a list to cast to a non-null
            // ArrayList.
            parcel.writeList(lives ?: ArrayList<StrategyLive>())
            parcel.writeString(username ?: "")
            // A missing change_condition_date is written as the current time, so the rebuilt copy
            // always carries a date.
            parcel.writeLong((change_condition_date ?: Date()).time)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Delegates to Helpers.formatDate with a lowercase y in the pattern, while StrategyLive
        // and StrategyShare pass an uppercase Y.
        fun getCreatedDateText(): String {
            return Helpers.formatDate(created_date, "y/m/d H:i")
        }

        // Named CREATOR so the companion is exposed as the static CREATOR field that Android's
        // Parcelable machinery looks up; newArray gives null-filled arrays for typed array reads.
        companion object CREATOR : Parcelable.Creator<Strategy> {
            override fun createFromParcel(parcel: Parcel): Strategy {
                return Strategy(parcel)
            }

            override fun newArray(size: Int): Array<Strategy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Ties a strategy_id to one instrument and time_frame, and is parcelled field by field in
     * declaration order.
     */
    data class StrategyLive(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("instrument")
        var instrument: String,
        @SerializedName("strategy_id")
        var strategy_id: String,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("time_frame")
        var time_frame: Int
    ) : Parcelable {
        /**
         * Mirrors the writeToParcel order; only _id may come back null, while instrument and
         * strategy_id pass through !! and throw if they were null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            Date(parcel.readLong()),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(instrument)
            parcel.writeString(strategy_id)
            // created_date is stored as epoch milliseconds, matching the Date(long) rebuild in the
            // parcel constructor.
            parcel.writeLong(created_date.time)
            parcel.writeInt(time_frame)
        }

        override fun describeContents(): Int {
            return 0
        }

        fun getCreatedDateText(): String {
            return Helpers.formatDate(created_date, "Y/m/d H:i")
        }

        /**
         * Same CREATOR pattern as Strategy, so Android can rebuild StrategyLive items inside
         * Strategy.lives.
         */
        companion object CREATOR : Parcelable.Creator<StrategyLive> {
            override fun createFromParcel(parcel: Parcel): StrategyLive {
                return StrategyLive(parcel)
            }

            override fun newArray(size: Int): Array<StrategyLive?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reply of searchStrategy; commission, timeFrame and both dates are nullable so a missing
     * value stays distinct from zero or an empty string.
     */
    data class StrategySearchResult(
        @SerializedName("strategyEnterExits")
        var strategyEnterExits: ArrayList<StrategyEnterExit>,
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("limitRemained")
        var limitRemained: Int,
        @SerializedName("timeFrame")
        var timeFrame: Int?,
        @SerializedName("startDate")
        var startDate: String?,
        @SerializedName("endDate")
        var endDate: String?,
        @SerializedName("offlineMessage")
        var offlineMessage: String,
        @SerializedName("commission")
        var commission: Float?,
        @SerializedName("_id")
        var _id: String,
    )

    data class StrategyResult(
        @SerializedName("strategies")
        var strategies: ArrayList<Strategy>
    )

    /**
     * One entry of StrategySearchResult.strategyEnterExits; lastData is nullable and holds a
     * StrategyInstrumentLastData snapshot when present.
     */
    data class StrategyEnterExit(
        @SerializedName("stockId")
        var stockId: String,
        @SerializedName("enterTime")
        var enterTime: ArrayList<Long>,
        @SerializedName("exitTime")
        var exitTime: ArrayList<Long>,
        @SerializedName("enterPrice")
        var enterPrice: ArrayList<Float>,
        @SerializedName("exitPrice")
        var exitPrice: ArrayList<Float>,
        @SerializedName("stat")
        var stat: Int,
        @SerializedName("lastData")
        var lastData: StrategyInstrumentLastData?
    )

    /**
     * Item type of VerifyCodeResult.efficientInstruments.
     */
    data class EfficientInstrument(
        @SerializedName("instrument_id")
        var instrument_id: String,
        @SerializedName("instrument_name")
        var instrument_name: String,
        @SerializedName("efficiency")
        var efficiency: Float,
        @SerializedName("trades")
        var trades: Int
    )

    /**
     * Shared reply for createShareCode, getShareChanges and verifyStrategyCode. discountCode is
     * declared in the class body, so it is left out of equals, hashCode, copy and toString, and it
     * stays null unless JSON or a caller sets it.
     */
    data class VerifyCodeResult(
        @SerializedName("duplicate")
        var duplicate: Boolean,
        @SerializedName("valid")
        var valid: Boolean,
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("message")
        var message: String?,
        @SerializedName("share_code")
        var share_code: String?,
        @SerializedName("info")
        var info: StrategyShare?,
        @SerializedName("credit")
        var credit: Int,
        @SerializedName("validation")
        var validation: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("credit_needed")
        var credit_needed: Int,
        @SerializedName("efficientInstruments")
        var efficientInstruments: ArrayList<EfficientInstrument>?,
    ) {
        /** The discount code that the add-credit screen applies when credit runs short. */
        @SerializedName("discount_code")
        var discountCode: String? = null
    }

    /**
     * Wrapper for the strategyShares list returned by getStrategyShares.
     */
    data class StrategyShareResult(
        @SerializedName("strategyShares")
        var strategyShares: ArrayList<StrategyShare>
    )

    /**
     * A shared strategy as listed by getStrategyShares and carried in VerifyCodeResult.info;
     * efficiency, runs and change_condition_date are the only nullable numbers or dates.
     */
    data class StrategyShare(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("name")
        var name: String,
        @SerializedName("buy_filters")
        var buy_filters: ArrayList<CallFilterModel.FilterModel>,
        @SerializedName("sell_filters")
        var sell_filters: ArrayList<CallFilterModel.FilterModel>,
        @SerializedName("buy_exp")
        var buy_exp: String,
        @SerializedName("sell_exp")
        var sell_exp: String,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("username")
        var username: String,
        @SerializedName("user_id")
        var user_id: String?,
        @SerializedName("def")
        var def: String,
        @SerializedName("strategy_id")
        var strategy_id: String,
        @SerializedName("share_code")
        var share_code: String,
        @SerializedName("price")
        var price: Int,
        @SerializedName("hide_conditions")
        var hide_conditions: Boolean,
        @SerializedName("rate")
        var rate: Float,
        @SerializedName("raters")
        var raters: Int,
        @SerializedName("rated")
        var rated: Int,
        @SerializedName("efficiency")
        var efficiency: Float?,
        @SerializedName("trades")
        var trades: Int,
        @SerializedName("runs")
        var runs: Int?,
        @SerializedName("change_condition_date")
        var change_condition_date: Date?,
        @SerializedName("allPurchaseCount")
        var allPurchaseCount: Int,
        @SerializedName("allPurchaseAmount")
        var allPurchaseAmount: Int,
        @SerializedName("todayPurchaseCount")
        var todayPurchaseCount: Int,
        @SerializedName("todaySearchCount")
        var todaySearchCount: Int,
    ) {
        fun getCreatedDateText(): String {
            return Helpers.formatDate(created_date, "Y/m/d H:i")
        }

        // Joins the interface companion's titlePrefix with share_code; because the prefix already
        // ends in a space, a share_code of "A1" appears after that space.
        fun getDisplayTitle(): String {
            return "${titlePrefix}${share_code}"
        }
    }

    /**
     * Reply of getLiveHistory; limit and limitMessage are nullable, so their absence stays
     * distinguishable.
     */
    data class LiveStrategyHistoryResult(
        @SerializedName("notifications")
        var notifications: ArrayList<LiveStrategyHistory>,
        @SerializedName("limit")
        var limit: Int?,
        @SerializedName("limitMessage")
        var limitMessage: String?,
    )

    data class LiveStrategyHistory(
        @SerializedName("stock_name")
        var stock_name: String,
        @SerializedName("strategy_name")
        var strategy_name: String,
        @SerializedName("stock_id")
        var stock_id: String,
        @SerializedName("strategy_id")
        var strategy_id: String,
        @SerializedName("is_buy")
        var is_buy: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("time_frame")
        var time_frame: Int,
        @SerializedName("created_date")
        var created_date: Date,
    ) {
        /**
         * Uses the same lowercase-y pattern as Strategy.getCreatedDateText.
         */
        fun getCreatedDateText(): String {
            return Helpers.formatDate(created_date, "y/m/d H:i")
        }
    }

    /**
     * A companion on the interface is reachable without qualification from the nested classes,
     * which is how StrategyShare.getDisplayTitle reads titlePrefix.
     */
    companion object {
        /**
         * Backed by a getter with no field, so each access returns the same fixed literal.
         */
        val titlePrefix: String
            get() {
                return "استراتژی "
            }
    }

    /**
     * Common reply for createStrategy, liveStrategy, createStrategyShare and the three delete
     * calls; message and id are typed non-null.
     */
    data class Result(
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("instrument")
        var instrument: Boolean,
        @SerializedName("limit1")
        var limit1: Boolean,
        @SerializedName("limit2")
        var limit2: Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("id")
        var id: String,
    )

    /**
     * Price-like values are Int and instrument_vol is Long; instrument_modified_date is parsed
     * into a Date by the response converter.
     */
    data class StrategyInstrumentLastData(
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
        @SerializedName("instrument_op")
        var instrument_op: Int,
        @SerializedName("instrument_vol")
        var instrument_vol: Long,
        @SerializedName("instrument_modified_date")
        var instrument_modified_date: Date
    )
}
