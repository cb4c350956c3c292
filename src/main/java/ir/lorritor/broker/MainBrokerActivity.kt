/*
 * Hosts the broker screens under a toolbar and bottom navigation bar, and streams order updates
 * for the current user. onCreate loads a commission table once into BrokerState, sets up
 * navigation and then calls initStreamer. initStreamer installs a handler on Streamer and
 * subscribes the user's orders. Updates reach onStreamerMessage and are passed to the UI thread,
 * where order statuses become snackbars and tracked events, and reload the today-orders screen.
 * loadUser fetches user info with the stored token and swaps between a connecting dialog and a
 * no-connection dialog. The companion functions let that dialog retry the load or close the
 * activity.
 */
package ir.lorritor.broker

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lightstreamer.client.Subscription
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.BaseActivity
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.ActivityMainBrokerBinding
import ir.lorritor.broker.ui.BrokerTodayOrdersFragment
import ir.lorritor.gold.AppConfig
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.CommissionTable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.BrokerClickListener

class MainBrokerActivity : BaseActivity() {

    /**
     * Each dialog field is null whenever no dialog of that kind exists. The show methods build a
     * dialog only while the field is null, and the hide methods set it back to null, so the same
     * dialog is never stacked twice.
     */
    private var noConnectionDialog: Dialog? = null
    private var connectingDialog: Dialog? = null
    private var firebaseTokenRetry = false

    private lateinit var binding: ActivityMainBrokerBinding

    private lateinit var appBarConfiguration2: AppBarConfiguration

    /**
     * Kept so finishStreamer can unsubscribe it. It stays null until initStreamer finds a user id.
     */
    private var userSubscribe: Subscription? = null


    /**
     * Finishing alone leaves the process running, so the process of this activity is killed right
     * after.
     */
    private fun exit() {
        finish()
        Process.killProcess(Process.myPid())
    }


    /**
     * Any exception from dismissing is swallowed. After a normal dismiss the field is cleared, so
     * the next showConnectingDialog builds a new dialog.
     */
    private fun hideConnectingDialog() {
        // Dismisses the connecting dialog if it is showing
        try {
            if (! this.isFinishing && this.connectingDialog?.isShowing == true) {
                this.connectingDialog?.dismiss()
            }
            this.connectingDialog = null
        } catch (_: Exception) {
        }
    }

    private fun hideNoConnectionDialog() {
        // Dismisses the no connection dialog if it is showing
        try {
            // Nothing is dismissed while the activity is finishing.
            if (! this.isFinishing && this.noConnectionDialog?.isShowing == true) {
                this.noConnectionDialog?.dismiss()
            }
            this.noConnectionDialog = null
        } catch (_: Exception) {
        }
    }

    private fun initStream(reload: Boolean = false) {

        try {
            val navHost = this.supportFragmentManager.fragments[0]
            val navFragment = navHost.childFragmentManager.fragments[0]
        } catch (_: Exception) {
        }
    }


    /**
     * Called from the handler that initStreamer installs, with name set to the user id and value
     * to the item name. Only items whose name contains the user id, ignoring case, are handled.
     * For example, user id "ab12" matches item "Orders_AB12". Field "text0" goes to a warning
     * snackbar and "orderstatev6" to showOrderStatus. Other fields and null values are ignored.
     */
    private fun onStreamerMessage(name: String, value: String?, changedFields: Map<String, String?>) {

        if (value!!.lowercase().contains(name.lowercase())) {
            // Get all update fields
            for (field in changedFields.keys) {
                // Get value of updated field
                val fieldValue = changedFields[field]
                if (fieldValue != null) {
                    if (field == "text0") {
                        // Snackbars touch views, so each update is posted to the UI thread.
                        runOnUiThread { showFieldUpdate(fieldValue) }
                    } else if (field == "orderstatev6") {
                        runOnUiThread { showOrderStatus(fieldValue) }
                    }
                }
            }
        }
    }


