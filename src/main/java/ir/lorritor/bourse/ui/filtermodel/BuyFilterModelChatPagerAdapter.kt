/*
 * Supplies two ChatFragment pages to a ViewPager, both opened with the same id and title and the
 * show_buy_filters flag. Only page 0 also sets show_top_buy_filters. Page titles come from a
 * shared list indexed by position.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.lorritor.bourse.ui.chat.ChatFragment
import ir.tapsell.plus.BuyFilterModelChatPagerTitles

class BuyFilterModelChatPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    var bundle: Bundle = Bundle()

    override fun getCount(): Int {

        // we have total 2 pages here
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // depending on position we will decide which fragment to return

        when (position) {
            // Page 0 differs from page 1 only by the extra show_top_buy_filters flag.
            0 -> {
                return ChatFragment().apply {
                    arguments = Bundle().apply {
                        putString("id", "فروشگاه فیلتر")
                        putString("title", "فروشگاه فیلتر")
                        putBoolean("show_buy_filters", true)
                        putBoolean("show_top_buy_filters", true)
                    }
                }
            }
            1 -> return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString("id", "فروشگاه فیلتر")
                    putString("title", "فروشگاه فیلتر")
                    putBoolean("show_buy_filters", true)
                }
            }
        }

        // Fallback for positions outside 0 and 1, which a ViewPager does not request while
        // getCount returns 2; this fragment gets no arguments.
        return ChatFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // BuyFilterModelChatPagerTitles.titles is indexed by position, so it must hold at least getCount() entries.
        return BuyFilterModelChatPagerTitles.titles[position]
    }
}
