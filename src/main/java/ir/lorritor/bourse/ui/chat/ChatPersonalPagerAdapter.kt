/*
 * Supplies two ChatFragment pages built from a Bundle handed in through setBundle, following the
 * same pattern as ChatPagerAdapter but with a different per-page key. Both pages get the same six
 * shared keys. Page 0 also gets show_user_id and page 1 gets show_user_personal_id, each copied
 * from the source bundle and null there if absent. setBundle has to be called before the pager
 * creates items, since getItem reads the bundle only at that moment.
 */
package ir.lorritor.bourse.ui.chat

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.ChatPersonalPagerTitles

class ChatPersonalPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    /**
     * Empty until setBundle replaces it, so pages created before that get null strings and a false
     * users_education_open.
     */
    private var bundle = Bundle()

    override fun getPageTitle(position: Int): CharSequence? {
        // position indexes ChatPersonalPagerTitles.titles directly, so that array needs at least two entries.
        return ChatPersonalPagerTitles.titles[position]
    }

    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                val frg = ChatFragment()
                val pageBundle = Bundle()
                pageBundle.putString("id", bundle.getString("id"))
                pageBundle.putString("title", bundle.getString("title"))
                pageBundle.putString("users_education", bundle.getString("users_education"))
                pageBundle.putString("users_education_tag", bundle.getString("users_education_tag"))
                pageBundle.putString("users_education_message", bundle.getString("users_education_message"))
                pageBundle.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                // Only page 0 receives show_user_id, and only page 1 receives
                // show_user_personal_id.
                pageBundle.putString("show_user_id", bundle.getString("show_user_id"))
                frg.arguments = pageBundle
                return frg
            }
            1 -> {
                val frg = ChatFragment()
                val pageBundle = Bundle()
                pageBundle.putString("id", bundle.getString("id"))
                pageBundle.putString("title", bundle.getString("title"))
                pageBundle.putString("users_education", bundle.getString("users_education"))
                pageBundle.putString("users_education_tag", bundle.getString("users_education_tag"))
                pageBundle.putString("users_education_message", bundle.getString("users_education_message"))
                pageBundle.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                pageBundle.putString("show_user_personal_id", bundle.getString("show_user_personal_id"))
                frg.arguments = pageBundle
                return frg
            }
            else -> {
                // Runs only for a position of 2 or more, which a count of 2 rules out, and returns
                // a fragment without arguments.
                return ChatFragment()
            }
        }
    }

    /**
     * This must match the branches in getItem and the titles in ChatPersonalPagerTitles.titles.
     */
    override fun getCount(): Int {
        return 2
    }

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }
}
