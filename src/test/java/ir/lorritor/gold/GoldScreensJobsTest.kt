package ir.lorritor.gold

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.GoldBuySellRowBinding
import ir.lorritor.bourse.ui.portfolio.GoldOrderBottomSheetFragment
import ir.lorritor.bourse.draw
import ir.lorritor.bourse.fingers
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.views
import ir.lorritor.bourse.waitFor
import ir.lorritor.gold.ui.*
import ir.prirarel.XChartView
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.HorizontalLineMarker
import ir.tapsell.plus.YAxis
import ir.tapsell.plus.OrderApi
import ir.tapsell.plus.PaymentApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import java.security.*
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec
import stubs.server.GoldRoutes
import stubs.server.StubServer

/**
 * The gold market's jobs, each opened from MainGoldActivity's bottom tabs, profile rows or buttons,
 * against the stand-in gold server; where a job needs a user, it is made through the server's API first.
 */
@RunWith(RobolectricTestRunner::class)
class GoldScreensJobsTest {
    @get:Rule
    val app = AppServerRule()
    private val phone = "09120000003"
    private val ctx get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(ctx)
    private lateinit var gold: MainGoldActivity
    private val old = arrayOf<Any>(AppConfig.serverIp, AppConfig.port)

    @Before
    fun setUp() {
        App.mContext = ctx
        tearDown()
        AppConfig.settings.baseUrl = app.server.url()
        AppConfig.serverIp = "127.0.0.1"
        AppConfig.port = app.server.url().substringAfterLast(':').toInt()
        // the about sheet was confirmed on an earlier launch (aboutFaqRulesAndSupport shows it)
        prefs.edit().putBoolean("gold_about", true).apply()
    }

    @After
    fun tearDown() {
        TrackingManager.accessor.stopTracking()
        AppConfig.userInfo = null
        AppConfig.wallet = null
        AppConfig.portfolio = null
        AppConfig.serverIp = old[0] as String
        AppConfig.port = old[1] as Int
        TokenStore.accessor.initPreferences(ctx)
        TokenStore.accessor.clearToken()
        Security.removeProvider("AndroidKeyStore")
    }

    private fun api() = RetrofitClient.factory.create2(ApiService::class.java)

    /** Registers the user (password Gold123): papers sent, money paid in, then orders (price, "b"/"s") of the grams. */
    private fun user(money: Long = 0, vararg orders: Pair<Long, String>, papers: Boolean = true, grams: Double = 1.0) {
        api().registerPhoneUser(ApiService.RegisterPhoneUserBody(phone)).execute()
        TokenStore.accessor.setToken(api().registerCode(ApiService.RegisterCodeUserBody(phone, "Gold123", app.server.gold.codeFor(phone)!!))
            .execute().body()!!.token)
        if (papers) api().uploadAuthentication(arrayOf(), "{\"a\":\"علی\",\"b\":\"رضایی\",\"c\":\"0012345678\",\"d\":0}"
            .toRequestBody("application/json".toMediaType())).execute()
        if (money > 0) OkHttpClient().newCall(Request.Builder().url(RetrofitClient.factory.create2(PaymentApi::class.java)
            .getDepositUrl(money).execute().body()!!.paymentUrl).build()).execute().close()
        for ((price, side) in orders) RetrofitClient.factory.create2(OrderApi::class.java).createOrder(OrderApi.CreateOrderBody(grams, price, side)).execute()
    }

    private fun info() = api().getUserInfo(251, "").execute().body()!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private lateinit var started: org.robolectric.android.controller.ActivityController<MainGoldActivity>

    private fun startGold() {
        gold = Robolectric.buildActivity(MainGoldActivity::class.java).setup().also { started = it }.get()
        if (!TokenStore.accessor.getToken().isNullOrBlank()) waitFor { AppConfig.userInfo != null }
    }

    /** The gold app recreated, as when the phone turns; it loads the user again. */
    private fun turn() {
        started.recreate()
        gold = started.get()
        idle()
        if (!TokenStore.accessor.getToken().isNullOrBlank()) waitFor { AppConfig.userInfo != null }
    }

    private fun shown(): Fragment = shownFragment(gold)

    private fun tab(id: Int): Fragment {
        gold.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        idle()
        return shown()
    }

    /** Taps a view of the profile tab; returns the screen shown after. */
    private fun row(id: Int): View {
        click(tab(R.id.navigation_profile).requireView(), id)
        return shown().requireView()
    }

