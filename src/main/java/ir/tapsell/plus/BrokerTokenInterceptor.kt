package ir.tapsell.plus

import ir.lorritor.broker.BrokerPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The broker client's first interceptor (ir.lorritor.broker.RetrofitClient): signs each request
 * with the broker user's stored token, when there is one.
 */
class BrokerTokenInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = BrokerPrefs.getToken()
        val request = chain.request().newBuilder()
        if (!token.isNullOrBlank()) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }
}
