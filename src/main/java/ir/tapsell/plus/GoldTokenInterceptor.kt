package ir.tapsell.plus

import ir.lorritor.gold.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The gold client's first interceptor (ir.lorritor.gold.RetrofitClient): signs each request with
 * the gold user's stored token, when there is one.
 */
class GoldTokenInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenStore.accessor.getToken()
        val request = chain.request().newBuilder()
        if (!token.isNullOrBlank()) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }
}
