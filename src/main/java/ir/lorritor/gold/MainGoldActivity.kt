package ir.lorritor.gold

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.BaseActivity
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.ActivityMainGoldBinding
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.gold.ui.ChartRequests
import ir.lorritor.gold.ui.GoldAboutBottomSheetFragment
import ir.lorritor.gold.ui.GoldOrdersFragment
import ir.tapsell.plus.ApiService
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the gold screens under a bottom navigation bar. On resume it fetches user info when none
 * is cached, showing a connecting dialog or a retry dialog while it waits. Once loaded, it starts
 * the stream on the orders fragment and shows any server message.
 */
class MainGoldActivity : BaseActivity() {

    /**
     * Holds a value only between showConnectingDialog creating it and hideConnectingDialog
     * clearing it, so the null check in the show method keeps a second copy from stacking.
     */
    private var connectingDialog: Dialog? = null
    /**
     * Follows the same null-means-not-shown rule as connectingDialog, managed by
     * showNoConnectionDialog and hideNoConnectionDialog.
     */
    private var noConnectionDialog: Dialog? = null
    private lateinit var binding: ActivityMainGoldBinding
    /**
     * Built in onCreate with the three tab destinations, while the action bar itself is wired with
     * a separate empty-set configuration.
     */
    private lateinit var appBarConfiguration2: AppBarConfiguration
    private var firebaseTokenRetry = false

    /**
     * Finishing first and then killing the process ends every component running in this process,
     * not just this activity.
     */
    private fun exit() {
        finish()
        Process.killProcess(Process.myPid())
    }

    private fun hideConnectingDialog() {
        try {
            // Dismiss is skipped while finishing or when not showing, but the reference is cleared
            // in every case that doesn't throw, so the next show call builds a fresh dialog.
            // Exceptions from dismissing are swallowed.
            if (!isFinishing) if (connectingDialog != null) if (connectingDialog!!.isShowing) connectingDialog?.dismiss()
            connectingDialog = null
        } catch (ignored: Exception) {
        }
    }

