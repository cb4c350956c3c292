/*
 * Supplies the two pages of the followers screen for the id in the bundle given to setBundle.
 * Position 0 is a SocialFollowersFragment listing followed accounts and position 1 is one listing
 * followers. Page titles come from SocialFollowersPagerTitles by position.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ir.tapsell.plus.SocialFollowersPagerTitles

class SocialFollowersPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
) : FragmentPagerAdapter(
    fm
) {
    /**
     * Empty until setBundle is called, so pages made before that get a null id.
     */
    private var bundle = Bundle()
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SocialFollowersFragment().apply {
            arguments = Bundle().apply {
                putString("id", bundle.getString("id"))
                putBoolean("following", true)
            }
        }
        // following is left out, so this fragment reads its default of false and lists followers.
        1 -> SocialFollowersFragment().apply {
            val bundle = Bundle().apply {
                putString("id", this@SocialFollowersPagerAdapter.bundle.getString("id"))
            }
            arguments = bundle
        }
        else -> SocialFollowersFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return SocialFollowersPagerTitles.titles[position]
    }

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }


}
