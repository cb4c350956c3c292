package ir.lorritor.gold

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.draw
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.ui.portfolio.GoldOrderBottomSheetFragment
import ir.lorritor.bourse.waitFor
import ir.lorritor.gold.ui.GoldOrdersFragment
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.PaymentApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Faults of issue 36 on the gold board (MainGoldActivity, against the stand-in gold server). */
@RunWith(RobolectricTestRunner::class)
class GoldFaultsJobsTest {
    @get:Rule val app = AppServerRule()
    private val phone = "09120000036"
    private val ctx get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val old = arrayOf<Any>(AppConfig.serverIp, AppConfig.port)

    @Before
    fun setUp() {
        App.mContext = ctx
        tearDown()
        AppConfig.settings.baseUrl = app.server.url()
        AppConfig.serverIp = "127.0.0.1"
        AppConfig.port = app.server.url().substringAfterLast(':').toInt()
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("gold_about", true).apply()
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
    }

    /** The sheet shown (by the activity or the board), drawn: its slider throws if its value is out of its range. */
    private fun drawSheet(managers: List<FragmentManager>, name: String): View {
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = managers.flatMap { it.fragments }.last { it is GoldOrderBottomSheetFragment } as DialogFragment
        draw(sheet.dialog!!.window!!.decorView, name)
        return sheet.requireView()
    }

    /** Jobs 97 and 110: the order sheet draws its slider once a typed volume sets it: a buy under the best offer, then its edit. */
    @Test
    fun theOrderSheetDrawsItsSlider() {
        val api = RetrofitClient.factory.create2(ApiService::class.java)
        api.registerPhoneUser(ApiService.RegisterPhoneUserBody(phone)).execute()
        TokenStore.accessor.setToken(api.registerCode(ApiService.RegisterCodeUserBody(phone, "Gold123", app.server.gold.codeFor(phone)!!))
            .execute().body()!!.token)
        api.uploadAuthentication(arrayOf(), "{\"a\":\"علی\",\"b\":\"رضایی\",\"c\":\"0012345678\",\"d\":0}".toRequestBody("application/json".toMediaType())).execute()
        OkHttpClient().newCall(Request.Builder().url(RetrofitClient.factory.create2(PaymentApi::class.java)
            .getDepositUrl(100_000_000).execute().body()!!.paymentUrl).build()).execute().close()
        val gold = Robolectric.buildActivity(MainGoldActivity::class.java).setup().get()
        waitFor { AppConfig.userInfo != null }
        val board = shownFragment(gold) as GoldOrdersFragment
        val b = board.binding
        waitFor { b.txtUserBalance.text.toString() == Helpers.formatNumber(100_000_000L) }
        b.btnBuy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val buy = (gold.supportFragmentManager.fragments.last { it is GoldOrderBottomSheetFragment } as Fragment).requireView()
        buy.findViewById<EditText>(R.id.edit_price).setText("39000000")
        buy.findViewById<EditText>(R.id.edit_volume).setText("1")
        drawSheet(listOf(gold.supportFragmentManager), "gold-buy-sheet").findViewById<View>(R.id.txt_confirm).performClick()

        waitFor { b.recyclerUserOrders.adapter?.itemCount == 1 }
        rows(b.recyclerUserOrders)
        b.recyclerUserOrders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        drawSheet(listOf(gold.supportFragmentManager, board.childFragmentManager), "gold-edit-sheet")
    }
}
