/*
 * Supplies three SocialFragment pages and their titles for a profile screen's pager. Each page
 * copies id, title and a user key from the bundle last passed to setBundle, so setBundle must be
 * called before the pages are created. The third page also receives the post vote listener and is
 * kept in userPersonalFragment.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.SocialProfilePagerTitles

class SocialProfilePagerAdapter(
    private val context: Context,
    private val previewPostlistener: SocialActions2.PostVoteListener,
    fragmentManager: FragmentManager
) :
    FragmentPagerAdapter(fragmentManager) {


    /**
     * The bundle starts empty, and missing keys read as null, so pages created before setBundle
     * get null strings.
     */
    private var bundle = Bundle()


    /**
     * This is assigned only when getItem builds page 2, and stays null until then.
     * FragmentPagerAdapter skips getItem for a page whose fragment its FragmentManager already
     * holds, so after a restore it can stay null.
     */
    var userPersonalFragment: Fragment? = null
        private set

    override fun getItem(position: Int) =

        when (position) {

            // Pages 0 and 1 differ only in that page 0 sets show_user_analysis to true.
            0 -> {

                val fragment: Fragment = SocialFragment()

                val b = Bundle()
                b.putString("id", bundle.getString("id"))
                b.putString("title", bundle.getString("title"))
                b.putString("show_user_id", bundle.getString("show_user_id"))
                b.putBoolean("show_user_analysis", true)
                b.putBoolean("load_user", false)
                b.putBoolean("show_menu", false)
                fragment.arguments = b

                fragment
            }

            1 -> {

                val fragment: Fragment = SocialFragment()

                val b = Bundle()
                b.putString("id", bundle.getString("id"))
                b.putString("title", bundle.getString("title"))
                b.putString("show_user_id", bundle.getString("show_user_id"))
                b.putBoolean("load_user", false)
                b.putBoolean("show_menu", false)
                fragment.arguments = b

                fragment
            }

            2 -> {

                // Only this page gets the listener, and it reads show_user_personal_id instead of
                // show_user_id.
                val fragment: Fragment = SocialFragment(previewPostlistener)

                val b = Bundle()
                b.putString("id", bundle.getString("id"))
                b.putString("title", bundle.getString("title"))
                b.putString("show_user_personal_id", bundle.getString("show_user_personal_id"))
                b.putBoolean("load_user", false)
                b.putBoolean("show_menu", false)
                fragment.arguments = b

                userPersonalFragment = fragment

                fragment
            }

            else -> SocialFragment()
        }




    override fun getPageTitle(position: Int): CharSequence? {
        // The title is indexed by position, so titles needs at least three entries.
        return SocialProfilePagerTitles.titles[position]

    }


    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }


    override fun getCount(): Int {
        // With the count fixed at 3, getItem only sees positions 0 to 2.
        return 3
    }
}
