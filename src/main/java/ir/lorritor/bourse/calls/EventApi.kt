/*
 * Declares a form-encoded POST that sends an event name and an optional value, and parses the
 * reply as ContactApi.ContactResult.
 */
package ir.lorritor.bourse.calls

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventApi {
    @FormUrlEncoded
    @POST("v2/broker/event")
    fun postEvent(
        @Field("event") event: String,
        @Field("value") value: String?
    ): Call<ContactApi.ContactResult>
}
