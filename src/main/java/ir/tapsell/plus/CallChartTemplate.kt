package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import java.util.Date
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's chart templates on the main server (ChartTemplateManager and ChartTemplateAdapter;
 * `hu` and TemplateApi were its other names), written from its callers.
 */
interface CallChartTemplate {
    @GET("v2/template")
    fun loadTemplates(@Query("d") date: Date): Call<TemplateListResponse>

    /** Saves config under name; force replaces a template of that name. */
    @FormUrlEncoded
    @POST("v2/template")
    fun saveTemplate(
        @Field("template") template: String,
        @Field("name") name: String,
        @Field("force") force: Boolean
    ): Call<TemplateResponse>

    @PUT("v2/template")
    fun updateTemplates(@Body templates: ArrayList<Template>): Call<TemplateResponse>

    @FormUrlEncoded
    @POST("v2/template/select")
    fun selectTemplate(@Field("id") id: String): Call<TemplateResponse>

    /** Renames a template (the adapter's rename dialog). */
    @POST("v2/template/edit")
    fun editTemplate(@Body template: Template): Call<TemplateResponse>

    @DELETE("v2/template/{id}")
    fun deleteTemplate(@Path("id") id: String): Call<TemplateResponse>

    /** A template: its name and the chart's config (JSON); isSelected marks the one in use. */
    class Template(
        @SerializedName("_id") var id: String?,
        @SerializedName("name") var name: String,
        config: String,
        @SerializedName("selected") var isSelected: Boolean
    ) {
        @SerializedName("config")
        private var template: String = config

        val config: String get() = template

        fun setConfig(config: String) {
            template = config
        }
    }

    class TemplateResponse(@SerializedName("result") var result: Boolean)

    /** The user's templates; allowed is the server's word that the template limit applies. */
    class TemplateListResponse(
        @SerializedName("templates") var templates: ArrayList<Template>,
        @SerializedName("allowed") var allowed: Boolean
    )
}
