/*
 * Declares the Retrofit calls for a store of shared filter models. A paged listing returns four
 * category lists of FilterModelsShare, and form-encoded rate and like calls post an id and share
 * AlarmApi's result type.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FilterModelStoreApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so passing a null
     * page or type sends no such parameter. Kotlin callers who skip type send 0.
     */
    @GET("v2/filtermodelstore")
    fun store(
        @Query("page") page: Int?,
        @Query("type") type: Int? = 0
    ): Call<FilterModelStoreResult>

    @FormUrlEncoded
    @POST("v2/filtermodelstore/rate")
    fun rateFilterModel(@Field("id") id: String, @Field("rate") rate: Int): Call<AlarmApi.TestResult>

    @FormUrlEncoded
    @POST("v2/filtermodelstore/like")
    fun likeFilterModel(@Field("id") id: String): Call<AlarmApi.TestResult>


    data class FilterModelStoreResult(
        @SerializedName("newFilterModels")
        var newFilterModels: ArrayList<CallFilterModel.FilterModelsShare>,
        @SerializedName("popularFilterModels")
        var popularFilterModels: ArrayList<CallFilterModel.FilterModelsShare>,
        @SerializedName("frequentFilterModels")
        var frequentFilterModels: ArrayList<CallFilterModel.FilterModelsShare>,
        @SerializedName("bestSellerFilterModels")
        var bestSellerFilterModels: ArrayList<CallFilterModel.FilterModelsShare>

    )

    data class ResultLike(
        @SerializedName("result")
        var result: Boolean
    )
}