    private fun showFieldUpdate(field: String) {
        // The posted work can run after the activity has been destroyed, and binding.root must not
        // be used then.
        if (this.isDestroyed) {
            return
        }
        SnackbarHelper.showWarningLong(binding.root, field)
    }


    /**
     * Each test runs on the lower-cased status. For example, "OrderExecuted" lower-cases to
     * "orderexecuted" and hits only the executed block. "CancelError" hits both the cancel block
     * and the error block, so two snackbars and two events follow.
     */
    private fun showOrderStatus(field: String) {

        if (this.isDestroyed) {
            return
        }

        // These checks are separate ifs, so one status can match several of them. A status
        // containing "onmodifyboard" is handled only by the on-board check.
        if (field.lowercase().contains("onsending") || (field.lowercase().contains("onmodify") &&
                    !field.lowercase().contains("onmodifyboard"))) {
            SnackbarHelper.showSuccess(binding.root, "سفارش ارسال شد")
            Events.track(Events.EventType.ORDER, field)
        }

        if (field.lowercase().contains("onboard") || field.lowercase().contains("onmodifyboard")) {
            SnackbarHelper.showSuccess(binding.root, "سفارش در هسته ثبت شد")
            Events.track(Events.EventType.ORDER_ONBOARD, field)
        }

        if (field.lowercase().contains("orderexecuted") || field.lowercase()
                .contains("executed")
        ) {
            SnackbarHelper.showSuccess(binding.root, "سفارش انجام شد")
            Events.track(Events.EventType.ORDER_EXECUTED, field)
        }

        if (field.lowercase().contains("cancel")) {
            SnackbarHelper.showSuccess(binding.root, "سفارش حذف شد")
            Events.track(Events.EventType.ORDER_CANCEL, field)
        }

        if (field.lowercase().contains("error")) {
            // The error text shown comes from OrderStatusMessages, looked up with the whole raw
            // status string.
            SnackbarHelper
                .showErrorShort(binding.root, OrderStatusMessages.getErrorMessage(field))
            Events.track(Events.EventType.ORDER_ERROR, field)
        }


        // After any status, the first child of the nav host is taken as the current screen and is
        // reloaded if it shows today's orders. An empty fragment list throws on index 0, and that
        // exception is swallowed.
        try {
            val navHost = this.supportFragmentManager.fragments[0]
            val navFragment = navHost.childFragmentManager.fragments[0]
            if (navFragment is BrokerTodayOrdersFragment) run {
                navFragment.reload()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Only an active subscription is unsubscribed. Clearing the shared Streamer.primaryBuilder
     * stops stream items from reaching this activity. Both initStreamer and onDestroy call this.
     */
    fun finishStreamer() {
        // Unsubscribe
        if (userSubscribe != null && userSubscribe?.isActive == true) {
            Streamer.unsubscribe(userSubscribe)
        }
        Streamer.primaryBuilder = null
    }

    fun hideBottomNav() {
        val bottomNav = findViewById<BottomNavigationView>(R.id.nav_view)
        // GONE rather than INVISIBLE, so the layout gives the bar's space to the content.
        bottomNav.visibility = View.GONE
    }

    fun showBottomNav() {
        val bottomNav = findViewById<BottomNavigationView>(R.id.nav_view)
        bottomNav.visibility = View.VISIBLE
    }

    fun showToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.include_toolbar)
        // The safe call skips the change when the layout has no view with this id.
        toolbar?.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.include_toolbar)
        toolbar?.visibility = View.GONE
    }

    private fun subscribeUser(userId: String) {
        userSubscribe = Streamer.subscribeOrders(userId)
    }

