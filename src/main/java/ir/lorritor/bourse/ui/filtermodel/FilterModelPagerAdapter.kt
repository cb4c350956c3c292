package ir.lorritor.bourse.ui.filtermodel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.FilterModelPagerTitles

class FilterModelPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    var bundle: Bundle = Bundle()

    override fun getCount(): Int {

        // we have total 2 pages here
        return 2
    }

    /**
     * Any position other than 0 or 1 falls back to FilterModelStoreFragment.
     */
    override fun getItem(position: Int): Fragment {
        // depending on position we will decide which fragment to return

        when (position) {
            0 -> return FilterModelStoreFragment()
            1 -> return FilterModelFragment()
        }

        return FilterModelStoreFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // FilterModelPagerTitles.titles is indexed by page position, so it needs at least two entries.
        return FilterModelPagerTitles.titles[position]
    }
}
