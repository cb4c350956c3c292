package ir.lorritor.bourse.ui.search

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.lorritor.bourse.ui.NotesFragment
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment

/**
 * The tabs of SearchTabsFragment: 0 the portfolio (opened by a portfolio notification), 1 the
 * notes, 2 the watchlist (the default tab).
 */
class SearchPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    private val titles = arrayOf("پورتفوی", "یادداشت‌ها", "دیده‌بان")

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> PortfolioFragment()
        1 -> NotesFragment()
        else -> SearchFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = titles.size
}
