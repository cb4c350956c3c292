package ir.lorritor.broker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.draw
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.views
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Broker trading: MainBrokerActivity as the main alert opens it, against the stand-in broker server. */
@RunWith(RobolectricTestRunner::class)
class BrokerJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Before
    fun resetBroker() {
        // Process-wide broker state. BrokerPrefs keeps the preferences last given it, and the start screen reads the
        // stored session before MainBrokerActivity hands it its own: else it reads the previous test's cookie.
        BrokerState.baseUrl = server.url()
        BrokerPrefs.init(ApplicationProvider.getApplicationContext())
        BrokerState.apiConfig = null
        BrokerState.account = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun shown(broker: MainBrokerActivity): Fragment =
        shownFragment(broker)
    private fun view(broker: MainBrokerActivity) = shown(broker).requireView()

    /** The symbol page of the first result that the broker's search finds for [query]. */
    private fun found(broker: MainBrokerActivity, query: String): View {
        val search = tab(broker, R.id.navigation_search)
        search.findViewById<SearchView>(R.id.search_index).setQuery(query, false)
        row(list(search, R.id.recycler_search_result, 1), 0).click(R.id.constraint_name)
        return view(broker)
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun row(list: RecyclerView, position: Int): View =
        list.run { measure(0, 0); layout(0, 0, 1000, 4000); findViewHolderForAdapterPosition(position)!!.itemView }

    private fun list(view: View, id: Int, count: Int) = view.findViewById<RecyclerView>(id).also { waitFor { it.adapter?.itemCount == count } }

    private fun tab(broker: MainBrokerActivity, id: Int): View {
        broker.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        idle()
        return view(broker)
    }

    /** The main alert (on the app's second opening) offers the broker; its confirm starts MainBrokerActivity. */
    private fun openBroker(): MainBrokerActivity {
        server.store.app.add("alert", JsonObject().apply {
            mapOf("title" to "کارگزاری", "message" to "معامله", "confirm" to "ورود", "cancel" to "بعداً", "url" to "", "image" to "")
                .forEach { (k, v) -> addProperty(k, v) }
            listOf("sale", "pishro", "campaign", "option").forEach { addProperty(it, false) }
            addProperty("id", 5); addProperty("broker", true)
        })
        server.store.app.addProperty("brokerl", true)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<android.app.Application>())
            .edit().putLong("open_count", 1).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        idle()
        ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).contains("کارگزاری") }.window!!.decorView.click(R.id.btn_confirm)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MainBrokerActivity::class.java.name }
        return Robolectric.buildActivity(MainBrokerActivity::class.java, started).setup().get().also { idle() }
    }

    private fun login(broker: MainBrokerActivity, password: String) {
        assertTrue(shown(broker) is BrokerLoginFragment)
        waitFor { BrokerState.apiConfig!!.captchaKey != null }
        val view = view(broker)
        view.type(R.id.edit_login_username, "demo")
        view.type(R.id.edit_login_password, password)
        view.type(R.id.edit_login_captcha, server.brokerTrade.captchaAnswer(BrokerState.apiConfig!!.captchaKey))
        view.click(R.id.btn_login)
    }

    private fun loggedIn(): MainBrokerActivity = openBroker().also {
        login(it, "Demo1234")
        waitFor { shown(it) is BrokerDailyPortfolioFragment && BrokerState.account != null }
    }

    private fun snackbar(broker: MainBrokerActivity, text: String) = waitFor { texts(broker.window.decorView).contains(text) }

    private fun events() = server.broker.eventsOf(server.store.userByToken(AppState.authToken)!!._id).map { it["event"] }

    /** Opens the symbol page's buy form, with the best offer as its price. */
    private fun buyForm(symbol: View): BuySellComponent {
        waitFor { symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_table).childCount == 6 }
        symbol.click(R.id.btn_buy)
        return symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_dialog).getChildAt(0) as BuySellComponent
    }

    /** No session leads to the captcha login; a wrong password asks a new captcha; the right one
     *  comes back to the portfolio (holding, balance), reports the login and listens to the user's stream. */
    @Test
    fun theAlertOpensTheBrokerWhoseLoginLeadsToThePortfolio() {
        val broker = openBroker()
        // The captcha answered: read before the click, as the refused login's new captcha can come within the click's idle.
        waitFor { BrokerState.apiConfig!!.captchaKey != null }
        val first = BrokerState.apiConfig!!.captchaKey
        login(broker, "wrong")
        waitFor { view(broker).findViewById<View>(R.id.btn_login).isEnabled && BrokerState.apiConfig!!.captchaKey != first }
        assertEquals("", view(broker).text(R.id.edit_login_captcha))

        login(broker, "Demo1234")
        waitFor { shown(broker) is BrokerDailyPortfolioFragment }
        // Row 0 is the header; the account holds one stock.
        assertEquals("فولاد", row(list(view(broker), R.id.recycler_portfolio, 2), 1).text(R.id.txt_name))
        // The balance comes by its own request (the account), apart from the portfolio's.
        waitFor { view(broker).text(R.id.txt_user_balance) == "50,000,000" }
        waitFor { events().contains("LOGIN") }
        waitFor { server.brokerStream.listened("181_demo_lightrlc") }
        server.brokerStream.publish("181_demo_lightrlc", mapOf("text0" to "پیام کارگزاری"))
        snackbar(broker, "پیام کارگزاری")
    }

    /** A symbol found by search opens with its five-level queue, kept live by the stream; a buy at
     *  the best offer trades, its state comes by the stream, it shows in today's orders and history, and costs the balance. */
    @Test
    fun aBuyFromTheSymbolPageShowsInTodaysOrdersAndTakesTheBalance() {
        val broker = loggedIn()
        val search = tab(broker, R.id.navigation_search)
        search.findViewById<SearchView>(R.id.search_index).setQuery("فولا", false)
        row(list(search, R.id.recycler_search_result, 1), 0).click(R.id.constraint_name)
        assertTrue(shown(broker) is BrokerSymbolFragment)
        assertEquals(listOf("IRO1FOLD0001"), BrokerPrefs.getSearchHistory().map { it.c })

        val symbol = view(broker)
        val form = buyForm(symbol)
        val queue = symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_table)
        server.brokerStream.publish("IRO1FOLD0001_lightrlc", mapOf("BestBuyLimitQuantity_1" to "777"))
        waitFor { queue.getChildAt(1).text(R.id.txt_buy_volume) == "777" }
        assertEquals(6, queue.childCount)

        val price = form.binding.editPrice.text.toString().replace(",", "").toLong()
        form.binding.editVolume.setText("100")
        form.binding.txtConfirm.performClick()
        snackbar(broker, "سفارش انجام شد")
        waitFor { events().containsAll(listOf("BUY", "ORDER_EXECUTED")) }

        val orders = tab(broker, R.id.navigation_today_orders)
        val today = row(list(orders, R.id.recycler_orders, 1), 0)
        assertEquals(listOf("فولاد", "انجام شده", "100"), listOf(R.id.txt_name, R.id.txt_status, R.id.txt_volume).map { today.text(it) })
        orders.click(R.id.fab_history)
        assertEquals("فولاد", row(list(view(broker), R.id.recycler_orders, 1), 0).text(R.id.txt_name))

        val cost = 100 * price + Math.round(100 * price * 0.003712)
        val portfolio = tab(broker, R.id.navigation_daily_portfolio)
        waitFor { portfolio.text(R.id.txt_user_balance) == String.format("%,d", 50_000_000 - cost) }
    }

    /** The broker's fund, found by search, heads its page as a fund and shows its NAV card: the NAV of its last
     *  stored day, that day's close time and the last price's distance from the NAV. Its day chart's volume axis draws
     *  grouped numbers. */
    @Test
    fun aFundFoundBySearchShowsItsNavAndItsVolumesGrouped() {
        val broker = loggedIn()
        val symbol = found(broker, "آوند")
        waitFor { symbol.findViewById<View>(R.id.card_nav).visibility == View.VISIBLE }
        assertEquals("صندوق سهامی", symbol.text(R.id.txt_bazar))
        assertEquals(listOf("10,180", "0.6%"), listOf(R.id.txt_nav, R.id.txt_pnav).map { symbol.text(it) })
        assertTrue(symbol.text(R.id.txt_navt).endsWith(" 12:30:00"))

        val chart = symbol.findViewById<CombinedChart>(R.id.daychart)
        waitFor { chart.data != null }
        layOut(broker.window.decorView)
        val drawn = mutableListOf<String>()
        chart.draw(object : Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn.add(text) }
        })
        val top = chart.axisRight.run { entries[entryCount - 1] }.toLong()
        assertTrue(drawn.toString(), drawn.contains(String.format("%,d", top)))
    }

    /** A symbol found by search reads its P/E as its last price over its EPS (the fundamentals'
     *  trailing EPS), its float as a percent with two decimals and its individuals' trade counts as whole numbers.
     *  شپنا's P/E is its instrument page's, 6,260 over 771.43 (8.11), not over the EPS shown (8.12). */
    @Test
    fun aSymbolFoundBySearchReadsItsPeAsLastOverEps() {
        val broker = loggedIn()
        val symbol = found(broker, "شپنا")
        val more = symbol.findViewById<View>(R.id.include_instrument_more_info)
        val ind = symbol.findViewById<View>(R.id.include_ind)
        waitFor { more.text(R.id.txt_eps).isNotEmpty() && ind.text(R.id.txt_buy_count_ind_ins).isNotEmpty() }
        val shpn = server.store.instrument("IRO1SHPN0001")
        assertEquals(listOf("771.0", "8.11"), listOf(R.id.txt_eps, R.id.txt_pe).map { more.text(it) })
        assertEquals("%" + String.format("%.2f", shpn.get("floatPercent").asDouble), more.text(R.id.txt_float_per))
        assertTrue(ind.text(R.id.txt_buy_count_ind_ins), ind.text(R.id.txt_buy_count_ind_ins).matches(Regex("[0-9,]+")))
        // Once loaded, no header spinner turns as if it still loaded, and no per-capita headings stand without values.
        assertTrue(!symbol.findViewById<View>(R.id.progress_refresh).isShown && !ind.findViewById<View>(R.id.txt_buy_percapita_ind_ins).isShown)
    }

    /** The code the server sends to the account lets a new password be set, which then logs in. */
    @Test
    fun aForgottenPasswordIsResetByTheCodeSent() {
        val broker = openBroker()
        waitFor { BrokerState.apiConfig!!.captchaKey != null }
        val loginCaptcha = BrokerState.apiConfig!!.captchaKey
        view(broker).click(R.id.txt_forget_password)
        val reset = view(broker)
        waitFor { BrokerState.apiConfig!!.captchaKey != loginCaptcha }
        reset.findViewById<RadioButton>(R.id.radio_reset_username).isChecked = true
        reset.type(R.id.edit_register_phone, "demo")
        reset.type(R.id.edit_login_captcha, server.brokerTrade.captchaAnswer(BrokerState.apiConfig!!.captchaKey))
        reset.click(R.id.btn_register_phone)
        waitFor { reset.findViewById<View>(R.id.edit_register_code).visibility == View.VISIBLE }
        reset.type(R.id.edit_register_code, server.brokerTrade.resetCode("demo"))
        reset.click(R.id.btn_register_phone)
        waitFor { reset.findViewById<View>(R.id.edit_register_password).visibility == View.VISIBLE }
        reset.type(R.id.edit_register_password, "NewPass99")
        reset.type(R.id.edit_register_password_confirm, "NewPass99")
        val used = BrokerState.apiConfig!!.captchaKey
        reset.click(R.id.btn_register_phone)
        waitFor { shown(broker) is BrokerLoginFragment && BrokerState.apiConfig!!.captchaKey != used }

        login(broker, "NewPass99")
        waitFor { shown(broker) is BrokerDailyPortfolioFragment }
    }

    /** The profile names the account; its transactions list the deposit; a supervisor-broker change is requested and listed. */
    @Test
    fun theProfileListsTransactionsAndRequestsABrokerChange() {
        val broker = loggedIn()
        val profile = tab(broker, R.id.navigation_profile)
        assertEquals("کاربر نمونه", profile.text(R.id.txt_user))
        profile.click(R.id.profile_row_component_transactions)
        assertTrue(texts(row(list(view(broker), R.id.recycler_transactions, 1), 0)).containsAll(listOf("واریز وجه", "50,000,000")))

        tab(broker, R.id.navigation_profile).click(R.id.profile_row_component_deposit)
        val changes = view(broker)
        changes.click(R.id.fab_new_change)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val symbol = sheet.findViewById<AutoCompleteTextView>(R.id.edit_symbol)
        symbol.setText("خودرو")
        waitFor { symbol.adapter?.count == 1 }
        symbol.onItemClickListener.onItemClick(null, symbol, 0, 0)
        sheet.click(R.id.txt_confirm)
        assertTrue(texts(row(list(changes, R.id.recycler_changes, 1), 0)).containsAll(listOf("خودرو", "در انتظار بررسی")))
        waitFor { events().contains("CHANGE_BROKER") }
    }

    /** A stored session the server no longer knows (401) is cleared and the user sent to the login. */
    @Test
    fun anEndedSessionLeadsBackToTheLogin() {
        BrokerPrefs.saveCookie("broker_session", "ended", "127.0.0.1")
        BrokerPrefs.saveUserId("demo")
        val broker = openBroker()
        waitFor { shown(broker) is BrokerLoginFragment }
        assertEquals("", BrokerPrefs.getCookie().second)
        assertEquals("", BrokerPrefs.getUserId())
    }

    /** An order beyond the balance is refused with the server's message; an error pushed for an order shows its code's text. */
    @Test
    fun refusedOrdersSayWhy() {
        val broker = loggedIn()
        Navigation.findNavController(broker, R.id.nav_host_fragment).navigate(R.id.navigation_symbol, Bundle().apply { putString("id", "IRO1FOLD0001") })
        idle()
        val form = buyForm(view(broker))
        form.binding.editVolume.setText("100000")
        form.binding.txtConfirm.performClick()
        waitFor { form.binding.txtConfirm.isEnabled }
        assertTrue(texts(broker.window.decorView).contains("مانده کافی نمیباشد"))

        waitFor { server.brokerStream.listened("181_demo_lightrlc") }
        server.brokerStream.publish("181_demo_lightrlc", mapOf("orderstatev6" to "1001:error:2137"))
        snackbar(broker, "قيمت وارد شده خارج از محدوده است")
        waitFor { events().contains("ORDER_ERROR") }
    }

    /** An order state pushed once comes once, though an earlier session (on its own server) left its stream subscribed. */
    @Test
    fun anOrderStateComesOnceAfterAnEarlierSession() {
        val earlier = stubs.server.StubServer.startForApp()
        Streamer.subscribeOrders("demo")
        earlier.stop()
        System.setProperty("bourse.server", server.url())
        loggedIn()
        // The login subscribes the user's stream a second later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        waitFor { server.brokerStream.listened("181_demo_lightrlc") }
        server.brokerStream.publish("181_demo_lightrlc", mapOf("orderstatev6" to "1001:executed"))
        waitFor { events().contains("ORDER_EXECUTED") }
        server.brokerStream.publish("181_demo_lightrlc", mapOf("orderstatev6" to "1002:onboard"))
        waitFor { events().contains("ORDER_ONBOARD") }
        assertEquals(listOf("ORDER_EXECUTED", "ORDER_ONBOARD"), events().filter { it.toString().startsWith("ORDER") })
    }

    /** The balance sheet values the holdings at the last price less the sale commission, with their profit of the day and
     *  in all, and shows the account's bourse code and purchase date; with more holdings than the page holds, its «تایید» is
     *  touched and closes it (text measured as drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBalanceSheetCountsTheSaleCommission() {
        // The demo account again, holding فولاد and eight more symbols (copies of فولاد's days under new ids).
        val fold = server.store.instrument("IRO1FOLD0001")
        val held = linkedMapOf("IRO1FOLD0001" to longArrayOf(2000, 5300))
        for (i in 1..8) {
            server.store.instruments.add(fold.deepCopy().apply {
                addProperty("id", "IRO1TEST000$i"); addProperty("sc", "900$i"); addProperty("name", "نماد$i")
            })
            held["IRO1TEST000$i"] = longArrayOf(100L * i, 5000)
        }
        server.brokerTrade.addAccount("demo", "Demo1234", 50_000_000).apply {
            mobile = "09120000000"; name = "کاربر نمونه"; code = 12345; opened = 14010115; holdings.putAll(held)
        }
        val broker = loggedIn()
        list(view(broker), R.id.recycler_portfolio, held.size + 1)
        touch(view(broker).findViewById(R.id.linear_balance))
        val dialog = ShadowDialog.getLatestDialog()
        val sheet = dialog.window!!.decorView
        val close = fold.getAsJsonArray("close").map { it.asLong }
        val net = { v: Long -> v - (v * 0.0088).toLong() }
        val value = held.values.sumOf { net(close.last() * it[0]) }
        val today = held.values.sumOf { net((close.last() - close[close.size - 2]) * it[0]) }
        val total = held.values.sumOf { net(close.last() * it[0]) - it[1] * it[0] }
        assertEquals(listOf(value, today, total).map { String.format("%,d", it) },
            listOf(R.id.txt_value, R.id.txt_profit_today, R.id.txt_profit_total).map { sheet.text(it) })
        // The account's bourse code and purchase date, numbers as the sheet formats them.
        assertEquals(listOf("12,345", "14,010,115"), listOf(R.id.txt_share_code, R.id.txt_buy_date).map { sheet.text(it) })
        // A touch below the window would close the sheet as any touch outside it does: «تایید» must lie in the window.
        val confirm = sheet.findViewById<View>(R.id.txt_confirm)
        val at = IntArray(2).also { confirm.getLocationInWindow(it) }
        assertTrue("«تایید» at y ${at[1]} of ${sheet.height}", at[1] + confirm.height <= sheet.height)
        touch(confirm)
        waitFor { !dialog.isShowing }
    }

    /** The symbol page's buy form once its queue is in (the edit of an order opens it by itself), drawn: its slider throws out of range. */
    private fun drawnForm(broker: MainBrokerActivity, name: String): BuySellComponent {
        val symbol = shownFragment(broker).requireView()
        val dialog = symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_dialog)
        waitFor { symbol.findViewById<ViewGroup>(R.id.linear_buy_sell_table).childCount == 6 }
        if (dialog.childCount == 0) symbol.findViewById<View>(R.id.btn_buy).performClick()
        waitFor { dialog.childCount == 1 }
        draw(broker.window.decorView, name)
        return dialog.getChildAt(0) as BuySellComponent
    }

    /** The buy form (its slider at 100 from the first price) draws; a buy under the market stays open, and its edit draws too. */
    @Test
    fun theBuyFormAndAnOrdersEditDraw() {
        val broker = loggedIn()
        Navigation.findNavController(broker, R.id.nav_host_fragment).navigate(R.id.navigation_symbol, Bundle().apply { putString("id", "IRO1FOLD0001") })
        idle()
        val form = drawnForm(broker, "broker-buy-form")
        val price = form.binding.editPrice.text.toString().replace(",", "").toLong() - 20
        form.binding.editPrice.setText(price.toString())
        form.binding.editVolume.setText("10")
        form.binding.txtConfirm.performClick()

        broker.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_today_orders
        idle()
        val orders = shownFragment(broker).requireView().findViewById<RecyclerView>(R.id.recycler_orders)
        waitFor { rows(orders) == 1 }
        orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        idle()
        drawnForm(broker, "broker-edit-form")
    }

    /** An order's edit opens with its price and volume, their commission counted at the session's rate, as the new order's was. */
    @Test
    fun anOrdersEditCountsItsCommissionAtTheSessionsRate() {
        val broker = loggedIn()
        Navigation.findNavController(broker, R.id.nav_host_fragment).navigate(R.id.navigation_symbol, Bundle().apply { putString("id", "IRO1FOLD0001") })
        idle()
        val form = buyForm(view(broker))
        form.binding.editPrice.setText((form.binding.editPrice.text.toString().replace(",", "").toLong() - 20).toString())
        form.binding.editVolume.setText("10")
        val commission = form.binding.txtCommission.text.toString()
        form.binding.txtConfirm.performClick()

        val orders = tab(broker, R.id.navigation_today_orders).findViewById<RecyclerView>(R.id.recycler_orders)
        waitFor { rows(orders) == 1 }
        orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        idle()
        val dialog = view(broker).findViewById<ViewGroup>(R.id.linear_buy_sell_dialog)
        waitFor { dialog.childCount == 1 }
        assertEquals(commission, (dialog.getChildAt(0) as BuySellComponent).binding.txtCommission.text.toString())
    }

    /** After the symbol's failed load only the retry box «تلاش مجدد» shows, with no empty headings or
     *  buy and sell buttons beside it; it loads the symbol. */
    @Test
    fun aFailedSymbolLoadShowsOnlyItsRetry() {
        val broker = loggedIn()
        val symbolRoute = ir.lorritor.bourse.handlerOf(server, "GET broker/market/symbol")
        var calls = 0
        server.route("GET", "broker/market/symbol") { if (calls++ == 0) throw IllegalStateException("down") else symbolRoute.handle(it) }
        val symbol = found(broker, "فولا")
        val error = symbol.findViewById<View>(R.id.error)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(listOf("تلاش مجدد"), views(symbol).filter { it.isShown && it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() })
        touch(error.findViewById(R.id.btn_retry))
        waitFor { symbol.text(R.id.txt_name) == "فولاد" }
        assertTrue(symbol.findViewById<View>(R.id.txt_name).isShown && symbol.findViewById<View>(R.id.btn_buy).isShown)
    }

    /** On a phone in Persian the transactions are asked for with dates in Latin digits, as the server reads them,
     *  so the deposit is listed. */
    @Test
    fun aPersianPhoneListsTheTransactions() {
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("fa", "IR"))
        try {
            val broker = loggedIn()
            tab(broker, R.id.navigation_profile).click(R.id.profile_row_component_transactions)
            assertTrue(texts(row(list(view(broker), R.id.recycler_transactions, 1), 0)).contains("واریز وجه"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    /** When the holdings' prices don't come, the portfolio stops its spinner and shows its retry. */
    @Test
    fun aFailedPriceLoadShowsThePortfoliosRetry() {
        server.route("GET", "broker/market/prices") { StubServer.Status(500, "x") }
        val portfolio = view(loggedIn())
        waitFor { portfolio.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertEquals(View.GONE, portfolio.findViewById<View>(R.id.loading).visibility)
    }

    /** A sale whose description names no symbol in parentheses is listed beside the deposit. */
    @Test
    fun aTransactionWithoutParenthesesIsListed() {
        server.brokerTrade.addAccount("demo", "Demo1234", 50_000_000).transactions.add(0, mapOf("g" to 4, "d" to "فروش سهام",
            "a" to 0, "b" to 1000, "c" to 50_001_000, "e" to java.time.LocalDate.now().toString()))
        val broker = loggedIn()
        tab(broker, R.id.navigation_profile).click(R.id.profile_row_component_transactions)
        assertTrue(texts(row(list(view(broker), R.id.recycler_transactions, 2), 0)).contains("فروش سهام"))
    }
}
