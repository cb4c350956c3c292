/*
 * Interceptor that looks inside 403 responses and, when the JSON "detail" mentions "invalid
 * token", clears the stored token and the cached user info. It reads a copy of the buffered body,
 * so the caller still gets the response intact.
 */
package ir.lorritor.gold

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

// Clears the stored token and user info when a 403 response reports an invalid token
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if(response.code==403) {
            try {
                val responseBody = response.body
                val source = responseBody!!.source()
                // Buffers the whole body in memory so it can be copied without consuming it.
                source.request(Long.MAX_VALUE)
                var buffer = source.buffer
                val contentType = responseBody.contentType()
                // A missing content type makes !! throw, which is caught below; UTF-8 is used when
                // the type names no charset.
                val charset = contentType!!.charset(
                    Charset.forName("UTF-8")
                )!!
                val jsonString = buffer!!.clone().readString(charset)
                val jsonObject = JsonParser.parseString(jsonString)
                if (jsonObject is JsonObject) {
                    if (jsonObject.has("detail")) {
                        // toString gives the JSON form, quotes included, so contains still matches
                        // inside a string value.
                        val err=jsonObject.get("detail").toString()
                        if (err.contains("invalid token")) {
                            TokenStore.accessor.clearToken()
                            AppConfig.settings.userInfo = null
                        }
                    }
                }
            } catch (ignored: Exception) {

            }

        }

        return response
    }
}
