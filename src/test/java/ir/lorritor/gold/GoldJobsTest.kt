package ir.lorritor.gold

import android.content.Intent
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import ir.lorritor.bourse.touch
import androidx.preference.PreferenceManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.gold.ui.GoldDepositBottomSheetFragment
import ir.tapsell.plus.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ir.lorritor.bourse.AppServerRule
import org.junit.After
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

/**
 * Jobs of section 3.9 (the gold market), through MainGoldActivity as MainActivity starts it,
 * against the stand-in server. The user has registered on the gold server beforehand (its token
 * kept in gold.xml as the login screen keeps it), sent valid identity papers and a sheba number.
 */
@RunWith(RobolectricTestRunner::class)
class GoldJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private val phone = "09120000002"

    @Before
    fun setUp() {
        App.mContext = ApplicationProvider.getApplicationContext()
        // The gold user is process-wide; another test's one must not count as loaded.
        AppConfig.userInfo = null
        AppConfig.settings.baseUrl = server.url()
        TokenStore.accessor.initPreferences(App.context)
        TokenStore.accessor.clearToken()
        var api = RetrofitClient.factory.create2(ApiService::class.java)
        api.registerPhoneUser(ApiService.RegisterPhoneUserBody(phone)).execute()
        TokenStore.accessor.setToken(api.registerCode(ApiService.RegisterCodeUserBody(phone, "Gold123", server.gold.codeFor(phone)))
            .execute().body()!!.token)
        api = RetrofitClient.factory.create2(ApiService::class.java)
        val papers = "{\"a\":\"علی\",\"b\":\"رضایی\",\"c\":\"0012345678\",\"d\":631152000}"
        api.uploadAuthentication(arrayOf(), papers.toRequestBody("application/json".toMediaType())).execute()
        api.submitShebaNumber(ApiService.UserShebaNumberBody("IR120170000000123456789012")).execute()
    }

    @After
    fun tearDown() {
        TrackingManager.accessor.stopTracking()
    }

    /** MainActivity, handed a notification with the extra "gold", starts the gold app; it loads the gold user. */
    private fun startGold(): MainGoldActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        waitFor { AppState.currentUser != null }
        controller.newIntent(Intent().putExtra("gold", "1"))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MainGoldActivity::class.java.name, started.component!!.className)
        val gold = Robolectric.buildActivity(MainGoldActivity::class.java, started).setup().get()
        waitFor { AppConfig.userInfo != null }
        return gold
    }

    private fun open(gold: MainGoldActivity, destination: Int): Fragment {
        Navigation.findNavController(gold, R.id.nav_host_fragment).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(gold)
    }

    /** On the start tab, a touch on the gold banner (the slider's first) starts the gold app. */
    @Test
    fun theGoldBannerOnTheStartTabOpensTheGoldApp() {
        PreferenceManager.getDefaultSharedPreferences(App.context).edit().putBoolean("showcase_faq", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null && main.findViewById<View>(R.id.slider_banners)?.isShown == true }
        touch(main.findViewById(R.id.slider_banners))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MainGoldActivity::class.java.name, started.component!!.className)
    }

    /** The session loads the gold user; the profile shows who it is and that the papers were accepted. */
    @Test
    fun theProfileShowsTheLoadedGoldUser() {
        val gold = startGold()
        assertEquals(phone, AppConfig.userInfo!!.phoneNumber)
        val profile = open(gold, R.id.navigation_profile).requireView()
        assertEquals("علی رضایی", profile.findViewById<TextView>(R.id.txt_user).text.toString())
        assertEquals(phone, profile.findViewById<TextView>(R.id.txt_phone).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.profile_row_component_deposit).visibility)
    }

    /** A deposit from the profile opens the payment page the server names; paying it fills the wallet. */
    @Test
    fun aDepositOpensThePaymentPage() {
        val gold = startGold()
        val profile = open(gold, R.id.navigation_profile).requireView()
        profile.findViewById<View>(R.id.profile_row_component_deposit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = gold.supportFragmentManager.fragments.first { it is GoldDepositBottomSheetFragment }.requireView()
        sheet.findViewById<EditText>(R.id.edit_amount).setText("5000000")
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        // (Started before it: the notification permission request.)
        var page: Intent? = null
        waitFor {
            page = shadowOf(gold).nextStartedActivity ?: page
            page?.action == Intent.ACTION_VIEW
        }
        OkHttpClient().newCall(Request.Builder().url(page!!.data.toString()).build()).execute().close()
        assertEquals(5_000_000L, RetrofitClient.factory.create2(ApiService::class.java).getUserCapital().execute().body()!!.balance)
    }

    /** With money in the wallet, a withdraw request is listed, and one above the balance is refused. */
    @Test
    fun aWithdrawIsRequestedAndListed() {
        val pay = RetrofitClient.factory.create2(ir.tapsell.plus.PaymentApi::class.java).getDepositUrl(20_000_000L).execute().body()!!
        OkHttpClient().newCall(Request.Builder().url(pay.paymentUrl).build()).execute().close()
        val gold = startGold()
        val withdraws = open(gold, R.id.navigation_withdraws).requireView()
        val list = withdraws.findViewById<RecyclerView>(R.id.recycler_withdraws)
        waitFor { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)

        withdraws.findViewById<View>(R.id.fab_create_withdraw).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_amount).setText("90000000")
        dialog.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { dialog.findViewById<View>(R.id.txt_confirm).isEnabled }
        assertEquals(0, RetrofitClient.factory.create2(ir.tapsell.plus.PaymentApi::class.java).getWithdraws().execute().body()!!.withdraws.size)

        dialog.findViewById<EditText>(R.id.edit_amount).setText("10000000")
        dialog.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
    }
}