    /**
     * Any earlier subscription and handler are cleared first. Without a non-blank user id, nothing
     * is installed. With delay set to true, the handler is installed at once and the subscription
     * is posted to the main looper 1000 ms later.
     */
    fun initStreamer(delay: Boolean = false) {
        finishStreamer()
        val userId = BrokerPrefs.getUserId()
        if (!userId.isNullOrBlank()) {
            // Route streamer updates for this user to the activity
            val builder = Streamer.primaryBuilder
            // The lambda captures userId, so matching keeps using the id read in this call.
            Streamer.primaryBuilder = { itemName, changedFields ->
                onStreamerMessage(userId, itemName, changedFields)
            }
            if (delay) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ subscribeUser(userId) }, 1000)
            } else {
                userSubscribe = Streamer.subscribeOrders(userId)
            }
        }
    }

    /**
     * Without a stored token, no request is made and initStream runs at once. With a token, the
     * connecting dialog stays up until the response arrives. The user id falls back to an empty
     * string when AppState has no current user.
     */
    fun loadUser(reload: Boolean = false) {
        var authorizationToken = BrokerPrefs.getToken()
        if (!authorizationToken.isNullOrBlank()) {
            showConnectingDialog()
            val client = RetrofitClient.createService(ApiService::class.java)
            client.getUserInfo(251, AppState.currentUser?.id ?: "")
                .enqueue(object : Callback<ApiService.UserInfoResult> {
                    override fun onResponse(
                        call: Call<ApiService.UserInfoResult>, response: Response<ApiService.UserInfoResult>
                    ) {
                        val userInfo = response.body()
                        if (userInfo != null) {
                            hideConnectingDialog()
                            initStream(reload)
                        } else if (response.code() == 403) {
                            hideConnectingDialog()
                        } else {
                            showNoConnectionDialog()
                        }
                    }

                    override fun onFailure(call: Call<ApiService.UserInfoResult>, t: Throwable) {
                        // Fail
                        RetrofitClient.retrofit = null
                        showNoConnectionDialog()
                    }
                })
        } else {
            initStream(reload)
        }
    }

    private fun showNoConnectionDialog() {
        // It takes the connecting dialog's place.
        hideConnectingDialog()
        // Shows the no connection dialog unless it already exists
        try {
            // The dialog cannot be cancelled, so only its two buttons close it. They get
            // BrokerClickListener with this activity and the values 0 and 1.
            if (this.noConnectionDialog == null) {
                this.noConnectionDialog = Dialog(this, R.style.DialogTheme)
                this.noConnectionDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                this.noConnectionDialog?.setContentView(R.layout.dialog_no_connection)
                Helpers.applyDialogWindowFlags(this.noConnectionDialog)
                this.noConnectionDialog?.setCancelable(false)
                Helpers.applyFontToViewGroup(
                    this.noConnectionDialog!!.findViewById<ViewGroup>(R.id.container), false
                )
                var btnYes = this.noConnectionDialog?.findViewById<View>(R.id.btn_confirm) as Button
                btnYes.setOnClickListener(BrokerClickListener(this, 0))

                btnYes = this.noConnectionDialog?.findViewById<View>(R.id.btn_cancel) as Button
                btnYes.setOnClickListener(BrokerClickListener(this, 1))

                // A finishing activity does not show the dialog, but the dialog stays stored.
                // Later calls then skip rebuilding it until hideNoConnectionDialog clears the
                // field.
                if (! this.isFinishing) {
                    this.noConnectionDialog?.show()
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun showConnectingDialog() {
        // Shows the connecting dialog unless it already exists
        try {
            if (this.connectingDialog == null) {
                this.connectingDialog = Dialog(this, R.style.DialogTheme)
                this.connectingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                this.connectingDialog?.setContentView(R.layout.dialog_connecting)
                Helpers.applyDialogWindowFlags(this.connectingDialog)
                this.connectingDialog?.setCancelable(false)
                Helpers.applyFontToViewGroup(
                    this.connectingDialog!!.findViewById<ViewGroup>(R.id.container)
                )
                if (! this.isFinishing) {
                    this.connectingDialog?.show()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The intent extras "id" and "title" are copied into BrokerState before anything else runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BrokerState.token = intent.getStringExtra("id")
        BrokerState.username = intent.getStringExtra("title")

        if (BrokerState.session == null) {
            // Parsed once per process from a raw resource read as UTF-8 text. Later instances of
            // the activity reuse BrokerState.session.
            val buffer = resources.openRawResource(R.raw.comm).use { it.readBytes() }
            BrokerState.session = CommissionTable(buffer.toString(Charsets.UTF_8))
        }

        binding = ActivityMainBrokerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up bottom navigation bar and link it to navigation
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        // Set custom tool bar instead of standard
        initToolbar()

        // These calls need the action bar that initToolbar sets up; without one, the !! throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
        supportActionBar!!.setHomeActionContentDescription("بازگشت")

        // Init broker preferences
        BrokerPrefs.init(this)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navView.setupWithNavController(navController)

        // Reselecting a tab pops back to that tab's own destination, which drops any screens
        // pushed above it.
        navView.setOnItemReselectedListener {
            navController.popBackStack(it.itemId, false)
        }
        // Replaces the selection listener set by setupWithNavController. It pops back to the daily
        // portfolio, then pushes the chosen tab unless the tab is the portfolio. For example, from
        // search with a detail screen open, choosing profile leaves portfolio then profile on the
        // stack. Returning true marks the item as selected.
        navView.setOnItemSelectedListener {
            navController.popBackStack(R.id.navigation_daily_portfolio, false)
            navController.popBackStack(it.itemId, false)
            if (it.itemId != R.id.navigation_daily_portfolio) {
                navController.navigate(it.itemId)
            }
            true
        }

        // Configure top level destinations, what destinations should display up button
        appBarConfiguration2 = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_daily_portfolio,
                R.id.navigation_today_orders,
                R.id.navigation_search,
                R.id.navigation_profile
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        // No top level destinations, so every destination shows the up button
        setupActionBarWithNavController(
            navController, AppBarConfiguration.Builder(emptySet<Int>()).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }.build()
        )

        Helpers.applyFontToViewGroup(binding.container)

        // Set up status bar and navigation bar color
        this.window.navigationBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Sets font of status bar to black or white
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val wic = WindowCompat.getInsetsController(this.window, this.window.decorView)
        wic?.isAppearanceLightNavigationBars = ! prefs.getBoolean("dark_theme", false)
        wic?.isAppearanceLightStatusBars = ! prefs.getBoolean("dark_theme", false)

        // Sets the custom back drawable and its description again after every destination change,
        // so they stay in place of the indicator that the navigation setup applies.
        navController.addOnDestinationChangedListener { _, _, _ ->
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
            supportActionBar!!.setHomeActionContentDescription("بازگشت")
        }

        // Started last, after BrokerPrefs is initialised.
        initStreamer()

    }


    override fun onDestroy() {
        // Runs before super.onDestroy, so the Streamer handler that holds this activity is cleared
        // first.
        finishStreamer()
        super.onDestroy()
    }


    override fun onStart() {

        // Hide the connecting dialog once user info is available
        if (AppConfig.userInfo != null) {
            this.hideConnectingDialog()
        }

        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * At the graph's start destination or on the login screen, the activity finishes and the
     * method returns false. Anywhere else it navigates up. Any exception counts as not handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        try {
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

            // Check if the current destination is the startDestination of the nav graph or the login screen
            if (navController.graph.startDestination == navController.currentDestination?.id || navController.currentDestination?.id == R.id.navigation_login) {
                this.finish()
                return false
            }

            // Fallback to default behavior if not on start destination
            return navController.navigateUp() || super.onSupportNavigateUp()
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Static entry points that take the activity explicitly; the view parameter is not read. The
     * retry function closes the dialog and calls loadUser(true), which shows the connecting dialog
     * again when a token exists. The exit function closes the dialog and finishes the activity.
     */
    companion object {
        @JvmStatic
        fun retryOnNoConnectionClick(activity: MainBrokerActivity, view: View) {
            with(activity) {
                activity.hideNoConnectionDialog()
                activity.loadUser(true)
            }
        }

        @JvmStatic
        fun exitOnNoConnectionClick(activity: MainBrokerActivity, view: View) {
            with(activity) {
                activity.hideNoConnectionDialog()
                activity.finish()
            }
        }
    }
}
