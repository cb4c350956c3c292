/*
 * Builds the settings screen: three font spinners plus dark-theme and proxy switches backed by the
 * default SharedPreferences, and a Telegram bot check box driven by TelegramBotApi calls.
 * onCreateView inflates the binding, restores stored values and then wires the listeners. The
 * binding lives from onCreateView to onDestroyView, and detached is set in onDetach; every
 * Retrofit callback checks both before touching views, because a response can arrive after the
 * view is gone. Each Telegram request swaps the check box for a progress indicator through
 * telegramLoading() and swaps it back when its callback finishes.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickDispatcher6
import android.app.UiModeManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentSettingsBinding
import ir.tapsell.plus.SettingsActionRunnable
import ir.tapsell.plus.Api31Calls
import ir.tapsell.plus.TelegramBotApi
import ir.tapsell.plus.StringSpinnerAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Set in onDetach and never cleared; the Retrofit callbacks and bindFontSizeListener skip
     * their work once it is true.
     */
    private var detached = false
    /**
     * Set by FontSizeSelectionListener and consumed by FontPreferenceListener, which rebuilds the
     * settings destination while it is true.
     */
    var reload = false
    /**
     * Holds the link state last reported by telegramStatus or changed by a successful
     * telegramDelete; onViewClicked uses it to choose between unlinking and linking.
     */
    private var telegramConnected = false

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    val binding: FragmentSettingsBinding
        get() = this._binding!!

    // Relaunches the app's launcher activity in a new task and kills the current process
    fun restartApp() {
        val applicationContext = requireContext().getApplicationContext()
        val launchIntent = applicationContext.getPackageManager().getLaunchIntentForPackage(applicationContext.getPackageName())
        applicationContext.startActivity(Intent.makeRestartActivityTask(launchIntent!!.getComponent()))
        // exit(0) ends the process right after startActivity, so nothing after this call runs.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Applies the current font to the whole root view group first and then to seven text views one
     * by one; it runs at view creation and again from FontPreferenceListener after
     * App.loadFonts().
     */
    fun setFonts() {
        val helpers = Helpers
        helpers.applyFontToViewGroup(this.binding.root)
        helpers.applyFontToView(this.binding.txtName)
        helpers.applyFontToView(this.binding.txtHyphen)
        helpers.applyFontToView(this.binding.txtFname)
        helpers.applyFontToView(this.binding.txtTtv)
        helpers.applyFontToView(this.binding.txtTtn)
        helpers.applyFontToView(this.binding.txtBaseVol)
        helpers.applyFontToView(this.binding.txtAvgVol)
    }

    /**
     * Clears telegramConnected only when a body is present and its result() is true; otherwise the
     * checkbox keeps its old state and an error shows.
     */
    private fun telegramDelete() {
        telegramLoading()
        RetrofitClient.createService(TelegramBotApi::class.java).delete().enqueue(object : Callback<TelegramBotApi.UnlinkResult?> {
            override fun onFailure(call: Call<TelegramBotApi.UnlinkResult?>, t: Throwable) {
                if (!this@SettingsFragment.detached && this@SettingsFragment._binding != null) {
                    telegramLoading(true)
                    SnackbarHelper.showErrorLong(this@SettingsFragment.binding.root, "مشکلی در اتصال به بات تلگرام به وجود آمد!")
                }
            }

            override fun onResponse(call: Call<TelegramBotApi.UnlinkResult?>, response: Response<TelegramBotApi.UnlinkResult?>) {
                if (!this@SettingsFragment.detached && this@SettingsFragment._binding != null) {
                    val result = response.body()
                    if (result != null && result.result()) {
                        this@SettingsFragment.telegramConnected = false
                        this@SettingsFragment.binding.checkTelegram.setChecked(this@SettingsFragment.telegramConnected)
                        Helpers.logEvent("Telegram Bot Delete")
                    } else {
                        SnackbarHelper.showErrorLong(this@SettingsFragment.binding.root, "مشکلی در اتصال به بات تلگرام به وجود آمد!")
                    }
                    // Runs for both outcomes, so the check box reappears whether or not the unlink
                    // succeeded.
                    telegramLoading(true)
                }
            }
        })
    }

    /**
     * Asks for a link URL and opens it with a VIEW intent; telegramConnected and the check box are
     * not changed here, because only telegramStatus and telegramDelete write that field.
     */
    private fun telegramLink() {
        telegramLoading()
        RetrofitClient.createService(TelegramBotApi::class.java).link().enqueue(object : Callback<TelegramBotApi.LinkResult?> {
            override fun onResponse(call: Call<TelegramBotApi.LinkResult?>, response: Response<TelegramBotApi.LinkResult?>) {
                if (!this@SettingsFragment.detached && this@SettingsFragment._binding != null) {
                    val linkResult = response.body()
                    if (linkResult == null || !linkResult.result()) {
                        // Only membership() decides between the warning snackbar and the generic error one.
                        if (linkResult != null && linkResult.membership()) {
                            SnackbarHelper.showWarningShort(this@SettingsFragment.binding.root, "این ویژگی برای کاربران دارای اشتراک می\u200cباشد")
                        } else {
                            SnackbarHelper.showErrorLong(this@SettingsFragment.binding.root, "مشکلی در اتصال به بات تلگرام به وجود آمد!")
                        }
                    } else {
                        // Only reached when the body is non-null and result() is true; url() is parsed as
                        // the URI to open.
                        this@SettingsFragment.requireContext().startActivity(Intent("android.intent.action.VIEW").setData(Uri.parse(linkResult.url())))
                        Helpers.logEvent("Telegram Bot Link")
                    }
                    telegramLoading(true)
                }
            }

            override fun onFailure(call: Call<TelegramBotApi.LinkResult?>, t: Throwable) {
                if (!this@SettingsFragment.detached && this@SettingsFragment._binding != null) {
                    telegramLoading(true)
                    SnackbarHelper.showErrorLong(this@SettingsFragment.binding.root, "مشکلی در اتصال به بات تلگرام به وجود آمد!")
                }
            }
        })
    }

    /**
     * The default false shows the progress indicator and hides the check box, and true does the
     * reverse; visibility 0 is VISIBLE and 8 is GONE.
     */
    private fun telegramLoading(hideLoad: Boolean = false) {
        if (hideLoad) {
            this.binding.progressTelegram.setVisibility(8)
            this.binding.checkTelegram.setVisibility(0)
        } else {
            this.binding.progressTelegram.setVisibility(0)
            this.binding.checkTelegram.setVisibility(8)
        }
    }

    /**
     * Called from onResume, so every resume, including the return from the link intent, reads the
     * link state again.
     */
    private fun telegramStatus() {
        telegramLoading()
        RetrofitClient.createService(TelegramBotApi::class.java).status().enqueue(object : Callback<TelegramBotApi.StatusResult?> {
            override fun onFailure(call: Call<TelegramBotApi.StatusResult?>, t: Throwable) {
                if (!this@SettingsFragment.detached && this@SettingsFragment._binding != null) {
                    telegramLoading(true)
                    SnackbarHelper.showErrorLong(this@SettingsFragment.binding.root, "مشکلی در اتصال به بات تلگرام به وجود آمد!")
                }
            }

            override fun onResponse(call: Call<TelegramBotApi.StatusResult?>, response: Response<TelegramBotApi.StatusResult?>) {
                if (!this@SettingsFragment.detached && this@SettingsFragment._binding != null) {
                    val status = response.body()
                    // A missing body or a non-2xx status shows the error and leaves
                    // telegramConnected unchanged.
                    if (status == null || !response.isSuccessful()) {
                        SnackbarHelper.showErrorLong(this@SettingsFragment.binding.root, "مشکلی در اتصال به بات تلگرام به وجود آمد!")
                    } else {
                        this@SettingsFragment.telegramConnected = status.connected()
                        // The check box follows the reported state, overriding whatever a click
                        // left it at.
                        this@SettingsFragment.binding.checkTelegram.setChecked(this@SettingsFragment.telegramConnected)
                    }
                    telegramLoading(true)
                }
            }
        })
    }

    /**
     * Toggles by reading the current AppCompat default night mode, not the switch: 2
     * (MODE_NIGHT_YES) becomes 1 (MODE_NIGHT_NO) and stores dark_theme false, while any other
     * value, including follow-system, becomes 2 and stores true.
     */
    private fun toggleDarkTheme() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val systemService = requireContext().getSystemService("uimode")
        val uiModeManager = systemService as UiModeManager
        if (AppCompatDelegate.getDefaultNightMode() == 2) {
            // On API 31 and later the UiModeManager night mode is set as well, before the
            // AppCompat default changes.
            if (Build.VERSION.SDK_INT >= 31) {
                uiModeManager.setNightMode(1)
                Api31Calls.setNightModeNo(uiModeManager)
            }
            AppCompatDelegate.setDefaultNightMode(1)
            preferences.edit().putBoolean("dark_theme", false).apply()
            // The early return means the dark branch below runs only when the mode was not already
            // 2.
            return
        }
        if (Build.VERSION.SDK_INT >= 31) {
            uiModeManager.setNightMode(2)
            Api31Calls.setNightModeYes(uiModeManager)
        }
        AppCompatDelegate.setDefaultNightMode(2)
        preferences.edit().putBoolean("dark_theme", true).apply()
    }

    /**
     * Stores the proxy switch state, then restarts the process half a second later on the main
     * thread, so the app starts again with the stored value.
     */
    private fun toggleProxy() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        preferences.edit().putBoolean("settings_proxy", this.binding.checkProxy.isChecked()).apply()
        Handler(Looper.getMainLooper()).postDelayed({ restartApp() }, 500L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this._binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val fontSizeSpinner = this.binding.spinnerFontSize
        val context = requireContext()
        // Spinner positions are stored as preference values, so the order of these label arrays
        // must stay fixed: size has four entries (indices 0 to 3), thickness and digits two each.
        fontSizeSpinner.setAdapter(StringSpinnerAdapter(context, arrayOf("خیلی بزرگ", "بزرگ", "متوسط", "کوچک")))
        val fontThickSpinner = this.binding.spinnerFontThick
        val context2 = requireContext()
        fontThickSpinner.setAdapter(StringSpinnerAdapter(context2, arrayOf("متوسط", "ضخیم")))
        val fontDigitSpinner = this.binding.spinnerFontDigit
        val context3 = requireContext()
        fontDigitSpinner.setAdapter(StringSpinnerAdapter(context3, arrayOf("انگلیسی", "فارسی")))
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Defaults are size 2, thickness 0 and digits 0 when nothing is stored; size 2 is the
        // first position at which the attention view stays hidden.
        val size = preferences.getInt("settings_font_size", 2)
        val thick = preferences.getInt("settings_font_thick", 0)
        val digit = preferences.getInt("settings_font_digit", 0)
        val isDarkTheme = Helpers.isDarkTheme()
        val proxyEnabled = preferences.getBoolean("settings_proxy", false)
        // The second argument false turns off the selection animation while the stored positions
        // are restored.
        this.binding.spinnerFontSize.setSelection(size, false)
        this.binding.spinnerFontThick.setSelection(thick, false)
        this.binding.spinnerFontDigit.setSelection(digit, false)
        this.binding.checkNightMode.setChecked(isDarkTheme)
        this.binding.checkProxy.setChecked(proxyEnabled)
        // Same rule as FontSizeSelectionListener: positions 0 and 1 show the attention view and 2
        // and 3 hide it, so a stored size of 1 shows it.
        if (this.binding.spinnerFontSize.getSelectedItemPosition() < 2) {
            this.binding.relativeAttention.setVisibility(0)
        } else {
            this.binding.relativeAttention.setVisibility(8)
        }
        // One listener instance goes to all three posted tasks, tagged 0, 1 and 2, each posted on
        // its own spinner.
        val fontPreferenceListener = FontPreferenceListener(preferences, this)
        // Selection listeners are attached from posted tasks, after the initial selections above
        this.binding.spinnerFontSize.post(SettingsActionRunnable(this, fontPreferenceListener, 0))
        this.binding.spinnerFontThick.post(SettingsActionRunnable(this, fontPreferenceListener, 1))
        this.binding.spinnerFontDigit.post(SettingsActionRunnable(this, fontPreferenceListener, 2))
        // These switch listeners are set after setChecked above, so restoring stored values does
        // not trigger them; both toggles ignore the isChecked argument, as toggleDarkTheme reads
        // the night mode and toggleProxy reads checkProxy itself.
        this.binding.checkNightMode.setOnCheckedChangeListener { _, _ -> toggleDarkTheme() }
        this.binding.checkProxy.setOnCheckedChangeListener { _, _ -> toggleProxy() }
        this.binding.checkTelegram.setOnClickListener(ClickDispatcher6(this, 22))
        setFonts()
        val root: View = this.binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what the _binding null checks in the callbacks and in
        // bindFontSizeListener detect.
        this._binding = null
    }

    override fun onDetach() {
        this.detached = true
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the progress indicator appears and the status request repeats
        // each time the screen comes back.
        telegramStatus()
    }

    override fun onStart() {
        // Within this fragment, soundEnabled is true only between onStart and onStop.
        AppState.soundEnabled = true
        super.onStart()
    }

    override fun onStop() {
        AppState.soundEnabled = false
        super.onStop()
    }

    companion object {
        // The Telegram check box (ClickDispatcher6 kind 22).
        @JvmStatic
        fun onViewClicked(fragment: SettingsFragment, view: View) {
            // When linked, a click unlinks; otherwise the check box is forced back to unchecked
            // before the link request, so it stays off until a later status check reports
            // connected.
            if (fragment.telegramConnected) {
                fragment.telegramDelete()
            } else {
                fragment.binding.checkTelegram.setChecked(false)
                fragment.telegramLink()
            }
        }

        @JvmStatic
        fun bindFontSizeListener(fragment: SettingsFragment, fontPreferenceListener: FontPreferenceListener) {
            // Checks detached and _binding before attaching, because the view may be gone by the
            // time this runs.
            if (!fragment.detached && fragment._binding != null) {
                fragment.binding.spinnerFontSize.setOnItemSelectedListener(FontSizeSelectionListener(fragment, fontPreferenceListener))
            }
        }

        /**
         * Attaches the shared listener directly, so a thickness change saves and reapplies fonts
         * without setting reload.
         */
        @JvmStatic
        fun bindFontThickListener(fragment: SettingsFragment, fontPreferenceListener: FontPreferenceListener) {
            fragment.binding.spinnerFontThick.setOnItemSelectedListener(fontPreferenceListener)
        }

        /**
         * Same as the thickness binding: a digit change never rebuilds the screen, because only
         * the size spinner's wrapper sets reload.
         */
        @JvmStatic
        fun bindFontDigitListener(fragment: SettingsFragment, fontPreferenceListener: FontPreferenceListener) {
            fragment.binding.spinnerFontDigit.setOnItemSelectedListener(fontPreferenceListener)
        }
    }
}
