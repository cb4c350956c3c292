package ir.lorritor.broker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.waitFor
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment
import ir.lorritor.broker.ui.BrokerLoginFragment
import ir.lorritor.broker.ui.BrokerSymbolFragment
import ir.lorritor.broker.ui.BuySellComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 111 to 119 (broker trading): MainBrokerActivity as the main alert opens it, against the stand-in broker server. */
@RunWith(RobolectricTestRunner::class)
class BrokerJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Before
    fun resetBroker() {
        // The broker's session and clients are process-wide; this test's server is a new one.
        BrokerState.baseUrl = server.url()
        BrokerState.apiConfig = null
        BrokerState.profile = null
        BrokerState.account = null
        Streamer.primaryBuilder = null
        Streamer.secondaryBuilder = null
    }

    private fun shown(broker: MainBrokerActivity): Fragment =
        broker.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun view(broker: MainBrokerActivity) = shown(broker).requireView()

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tab(broker: MainBrokerActivity, id: Int): View {
        broker.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
        return view(broker)
    }

    /** The main alert (on the app's second opening) offers the broker; its confirm starts MainBrokerActivity. */
    private fun openBroker(): MainBrokerActivity {
        server.store.app.add("alert", JsonObject().apply {
            addProperty("id", 5); addProperty("title", "کارگزاری"); addProperty("message", "معامله آنلاین")
            addProperty("confirm", "ورود"); addProperty("cancel", "بعداً"); addProperty("url", ""); addProperty("image", "")
            listOf("sale", "pishro", "campaign", "option").forEach { addProperty(it, false) }
            addProperty("broker", true)
        })
        server.store.app.addProperty("brokerl", true)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<android.app.Application>())
            .edit().putLong("open_count", 1).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).contains("کارگزاری") }
            .findViewById<View>(R.id.btn_confirm).performClick()
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == MainBrokerActivity::class.java.name }
        val broker = Robolectric.buildActivity(MainBrokerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return broker
    }

    private fun login(broker: MainBrokerActivity, password: String, username: String = "demo") {
        val view = view(broker)
        assertTrue(shown(broker) is BrokerLoginFragment)
        waitFor { BrokerState.apiConfig!!.d != null }
        view.findViewById<EditText>(R.id.edit_login_username).setText(username)
        view.findViewById<EditText>(R.id.edit_login_password).setText(password)
        view.findViewById<EditText>(R.id.edit_login_captcha).setText(server.brokerTrade.captchaAnswer(BrokerState.apiConfig!!.d))
        view.findViewById<View>(R.id.btn_login).performClick()
    }

    private fun loggedIn(): MainBrokerActivity = openBroker().also {
        login(it, "Demo1234")
        dump(it) { shown(it) is BrokerDailyPortfolioFragment && BrokerState.account != null }
    }

    private fun dump(broker: MainBrokerActivity, c: () -> Boolean) {
        try { waitFor(c) } catch (e: AssertionError) {
            val host = broker.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            println("DUMP finishing=" + broker.isFinishing + " fragments=" + host.childFragmentManager.fragments + " primary=" + host.childFragmentManager.primaryNavigationFragment)
            println("DUMP cookie=" + BrokerPrefs.getCookie().let { it.a + "|" + it.b + "|" + it.c } + " jar=" + BrokerState.apiConfig?.g() + " user=" + BrokerPrefs.getUserId() + " account=" + BrokerState.account)
            println("DUMP texts=" + texts(broker.window.decorView))
            throw e
        }
    }

    private fun snackbar(broker: MainBrokerActivity, text: String) =
        waitFor { texts(broker.window.decorView).contains(text) }

    private fun events() = server.broker.eventsOf(server.store.userByToken(AppState.authToken)!!._id).map { it["event"] }

    /**
     * Jobs 111, 112, 114, 119: with no session the daily portfolio sends the user to the captcha login; a wrong
     * password is refused and asks a new captcha; the right one comes back to the portfolio (the holding and the
     * balance), reports the login and listens to the user's order states.
     */
    @Test
    fun theAlertOpensTheBrokerWhoseLoginLeadsToThePortfolio() {
        val broker = openBroker()
        login(broker, "wrong")
        val first = BrokerState.apiConfig!!.d
        waitFor { view(broker).findViewById<View>(R.id.btn_login).isEnabled && BrokerState.apiConfig!!.d != first }
        assertEquals("", view(broker).findViewById<EditText>(R.id.edit_login_captcha).text.toString())

        login(broker, "Demo1234")
        dump(broker) { shown(broker) is BrokerDailyPortfolioFragment }
        val portfolio = view(broker)
        val list = portfolio.findViewById<RecyclerView>(R.id.recycler_portfolio)
        // Row 0 is the header; the account holds one stock.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("فولاد", row(list, 1).findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("50,000,000", portfolio.findViewById<TextView>(R.id.txt_user_balance).text.toString())
        waitFor { events().contains("LOGIN") }
        // The order-state stream: a message pushed to the user's item shows.
        waitFor { server.brokerStream.listened("181_demo_lightrlc") }
        server.brokerStream.publish("181_demo_lightrlc", mapOf("text0" to "پیام کارگزاری"))
        snackbar(broker, "پیام کارگزاری")
    }

    /**
     * Jobs 116, 115, 117, 111: a symbol found by search opens with its five-level queue, kept live by the stream;
     * a buy at the best offer trades, its state comes by the stream, it shows in today's orders and the balance
     * is what it cost less.
     */
    @Test
    fun aBuyFromTheSymbolPageShowsInTodaysOrdersAndTakesTheBalance() {
        val broker = loggedIn()
        val search = tab(broker, R.id.navigation_search)
        search.findViewById<SearchView>(R.id.search_index).setQuery("فولا", false)
        val results = search.findViewById<RecyclerView>(R.id.recycler_search_result)
        waitFor { results.adapter?.itemCount == 1 }
        row(results, 0).findViewById<View>(R.id.constraint_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(broker) is BrokerSymbolFragment)
        assertEquals(listOf("IRO1FOLD0001"), BrokerPrefs.getSearchHistory().map { it.c })

        val symbol = view(broker)
        val queue = symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_table)
        waitFor { queue.childCount == 6 }
        server.brokerStream.publish("IRO1FOLD0001_lightrlc", mapOf("BestBuyLimitQuantity_1" to "777"))
        waitFor { queue.getChildAt(1).findViewById<TextView>(R.id.txt_buy_volume).text.toString() == "777" }
        assertEquals(6, queue.childCount)

        symbol.findViewById<View>(R.id.btn_buy).performClick()
        val form = symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_dialog).getChildAt(0) as BuySellComponent
        val price = form.binding.editPrice.text.toString().replace(",", "").toLong()
        form.binding.editVolume.setText("100")
        form.binding.txtConfirm.performClick()
        snackbar(broker, "سفارش انجام شد")
        waitFor { events().containsAll(listOf("BUY", "ORDER_EXECUTED")) }

        val orders = tab(broker, R.id.navigation_today_orders).findViewById<RecyclerView>(R.id.recycler_orders)
        waitFor { orders.adapter?.itemCount == 1 }
        assertEquals(listOf("فولاد", "انجام شده", "100"), row(orders, 0).let { r ->
            listOf(R.id.txt_name, R.id.txt_status, R.id.txt_volume).map { r.findViewById<TextView>(it).text.toString() } })

        val cost = 100 * price + Math.round(100 * price * 0.003712)
        val balance = tab(broker, R.id.navigation_daily_portfolio).findViewById<TextView>(R.id.txt_user_balance)
        waitFor { balance.text.toString() == String.format("%,d", 50_000_000 - cost) }
    }

    /** Job 113: the code the server sends to the account lets a new password be set, which then logs in. */
    @Test
    fun aForgottenPasswordIsResetByTheCodeSent() {
        val broker = openBroker()
        waitFor { BrokerState.apiConfig!!.d != null }
        val loginCaptcha = BrokerState.apiConfig!!.d
        view(broker).findViewById<View>(R.id.txt_forget_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reset = view(broker)
        waitFor { BrokerState.apiConfig!!.d != loginCaptcha }
        reset.findViewById<RadioButton>(R.id.radio_reset_username).isChecked = true
        reset.findViewById<EditText>(R.id.edit_register_phone).setText("demo")
        reset.findViewById<EditText>(R.id.edit_login_captcha).setText(server.brokerTrade.captchaAnswer(BrokerState.apiConfig!!.d))
        val submit = reset.findViewById<View>(R.id.btn_register_phone)
        submit.performClick()
        waitFor { reset.findViewById<View>(R.id.edit_register_code).visibility == View.VISIBLE }
        reset.findViewById<EditText>(R.id.edit_register_code).setText(server.brokerTrade.resetCode("demo"))
        submit.performClick()
        waitFor { reset.findViewById<View>(R.id.edit_register_password).visibility == View.VISIBLE }
        reset.findViewById<EditText>(R.id.edit_register_password).setText("NewPass99")
        reset.findViewById<EditText>(R.id.edit_register_password_confirm).setText("NewPass99")
        val used = BrokerState.apiConfig!!.d
        submit.performClick()
        waitFor { shown(broker) is BrokerLoginFragment && BrokerState.apiConfig!!.d != used }

        login(broker, "NewPass99")
        waitFor { shown(broker) is BrokerDailyPortfolioFragment }
    }

    /** Job 118: the profile names the account; its transactions list the deposit; a supervisor-broker change is requested and listed. */
    @Test
    fun theProfileListsTransactionsAndRequestsABrokerChange() {
        val broker = loggedIn()
        val profile = tab(broker, R.id.navigation_profile)
        assertEquals("کاربر نمونه", profile.findViewById<TextView>(R.id.txt_user).text.toString())
        profile.findViewById<View>(R.id.profile_row_component_transactions).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val transactions = view(broker).findViewById<RecyclerView>(R.id.recycler_transactions)
        waitFor { transactions.adapter?.itemCount == 1 }
        assertTrue(texts(row(transactions, 0)).containsAll(listOf("واریز وجه", "50,000,000")))

        tab(broker, R.id.navigation_profile).findViewById<View>(R.id.profile_row_component_deposit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val changes = view(broker)
        changes.findViewById<View>(R.id.fab_new_change).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val symbol = sheet.findViewById<AutoCompleteTextView>(R.id.edit_symbol)
        symbol.setText("خودرو")
        waitFor { symbol.adapter?.count == 1 }
        symbol.onItemClickListener.onItemClick(null, symbol, 0, 0)
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        val list = changes.findViewById<RecyclerView>(R.id.recycler_changes)
        waitFor { list.adapter?.itemCount == 1 }
        assertTrue(texts(row(list, 0)).containsAll(listOf("خودرو", "در انتظار بررسی")))
        waitFor { events().contains("CHANGE_BROKER") }
    }

    /** A stored session the server no longer knows (401) clears it and sends the user to the login. */
    @Test
    fun anEndedSessionLeadsBackToTheLogin() {
        BrokerPrefs.init(ApplicationProvider.getApplicationContext())
        BrokerPrefs.saveCookie("broker_session", "ended", "127.0.0.1")
        BrokerPrefs.saveUserId("demo")
        val broker = openBroker()
        waitFor { shown(broker) is BrokerLoginFragment }
        assertEquals("", BrokerPrefs.getCookie().b)
        assertEquals("", BrokerPrefs.getUserId())
    }

    /** An order beyond the balance is refused with the server's message; an error pushed for an order shows its code's text. */
    @Test
    fun refusedOrdersSayWhy() {
        val broker = loggedIn()
        val bundle = android.os.Bundle().apply { putString("id", "IRO1FOLD0001") }
        androidx.navigation.Navigation.findNavController(broker, R.id.nav_host_fragment).navigate(R.id.navigation_symbol, bundle)
        shadowOf(Looper.getMainLooper()).idle()
        val symbol = view(broker)
        waitFor { symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_table).childCount == 6 }
        symbol.findViewById<View>(R.id.btn_buy).performClick()
        val form = symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_dialog).getChildAt(0) as BuySellComponent
        form.binding.editVolume.setText("100000")
        form.binding.txtConfirm.performClick()
        waitFor { form.binding.txtConfirm.isEnabled }
        assertTrue(texts(broker.window.decorView).contains("مانده کافی نمیباشد"))

        waitFor { server.brokerStream.listened("181_demo_lightrlc") }
        server.brokerStream.publish("181_demo_lightrlc", mapOf("orderstatev6" to "1001:error:2137"))
        snackbar(broker, "قيمت وارد شده خارج از محدوده است")
        waitFor { events().contains("ORDER_ERROR") }
    }
}