    private inline fun <reified T : Fragment> sheet(): View = gold.supportFragmentManager.fragments.first { it is T }.requireView()

    private fun count(view: View, list: Int) = view.findViewById<RecyclerView>(list).adapter?.itemCount ?: -1

    /** The first activity started since the last look whose action (or class) is the one given. */
    private fun started(what: String): Intent =
        generateSequence { shadowOf(gold).nextStartedActivity }.first { it.action == what || it.component?.className == what }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun type(view: View, vararg fields: Pair<Int, String>) = fields.forEach { (id, value) -> view.findViewById<EditText>(id).setText(value) }

    /** The profile's delivery row, empty, and the new-delivery sheet its button opens on the started gold app. */
    private fun deliverySheet(): Pair<View, View> {
        startGold()
        waitFor { AppConfig.wallet != null && AppConfig.portfolio != null }
        val deliveries = row(R.id.profile_row_component_delivery)
        waitFor { count(deliveries, R.id.recycler_deliveries) == 0 }
        click(deliveries, R.id.fab_create_delivery)
        return deliveries to ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        idle()
    }

    /** The board shows the book; an order placed (within the buying power) shows in the user's orders, the stream brings its trade price and the wallet. */
    @Test
    fun anOrderPlacedOnTheBoardShowsWithItsPriceAndWallet() {
        user(100_000_000)
        startGold()
        val b = (shown() as GoldOrdersFragment).binding
        waitFor { b.linearBuySellTable.childCount > 1 && b.txtUserBalance.text.toString() == Helpers.formatNumber(100_000_000L) }
        assertEquals("40,100,000", GoldBuySellRowBinding.bind(b.linearBuySellTable.getChildAt(1)).txtSellPrice.text.toString())
        b.btnBuy.performClick()
        idle()
        val sheet = sheet<GoldOrderBottomSheetFragment>()
        type(sheet, R.id.edit_volume to "3", R.id.edit_price to "40100000")
        click(sheet, R.id.txt_confirm)
        // above the buying power: not sent
        assertEquals(0, RetrofitClient.factory.create2(OrderApi::class.java).listOrders().execute().body()!!.orders.size)
        type(sheet, R.id.edit_volume to "1")
        click(sheet, R.id.txt_confirm)
        waitFor { b.recyclerUserOrders.adapter?.itemCount == 1 && b.txtLastPrice.text.toString() == "40,100,000" }
        waitFor { b.txtUserBalance.text.toString() == Helpers.formatNumber(100_000_000L - 40_100_000L - 200_500L) }
        assertEquals("1", b.txtUserGold.text.toString())
    }

    /** A touch at the buy sheet's confirm places the order: the server receives it. */
    @Test
    fun aTouchOnConfirmPlacesTheOrder() {
        user(100_000_000)
        startGold()
        val b = (shown() as GoldOrdersFragment).binding
        waitFor { b.txtUserBalance.text.toString() == Helpers.formatNumber(100_000_000L) }
        b.btnBuy.performClick()
        idle()
        val sheet = sheet<GoldOrderBottomSheetFragment>()
        type(sheet, R.id.edit_volume to "1", R.id.edit_price to "40100000")
        touch(sheet.findViewById(R.id.txt_confirm))
        waitFor { b.recyclerUserOrders.adapter?.itemCount == 1 }
        assertEquals(1, RetrofitClient.factory.create2(OrderApi::class.java).listOrders().execute().body()!!.orders.size)
    }

    /**
     * The board's «همه سفارش‌ها» lists the user's edited order beside its open one.
     * The board opens with «سفارش‌های فعال» picked, and a refresh reloads the picked list.
     */
    @Test
    fun allOrdersShowsAnEditedOrder() {
        user(100_000_000, 39_000_000L to "b")
        val orders = RetrofitClient.factory.create2(OrderApi::class.java)
        orders.editOrder(OrderApi.EditOrderBody(orders.listOpenOrders().execute().body()!!.orders[0].id, 1.0, 39_500_000L)).execute()
        startGold()
        val b = (shown() as GoldOrdersFragment).binding
        waitFor { (b.recyclerUserOrders.adapter?.itemCount ?: 0) > 0 }
        val all = views(b.segmentedUserOrdersType).first { (it as? TextView)?.text?.toString() == "همه سفارش‌ها" }
        ir.lorritor.bourse.layOut(all.rootView) // the board scrolled to it, as a finger does
        all.requestRectangleOnScreen(android.graphics.Rect(0, 0, all.width, all.height), true)
        assertEquals(0, b.segmentedUserOrdersType.selectedIndex)
        touch(all)
        val edited = { b.recyclerUserOrders.visibility == View.VISIBLE && views(b.recyclerUserOrders).any { (it as? TextView)?.text?.toString() == "ویرایش شده" } }
        waitFor(edited)
        GoldOrdersFragment.onSwipeRefresh(shown() as GoldOrdersFragment)
        waitFor(edited)
    }

