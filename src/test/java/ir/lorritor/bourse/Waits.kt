package ir.lorritor.bourse

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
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
        // Robolectric doesn't create the manifest's PicassoProvider at the start, as a device does: Picasso.get() (the
        // start tab's banners) needs it. Plain JUnit tests of the server have no app to give it.
        if (org.robolectric.RuntimeEnvironment.getApplication() != null)
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Material's snackbar queue is process-wide: a snackbar an earlier test left showing (its timeout dropped with
        // that test's looper) would hold every later snackbar back.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        // The app's server calls still in flight (the screen a test's last touch opened asks for its data) would answer
        // into the next test's looper, and lay this test's screens out while Robolectric sets that test up: they are
        // awaited, and their answers handled, within this test.
        if (org.robolectric.RuntimeEnvironment.getApplication() != null) {
            val services = RetrofitClient::class.java.getDeclaredField("services").apply { isAccessible = true }.get(null) as Map<*, *>
            val calls = { synchronized(services) { services.values.toList() }
                .sumOf { ((it as retrofit2.Retrofit).callFactory() as okhttp3.OkHttpClient).dispatcher.let { d -> d.runningCallsCount() + d.queuedCallsCount() } } }
            waitFor { val answered = calls() == 0; shadowOf(Looper.getMainLooper()).idle(); answered && calls() == 0 }
        }
        // Picasso's loads still in flight (the start tab's banners) would set their images, and lay out this test's
        // views, in the next test's looper while Robolectric sets that test up: they are cancelled with the test.
        if (org.robolectric.RuntimeEnvironment.getApplication() != null) {
            val field = { name: String -> com.squareup.picasso.Picasso::class.java.getDeclaredField(name).apply { isAccessible = true } }
            val picasso = field("singleton").get(null) as com.squareup.picasso.Picasso?
            if (picasso != null) (field("targetToAction").get(picasso) as Map<*, *>).keys
                .filterIsInstance<android.widget.ImageView>().forEach(picasso::cancelRequest)
        }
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

/** The view and all the views inside it, depth first. */
/** Takes [view] off its parent and puts it back in the same place, as a reshown sheet or a recycled row does. */
fun <T : View> putBack(view: T): T {
    val parent = view.parent as android.view.ViewGroup
    val at = parent.indexOfChild(view)
    parent.removeView(view)
    parent.addView(view, at)
    return view
}

fun views(view: View): List<View> =
    listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Lays a window's decor view out at the screen's size where nothing has laid it out yet. */
fun layOut(decor: View) {
    if (decor.width > 0) return
    val metrics = decor.resources.displayMetrics
    decor.measure(
        View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
    )
    decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
}

/** A finger's tap at the view's centre, sent to the decor view of its window (activity or dialog), as a user touches it. */
fun touch(view: View) {
    val decor = view.rootView
    layOut(decor)
    val at = IntArray(2)
    view.getLocationInWindow(at)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        decor.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The contrast of [text]'s words on the fill of [box] (a shape drawable). */
fun contrast(text: TextView, box: View) =
    ColorUtils.calculateContrast(text.currentTextColor, (box.background as GradientDrawable).color!!.defaultColor)

/** Draws the window's decor view into target/NAME.png (run the test with @GraphicsMode(NATIVE) to see real pixels). */
fun draw(decor: View, name: String): java.io.File {
    layOut(decor)
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    val png = java.io.File("target/$name.png")
    png.parentFile.mkdirs()
    java.io.FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return png
}

/** Gives the stand-in's instrument [days] daily bars: closes 5000 to 5490 by 10 a day, then again, and volumes from 1,000,000 up by one a day. */
fun giveDays(instrument: com.google.gson.JsonObject, days: Int) {
    for (key in listOf("close", "open", "low", "high", "volume")) instrument.add(key, com.google.gson.JsonArray().apply {
        for (k in 0 until days) add(if (key == "volume") 1_000_000 + k else 5000 + k % 50 * 10 + mapOf("open" to -10, "low" to -30, "high" to 20).getOrDefault(key, 0))
    })
}

/** Sends a call to the stand-in server as the token's user (what another screen or device sent before): a body POSTs it (JSON or a form). */
fun serverCall(server: stubs.server.StubServer, path: String, body: String?, token: String): String {
    val c = java.net.URL(server.url() + "/" + path).openConnection() as java.net.HttpURLConnection
    c.setRequestProperty("Authorization", "Bearer $token")
    if (body != null) {
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    return c.inputStream.use { String(it.readAllBytes()) }
}

/** Draws the chart and checks that its x labels are dates, each farther from the next than a label is wide. */
fun assertDatesStandApart(chart: com.github.mikephil.charting.charts.CombinedChart) {
    layOut(chart.rootView)
    chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
    val axis = chart.xAxis
    val labels = (0 until axis.entryCount).map { axis.getFormattedLabel(axis.entries[it]) }
    assertTrue(labels.toString(), labels.size > 1 && labels.all { it.matches(Regex("""\d{4}/\d{2}/\d{2}""")) })
    val xs = (0 until axis.entryCount).map { chart.getPixelForValues(axis.entries[it], 0f, ir.tapsell.plus.YAxis.AxisDependency.RIGHT).x }
    val width = chart.rendererXAxis.paintAxisLabels.measureText(labels[0])
    assertTrue("$labels $xs, $width", xs.zipWithNext().all { (a, b) -> b - a > width })
}

/** Fingers on the chart at these x, on its plot's middle line, [time] ms from now. */
fun fingers(chart: View, action: Int, time: Long, vararg xs: Float) {
    val y = (chart as com.github.mikephil.charting.charts.Chart<*>).viewPortHandler.imageRect.centerY()
    val ids = xs.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
    val coords = xs.map { x -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f } }
    val at = android.os.SystemClock.uptimeMillis() + time
    MotionEvent.obtain(at, at, action, xs.size, ids.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)
        .let { chart.dispatchTouchEvent(it); it.recycle() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The stand-in server's own handler of [route] ("GET a/b"), for a test's route to wrap. */
fun handlerOf(server: stubs.server.StubServer, route: String): stubs.server.StubServer.Handler =
    (stubs.server.StubServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as Map<*, *>)[route] as stubs.server.StubServer.Handler
