/*
 * Declares the Retrofit calls for a list of questions and answers: fetching every entry, voting on
 * a question or on its answer, and posting a new question. Gson parses fetched entries into FAQ
 * objects, while the three write calls send form-encoded fields and share ContactApi's result
 * type.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FaqApi {
    @GET("v2/faq")
    fun getFaqs(): Call<ArrayList<FAQ>>

    /**
     * Retrofit requires FormUrlEncoded on any method that uses Field parameters, so each POST here
     * keeps it.
     */
    @FormUrlEncoded
    @POST("v2/faq/vote/question")
    fun voteQuestion(@Field("faq_id") faqId: String, @Field("vote") vote: Int): Call<ContactApi.ContactResult>

    @FormUrlEncoded
    @POST("v2/faq/vote/answer")
    fun voteAnswer(@Field("faq_id") faqId: String, @Field("vote") vote: Int): Call<ContactApi.ContactResult>

    /**
     * Same path as getFaqs; only the HTTP method tells fetching apart from posting.
     */
    @FormUrlEncoded
    @POST("v2/faq")
    fun postQuestion(@Field("question") question: String): Call<ContactApi.ContactResult>


    data class FAQ(
        @SerializedName("_id")
        var _id: String,
        @SerializedName("question")
        var question: String,
        @SerializedName("answer")
        var answer: String,
        @SerializedName("seen")
        var seen: Boolean,
        @SerializedName("vote_question")
        var vote_question: Int,
        @SerializedName("vote_up_count_question")
        var vote_up_count_question: Int,
        @SerializedName("vote_down_count_question")
        var vote_down_count_question: Int,
        @SerializedName("vote_answer")
        var vote_answer: Int,
        @SerializedName("vote_up_count_answer")
        var vote_up_count_answer: Int,
        @SerializedName("vote_down_count_answer")
        var vote_down_count_answer: Int
    ) {
        // Declared in the class body rather than the constructor, so it starts false and is left
        // out of the data class's equals, hashCode, toString and copy.
        var flagged = false
    }
}
