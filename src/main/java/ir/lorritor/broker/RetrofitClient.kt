/*
 * Builds one shared Retrofit instance on demand and creates service proxies from it. BrokerPrefs
 * calls clearRetrofit when the token changes, so the next createService builds a new client.
 */
package ir.lorritor.broker

import ir.lorritor.bourse.App
import ir.lorritor.gold.AppConfig
import ir.tapsell.plus.BrokerTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object Factory {
        @Volatile
        var retrofit: Retrofit? = null
        fun <T> createService(className: Class<T>) : T {
            // The base URL is read on every call but used only when a client is built. A changed
            // AppConfig.baseUrl takes effect only after clearRetrofit.
            val baseUrl = AppConfig.baseUrl

            var client = retrofit
            if (client==null) {
                // Disk cache in the app's cache directory, capped at 5 × 1024 × 1024 = 5,242,880
                // bytes.
                val myCache = Cache(App.context.cacheDir, 5L * 1024 * 1024)
                // Connect and read time out after 5 s, writes after 30 s; BrokerTokenInterceptor(0) runs before
                // AuthInterceptor because interceptors run in the order added.
                val okHttpClient: OkHttpClient =
                    OkHttpClient.Builder().cache(myCache).connectTimeout(5, TimeUnit.SECONDS).readTimeout(
                        5,
                        TimeUnit.SECONDS
                    )
                        .writeTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).addInterceptor(
                            BrokerTokenInterceptor(0)
                        )
                        .addInterceptor(AuthInterceptor())
                        .build()
                client = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                // Stores the new client so later calls reuse it until clearRetrofit sets the field
                // back to null.
                retrofit = client
            }
            return client.create(className)
        }

        fun clearRetrofit() {
            retrofit = null
        }
    }
}
