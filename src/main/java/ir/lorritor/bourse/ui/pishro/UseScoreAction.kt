package ir.lorritor.bourse.ui.pishro

import android.os.Handler
import android.os.Looper
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.PishroScoreApi

/**
 * Spends the user's Pishro score on the package with this sku. Runs the request on the calling
 * (background) thread and hands the server's message, or null when it failed, to the listener on
 * the main thread.
 */
class UseScoreAction(
    private val listener: UseScoreClickListener,
    private val sku: String
) : () -> Unit {
    override fun invoke() {
        val message: String? = try {
            val response = RetrofitClient.create(PishroScoreApi::class.java).useScore(sku).execute()
            response.body()?.message
        } catch (e: Exception) {
            null
        }
        Handler(Looper.getMainLooper()).post { listener.onClick(null, message) }
    }
}
