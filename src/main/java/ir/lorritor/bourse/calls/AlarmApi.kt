/*
 * Retrofit interface that asks the server for a test alarm and reads back a success flag and an
 * optional message.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName

import retrofit2.Call
import retrofit2.http.POST

interface AlarmApi {

    @POST("v2/test/alarm")
    fun fetchTestAlarm(): Call<TestResult>

    data class TestResult(
        @SerializedName("result") var result: Boolean,
        @SerializedName("message") var message: String?
    )
}
