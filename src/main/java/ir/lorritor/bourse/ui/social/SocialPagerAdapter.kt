/*
 * Supplies three SocialFragment pages for a view pager, each configured from a shared bundle that
 * the caller provides through setBundle. getItem copies the identity and education keys from that
 * bundle into a fresh argument Bundle and adds page-specific flags, and getPageTitle takes titles
 * from SocialPagerTitles by position. FragmentPagerAdapter keeps created pages in the
 * FragmentManager and asks getItem only for missing ones, so setBundle must run before the pages
 * are first created for its values to reach them.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.SocialPagerTitles

class SocialPagerAdapter(
    private val context: Context,
    private val swipeRefreshListener: SocialActions2.ActionListener,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    /**
     * Starts empty, so pages created before setBundle get null strings and false booleans for
     * every copied key.
     */
    private var bundle = Bundle()

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Page 0 differs from the others only in its flags: show_analysis on and load_user
            // off, with no option_symbol.
            0 -> {
                val fragment = SocialFragment(null, swipeRefreshListener)
                val bundle2 = Bundle()
                bundle2.putString("id", bundle.getString("id"))
                bundle2.putString("title", bundle.getString("title"))
                bundle2.putString("users_education", bundle.getString("users_education"))
                bundle2.putString("users_education_tag", bundle.getString("users_education_tag"))
                bundle2.putString(
                    "users_education_message",
                    bundle.getString("users_education_message")
                )
                bundle2.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                bundle2.putBoolean("show_analysis", true)
                bundle2.putBoolean("load_user", false)
                fragment.arguments = bundle2
                fragment
            }

            1 -> {
                val fragment = SocialFragment(null, swipeRefreshListener)
                val bundle2 = Bundle()
                bundle2.putString("id", bundle.getString("id"))
                bundle2.putString("title", bundle.getString("title"))
                bundle2.putString("users_education", bundle.getString("users_education"))
                bundle2.putString("users_education_tag", bundle.getString("users_education_tag"))
                bundle2.putString(
                    "users_education_message",
                    bundle.getString("users_education_message")
                )
                bundle2.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                // Page 1 adds show_selected and carries option_symbol, with load_user off as on
                // page 0.
                bundle2.putBoolean("show_selected", true)
                bundle2.putString("option_symbol",bundle.getString("option_symbol"))
                bundle2.putBoolean("load_user", false)
                fragment.arguments = bundle2
                fragment
            }

            // Page 2 copies option_symbol but sets neither show flag nor load_user, so those keys
            // are absent from its arguments.
            2 -> {
                val fragment = SocialFragment(null, swipeRefreshListener)
                val bundle2 = Bundle()
                bundle2.putString("id", bundle.getString("id"))
                bundle2.putString("title", bundle.getString("title"))
                bundle2.putString("users_education", bundle.getString("users_education"))
                bundle2.putString("users_education_tag", bundle.getString("users_education_tag"))
                bundle2.putString(
                    "users_education_message",
                    bundle.getString("users_education_message")
                )
                bundle2.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                bundle2.putString("option_symbol", bundle.getString("option_symbol"))
                fragment.arguments = bundle2
                fragment
            }

            else -> SocialFragment()
        }
    }


    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes the titles directly, so the titles list needs at least getCount entries.
        return SocialPagerTitles.titles[position]
    }

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }

    override fun getCount(): Int {
        // Fixed at three, matching the positions getItem configures.
        return 3
    }
}
