/*
 * Supplies a two-page pager whose pages are both SocialFragment instances, titled by position from
 * SocialLatestAnalysisPagerTitles.titles. Both pages copy the same id, title and users_education
 * keys from a source bundle given through setBundle, and differ only in their mode flags: page 0
 * gets show_feed true and load_user false, page 1 gets latest_analysis true. getItem reads the
 * source bundle only when it builds a page. FragmentPagerAdapter keeps fragments it has already
 * created, so setBundle must come before the pages are first built for its values to reach them.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.SocialLatestAnalysisPagerTitles

class SocialLatestAnalysisPagerAdapter(private val context: Context,
                                       private val swipeRefreshListener: SocialActions2.ActionListener,
                                       fm: FragmentManager
) :
    FragmentPagerAdapter(fm) {

    /**
     * Starts empty, so before setBundle every copied string is null and users_education_open is
     * false.
     */
    private var bundle: Bundle = Bundle()

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are indexed by position, so the array needs at least as many entries as getCount
        // returns.
        return SocialLatestAnalysisPagerTitles.titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = SocialFragment(swipeRefreshListener = swipeRefreshListener)
                val args = Bundle()
                // Keys are copied one by one into a new Bundle, so each page owns its arguments
                // and later changes to the source bundle do not reach it.
                args.putString("id", bundle.getString("id"))
                args.putString("title", bundle.getString("title"))
                args.putString("users_education", bundle.getString("users_education"))
                args.putString("users_education_tag", bundle.getString("users_education_tag"))
                args.putString("users_education_message", bundle.getString("users_education_message"))
                args.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                // This pair of flags is what sets page 0 apart from page 1, which instead gets
                // latest_analysis.
                args.putBoolean("show_feed", true)
                args.putBoolean("load_user", false)
                fragment.arguments = args
                fragment
            }
            1 -> {
                val fragment = SocialFragment(swipeRefreshListener = swipeRefreshListener)
                val args = Bundle()
                args.putString("id", bundle.getString("id"))
                args.putString("title", bundle.getString("title"))
                args.putString("users_education", bundle.getString("users_education"))
                args.putString("users_education_tag", bundle.getString("users_education_tag"))
                args.putString("users_education_message", bundle.getString("users_education_message"))
                args.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                args.putBoolean("latest_analysis", true)
                fragment.arguments = args
                fragment
            }
            else -> SocialFragment()
        }

    }

    /**
     * Fixes the pager to positions 0 and 1, the two cases getItem builds with arguments.
     */
    override fun getCount(): Int {
        return 2
    }

    /**
     * Replaces the source bundle; only pages built after this call read the new values.
     */
    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }
}
