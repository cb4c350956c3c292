/*
 * Backs a two-page pager. Page 0 is a StrategyStoreFragment and page 1 a StrategyFragment. Each
 * page gets a fresh arguments Bundle that holds only instrument_name, copied from the public
 * bundle field, so that field must be filled before pages are created.
 */
package ir.lorritor.bourse.ui.strategy

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ir.tapsell.plus.StrategyPagerTitles

class StrategyPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * If callers leave "instrument_name" out, page 1 gets a null value and StrategyFragment's !!
     * throws.
     */
    var bundle: Bundle = Bundle()

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = StrategyStoreFragment()
                val bundle = Bundle().apply {
                    putString("instrument_name", this@StrategyPagerAdapter.bundle.getString("instrument_name"))
                }
                fragment.arguments = bundle
                fragment
            }
            1 -> {
                val fragment = StrategyFragment()
                val bundle = Bundle().apply {
                    putString("instrument_name", this@StrategyPagerAdapter.bundle.getString("instrument_name"))
                }
                fragment.arguments = bundle
                fragment
            }
            else -> StrategyFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are looked up by page position, so StrategyPagerTitles.titles needs at least getCount entries.
        return StrategyPagerTitles.titles[position]
    }

    /**
     * Two pages means positions 0 and 1, both covered by getItem and by the titles lookup.
     */
    override fun getCount(): Int {
        return 2
    }
}
