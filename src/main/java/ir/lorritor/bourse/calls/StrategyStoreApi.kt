package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StrategyStoreApi {

    /**
     * Retrofit leaves a null page or type out of the query string, and type is sent as 0 when the
     * caller omits it.
     */
    @GET("v2/strategystore")
    fun store(@Query("name") name: String, @Query("page") page: Int?, @Query("type") type: Int? = 0): Call<StrategyStoreResult>

    data class StrategyStoreResult(
        @l34("newStrategies") var newStrategies: ArrayList<CallStrategy.StrategyShare>,
        @l34("popularStrategies") var popularStrategies: ArrayList<CallStrategy.StrategyShare>,
        @l34("frequentStrategies") var frequentStrategies: ArrayList<CallStrategy.StrategyShare>,
        @l34("efficientStrategies") var efficientStrategies: ArrayList<CallStrategy.StrategyShare>
    )

    data class ResultLike(
        @l34("result") var result: Boolean
    )

    /**
     * Retrofit needs this annotation for any method with Field parameters; both posts send their
     * values in a form-encoded body.
     */
    @FormUrlEncoded
    @POST("v2/strategystore/like")
    fun likeStrategy(@Field("id") id: String): Call<AlarmApi.TestResult>

    @FormUrlEncoded
    @POST("v2/strategystore/rate")
    fun rateStrategy(@Field("id") id: String, @Field("rate") rate: Int): Call<AlarmApi.TestResult>
}
