/*
 * Declares Retrofit GET endpoints for education categories and articles, plus the Gson data
 * classes their JSON responses are parsed into. Each method returns an unexecuted Call, so no
 * request is sent until the caller runs or enqueues it. Categories are fetched by parent id, and
 * article lists by category id or as the latest set. The model classes pass their Date fields to
 * Helpers.Factory.formatDate to build display strings.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EducationApi {
    /**
     * The response is parsed into ContactApi.ContactResult, a type shared with that interface
     * rather than an education-specific class.
     */
    @GET("v2/education/seen")
    fun markArticleSeen(@Query("article_id") article_id: String): Call<ContactApi.ContactResult>

    @GET("v2/education/articles/latest")
    fun getLatestArticles(): Call<EducationArticlesResult>

    @GET("v2/education/categories")
    fun getCategories(@Query("parent_id") parent_id: String): Call<EducationCategoriesResult>

    /**
     * Retrofit sends the Boolean option in the query string as the text true or false.
     */
    @GET("v2/education/articles")
    fun getArticles(
        @Query("category_id") category_id: String,
        @Query("option") option: Boolean
    ): Call<EducationArticlesResult>


    /**
     * Wraps the top-level "categories" array of the JSON body.
     */
    data class EducationCategoriesResult(
        @SerializedName("categories") var categories: ArrayList<EducationCategory>
    )

    /**
     * Only users is declared nullable, but Gson fills fields by reflection, so a key missing from
     * the JSON can still leave a non-null field holding null.
     */
    data class EducationCategory(
        @SerializedName("_id") var _id: String,
        @SerializedName("title") var title: String,
        @SerializedName("desc") var desc: String,
        @SerializedName("image_url") var image_url: String,
        @SerializedName("is_parent") var is_parent: Boolean,
        @SerializedName("unseen_count") var unseen_count: Int,
        @SerializedName("created_date") var created_date: Date,
        @SerializedName("users") var users: UsersEducation?
    ) {
        // Passes the pattern "y/m/d H:i", unlike the "Y/m/d" pattern used by EducationArticle.
        fun getFormattedCreatedDate(): String =
            Helpers.Factory.formatDate(created_date, "y/m/d H:i")
    }

    data class UsersEducation(
        @SerializedName("id") var id: String,
        @SerializedName("tag") var tag: String,
        @SerializedName("title") var title: String,
        @SerializedName("message") var message: String,
        @SerializedName("start_date") var start_date: Date,
        @SerializedName("end_date") var end_date: Date,
        @SerializedName("open") var open: Boolean
    ) {
        /**
         * Only start_date gets a formatter; end_date and its value are exposed raw.
         */
        fun getFormattedStartDate(): String =
            Helpers.Factory.formatDate(start_date, "y/m/d H:i")
    }

    data class EducationArticlesResult(
        @SerializedName("articles") var articles: ArrayList<EducationArticle>
    )

    /**
     * links may be null, and tags arrives as a single String rather than a list.
     */
    data class EducationArticle(
        @SerializedName("_id") var _id: String,
        @SerializedName("title") var title: String,
        @SerializedName("desc") var desc: String,
        @SerializedName("image_url") var image_url: String,
        @SerializedName("page_url") var page_url: String,
        @SerializedName("links") var links: ArrayList<String>?,
        @SerializedName("author") var author: String,
        @SerializedName("seen") var seen: Boolean,
        @SerializedName("created_date") var created_date: Date,
        @SerializedName("vote") var vote: Int,
        @SerializedName("vote_up_count") var vote_up_count: Int,
        @SerializedName("vote_down_count") var vote_down_count: Int,
        @SerializedName("membership") var membership: Boolean,
        @SerializedName("tags") var tags: String
    ) {
        /**
         * This pattern has no time part, unlike the category and user formatters.
         */
        fun getFormattedCreatedDate(): String =
            Helpers.Factory.formatDate(created_date, "Y/m/d")
    }


}
