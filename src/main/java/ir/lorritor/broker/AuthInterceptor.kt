/*
 * Buffers the whole body of any 403 response and, when its JSON "detail" contains "invalid token",
 * clears the stored token through BrokerPrefs, which also drops the cached Retrofit client. The
 * response is returned as received, and any read or parse error is swallowed.
 */
package ir.lorritor.broker

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // A 403 whose "detail" reports an invalid token drops the stored token
        if (response.code==403) {
            try {
                val source = response.body!!.source()
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                val charset = response.body!!.contentType()!!.charset(Charset.forName("UTF-8"))!!
                // Reading a clone leaves the buffered bytes in place, so the caller can still read
                // the body.
                val result = JsonParser.parseString(buffer.clone().readString(charset))
                if (result is JsonObject && result.has("detail")) {
                    val detail = result.get("detail").toString()
                    if (detail.contains("invalid token"))
                        BrokerPrefs.Factory.clearToken()
                }
            } catch (e: Exception) {}
        }

        return response
    }
}
