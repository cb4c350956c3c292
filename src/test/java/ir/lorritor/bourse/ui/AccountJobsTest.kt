package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import android.app.Activity
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs of section 3.0: membership (unpaid here), discount code, credit wallet, Pishro sign-up. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Before
    fun start() {
        AppState.pollInterval = 2
    }

    /** Starts the app for a device; with a phone number the user counts as registered. */
    private fun launch(phone: String? = null): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>())
            .edit().putString("device_id", "device-1").apply()
        server.store.register("device-1", "test", "", null).phone_number = phone
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun go(main: MainActivity, destination: Int, args: Bundle? = null): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shown(main)
    }

    private fun shown(main: MainActivity) =
        shownFragment(main)

    private fun allTexts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a text (a snackbar's, a label's) is on the screen. */
    private fun onScreen(main: MainActivity, text: String): Boolean {
        fun find(view: View): Boolean =
            (view is TextView && view.text.toString() == text) ||
                (view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(main.window.decorView)
    }

    @Test
    fun membershipListsThePackagesAndTheStoreAnswersUnpaid() {
        val main = launch()
        val membership = go(main, R.id.navigation_membership)
        val groups = membership.requireView().findViewById<RecyclerView>(R.id.recycler_membership_types)
        // Option, gold, silver, bronze and (the server sells it) no-ads.
        waitFor { rows(groups) == 5 }
        groups.scrollToPosition(1)
        rows(groups)
        val gold = groups.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(allTexts(gold).contains("اشتراک طلایی"))
        assertEquals(2, rows(gold.findViewById(R.id.recycler_membership_packages)))
        // This build sells through Myket; billing is not available here, so nothing is bought.
        gold.findViewById<View>(R.id.btn_buy).performClick()
        waitFor { onScreen(main, "خطا در خرید (کد 22)") }
        assertNull(AppState.currentUser!!.membership)
    }

    @Test
    fun aGuestBuyingThroughTheGatewayIsSentToRegister() {
        AppState.pollInterval = 4
        val main = launch()
        val membership = go(main, R.id.navigation_membership)
        val groups = membership.requireView().findViewById<RecyclerView>(R.id.recycler_membership_types)
        waitFor { rows(groups) == 5 }
        groups.scrollToPosition(1)
        rows(groups)
        val gold = groups.findViewHolderForAdapterPosition(1)!!.itemView
        val packages = gold.findViewById<RecyclerView>(R.id.recycler_membership_packages)
        rows(packages)
        packages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        gold.findViewById<View>(R.id.btn_buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_register, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun theDiscountCodeScreenShowsAndCopiesTheUsersCode() {
        val main = launch("09120000001")
        val membership = go(main, R.id.navigation_membership)
        membership.requireView().findViewById<View>(R.id.btn_discount_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = shown(main).requireView()
        val code = screen.findViewById<TextView>(R.id.txt_discount_code)
        val expected = AppState.currentUser!!.username!!.uppercase()
        waitFor { code.text.toString() == expected }
        screen.findViewById<View>(R.id.btn_discount_copy).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun payAtTheBank(authority: String, kind: String = "credit") {
        val call = URL(server.url() + "/_stub/$kind/pay?authority=" + authority).openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        assertEquals(200, call.responseCode)
    }

    @Test
    fun aCreditTopUpCountsOnlyOnceTheBankTookIt() {
        // The web build (payments through the bank gateway; the store builds consume store purchases instead).
        AppState.pollInterval = 4
        val main = launch("09120000002")
        val credit = go(main, R.id.navigation_credit)
        val view = credit.requireView()
        view.findViewById<View>(R.id.btn_add_credit).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_credit_50000).performClick()
        shadowOf(main).clearNextStartedActivities()
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        // The bank's page opens in the browser.
        val gateway = gateway(main)
        val authority = gateway.data!!.getQueryParameter("authority")!!
        // Back from the browser without paying: nothing is credited.
        shadowOf(main).receiveResult(gateway, Activity.RESULT_CANCELED, null)
        waitFor { onScreen(main, "پرداخت انجام نشده است") }
        assertEquals(0, AppState.currentUser!!.credit)
        // The bank took it later: checking the earlier payment credits it, once.
        payAtTheBank(authority)
        view.findViewById<View>(R.id.btn_unverified).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { AppState.currentUser!!.credit == 50000 }
        waitFor { onScreen(main, "پرداخت قبلی تایید شد") }
        assertEquals(50000, server.store.userByToken(AppState.authToken)?.credit ?: AppState.currentUser!!.credit)
    }

    /** Opens the bank's page of a gateway purchase (the web build) and returns its intent. */
    private fun gateway(main: MainActivity): android.content.Intent {
        var gateway: android.content.Intent? = null
        waitFor { gateway = shadowOf(main).nextStartedActivity; gateway != null }
        return gateway!!
    }

    @Test
    fun aGatewayPurchaseCountsOnceTheBankTookItThenBronzeUpgradesToGold() {
        AppState.pollInterval = 4
        val main = launch("09120000004")
        val membership = go(main, R.id.navigation_membership)
        val groups = membership.requireView().findViewById<RecyclerView>(R.id.recycler_membership_types)
        waitFor { rows(groups) == 5 }
        groups.scrollToPosition(3)
        rows(groups)
        val bronze = groups.findViewHolderForAdapterPosition(3)!!.itemView
        val packages = bronze.findViewById<RecyclerView>(R.id.recycler_membership_packages)
        rows(packages)
        packages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        shadowOf(main).clearNextStartedActivities()
        bronze.findViewById<View>(R.id.btn_buy).performClick()
        val bank = gateway(main)
        payAtTheBank(bank.data!!.getQueryParameter("authority")!!, "purchase")
        shadowOf(main).receiveResult(bank, Activity.RESULT_OK, null)
        waitFor { onScreen(main, "اشتراک شما با موفقیت فعال شد") }
        assertEquals(1, AppState.currentUser!!.membership_type)
        // The upgrade sheet's gold days are what the server grants.
        membership.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_upgrade))
        val sheet = ShadowDialog.getLatestDialog()
        val goldDays = sheet.findViewById<TextView>(R.id.txt_new_remaining_days_gold).text.toString().split(" ")[0].toLong()
        sheet.findViewById<View>(R.id.linear_upgrade_gold).performClick()
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { AppState.currentUser!!.membership_type == 3 }
        assertEquals(goldDays, (AppState.currentUser!!.membership!!.time - System.currentTimeMillis() + 60_000) / 86_400_000)
    }

    @Test
    fun aDiscountCodeLeadsIntoBuyingItsPackage() {
        AppState.pollInterval = 4
        val main = launch("09120000005")
        val view = go(main, R.id.navigation_membership).requireView()
        waitFor { rows(view.findViewById(R.id.recycler_membership_types)) == 5 }
        view.findViewById<EditText>(R.id.edit_discount_code).setText("LORRITOR1403")
        shadowOf(main).clearNextStartedActivities()
        view.findViewById<View>(R.id.btn_verify_discount_code).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_message)?.text?.toString() == "20٪ تخفیف برای 90 روز اشتراک طلایی" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(gateway(main).data!!.getQueryParameter("authority")!!.isNotEmpty())
    }

    @Test
    fun aCheckoutShowsTheEmptiedWallet() {
        val main = launch("09120000004")
        server.store.userByToken(AppState.authToken)!!.credit = 50000
        val view = go(main, R.id.navigation_credit).requireView()
        val line = view.findViewById<TextView>(R.id.txt_membership_date)
        waitFor { line.text.toString() == "${ir.lorritor.bourse.Helpers.formatNumber(50000)} تومان" }
        view.findViewById<View>(R.id.btn_checkout).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        mapOf(R.id.edit_name to "علی رضایی", R.id.edit_melli_code to "0013542419", R.id.edit_birth_date to "1370/01/01",
            R.id.edit_sheba_number to "IR120000000000000000000001").forEach { (id, text) -> sheet.findViewById<EditText>(id).setText(text) }
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { line.text.toString() == "${ir.lorritor.bourse.Helpers.formatNumber(0)} تومان" }
    }

    /** The credit page's refresh on a broken connection hides the loading view and enables «تبدیل به عضویت» again. */
    @Test
    fun aRefreshOnABrokenConnectionLeavesTheExchangeEnabled() {
        val main = launch("09120000006")
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_credit))
        shadowOf(Looper.getMainLooper()).idle()
        val view = shown(main).requireView()
        val exchange = view.findViewById<View>(R.id.btn_credit_exchange)
        waitFor { exchange.isEnabled && view.findViewById<View>(R.id.loading).visibility == View.GONE }
        server.stop()
        touch(view.findViewById(R.id.btn_refresh_membership))
        waitFor { onScreen(main, "خطا در بارگیری اعتبار") }
        assertEquals(View.GONE, view.findViewById<View>(R.id.loading).visibility)
        assertTrue(exchange.isEnabled)
    }

    @Test
    fun pishroSignUpChecksTheNationalCodeThenOpensTheBroker() {
        val main = launch("09120000003")
        val pishro = go(main, R.id.navigation_pishro, Bundle().apply { putString("url", "https://broker.example/open") })
        val view = pishro.requireView()
        view.findViewById<EditText>(R.id.edit_name).setText("علی رضایی")
        view.findViewById<EditText>(R.id.edit_national_code).setText("0013542418")
        view.findViewById<View>(R.id.btn_send).performClick()
        waitFor { onScreen(main, "کد ملی نادرست است!") }
        shadowOf(main).clearNextStartedActivities()
        view.findViewById<EditText>(R.id.edit_national_code).setText("0013542419")
        view.findViewById<View>(R.id.btn_send).performClick()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals("https://broker.example/open", next!!.dataString)
    }
}
