package ir.lorritor.bourse

import androidx.preference.PreferenceManager
import ir.lorritor.bourse.calls.UserApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.util.Locale

/** Rules of the core runtime that the start rests on, run in the app (App.onCreate has run). */
@RunWith(RobolectricTestRunner::class)
class CoreTest {

    @After
    fun reset() {
        AppState.bourseUrl = "https://server-a.example:50001"
        System.clearProperty("bourse.server")
    }

    @Test
    fun theFontSizeSettingScalesTheText() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val scales = mapOf(0 to 1.3f, 1 to 1.15f, 2 to 1f, 3 to .85f, 7 to 1f)
        for ((size, scale) in scales) {
            prefs.edit().putInt("settings_font_size", size).commit()
            App.loadFonts()
            assertEquals(scale, App.fontScale)
        }
    }

    @Test
    fun anUnreachableServerSwitchesToTheMirror() {
        AppState.bourseUrl = "http://127.0.0.1:1"
        AppState.applyBaseUrl(AppState.mirrorUrl)
        assertEquals(AppState.mirrorUrl, AppState.bourseUrl)
    }

    @Test
    fun aReachableServerIsKeptAndTheServerAnswerReplacesIt() {
        val server = StubServer.startForApp()
        try {
            AppState.applyBaseUrl(AppState.mirrorUrl)
            assertEquals("https://server-a.example:50001", AppState.bourseUrl)

            RetrofitClient.resetClient()
            val answer = RetrofitClient.createService(UserApi::class.java).getServer().execute().body()!!
            AppState.applyServerUrl(answer.server.url)
            assertEquals(server.url(), AppState.bourseUrl.trimEnd('/'))
        } finally {
            server.stop()
        }
    }

    @Test
    fun numbersAreGroupedAndPersianDigitsRead() {
        Locale.setDefault(Locale.US)
        assertEquals("1,234,567", Helpers.formatNumber(1234567))
        assertEquals("1,234.50", Helpers.formatNumber(1234.5))
        assertEquals("1.5 M", Helpers.formatCount(1_500_000))
        assertEquals("12,000", Helpers.formatCount(12_000))
        assertEquals("123", Helpers.convertPersianDigits("۱۲۳"))
    }

    @Test
    fun aZeroCountHidesTheDrawerBadge() {
        val badge = BadgeDrawable(RuntimeEnvironment.getApplication())
        badge.setCount("0")
        assertFalse(badge.visible)
        badge.setCount("3")
        assertTrue(badge.visible)
    }
}