    private fun hideNoConnectionDialog() {
        try {
            if (!isFinishing) if (noConnectionDialog != null) if (noConnectionDialog!!.isShowing) noConnectionDialog?.dismiss()
            noConnectionDialog = null
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tracking is ensured before anything else. The code then assumes the first fragment is the
     * nav host and that its first child is the current screen. An empty fragment list throws and
     * is swallowed, so calls made before the nav host attaches only ensure tracking.
     */
    private fun initStream(reload: Boolean = false) {
        TrackingManager.accessor.ensureTracking(this)
        try {
            val navHostFragment = supportFragmentManager.fragments[0]
            val balanceFragment =
                    navHostFragment.childFragmentManager.fragments[0]
            if (balanceFragment is GoldOrdersFragment) {
                balanceFragment.subscribeStream()
                if (reload) {
                    balanceFragment.reloadMain()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun showConnectingDialog() {
        try {
            // A non-null AppConfig.userInfo means loading already succeeded, so both dialogs are
            // cleared instead of showing a new one.
            if (connectingDialog == null) {
                if (AppConfig.userInfo != null) {
                    hideConnectingDialog()
                    hideNoConnectionDialog()
                    return
                }
                connectingDialog = Dialog(this, R.style.DialogTheme)
                connectingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                connectingDialog!!.setContentView(R.layout.dialog_connecting)
                Helpers.Factory.applyDialogWindowFlags(connectingDialog)
                // Not cancelable, so the back key cannot close it and only hideConnectingDialog
                // removes it.
                connectingDialog!!.setCancelable(false)
                Helpers.applyFontToViewGroup(connectingDialog!!.findViewById<ViewGroup>(
                                R.id.container
                        ) as ViewGroup)
                // Skipping show while the activity is finishing avoids attaching a window to an
                // activity that is going away.
                if (!isFinishing) connectingDialog!!.show()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds a new, unstored dialog on each call. Confirm is handled by onInputConfirmClick and
     * cancel only dismisses.
     */
    private fun showInputDialog(msg: ApiService.AppMessage) {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_gold_msg_input)
        Helpers.Factory.applyDialogWindowFlags(dialog)
        dialog.setCancelable(false)
        // Width comes from the system display metrics. For example, a 1080 px wide screen gives
        // 1080 × 0.90 = 972 px, and the height wraps the content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenSize = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        val screenWidth = screenSize.width() * 0.90f
        dialog.window?.setLayout(screenWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        Helpers.Factory.applyBoldFontToViewGroup(
                dialog.findViewById<ViewGroup>(
                        R.id.constraint_layout
                ), false
        )
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtBody = dialog.findViewById<TextView>(R.id.txt_message)
        txtTitle.text = msg.title
        txtBody.text = msg.text

        dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener { onInputConfirmClick(dialog, this, msg, it) }

        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }

        if (!isFinishing) dialog.show()
    }

    /**
     * Reached from loadUser on a non-403 null body or on a network failure, and offers retry or
     * leaving.
     */
    private fun showNoConnectionDialog() {
        // It takes the connecting dialog's place.
        hideConnectingDialog()
        try {
            if (noConnectionDialog == null) {
                if (AppConfig.userInfo != null) {
                    hideConnectingDialog()
                    hideNoConnectionDialog()
                    return
                }
                noConnectionDialog = Dialog(this, R.style.DialogTheme)
                noConnectionDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                noConnectionDialog!!.setContentView(R.layout.dialog_no_connection)
                Helpers.Factory.applyDialogWindowFlags(noConnectionDialog)
                noConnectionDialog!!.setCancelable(false)
                Helpers.Factory.applyBoldFontToViewGroup(
                        noConnectionDialog!!.findViewById<ViewGroup>(
                                R.id.container
                        ), false
                )
                // Retry passes reload = true, so a successful load also calls reloadMain on the
                // orders fragment.
                noConnectionDialog!!.findViewById<Button>(R.id.btn_confirm)
                        .setOnClickListener {
                            hideNoConnectionDialog()
                            loadUser(true)
                        }
                noConnectionDialog!!.findViewById<Button>(R.id.btn_cancel)
                        .setOnClickListener {
                            hideNoConnectionDialog()
                            // Declining to retry finishes the activity, since there is no user
                            // data to show.
                            finish()
                        }
                if (!isFinishing) noConnectionDialog!!.show()
            }
        } catch (ignored: Exception) {
        }
    }

    fun hideBottomNav() {
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        navView.visibility = View.GONE
    }

    fun hideToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.include_toolbar)
        toolbar?.visibility =
                View.GONE
    }

    /**
     * A null token skips the run block and reaches initStream at the end. A blank token calls
     * initStream inside the block. Only a non-blank token starts the asynchronous user-info
     * request, and the return after enqueue keeps initStream from running before the response
     * arrives.
     */
    fun loadUser(reload: Boolean = false) {
        TokenStore.accessor.getToken()?.run {
            if (this.isNotBlank().not()) {
                initStream(reload)
                return;
            }
            showConnectingDialog()
            val medium = Build.BRAND
            val publicSign = Build.MODEL
            val service = RetrofitClient.factory.create2(ApiService::class.java)
            // Falls back to an empty id when AppState has no current user.
            val userId = AppState.currentUser?.id ?: ""
            service.getUserInfo(251, userId).enqueue(object : Callback<ApiService.UserInfoResult> {
                override fun onResponse(
                        call: Call<ApiService.UserInfoResult>,
                        response: Response<ApiService.UserInfoResult>
                ) {
                    // A null body skips the success block and falls through to the status-code
                    // handling below.
                    val userInfo: ApiService.UserInfoResult? = ScreenHelpers.getResponseBody(call, "call", response, "response") as ApiService.UserInfoResult?
                    userInfo?.run {
                        // Caching the result here is what makes later onResume and onStart calls
                        // skip reloading and hide the connecting dialog.
                        AppConfig.userInfo = this
                        hideConnectingDialog()
                        initStream(reload)
                        ChartRequests.fetchSettings()
                        ChartRequests.fetchUserConfig()
                        // A server message is acted on only after the stream has started and the
                        // settings requests have been fired.
                        this.appMessage?.run {
                            showMessage(
                                    this@MainGoldActivity,
                                    this
                            )
                        }
                        showProfileBadge()
                        // Leaves onResponse, so the status check below runs only when no body was
                        // parsed.
                        return
                    }
                    val serverErrorCode = response.code()
                    when (serverErrorCode) {
                        // For example, a 403 just clears the connecting dialog with no retry
                        // offered, while a 500 shows the no-connection dialog.
                        403 -> {
                            hideConnectingDialog()
                        }
                        else -> showNoConnectionDialog()
                    }
                }

                override fun onFailure(call: Call<ApiService.UserInfoResult>, t: Throwable) {
                    // Network failures reset the shared retrofit field before offering the retry
                    // dialog.
                    RetrofitClient.retrofit = null
                    showNoConnectionDialog()
                }
            })
            return
        }
        initStream(reload)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainGoldBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        initToolbar()
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
            setHomeActionContentDescription("بازگشت")
        }

        // Must run before onResume, which follows onCreate and calls loadUser, which reads the
        // token.
        TokenStore.accessor.initPreferences(this)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        navView.setupWithNavController(navController)
        // Shared through AppConfig for use outside this activity, and cleared again in onDestroy.
        AppConfig.navController = navController
        // Reselecting a tab pops back to that tab's own destination, keeping it on the stack since
        // inclusive is false.
        navView.setOnItemReselectedListener {
            navController.popBackStack(it.itemId, false)
        }
        // Every selection first unwinds to the orders tab. For example, going from history to
        // profile pops to orders, then the pop to profile returns false because profile is not on
        // the stack, then navigate adds profile, leaving orders then profile. Returning true marks
        // the item as selected.
        navView.setOnItemSelectedListener {
            navController.popBackStack(R.id.navigation_orders, false)
            navController.popBackStack(it.itemId, false)
            if (it.itemId != R.id.navigation_orders) {
                navController.navigate(it.itemId)
            }
            true
        }

        // The fallback returns false, meaning nothing is handled when navigate-up has no
        // destination to go to.
        val setFallbackListener = AppBarConfiguration.OnNavigateUpListener { false }
        appBarConfiguration2 = AppBarConfiguration.Builder(setOf(R.id.navigation_orders, R.id.navigation_history, R.id.navigation_profile))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(setFallbackListener)
                .build()
        // An empty top-level set shows the up arrow on every destination, including the start one.
        // onSupportNavigateUp handles that case by finishing.
        setupActionBarWithNavController(navController, AppBarConfiguration(emptySet()))

        val container = binding.container
        Helpers.applyFontToViewGroup(container as ViewGroup)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // The preference defaults to false, so bars use light appearance (dark icons) unless
        // dark_theme is set.
        windowInsetsController?.isAppearanceLightNavigationBars = sharedPref.getBoolean("dark_theme", false).not()
        windowInsetsController?.isAppearanceLightStatusBars = sharedPref.getBoolean("dark_theme", false).not()

        // Shown on every create while gold_about is false or missing.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("gold_about", false) == false) {
            GoldAboutBottomSheetFragment(binding.root, true).also {
                it.show(supportFragmentManager, it.tag)
            }

        }

        // The navigation setup updates the action bar on destination changes. This listener
        // reapplies the custom back icon and its description after each change.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
            supportActionBar!!.setHomeActionContentDescription("بازگشت")
        }
    }

    /**
     * Clearing the cached user means the next instance's onResume fetches it again. stopTracking
     * pairs with the ensureTracking call in initStream.
     */
    override fun onDestroy() {
        AppConfig.userInfo = null
        AppConfig.wallet = null
        AppConfig.portfolio = null

        AppConfig.navController = null

        TrackingManager.accessor.stopTracking()
        super.onDestroy()
    }

    override fun onResume() {
        // Runs before super.onResume and only when no user info is cached, so returning to an
        // already loaded screen does not refetch.
        if (AppConfig.userInfo == null) {
            loadUser()
        }

        super.onResume()
    }

    override fun onStart() {
        // Removes a connecting dialog left over when the user loaded while the activity was
        // stopped.
        if (AppConfig.userInfo != null) {
            hideConnectingDialog()
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * At the graph's start destination, the activity finishes and false is returned. Elsewhere it
     * navigates up, falling back to the superclass. Any exception also yields false.
     */
    override fun onSupportNavigateUp(): Boolean {
        try {
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

            // when user is on Main screen
            val onMainScreen = navController.currentDestination?.let {
                it.id == navController.graph.startDestination
            }

            if (onMainScreen == true) {
                finish()
                return false
            }

            return (navController.navigateUp()
                    || super.onSupportNavigateUp())
        } catch (ignored: Exception) {
        }
        return false
    }

    fun showBottomNav() {
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        navView.visibility = View.VISIBLE
    }

    /**
     * Acts on the message type from msg.type: 2 opens the store page, 3 opens msg.actionLink or falls back
     * to the store page, 6 shows a toast, and 7 asks for a comment. Other types do nothing.
     */
    fun showMessage(ctx: Context, msg: ApiService.AppMessage) {
        // The store link depends on AppState.pollInterval: 1, 2 and 4 pick a store URI with this
        // package name, and any other value leaves the intent without data.
        val browserIntent = Intent()
        browserIntent.action = Intent.ACTION_VIEW
        val pollInterval = AppState.pollInterval
        when (pollInterval) {
            1 ->  /* bazaar */browserIntent.data = Uri.parse("bazaar://details?id=" + this@MainGoldActivity.packageName)
            2 -> {
                /* myket */browserIntent.data = Uri.parse("myket://details?id=" + this@MainGoldActivity.packageName)
            }
            4 ->  /* google play */browserIntent.data = Uri.parse("market://details?id=" + this@MainGoldActivity.packageName)
        }

        if (msg.type == 2) {
            SocialActions2
                    .showConfirmDialog(
                            ctx,
                            msg.title,
                            msg.text,
                            "تایید",
                            "انصراف",
                            object : SocialActions2.ConfirmListener {
                                override fun onConfirm() {
                                    // The intent is started only when some installed activity can
                                    // resolve it.
                                    if (browserIntent.resolveActivity(packageManager) != null) {
                                        startActivity(browserIntent)
                                    }
                                }

                                override fun onCancel() {}
                            })
        } else if (msg.type == 3) {
            SocialActions2
                    .showConfirmDialog(
                            ctx,
                            msg.title,
                            msg.text,
                            "تایید",
                            "انصراف",
                            object : SocialActions2.ConfirmListener {
                                override fun onConfirm() {
                                    // A non-null actionLink replaces the store URI chosen above.
                                    if (msg.actionLink != null) {
                                        browserIntent.data = Uri.parse(msg.actionLink)
                                    }
                                    if (browserIntent.resolveActivity(packageManager) != null) {
                                        startActivity(browserIntent)
                                    }
                                    // For type 3 both confirm and cancel finish the activity.
                                    finish()
                                }

                                override fun onCancel() {
                                    finish()
                                }
                            })
        } else if (msg.type == 6) {
            Helpers.Factory.showToast(
                this@MainGoldActivity, msg.text, false
            )
        } else if (msg.type == 7) {
            //comment input
            showInputDialog(msg)
        }
    }

    /**
     * The first call stores now + 604800000 ms (7 × 24 × 3600 × 1000). After that the badge is
     * shown while the current time is before the stored time. After expiry this method does
     * nothing and does not remove a badge already shown.
     */
    fun showProfileBadge() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this@MainGoldActivity)
        var expireTime = sharedPref.getLong("gold_credit_new_epoch", 0)
        if (expireTime == 0L) {        //preferences not yet set
            expireTime = System.currentTimeMillis() + 604800000//7 days
            sharedPref.edit()
                .putLong("gold_credit_new_epoch", expireTime)
                .apply()
        }
        if (System.currentTimeMillis() < expireTime) {
            //still not expired
            val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)
            val badge = bottomNavigationView.getOrCreateBadge(R.id.navigation_profile)
            badge.backgroundColor = ContextCompat.getColor(this, R.color.newUIBlue)
            badge.isVisible = true
        }
    }

    fun showToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.include_toolbar)
        toolbar?.visibility = View.VISIBLE
    }

