/*
 * Supplies three ChatFragment pages to a FragmentPagerAdapter, each built from one shared argument
 * Bundle that the host hands over through setBundle. getItem copies the same six keys from that
 * bundle into a fresh per-page Bundle and adds one page flag: show_analysis on page 0,
 * show_selected on page 1 and none on page 2. setBundle must run before the pager asks for items,
 * because getItem reads the bundle only when it creates a page. With the initial empty bundle, the
 * copied strings come out null and users_education_open comes out false.
 */
package ir.lorritor.bourse.ui.chat

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ir.tapsell.plus.ChatPagerTitles

class ChatPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    /**
     * Starts empty so getItem never reads a null bundle; setBundle replaces it as a whole rather
     * than merging keys into it.
     */
    private var bundle = Bundle()

    /**
     * position indexes ChatPagerTitles.titles directly, so that array needs at least getCount() entries (three
     * here).
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return ChatPagerTitles.titles[position]
    }

    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                val frg = ChatFragment()
                // Each page gets its own new Bundle, so adding a page flag never changes the
                // shared source bundle or another page's arguments.
                val pageBundle = Bundle()
                pageBundle.putString("id", bundle.getString("id"))
                pageBundle.putString("title", bundle.getString("title"))
                pageBundle.putString("users_education", bundle.getString("users_education"))
                pageBundle.putString("users_education_tag", bundle.getString("users_education_tag"))
                pageBundle.putString("users_education_message", bundle.getString("users_education_message"))
                pageBundle.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                pageBundle.putBoolean("show_analysis", true)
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
                pageBundle.putBoolean("show_selected", true)
                frg.arguments = pageBundle
                return frg
            }
            2 -> {
                val frg = ChatFragment()
                val pageBundle = Bundle()
                pageBundle.putString("id", bundle.getString("id"))
                pageBundle.putString("title", bundle.getString("title"))
                pageBundle.putString("users_education", bundle.getString("users_education"))
                pageBundle.putString("users_education_tag", bundle.getString("users_education_tag"))
                pageBundle.putString("users_education_message", bundle.getString("users_education_message"))
                pageBundle.putBoolean("users_education_open", bundle.getBoolean("users_education_open"))
                frg.arguments = pageBundle
                return frg
            }
            else -> {
                // Not reached while getCount returns 3, and it returns a fragment with no
                // arguments.
                return ChatFragment()
            }
        }
    }

    /**
     * This must match the branches in getItem and the number of titles in ChatPagerTitles.titles.
     */
    override fun getCount(): Int {
        return 3
    }

    fun setBundle(bundle: Bundle) {
        // Only the reference is stored, so changes the caller makes to this bundle later show up
        // in pages created after that.
        this.bundle = bundle
    }
}
