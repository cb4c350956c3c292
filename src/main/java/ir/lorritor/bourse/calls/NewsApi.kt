/*
 * Declares the Retrofit endpoints for the general news feed and for news about one instrument. It
 * also declares the Gson-mapped types their responses are parsed into. Both calls return an
 * unexecuted Call, and both decode into NewsResult, which holds the items, their sources and
 * optional limit fields.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList
import java.util.Date

interface NewsApi {
    /**
     * Retrofit repeats ex once per list element, so [3, 7] becomes ex=3&ex=7; a null list or a
     * null page leaves that parameter out of the URL.
     */
    @GET("v2/news")
    fun fetchNews(
        @Query("ex") ex: ArrayList<Int>?,
        @Query("page") page: Int?
    ): Call<NewsResult>

    @GET("v2/news/instrument")
    fun fetchInstrumentNews(
        @Query("id") id: String,
        @Query("page") page: Int?
    ): Call<NewsResult>

    data class News(
        @SerializedName("title")
        var title: String,
        @SerializedName("description")
        var description: String,
        @SerializedName("link")
        var link: String,
        @SerializedName("pub_date")
        var pub_date: Date,
        @SerializedName("created_date")
        var created_date: Date,
        @SerializedName("source_name")
        var source_name: String,
        @SerializedName("source_title")
        var source_title: String,
        @SerializedName("source_id")
        var source_id: String
    ) {
        // Every item is formatted with the same fixed pattern through Helpers.formatDate.
        fun formatPubDate(): String {
           return Helpers.formatDate(this.pub_date, "y/m/d H:i")
        }
    }

    data class NewsSource(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("title")
        var title: String
    )

    data class NewsResult(
        @SerializedName("news")
        var news: ArrayList<News>,
        @SerializedName("sources")
        var sources: ArrayList<NewsSource>,
        @SerializedName("limit")
        var limit: Int?,
        @SerializedName("limitMessage")
        var limitMessage: String?
    )
}
