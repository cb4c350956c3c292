/*
 * Runs the app's main screen. It hosts the navigation graph with a bottom bar and an end-side
 * drawer, brings a session up from the server, and then drives dialogs, badges and menu state from
 * the loaded user. Session start is a chain of calls: loadUser goes to loadServer while there is
 * no auth token, and loadServer calls back into loadUser once a token arrives. loadUser then
 * registers the device and, on a response, fills AppState, checks settings, block state and
 * alerts, starts the session and routes any notification extras. State is shared through
 * AppState.Companion and default preferences, for example main_alert_id, rate3, changes,
 * responsibility and the showcase flags. Notification extras that arrive while the activity is
 * stopped are held in the notif fields until onStart, and onStop clears them.
 */
package ir.lorritor.bourse

import ir.tapsell.plus.ClickDispatcher6
import ir.tapsell.plus.ClickDispatcher8
import android.Manifest
import android.app.Dialog
import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.AlignmentSpan
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.calls.ContactApi
import ir.lorritor.bourse.calls.InboxService
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.databinding.ActivityMainBinding
import ir.lorritor.bourse.ui.signal.GeneralSignalsCategoriesFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.SocialUserApi
import ir.lorritor.bourse.ui.social.SocialProfileFragment
import ir.lorritor.broker.MainBrokerActivity
import ir.lorritor.gold.MainGoldActivity
import ir.tapsell.plus.ContextApiCalls
import kotlin.jvm.internal.Ref
import ir.tapsell.plus.Api33Calls
import ir.tapsell.plus.Api31Calls
import ir.tapsell.plus.LiveVoicePlayer
import ir.tapsell.plus.ShowcaseView
import ir.tapsell.plus.LiveVoiceRecorder
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.GoldAboutApi
import ir.tapsell.plus.ChatChannelManager
import ir.tapsell.plus.PollDialog
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also serves as the drawer's item listener; onCreate installs it after setupWithNavController, so
 * onNavigationItemSelected handles every drawer tap. Its public show/hide methods only touch views
 * of this activity's own layout.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    @JvmField
    var showcase: ShowcaseView? = null
    /**
     * Set in onCreate by inflating the layout. Any use before that, such as a badge or live-bar
     * call, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Created on the first startLoadUserLoop call and reused afterwards. Each run calls loadUser
     * and posts itself again 5000 ms later, so the chain only ends through stopLoadUserLoop, which
     * onStop calls.
     */
    private  var loadUserRunnable: Runnable? = null
    /**
     * Becomes true once the single 10-second retry for an empty FCM token has been scheduled. From
     * then on, loadUser skips the changes and responsibility dialogs and does not schedule that
     * retry again.
     */
    private  var firebaseTokenRetry = false
    /**
     * Keeps the ad-provider setup and the poll dialog to one run per activity instance, however
     * many times loadUser succeeds.
     */
    private  var showedPoll = false
    /**
     * The notif fields hold notification targets received by onNewIntent while the activity is not
     * started. onStart replays at most one of them and nulls it, and onStop nulls all five.
     */
    private  var notifBuySignal: String? = null
    private  var notifInsId: String? = null
    private  var notifInsName: String? = null
    private  var notifInbox: String? = null
    private  var notifEducation: String? = null
    /**
     * Time in epoch milliseconds of the last successful not-seen count load. It starts at 0, so
     * the first onResume with a loaded user is always more than 10 minutes past it and refreshes
     * the counts.
     */
    private  var lastLoadInboxNotSeenCountTime: Long = 0
    /**
     * Cached invite-code response. loadDiscountCode shares straight from it when its code is
     * non-blank and otherwise asks the server again.
     */
    private  var responseDiscountCode: UserApi.ResultInviteCode? = null
    @JvmField
    var doubleBackToExitPressedOnce = false
    /**
     * A null field means no dialog of that kind exists. The show methods build a dialog only while
     * the field is null, and the hide methods null it again, so each outage gets a fresh dialog
     * and never a second copy on screen.
     */
    private var noConnectionDialog: Dialog?=null
    private var connectingDialog: Dialog?=null
    /**
     * The drawer-aware configuration built in onCreate. onSupportNavigateUp uses it, so an up
     * press on a top-level destination opens the drawer instead of popping the stack.
     */
    private lateinit var appBarConfiguration2: AppBarConfiguration
    /**
     * Starts at -1, so the first call with a count of 0 still draws the menu icon. After that,
     * only a repeated 0 skips the redraw; a change from 0 to 3, or from 3 to 0, is drawn.
     */
    private var previousBadgeCount = -1
    /**
     * Built on the first alert with an image, using the HTTP client from
     * GeneralSignalsCategoriesFragment.Factory. It is then reused for later alerts and shut down
     * in onDestroy.
     */
    private var alertPicasso: Picasso? = null

    /**
     * Bound to the main looper, so loadUser and the UI work it triggers run on the main thread.
     * stopLoadUserLoop removes the pending posts through this same handler.
     */
    private val loadUserHandler= Handler(Looper.getMainLooper())

    /**
     * Registered while the activity is being constructed. AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED, so this cannot
     * move into a later callback.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onNotificationPermissionResult(this, isGranted) }

    /**
     * Registered in onStart and unregistered in onStop, so a FIREBASE_MESSAGE_RECEIVED broadcast
     * reloads the user only while the screen is at least started.
     */
    private val fcmReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadUser()
        }
    }

    /**
     * Builds the title in two passes. First it applies the app's Persian typeface over the whole
     * text; then it copies that spanned title into a second SpannableString, which keeps the font
     * span, and adds normal alignment over the full length.
     */
    private fun applyFontToMenuItem(mi: MenuItem) {
        val newTitle = SpannableString(mi.title)
        val font = CustomTypefaceSpan("", App.fontPersian)
        newTitle.setSpan(font, 0, newTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.title = newTitle
        val newTitle2 = SpannableString(mi.title)
        newTitle2.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
            0,
            newTitle2.length,
            0
        )
        mi.title = newTitle2
    }

    /**
     * Requests the runtime permission only on API 33 and above, and only while it is not yet
     * granted; older versions grant notifications at install time. The same request is launched
     * whether or not a rationale is due, and the answer arrives in onNotificationPermissionResult.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Api33Calls.shouldShowNotificationRationale(this)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog when the account is blocked or the server sent a non-blank
     * message. A non-blank message is shown as it is; otherwise the fixed blocked text is used.
     * The close button finishes the activity only when block is true, so a warning-only dialog
     * just closes.
     */
    private fun checkBlock(block: Boolean?, message: String?) {
        if ((block != null && block) || !message.isNullOrBlank()) {
            val dialog = Dialog(this, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_block)
            dialog.setCancelable(false)
            val constraintLayout: ConstraintLayout = dialog.findViewById(R.id.constraint_layout)
            Helpers.applyFontToViewGroup(constraintLayout)
            if (!message.isNullOrBlank()) {
                dialog.findViewById<TextView>(R.id.txt_message).text = message
            } else if (block != null && block) {
                dialog.findViewById<TextView>(R.id.txt_message).text =
                    "حساب کاربری شما به دلیل تخلف مسدود شده است"
            } else {
                dialog.findViewById<TextView>(R.id.txt_message).text =
                    "حساب کاربری شما در آستانه مسدود شدن است"
            }
            dialog.findViewById<Button>(R.id.btn_close).setOnClickListener { onBlockCloseClick(this, dialog, block, it) }
            dialog.findViewById<Button>(R.id.btn_send).setOnClickListener { onBlockSendClick(this, constraintLayout, dialog, it) }
            // Skipping show while finishing avoids adding a window to an activity that is going
            // away.
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Shows a non-cancelable dialog when the server reports this account as duplicated, using the
     * server's message when it is non-blank. Close clears only the auth token and finishes. Logout
     * also clears the session, the user and the stored user, then restarts the session flow and
     * opens the register page.
     */
    private fun checkDuplicate(block: UserApi.Block?) {
        if (block != null && block.blocked) {
            val dialog = Dialog(this@MainActivity, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_duplicate)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.setCancelable(false)
            val constraintLayout: ConstraintLayout = dialog.findViewById(R.id.constraint_layout)
            Helpers.applyFontToViewGroup(constraintLayout, false)
            val duplicateMessage: String? = block.message
            if (!duplicateMessage.isNullOrBlank()) {
                dialog.findViewById<TextView>(R.id.txt_message).text = block.message
            }
            dialog.findViewById<Button>(R.id.btn_close).setOnClickListener { v: View? ->
                AppState.Companion.authToken = ""
                dismissDialog(dialog)
                finish()
            }
            dialog.findViewById<Button>(R.id.btn_logout).setOnClickListener { v: View? ->
                AppState.Companion.authToken = ""
                AppState.Companion.tradingSession = null
                AppState.Companion.currentUser = null
                PrefsStore.clearUser()
                // loggingOut stays true only while these calls run on the main thread. loadUser
                // merely starts an asynchronous server request, so the flag is false again before
                // any response is handled.
                AppState.Companion.loggingOut = true
                loadUser()
                dismissDialog(dialog)
                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigate(R.id.navigation_register)
                AppState.Companion.loggingOut = false
            }
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * forceIP is true when called from a failure path in loadServer or loadUser. In that case, and
     * on devices below API 26, the mirror URL is applied on the calling thread and the secondary
     * server URL is also set. Otherwise applyBaseUrl runs on a new thread and the caller does not
     * wait for it.
     */
    private fun checkServer(forceIP: Boolean = false) {
        val sp = PreferenceManager.getDefaultSharedPreferences(App.context)
        val spe = sp.edit()
        spe.putBoolean("settings_proxy", false)
        spe.apply()

        if (sp.getBoolean("settings_proxy", false)) {
            AppState.Companion.bourseUrl = "http://203.0.113.10:5001"
            AppState.Companion.mirrorUrl = "http://203.0.113.10:5001"
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !forceIP) {
            val t = object : Thread() {
                override fun run() {
                    AppState.Companion.applyBaseUrl(AppState.Companion.mirrorUrl)
                }
            }
            t.start()
        } else {
            AppState.Companion.applyBaseUrl(AppState.Companion.mirrorUrl)
            AppState.Companion.secondaryServerUrl = "http://203.0.113.11:8000"
        }
    }

    /**
     * Maintenance mode wins and ends the check, so no update prompt is stacked on top of the
     * maintenance dialog. Otherwise pollInterval picks the version entry to compare: 1 uses
     * version, 2 uses version_mk and 4 uses version_gp, each of the last two falling back to
     * version when absent. Any other value skips the check. For example, with pollInterval 2, no
     * version_mk and version.code 260, 251 < 260 opens the update dialog with version.isForce.
     */
    private fun checkSettings(settings: UserApi.Settings) {
        if (settings.maintenance.mode) {
            val maintenanceMessage = settings.maintenance.message
            showMaintenanceDialog(maintenanceMessage)
            return
        }

        // 251 is this build's version code
        val pollInterval: Int = AppState.Companion.pollInterval
        if (pollInterval == 1) {
            if (251 < settings.version.code) {
                showUpdateDialog(settings.version.isForce)
            }
        } else if (pollInterval == 2) {
            val versionMyket = settings.version_mk
            if (versionMyket != null) {
                if (251 < versionMyket.code) {
                    showUpdateDialog(versionMyket.isForce)
                }
            } else if (251 < settings.version.code) {
                showUpdateDialog(settings.version.isForce)
            }
        } else if (pollInterval == 4) {
            val versionPlay = settings.version_gp
            if (versionPlay != null) {
                if (251 < versionPlay.code) {
                    showUpdateDialog(versionPlay.isForce)
                }
            } else if (251 < settings.version.code) {
                showUpdateDialog(settings.version.isForce)
            }
        }
    }

    /**
     * killProcess ends this process right after finish is requested, so the static AppState is
     * lost as well and the next launch starts from a new process.
     */
    private fun exit() {
        finish()
        Process.killProcess(Process.myPid())
    }

    /** Back from [destinationId] (the inbox): pops it off the stack; with nothing under it, the app exits. */
    fun navigateBackAndExit(destinationId: Int) {
        val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
        if (!navController.popBackStack(destinationId, true)) exit()
    }

    /** Opens a destination of the main navigation with its arguments (PurchaseClickListener's target). */
    val switchTo: (Int, Bundle?) -> Unit = { destinationId, args ->
        Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigate(destinationId, args)
    }

    /**
     * Dismisses only while the activity is not finishing, but nulls the field in every case so the
     * next showConnectingDialog builds a new dialog. If dismiss throws, the exception is swallowed
     * and the field keeps its old value.
     */
    private fun hideConnectingDialog() {
        try {
            if (!this.isFinishing) {
                if (this.connectingDialog != null && connectingDialog!!.isShowing) {
                    connectingDialog!!.dismiss()
                }
            }
            this.connectingDialog = null
        } catch (ex: Exception) {

        }
    }

    /**
     * Follows the same rules as hideConnectingDialog, for the no-connection dialog.
     */
    private fun hideNoConnectionDialog() {
        try {
            if (!this.isFinishing) {
                if (this.noConnectionDialog != null && noConnectionDialog!!.isShowing) {
                    noConnectionDialog!!.dismiss()
                }
            }
            this.noConnectionDialog = null
        } catch (ex: Exception) {
        }
    }

    /**
     * Shares at once when a non-blank code is cached. Otherwise it fetches the code; any response,
     * even with a null body, replaces the cache and opens sharing, with an empty code when none
     * came back. On failure nothing is shared and the cache is left unchanged.
     */
    private fun loadDiscountCode() {
        if (responseDiscountCode != null && !responseDiscountCode!!.code.isNullOrBlank()) {
            Helpers.shareApp(this@MainActivity, responseDiscountCode?.code!!)

            return
        }
        ApiClient.createService(UserApi::class.java)
            .getInviteCode(Date())
            .enqueue(object : Callback<UserApi.ResultInviteCode> {
                override fun onResponse(
                    call: Call<UserApi.ResultInviteCode>,
                    response: Response<UserApi.ResultInviteCode>
                ) {
                    setResponseDiscountCode(response.body())
                    if (getResponseDiscountCode() != null && !getResponseDiscountCode()!!.code.isNullOrBlank()) {
                        Helpers.shareApp(this@MainActivity, getResponseDiscountCode()?.code!!)
                    } else {
                        Helpers.shareApp(this@MainActivity, "")
                    }
                }

                override fun onFailure(call: Call<UserApi.ResultInviteCode>, t: Throwable) {
                }
            })
    }

    /**
     * Does nothing while notSeenFlag is set; notification routing sets that flag and a successful
     * loadUser clears it. The drawer icon badge shows the sum of the three counts, for example
     * inbox 2, FAQ 1 and education 0 give 3, while each menu item shows its own count. The time
     * stamp advances only when a body arrives, so a failed load leaves the next onResume free to
     * retry.
     */
    private fun loadInboxNotSeenCount() {
        if (AppState.Companion.notSeenFlag) {
            return
        }

        ApiClient.createService(InboxService::class.java)
            .getNotSeenCount(Date())
            .enqueue(object : Callback<InboxService.InboxCountResult> {
                override fun onResponse(
                    call: Call<InboxService.InboxCountResult>,
                    response: Response<InboxService.InboxCountResult>
                ) {
                    // Any exception while drawing the badges is swallowed, and the time stamp is
                    // then not updated.
                    try {
                        val body = response.body()
                        if (body != null) {
                            showDrawerNotSeenCountBadge(
                                body.count_inbox + body.count_faq + body.count_education
                            )
                            showMenuNotSeenCountBadge(R.id.navigation_inbox, body.count_inbox)
                            showMenuNotSeenCountBadge(R.id.navigation_faq, body.count_faq)
                            showMenuNotSeenCountBadge(
                                R.id.navigation_education_categories,
                                body.count_education
                            )
                            setLastLoadInboxNotSeenCountTime(System.currentTimeMillis())
                        }
                    } catch (exception: Exception) {
                    }
                }

                override fun onFailure(
                    call: Call<InboxService.InboxCountResult>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Uses the name and avatar cached in preferences when the name is non-blank. Otherwise it
     * loads the social profile asynchronously through ProfileMenuUpdater, with the preferences and
     * this activity.
     */
    private fun loadMenuUsernameAvatar() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val username = sp.getString("main_menu_username", null)
        val avatar = sp.getString("main_menu_avatar", null)
        if (!username.isNullOrBlank()) {
            setMenuUsernameAvatar(username, avatar)
        } else {
            SocialUserApi.loadProfile(false, ProfileMenuUpdater(sp, this))
        }
    }

    /**
     * The server lookup uses a client with retryCount 3. On failure the URLs are applied again on
     * the calling thread, the API client is reset and the no-connection dialog is shown. A
     * response with a null body also shows that dialog.
     */
    private fun loadServer() {

        checkServer()

        ApiClient.createService(UserApi::class.java, retryCount = 3)
            .getServer()
            .enqueue(object : Callback<UserApi.ResultServer> {
                override fun onFailure(
                    call: Call<UserApi.ResultServer>,
                    t: Throwable
                ) {
                    checkServer(true)
                    ApiClient.resetClient()
                    showNoConnectionDialog()
                }

                override fun onResponse(
                    call: Call<UserApi.ResultServer>,
                    response: Response<UserApi.ResultServer>
                ) {
                    val body: UserApi.ResultServer? = response.body()
                    if (body != null) {
                        if (body.server != null) {
                            val mirrorUrl: String? =
                                body.server!!.url
                            // The server URL is applied, and duplicates checked, only for a
                            // non-blank URL. loadUser still runs afterwards when no user is
                            // loaded and a token is set.
                            if (!mirrorUrl.isNullOrBlank()) {
                                AppState.Companion.applyServerUrl(body.server!!.url)
                                AppState.Companion.authToken = body.server!!.token
                                AppState.Companion.lastSyncMillis = System.currentTimeMillis()
                                checkDuplicate(body.duplicated)
                            }
                        }
                        // Runs whether or not a server entry came back. A token from an earlier
                        // call lets the chain continue into loadUser even when this response
                        // carried no server.
                        if (AppState.Companion.currentUser == null) {
                            if (AppState.Companion.authToken.isEmpty()) {
                                showNoConnectionDialog()
                            } else {
                                loadUser()
                            }
                        }
                    } else {
                        showNoConnectionDialog()
                    }
                }
            })
    }

    /**
     * Schedules one loadUser 5000 ms later, and only when no user is loaded at the time of the
     * call.
     */
    private fun loadUserLoop() {
        if (AppState.Companion.currentUser == null) {
            Handler(Looper.getMainLooper()).postDelayed(
                { loadUser() },
                5000
            )
        }
    }

    /**
     * Each pass blocks the calling thread for 10 seconds before loadUser, and the loop ends only
     * once AppState holds a user, so it has to run off the main thread.
     */
    private fun loadUserLoop2() {
        while (AppState.Companion.currentUser == null) {
            Thread.sleep(10000)
            loadUser()
        }
    }

    /**
     * Pops the current page when it is one of the drawer's own destinations, so a drawer choice
     * replaces that page instead of stacking on it. For example, choosing FAQ while in the inbox
     * pops the inbox first, and back from FAQ returns to the page that was under the inbox.
     */
    private fun popupNavigationMenu() {
        val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
        // currentDestination is forced non-null; calling this before the graph has a destination
        // throws.
        when (navController.currentDestination!!.id) {
            R.id.navigation_register, R.id.navigation_membership, R.id.navigation_inbox, R.id.navigation_faq, R.id.navigation_education_tabs, R.id.navigation_about, R.id.navigation_contact, R.id.navigation_sahame_edalat, R.id.navigation_social_feed, R.id.navigation_credit, R.id.navigation_settings, R.id.navigation_pishro_score -> navController.popBackStack()
        }
    }

    /**
     * Builds a layered icon from badge_drawable: the given icon goes into the ic_main_icon layer
     * and a BadgeDrawable with the count text goes into the ic_badge layer. mutate comes before
     * the layer swaps so that the cached shared state of the resource, used by other copies, is
     * not changed.
     */
    private fun setBadgeCount(
        context: Context,
        res: Int,
        badgeCount: Int
    ): Drawable {
        val icon = ContextCompat.getDrawable(
            context,
            R.drawable.badge_drawable
        ) as LayerDrawable
        var badge: BadgeDrawable

        val mainIcon = ContextCompat.getDrawable(context, res)

        badge = BadgeDrawable(context)
        badge.setCount(badgeCount.toString())

        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
        icon.setDrawableByLayerId(R.id.ic_main_icon, mainIcon)
        return icon
    }

    /**
     * Header fallback for a blank name: a user with a phone number gets one fixed label and anyone
     * else gets the guest label. It reads AppState's current user, so that user must be set before
     * this runs. A non-blank avatar is loaded by Picasso into a circle, with the account icon as
     * placeholder.
     */
    fun setMenuUsernameAvatar(username: String?, avatar: String?) {
        val txtUsername = binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_username)
        val imgAvatar = binding.sideNavView.getHeaderView(0).findViewById<ImageView>(R.id.img_avatar)

        if (!username.isNullOrBlank()) {
            txtUsername.text = username
        } else {
            val phoneNumber: String? = AppState.Companion.currentUser?.phoneNumber
            if (!phoneNumber.isNullOrBlank()) {
                txtUsername.text = "(بدون نام)"
            } else {
                txtUsername.text = "کاربر مهمان"
            }
        }

        if (!avatar.isNullOrBlank()) {
            Picasso.get().load(avatar).placeholder(ContextCompat.getDrawable(this, R.drawable.newic_account_circle)!!).transform(CircleTransformation(0)).into(imgAvatar)
        } else {
            imgAvatar.setImageResource(R.drawable.newic_account_circle)
        }
    }

    /**
     * The stored changes value decides. 0, a first run, stores 251 silently; 251 does nothing; any
     * other value, from an earlier build, shows the changes dialog once and then stores 251. For
     * example, a stored 240 shows the dialog and leaves 251, so the next launch is silent.
     */
    private fun showChangesDialog() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        if (sp.getInt("changes", 0) == 0) {
            sp.edit().putInt("changes", 251).apply()
        } else if (sp.getInt("changes", 0) == 251) {
        } else {
            val dialog = Dialog(this@MainActivity, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_changes)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.setCancelable(false)
            val constraintLayout: ViewGroup = dialog.findViewById(R.id.constraint_layout)
            Helpers.applyFontToViewGroup(constraintLayout, false)
            dialog.findViewById<Button>(R.id.btn_close).setOnClickListener { v: View? ->
                dismissDialog(dialog)
            }

            if (!isFinishing) {
                dialog.show()
            }
            sp.edit().putInt("changes", 251).apply()
        }
    }

    /**
     * Builds and shows the dialog only when none exists. If a user is already loaded, both
     * connection dialogs are hidden instead, so a retry after a successful load never shows a
     * stale connecting dialog. Exceptions from building or showing the dialog are swallowed.
     */
    private fun showConnectingDialog() {
        try {
            if (this.connectingDialog == null) {
                if (AppState.Companion.currentUser != null) {
                    hideConnectingDialog()
                    hideNoConnectionDialog()
                    return
                }
                this.connectingDialog = Dialog(this, R.style.DialogTheme)
                connectingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                connectingDialog!!.setContentView(R.layout.dialog_connecting)
                Helpers.applyDialogWindowFlags(connectingDialog)
                connectingDialog!!.setCancelable(false)
                val container: ViewGroup = connectingDialog!!.findViewById(R.id.container)
                Helpers.applyFontToViewGroup(container)
                if (!isFinishing) {
                    connectingDialog!!.show()
                }
            }
        } catch (_exception: Exception) {
        }
    }

    /**
     * After confirmation the logout request is sent. Any server response, whatever its status,
     * clears the token, the user and the stored user, and loadUser then starts the server flow
     * again with an empty token. On failure the user stays logged in and nothing is shown.
     */
    private fun showLogoutDialog() {
        SocialActions2.showConfirmDialog(
            this,
            "خروج از حساب کاربری",
            "آیا می خواهید از حساب کاربری خود خارج شوید؟",
            "خروج",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    ApiClient.createService(UserApi::class.java)
                        .logout(true).enqueue(object : Callback<UserApi.Result> {
                            override fun onResponse(
                                call: Call<UserApi.Result>,
                                response: Response<UserApi.Result>
                            ) {
                                AppState.Companion.authToken = ""
                                AppState.Companion.currentUser = null
                                PrefsStore.clearUser()
                                loadUser()
                            }

                            override fun onFailure(
                                call: Call<UserApi.Result>,
                                throwable: Throwable
                            ) {

                            }
                        })
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * Shows a server alert only from the second launch on (openCount > 1) and only when its id is
     * above the stored main_alert_id. Once shown, the id is stored, so each alert appears at most
     * once. For example, stored 7 and alert 8 shows it and stores 8; the next load with alert 8
     * stays silent.
     */
    private fun showMainAlert(alert: UserApi.Alert?) {
        if (alert != null && PrefsStore.openCount > 1L) {
            val sp = PreferenceManager.getDefaultSharedPreferences(
                this@MainActivity
            )
            val lastAlertID = sp.getInt("main_alert_id", 0)
            if (lastAlertID < alert.id) {
                    val alertConfirm: String? = alert.confirm
                    val alertCancel: String? = alert.cancel
                    // The full dialog with banner and two buttons needs both button labels;
                    // otherwise only the message is shown in a plain alert dialog. Both branches
                    // store the id.
                    if (!alertConfirm.isNullOrBlank() && !alertCancel.isNullOrBlank()) {
                        val dialog = Dialog(
                            this@MainActivity,
                            R.style.DialogTheme
                        )
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.dialog_main_alert)
                        dialog.window
                            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        Helpers.applyDialogWindowFlags(dialog)
                        dialog.setCancelable(false)
                        val constraintLayout: ViewGroup =
                            dialog.findViewById(R.id.constraint_layout)
                        Helpers.applyFontToViewGroup(constraintLayout, false)
                        val txtTitle: TextView = dialog.findViewById(R.id.txt_title)
                        val txtMessage: TextView = dialog.findViewById(R.id.txt_message)
                        txtTitle.text = alert.title
                        txtMessage.text = alert.message

                        // A blank title or message hides its view instead of leaving an empty gap
                        // in the dialog.
                        if (alert.title.isNullOrBlank()) {
                            txtTitle.visibility = View.GONE
                        }

                        if (alert.message.isNullOrBlank()) {
                            txtMessage.visibility = View.GONE
                        }

                        val imgBanner: ImageView = dialog.findViewById(R.id.img_banner)
                        if (!alert.image.isNullOrBlank()) {
                            // Reuses the alert Picasso instance when it exists; otherwise it
                            // builds one and stores it through also, so later alerts share the
                            // same downloader.
                            val picasso = alertPicasso ?: Picasso.Builder(this)
                                .downloader(OkHttp3Downloader(GeneralSignalsCategoriesFragment.Factory.createHttpClient()))
                                .build()
                                .also { alertPicasso = it }
                            val creator = picasso.load(alert.image)
                            val drawable = ContextCompat.getDrawable(this, R.drawable.placeholder)
                            creator.placeholder(drawable!!).into(imgBanner)
                        } else {
                            imgBanner.visibility = View.GONE
                        }

                        val btnConfirm: Button = dialog.findViewById(R.id.btn_confirm)
                        btnConfirm.text = alert.confirm
                        btnConfirm.setOnClickListener { v: View? -> onMainAlertConfirmClick(alert, this@MainActivity, dialog, v) }
                        imgBanner.setOnClickListener(ClickDispatcher6(btnConfirm, 5))
                        val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)
                        btnCancel.text = alert.cancel
                        btnCancel.setOnClickListener { v: View? ->
                            dialog.dismiss()
                            Helpers.logEvent("Main Alert Cancel")
                        }
                        dialog.show()
                    } else {
                        Helpers.showAlertDialog(
                            this@MainActivity,
                            alert.message,
                            false
                        )
                    }
                    sp.edit()
                        .putInt("main_alert_id", alert.id)
                        .apply()
                    Helpers.logEvent("Main Alert Show")
            }
        }
    }

    /**
     * Shows the loading overlay first, so the screen stays covered behind the non-cancelable
     * dialog. Its only button finishes the activity.
     */
    private fun showMaintenanceDialog(message: String?) {
        binding.loading.root.visibility = View.VISIBLE
        val dialog = Dialog(this@MainActivity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.setCancelable(false)
        Helpers.setButtonIcon(
            this@MainActivity,
            dialog.findViewById<Button>(R.id.btn_close),
            R.drawable.ic_done_black_24dp
        )
        val constraintLayout: ViewGroup = dialog.findViewById(R.id.constraint_layout)
        Helpers.applyFontToViewGroup(constraintLayout, false)
        dialog.findViewById<TextView>(R.id.txt_message).text = message
        dialog.findViewById<Button>(R.id.btn_close).setOnClickListener { v: View? ->
            dismissDialog(dialog)
            finish()
        }

        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Built once per outage while no user is loaded. If a user already exists, both connection
     * dialogs are hidden instead. Retry closes the dialog and runs loadUser again, and cancel
     * finishes the activity.
     */
    private fun showNoConnectionDialog() {
        try {
            if (noConnectionDialog == null) {
                if (AppState.Companion.currentUser != null) {
                    hideConnectingDialog()
                    hideNoConnectionDialog()

                    return
                }
                noConnectionDialog = Dialog(this, R.style.DialogTheme)
                noConnectionDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                noConnectionDialog!!.setContentView(R.layout.dialog_no_connection)
                Helpers.applyDialogWindowFlags(noConnectionDialog)
                noConnectionDialog!!.setCancelable(false)
                val container: ViewGroup = noConnectionDialog!!.findViewById(R.id.container)
                Helpers.applyFontToViewGroup(container, false)

                noConnectionDialog!!.findViewById<Button>(R.id.btn_confirm)
                    .setOnClickListener { v: View? ->
                        hideNoConnectionDialog()
                        loadUser()
                    }

                noConnectionDialog!!.findViewById<Button>(R.id.btn_cancel)
                    .setOnClickListener { v: View? ->
                        hideNoConnectionDialog()
                        finish()
                    }
                if (!isFinishing) {
                    noConnectionDialog!!.show()
                }
            }
        } catch (_exception: Exception) {
        }
    }

    private fun showRateAppDialog() {
    }

    /**
     * rate3 works as a call counter, and -1 means a rating was sent. Calls increment it and
     * return, except at 50 or 500 where the dialog opens and 500 wraps back to 51. For example,
     * the dialog opens when rate3 is 50 (stored 51), then 449 more calls bring it to 500, which
     * opens it again and stores 51. After the first prompt, it therefore opens every 450 calls.
     */
    fun showRateAppDialog2() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val rate3 = sp.getInt("rate3", 0)
        if (rate3 == -1) {
            return
        }
        if (rate3 == 50 || rate3 == 500) {
            var newRate3 = rate3 + 1
            if (newRate3 >= 500) {
                newRate3 = 51
            }
            sp.edit().putInt("rate3", newRate3).apply()
        } else if (rate3 != -1) {
            sp.edit().putInt("rate3", rate3 + 1).apply()
            return
        } else {
            return
        }
        val dialog = Dialog(this@MainActivity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate_app)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(false)
        val constraintLayout: ViewGroup = dialog.findViewById(R.id.constraint_layout)
        Helpers.applyFontToViewGroup(constraintLayout, false)
        val star1: ImageButton = dialog.findViewById(R.id.btn_star_1)
        val star2: ImageButton = dialog.findViewById(R.id.btn_star_2)
        val star3: ImageButton = dialog.findViewById(R.id.btn_star_3)
        val star4: ImageButton = dialog.findViewById(R.id.btn_star_4)
        val star5: ImageButton = dialog.findViewById(R.id.btn_star_5)
        // stars starts at 0 and is shared by the star listener, which sets it from the tapped
        // star's tag, and by the confirm dispatcher, which sends it.
        val stars = Ref.IntRef()
        val clickListener = View.OnClickListener { v: View -> onOptionButtonClick(stars, star1, star2, star3, star4, star5, dialog, v) }
        star1.setOnClickListener(clickListener)
        star2.setOnClickListener(clickListener)
        star3.setOnClickListener(clickListener)
        star4.setOnClickListener(clickListener)
        star5.setOnClickListener(clickListener)
        dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ClickDispatcher8(dialog, stars, this, sp))
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener { v: View? ->
            dismissDialog(dialog)
        }
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Skipped for good once the responsibility flag is stored. The close button follows the
     * checkbox: it is enabled, and styled as active, only while the box is checked.
     */
    private fun showResponsibilityDialog() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        val responsibility = sp.getBoolean("responsibility", false)
        if (responsibility) {
            return
        }
        val dialog = Dialog(this@MainActivity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_responsibility)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(false)
        val constraintLayout: ViewGroup = dialog.findViewById(R.id.constraint_layout)
        Helpers.applyFontToViewGroup(constraintLayout, false)

        val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)
        // ScrollingMovementMethod lets a long text scroll inside its TextView without wrapping the
        // dialog in a ScrollView.
        txtMessage.movementMethod = ScrollingMovementMethod()

        val check = dialog.findViewById<CheckBox>(R.id.check_responsibility)
        check.setOnCheckedChangeListener { buttonView, isChecked ->
            dialog.findViewById<Button>(R.id.btn_close).isEnabled = isChecked
            dialog.findViewById<Button>(R.id.btn_close).setBackgroundResource(
                if (isChecked) R.drawable.bg_button_dialog_alert else R.drawable.bg_button_dialog_alert_disabled
            )
            dialog.findViewById<Button>(R.id.btn_close).setTextColor(
                ContextCompat.getColor(
                    this@MainActivity,
                    if (isChecked) R.color.newUILabelBlue else R.color.newUILabelTertiary
                )
            )
        }

        dialog.findViewById<Button>(R.id.btn_close).setOnClickListener { v: View? ->
            onResponsibilityConfirmClick(dialog, check, sp, v)
        }

        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * A mandatory update first shows the loading overlay, and both confirm and cancel then end the
     * process through exit. For an optional update, cancel just closes the dialog.
     */
    private fun showUpdateDialog(mandatory: Boolean) {
        if (mandatory) {
            binding.loading.root.visibility = View.VISIBLE
        }
        val message: String = if (mandatory) {
            "برای ادامه کار حتماً باید نسخه جدید برنامه را دانلود کنید، آیا مایل به دانلود آن هستید؟"
        } else {
            "نسخه جدید برنامه موجود است، آیا مایل به دانلود آن هستید؟"
        }
        SocialActions2.showConfirmDialog(
            this,
            "نسخه جدید",
            message,
            "دانلود",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    if (AppState.Companion.profile != null && !AppState.Companion.profile!!.config.dlURL.isNullOrBlank()) {
                        Helpers.openInCustomTab(
                            this@MainActivity,
                            AppState.Companion.profile!!.config.dlURL!!
                        )
                    } else if (AppState.Companion.pollInterval == 1) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse("bazaar://details?id=" + this@MainActivity.packageName)
                        // resolveActivity returns null when no installed app handles the scheme,
                        // and then a fixed message is shown instead of starting the intent.
                        if (intent.resolveActivity(this@MainActivity.packageManager) != null) {
                            this@MainActivity.startActivity(intent)
                        } else {
                            Helpers.showAlertDialog(
                                this@MainActivity,
                                "برنامه بازار نصب نیست!"
                            )
                        }
                    } else if (AppState.Companion.pollInterval == 2) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse("myket://details?id=" + this@MainActivity.packageName)
                        if (intent.resolveActivity(this@MainActivity.packageManager) != null) {
                            this@MainActivity.startActivity(intent)
                        } else {
                            Helpers.showAlertDialog(
                                this@MainActivity,
                                "برنامه مایکت نصب نیست!"
                            )
                        }
                    } else if (AppState.Companion.pollInterval == 4) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse("market://details?id=" + this@MainActivity.packageName)
                        if (intent.resolveActivity(this@MainActivity.packageManager) != null) {
                            this@MainActivity.startActivity(intent)
                        } else {
                            Helpers.showAlertDialog(
                                this@MainActivity,
                                "برنامه پلی استور نصب نیست!"
                            )
                        }
                    }
                    if (mandatory) {
                        exit()
                    }
                }

                override fun onCancel() {
                    if (mandatory) {
                        exit()
                    }
                }
            }
        )
    }

    /**
     * The first call creates the self-posting runnable; later calls remove its pending posts
     * first, so only one chain runs at a time. No post is made while a user is loaded. Once
     * posted, the runnable keeps reposting every 5000 ms until stopLoadUserLoop removes it.
     */
    private fun startLoadUserLoop() {
        if (loadUserRunnable == null) {
            loadUserRunnable = Runnable {
                loadUser()
                loadUserHandler.postDelayed(loadUserRunnable!!, 5000)
            }
        } else {
            stopLoadUserLoop()
        }
        if (AppState.Companion.currentUser != null) {
        return
        }
        loadUserHandler.postDelayed(loadUserRunnable!!, 5000)
    }

    /**
     * removeCallbacks drops every pending post of the runnable on this handler. Any exception is
     * swallowed.
     */
    private fun stopLoadUserLoop() {
        try {
            if (loadUserRunnable != null) {
                loadUserHandler.removeCallbacks(loadUserRunnable!!)
            }
        } catch (_exception: Exception) {
        }
    }

    /**
     * Flips between forced night and forced day, based on AppCompat's current default mode. On API
     * 31 and above the system UiModeManager is set as well. The dark_theme preference is what
     * onCreate later reads to pick light or dark system bar icons.
     */
    private fun toggleDarkTheme() {
        val sp = PreferenceManager.getDefaultSharedPreferences(
            this@MainActivity
        )
        val uiManager = getSystemService(UI_MODE_SERVICE) as UiModeManager

        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                uiManager.setNightMode(UiModeManager.MODE_NIGHT_NO)
                Api31Calls.setNightModeNo(uiManager)
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            sp.edit().putBoolean("dark_theme", false).apply()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                uiManager.setNightMode(UiModeManager.MODE_NIGHT_YES)
                Api31Calls.setNightModeYes(uiManager)
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            sp.edit().putBoolean("dark_theme", true).apply()
        }
    }

    /**
     * A callback that ignores both the result and the failure. Here it backs the gold request in
     * loadUser.
     */
    private fun <T> emptyCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }

    /**
     * Dismisses only a showing dialog, and only while the activity is neither destroyed nor
     * finishing. Any exception from dismiss is swallowed.
     */
    fun dismissDialog(dialog: Dialog) {
        try {
            if (!isDestroyed && !isFinishing) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        } catch (_exception: Exception) {
        }
    }

    /**
     * On each finger lift on the social profile page, the first child fragment of the nav host is
     * told to stop its post long-click. An empty fragment list or a failed cast throws inside the
     * try and is ignored. The event always goes on to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_UP) {
                val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                val destination: NavDestination? = navController.currentDestination
                if (destination != null && destination.id == R.id.navigation_social_profile) {
                    try {
                        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        val fragment = host?.childFragmentManager?.fragments
                        val fr = fragment?.get(0) ?: return super.dispatchTouchEvent(ev)
                        (fr as SocialProfileFragment).stopPostLongClick(ev)
                    } catch (_exception: Exception) {
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The live bar counts as present only while it is visible, so hideLive also makes this return
     * false.
     */
    fun existLive(): Boolean {
        return binding.constraintLive.visibility == View.VISIBLE
    }

    fun getLastLoadInboxNotSeenCountTime(): Long {
        return this.lastLoadInboxNotSeenCountTime
    }

    fun getResponseDiscountCode(): UserApi.ResultInviteCode? {
        return responseDiscountCode
    }

    fun hideBottomNav() {
        findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
    }

    fun hideLive() {
        binding.constraintLive.visibility = View.GONE
    }

    /**
     * The toolbar is looked up as nullable; when the layout has no include_toolbar view, nothing
     * happens.
     */
    fun hideToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.include_toolbar)
        toolbar?.visibility = View.GONE
    }

    /**
     * Called from onResume, the retry buttons, the FCM broadcast, the timed retries and the logout
     * paths. Each call starts a new request, and nothing here stops two requests from running at
     * once.
     */
    fun loadUser() {
        // When a user is already loaded, this call hides both connection dialogs instead of
        // showing one.
        showConnectingDialog()

        // Without an auth token the server address is resolved first. loadServer calls back into
        // loadUser when no user is loaded yet and a token was received; without a token it shows
        // the no-connection dialog instead.
        if (AppState.Companion.authToken.isEmpty()) {
            loadServer()
            return
        }

        // The stored token is read before the asynchronous fetch, and the registration below sends
        // this stored value. The fetch listener compares the old token with the fresh one and
        // reloads 5000 ms later only when both are non-empty and differ, so the server gets the
        // new token. A first token after an empty one does not trigger this reload.
        var fcmToken: String? = PrefsStore.getFirebaseToken()
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token: String? = task.result
                    PrefsStore.saveFirebaseToken(token)
                    // Reload the user once the token has changed
                    if (!fcmToken.isNullOrEmpty() && !token.isNullOrEmpty() && fcmToken != token) {
                        Handler(Looper.getMainLooper()).postDelayed({ loadUser() }, 5000)
                    }
                }
            }

        if (fcmToken == null) {
            fcmToken = ""
        }
        // The device id is created once as a random UUID and persisted, so every later
        // registration sends the same id.
        var uniqueId: String? = PrefsStore.getDeviceId()
        if (uniqueId == null || uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString()
            PrefsStore.setDeviceId(uniqueId)
        }

        // The store code follows pollInterval: 1 gives cb, 2 gives mk and any other value gives
        // gp.
        val store: String
        when (AppState.Companion.pollInterval) {
            1 -> store = "cb"
            2 -> store = "mk"
            else -> store = "gp"
        }

        // For example, a device with SDK 34 and pollInterval 4 sends "<brand> - <model> - SDK_34 -
        // v251 - gp".
        val deviceInfo =
            (Build.BRAND + " - " + Build.MODEL + " - SDK_" + Build.VERSION.SDK_INT + " - v251 - " + store)

        // The registration uses a client with retryCount 3. A failure takes the same recovery path
        // as in loadServer; a null body shows only the no-connection dialog.
        ApiClient.createService(UserApi::class.java, retryCount = 3)
            .registerDevice(fcmToken!!, deviceInfo, uniqueId).enqueue(object : Callback<UserApi.ResultUser> {
                override fun onFailure(call: Call<UserApi.ResultUser>, t: Throwable) {
                    checkServer(true)
                    ApiClient.resetClient()
                    showNoConnectionDialog()
                }

                override fun onResponse(
                    call: Call<UserApi.ResultUser>,
                    response: Response<UserApi.ResultUser>
                ) {
                    val body = response.body()
                    if (body != null) {
                        PrefsStore.getMobile()?.length
                        // The stored mobile number is replaced only when the server sends one; a
                        // null keeps the old value.
                        val mobile = body.user.phoneNumber
                        if (mobile != null) {
                            PrefsStore.setMobile(mobile)
                        }


                        // Assumes the first fragment is the nav host and that its first child is
                        // the page on screen. If that page is the signal categories, its count is
                        // refreshed. Any missing entry throws and is ignored.
                        try {
                            val frs = supportFragmentManager.fragments
                            val fr = frs[0].childFragmentManager.fragments
                            if (fr[0] is GeneralSignalsCategoriesFragment) {
                                (fr[0] as GeneralSignalsCategoriesFragment).loadGeneralSignalsCount()
                            }
                        } catch (_exception: Exception) {
                        }

                        // Runs before notSeenFlag is cleared below, so a flag left by the previous
                        // routing still skips this count load once.
                        loadInboxNotSeenCount()

                        // The user must be set before toggleMenus, because the header fallback in
                        // setMenuUsernameAvatar reads AppState's current user.
                        AppState.Companion.currentUser = body.user
                        AppState.Companion.localClock = Date()
                        AppState.Companion.serverClock = body.datetime
                        AppState.Companion.profile = body.settings
                        toggleMenus(body.user)
                        // Maintenance or an update prompt does not stop the rest of this handler;
                        // state, dialogs and routing below still run.
                        checkSettings(body.settings)
                        checkBlock(
                            body.user.block,
                            body.user.block_message
                        )

                        AppState.Companion.alerts = body.banners
                        AppState.Companion.market = body.market
                        AppState.Companion.brokerLog = body.brokerLog
                        AppState.Companion.tickerItems = body.watcherGroups
                        AppState.Companion.alert = body.alert
                        showMainAlert(body.alert)
                        // The gold request also needs market data to be present.
                        if (AppState.Companion.market != null
                            && body.gold.show
                        ) {
                            // The gold request runs only when the gold section is shown, and its
                            // result is ignored.
                            ir.lorritor.gold.RetrofitClient.Factory().create2(GoldAboutApi::class.java).getAbout()
                                .enqueue(emptyCallback())
                        }

                        try {
                            // A non-blank tz becomes the JVM default time zone.
                            // TimeZone.getTimeZone returns GMT for an ID it does not know, so an
                            // unknown value switches the default to GMT rather than failing.
                            if (AppState.Companion.profile != null && !AppState.Companion.profile!!.config.tz.isNullOrBlank()
                            ) {
                                TimeZone.setDefault(
                                    TimeZone.getTimeZone(
                                        AppState.Companion.profile!!.config.tz
                                    )
                                )
                            }
                        } catch (_exception: Exception) {
                        }

                        if (!showedPoll) {
                            AdsHub.initProvider(this@MainActivity)
                            PollDialog().load(this@MainActivity)
                            showedPoll = true
                        }
                        // The stream connection (live prices, the live room) once the user and the settings are in.
                        if (BourseHub.subscriber.client == null) BourseHub.subscriber.client = HubStreamClient(AppState.Companion.profile?.config?.streamIP)
                        AppState.Companion.onUserLoaded()

                        hideConnectingDialog()

                        // Only the first successful loads show these two dialogs, up to the one
                        // that schedules the token retry. Each dialog also has its own preference
                        // guard.
                        if (!firebaseTokenRetry) {
                            showChangesDialog()
                            showResponsibilityDialog()
                        }

                        // With no FCM token, one extra loadUser runs 10 seconds later. The flag
                        // set here prevents a second retry and also stops the dialogs above on
                        // every later load.
                        if (fcmToken!!.isEmpty() && !firebaseTokenRetry) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                { loadUser() },
                                10000
                            )
                            firebaseTokenRetry = true
                        }

                        // Cleared before routing below, which sets it again for the notification
                        // kinds that read or clear the not-seen counts.
                        AppState.Companion.notSeenFlag = false

                        SessionManager.attach(this@MainActivity)
                        SessionManager.start()

                        // forcegp switches pollInterval to 4 only after this load. The store code
                        // in deviceInfo and the update check above have already used the old
                        // value, so they change from the next load on.
                        if (AppState.Companion.profile != null && AppState.Companion.profile!!.config
                                .forcegp == true
                        ) {
                            AppState.Companion.pollInterval = 4
                        }

                        // Runs on every successful load; showShowCase returns early once its flag
                        // is stored.
                        showShowCase()

                        try {
                            val navController: NavController =
                                Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)

                            // The extras are read and then removed from the intent, so a later
                            // loadUser on the same intent does not route again.
                            val instrumentId: String? = intent.getStringExtra("instrument_id")
                            val instrumentName: String? = intent.getStringExtra("instrument_name")
                            val buySignal: String? = intent.getStringExtra("buy_signal")
                            val inbox: String? = intent.getStringExtra("inbox")
                            val education: String? = intent.getStringExtra("education")
                            val portfolio: String? = intent.getStringExtra("portfolio")
                            val direct: String? = intent.getStringExtra("direct")
                            val alert: String? = intent.getStringExtra("alert")
                            val rate: String? = intent.getStringExtra("rate")
                            val gold: String? = intent.getStringExtra("gold")
                            val link: String? = intent.getStringExtra("url")
                            listOf("instrument_id", "instrument_name", "buy_signal", "inbox", "education", "portfolio", "direct", "alert", "rate", "gold", "url").forEach { intent.removeExtra(it) }

                            // Only the first matching kind acts, in this order: instrument (id and
                            // name both needed), buy signal, inbox, education, portfolio, direct,
                            // alert, url, rate, gold. An alert with a url opens that url from the
                            // dialog's callback; a url alone opens it directly. The instrument and
                            // gold kinds leave notSeenFlag false.
                            if (instrumentId != null && !instrumentId.isEmpty() && instrumentName != null && !instrumentName.isEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("id", instrumentId)
                                bundle.putString("title", instrumentName)
                                navController.navigate(R.id.navigation_instrument, bundle)
                            } else if (buySignal != null && !buySignal.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                navController.navigate(R.id.navigation_buy_signals)
                            } else if (inbox != null && !inbox.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                navController.navigate(R.id.navigation_inbox)
                            } else if (education != null && !education.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                navController.navigate(R.id.navigation_education_tabs)
                            } else if (portfolio != null && !portfolio.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                // The search screen starts on tab 0 for a portfolio notification,
                                // since the index is written before navigating.
                                PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                                    .edit().putInt("search_selected_tab", 0).apply()

                                navController.navigate(R.id.navigation_search_tabs)
                            } else if (direct != null && !direct.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                navController.navigate(R.id.navigation_social_direct_list)
                            } else if (alert != null && !alert.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                Helpers.showAlertDialog(
                                    this@MainActivity,
                                    alert,
                                    false
                                ) {
                                    if (link != null && !link.isEmpty()) {
                                        Helpers.openInCustomTab(this@MainActivity, link)
                                    }
                                }
                            } else if (link != null && !link.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                Helpers.openInCustomTab(this@MainActivity, link)
                            } else if (rate != null && !rate.isEmpty()) {
                                AppState.Companion.notSeenFlag = true

                                rateApp()
                            } else if (gold != null && !gold.isEmpty()) {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        MainGoldActivity::class.java
                                    )
                                )
                            }
                        } catch (_exception: Exception) {
                        }
                    } else {
                        showNoConnectionDialog()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()
        // Turns off decor fitting, so content is drawn under the system bars and insets are left
        // to the layout.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses go to BackPressHandler (drawer, ad, navigation, then exit on a second press
        // at the start, with the rate prompt on the first).
        onBackPressedDispatcher.addCallback(this) { BackPressHandler(this@MainActivity).invoke(this) }

        val navView: BottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)

        initToolbar()

        supportActionBar?.title = "تحلیل\u200cگر بورس"

        val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)

        val appBarConfiguration: AppBarConfiguration =
            AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_signals,
                    R.id.navigation_home,
                    R.id.navigation_filtermodel,
                    R.id.navigation_search_tabs,
                    R.id.navigation_my_signals
                )
            ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        // setOnItemSelectedListener below replaces the listener that setupWithNavController
        // installs, so selection goes through the custom handler. setupWithNavController still
        // keeps the checked item in sync with the destination.
        navView.setupWithNavController(navController)
        // Reselecting an item pops back to that item's destination and keeps it, which drops any
        // pages opened on top of it.
        navView.setOnItemReselectedListener { item: MenuItem ->
            navController.popBackStack(item.itemId, false)
        }
        // Selection first pops to the signals page (kept), then to the chosen destination if it is
        // already on the stack, and then navigates unless the choice was signals. For example,
        // from home choosing search leaves the stack as signals, search. Returning true shows the
        // item as selected.
        navView.setOnItemSelectedListener { menuItem: MenuItem ->
            navController.popBackStack(R.id.navigation_signals, false)
            navController.popBackStack(menuItem.itemId, false)
            if (menuItem.itemId != R.id.navigation_signals) {
                navController.navigate(menuItem.itemId)
            }
            true
        }

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.side_nav_view)
        val navController2: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
        val appBarConfiguration2: AppBarConfiguration =
            AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_signals,
                    R.id.navigation_home,
                    R.id.navigation_filtermodel,
                    R.id.navigation_search_tabs,
                    R.id.navigation_my_signals
                )
            ).setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }.build()
        this.appBarConfiguration2 = appBarConfiguration2
        setupActionBarWithNavController(navController2, appBarConfiguration2)
        navigationView.setupWithNavController(navController2)
        // Replaces the listener that setupWithNavController just set, so drawer taps reach
        // onNavigationItemSelected instead of plain navigation.
        navigationView.setNavigationItemSelectedListener(this)

        Helpers.applyFontToViewGroup(binding.container)
        
        // PrefsStore must be initialized before its first use. The open count grows on every
        // creation of this activity, and showMainAlert's check against 1 relies on it.
        PrefsStore.init(this)
        PrefsStore.incrementOpenCount()
        PrefsStore.migrate()

        // Starting each badge at 0 hides the three counters until a real count arrives.
        showMenuNotSeenCountBadge(R.id.navigation_inbox, 0)
        showMenuNotSeenCountBadge(R.id.navigation_faq, 0)
        showMenuNotSeenCountBadge(R.id.navigation_education_categories, 0)

        val groupUser = binding.sideNavView.getHeaderView(0).findViewById<Group>(R.id.group_user)
        groupUser.setAllOnClickListener(ProfileNavigationAction(navController, this)::invoke)

        // Cleared on every creation, so onResume always loads the user again even if static state
        // survived from an earlier instance.
        AppState.Companion.currentUser = null
        val headerContainerGroup: ViewGroup =
            navigationView.getHeaderView(0) as ViewGroup
        Helpers.applyFontToViewGroup(headerContainerGroup, false)

        binding.txtVersion.text = "نسخه 6.3.0"
        Helpers.applyFontToView(navView, false)
        Helpers.applyFontToView(binding.txtVersion, false)

        askNotificationPermission()

        AppCenter.start(application, "<appcenter-app-secret>", Analytics::class.java, Crashes::class.java)

        // Create ClarityConfig with the project ID and logging turned off
        val clarityConfig = ClarityConfig("<clarity-project-id>", null, LogLevel.None)

        // Initialize the Clarity SDK
        Clarity.initialize(applicationContext, clarityConfig)

        AppState.Companion.analytics = FirebaseAnalytics.getInstance(this)

        // For Navigation bar
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorWhite)

        // For Status bar
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)

        // Let the window draw the system bar backgrounds
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Update system bar icon colors based on app's theme setting
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // Light system bar icons are used unless dark_theme is stored as true, matching what
        // toggleDarkTheme writes.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightNavigationBars = !sp.getBoolean("dark_theme", false)
        windowInsetsController?.isAppearanceLightStatusBars = !sp.getBoolean("dark_theme", false)

        // Only a warning; the session flow still starts in onResume.
        if (!Helpers.isNetworkConnected(this)) {
            SnackbarHelper.showError(binding.container, "اتصال به اینترنت برقرار نیست!")
        }

        // pollInterval values 1, 4 and 2 each set a matching install-source property; any other
        // value sets none.
        if (AppState.Companion.analytics != null) {
            when (AppState.Companion.pollInterval) {
                1 -> AppState.Companion.analytics!!.setUserProperty("InstallSource", "CafeBazaar")

                4 -> AppState.Companion.analytics!!.setUserProperty("InstallSource", "PlayStore")

                2 -> AppState.Companion.analytics!!.setUserProperty("InstallSource", "Myket")
            }
        }

        navController.addOnDestinationChangedListener { controller, destination, bundle ->
            // Each page shows the title it is handed, else its label, else the app's name (a page may set its own later).
            supportActionBar!!.title = bundle?.getString("title") ?: destination.label ?: getString(R.string.app_name)
            // The five top-level pages show the menu icon and every other page shows the back
            // arrow. The badge icon from showDrawerNotSeenCountBadge is replaced here on the next
            // destination change.
            if (destination.id != R.id.navigation_home && destination.id != R.id.navigation_search_tabs
                && destination.id != R.id.navigation_signals && destination.id != R.id.navigation_filtermodel
                && destination.id != R.id.navigation_my_signals
            ) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_toolbar_back)
                supportActionBar!!.setHomeActionContentDescription("بازگشت")
            } else {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.newic_menu)
                supportActionBar!!.setHomeActionContentDescription("منو")
            }
        }
    }


    /**
     * Shuts down the alert's Picasso instance and drops it before the activity is torn down.
     */
    override fun onDestroy() {
        alertPicasso?.shutdown()
        alertPicasso = null
        super.onDestroy()
    }

    /**
     * Drawer destinations first pop a drawer page already on top, then navigate. Rate, share and
     * logout only start their own flows. Returning false leaves the tapped item unchecked, and the
     * drawer, which opens from the end side, is closed in every case.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
        when (item.itemId) {
            R.id.navigation_register -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_register)
            }

            R.id.navigation_membership -> {
                popupNavigationMenu()
                navController.navigate(
                    R.id.navigation_membership,
                    Bundle().apply { putString("source", "Menu") })
            }

            R.id.navigation_inbox -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_inbox)
            }

            R.id.navigation_faq -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_faq)
            }

            R.id.navigation_education_categories -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_education_tabs)
            }

            R.id.navigation_about -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_about)
            }

            R.id.navigation_contact -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_contact)
            }

            R.id.navigation_rate -> rateApp()

            R.id.navigation_share -> loadDiscountCode()

            R.id.navigation_logout -> showLogoutDialog()

            R.id.navigation_sahame_edalat -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_sahame_edalat)
            }

            R.id.navigation_social_feed -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_social_feed, Bundle().apply {
                    putString("id", "")
                    putString("title", "")
                    putBoolean("show_feed", true)
                    putBoolean("show_menu", true)
                })
            }

            R.id.navigation_credit -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_credit)
            }

            R.id.navigation_settings -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_settings)
            }

            R.id.navigation_pishro_score -> {
                popupNavigationMenu()
                navController.navigate(R.id.navigation_pishro_score)
            }
        }

        binding.drawerLayout.closeDrawer(GravityCompat.END)
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            val instrumentId: String? = it.getStringExtra("instrument_id")
            val instrumentName: String? = it.getStringExtra("instrument_name")
            val buySignal: String? = it.getStringExtra("buy_signal")
            val inbox: String? = it.getStringExtra("inbox")
            val education: String? = it.getStringExtra("education")
            val portfolio: String? = it.getStringExtra("portfolio")
            val direct: String? = it.getStringExtra("direct")
            val alert: String? = it.getStringExtra("alert")
            val rate: String? = it.getStringExtra("rate")
            val gold: String? = it.getStringExtra("gold")
            val link: String? = it.getStringExtra("url")

            // Only these four kinds are kept for onStart to replay, and only while the activity is
            // not started; otherwise they navigate here. onStop clears them. A
            // stale extra therefore cannot navigate again after the activity was stopped.
            val started = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (!started) {
                notifInsId = instrumentId
                notifInsName = instrumentName
                notifBuySignal = buySignal
                notifInbox = inbox
                notifEducation = education
            }
            val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)

            // Instrument, buy signal, inbox and education navigate here only while started.
            // Portfolio, direct, alert, url, rate and gold act at once whatever the state. As in
            // loadUser, only the first matching kind acts.
            if (instrumentId != null && !instrumentId.isEmpty() && instrumentName != null && !instrumentName.isEmpty()) {
                if (started) {
                    val bundle = Bundle()
                    bundle.putString("id", instrumentId)
                    bundle.putString("title", instrumentName)

                    navController.navigate(R.id.navigation_instrument, bundle)
                }
            } else if (buySignal != null && !buySignal.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                if (started) navController.navigate(R.id.navigation_buy_signals)
            } else if (inbox != null && !inbox.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                if (started) navController.navigate(R.id.navigation_inbox)
            } else if (education != null && !education.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                if (started) navController.navigate(R.id.navigation_education_tabs)
            } else if (portfolio != null && !portfolio.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt("search_selected_tab", 0).apply()

                navController.navigate(R.id.navigation_search_tabs)
            } else if (direct != null && !direct.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                navController.navigate(R.id.navigation_social_direct_list)
            } else if (alert != null && !alert.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                Helpers.showAlertDialog(
                    this,
                    alert,
                    false
                ) {
                    if (link != null && !link.isEmpty()) {
                        Helpers.openInCustomTab(this, link)
                    }
                }
            } else if (link != null && !link.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                Helpers.openInCustomTab(this, link)
            } else if (rate != null && !rate.isEmpty()) {
                AppState.Companion.notSeenFlag = true

                rateApp()
            } else if (gold != null && !gold.isEmpty()) {
                startActivity(
                    Intent(
                        this,
                        MainGoldActivity::class.java
                    )
                )
            }
        }

        super.onNewIntent(intent)
    }


    /**
     * Order of checks: a loaded user gets fresh counts after more than 10 minutes (600000 ms); no
     * user starts loadUser; a pending needsReload, set by a campaign alert, reloads once and is
     * cleared. With no user and needsReload both true, loadUser runs twice.
     */
    override fun onResume() {
        if (AppState.Companion.currentUser != null
            && System.currentTimeMillis() - lastLoadInboxNotSeenCountTime > (1000 * 60 * 10)
        ) {
            loadInboxNotSeenCount()
        }

        if (AppState.Companion.currentUser == null) {
            loadUser()
        }

        if (AppState.Companion.needsReload) {
            AppState.Companion.needsReload = false
            
            loadUser()
        }

        super.onResume()
    }

    /**
     * Replays one held notification target, in the same priority as onNewIntent, and nulls the
     * ones it used. It then registers the FCM receiver, which onStop unregisters; unregistering a
     * receiver that is not registered throws, so the two calls must stay paired.
     */
    override fun onStart() {
        if (AppState.Companion.currentUser != null) {
            hideConnectingDialog()
        }

        val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
        if (notifInsId != null && !notifInsId!!.isEmpty() && notifInsName != null && !notifInsName!!.isEmpty()
        ) {
            val bundle = Bundle()
            bundle.putString("id", notifInsId)
            bundle.putString("title", notifInsName)

            navController.navigate(R.id.navigation_instrument, bundle)

            notifInsId = null
            notifInsName = null
        } else if (notifBuySignal != null && !notifBuySignal!!.isEmpty()) {
            navController.navigate(R.id.navigation_buy_signals)

            notifBuySignal = null
        } else if (notifInbox != null && !notifInbox!!.isEmpty()) {
            navController.navigate(R.id.navigation_inbox)

            notifInbox = null
        } else if (notifEducation != null && !notifEducation!!.isEmpty()) {
            navController.navigate(R.id.navigation_education_tabs)

            notifEducation = null
        }

        val filter = IntentFilter("FIREBASE_MESSAGE_RECEIVED")
        // On API 33 and above the receiver is registered as not exported, so other apps cannot
        // send this broadcast to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextApiCalls.registerNotExportedReceiver(this, fcmReceiver, filter)
        } else {
            registerReceiver(fcmReceiver, filter)
        }
        super.onStart()
    }

    /**
     * Stops the load loop and drops held notification targets, so nothing stale is replayed at the
     * next onStart.
     */
    override fun onStop() {
        stopLoadUserLoop()
        notifInsId = null
        notifInsName = null
        notifBuySignal = null
        notifInbox = null
        notifEducation = null
        
        unregisterReceiver(fcmReceiver)
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
        return (navController.navigateUp(
            appBarConfiguration2
        ) || super.onSupportNavigateUp())
    }

    fun rateApp(showAlert: Boolean = true) {
        var intent: Intent
        if (AppState.Companion.pollInterval == 1) {
            intent = Intent()
            intent.action = Intent.ACTION_EDIT
            intent.data = Uri.parse("bazaar://details?id=" + this@MainActivity.packageName)
            if (intent.resolveActivity(this@MainActivity.packageManager) != null) {
                this@MainActivity.startActivity(intent)
                if (!showAlert) {
                    Helpers.showToast(
                        this@MainActivity,
                        "لطفاً برای حمایت از برنامه 5 ستاره بدهید",
                        true
                    )
                }
            } else if (showAlert) {
                Helpers.showAlertDialog(
                    this@MainActivity,
                    "برنامه بازار نصب نیست!"
                )
            }
        } else if (AppState.Companion.pollInterval == 2) {
            intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("myket://comment?id=" + this@MainActivity.packageName)
            if (intent.resolveActivity(this@MainActivity.packageManager) != null) {
                this@MainActivity.startActivity(intent)
                if (!showAlert) {
                    Helpers.showToast(
                        this@MainActivity,
                        "لطفاً برای حمایت از برنامه 5 ستاره بدهید",
                        true
                    )
                }
            } else if (showAlert) {
                Helpers.showAlertDialog(
                    this@MainActivity,
                    "برنامه مایکت نصب نیست!"
                )
            }
        } else if (AppState.Companion.pollInterval == 4) {
            intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("market://details?id=" + this@MainActivity.packageName)
            if (intent.resolveActivity(this@MainActivity.packageManager) != null) {
                this@MainActivity.startActivity(intent)
                if (!showAlert) {
                    Helpers.showToast(
                        this@MainActivity,
                        "لطفاً برای حمایت از برنامه 5 ستاره بدهید",
                        true
                    )
                }
            } else if (showAlert) {
                Helpers.showAlertDialog(
                    this@MainActivity,
                    "برنامه پلی استور نصب نیست!"
                )
            }
        }

        Helpers.logEvent("Rate")
    }

    /**
     * A Group's own click listener does not reach the views it references, so the listener is set
     * on each referenced id, looked up from the root view.
     */
    fun Group.setAllOnClickListener(listener: (View) -> Unit) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener { listener(it) }
        }
    }

    fun setLastLoadInboxNotSeenCountTime(lastLoadInboxNotSeenCountTime: Long) {
        this.lastLoadInboxNotSeenCountTime = lastLoadInboxNotSeenCountTime
    }

    fun setResponseDiscountCode(responseDiscountCode: UserApi.ResultInviteCode?) {
        this.responseDiscountCode = responseDiscountCode
    }

    fun showBottomNav() {
        findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
    }

    /**
     * Replaces the up indicator with the menu icon plus the count and forces the home button
     * visible, whatever the current destination.
     */
    fun showDrawerNotSeenCountBadge(badgeCount: Int) {
        if (previousBadgeCount == 0 && badgeCount == 0) {
            return
        }

        supportActionBar!!.setHomeAsUpIndicator(
            setBadgeCount(
                this,
                R.drawable.newic_menu,
                badgeCount
            )
        )
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowCustomEnabled(true)

        previousBadgeCount = badgeCount
    }

    /**
     * Tapping the bar opens the live page with the given ids, user data and keep set to true, then
     * hides the bar. Closing it tears the live channel down, releases the voice player and
     * recorder, and hides the bar as well.
     */
    fun showLive(
        liveId: Int,
        channelId: String,
        username: String,
        userid: String,
        avatar: String,
        createdAt: Int
    ) {
        binding.txtLiveUsername.setText(username)
        binding.constraintLive.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("username", username)
            bundle.putString("userid", userid)
            bundle.putString("cid", channelId)
            bundle.putInt("lid", liveId)
            bundle.putString("avatar", avatar)
            bundle.putInt("created", createdAt)
            bundle.putBoolean("keep", true)

            Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment).navigate(
                R.id.navigation_social_live,
                bundle
            )

            hideLive()
        }
        binding.imgLiveClose.setOnClickListener { v: View? ->
            ChatChannelManager.getInstance().closeChannel()
            ChatChannelManager.setInstance(null)
            LiveVoicePlayer.release()
            LiveVoiceRecorder.release()
            hideLive()
        }

        binding.constraintLive.setVisibility(View.VISIBLE)
    }

    /**
     * The menu item must have an action view containing txt_count, or the forced non-null access
     * throws. A count of 0 hides the counter.
     */
    fun showMenuNotSeenCountBadge(menu: Int, badgeCount: Int) {
        val navigationView: NavigationView = findViewById(R.id.side_nav_view)
        val item = navigationView.menu.findItem(menu)
        val actionView = item.actionView!!
        val txtCount: TextView = actionView.findViewById(R.id.txt_count)
        txtCount.typeface = App.fontPersian
        txtCount.text = badgeCount.toString()
        actionView.visibility = if (badgeCount == 0) View.GONE else View.VISIBLE
    }

    fun showShowCase() {
        val sp = PreferenceManager.getDefaultSharedPreferences(
            this@MainActivity
        )
        // The drawer is opened once, 100 ms after the call. ShowCaseDrawerListener shows the FAQ tip
        // on each opening until the tips are tapped, which stores the flags.
        val showcaseFaq = sp.getBoolean("showcase_faq", false)
        if (showcaseFaq) {
            return
        }
        // Each call made while the flag is unset adds another ShowCaseDrawerListener to the
        // drawer.
        binding.drawerLayout.addDrawerListener(ShowCaseDrawerListener(sp, this))

        Handler(Looper.getMainLooper()).postDelayed({
            binding.drawerLayout.openDrawer(
                GravityCompat.END
            )
        }, 100)
    }

    fun showToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.include_toolbar)
        toolbar?.visibility = View.VISIBLE
    }

    /**
     * Uses the same opening scheme as showShowCase, with its own preference flag and drawer
     * listener.
     */
    fun showcaseSahameEdalat() {
        val sp = PreferenceManager.getDefaultSharedPreferences(
            this@MainActivity
        )
        val showcaseSE = sp.getBoolean("showcase_sahamle_edalat", false)
        if (showcaseSE) {
            return
        }
        binding.drawerLayout.addDrawerListener(ShowcaseSahameEdalatDrawerListener(sp, this))

        Handler(Looper.getMainLooper()).postDelayed({
            binding.drawerLayout.openDrawer(
                GravityCompat.END
            )
        }, 100)
    }

    /**
     * A non-empty phone number counts as a registered user, who gets the member menu items, all
     * unchecked. Any other user gets the register item and guest header texts. Among memberships,
     * the first match wins: full membership, then no-ads, then option.
     */
    fun toggleMenus(user: UserApi.User) {
        loadMenuUsernameAvatar()
        val menu = binding.sideNavView.menu
        if (user.phoneNumber != null && user.phoneNumber!!.length > 0) {
            menu.findItem(R.id.navigation_register).isVisible = false
            menu.findItem(R.id.navigation_membership).isVisible = true
            menu.findItem(R.id.navigation_membership).isChecked = false
            menu.findItem(R.id.navigation_pishro_score).isVisible = true
            menu.findItem(R.id.navigation_pishro_score).isChecked = false
            menu.findItem(R.id.navigation_credit).isVisible = true
            menu.findItem(R.id.navigation_credit).isChecked = false
            menu.findItem(R.id.navigation_logout).isVisible = true

            binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_phone_number).text = user.phoneNumber
            if (user.hasMembership() && user.membership != null) {
                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_type).text = user.getMemberType().title
                // Milliseconds to the expiry are divided by 1000 and then by 24, 60 and 60, which
                // gives whole days truncated toward zero. For example, 3 days and 2 hours ahead
                // gives 266400 seconds and then 3; an expiry 12 hours ago gives 0.
                val deltaSeconds = (user.membership!!
                    .time - AppState.Companion.now().time) / 1000
                val deltaMinutes = deltaSeconds / 24 / 60 / 60

                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_date)
                    .text = deltaMinutes.toInt().toString() + " روز مانده"
            } else if (user.hasMembershipNoads() && user.membershipNoads != null) {
                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_type)
                    .text = MembershipApi.MembershipType.MEMBER_NOADS.title

                val deltaSeconds = (user.membershipNoads!!
                    .time - AppState.Companion.now().time) / 1000
                val deltaMinutes = deltaSeconds / 24 / 60 / 60

                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_date)
                    .text = deltaMinutes.toInt().toString() + " روز مانده"
            } else if (user.hasOption() && user.membershipOption != null) {
                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_type)
                    .text = MembershipApi.MembershipType.MEMBER_OPTION.title

                val deltaSeconds = (user.membershipOption!!
                    .time - AppState.Companion.now().time) / 1000
                val deltaMinutes = deltaSeconds / 24 / 60 / 60

                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_date)
                    .text = deltaMinutes.toInt().toString() + " روز مانده"
            } else {
                binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_date).text = ""
            }
        } else {
            menu.findItem(R.id.navigation_register).isVisible = true

            menu.findItem(R.id.navigation_membership).isVisible = false
            menu.findItem(R.id.navigation_pishro_score).isVisible = false
            menu.findItem(R.id.navigation_credit).isVisible = false
            menu.findItem(R.id.navigation_logout).isVisible = false

            binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_username).text = "کاربر مهمان"
            binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_phone_number).text = "(وارد شوید)"
            binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_type).text = "فاقد اشتراک"
            binding.sideNavView.getHeaderView(0).findViewById<TextView>(R.id.txt_membership_date).text = ""
        }
    }

    companion object {
        // The alert banner's tap runs the confirm button (ClickDispatcher6 kind 5).
        @JvmStatic
        fun onButtonClicked(button: Button, view: View) {
            button.performClick()
        }

        /** The answer to the notification permission request. */
        @JvmStatic
        fun onNotificationPermissionResult(screen: MainActivity, isGranted: Boolean) {
            // A denial shows a warning snackbar; a grant shows nothing.
            with(screen) {
                if (!isGranted) {
                    SnackbarHelper.showWarning(
                        binding.container,
                        "اجازه ارسال نوتیفیکیشن را فعال نمایید!"
                    )
                }
            }
        }

        // The rate dialog's send (also run by ClickDispatcher8 kind 12).
        fun onRateSubmitClick(dialog: Dialog, stars: Ref.IntRef, activity: MainActivity, sp: SharedPreferences, v: View?) {
            // The rating is sent with the stars chosen and the comment. rate3 becomes -1 on any
            // server response, which stops later prompts, but a failed request leaves the counter
            // so the prompt comes back. The dialog is dismissed without waiting for the request.
            with(activity) {
                val comment = dialog.findViewById<EditText>(R.id.edit_comment).text.toString()
                ApiClient.createService(ContactApi::class.java)
                    .rate(stars.element, comment)
                    .enqueue(object : Callback<ContactApi.ContactResult> {
                        override fun onResponse(
                            call: Call<ContactApi.ContactResult>,
                            response: Response<ContactApi.ContactResult>
                        ) {
                            sp.edit().putInt("rate3", -1).apply()
                        }

                        override fun onFailure(
                            call: Call<ContactApi.ContactResult>,
                            t: Throwable
                        ) {
                        }
                    })
                dismissDialog(dialog)
            }
        }

        // The responsibility dialog's close (also run by ClickHandler2 mode 20).
        fun onResponsibilityConfirmClick(dialog: Dialog, check: CheckBox, sp: SharedPreferences, v: View?) {
            // The dialog is dismissed in every case, but the flag is stored only while the box is
            // checked, so an unchecked close brings the dialog back on the next load.
            try {
                dialog.dismiss()
                dialog.cancel()
            } catch (_exception: Exception) {
            }
            if (check.isChecked) {
                sp.edit { putBoolean("responsibility", true) }
            }
        }

        // The block dialog's send (also run by ClickHandler2 mode 22).
        fun onBlockSendClick(activity: MainActivity, constraintLayout: ConstraintLayout, dialog: Dialog, view: View) {
            // An empty message keeps the dialog open with an error snackbar. Otherwise the text is
            // sent under the BLOCK subject. The dialog stays open either way, and the result is
            // ignored.
            with(activity) {
                Helpers.hideKeyboard(this, constraintLayout)
                val text = dialog.findViewById<EditText>(R.id.edit_message).text.toString()
                if (text.isEmpty()) {
                    SnackbarHelper.showError(constraintLayout, "پیام خود را وارد نکرده اید!")
                    return
                }
                ApiClient.createService(ContactApi::class.java)
                    .contact("BLOCK", "BLOCK", text)
                    .enqueue(object : Callback<ContactApi.ContactResult> {
                        override fun onResponse(
                            call: Call<ContactApi.ContactResult>,
                            response: Response<ContactApi.ContactResult>
                        ) {
                        }

                        override fun onFailure(
                            call: Call<ContactApi.ContactResult>,
                            throwable: Throwable
                        ) {
                        }
                    })
            }
        }

        // The block dialog's close (also run by ClickHandler2 mode 21).
        fun onBlockCloseClick(activity: MainActivity, dialog: Dialog, block: Boolean?, view: View) {
            // Only a real block finishes the activity; a warning just closes the dialog.
            with(activity) {
                dismissDialog(dialog)
                if (block != null && block) {
                    finish()
                }
            }
        }

        // The main alert's confirm (also run by ClickHandler2 mode 19).
        fun onMainAlertConfirmClick(alert: UserApi.Alert, activity: MainActivity, dialog: Dialog, v: View?) {
            // The first matching flag decides: sale opens membership, pishro opens the pishro page
            // with the url, broker starts the broker activity, then a non-blank url opens in a
            // custom tab and option opens the option page. A campaign url sets needsReload, so the
            // next onResume reloads the user. Every path logs the event and closes the dialog.
            with(activity) {
                if (alert.sale) {
                    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navigation_membership)
                } else if (alert.pishro) {
                    val navController: NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                    val bundle = Bundle()
                    bundle.putString("url", alert.url)
                    navController.navigate(R.id.navigation_pishro, bundle)
                } else if (alert.broker) {
                    startActivity(Intent(activity, MainBrokerActivity::class.java))
                } else {
                    val url: String? = alert.url
                    if (!url.isNullOrBlank()) {
                        Helpers.openInCustomTab(activity, url)
                        if (alert.campaign) {
                            AppState.Companion.needsReload = true
                        }
                    } else if (alert.option) {
                        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.navigation_option)
                    }
                }
                Helpers.logEvent("Main Alert Confirm")
                dialog.dismiss()
            }
        }

        // The rate dialog's stars (ClickDispatcher mode 3 runs the same).
        fun onOptionButtonClick(stars: Ref.IntRef, star1: ImageButton, star2: ImageButton, star3: ImageButton, star4: ImageButton, star5: ImageButton, dialog: Dialog, v: View) {
            // The tapped star's tag must parse as an integer. Every star up to that value is
            // filled, for example tag 3 fills stars 1 to 3 and outlines 4 and 5. Any star tap then
            // enables confirm.
            stars.element = v.tag.toString().toInt()
            star1.setImageResource(if (stars.element >= 1) R.drawable.newic_star else R.drawable.newic_star_outline)
            star2.setImageResource(if (stars.element >= 2) R.drawable.newic_star else R.drawable.newic_star_outline)
            star3.setImageResource(if (stars.element >= 3) R.drawable.newic_star else R.drawable.newic_star_outline)
            star4.setImageResource(if (stars.element >= 4) R.drawable.newic_star else R.drawable.newic_star_outline)
            star5.setImageResource(if (stars.element >= 5) R.drawable.newic_star else R.drawable.newic_star_outline)
            dialog.findViewById<Button>(R.id.btn_confirm).isEnabled = true
        }
    }
}
