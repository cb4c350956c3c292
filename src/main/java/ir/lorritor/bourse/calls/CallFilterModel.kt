/*
 * Declares a Retrofit service for creating, searching, reporting, sharing and live-watching filter
 * models, plus the Gson-mapped types its requests and responses carry. Each method only builds a
 * Retrofit Call, which the caller must execute or enqueue. Form endpoints send fields by the short
 * keys in their @Field annotations, and response classes are filled by Gson from the keys in
 * @SerializedName. FilterModels, FilterModelLive, FilterModel, FilterType and Condition also
 * implement Parcelable. FilterModels writes lists of FilterModel and FilterModelLive, FilterModel
 * writes a FilterType and a Condition, and Condition writes another FilterType, so parceling
 * recurses through each class's CREATOR.
 */
package ir.lorritor.bourse.calls

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.Helpers
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.Date

/**
 * Retrofit builds the implementation from these annotations, and each relative path such as
 * v2/filtermodel resolves against the base URL of the Retrofit instance that creates it.
 */
interface CallFilterModel {

    /**
     * The companion is named LabelHolder, so the nested FilterModelsShare reaches the prefix as
     * LabelHolder.prefix.
     */
    companion object LabelHolder {

        /**
         * A custom getter with no backing field, so each read returns the same literal.
         */
        val prefix get() = "فیلتر "

    }

    /**
     * Filter model
     */
    @GET("v2/filtermodel")
    fun getFilterModels(
        @Query("date")
        date: Date?
    ): Call<FilterModelResult>

    @POST("v2/filtermodel")
    fun createFilterModel(
        @Body watcher: FilterModels
    ): Call<Result>

    @HTTP(method = "DELETE", path = "v2/filtermodel", hasBody = true)
    @FormUrlEncoded
    fun deleteFilterModel(
        @Field("filterModelId")
        filterModelId: String
    ): Call<Result>

    @FormUrlEncoded
    @POST("v2/filtermodel/search")
    fun searchFilterModel(
        @Field("id")
        id: String,
        @Field("vt")
        vt: Long,
        @Field("vtf")
        vtf: Int? = null,
        @Field("mt")
        mt: Long? = null,
        @Field("mtf")
        mtf: Int? = null
    ): Call<FilterModelSearchResult>

    /**
     * The response holds min, max, first and last values for several periods, each a
     * FilterModelInstrumentR.
     */
    @FormUrlEncoded
    @POST("v2/filtermodel/report")
    fun reportFilterModel(
        @Field("id")
        id: String,
        @Field("time")
        time: Long
    ): Call<FilterModelReportResult>

    /**
     * tf has a default but fr does not, so callers must still pass fr, even as null, and a null fr
     * is left out of the form.
     */
    @FormUrlEncoded
    @POST("v2/filterlive")
    fun liveFilterModel(
        @Field("id")
        id: String,
        @Field("tf")
        tf: Int? = null,
        @Field("fr")
        fr: Int?
    ): Call<Result>

    /**
     * Both ids are required and go in the form body, which needs hasBody = true for the same
     * reason as deleteFilterModel.
     */
    @HTTP(method = "DELETE", path = "v2/filterlive", hasBody = true)
    @FormUrlEncoded
    fun deleteLiveFilterModel(
        @Field("filterModelId")
        filterModelId: String,
        @Field("filterModelLiveId")
        filterModelLiveId: String
    ): Call<Result>

    /**
     * A null page leaves the page query parameter out of the URL.
     */
    @GET("v2/filterlive/history")
    fun getLiveHistory(
        @Query("page")
        page: Int?
    ): Call<LiveFilterModelHistoryResult>

    /**
     * A null date drops the date query parameter, and a non-null Date is turned into text by the
     * Retrofit string converter.
     */
    @GET("v2/filtermodel/share")
    fun getSharedFilterModels(
        @Query("date")
        date: Date?
    ): Call<FilterModelShareResult>

    /**
     * Removes a share by its filterModelShareId, sent as a form field in the body of the DELETE.
     */
    @HTTP(method = "DELETE", path = "v2/filtermodel/share", hasBody = true)
    @FormUrlEncoded
    fun deleteShare(
        @Field("filterModelShareId")
        filterModelShareId: String
    ): Call<Result>

