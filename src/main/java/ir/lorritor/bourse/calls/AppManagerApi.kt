/*
 * Posts the user mobile, a type and the version code as form fields v, t and vr, and parses the
 * reply as ContactApi.ContactResult.
 */
package ir.lorritor.bourse.calls

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppManagerApi {
    @FormUrlEncoded
    @POST("v2/appmanager/view")
    fun fetchView(
        @Field("v") userMobile: String,
        @Field("t") type: Int,
        @Field("vr") versionCode: Int
    ): Call<ContactApi.ContactResult>
}