    /** Rule: trading needs accepted identity papers; without them buy leads to the profile. */
    @Test
    fun withoutPapersBuyLeadsToTheProfile() {
        user(papers = false)
        startGold()
        (shown() as GoldOrdersFragment).binding.btnBuy.performClick()
        idle()
        assertTrue(shown() is GoldProfileFragment)
        assertTrue(gold.supportFragmentManager.fragments.none { it is GoldOrderBottomSheetFragment })
    }

    /**
     * The board's technical-chart button opens the chart with candles of the server's trades, oldest first;
     * the drawing bar waits for a selected drawing; its time-frame control's «هفتگی» turns them into week candles.
     */
    @Test
    fun theChartShowsTheTradesAsCandles() {
        val page = openChart()
        val chart = page.findViewById<XChartView>(R.id.xchart)
        assertEquals(View.GONE, page.findViewById<View>(R.id.editView).visibility)
        val bars = (0 until chart.priceData.bars.size).map { chart.priceData.getBar(it) }
        assertEquals(2, bars.size)
        assertEquals(listOf(40_100_000f, 39_900_000f, 40_100_000f, 39_900_000f),
            listOf(bars.first().open, bars.last().close, bars.maxOf { it.high }, bars.minOf { it.low }))

        // A level placed at the crosshair, touched, and given width 4 in its editor: «تایید» keeps it, 4 wide
        touch(page.findViewById(R.id.imgAdd))
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.itemDrawing))
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_hline))
        val main = chart.mainChart
        val level = main.activeDrawing as HorizontalLineMarker
        val tap = { x: Float, y: Float ->
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        val at = main.getPixelForValues(main.xCrosshair.limit, main.yCrosshair.limit, YAxis.AxisDependency.RIGHT)
        tap(at.x.toFloat(), at.y.toFloat())
        val line = level.markerLine.entries
        val on = main.getPixelForValues((line[0].x + line[1].x) / 2, line[0].y, YAxis.AxisDependency.RIGHT)
        tap(on.x.toFloat(), on.y.toFloat())
        assertSame(level, main.activeDrawing)
        idle()
        touch(page.findViewById(R.id.draw_edit))
        val editor = ShadowDialog.getLatestDialog()
        val width = editor.findViewById<TableLayout>(R.id.table_settings).getChildAt(0) as TableRow
        views(width).filterIsInstance<EditText>().single().setText("4")
        touch(editor.findViewById(R.id.txt_confirm))
        assertEquals(listOf(level), main.drawings)
        assertEquals(4f, level.lineWidth)
        touch(page.findViewById(R.id.txtTimeFrame)) // its sheet's «هفتگی» redraws the days as weeks
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.txtWeek))
        waitFor { chart.priceData.bars.size > 0 && (0 until chart.priceData.bars.size).all { chart.priceData.getBar(it).time % (7 * 86_400) == 0L } }
        touch(page.findViewById(R.id.txtTimeFrame)) // after «۱۵ دقیقه» the reopened sheet highlights it
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.txtMinute))
        touch(page.findViewById(R.id.txtTimeFrame))
        val minute = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtMinute)
        assertEquals(R.drawable.bg_xchart_timeframe_minute_active, minute.background?.let { shadowOf(it).createdFromResId })
        touch(page.findViewById(R.id.imgSettings)) // its sheet opens, with the log switch the time-frame sheet hides
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.switchLog).visibility)
    }

    /** The gold chart's «اندیکاتور» sheet adds «حجم» and SMA to the price pane with their header rows, RSI in a pane of its own. */
    @Test
    fun theIndicatorSheetAddsItsPicks() {
        val page = openChart()
        val chart = page.findViewById<XChartView>(R.id.xchart)
        for (button in listOf(R.id.btn_volume, R.id.btn_sma, R.id.btn_rsi)) {
            touch(page.findViewById(R.id.imgAdd))
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.itemIndicator))
            val pick = ShadowDialog.getLatestDialog().findViewById<View>(button)
            ir.lorritor.bourse.layOut(pick.rootView) // the sheet scrolled to it, as a finger does on a small screen
            pick.requestRectangleOnScreen(android.graphics.Rect(0, 0, pick.width, pick.height), true)
            touch(pick)
        }
        val rows = { pane: Any? -> (pane as ir.prirarel.ViewHolder).rows.keys.map { "$it".substringBefore('_') } }
        assertTrue(rows(chart.mainHolder).toString(), rows(chart.mainHolder).containsAll(listOf("VOLUME", "SMA")))
        assertEquals(listOf("RSI"), rows(chart.viewHolders["RSI"]))
    }

    /** On 800 own days, dragged to the first bars, a tap whose older-bars load fails (500) leaves the next tap to load them. */
    @Test
    fun aFailedOlderBarsLoadIsAskedAgain() {
        val page = openChart(798)
        val chart = page.findViewById<XChartView>(R.id.xchart)
        val history = ir.lorritor.bourse.handlerOf(app.server, "GET public/chart/history")
        var calls = 0
        app.server.route("GET", "public/chart/history") { if (calls++ == 0) throw IllegalStateException("down") else history.handle(it) }
        ir.lorritor.bourse.layOut(page.window.decorView)
        val price = chart.mainChart
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            fingers(price, action, 0L, if (action == MotionEvent.ACTION_DOWN) 10f else 10f + price.viewPortHandler.imageWidth * 10)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) fingers(price, action, 1000L, 100f)
        waitFor { calls == 1 && page.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals(400, chart.priceData.bars.size)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) fingers(price, action, 2000L, 100f)
        waitFor { chart.priceData.bars.size == 800 }
    }

    /** Opens the technical chart from the board, on two days' trades (the first a day before the second) and [older] days of one trade each before them. */
    private fun openChart(older: Int = 0): GoldChartActivity {
        user(100_000_000, 40_100_000L to "b", 39_900_000L to "s")
        @Suppress("UNCHECKED_CAST")
        val trades = GoldRoutes::class.java.getDeclaredField("trades").apply { isAccessible = true }.get(app.server.gold) as MutableList<MutableMap<String, Any>>
        trades.last().let { it["b"] = it["b"] as Long - 86_400 }
        repeat(older) { trades.add(HashMap(trades.last()).apply { this["b"] = this["b"] as Long - 86_400 }) }
        startGold()
        (shown() as GoldOrdersFragment).binding.btnTechnical.performClick()
        val page = Robolectric.buildActivity(GoldChartActivity::class.java, started(GoldChartActivity::class.java.name)).setup().get()
        waitFor { page.findViewById<XChartView>(R.id.xchart).priceData.bars.size > 0 }
        return page
    }

    /** The history tab lists the user's orders and transactions (deposit, buy). */
    @Test
    fun historyListsOrdersAndTransactions() {
        user(100_000_000, 40_100_000L to "b", 39_000_000L to "b")
        startGold()
        val tabs = tab(R.id.navigation_history)
        fun page(type: Class<*>, list: Int) = tabs.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.let { count(it, list) }
        waitFor { page(GoldHistoryOrdersFragment::class.java, R.id.recycler_orders) == 2 }
        waitFor { page(GoldHistoryTransactionsFragment::class.java, R.id.recycler_transactions) == 2 }
    }

    /** A guest registers from the profile (phone and password rules, code by SMS); the token is kept encrypted. */
    @Test
    fun aGuestRegistersFromTheProfile() {
        startGold()
        val form = row(R.id.btn_register)
        click(form, R.id.check_privacy_policy)
        type(form, R.id.edit_register_phone to "9120000003")
        click(form, R.id.btn_register_phone)
        assertNull(app.server.gold.codeFor(phone))
        type(form, R.id.edit_register_phone to phone)
        click(form, R.id.btn_register_phone)
        waitFor { form.findViewById<View>(R.id.edit_register_code).visibility == View.VISIBLE }
        type(form, R.id.edit_register_code to app.server.gold.codeFor(phone).toString(), R.id.edit_register_password to "gold1234")
        click(form, R.id.btn_register_phone)
        assertTrue(TokenStore.accessor.getToken().isNullOrBlank())
        type(form, R.id.edit_register_password to "Gold1234")
        click(form, R.id.btn_register_phone)
        waitFor { shown() is GoldProfileFragment && AppConfig.userInfo?.phoneNumber == phone }
        assertEquals(phone, info().phoneNumber)
        val token = TokenStore.accessor.getToken()!!
        assertFalse(ctx.getSharedPreferences("gold.xml", 0).all.values.any { it.toString().contains(token) })
    }

    /** A wrong password is refused; a forgotten one is reset by a code, which logs the user in. */
    @Test
    fun loginAndForgottenPassword() {
        user()
        TokenStore.accessor.clearToken()
        startGold()
        val login = row(R.id.btn_login)
        type(login, R.id.edit_login_phone to phone, R.id.edit_login_password to "Wrong123")
        click(login, R.id.btn_login)
        waitFor { login.findViewById<View>(R.id.btn_login).isEnabled }
        assertNull(AppConfig.userInfo)
        click(login, R.id.txt_forget_password)
        val reset = shown().requireView()
        type(reset, R.id.edit_register_phone to phone)
        click(reset, R.id.btn_register_phone)
        waitFor { reset.findViewById<View>(R.id.edit_register_code).visibility == View.VISIBLE }
        type(reset, R.id.edit_register_code to app.server.gold.codeFor(phone).toString(), R.id.edit_register_password to "Gold5678")
        click(reset, R.id.btn_register_phone)
        waitFor { AppConfig.userInfo?.phoneNumber == phone }
        TokenStore.accessor.clearToken()
        assertTrue(api().login(ApiService.LoginUserBody(phone, "Gold5678")).execute().isSuccessful)
    }

    /** The fingerprint login: with none enrolled the app asks to enrol one; with one, the prompt asks for it under a device key. */
    @Test
    fun fingerprintLoginAsksForTheFinger() {
        user()
        startGold()
        val biometric = Shadow.extract<ShadowBiometricManager>(gold.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        biometric.setAuthenticatorType(androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        row(R.id.profile_row_component_biometric)
        assertEquals("ابتدا باید یک اثر انگشت در دستگاه خود تعریف کنید", ShadowToast.getTextOfLatestToast())
        started(Settings.ACTION_BIOMETRIC_ENROLL)

        biometric.setAuthenticatorType(0)
        Security.insertProviderAt(DeviceKeyStore(), 1)
        row(R.id.profile_row_component_biometric)
        assertEquals("ورود با اثر انگشت", ShadowBiometricPrompt.getCurrentPrompt()!!.title.toString())
        assertTrue(DeviceKeyStore.keys.containsKey("gold_biometric_encryption_key"))
    }

    /** The papers are sent from the profile (photo picker, date picker, national code checked first); the server accepts them. */
    @Test
    fun identityPapersAreSentFromTheProfile() {
        user(papers = false)
        startGold()
        val form = row(R.id.profile_row_component_authentication)
        waitFor { form.findViewById<View>(R.id.loading).visibility == View.GONE }
        click(form.findViewById(R.id.component_upload_image_national_card), R.id.img_attach)
        started(Intent.ACTION_PICK)
        type(form, R.id.edit_first_name to "علی", R.id.edit_last_name to "رضایی", R.id.edit_national_code to "1234567890")
        click(form, R.id.edit_birth_date)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1360/1/1", text(form, R.id.edit_birth_date))
        click(form, R.id.btn_save)
        assertEquals(0, info().authorizationLevel)
        type(form, R.id.edit_national_code to "1234567891")
        click(form, R.id.btn_save)
        waitFor { shown() is GoldProfileFragment }
        val born = Calendar.getInstance().apply { clear(); set(1981, Calendar.MARCH, 21) }.timeInMillis / 1000
        assertEquals(listOf("1234567891", "علی", born, 1), info().run { listOf(nationalCode, firstName, dateOfBirth, authorizationLevel) })
    }

    /** The identity form's «تلاش مجدد», after its first load failed, loads the form again. */
    @Test
    fun identityRetryReloadsTheForm() {
        user()
        val auth = ir.lorritor.bourse.handlerOf(app.server, "GET user/auth")
        var calls = 0
        app.server.route("GET", "user/auth") { if (calls++ == 0) throw IllegalStateException("down") else auth.handle(it) }
        startGold()
        val form = row(R.id.profile_row_component_authentication)
        val error = form.findViewById<View>(R.id.error)
        waitFor { error.visibility == View.VISIBLE }
        touch(error.findViewById(R.id.btn_retry))
        waitFor { text(form, R.id.edit_first_name) == "علی" }
        assertEquals(listOf(View.GONE, View.GONE), listOf(error.visibility, form.findViewById<View>(R.id.loading).visibility))
    }

    /** The sheba number (24 characters at least) is sent from the profile and shows as being checked. */
    @Test
    fun shebaIsSentFromTheProfile() {
        user()
        startGold()
        row(R.id.profile_row_component_sheba)
        val sheet = sheet<GoldShebaBottomSheetFragment>()
        type(sheet, R.id.edit_sheba to "IR1201700000001")
        click(sheet, R.id.txt_confirm)
        assertNull(info().shebaNumber)
        type(sheet, R.id.edit_sheba to "IR120170000000123456789012")
        click(sheet, R.id.txt_confirm)
        waitFor { text(shown().requireView().findViewById(R.id.profile_row_component_sheba), R.id.txt_status) == "در حال بررسی" }
        assertEquals("IR120170000000123456789012", info().shebaNumber)
    }

    /** A credit option chosen in the credit screen is granted against the gold: listed, and paid into the wallet. */
    @Test
    fun aCreditIsRequestedAndGranted() {
        user(100_000_000, 40_100_000L to "b")
        startGold()
        val credits = row(R.id.profile_row_component_credit)
        waitFor { count(credits, R.id.recycler_deliveries) == 0 }
        click(credits, R.id.fab_create_delivery)
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.recycler_credit_options)
        waitFor { options.adapter?.itemCount == 2 && options.findViewHolderForAdapterPosition(0) != null }
        click(options.findViewHolderForAdapterPosition(0)!!.itemView, R.id.container)
        dialog.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { count(credits, R.id.recycler_deliveries) == 1 }
        val wallet = api().getUserCapital().execute().body()!!
        assertEquals(listOf(20_050_000L, 1.0), listOf(wallet.creditBalance, wallet.blockedGold))
    }

    /** A delivery of whole grams (multiples of the minimum, fee kept back) is requested and listed. */
    @Test
    fun aDeliveryIsRequestedAndListed() {
        user(100_000_000, 40_100_000L to "b", grams = 2.0)
        val (deliveries, dialog) = deliverySheet()
        assertEquals("1.980", text(dialog, R.id.txt_balance))
        type(dialog, R.id.edit_amount to "1.5")
        click(dialog, R.id.txt_confirm)
        type(dialog, R.id.edit_amount to "1")
        click(dialog, R.id.txt_confirm)
        waitFor { count(deliveries, R.id.recycler_deliveries) == 1 }
        assertEquals(1.01, api().getUserCapital().execute().body()!!.blockedGold, 1e-9)
    }

    /** The asset tab shows the wallet and the gain or loss on the gold held. */
    @Test
    fun theAssetTabShowsTheCapital() {
        user(100_000_000, 40_100_000L to "b")
        startGold()
        val asset = tab(R.id.navigation_asset).requireView()
        waitFor { text(asset, R.id.txt_buy_power) == Helpers.formatNumber(59_699_500L) }
        assertEquals(listOf("1", Helpers.formatNumber(-200_500L), Helpers.formatNumber(59_699_500L + 40_100_000L)),
            listOf(R.id.txt_gold, R.id.txt_current_efficiency, R.id.txt_asset).map { text(asset, it) })
    }

    /** The first launch shows the server's about text until confirmed; FAQ, rules and the support chat open from the profile. */
    @Test
    fun aboutFaqRulesAndSupport() {
        prefs.edit().putBoolean("gold_about", false).apply()
        startGold()
        val about = sheet<GoldAboutBottomSheetFragment>()
        waitFor { text(about, R.id.txt_about).contains("بازار طلا") }
        click(about, R.id.txt_confirm)
        assertTrue(prefs.getBoolean("gold_about", false))
        val faq = row(R.id.profile_row_component_faq)
        waitFor { count(faq, R.id.recycler_faq) == 2 }
        assertTrue(prefs.getBoolean("gold_new_faq_1", false))
        val rules = row(R.id.profile_row_component_rules)
        waitFor { count(rules, R.id.recycler_rules) == 2 }
        val support = row(R.id.profile_row_component_support).findViewById<WebView>(R.id.webview)
        assertEquals("https://goftino.com/c/GOFTINO_CHAT_ID", shadowOf(support).lastLoadedUrl)
    }

    /** The device's key store ("AndroidKeyStore", which Robolectric lacks): the AES keys its KeyGenerator makes, by alias. */
    class DeviceKeyStore : Provider("AndroidKeyStore", "1", "device key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineAliases() = java.util.Collections.enumeration(keys.keys)
            override fun engineSize() = keys.size
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
            override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateChain(alias: String) = null
            override fun engineGetCertificate(alias: String) = null
            override fun engineGetCertificateAlias(cert: Certificate?) = null
            override fun engineGetCreationDate(alias: String) = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
            override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<Certificate>?) = Unit
            override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = Unit
        }

        class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) {}
            override fun engineInit(keysize: Int, random: SecureRandom?) {}
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
            override fun engineGenerateKey() = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        companion object {
            val keys = HashMap<String, Key>()
        }
    }

    /** The sheet shown (by the activity or the board), drawn: its slider throws if its value is out of its range. */
    private fun drawSheet(managers: List<FragmentManager>, name: String): View {
        idle()
        val sheet = managers.flatMap { it.fragments }.last { it is GoldOrderBottomSheetFragment } as DialogFragment
        draw(sheet.dialog!!.window!!.decorView, name)
        return sheet.requireView()
    }

    /** The order sheet draws its slider once a typed volume sets it: a buy under the best offer, then its edit. */
    @Test
    fun theOrderSheetDrawsItsSlider() {
        user(100_000_000)
        startGold()
        val board = shown() as GoldOrdersFragment
        val b = board.binding
        waitFor { b.txtUserBalance.text.toString() == Helpers.formatNumber(100_000_000L) }
        b.btnBuy.performClick()
        idle()
        val buy = sheet<GoldOrderBottomSheetFragment>()
        buy.findViewById<EditText>(R.id.edit_price).setText("39000000")
        buy.findViewById<EditText>(R.id.edit_volume).setText("1")
        drawSheet(listOf(gold.supportFragmentManager), "gold-buy-sheet").findViewById<View>(R.id.txt_confirm).performClick()

        waitFor { b.recyclerUserOrders.adapter?.itemCount == 1 }
        rows(b.recyclerUserOrders)
        b.recyclerUserOrders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        drawSheet(listOf(gold.supportFragmentManager, board.childFragmentManager), "gold-edit-sheet")
    }

    /** The credit sheet whose options fail to load closes with a message instead of spinning on. */
    @Test
    fun aCreditSheetWhoseOptionsFailCloses() {
        user(100_000_000, 40_100_000L to "b")
        app.server.route("GET", "credit/options") { StubServer.Status(500, "x") }
        startGold()
        val credits = row(R.id.profile_row_component_credit)
        waitFor { count(credits, R.id.recycler_deliveries) == 0 }
        click(credits, R.id.fab_create_delivery)
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { !dialog.isShowing }
    }

    /** A credit request sends what is asked (the grant and its pledge), not the option's id, state, times and user. */
    @Test
    fun aCreditRequestSendsOnlyTheAsk() {
        user(100_000_000, 40_100_000L to "b")
        val request = ir.lorritor.bourse.handlerOf(app.server, "POST credit/request")
        val sent = mutableListOf<Set<String>>()
        app.server.route("POST", "credit/request") { sent.add(it.json().keySet()); request.handle(it) }
        startGold()
        val credits = row(R.id.profile_row_component_credit)
        waitFor { count(credits, R.id.recycler_deliveries) == 0 }
        click(credits, R.id.fab_create_delivery)
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.recycler_credit_options)
        waitFor { options.adapter?.itemCount == 2 && options.findViewHolderForAdapterPosition(0) != null }
        click(options.findViewHolderForAdapterPosition(0)!!.itemView, R.id.container)
        dialog.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { count(credits, R.id.recycler_deliveries) == 1 }
        assertEquals(listOf(setOf("b", "c", "h", "i")), sent)
    }

    /** The first launch's about sheet, showing when the phone turns, shows once after it, still to be confirmed. */
    @Test
    fun theFirstAboutSheetShowsOnceAfterATurn() {
        prefs.edit().putBoolean("gold_about", false).apply()
        startGold()
        sheet<GoldAboutBottomSheetFragment>()
        turn()
        assertEquals(1, gold.supportFragmentManager.fragments.count { it is GoldAboutBottomSheetFragment })
        val about = sheet<GoldAboutBottomSheetFragment>()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.relative_confirm).visibility)
        click(about, R.id.txt_confirm)
        assertTrue(prefs.getBoolean("gold_about", false))
    }

    /** The deposit sheet, showing when the phone turns, comes back with the amount typed; its confirm opens the payment page. */
    @Test
    fun theDepositSheetOutlivesATurn() {
        user()
        startGold()
        row(R.id.profile_row_component_deposit)
        type(sheet<GoldDepositBottomSheetFragment>(), R.id.edit_amount to "5000000")
        turn()
        val deposit = sheet<GoldDepositBottomSheetFragment>()
        assertEquals("5,000,000", text(deposit, R.id.edit_amount))
        click(deposit, R.id.txt_confirm)
        waitFor { shadowOf(gold).nextStartedActivity?.action == Intent.ACTION_VIEW }
    }

    /** The sheba sheet, showing when the phone turns, closes (the profile it reports to is a new one); the profile opens it again. */
    @Test
    fun theShebaSheetClosesOnATurn() {
        user()
        startGold()
        row(R.id.profile_row_component_sheba)
        turn()
        assertTrue(gold.supportFragmentManager.fragments.none { it is GoldShebaBottomSheetFragment })
        row(R.id.profile_row_component_sheba)
        sheet<GoldShebaBottomSheetFragment>()
    }

    /** The buy sheet, showing when the phone turns, closes (its side, price and board are gone); the board's buy opens it again. */
    @Test
    fun theOrderSheetClosesOnATurn() {
        user(100_000_000)
        startGold()
        (shown() as GoldOrdersFragment).binding.btnBuy.performClick()
        idle()
        sheet<GoldOrderBottomSheetFragment>()
        turn()
        assertTrue(gold.supportFragmentManager.fragments.none { it is GoldOrderBottomSheetFragment })
        (shown() as GoldOrdersFragment).binding.btnBuy.performClick()
        idle()
        sheet<GoldOrderBottomSheetFragment>()
    }

    /** A delivery of 0.3 grams where the minimum is 0.1 is a multiple of it: sent and listed. */
    @Test
    fun aDeliveryOfTenthsIsAMultipleOfATenth() {
        user(100_000_000, 40_100_000L to "b")
        val config = ir.lorritor.bourse.handlerOf(app.server, "GET user/config")
        @Suppress("UNCHECKED_CAST")
        app.server.route("GET", "user/config") { (config.handle(it) as MutableMap<String, Any?>).apply { (get("e") as MutableMap<String, Any?>)["a"] = 0.1 } }
        val (deliveries, dialog) = deliverySheet()
        type(dialog, R.id.edit_amount to "0.3")
        click(dialog, R.id.txt_confirm)
        waitFor { count(deliveries, R.id.recycler_deliveries) == 1 }
    }

    /** The board's chart type control turns the day chart from a line into candles. */
    @Test
    fun theBoardsChartTurnsIntoCandles() {
        user(100_000_000, 40_100_000L to "b")
        startGold()
        val b = (shown() as GoldOrdersFragment).binding
        waitFor { (b.daychart.lineData?.entryCount ?: 0) > 0 }
        val type = b.segmentedChartType
        ir.lorritor.bourse.layOut(type.rootView)
        type.requestRectangleOnScreen(android.graphics.Rect(0, 0, type.width, type.height), true)
        touch(type.getChildAt(0))
        waitFor { (b.daychart.candleData?.entryCount ?: 0) > 0 }
    }

    /** A profile row taken off the screen and put back, as a reshown screen or a recycled list does, still takes a status. */
    @Test
    fun aProfileRowPutBackTakesAStatus() {
        startGold()
        val row = ir.lorritor.bourse.putBack(tab(R.id.navigation_profile).requireView().findViewById<ir.lorritor.gold.components.GoldProfileRowComponent>(R.id.profile_row_component_faq))
        row.setStatusGreen("تایید شده")
        assertEquals("تایید شده", row.binding.txtStatus.text.toString())
    }
}
