/*
 * Opens a full-screen chart that hosts ResSupFragment in indicator mode, passing on the launching
 * intent's instrument prices and strategy markers as fragment arguments. onCreate runs in a fixed
 * order: it sets the orientation, applies the window style, inflates the layout, builds the
 * argument bundle, and then replaces any existing fragment with a fresh one.
 */
package ir.lorritor.bourse.ui

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.ressup.ResSupFragment

class IndicatorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPref: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        // Landscape is locked only when this preference is true. With the default of false, the
        // system keeps control of the orientation.
        if (sharedPref.getBoolean("options_show_6", false))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        Helpers.applyWindowStyle(this, window)
        setContentView(R.layout.activity_chart)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val args = Bundle()
        // The fragment always gets indicator = true from this screen, whatever the intent carries.
        args.putBoolean("indicator", true)
        args.putString("id", intent.getStringExtra("id"))
        args.putString("title", intent.getStringExtra("title"))
        args.putString("last_date", intent.getStringExtra("last_date"))
        // Missing extras fall back to 0 for the price ints, 0L for volume and false for the flags.
        // The two strategy times default to -1, and the colour lists and time arrays stay null
        // when absent.
        args.putInt("last_ltp", intent.getIntExtra("last_ltp", 0))
        args.putInt("last_op", intent.getIntExtra("last_op", 0))
        args.putInt("last_lp", intent.getIntExtra("last_lp", 0))
        args.putInt("last_hp", intent.getIntExtra("last_hp", 0))
        args.putInt("last_fp", intent.getIntExtra("last_fp", 0))
        args.putLong("last_vol", intent.getLongExtra("last_vol", 0))
        args.putBoolean("is_index", intent.getBooleanExtra("is_index", false))
        args.putBoolean("hide_vol", intent.getBooleanExtra("hide_vol", false))
        args.putLong("strategy_start_time", intent.getLongExtra("strategy_start_time", -1))
        args.putLong("strategy_end_time", intent.getLongExtra("strategy_end_time", -1))
        args.putIntegerArrayList(
            "strategy_enter_colors",
            intent.getIntegerArrayListExtra("strategy_enter_colors")
        )
        args.putIntegerArrayList(
            "strategy_exit_colors",
            intent.getIntegerArrayListExtra("strategy_exit_colors")
        )
        args.putLongArray(
            "strategy_enter_times",
            intent.getLongArrayExtra("strategy_enter_times")
        )
        args.putLongArray(
            "strategy_exit_times",
            intent.getLongArrayExtra("strategy_exit_times")
        )
        args.putInt("strategy_stat", intent.getIntExtra("strategy_stat", 0))
        args.putInt("strategy_timeframe", intent.getIntExtra("strategy_timeframe", 0))
        Helpers.logEvent("Indicator Chart")

        //chart fragment
        val manager = this.supportFragmentManager
        // After recreation, such as rotation, the fragment manager restores the previous
        // ResSupFragment. Removing it first leaves a single instance in frame_fullscreen, built
        // from the current intent.
        var fragment = manager.findFragmentByTag("ResSupFragment")
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit()
        }
        fragment = ResSupFragment()
        fragment.arguments = args
        manager.beginTransaction()
            .add(R.id.frame_fullscreen, fragment, "ResSupFragment")
            .commit()
    }
}