    /**
     * Retrofit's string converter turns p and hc into text for the form, so hc goes as true or
     * false.
     */
    @FormUrlEncoded
    @POST("v2/filtermodel/share")
    fun shareFilterModel(
        @Field("filterModelShareId")
        filterModelShareId: String,
        @Field("name")
        name: String,
        @Field("def")
        def: String,
        @Field("p")
        p: Int,
        @Field("hc")
        hc: Boolean
    ): Call<Result>

    /**
     * A null un is left out of the form, and the answer uses the same VerifyCodeResult shape as
     * the code endpoints.
     */
    @FormUrlEncoded
    @POST("v2/filtermodel/share/changes")
    fun getShareChanges(
        @Field("id")
        id: String,
        @Field("un")
        un: String?
    ): Call<VerifyCodeResult>

    /**
     * Unlike getShareChanges, every field here is non-null, so the form always has all five keys.
     */
    @FormUrlEncoded
    @POST("v2/filtermodel/share/code")
    fun createShareCode(
        @Field("id")
        id: String,
        @Field("un")
        un: String,
        @Field("def")
        def: String,
        @Field("p")
        p: Int,
        @Field("hc")
        hc: Boolean
    ): Call<VerifyCodeResult>

    /**
     * Leaving info at its default null drops the info field, and the response may then carry no
     * info object.
     */
    @FormUrlEncoded
    @POST("v2/filtermodel/share/verify")
    fun verifyFilterModelCode(
        @Field("code")
        code: String,
        @Field("info")
        info: Boolean? = null
    ): Call<VerifyCodeResult>

    @FormUrlEncoded
    @POST("v2/filtermodel/advance")
    fun advanceFilterModel(
        @Field("ids")
        ids: ArrayList<String>,
        @Field("tfs")
        timeFrames: ArrayList<Int>,
        @Field("rt")
        runTime: Long,
        @Field("ex")
        exp: String
    ): Call<FilterModelSearchResult>

    /**
     * bl is a form field with a fixed default, so a call with no arguments still posts one field.
     */
    @FormUrlEncoded
    @POST("v2/filtermodel/buylimit")
    fun buyFilterModelLimit(
        @Field("bl")
        bl: Int = 103
    ): Call<Result>

    /**
     * Response wrapper for getFilterModels, mapping the filterModels JSON array.
     */
    data class FilterModelResult(
        @SerializedName("filterModels")
        var filterModels: ArrayList<FilterModels>
    )

    /**
     * limit and limitMessage are nullable, so the history can arrive without them.
     */
    data class LiveFilterModelHistoryResult(
        @SerializedName("notifications")
        var notifications: ArrayList<LiveFilterModelHistory>,
        @SerializedName("limit")
        var limit: Int?,
        @SerializedName("limitMessage")
        var limitMessage: String?
    )

    data class LiveFilterModelHistory(
        @SerializedName("stock_name")
        var stock_name: String,
        @SerializedName("filtermodel_name")
        var filtermodel_name: String,
        @SerializedName("stock_id")
        var stock_id: String,
        @SerializedName("filtermodel_id")
        var filtermodel_id: String,
        @SerializedName("is_buy")
        var is_buy: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("created_date")
        var created_date: Date
    ) {

        // Recomputed on every read from created_date, so a change to created_date shows at once.
        val createdDateText: String
            get() = Helpers.formatDate(created_date, "y/m/d H:i")
    }

