/*
 * Opens a full-screen CompareIndInsFragment for one instrument. It forwards the launching intent's
 * id, title, last date and latest price, volume and individual/institutional buy-sell figures as
 * the fragment's arguments.
 */
package ir.lorritor.bourse.ui.instrument

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R

class CompareIndInsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Helpers.Factory.applyWindowStyle(this, window)

        // set the content view
        setContentView(R.layout.activity_chart)

        //Display a back button on Toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initialize fragment
        val baseChartFragment: Fragment = CompareIndInsFragment()

        // Extras are copied under the same keys. Missing numbers default to 0, so the fragment
        // cannot tell an absent value from a real zero, and missing strings arrive as null.
        val baseChartFragmentBundle = Bundle()
        baseChartFragmentBundle.putString("id", intent.getStringExtra("id"))
        baseChartFragmentBundle.putString("title", intent.getStringExtra("title"))
        baseChartFragmentBundle.putString("last_date", intent.getStringExtra("last_date"))
        baseChartFragmentBundle.putInt("last_ltp", intent.getIntExtra("last_ltp", 0))
        baseChartFragmentBundle.putInt("last_op", intent.getIntExtra("last_op", 0))
        baseChartFragmentBundle.putInt("last_lp", intent.getIntExtra("last_lp", 0))
        baseChartFragmentBundle.putInt("last_hp", intent.getIntExtra("last_hp", 0))
        baseChartFragmentBundle.putInt("last_fp", intent.getIntExtra("last_fp", 0))
        // Volumes are read as Long while prices and counts are read as Int. A getter of the wrong
        // type returns the 0 default, so callers must put extras with matching types.
        baseChartFragmentBundle.putLong("last_vol", intent.getLongExtra("last_vol", 0))
        baseChartFragmentBundle.putLong("last_ind_buy_vol", intent.getLongExtra("last_ind_buy_vol", 0))
        baseChartFragmentBundle.putLong("last_ind_sell_vol", intent.getLongExtra("last_ind_sell_vol", 0))
        baseChartFragmentBundle.putLong("last_ins_buy_vol", intent.getLongExtra("last_ins_buy_vol", 0))
        baseChartFragmentBundle.putLong("last_ins_sell_vol", intent.getLongExtra("last_ins_sell_vol", 0))
        baseChartFragmentBundle.putInt("last_ind_buy_num", intent.getIntExtra("last_ind_buy_num", 0))
        baseChartFragmentBundle.putInt("last_ind_sell_num", intent.getIntExtra("last_ind_sell_num", 0))
        baseChartFragmentBundle.putInt("last_ins_buy_num", intent.getIntExtra("last_ins_buy_num", 0))
        baseChartFragmentBundle.putInt("last_ins_sell_num", intent.getIntExtra("last_ins_sell_num", 0))
        // A fragment is built on every onCreate but is only added when savedInstanceState is null.
        // After recreation the restored fragment is kept, which avoids a duplicate in
        // frame_fullscreen.
        baseChartFragment.arguments = baseChartFragmentBundle

        // add CompareIndInsFragment to the container
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.frame_fullscreen, baseChartFragment, "CompareIndInsFragment")
            .commit()
    }
}
