package ir.lorritor.gold

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.App
import ir.lorritor.bourse.waitFor
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.OrderApi
import ir.tapsell.plus.PaymentApi
import ir.tapsell.plus.c61
import ir.tapsell.plus.o43
import ir.tapsell.plus.t43
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The gold market against the stand-in server, through the gold client (RetrofitClient, TokenStore)
 * and its price stream (TrackingManager): a user registers, pays in, buys gold. (The plain
 * Application stands in for App, whose context the client reads.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoldTradingTest {
    private lateinit var server: StubServer
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        App.mContext = ApplicationProvider.getApplicationContext()
        AppConfig.settings.baseUrl = server.url()
        TokenStore.accessor.initPreferences(App.context)
        TokenStore.accessor.clearToken()
        api = RetrofitClient.factory.create2(ApiService::class.java)
        val phone = "09120000001"
        api.registerPhoneUser(ApiService.RegisterPhoneUserBody(phone)).execute()
        // The token is kept as the login screen keeps it (gold.xml, encrypted) and sent by the client.
        TokenStore.accessor.setToken(api.registerCode(ApiService.RegisterCodeUserBody(phone, "Gold123", server.gold.codeFor(phone)))
            .execute().body()!!.token)
        api = RetrofitClient.factory.create2(ApiService::class.java)
        val pay = RetrofitClient.factory.create2(PaymentApi::class.java).getDepositUrl(100_000_000L).execute().body()!!
        OkHttpClient().newCall(Request.Builder().url(pay.paymentUrl).build()).execute().close()
    }

    @After
    fun tearDown() {
        TrackingManager.accessor.stopTracking()
        server.stop()
    }

    @Test
    fun buyingGoldMovesMoneyIntoGold() {
        val orders = RetrofitClient.factory.create2(OrderApi::class.java)
        assertEquals(100_000_000L, api.getUserCapital().execute().body()!!.balance)

        // The best sell of the book is 40,100,000 a gram: one gram plus 0.5% commission.
        assertTrue(orders.createOrder(OrderApi.CreateOrderBody(1.0, 40_100_000L, "b")).execute().body()!!.isOk)

        val capital = api.getUserCapital().execute().body()!!
        assertEquals(100_000_000L - 40_100_000L - 200_500L, capital.balance)
        assertEquals(1.0, capital.gold, 1e-9)
        assertEquals(0L, capital.blockedBalance)
        assertEquals("buy", api.getUserTransaction().execute().body()!!.transactions[0].type)
    }

    @Test
    fun theStreamBringsTheTradePriceAndTheWallet() {
        AppConfig.settings.serverIp = "127.0.0.1"
        AppConfig.settings.port = server.url().substringAfterLast(':').toInt()
        AppConfig.settings.userInfo = api.getUserInfo(251, "").execute().body()
        val prices = ArrayList<String>()
        val messages = ArrayList<String>()
        TrackingManager.accessor.ensureTracking(ApplicationProvider.getApplicationContext())
        TrackingManager.accessor.addListener(object : o43 {
            override fun onNewMessages(messages: String?) {}
            override fun onData(data: c61?) {
                data!!.b().filter { it.a == "price" }.forEach { prices.add(it.c) }
            }
        })
        TrackingManager.accessor.addListener(object : t43 {
            override fun onDirectMsg(message: ByteArray?) {
                messages.add(String(message!!))
            }
        })
        TrackingManager.accessor.addFields("price")
        // A connection hears only what is sent after it connects.
        waitFor { TrackingManager.accessor.isTracking }

        val orders = RetrofitClient.factory.create2(OrderApi::class.java)
        orders.createOrder(OrderApi.CreateOrderBody(1.0, 40_100_000L, "b")).execute()

        repeat(300) {
            if (prices.isEmpty() || messages.none { it.startsWith("{\"a\":6") }) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(listOf("40100000"), prices)
        val wallet = messages.last { it.startsWith("{\"a\":6") }
        assertNotNull(wallet)
        assertTrue(wallet, wallet.contains("\"c\":1.0"))
    }
}
