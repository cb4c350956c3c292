/*
 * Supplies the pages of the gold history tabs. Position 0 creates a
 * GoldHistoryTransactionsFragment, and position 1 or any other position creates a
 * GoldHistoryOrdersFragment. FragmentPagerAdapter keeps each fragment it gets from getItem, so
 * getItem runs only when a position has no fragment yet.
 */
package ir.lorritor.gold.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.GoldHistoryTabTitles

class GoldHistoryPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    private var bundle: Bundle = Bundle()

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> GoldHistoryTransactionsFragment()
            1 -> GoldHistoryOrdersFragment()
            else -> GoldHistoryOrdersFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles come from GoldHistoryTabTitles.TITLES by position, so it needs at least getCount() entries.
        return GoldHistoryTabTitles.TITLES[position]
    }

    /**
     * Fixed at two pages, which bounds the positions passed to getItem and getPageTitle.
     */
    override fun getCount(): Int = 2

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }
}
