package ir.lorritor.bourse

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the bourse app: the main server (AppState.bourseUrl) unless the
 * caller names another base URL (AppState.socialUrl for the social server). When the system
 * property "bourse.server" is set (e.g. http://127.0.0.1:8080), every base URL is pointed at it,
 * keeping only its path; the tests and the start command set it to the local stand-in server.
 */
class RetrofitClient {
    companion object {
        @JvmField
        val factory: Companion = this

        private val services = HashMap<String, Retrofit>()

        fun serverUrl(url: String): String {
            val server = System.getProperty("bourse.server")
            if (server.isNullOrBlank()) return url
            val local = server.toHttpUrl()
            return url.toHttpUrl().newBuilder().scheme(local.scheme).host(local.host).port(local.port).build().toString()
        }

        @JvmStatic
        fun <T> createService(cls: Class<T>, baseUrl: String? = null, retryCount: Int = 0): T {
            val url = serverUrl(if (baseUrl.isNullOrBlank()) AppState.bourseUrl else baseUrl)
            val retrofit = synchronized(services) {
                services.getOrPut("$url $retryCount") {
                    val client = OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor { chain ->
                            val request = chain.request().newBuilder()
                            if (AppState.authToken.isNotBlank()) request.header("Authorization", "Bearer " + AppState.authToken)
                            val built = request.build()
                            var attempt = 0
                            var response: Response? = null
                            while (response == null) {
                                try {
                                    response = chain.proceed(built)
                                } catch (e: IOException) {
                                    if (attempt++ >= retryCount) throw e
                                }
                            }
                            response
                        }
                        .build()
                    Retrofit.Builder().baseUrl(url).client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
            return retrofit.create(cls)
        }

        // The forms the callers use for the same factory.
        fun <T> createService(self: Companion, cls: Class<T>, baseUrl: String?, retryCount: Int, mask: Int, marker: Any?): T =
            createService(cls, baseUrl, retryCount)

        fun <T> createDefault(self: Companion, cls: Class<T>, baseUrl: String?, retryCount: Int, mask: Int, marker: Any?): T =
            createService(cls, baseUrl, retryCount)

        @JvmStatic
        fun <T> create(cls: Class<T>): T = createService(cls)

        @JvmStatic
        fun <T> getApiService(cls: Class<T>): T = createService(cls)

        @JvmStatic
        fun <T> getRetrofitHolder(cls: Class<T>): T = createService(cls)

        @JvmStatic
        fun resetClient() {
            synchronized(services) { services.clear() }
        }
    }

    object Factory {
        fun <T> createService(cls: Class<T>): T = RetrofitClient.createService(cls)
    }
}
