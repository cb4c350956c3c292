/*
 * Declares the Retrofit endpoints for watchers and watcher groups, together with the Gson-mapped
 * classes they send and receive. Each method returns an unexecuted Call, so nothing goes over the
 * network until the caller executes or enqueues it. The two reads take an optional date query, and
 * every write returns the shared Result flags.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.Date

interface WatcherApi {

    @GET("v2/watcher")
    fun getWatchers(@Query("date") date: Date?): Call<WatcherResult>

    @GET("v2/watcher/group")
    fun getWatcherGroups(@Query("date") date: Date?): Call<WatcherGroupResult>

    @POST("v2/watcher")
    fun addWatcher(@Body watcher: Watcher): Call<Result>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/watcher", hasBody = true)
    fun deleteWatcher(@Field("watcherId") watcherId: String): Call<Result>

    @POST("v2/watcher/group")
    fun addWatcherGroup(@Body watcherGroup: WatcherGroup): Call<Result>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/watcher/group", hasBody = true)
    fun deleteWatcherGroup(@Field("watcherGroupId") watcherGroupId: String): Call<Result>

    /**
     * Retrofit sends each non-null array element as a repeated "ids" form field, in array order,
     * and skips null entries.
     */
    @FormUrlEncoded
    @POST("v2/watcher/order")
    fun reorderWatchers(@Field("ids") ids: Array<String?>): Call<Result>

    /**
     * Group reordering sends the same repeated "ids" fields but uses PATCH on the group path,
     * unlike the POST to the separate order path above.
     */
    @FormUrlEncoded
    @PATCH("v2/watcher/group")
    fun reorderWatcherGroups(@Field("ids") ids: Array<String?>): Call<Result>

    /**
     * The JSON key "watcher" holds the whole list of watchers, and it arrives together with the
     * groups.
     */
    data class WatcherResult(@field:SerializedName("watcher") var watcher: ArrayList<Watcher>,
                             @field:SerializedName("watcherGroups") var watcherGroups: ArrayList<WatcherGroup>)

    data class WatcherGroupResult(@field:SerializedName("watcherGroups") var watcherGroups: ArrayList<WatcherGroup>)

    /**
     * Only the constructor parameters take part in equals, hashCode and copy. Gson fills the
     * fields by reflection without Kotlin's null checks, so a non-null type can still hold null
     * when the response omits that key.
     */
    data class Watcher(
        @field:SerializedName("_id") var _id: String?,
        @field:SerializedName("instrument_id") var instrument_id: String,
        @field:SerializedName("group_id") var group_id: String?,
        // General Info
        @field:SerializedName("created_date") var created_date: Date,
        @field:SerializedName("instrument_name") var instrument_name: String,
        @field:SerializedName("instrument_fname") var instrument_fname: String,
        @field:SerializedName("instrument_irid") var instrument_irid: String,
        @field:SerializedName("instrument_fp") var instrument_fp: Int,
        @field:SerializedName("instrument_hap") var instrument_hap: Int,
        @field:SerializedName("instrument_hp") var instrument_hp: Int,
        @field:SerializedName("instrument_lap") var instrument_lap: Int,
        @field:SerializedName("instrument_lp") var instrument_lp: Int,
        @field:SerializedName("instrument_ltp") var instrument_ltp: Int,
        @field:SerializedName("instrument_p") var instrument_p: Int,
        @field:SerializedName("instrument_op") var instrument_op: Int,
        @field:SerializedName("instrument_vol") var instrument_vol: Long,
        @field:SerializedName("instrument_baseVolume") var instrument_baseVolume: Long,
        @field:SerializedName("instrument_avgVol1m") var instrument_avgVol1m: Double,
        @field:SerializedName("instrument_bazar") var instrument_bazar: String,
        @field:SerializedName("instrument_state") var instrument_state: Boolean,
        @field:SerializedName("instrument_modified_date") var instrument_modified_date: Date,
        // Deals
        @field:SerializedName("instrument_bq") var instrument_bq: ArrayList<InstrumentService.DepthLevel>?,
        @field:SerializedName("instrument_sq") var instrument_sq: ArrayList<InstrumentService.DepthLevel>?,
        @field:SerializedName("instrument_qmaxvol") var instrument_qmaxvol: Long,
        // Additions
        @field:SerializedName("instrument_state_code") var instrument_state_code: Int,
        @field:SerializedName("instrument_E90") var instrument_E90: Float,
        @field:SerializedName("instrument_E30") var instrument_E30: Float,
        @field:SerializedName("instrument_chart30") var instrument_chart30: InstrumentService.ChartResponse?
    ) {
        // The custom setter only stores the value, so it behaves like a default property.
        var selected = false
            set(value) {
                field = value
            }

        // The trade count, kept from the price stream ("stc"); the watcher list does not send it.
        var instrument_tc: Int = 0

        // Fills every detail field with a placeholder: empty strings, zeros, the current Date,
        // state true, and null depth queues and chart. This lets a Watcher be built from its three
        // ids alone.
        constructor(_id: String?, instrument_id: String, group_id: String?) : this(
            _id, instrument_id, group_id, Date(), "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0.0, "", true,
            Date(), null, null, 0L, 0, 0f, 0f, null
        )

        // Passes the pattern string unchanged to Helpers.Factory.formatDate, which decides how it
        // is read.
        fun formatCreatedDate(): String {
            return Helpers.Factory.formatDate(created_date, "y/m/d H:i:s")
        }
    }

    data class WatcherGroup(@field:SerializedName("_id") var _id: String?,
                            @field:SerializedName("name") var name: String,
                            @field:SerializedName("created_date") var created_date: Date) {

        /**
         * Stamps the group with the time of construction.
         */
        constructor(_id: String?, name: String) : this(_id, name, Date())
    }

    /**
     * The same class answers every write call, so a caller reads only the flags that apply to its
     * request.
     */
    data class Result(@field:SerializedName("result") var result: Boolean, @field:SerializedName("instrument") var instrument: Boolean,
                      @field:SerializedName("exist") var exist: Boolean, @field:SerializedName("limit") var limit: Boolean,
                      @field:SerializedName("id") var id: String, @field:SerializedName("irid") var irid: String)
}
