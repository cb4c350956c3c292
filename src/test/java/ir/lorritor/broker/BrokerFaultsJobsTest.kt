package ir.lorritor.broker

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.draw
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import ir.lorritor.broker.ui.BrokerDailyPortfolioFragment
import ir.lorritor.broker.ui.BuySellComponent
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Faults of issue 36 in broker trading: MainBrokerActivity as the main alert opens it, against the stand-in broker server. */
@RunWith(RobolectricTestRunner::class)
class BrokerFaultsJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Before
    fun resetBroker() {
        BrokerState.baseUrl = server.url()
        BrokerPrefs.init(ApplicationProvider.getApplicationContext())
        BrokerState.apiConfig = null
        BrokerState.account = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** The main alert (on the app's second opening) offers the broker; its confirm starts MainBrokerActivity, logged in as demo. */
    private fun loggedIn(): MainBrokerActivity {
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
        ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).contains("کارگزاری") }
            .findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MainBrokerActivity::class.java.name }
        val broker = Robolectric.buildActivity(MainBrokerActivity::class.java, started).setup().get()
        idle()
        waitFor { BrokerState.apiConfig!!.d != null }
        val login = shownFragment(broker).requireView()
        login.findViewById<EditText>(R.id.edit_login_username).setText("demo")
        login.findViewById<EditText>(R.id.edit_login_password).setText("Demo1234")
        login.findViewById<EditText>(R.id.edit_login_captcha).setText(server.brokerTrade.captchaAnswer(BrokerState.apiConfig!!.d))
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor { shownFragment(broker) is BrokerDailyPortfolioFragment && BrokerState.account != null }
        return broker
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

    /** Jobs 115 and 117: the buy form (its slider at 100 from the first price) draws; a buy under the market stays open, and its edit draws too. */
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
}
