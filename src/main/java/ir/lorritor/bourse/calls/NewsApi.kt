package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.ArrayList
import java.util.Date

/**
 * Both calls take an optional page; a null page leaves the parameter out of the URL.
 */
interface NewsApi {
    /**
     * Each element of ex is sent as its own repeated ex query parameter, so [3, 7] gives
     * ex=3&ex=7. A null list sends no ex parameter.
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
        @l34("title")
        var title: String,
        @l34("description")
        var description: String,
        @l34("link")
        var link: String,
        @l34("pub_date")
        var pub_date: Date,
        @l34("created_date")
        var created_date: Date,
        @l34("source_name")
        var source_name: String,
        @l34("source_title")
        var source_title: String,
        @l34("source_id")
        var source_id: String
    ) {
        fun formatPubDate(): String {
           return Helpers.formatDate(this.pub_date, "y/m/d H:i")
        }
    }

    data class NewsSource(
        @l34("id")
        var id: Int,
        @l34("name")
        var name: String,
        @l34("title")
        var title: String
    )

    data class NewsResult(
        @l34("news")
        var news: ArrayList<News>,
        @l34("sources")
        var sources: ArrayList<NewsSource>,
        @l34("limit")
        var limit: Int?,
        @l34("limitMessage")
        var limitMessage: String?
    )
}
