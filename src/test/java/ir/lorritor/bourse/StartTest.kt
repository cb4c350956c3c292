package ir.lorritor.bourse

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: SplashActivity, then MainActivity loading the server and the user from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    private fun deviceId(id: String) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", id).apply()
    }

    @Test
    fun splashOpensMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aNewDeviceLoadsAsAGuest() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        val header = main.binding.sideNavView.getHeaderView(0)
        assertEquals("کاربر مهمان", header.findViewById<TextView>(R.id.txt_username).text.toString())
        assertTrue(main.binding.sideNavView.menu.findItem(R.id.navigation_register).isVisible)
        // The start's disclaimer has its words.
        waitFor { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.check_responsibility) != null } }
        val disclaimer = ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.check_responsibility) != null }
        assertTrue(listOf(R.id.txt_title, R.id.txt_message, R.id.btn_close).all { disclaimer.findViewById<TextView>(it).text.isNotBlank() })
    }

    @Test
    fun aBlockedUserSeesTheBlockedDialog() {
        deviceId("blocked-device")
        server.store.register("blocked-device", "test", "", null).block = true
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { AppState.currentUser != null }
        // The start's one-time dialogs (changes, responsibility) open after it.
        val messages = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.txt_message)?.text?.toString() }
        assertTrue(messages.toString(), "حساب کاربری شما به دلیل تخلف مسدود شده است" in messages)
        // Its send button sends the user's own message.
        val send = ShadowDialog.getShownDialogs().firstNotNullOf { it.findViewById<TextView>(R.id.btn_send) }
        assertEquals("ارسال پیام", send.text.toString())
    }

    @Test
    fun anInboxNotificationOpensTheInbox() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("inbox", "1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.navigation_inbox, nav.currentDestination!!.id)
    }

    /** MainActivity started on a device whose user registered a phone number; the activity and the user. */
    private fun startedAsAMember(): Pair<MainActivity, stubs.server.Store.User> {
        deviceId("member-device")
        val user = server.store.register("member-device", "test", "", null)
        user.phone_number = "09120000000"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser?.phoneNumber == "09120000000" }
        return main to user
    }

    @Test
    fun logoutClearsTheUserAndLoadsAGuest() {
        val (main, user) = startedAsAMember()
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_logout))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        waitFor { PrefsStore.getMobile() == null }
        assertNull(server.store.userByToken(user.token))
        // The device loads again, as a guest.
        waitFor { AppState.currentUser != null }
        assertNull(AppState.currentUser!!.phoneNumber)
    }

    @Test
    fun cancelOnTheLogoutDialogKeepsTheUser() {
        val (main, user) = startedAsAMember()
        // A finger puts the windows in touch mode, where the dialog's first button holds no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_logout))
        val dialog = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        touch(dialog.findViewById(R.id.btn_cancel))
        // Time for a logout's answer, had one been sent.
        repeat(100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(dialog.isShowing)
        assertNotNull(server.store.userByToken(user.token))
        assertEquals("09120000000", PrefsStore.getMobile())
    }

    /**
     * The README's start command: the splash goes on to MainActivity on its start tab with the
     * stand-in server's data; prints the screen's title and visible texts and writes
     * target/start-screen.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startReport() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()

        val decor = main.window.decorView
        layOut(decor)
        println("Screen: " + (main.supportActionBar?.title ?: main.title))
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(decor)
        texts.forEach { println("  " + it) }

        println("Screenshot: " + draw(decor, "start-screen").absolutePath)
        assertTrue(texts.isNotEmpty())
    }
}
