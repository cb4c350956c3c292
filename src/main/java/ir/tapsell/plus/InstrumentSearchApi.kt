package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The main server's instrument search (global search, watchlist and portfolio search, the new
 * signal's instrument box; `xu` was its renamed name), written from its callers: at most count
 * instruments whose symbol or name holds the query.
 */
interface InstrumentSearchApi {
    @GET("v2/stock/search")
    fun search(@Query("q") query: String, @Query("count") count: Int): Call<ArrayList<Result>>

    /**
     * One row: symbol, instrument id and full name from the server. The flags are the app's own:
     * a row from the search history, a currency and an index (the last two open the chart).
     */
    class Result(
        @SerializedName("name") var displayName: String,
        @SerializedName("id") var id: String,
        @SerializedName("fName") var fname: String,
        var isHistory: Boolean = false,
        var isCurrency: Boolean = false,
        var isIndex: Boolean = false
    )
}
