package ir.lorritor.bourse

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Keeps the session checked while MainActivity runs: after the user has loaded, it calls
 * AppState.checkSession (v2/users/server) every ten minutes, which refreshes the token and ends
 * the process for a device the server reports as duplicated and blocked. It stops when the
 * attached activity is finishing or gone.
 */
object SessionManager {
    private const val INTERVAL_MS = 10 * 60 * 1000L
    private val handler = Handler(Looper.getMainLooper())
    private var activity: WeakReference<Activity>? = null

    private val check = object : Runnable {
        override fun run() {
            val current = activity?.get()
            if (current == null || current.isFinishing) {
                return
            }
            if (System.currentTimeMillis() - AppState.lastSyncMillis >= INTERVAL_MS) {
                AppState.checkSession()
            }
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /** A repeated start replaces the pending check, so one chain runs. */
    fun start() {
        handler.removeCallbacks(check)
        handler.postDelayed(check, INTERVAL_MS)
    }
}
