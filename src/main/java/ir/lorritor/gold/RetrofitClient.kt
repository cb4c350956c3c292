/*
 * Builds one shared Retrofit instance lazily and hands out service proxies from it. The instance
 * lives until it is set to null, by reset or by TokenStore when the token changes, and the next
 * create2 call then builds a new client from the current baseUrl.
 */
package ir.lorritor.gold

import ir.lorritor.bourse.App
import ir.tapsell.plus.GoldTokenInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * Volatile makes a null written by another thread visible to the next create2 call.
     */
    @Volatile
    var retrofit: Retrofit? = null

    @JvmField
    val factory = Factory()

    class Factory {
        fun reset() {
            retrofit = null
        }

        fun <T> create2(service: Class<T>): T {
            // baseUrl is read on every call but used only when a new client is built.
            val baseUrl = AppConfig.settings.baseUrl

            // اگر قبلاً ساخته شده → دوباره نساز

            var client = retrofit
            // The field is copied into a local once, so a reset from another thread between this
            // check and create cannot turn the value used here into null.
            if (client == null) {
                // The cache holds 5 * 1024 * 1024 = 5,242,880 bytes. Interceptors run in the order
                // added: GoldTokenInterceptor(0), then TokenInterceptor.
                client = Retrofit.Builder()
                    .client(
                        OkHttpClient.Builder()
                            .cache(
                                Cache(
                                    App.context.cacheDir,
                                    5L * 1024 * 1024  // 5MB cache
                                )
                            )
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(GoldTokenInterceptor(0))
                            .addInterceptor(TokenInterceptor())
                            .build()
                    )
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofit = client
            }

            // A proxy stays bound to the instance that created it, so services obtained before a
            // reset keep using the old client.
            return client.create(service)
        }
    }

}
