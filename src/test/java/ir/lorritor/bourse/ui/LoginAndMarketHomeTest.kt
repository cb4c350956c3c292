package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import android.os.Looper
import ir.lorritor.bourse.waitFor
import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Login by SMS code and the market home, each opened from MainActivity by the app's own navigation, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginAndMarketHomeTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        return main
    }

    /** The guest asks for a code, a wrong code is refused, the code sent makes the number the user's. */
    @Test
    fun loginBySmsCode() {
        val main = startMain()
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_register))
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.edit_register_phone).setText("09121234567")
        main.findViewById<View>(R.id.btn_register_phone).performClick()
        waitFor { main.findViewById<View>(R.id.scroll_register_sms).visibility == View.VISIBLE }

        val code = URL(server.url() + "/_stub/sms?phoneNumber=09121234567").readText()
            .replace(Regex(".*\"code\":\"(\\d+)\".*"), "$1")
        val wrong = if (code == "11111") "22222" else "11111"
        main.findViewById<EditText>(R.id.edit_register_sms).setText(wrong)
        waitFor { main.findViewById<View>(R.id.btn_register_sms).isEnabled }
        assertNull(AppState.currentUser!!.phoneNumber)

        main.findViewById<EditText>(R.id.edit_register_sms).setText(code)
        waitFor { AppState.currentUser?.phoneNumber == "09121234567" }
    }

    /** The market home tab opens on the total index of the bourse, the last of its five tabs. */
    @Test
    fun marketHomeOpensOnTheBourseIndex() {
        val main = startMain()
        main.binding.navView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_home, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(5, pager.adapter!!.count)
        assertEquals(4, pager.currentItem)
    }
}
