package ir.lorritor.broker

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment
import ir.lorritor.broker.ui.BrokerLoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Jobs of section 3.10 (broker trading): MainBrokerActivity against the stand-in broker server. */
@RunWith(RobolectricTestRunner::class)
class BrokerJobsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.startForApp()
        BrokerState.baseUrl = server.url()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("bourse.server")
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    private fun shown(broker: MainBrokerActivity): Fragment =
        broker.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun login(broker: MainBrokerActivity, password: String): View {
        val login = shown(broker)
        assertTrue(login is BrokerLoginFragment)
        val view = login.requireView()
        waitFor { BrokerState.apiConfig!!.d != null }
        view.findViewById<EditText>(R.id.edit_login_username).setText("demo")
        view.findViewById<EditText>(R.id.edit_login_password).setText(password)
        view.findViewById<EditText>(R.id.edit_login_captcha).setText(server.brokerTrade.captchaAnswer(BrokerState.apiConfig!!.d))
        view.findViewById<View>(R.id.btn_login).performClick()
        return view
    }

    /**
     * Jobs 112 and 114: with no session the daily portfolio sends the user to the captcha login; a wrong
     * password is refused and asks a new captcha; the right one comes back to the portfolio, which lists the holding.
     */
    @Test
    fun loginLeadsToTheDailyPortfolio() {
        val broker = Robolectric.buildActivity(MainBrokerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val firstCaptcha = BrokerState.apiConfig!!.d
        login(broker, "wrong")
        // (The login screen's view is looked up each time: the screen may be shown anew meanwhile.)
        val current = { shown(broker).requireView() }
        waitFor { current().findViewById<View>(R.id.btn_login).isEnabled && BrokerState.apiConfig!!.d != firstCaptcha }
        assertEquals("", current().findViewById<EditText>(R.id.edit_login_captcha).text.toString())

        login(broker, "Demo1234")
        waitFor { shown(broker) is BrokerDailyPortfolioFragment }
        val list = shown(broker).requireView().findViewById<RecyclerView>(R.id.recycler_portfolio)
        // Row 0 is the header; the account holds one stock.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        assertEquals("فولاد", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txt_name).text.toString())
    }
}
