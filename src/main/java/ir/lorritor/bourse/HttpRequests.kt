/*
 * Sends one HTTP request described by a JSON string and ignores the reply. The keys url, post and
 * optional delay pick the target, the method and the timing, and every other key becomes a form
 * field for POST or a query parameter for GET. The Authorization header carries PrefsStore.token,
 * read after PrefsStore.init when a context is given. A positive delay schedules an asynchronous
 * call on the main looper; otherwise the call runs synchronously on the caller's thread, and any
 * exception is swallowed.
 */
package ir.lorritor.bourse

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class HttpRequests {

    companion object {
        fun send(
            context: Context? = null,
            params: String,
        ) {
            try {
                val json = JSONObject(params)
                val url = RetrofitClient.serverUrl(json.getString("url"))
                val post = json.getBoolean("post")
                // A missing or non-integer delay becomes -1, and any value of 0 or below selects
                // the synchronous branch.
                val delay = try { if (json.has("delay")) json.getInt("delay") else -1 } catch (e: Exception) { -1 }
                // A new client is built for every send, with five-minute limits on connecting,
                // reading, writing and the whole call.
                val client = OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .callTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(true)
                    .build()
                if(context != null) PrefsStore.init(context)
                val checkDemoRequest = Request.Builder()
                    .addHeader("Authorization", "Bearer "+ PrefsStore.token)
                    .addHeader("Connection", "close")
                    .addHeader("Accept-Encoding", "identity")
                // The control keys must be removed before the loops below, or they would be sent
                // as parameters too.
                json.remove("url")
                json.remove("post")
                json.remove("delay")
                if(post) {
                    val formData = FormBody.Builder()
                    // names() is null for an empty object, so no fields are added; values are read
                    // with getString, so numbers go out as text.
                    for (i in 0 until (json.names()?.length() ?: 0)) {
                        val key = json.names().getString(i).toString()
                        val value = json.getString(json.names().getString(i).toString())
                        formData.add(key, value)
                    }
                    checkDemoRequest.post(formData.build()).url(url)
                } else {
                    // An unparseable URL throws here, and the outer catch ends send without making
                    // a request.
                    val httpBuilder: HttpUrl.Builder = url.toHttpUrlOrNull()!!.newBuilder()
                    for (i in 0 until (json.names()?.length() ?: 0)) {
                        val key = json.names().getString(i).toString()
                        val value = json.getString(json.names().getString(i).toString())
                        httpBuilder.addQueryParameter(key, value)
                    }
                    checkDemoRequest.url(httpBuilder.build())
                }
                if(delay > 0) {
                    // random delay in milliseconds, below the given number of seconds
                    val secondsOfDelay = (Random.nextInt(delay) * 1000).toLong()
                    // Only the scheduling uses the main looper; enqueue runs the call on OkHttp's
                    // threads, and failures are dropped.
                    Handler(Looper.getMainLooper()).postDelayed({
                        client.newCall(checkDemoRequest.build()).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {}

                            override fun onResponse(call: Call, response: Response) {
                                response.close()
                            }
                        })
                    }, secondsOfDelay)
                } else {
                    // Blocks the calling thread until a response or the call timeout; use closes
                    // the response unread.
                    client.newCall(checkDemoRequest.build()).execute().use { response -> }
                }
            } catch (e: Exception) { }
        }
    }

}
