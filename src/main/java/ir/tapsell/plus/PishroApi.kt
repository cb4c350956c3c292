package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Main server: sign-up with the Pishro broker (PishroFragment), written from its caller: the
 * user's id, name and national code.
 */
interface PishroApi {
    @FormUrlEncoded
    @POST("v2/pishro/register")
    fun register(
        @Field("id") userId: String,
        @Field("name") name: String,
        @Field("code") nationalCode: String
    ): Call<RegisterResult>

    /** Whether the sign-up was taken. */
    class RegisterResult(@SerializedName("result") var result: Boolean) {
        fun isRegistered(): Boolean = result
    }
}