    /**
     * A model as returned by getFilterModels and sent by createFilterModel. All JSON fields but
     * shift sit in the primary constructor, so shift takes no part in equals, hashCode, copy or
     * toString.
     */
    data class FilterModels(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("name")
        var name: String,
        @SerializedName("filters")
        var filters: ArrayList<FilterModel>,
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
        @SerializedName("exp")
        var exp: String?,
        @SerializedName("tf")
        var timeFrame: Int?,
        @SerializedName("lives")
        var lives: ArrayList<FilterModelLive>?,
        @SerializedName("username")
        var username: String?,
        @SerializedName("change_condition_date")
        var change_condition_date: Date?
    ) : Parcelable {

        /**
         * Builds a model on the device: both dates are now, sharing and hiding are off, price is
         * 0, lives is null, and share code and username are empty strings.
         */
        constructor(_id: String?, name: String, filters: ArrayList<FilterModel>, exp: String, timeFrame: Int? = null) : this(
            _id,
            name,
            filters,
            Date(),
            "",
            false,
            0,
            false,
            exp,
            timeFrame,
            null,
            "",
            Date()
        )

        /**
         * Fields are read in exactly the order writeToParcel writes them, and any change to one
         * side must be matched on the other or every later field is misread.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readArrayList(FilterModel::class.java.classLoader) as ArrayList<FilterModel>,
            Date(parcel.readLong()),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readString(),
            parcel.readInt(),
            parcel.readArrayList(FilterModelLive::class.java.classLoader) as ArrayList<FilterModelLive>,
            parcel.readString(),
            Date(parcel.readLong())
        ) {
            // shift is written last through writeValue, so it is read last through readValue, and
            // a null shift comes back as null.
            shift = parcel.readValue(Int::class.java.classLoader) as Int?
        }

        /** Days the conditions are shifted back; a model with a positive shift takes no new conditions. */
        @SerializedName("shift")
        var shift: Int? = null

        val createdDateText: String
            get() = Helpers.formatDate(created_date, "y/m/d H:i")

        /**
         * Nullable fields are written with fallbacks, so a round trip is lossy: a null timeFrame
         * returns as 0, null lives as an empty list, a null username as an empty string, and a
         * null change_condition_date as the time of writing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            // writeList writes each FilterModel through its Parcelable methods, which the
            // constructor's readArrayList reverses with FilterModel's class loader.
            parcel.writeList(filters)
            parcel.writeLong(created_date.time)
            parcel.writeString(share_code)
            parcel.writeInt(if (share) 1 else 0)
            parcel.writeInt(price)
            parcel.writeInt(if (hide_conditions) 1 else 0)
            parcel.writeString(exp)
            parcel.writeInt(timeFrame ?: 0)
            parcel.writeList(lives ?: arrayListOf<FilterModelLive>())
            parcel.writeString(username ?: "")
            parcel.writeLong((change_condition_date ?: Date()).time)
            // Unlike the ints above, writeValue records a type tag and so keeps null apart from 0.
            parcel.writeValue(shift)

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR, and a companion object by that name
         * supplies it, so renaming it breaks readParcelable and readArrayList for this type.
         */
        companion object CREATOR : Parcelable.Creator<FilterModels> {
            override fun createFromParcel(parcel: Parcel): FilterModels {
                return FilterModels(parcel)
            }

            override fun newArray(size: Int): Array<FilterModels?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A shared model as listed by getSharedFilterModels or carried in VerifyCodeResult.info. It is
     * not Parcelable, and runs and purchases may be null while the purchase counters may not.
     */
    data class FilterModelsShare(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("name")
        var name: String,
        @SerializedName("filters")
        var filters: ArrayList<FilterModel>,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("username")
        var username: String,
        @SerializedName("user_id")
        var user_id: String?,
        @SerializedName("def")
        var def: String,
        @SerializedName("filtermodel_id")
        var filtermodel_id: String,
        @SerializedName("share_code")
        var share_code: String,
        @SerializedName("price")
        var price: Int,
        @SerializedName("hide_conditions")
        var hide_conditions: Boolean,
        @SerializedName("exp")
        var exp: String,
        @SerializedName("rate")
        var rate: Float,
        @SerializedName("raters")
        var raters: Int,
        @SerializedName("rated")
        var rated: Int,
        @SerializedName("runs")
        var runs: Int?,
        @SerializedName("purchases")
        var purchases: Int?,
        @SerializedName("change_condition_date")
        var change_condition_date: Date?,
        @SerializedName("allPurchaseCount")
        var allPurchaseCount: Int,
        @SerializedName("allPurchaseAmount")
        var allPurchaseAmount: Int,
        @SerializedName("todayPurchaseCount")
        var todayPurchaseCount: Int,
        @SerializedName("todaySearchCount")
        var todaySearchCount: Int
    ) {

        // Joins the fixed prefix with share_code, so a share_code of 12 gives the prefix followed
        // by 12.
        val shareCodeTitle
            get() = LabelHolder.prefix + share_code

        // Passes Helpers.formatDate a date-only pattern, unlike the date-and-time pattern of
        // FilterModels.
        val createdDateText: String
            get() = Helpers.formatDate(created_date, "Y/m/d")
    }

    /**
     * Response wrapper for getSharedFilterModels.
     */
    data class FilterModelShareResult(
        @SerializedName("filterModelShares")
        var filterModelShares: ArrayList<FilterModelsShare>
    )

    /**
     * A live watch on a model, nested in FilterModels.lives, and the only parcelable class here
     * whose fields are all written without fallbacks.
     */
    data class FilterModelLive(
        @SerializedName("_id")
        var _id: String?,
        @SerializedName("filtermodel_id")
        var filtermodel_id: String,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("time_frame")
        var time_frame: Int,
        @SerializedName("frequency")
        var frequency: Int
    ) : Parcelable {

        /**
         * Reads in the same order writeToParcel writes, and created_date goes through its epoch
         * milliseconds.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            Date(parcel.readLong()),
            parcel.readInt(),
            parcel.readInt()
        )

        val createdDateText: String
            get() = Helpers.formatDate(created_date, "Y/m/d H:i")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(filtermodel_id)
            parcel.writeLong(created_date.time)
            parcel.writeInt(time_frame)
            parcel.writeInt(frequency)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterModelLive> {
            override fun createFromParcel(parcel: Parcel): FilterModelLive {
                return FilterModelLive(parcel)
            }

            override fun newArray(size: Int): Array<FilterModelLive?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One filter row inside FilterModels.filters, pairing a FilterType with a Condition plus a
     * time and an optional shift.
     */
    data class FilterModel(
        @SerializedName("type")
        var type: FilterType?,
        @SerializedName("condition")
        var condition: Condition?,
        @SerializedName("time")
        var time: Long,
        @SerializedName("shift")
        var shift: Int?
    ) : Parcelable {

        /**
         * The nested objects come back through their own CREATOR objects, found by the class
         * loaders passed here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<FilterType>(FilterType::class.java.classLoader)!!,
            parcel.readParcelable<CallFilterModel.Condition>(CallFilterModel.Condition::class.java.classLoader)!!,
            parcel.readLong(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(type, flags)
            parcel.writeParcelable(condition, flags)
            parcel.writeLong(time)
            // A null shift is written as 0 and read back as 0, so a round trip cannot tell null
            // from 0.
            parcel.writeInt(shift ?: 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterModel> {
            override fun createFromParcel(parcel: Parcel): FilterModel {
                return FilterModel(parcel)
            }

            override fun newArray(size: Int): Array<FilterModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * All six fields are primitives written in order, so a parcel round trip returns an equal
     * object.
     */
    data class FilterType(
        @SerializedName("type")
        var type: Int,
        @SerializedName("priceType")
        var priceType: Int,
        @SerializedName("p1")
        var p1: Float,
        @SerializedName("p2")
        var p2: Float,
        @SerializedName("p3")
        var p3: Float,
        @SerializedName("p4")
        var p4: Float
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeInt(priceType)
            parcel.writeFloat(p1)
            parcel.writeFloat(p2)
            parcel.writeFloat(p3)
            parcel.writeFloat(p4)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterType> {
            override fun createFromParcel(parcel: Parcel): FilterType {
                return FilterType(parcel)
            }

            override fun newArray(size: Int): Array<FilterType?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * indi_type holds an optional nested FilterType that writeParcelable writes and readParcelable
     * rebuilds, and a null written there is read back as null.
     */
    data class Condition(
        @SerializedName("type")
        var type: Int,
        @SerializedName("indi_type")
        var indi_type: FilterType?,
        @SerializedName("value1")
        var value1: Double,
        @SerializedName("value2")
        var value2: Double
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable<FilterType>(FilterType::class.java.classLoader),
            parcel.readDouble(),
            parcel.readDouble()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeParcelable(indi_type, flags)
            parcel.writeDouble(value1)
            parcel.writeDouble(value2)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Condition> {
            override fun createFromParcel(parcel: Parcel): Condition {
                return Condition(parcel)
            }

            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One instrument hit from searchFilterModel or advanceFilterModel, with an optional
     * FilterModelInstrumentR in r.
     */
    data class FilterModelInstrument(
        @SerializedName("ic")
        var ic: String,
        @SerializedName("cn")
        var cn: String,
        @SerializedName("nc")
        var nc: String,
        @SerializedName("sc")
        var sc: String,
        @SerializedName("sf")
        var sf: String,
        @SerializedName("state")
        var state: Boolean,
        @SerializedName("stateCode")
        var stateCode: Int,
        @SerializedName("fp")
        var fp: Int,
        @SerializedName("ltp")
        var ltp: Int,
        @SerializedName("p")
        var p: Int,
        @SerializedName("r")
        var r: FilterModelInstrumentR?
    ) {

        // sf with every character passed through Helpers.mapPersianChar
        val displaySf: String
            get() {
                // An empty sf yields "". Each character is converted on its own, so the result has
                // the same length as sf.
                var text = ""
                // Each character goes through Helpers.mapPersianChar, so the result depends only
                // on that helper's mapping of single characters.
                for (ch in sf) {
                    text += Helpers.mapPersianChar(ch)
                }
                return text
            }
    }

    /**
     * A min, max, first and last group, used both for the r of an instrument and for each period
     * of FilterModelReportResult.
     */
    data class FilterModelInstrumentR(
        @SerializedName("min")
        var min: Int,
        @SerializedName("max")
        var max: Int,
        @SerializedName("first")
        var first: Int,
        @SerializedName("last")
        var last: Int
    )

    /**
     * The JSON key filterNames maps to filterIncludes, a map from names to flags filled straight
     * from the JSON object.
     */
    data class FilterModelInstrumentMultiple(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("count")
        var count: Int,
        @SerializedName("state")
        var state: Boolean,
        @SerializedName("stateCode")
        var stateCode: Int,
        @SerializedName("filterNames")
        var filterIncludes: HashMap<String, Boolean>,
        @SerializedName("firstPrice")
        var firstPrice: Int,
        @SerializedName("lastPrice")
        var lastPrice: Int
    )

    /**
     * Shared response of searchFilterModel and advanceFilterModel, and timeFrame, date and
     * lastDate may be null.
     */
    data class FilterModelSearchResult(
        @SerializedName("filterModelInstruments")
        var filterModelInstruments: ArrayList<FilterModelInstrument>,
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("limitRemained")
        var limitRemained: Int,
        @SerializedName("timeFrame")
        var timeFrame: Int?,
        @SerializedName("date")
        var date: String?,
        @SerializedName("offlineMessage")
        var offlineMessage: String,
        @SerializedName("buyLimit")
        var buyLimit: Boolean,
        @SerializedName("adLimit")
        var adLimit: Boolean,
        @SerializedName("lastDate")
        var lastDate: Date?
    )

    /**
     * One FilterModelInstrumentR per period plus current, and the three-month period's JSON key is
     * spelled treeMonth, as in the property name.
     */
    data class FilterModelReportResult(
        @SerializedName("week")
        var week: FilterModelInstrumentR,
        @SerializedName("month")
        var month: FilterModelInstrumentR,
        @SerializedName("treeMonth")
        var treeMonth: FilterModelInstrumentR,
        @SerializedName("sixMonth")
        var sixMonth: FilterModelInstrumentR,
        @SerializedName("year")
        var year: FilterModelInstrumentR,
        @SerializedName("current")
        var current: FilterModelInstrumentR,
        @SerializedName("result")
        var result: Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("limitRemained")
        var limitRemained: Int,
        @SerializedName("date")
        var date: String?
    )

    /**
     * Generic reply shared by most create, delete, live, share and buy calls, and callers read
     * result first with message as the text.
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
        var id: String
    )

    /**
     * Reply of the share-code and verify calls. discountCode lives in the class body, so it is
     * still filled by Gson but left out of equals, hashCode and copy.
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
        var info: FilterModelsShare?,
        @SerializedName("credit")
        var credit: Int,
        @SerializedName("validation")
        var validation: Boolean,
        @SerializedName("price")
        var price: Int,
        @SerializedName("credit_needed")
        var credit_needed: Int
    ) {
        /** The discount code that the add-credit screen applies when credit runs short. */
        @SerializedName("discount_code")
        var discountCode: String? = null
    }

    /**
     * A bare id, name and timeFrame triple whose JSON keys match the property names.
     */
    data class FilterModelMultipleAdvance(
        @SerializedName("_id")
        var _id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("timeFrame")
        var timeFrame: Int
    )

}
