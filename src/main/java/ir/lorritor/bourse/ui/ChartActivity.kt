/*
 * Hosts a ResSupFragment in full screen. It copies the chart values from the launching Intent into
 * a new argument Bundle, adds fullscreen=true, and adds the fragment to R.id.frame_fullscreen.
 * Keys and types pass through unchanged, so the launcher and the fragment must use the same names.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.ressup.ResSupFragment

class ChartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Helpers.Factory.applyWindowStyle(this, window)
        setContentView(R.layout.activity_chart)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Absent extras become defaults: 0 or 0.0 for numbers, false for is_index and null for
        // strings. For example, the fragment gets days=0 when the caller set none.
        val bundle = Bundle()
        bundle.putBoolean("fullscreen", true)
        bundle.putString("id", intent.getStringExtra("id"))
        bundle.putString("title", intent.getStringExtra("title"))
        bundle.putInt("days", intent.getIntExtra("days", 0))
        bundle.putString("last_date", intent.getStringExtra("last_date"))
        bundle.putInt("last_ltp", intent.getIntExtra("last_ltp", 0))
        bundle.putInt("last_op", intent.getIntExtra("last_op", 0))
        bundle.putInt("last_lp", intent.getIntExtra("last_lp", 0))
        bundle.putInt("last_hp", intent.getIntExtra("last_hp", 0))
        bundle.putInt("last_fp", intent.getIntExtra("last_fp", 0))
        bundle.putLong("last_vol", intent.getLongExtra("last_vol", 0))

        bundle.putDouble("pullback_resi_a", intent.getDoubleExtra("pullback_resi_a", 0.0))
        bundle.putDouble("pullback_resi_b", intent.getDoubleExtra("pullback_resi_b", 0.0))

        bundle.putString("pullback_history_date", intent.getStringExtra("pullback_history_date"))
        bundle.putLong("pullback_history_epoch", intent.getLongExtra("pullback_history_epoch", 0))
        bundle.putInt("pullback_history_price", intent.getIntExtra("pullback_history_price", 0))

        bundle.putBoolean("is_index", intent.getBooleanExtra("is_index", false))

        Helpers.Factory.logEvent("Fullscreen Resistance Support Chart")

        val resSupFragment = ResSupFragment()
        // The arguments are set before the transaction, so they are present when the fragment is
        // created.
        resSupFragment.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.frame_fullscreen,
                resSupFragment,
                "ResSupFragment"
            )
            .commit()
    }
}
