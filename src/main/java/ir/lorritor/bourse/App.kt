/*
 * Sets process-wide state at startup: a locale-wrapped base context, night mode from the
 * "dark_theme" preference, Tehran as the default time zone, the typefaces, and AdTrace tracking.
 * The companion holds the application context and loaded fonts for static access. mContext must be
 * assigned, as onCreate does, before context or loadFonts is used, or lateinit throws; the font
 * fields likewise throw until loadFonts has run.
 */
package ir.lorritor.bourse

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import ir.tapsell.plus.LocaleContextWrapper
import ir.tapsell.plus.AdTraceLifecycleCallbacks
import java.util.TimeZone

class App : Application() {
    companion object Factory {
        lateinit var mContext: Context

        val context: Context
            get() = mContext
        lateinit var fontPersian: Typeface
        lateinit var fontPersianMedium: Typeface
        lateinit var fontPersianBold: Typeface
        lateinit var fontEnglish: Typeface

        @JvmStatic
        var fontScale: Float = 1F

        /**
         * Maps three preferences to a scale and typefaces. Size 0 gives 1.3, 1 gives 1.15 and 3
         * gives 0.85; the default 2, or any other value, gives 1.
         */
        fun loadFonts() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val fontSize = preferences.getInt("settings_font_size", 2)
            val fontThick = preferences.getInt("settings_font_thick", 0)
            val fontDigit = preferences.getInt("settings_font_digit", 0)

            fontScale =
                when (fontSize) {
                    0 -> 1.3f
                    1 -> 1.15f
                    3 -> .85f
                    else -> 1f
                }

            fontPersian = Typeface.createFromAsset(mContext.assets, "IRANYekanX-Regular.ttf")
            fontPersianMedium = Typeface.createFromAsset(mContext.assets, "IRANYekanX-Medium.ttf")
            fontPersianBold = Typeface.createFromAsset(mContext.assets, "IRANYekanX-Bold.ttf")
            fontEnglish = Typeface.createFromAsset(mContext.assets, "Roboto-Regular.ttf")
            // The regular set loaded above is replaced here. A thick setting shifts each slot one
            // weight heavier (Regular to Medium, Medium to Bold, Bold to ExtraBold), and a digit
            // setting switches to the FaNum files. Both together give the heavier FaNum set; for
            // example, thick 1 with digit 1 makes fontPersianBold FaNum ExtraBold.
            if (fontThick > 0 && fontDigit == 0) {
                fontPersian = Typeface.createFromAsset(mContext.assets, "IRANYekanX-Medium.ttf")
                fontPersianMedium = Typeface.createFromAsset(mContext.assets, "IRANYekanX-Bold.ttf")
                fontPersianBold = Typeface.createFromAsset(mContext.assets, "IRANYekanX-ExtraBold.ttf")
            } else if (fontThick == 0 && fontDigit > 0) {
                fontPersian =
                    Typeface.createFromAsset(mContext.assets, "IRANYekanXFaNum-Regular.ttf")
                fontPersianMedium =
                    Typeface.createFromAsset(mContext.assets, "IRANYekanXFaNum-Medium.ttf")
                fontPersianBold = Typeface.createFromAsset(mContext.assets, "IRANYekanXFaNum-Bold.ttf")
            } else if (fontThick > 0 && fontDigit > 0) {
                fontPersian =
                    Typeface.createFromAsset(mContext.assets, "IRANYekanXFaNum-Medium.ttf")
                fontPersianMedium =
                    Typeface.createFromAsset(mContext.assets, "IRANYekanXFaNum-Bold.ttf")
                fontPersianBold =
                    Typeface.createFromAsset(mContext.assets, "IRANYekanXFaNum-ExtraBold.ttf")
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val localeToSwitchTo = "en"
        // The base is wrapped with an "en" locale before super, so the application's resources
        // resolve in that locale. MultiDex is installed only after the base context is attached.
        val localeUpdatedContext = LocaleContextWrapper.wrap(newBase, localeToSwitchTo)
        super.attachBaseContext(localeUpdatedContext)
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Night mode comes from the dark_theme preference only while the tutorial has not been
        // shown, and it is set before super.onCreate. On Android 12 and later, the system
        // UiModeManager is also updated alongside AppCompat's default.
        if (!AppState.tutorialShown) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            val uiManager =
                getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

            if (preferences.getBoolean("dark_theme", false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiManager.nightMode = UiModeManager.MODE_NIGHT_YES
                    uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiManager.nightMode = UiModeManager.MODE_NIGHT_NO
                    uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        super.onCreate()

        // Must precede loadFonts, which reads preferences and assets through mContext.
        mContext = this
        // Changes the default zone for the whole process, so date formatting without an explicit
        // zone uses Tehran time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        loadFonts()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // ------------------------------- ADTRACE -------------------------------
        AdTrace.onCreate(AdTraceConfig(this, "YOUR_ADTRACE_APP_TOKEN", "production"))
        registerActivityLifecycleCallbacks(AdTraceLifecycleCallbacks(0))
        // ------------------------------- ADTRACE -------------------------------
    }
}
