package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Social server: the user's live broadcast (SocialLiveFragment, StoryRepository), written from its
 * callers. The live it starts is a LiveModels.LiveInfo (channel id cid, live id lid).
 */
interface SocialLiveApi {
    /** Adds an image to the running live. */
    @Multipart
    @POST("v2/live/image/")
    fun addImage(
        @Part image: MultipartBody.Part?,
        @Query("lid") liveId: Int,
        @Query("cid") channelId: String
    ): Call<ImageResult>

    /** Ends the live of that channel. */
    @DELETE("v2/live/{id}/")
    fun endLive(@Path("id") channelId: String): Call<EndResult>

    /** Starts a live. */
    @POST("v2/live/")
    fun startLive(): Call<LiveModels.LiveInfo>

    /** The image's name on the server. */
    class ImageResult(@SerializedName("image") var image: String?) {
        fun imageName(): String = image.orEmpty()
    }

    class EndResult(@SerializedName("result") var result: Boolean)
}
