/*
 * Declares two Retrofit form-encoded POST calls, one sending a contact message with up to three
 * images and one sending a star rating with a comment, both answered by a ContactResult.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ContactApi {
    @FormUrlEncoded
    @POST("v2/contact")
    fun contact(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("message") message: String,
        @Field("image1") image1: String? = null,
        @Field("image2") image2: String? = null,
        @Field("image3") image3: String? = null
    ): Call<ContactResult>

    @FormUrlEncoded
    @POST("v2/contact/rate")
    fun rate(
        @Field("stars") stars: Int,
        @Field("comment") comment: String
    ): Call<ContactResult>

    /**
     * Gson fills result from the "result" key of the JSON response.
     */
    data class ContactResult(
        @field:SerializedName(value = "result") var result: Boolean
    )
}
