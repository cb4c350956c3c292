package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET

/**
 * The Telegram bot of the settings screen: link the user's account to the bot, ask whether it is
 * linked, and unlink it.
 */
interface cv {

    @DELETE("v2/users/telegram")
    fun delete(): Call<a>

    @GET("v2/users/telegram/link")
    fun link(): Call<b>

    @GET("v2/users/telegram/status")
    fun status(): Call<c>

    /** Whether the unlink went through. */
    class a(@SerializedName("result") private val result: Boolean) {
        fun e() = result
    }

    /** The bot link to open; membership tells that the feature is for members only. */
    class b(
        @SerializedName("membership") private val membership: Boolean,
        @SerializedName("result") private val result: Boolean,
        @SerializedName("url") private val url: String?
    ) {
        fun f() = membership
        fun g() = result
        fun h() = url
    }

    /** Whether the account is linked to the bot. */
    class c(@SerializedName("connected") private val connected: Boolean) {
        fun e() = connected
    }
}