    private fun checkServer(forceIP: Boolean = false) {
    }


    companion object {
        // The input dialog's send (also run by ClickHandler2 mode 23).
        fun onInputConfirmClick(dialog: Dialog, activity: MainGoldActivity, msg: ApiService.AppMessage, view: View) {
            with(activity) {
                val editText = dialog.findViewById<EditText>(R.id.edit_comment)
                val comment = editText.text.toString()
                // An empty comment only shows a warning and returns, leaving the dialog open for
                // another try.
                if (comment.isEmpty()) {
                    SnackbarHelper.messenger.showWarningLong(binding.root, "نظر خود را وارد نکرده اید!")
                    return
                }

                val apiService = RetrofitClient.factory.create2(ApiService::class.java)
                // The comment is non-empty, so url has at least one character and url[0] cannot go
                // out of range. For example, "/c?t=" plus "hi" starts with '/', and replace
                // removes every slash, giving "c?t=hi".
                var url = msg.actionLink + comment
                if (url[0] == '/') {
                    url = url.replace("/", "")
                }

                // The response body is read, but nothing in this callback acts on it or on a
                // failure.
                apiService.fetchUrl(url)
                        .enqueue(object : Callback<OrderApi.GeneralResult> {
                            override fun onResponse(
                                    call: Call<OrderApi.GeneralResult>,
                                    response: Response<OrderApi.GeneralResult>
                            ) {
                                val responseBody = ScreenHelpers.getResponseBody(call, "call", response, "response")
                            }

                            override fun onFailure(
                                    call: Call<OrderApi.GeneralResult>,
                                    t: Throwable
                            ) {
                            }
                        })
                // Dismissed right after enqueueing, without waiting for the request to finish.
                dialog.dismiss()
            }
        }
    }
}
