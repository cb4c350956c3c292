package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName as l34
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit builds each call from these annotations. The paths are relative, so they resolve
 * against the base URL given when the service is created.
 */
interface EducationApi {
    /**
     * Marking an article as seen is sent as a GET with the id as a query parameter. The reply is
     * parsed with the contact result type.
     */
    @GET("v2/education/seen")
    fun markArticleSeen(@Query("article_id") article_id: String): Call<ContactApi.ContactResult>

    @GET("v2/education/articles/latest")
    fun getLatestArticles(): Call<EducationArticlesResult>

    @GET("v2/education/categories")
    fun getCategories(@Query("parent_id") parent_id: String): Call<EducationCategoriesResult>

    /**
     * Retrofit writes the Boolean into the option parameter as "true" or "false".
     */
    @GET("v2/education/articles")
    fun getArticles(
        @Query("category_id") category_id: String,
        @Query("option") option: Boolean
    ): Call<EducationArticlesResult>


    data class EducationCategoriesResult(
        @l34("categories") var categories: ArrayList<EducationCategory>
    )

    /**
     * Only users is nullable here, so callers must handle it being null.
     */
    data class EducationCategory(
        @l34("_id") var _id: String,
        @l34("title") var title: String,
        @l34("desc") var desc: String,
        @l34("image_url") var image_url: String,
        @l34("is_parent") var is_parent: Boolean,
        @l34("unseen_count") var unseen_count: Int,
        @l34("created_date") var created_date: Date,
        @l34("users") var users: UsersEducation?
    ) {
        fun getFormattedCreatedDate(): String =
            Helpers.Factory.formatDate(created_date, "y/m/d H:i")
    }

    data class UsersEducation(
        @l34("id") var id: String,
        @l34("tag") var tag: String,
        @l34("title") var title: String,
        @l34("message") var message: String,
        @l34("start_date") var start_date: Date,
        @l34("end_date") var end_date: Date,
        @l34("open") var open: Boolean
    ) {
        fun getFormattedStartDate(): String =
            Helpers.Factory.formatDate(start_date, "y/m/d H:i")
    }

    data class EducationArticlesResult(
        @l34("articles") var articles: ArrayList<EducationArticle>
    )

    /**
     * links is the only nullable property, so code that reads it must handle null.
     */
    data class EducationArticle(
        @l34("_id") var _id: String,
        @l34("title") var title: String,
        @l34("desc") var desc: String,
        @l34("image_url") var image_url: String,
        @l34("page_url") var page_url: String,
        @l34("links") var links: ArrayList<String>?,
        @l34("author") var author: String,
        @l34("seen") var seen: Boolean,
        @l34("created_date") var created_date: Date,
        @l34("vote") var vote: Int,
        @l34("vote_up_count") var vote_up_count: Int,
        @l34("vote_down_count") var vote_down_count: Int,
        @l34("membership") var membership: Boolean,
        @l34("tags") var tags: String
    ) {
        /**
         * Articles use the "Y/m/d" pattern, which differs from the "y/m/d H:i" pattern used for
         * category and user dates.
         */
        fun getFormattedCreatedDate(): String =
            Helpers.Factory.formatDate(created_date, "Y/m/d")
    }


}
