package ir.lorritor.bourse

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, letting its clock move on (screens draw some answers with postDelayed), until the condition
 * holds; fails after 10 s (the stand-in server answers on OkHttp's threads) once the looper's clock has also moved
 * 10 s (a snackbar queued behind another waits for that one's time, however busy the machine is).
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    var steps = 0
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end || steps < 500)
        steps++
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }
}

/** The screen the activity's navigation shows now. */
fun shownFragment(activity: FragmentActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/**
 * Starts the stand-in server for the app before each test (a fresh client, no user or token) and stops it after;
 * `@get:Rule val app = AppServerRule()`, then `app.server`.
 */
class AppServerRule : org.junit.rules.ExternalResource() {
    lateinit var server: stubs.server.StubServer

    override fun before() {
        server = stubs.server.StubServer.startForApp()
        RetrofitClient.resetClient()
        AppState.authToken = ""
        AppState.currentUser = null
    }

    override fun after() {
        server.stop()
        System.clearProperty("bourse.server")
    }
}

/** Lays the list out on a tall screen (so its rows bind) and counts its rows. */
fun rows(list: androidx.recyclerview.widget.RecyclerView): Int {
    list.measure(0, 0)
    list.layout(0, 0, 1000, 4000)
    return list.adapter?.itemCount ?: 0
}
